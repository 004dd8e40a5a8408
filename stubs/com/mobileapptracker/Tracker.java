// Stand-in for MobileAppTracker's install referrer receiver: keeps the referrer it was relayed.
package com.mobileapptracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Tracker extends BroadcastReceiver {
	public static final String PREFS = "mat_referrer";

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra("referrer");
		if (referrer != null) {
			context.getSharedPreferences(PREFS, 0).edit().putString("referrer", referrer).commit();
		}
	}
}
