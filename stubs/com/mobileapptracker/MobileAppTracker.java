// Stand-in for MobileAppTracker's attribution SDK. There is no attribution service here: it keeps
// what the game tells it of the user and records the sessions and actions it is asked to measure.
package com.mobileapptracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobileAppTracker {
	private static MobileAppTracker instance = null;

	private final String advertiserId;
	private String referralSource;
	private String userId;
	private String userEmail;
	private String androidId;
	private String googleAdvertisingId;
	private boolean limitAdTracking;
	private boolean existingUser;
	private boolean debugMode;
	private boolean allowDuplicates;
	private int eventLevel;
	private final List<String> measured = new ArrayList<String>();

	private MobileAppTracker(String advertiserId) {
		this.advertiserId = advertiserId;
	}

	public static synchronized void init(Context context, String advertiserId, String conversionKey) {
		if (instance == null) {
			instance = new MobileAppTracker(advertiserId);
		}
	}

	public static synchronized MobileAppTracker getInstance() {
		return instance;
	}

	public void setReferralSources(Context context) {
		this.referralSource = context.getPackageName();
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setAllowDuplicates(boolean allowDuplicates) {
		this.allowDuplicates = allowDuplicates;
	}

	public void setGoogleAdvertisingId(String id, boolean limitAdTracking) {
		this.googleAdvertisingId = id;
		this.limitAdTracking = limitAdTracking;
	}

	public void setAndroidId(String androidId) {
		this.androidId = androidId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setExistingUser(boolean existingUser) {
		this.existingUser = existingUser;
	}

	public void setEventLevel(int level) {
		this.eventLevel = level;
	}

	/**
	 * Sessions and actions are only added to a list in this stub, whereas the real SDK sends each
	 * measurement to its attribution service.
	 */
	public synchronized void measureSession() {
		measured.add("session");
	}

	public synchronized void measureAction(String action) {
		measured.add(action);
	}
}
