// Stand-in for Amazon's ad registration. There is no Amazon service here: it keeps the app key and
// whether the app has been registered.
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
	private static String appKey = null;
	private static boolean logging = false;
	private static boolean testing = false;
	private static boolean registered = false;

	public static void enableLogging(Context context, boolean enable) {
		logging = enable;
	}

	public static void enableTesting(Context context, boolean enable) {
		testing = enable;
	}

	public static void setAppKey(Context context, String key) {
		appKey = key;
	}

	public static void registerApp(Context context) {
		if (appKey == null) {
			throw new IllegalStateException("No Amazon app key set");
		}
		registered = true;
	}
}
