/*
 * Handles the install broadcast: it loads build settings, then records the referrer extras in the
 * package's private ".app_data" shared preferences. A referrer starting with "utm_" is split into
 * UTM fields; Tapjoy referrers are also forwarded to Tapjoy's tracker and rewritten in the intent.
 * Parsing failures are stored as "intent_exception" text with utm_source set to "unknown". The
 * utm* fields it fills are what sendAppInstallEvent sends.
 */
package com.draviria.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.draviria.Log.Log;
import com.draviria.events.EventManager;
import com.draviria.intl.IntlUtils;
import com.draviria.util.BuildEnvHelper;
import com.draviria.util.Config;
import com.draviria.util.Constants;
import com.draviria.util.Utilities;
import com.tapjoy.TapjoyReferralTracker;

import java.util.HashMap;
import java.util.Map;

public class InstallReceiver extends BroadcastReceiver {

	/**
	 * Overwritten by recordReferrerIntent; if the referrer lacks utm_source, utmSource becomes
	 * null rather than staying "organic".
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
		Log.d("Intent Receiver", "Received Intent");
		initEnvConfig(context);
		// Must follow initEnvConfig, since it reads Constants.REFERRER_KEY, which initEnvConfig
		// sets.
		processAndModifyIntent(context, intent);
	}

	private void initEnvConfig(Context context) {
		//Read and store build config parameters
		BuildEnvHelper buildEnvHelper = new BuildEnvHelper("data/buildenv.properties", context);
		baseServerUrl = buildEnvHelper.getServerBaseUrl();
        if(Config.NEW_SECURITY_V3) {
            baseServerUrl = baseServerUrl.replaceFirst("http://", "https://");
        }
		eventServerUrl = baseServerUrl+"/clientevents?" + IntlUtils.getLocaleExt();
		Constants.REFERRER_KEY = buildEnvHelper.getProperty("referrer_key");
		customRClassname = buildEnvHelper.getProperty("custom_r_classname");
		googleAppStore = buildEnvHelper.isGoogleBuild();
		showAds = buildEnvHelper.showAdsEnabled();
		sendAppsData = buildEnvHelper.sendAppsDataEnabled();
		sendActiveAppsData = buildEnvHelper.sendActiveAppsDataEnabled();
		isProdEnvironment = buildEnvHelper.isEnvProduction();
	}

	//Sends the app install event to the event server
	public void sendAppInstallEvent(Context context) {
		try {
			// EventManager is initialised here, right before logging, so the event can be sent
			// even if nothing else has set it up.
			EventManager.init();
			EventManager.logAppInstallEvent(context, eventServerUrl, utmSource, utmCampaign, utmMedium, utmContent, utmOther);
		} catch (Exception ex) {
			com.draviria.Log.Log.e("KiwiIntentReceiver", "Error while sending app_install event to the server", ex);
		}
	}

	public Intent processAndModifyIntent(Context context, Intent intent) {
		// Same object as intent, so the Tapjoy rewrite changes the received intent itself.
		Intent modifiedIntent = intent;

		SharedPreferences settings = context.getSharedPreferences(context.getPackageName() + ".app_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		try {
			//Record all raw information in shared preferences
			Bundle extras = intent.getExtras();
			// With null extras, this stores an empty utm_other, then extras.getString throws, and
			// the outer catch records utm_source "unknown".
			recordRawIntentExtras(extras, editor);

			//Record the referrer data in shared preferences
			String referrerString = extras.getString(Constants.REFERRER_KEY);

			if (referrerString != null) {
				try {
					// Only UTM-style referrers are parsed; any other value leaves just the raw
					// utm_other entry in the editor.
					if (referrerString.startsWith("utm_")) {
						recordReferrerIntent(context, intent, modifiedIntent, editor, referrerString);
					}
				} catch (Exception ex) {
					//Create a complex string with the stack trace and keys of the intent extras
					String bundleData = "INTENT RECEIVED: ";

					if (extras != null) {
						for (String key : extras.keySet()) {
							bundleData += key + ":" + extras.getString(key) + "__";
						}
						// The stack trace is appended only when extras exist; otherwise only the
						// prefix is stored.
						bundleData += "\n Exception stacktrace: \n" + Utilities.stackToString(ex);
					}
					editor.putString("utm_source", "unknown");
					editor.putString("intent_exception", bundleData);
					// Commits everything in the shared editor, including the raw utm_other entry.
					editor.commit();
				}
			}
		} catch (Exception ex) {
			//Parsing the intent extras failed. Save the exception to shared preferences
			String message = "Received intent but could not parse :" + Constants.REFERRER_KEY;
			message += "\nException stacktrace : \n" + Utilities.stackToString(ex);

			editor.putString("utm_source", "unknown");
			editor.putString("intent_exception", message);
			editor.commit();
		}
		return modifiedIntent;
	}

	private void recordRawIntentExtras(Bundle extras, SharedPreferences.Editor editor) {
		String bundleData = "";
		if (extras != null) {
			for (String key : extras.keySet()) {
				if (key != null)
					bundleData += key + ":" + extras.getString(key) + "__";
			}
		}
		// Holds every extra as "key:value__"; e.g. a referrer extra gives
		// "referrer:utm_source=x__", and a non-string value appears as null.
		editor.putString("utm_other", bundleData);
		utmOther = bundleData;

	}

	public void recordReferrerIntent(Context context, Intent intent, Intent modifiedIntent,
									 SharedPreferences.Editor editor, String referrerString) {
		Map<String, String> sourceDetails = new HashMap<String, String>();
		boolean unknownParameters = false;
		String others = "";

		try {
			// E.g. "utm_source=google&utm_medium=cpc&foo" maps utm_source to google and utm_medium
			// to cpc, while "foo" has no "=" and adds "foo:" to others. In "a=b=c", only a maps to
			// b.
			String[] parts = referrerString.split("&");

			for (String param : parts) {
				String[] pair = param.split("=");
				if (pair != null && pair.length>1) {
					sourceDetails.put(pair[0], pair[1]);
				}
				else {
					unknownParameters = true;
					others += (pair.length > 0 ? pair[0] : param)+":";
				}
			}
		} catch (Exception e) {
			Log.d("Intent Receiver", "Error in parsing referrel string");
		}

		//If utm_source=tapjoy, delegate the task of recording the intent data to Tapjoy's intent receiver

		if ("tapjoy".equals(sourceDetails.get("utm_source"))) {
			recordAndSendTapjoyIntent(context, intent, modifiedIntent, editor, referrerString);
		} else if ("apps.facebook.com".equals(sourceDetails.get("utm_source"))) {
			// For Facebook installs, a non-empty adgroup_id replaces utm_campaign.
			String fbCampaign = sourceDetails.get("adgroup_id");
			if (fbCampaign != null && fbCampaign.length() > 0) {
				sourceDetails.put("utm_campaign", fbCampaign);
			}
		}

		// Missing keys give null values here and in the utm fields.
		editor.putString("utm_source", sourceDetails.get("utm_source"));
		editor.putString("utm_medium", sourceDetails.get("utm_medium"));
		editor.putString("utm_content", sourceDetails.get("utm_content"));
		editor.putString("utm_campaign", sourceDetails.get("utm_campaign"));
		utmSource = sourceDetails.get("utm_source");
		utmCampaign = sourceDetails.get("utm_campaign");
		utmContent = sourceDetails.get("utm_content");
		utmMedium = sourceDetails.get("utm_medium");

		Log.d("Intent Receiver", "Received referrer intent");

		if(unknownParameters) {
			editor.putString("intent_exception", "Unknown parameters while parsing admob/adwords intent : \n"+others);
		}
		// Also commits any intent_exception put by recordAndSendTapjoyIntent, since both share
		// this editor.
		editor.commit();
	}

	public void recordAndSendTapjoyIntent(Context context, Intent intent, Intent modifiedIntent,
										  SharedPreferences.Editor editor, String referrerString) {
		//Directly forward this intent to tapjoy's referral tracker and record any possible exceptions
		try {
			TapjoyReferralTracker tapjoytracker = new TapjoyReferralTracker();
			// Tapjoy receives the intent before the referrer extra is rewritten below.
			tapjoytracker.onReceive(context, intent);
		} catch (Exception ex) {
			String message = "Error while relaying the intent to tapjoy : \n";
			message += Utilities.stackToString(ex);

			// Not committed here; the caller's commit on the same editor persists it.
			editor.putString("intent_exception", message);
		}


		//Replace = and & with identifiers so the original referrer is kept as a single utm_medium value
		if (referrerString != null) {
			// E.g. "utm_source=tapjoy&x=1" becomes "utm_source__EQ__tapjoy__AND__x__EQ__1".
			// Neither character is special in a regex, so replaceAll matches them literally.
			String modifierReferrerString = referrerString
					.replaceAll("=", "__EQ__")
					.replaceAll("&", "__AND__");

			String tapjoyReferrer = "utm_source=tapjoy&utm_campaign=tapjoy&utm_medium="
					+ modifierReferrerString;

			//Put the tapjoy referrer back into the intent
			modifiedIntent.putExtra(Constants.REFERRER_KEY, tapjoyReferrer);
		}
	}
}
