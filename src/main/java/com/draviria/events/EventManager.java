/*
 * Builds analytics events as lists of name-value query pairs and passes them to one shared
 * LogSender. Each typed log method copies or creates a parameter map and adds its own keys. It
 * then goes either through the private logEvent, which adds the player's level and uses the
 * configured events URL and stored preferences, or straight to the public logEvent with its own
 * URL. The public logEvent adds the standard identity fields, then the extra parameters, and hands
 * the list on. It calls init itself before process, so callers need no set-up order.
 */
package com.draviria.events;

import android.content.Context;

import com.draviria.util.Config;
import com.draviria.util.Constants;
import com.draviria.util.ServerResponseData;
import com.draviria.util.UserPreference;
import com.draviria.util.Utilities;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends the game's analytics (BI) events to the events server: each event is a GET of
 * Config.EVENTS_SERVER_URL with its name, the user's ids, the player's level and its own
 * parameters, sent in the background by LogSender.
 */
public class EventManager {
	/**
	 * Created once by init and shared by all calls; null until the first event that has a URL.
	 */
	private static LogSender logSender = null;

	/**
	 * Synchronized so two threads logging their first events at once still create only one
	 * LogSender.
	 */
	public static synchronized void init() {
		if (logSender == null) {
			logSender = new LogSender();
		}
	}

	/**
	 * Sends eventName with extraParams to url; nothing is sent without a url.
	 */
	public static void logEvent(String url, UserPreference preferences, String eventName, Map<String, String> extraParams) {
		// Checked before init, so a call without a URL neither sends anything nor creates the
		// sender.
		if (url == null) {
			return;
		}
		init();
		List<NameValuePair> queries = new ArrayList<NameValuePair>();
		queries.add(new BasicNameValuePair("event", eventName));
		// Config.USER_ID wins, and the stored preference is read only when it is null; the pair is
		// still added, with a null value, when both are missing.
		String userId = Config.USER_ID;
		if (userId == null && preferences != null) {
			userId = preferences.getString(Constants.USER_ID_TAG, null);
		}
		queries.add(new BasicNameValuePair(Constants.USER_ID_TAG, userId));
		queries.add(new BasicNameValuePair("device_id", Config.DEVICE_ID));
		queries.add(new BasicNameValuePair("app_version", Config.APP_VERSION));
		queries.add(new BasicNameValuePair(Constants.PAYER_TAG, Config.IS_PAYER));
		// Epoch seconds, e.g. 1500000000999 ms becomes 1500000000.
		queries.add(new BasicNameValuePair("timestamp", String.valueOf(System.currentTimeMillis() / 1000L)));
		// Extra pairs go after the standard ones in a list, so a key repeating a standard name
		// such as event is sent twice rather than replacing it.
		if (extraParams != null) {
			for (Map.Entry<String, String> param : extraParams.entrySet()) {
				queries.add(new BasicNameValuePair(param.getKey(), param.getValue()));
			}
		}
		logSender.process(url, queries);
	}

	/**
	 * Writes the level into params, overwriting any level key the caller passed, and sends to
	 * Config.EVENTS_SERVER_URL; while that URL is null nothing is sent.
	 */
	private static void logEvent(String eventName, int level, Map<String, String> params) {
		params.put(Constants.LEVEL_TAG, String.valueOf(level));
		logEvent(Config.EVENTS_SERVER_URL, Utilities.getUserPreferences(), eventName, params);
	}

	/**
	 * Copies the caller's map so the puts below never change it; null gives a fresh empty map.
	 */
	private static Map<String, String> params(Map<String, String> extraParams) {
		return extraParams == null ? new HashMap<String, String>() : new HashMap<String, String>(extraParams);
	}

	public static void logBIEvent(String eventName, int level, Map<String, String> extraParams) {
		logEvent(eventName, level, params(extraParams));
	}

	/**
	 * Goes to the URL the caller gives, not the configured one, and carries no level.
	 */
	public static void logAppInstallEvent(Context context, String eventServerUrl, String utmSource, String utmCampaign, String utmMedium, String utmContent, String utmOther) {
		Map<String, String> params = new HashMap<String, String>();
		params.put(Constants.SOURCE_KEY, utmSource);
		params.put(Constants.CAMPAIGN_KEY, utmCampaign);
		params.put(Constants.MEDIUM_KEY, utmMedium);
		params.put(Constants.CONTENT_KEY, utmContent);
		params.put(Constants.OTHER_KEY, utmOther);
		params.put("package_name", context.getPackageName());
		logEvent(eventServerUrl, Utilities.getUserPreferences(), "app_install", params);
	}

	/**
	 * A value of -1 means not measured and is left out.
	 */
	public static void logMetricsEvent(int fps, ServerResponseData responseData, int loadTime, int memory, int textureMemory, int assetCount, int actorCount, Map<String, String> extraParams) {
		// Like the CDN metrics event, this calls the public logEvent directly, so no level is
		// added.
		Map<String, String> params = params(extraParams);
		params.put("fps", String.valueOf(fps));
		if (responseData != null) {
			params.put("num_requests", String.valueOf(responseData.numberOfRequests));
			params.put("response_time", String.valueOf(responseData.responseTimeMillis));
		}
		// names and values are parallel, index i of one pairing with index i of the other. With
		// memory -1 and the rest measured, every key but memory is sent; fps is sent even when it
		// is -1.
		String[] names = { "load_time", "memory", "texture_memory", "asset_count", "actor_count" };
		int[] values = { loadTime, memory, textureMemory, assetCount, actorCount };
		for (int i = 0; i < names.length; i++) {
			if (values[i] != -1) {
				params.put(names[i], String.valueOf(values[i]));
			}
		}
		logEvent(Config.EVENTS_SERVER_URL, Utilities.getUserPreferences(), "app_metrics", params);
	}

	public static void logCDNMetricsEvent(long downloadedSize, long timeTaken, Map<String, String> extraParams) {
		Map<String, String> params = params(extraParams);
		params.put("downloaded_size", String.valueOf(downloadedSize));
		params.put("time_taken", String.valueOf(timeTaken));
		logEvent(Config.EVENTS_SERVER_URL, Utilities.getUserPreferences(), "cdn_metrics", params);
	}

	/**
	 * ex.toString() is called, so ex must not be null; the unhandled flag is sent as 1 or 0 and
	 * the whole stack trace as text.
	 */
	public static void logExceptionEvent(Throwable ex, boolean isUnhandled, int level) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("exception", ex.toString());
		params.put("unhandled", isUnhandled ? "1" : "0");
		params.put("stacktrace", Utilities.stackToString(ex));
		logEvent("exception", level, params);
	}

	public static void logGoogleFOPEvent(String eventName, int level, String segment, Map<String, String> extraParams) {
		Map<String, String> params = params(extraParams);
		params.put("segment", segment);
		logEvent(eventName, level, params);
	}

	public static void logGenericPopupEvent(String eventName, int level, String popupName, String action, Map<String, String> extraParams) {
		Map<String, String> params = params(extraParams);
		params.put("popup", popupName);
		params.put("action", action);
		logEvent(eventName, level, params);
	}

	public static void logBeginTransactionEvent(int level, long gold, long silver, long axe, long cheer, long xp, long happiness, String transactionId,
			String transactionType, String item, String plan, String source, Map<String, String> extraParams) {
		Map<String, String> params = params(extraParams);
		params.put("gold", String.valueOf(gold));
		params.put("silver", String.valueOf(silver));
		params.put("axe", String.valueOf(axe));
		params.put("cheer", String.valueOf(cheer));
		params.put("xp", String.valueOf(xp));
		params.put("happiness", String.valueOf(happiness));
		params.put("transaction_id", transactionId);
		params.put("transaction_type", transactionType);
		params.put("item", item);
		params.put("plan", plan);
		params.put("source", source);
		logEvent("transaction_begin", level, params);
	}

	public static void logVideoAdEvent(String eventName, int level, String action, Map<String, String> extraParams) {
		Map<String, String> params = params(extraParams);
		params.put("action", action);
		logEvent(eventName, level, params);
	}

	/**
	 * No extras map here; a null sessionId is sent as the text null, since String.valueOf takes it
	 * as an Object.
	 */
	public static void logMiniGameEvent(int level, String action, String popupName, String miniGameId, String source, Long sessionId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", action);
		params.put("popup", popupName);
		params.put("mini_game_id", miniGameId);
		params.put("source", source);
		params.put("session_id", String.valueOf(sessionId));
		logEvent("mini_game", level, params);
	}

	public static void logGooglePlus1Event(int level, String action) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", action);
		logEvent("google_plus_one", level, params);
	}

	public static void logNotificationSettingEvent(int level, String notificationType, boolean isOn) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("notification_type", notificationType);
		params.put("enabled", isOn ? "1" : "0");
		logEvent("notification_setting", level, params);
	}

	public static void logChallengeGamePlayEvent(String game, String rewardType, String rewardFrom, int quantity, String challengeId, int level) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("game", game);
		params.put("reward_type", rewardType);
		params.put("reward_from", rewardFrom);
		params.put("quantity", String.valueOf(quantity));
		params.put("challenge_id", challengeId);
		logEvent("challenge_game_play", level, params);
	}

	/**
	 * Sends to the configured URL but with the caller's preferences, which serve the user id
	 * fallback; the level is put by hand because this skips the private logEvent.
	 */
	public static void logSessionPrimitiveLengthEvent(UserPreference preferences, int sessionLength, int level, String closeMode, Map<String, String> extraParams) {
		Map<String, String> params = params(extraParams);
		params.put(Constants.SESSION_LENGTH_TAG, String.valueOf(sessionLength));
		params.put(Constants.LEVEL_TAG, String.valueOf(level));
		params.put(Constants.APP_CLOSE_MODE_TAG, closeMode);
		logEvent(Config.EVENTS_SERVER_URL, preferences, "session_length", params);
	}

	public static void logTapjoyEventNotification(String eventName, String ppa, int level) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("ppa", ppa);
		logEvent(eventName, level, params);
	}
}
