/*
 * On boot completion, logs the event and loads build settings from data/buildenv.properties into
 * this receiver's instance fields. The event URL is derived from the configured base URL plus the
 * locale extension, and the referrer key is written to the static Constants.REFERRER_KEY, where
 * other code reads it. The defaults below apply only until initEnvConfig overwrites them during
 * onReceive.
 */
package com.draviria.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draviria.Log.Log;
import com.draviria.intl.IntlUtils;
import com.draviria.util.BuildEnvHelper;
import com.draviria.util.Constants;

public class BootCompleteReceiver extends BroadcastReceiver {

	/**
	 * UTM defaults; nothing in this receiver changes them.
	 */
	String utmSource = "organic";
	String utmCampaign = "";
	String utmMedium = "";
	String utmContent = "";
	String utmOther = "";

	String baseServerUrl = "http://qa.gameserver.example/at/";
	String eventServerUrl = "http://qa.gameserver.example/at//clientevents";
	String customRClassname = "com.draviria.promotion.CustomR";
	boolean googleAppStore = false;

	boolean sendAppsData = false;
	boolean sendActiveAppsData = false;
	boolean showAds = false;
	boolean isProdEnvironment = false;

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.d("BootCompleteReceiver", "Received Boot Complete Intent");
		initEnvConfig(context);
	}

	private void initEnvConfig(Context context) {
		//Read and store build config parameters
		BuildEnvHelper buildEnvHelper = new BuildEnvHelper("data/buildenv.properties", context);
		baseServerUrl = buildEnvHelper.getServerBaseUrl();
		// Unlike InstallReceiver, the base URL keeps whatever scheme the properties file gives it.
		eventServerUrl = baseServerUrl+"/clientevents?" + IntlUtils.getLocaleExt();
		Constants.REFERRER_KEY = buildEnvHelper.getProperty("referrer_key");
		customRClassname = buildEnvHelper.getProperty("custom_r_classname");
		googleAppStore = buildEnvHelper.isGoogleBuild();
		showAds = buildEnvHelper.showAdsEnabled();
		sendAppsData = buildEnvHelper.sendAppsDataEnabled();
		sendActiveAppsData = buildEnvHelper.sendActiveAppsDataEnabled();
		isProdEnvironment = buildEnvHelper.isEnvProduction();
	}
}
