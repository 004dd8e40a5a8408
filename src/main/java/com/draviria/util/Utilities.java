package com.draviria.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.draviria.notifications.GameNotificationManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * Device, preference and text helpers of the shared code.
 */
public class Utilities {
	public static final String AD_ID_NOT_FOUND_PREFIX = "NOTFOUND_";
	public static final int DEFAULT_APP_METRIC_SAMPLE_SIZE = 10;

	/** The notification manager in use; the last GameNotificationManager made. */
	public static GameNotificationManager notificationManager = null;

	private static UserPreference userPreferences = null;

	public static UserPreference getUserPreferences() {
		return userPreferences;
	}

	public static void setUserPreferences(UserPreference preferences) {
		userPreferences = preferences;
	}

	public static String toUpperCase(String text) {
		return text.toUpperCase(Locale.ENGLISH);
	}

	public static String toLowerCase(String text) {
		return text.toLowerCase(Locale.ENGLISH);
	}

	public static String stackToString(Throwable ex) {
		StringWriter writer = new StringWriter();
		ex.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}

	/**
	 * Every how many batch requests an app-metrics event is sent.
	 */
	public static int getAppMetricSampleSize() {
		int size = userPreferences != null ? userPreferences.appMetricSampleSize() : 0;
		return size > 0 ? size : DEFAULT_APP_METRIC_SAMPLE_SIZE;
	}

	public static void saveUserPrivateKey(String privateKey) {
		userPreferences.put(Config.SECURITY_V3_USER_PRIVATE_KEY_NAME, privateKey);
	}

	public static void setIsPayer(UserPreference preferences) {
		Config.IS_PAYER = "1";
		preferences.put(Constants.PAYER_TAG, Config.IS_PAYER);
	}

	public static void setNotificationDissmedClass(String className) {
		try {
			Constants.GAME_NOTIFICATION_DISSMED_CLASS_NAME = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(className, e);
		}
	}

	/**
	 * The first account's name that is an e-mail address, or "" when none can be read.
	 */
	public static String getMailId(Context ctx) {
		try {
			for (Account account : AccountManager.get(ctx).getAccounts()) {
				if (account.name.contains("@")) {
					return account.name;
				}
			}
		} catch (SecurityException e) {
			// The app may not read accounts.
		}
		return "";
	}

	public static String getAndroidID(Context ctx) {
		return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The device's id as apps may read it: its Android id.
	 */
	public static String getDeviceId(Context ctx) {
		return getAndroidID(ctx);
	}

	public static String getAppVersion(Context ctx) {
		try {
			return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * "wifi", "mobile" (or the network's type name), or Constants.NO_INTERNET_CONNECTION.
	 */
	public static String getConnectionDetails(Context ctx) {
		NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return Constants.NO_INTERNET_CONNECTION;
		}
		return info.getTypeName() != null ? toLowerCase(info.getTypeName()) : Constants.UNKNOWN_INTERNET_CONNECTION;
	}

	public static String getCarrierDetails(Context ctx) {
		TelephonyManager manager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return manager != null ? manager.getNetworkOperatorName() : "";
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static String getReleaseVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceManufacturerDetails() {
		return Build.MANUFACTURER;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * The Google advertising id, or AD_ID_NOT_FOUND_PREFIX and the reason it could not be had.
	 */
	public static String getGoogleAdId(Context ctx) {
		try {
			return AdvertisingIdClient.getAdvertisingIdInfo(ctx).getId();
		} catch (Exception e) {
			return AD_ID_NOT_FOUND_PREFIX + e.getClass().getSimpleName();
		}
	}

	/**
	 * Whether the user limits ad tracking; true when it cannot be asked.
	 */
	public static boolean getIsLimitedTrackingEnabled(Context ctx) {
		try {
			return AdvertisingIdClient.getAdvertisingIdInfo(ctx).isLimitAdTrackingEnabled();
		} catch (Exception e) {
			return true;
		}
	}

	public static String getGooglePlayServicesVersion() {
		return String.valueOf(GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE);
	}
}
