// Stand-in for AdColony's SDK entry point. There is no ad service here: the configured zones have
// no ads, which the availability listeners are told.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdColony {
	private static Activity activity = null;
	private static String customId = null;
	private static boolean paused = false;
	private static final List<String> zones = new ArrayList<String>();
	private static final List<AdColonyAdAvailabilityListener> availabilityListeners = new ArrayList<AdColonyAdAvailabilityListener>();
	private static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();

	/**
	 * This stub ignores clientOptions and appId and only keeps the activity and zones, whereas the
	 * real SDK uses them to set up its ad service.
	 */
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		AdColony.activity = activity;
		for (String zone : zoneIds) {
			zones.add(zone);
		}
	}

	public static void setCustomID(String id) {
		customId = id;
	}

	public static boolean isTablet() {
		return activity != null && activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		v4vcListeners.add(listener);
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		availabilityListeners.add(listener);
		for (String zone : zones) {
			listener.onAdColonyAdAvailabilityChange(isAdAvailable(zone), zone);
		}
	}

	/**
	 * Every zone always reports no ad here, unlike the real SDK, which reports whether an ad is
	 * ready for the zone.
	 */
	static boolean isAdAvailable(String zoneId) {
		return false;
	}

	public static void pause() {
		paused = true;
	}

	public static void resume(Activity activity) {
		AdColony.activity = activity;
		paused = false;
	}
}
