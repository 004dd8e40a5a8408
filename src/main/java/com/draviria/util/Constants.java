/*
 * Holds shared key strings, event priorities, time limits, a close-mode enum and a list of ad
 * network source names, all as static members with no methods. Most fields are final constants.
 * LOCALE_CODE, REFERRER_KEY, GAME_NAME and the four class-related slots are not final, so any code
 * can reassign them and every reader then sees the new value.
 */
package com.draviria.util;

public class Constants {
	/**
	 * These two keys are not final; reassigning one would change which key a value is written
	 * under and read under, so keep them fixed once any value has been stored.
	 */
	public static String LOCALE_CODE = "locale_code";
	public static String REFERRER_KEY = "referrer";
	
	/**
	 * All three slots start as null and nothing in this class assigns them, so a read before
	 * assignment gets null and callers must check before use.
	 */
	public static Class GAME_ALARM_RECEIVER_CLASS = null;
	public static Class GAME_ACTIVITY_CLASS = null;
	public static String GAME_ACTIVITY_CLASS_NAME = null;
	/**
	 * These final key strings sit beside the mutable class slots above; being constants, they
	 * cannot drift the way those slots can.
	 */
	public static final String GAME_ACTIVITY_CLASS_NAME_PREFS = "game_activity_class_name";
	public static final String GAME_ALARM_RECEIVER_CLASS_NAME_PREFS = "game_receiver_class_name";

	/**
	 * Holds a Class object, not a string, and like the slots above stays null until assigned.
	 */
	public static Class GAME_NOTIFICATION_DISSMED_CLASS_NAME = null;
	public static final String SHARED_PREFS_SUFFIX = "app_data";
	/**
	 * The shown-today and counter-start-time tags form a pair, and the same pairing is repeated
	 * for each notification family further down.
	 */
	public static final String SOCIAL_PUSH_NOTIFICATIONS_TODAY_TAG = "socialPushNotificationsShownToday";
	public static final String MAX_NOTIFICATION_DAILY = "maxNotificationDaily";
	public static final String PUSH_NOTIFICATIONS_COUNTER_START_TIME = "pushNostificationStartTime";
	public static final String NOTIFICATIONS_TODAY_TAG = "notificationsShownToday";
	public static final String TOTAL_NOTIFICATIONS_SHOWN_TODAY_TAG = "totalNotificationsShownToday";
	public static final String GLOBAL_NOTIFICATIONS_COUNTER_START_TIME = "globalNostificationStartTime";
	public static final String LAST_NOTIFICATION_TAG = "lastNotificationShownTime";
	public static final String NOTIFICATIONS_COUNTER_START_TIME = "notificationStartTime";
	
	// name of the game, which is required for showing notifications to users
	public static String GAME_NAME = "Shipwrecked: New World";
	public static final String PRE_PROG_SETTING = "isPreProgSettingOn";
	public static final String REMINDERS_SETTING = "isReminderNotificationsOn";
	public static final String HARVEST_SETTING = "isHarvestNotificationsOn";
	public static final String SOCIAL_SETTING = "isSocialNotificationsOn";

	// various events to be captured
	public static final int APP_INIT_EVENT_PRIORITY = 1;
	/**
	 * Event priorities form three tiers: app init, app start and location start use 1; balance
	 * sheet and exception events use 2; server request events use 3.
	 */
	public static final int APP_START_EVENT_PRIORITY = 1;
	public static final int LOCATION_START_EVENT_PRIORITY = 1;
	/**
	 * "none" and "unknown" are distinct values, so a missing connection and one that could not be
	 * determined stay apart.
	 */
	public static final String NO_INTERNET_CONNECTION = "none";
	public static final String UNKNOWN_INTERNET_CONNECTION = "unknown";
	/**
	 * The reason values further down use only underscores and contain no "/", so several reasons
	 * joined with this separator can be split apart again.
	 */
	public static final String NOTIFICATION_REASON_DELIMIETER = "/";
	public static final String GAME_ID_TAG = "game_id";
	public static final String EVENTS_SERVER_URL_TAG = "events_server_url";
	public static final String LEVEL_TAG = "level";
	public static final String USER_ID_TAG = "user_id";
	/**
	 * The shard and social shard tags are different strings, so the two shards are kept under
	 * separate keys and never overwrite each other.
	 */
	public static final String USER_SHARD_TAG = "kiwi_user_shard_007";
	public static final String USER_SOCIAL_SHARD_TAG = "kiwi_social_user_shard_007";
	public static final String PAYER_TAG = "payer_flag";
	public static final String APP_START_TIME_TAG = "appStartTime";
	public static final String RECEIVER_EXCEPTION_KEY = "intent_exception";
	public static final String APP_CLOSE_MODE_TAG = "appCloseMode";
	public static final String LOG_DIRECTORY = "LOG_DIR";
	public static final String SERVER_REQUEST_COUNT = "server_request_count";
	public static final int NUM_FAILURES_ALLOWED = 5;

	public static final String SESSION_LENGTH_TAG = "sessionLength";
	/**
	 * 300 seconds is a five-minute pause limit.
	 */
	public static final int SESSION_PAUSE_LIMIT_SEC = 300;
	public static final int SESSION_EVENT_SENDING_TIME = 2;
	public static final int BALANCE_SHEET_EVENT_PRIORITY = 2;
	public static final int EXCEPTION_EVENT_PRIORITY = 2;
	
	public static final int SERVER_REQUESTS_EVENT_PRIORITY = 3;
	public static final int SERVER_REQUESTS_EVENT_SIZE_LIMIT = 50000;

	
	public static final String APP_CLOSE_TIME_TAG = "appCloseTime";
	/**
	 * This value is a host name rather than a short source word like the other referrer ids, and
	 * adnetworkArr reuses it.
	 */
	public static final String FACEBOOK_REFERRER_ID = "apps.facebook.com";
	public static final String NOTIFICATION_ID_TAG = "ID";
	public static final String NOTIFICATION_WINDOW_START = "notificationWindowStart";
	public static final String NOTIFICATION_WINDOW_CLOSE = "notificationWindowClose";
	//Keys for notification payload
	public static final String NOTIFICATION_STRING_TAG = "notificationString";
	public static final String NOTIFICATION_MESSAGE_TAG = "notificationMessage";
	public static final String NOTIFICATION_TICKERTEXT_TAG = "notificationTickerText";
	public static final String NOTIFICATION_ICON_TAG = "notificationIcon";
	public static final String NOTIFICATION_LANDING_PAGE = "notificationLandingPage";
	public static final String NOTIFICATION_MIN_TIME_TAG = "notificationMinTime";
	public static final String NOTIFICATION_TITLE_TAG = "notificationTitle";
	public static final String NOTIFICATION_CONTNET_TAG = "notificationContent";
	public static final String NOTIFICATION_TYPE_TAG = "notificationType";
	public static final String NOTIFICATION_SUBTYPE_TAG = "notificationSubType";
	public static final String NOTIFICATION_VOLUME_TAG = "volume";
	public static final String NOTIFICATION_THROTTLE_TIME_TAG = "throttleTime";
	public static final String NOTIFICATION_PAYLOAD = "notificationPayload";
	/**
	 * These five values name conditions under which a notification is held back, for example a
	 * minimum time after app close not yet passed, dark hours, throttle time, or a global,
	 * per-kind or social limit already reached.
	 */
	public static final String NOTIFICATION_MIN_TIME = "min_time_after_app_close_not_over";
	public static final String NOTIFICATION_DARK_HOURS = "in_dark_hours";
	public static final String NOTIFICATION_THROTTLE_VELOCITY = "throttle_time_not_over_since_last_notification";
	public static final String NOTIFICATION_GLOBAL_VOLUME_REACHED = "global_volume_reached";
	public static final String NOTIFICATION_VOLUME_REACHED = "volume_reached";
	public static final String NOTIFICATION_SOCIAL_LIMIT_REACHED = "social_limit_reached";

	public static final String NOTIFICATION_DELAY = "notificationDelay";
	public static final String NOTIFICATION_STYLE_TAG = "notificationStyle";
	public static final String NOTIFICATION_LARGE_ICON_TAG = "notificationLargeIcon";
	public static final String NOTIFICATION_STYLE_DEFAULT = "INBOX";
	public static final String NOTIFICATION_DISPLAY_STAGE = "displayed";
	public static final String NOTIFICATION_CLICK_STAGE = "clicked";
	public static final String PUSH_NOTIFICATION_EXACT_TIME = "notificationHourOfDay";
	//time based notifications
	public static final long NOTIFICATIONS_DELAY = 24 * 60 * 60; //24 hours in seconds
	public static final int  NOTIFICATIONS_RESCHEDULE_DEFAULT_TIME = 300;
	
	/**
	 * This one-day value is written as the literal 86400 and equals NOTIFICATIONS_DELAY (24 * 60 *
	 * 60 = 86400 seconds); changing one without the other makes the two differ.
	 */
	public static final long NOTIFICATION_REFRESH_WINDOW = 86400; //one day
	
	public static final String ORGANIC_REFERRER_ID = "organic";
	public static final String TAPJOY_REFERRER_ID = "tapjoy";
	public static final int METRICS_EVENT_PRIORITY = 1;
	/**
	 * "utm_" is the common start of the five utm_ keys below, so String.startsWith with this
	 * prefix can filter parameter names before the exact keys are matched.
	 */
	public static final String REFERRER_PREFIX = "utm_";
	public static final String CAMPAIGN_KEY = "utm_campaign";
	public static final String SOURCE_KEY = "utm_source";
	public static final String MEDIUM_KEY = "utm_medium";
	public static final String CONTENT_KEY = "utm_content";
	public static final String OTHER_KEY = "utm_other";
	/**
	 * UNKNOWN_SOURCE_NAME and UNKNOWN_INTERNET_CONNECTION have the same text, "unknown", so a bare
	 * value does not tell which of the two it came from.
	 */
	public static final String UNKNOWN_SOURCE_NAME = "unknown";
	
	/**
	 * Four notification families follow: game play, game reminder, pre-program and special game
	 * play. Each has a shown-today, counter-start-time and last-shown tag, and the first three
	 * also have max-count and current-count tags; the special game play family has none.
	 */
	public static final String GAME_PLAY_NOTIFICATIONS_TODAY_TAG = "gamePlayNotificationsShownToday";
	public static final String GAME_PLAY_NOTIFICATIONS_COUNTER_START_TIME = "gamePlayNotificationStartTime";
	public static final String GAME_PLAY_LAST_NOTIFICATION_TAG = "gamePlayLastNotificationShownTime";
	public static final String GAME_PLAY_NOTIFICATION_MAX_COUNT_TAG = "max_game_play_notifications";
	public static final String GAME_PLAY_NOTIFICATION_CURRENT_COUNT_TAG = "current_game_play_notifications";
	public static final String GAME_REMINDER_NOTIFICATIONS_TODAY_TAG = "gameReminderNotificationsShownToday";
	public static final String GAME_REMINDER_NOTIFICATIONS_COUNTER_START_TIME = "gameReminderNotificationStartTime";
	public static final String GAME_REMINDER_LAST_NOTIFICATION_TAG = "gameReminderLastNotificationShownTime";
	public static final String GAME_REMINDER_NOTIFICATION_MAX_COUNT_TAG = "max_game_reminder_notifications";
	public static final String GAME_REMINDER_NOTIFICATION_CURRENT_COUNT_TAG = "current_game_reminder_notifications";
	public static final String GAME_PRE_PROG_NOTIFICATIONS_TODAY_TAG = "preProgramNotificationsShownToday";
	public static final String GAME_PRE_PROG_NOTIFICATIONS_COUNTER_START_TIME = "preProgramNotificationStartTime";
	public static final String GAME_PRE_PROG_LAST_NOTIFICATION_TAG = "preProgramLastNotificationShownTime";
	public static final String GAME_PRE_PROG_NOTIFICATION_MAX_COUNT_TAG = "max_pre_prog_notifications";
	public static final String GAME_PRE_PROG_NOTIFICATION_CURRENT_COUNT_TAG = "current_pre_prog_notifications";
	public static final String SPECIAL_GAME_PLAY_NOTIFICATIONS_TODAY_TAG = "specialGamePlayNotificationsShownToday";
	public static final String SPECIAL_GAME_PLAY_NOTIFICATIONS_COUNTER_START_TIME = "specialGamePlayNotificationStartTime";
	public static final String SPECIAL_GAME_PLAY_LAST_NOTIFICATION_TAG = "specialGamePlayLastNotificationShownTime";
	public static final int TAPJOY_EVENTS_PRIORITY = 1;
	
	public static final int DELAY_FOR_FAILED_EVENTS = 30;
	public static final String PRE_PROGRAM_SALE_END_TIME_KEY = "preProgSaleEnd";
	/**
	 * Three close modes. Adding or reordering constants changes values() and the ordinal numbers,
	 * which matters for anything that stores an ordinal.
	 */
	public enum GAME_CLOSE_MODE {
		PAUSE,
		EXIT,
		CRASH
		}

	/**
	 * The last two entries reuse FACEBOOK_REFERRER_ID and TAPJOY_REFERRER_ID, so they follow those
	 * constants. The array reference is final, but its elements are not, so any code can overwrite
	 * an entry.
	 */
	public static final String[] adnetworkArr = new String[] {
		"Playboard", "appbrain", "go_launcher",
		"tapit", "playhaven", "drippler", "zedge", "inmobi", "heyzap", "leadbolt",
		"adcolony", "mdotm", "applift", "millennial",
		"startapp", "applovin", "applifier", "vungle", "chartboost",
		"fiksu", "greystripe", "raftika",
		"drawbridge", "adwords",
		"nativex",
		"appia",
		"sponsorpay",
		"aarki",
		"flurry",
		FACEBOOK_REFERRER_ID,
		TAPJOY_REFERRER_ID
	};
}
