// Stand-in for InMobi's ad tracker. There is no InMobi service here: it records the goals reported
// once initialised.
package com.inmobi.adtracker.androidsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class IMAdTracker {
	private static IMAdTracker instance = null;
	private String appId = null;
	private final List<String> goals = new ArrayList<String>();

	public static synchronized IMAdTracker getInstance() {
		if (instance == null) {
			instance = new IMAdTracker();
		}
		return instance;
	}

	public void init(Context context, String appId) {
		this.appId = appId;
	}

	public synchronized void reportAppDownloadGoal() {
		if (appId == null) {
			throw new IllegalStateException("IMAdTracker is not initialised");
		}
		goals.add("download");
	}
}
