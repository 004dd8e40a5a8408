/*
 * Turns notification requests into Bundle extras on an intent to an alarm receiver and arms them
 * with AlarmManager. When the alarm fires, the receiver asks getBlockingReasons whether it may
 * show and showNotification builds it, while recordShown updates the counters those rules read.
 * All rule state (close time, per-type last shown time, daily counters and their start times,
 * window hours) lives in the UserPreference as strings, so it lasts between alarms. The alarm id
 * is also the PendingIntent request code and the notification id, which lets cancelEvent and a
 * rescheduled alarm find an earlier one.
 */
package com.draviria.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draviria.Log.Log;
import com.draviria.util.Constants;
import com.draviria.util.UserPreference;
import com.draviria.util.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Schedules the game's local notifications as alarms to the game's alarm receiver, decides by the
 * rules below whether one that is due may show, and shows it.
 * Rules (times in seconds): not within the notification's min time after the game closed; not in
 * the dark hours outside the preferences' window (notificationWindowStart to
 * notificationWindowClose, hours of the day); not within its throttle time of the last one of its
 * type; not more than its volume of its type, nor more than its max count in all, a day.
 */
public class GameNotificationManager {
	private static final String TAG = "GameNotificationManager";
	public static final String CHANNEL_ID = "game_notifications";
	public static final int DEFAULT_WINDOW_START = 9;
	public static final int DEFAULT_WINDOW_CLOSE = 22;
	private static final String SESSION_START_TAG = "sessionStartTime";
	/**
	 * Static, so shared by every instance: each shown text is appended, and all of them are listed
	 * in the inbox style until clearAllMessages empties it.
	 */
	private static final List<String> messages = new ArrayList<String>();

	private final Context context;
	private final UserPreference preferences;

	public GameNotificationManager(Context context, UserPreference preferences) {
		this.context = context;
		this.preferences = preferences;
		// Registers the newest instance as the shared one; the shared preferences are filled in
		// only when none were set, so an existing set is kept.
		Utilities.notificationManager = this;
		if (Utilities.getUserPreferences() == null) {
			Utilities.setUserPreferences(preferences);
		}
	}

	public void scheduleEvent(int id, NotificationType type, String title, String text, String subType, String payload, int delaySeconds,
			int minTime, int throttleTime, int volume, int icon, int maxCount) {
		// The rule limits travel inside the alarm's extras and are read back by getBlockingReasons
		// when it fires; a 0 for throttleTime, volume or maxCount turns that rule off.
		Bundle extras = new Bundle();
		extras.putString(Constants.NOTIFICATION_TYPE_TAG, type.getName());
		extras.putString(Constants.NOTIFICATION_TITLE_TAG, title);
		extras.putString(Constants.NOTIFICATION_STRING_TAG, text);
		extras.putString(Constants.NOTIFICATION_SUBTYPE_TAG, subType);
		extras.putString(Constants.NOTIFICATION_PAYLOAD, payload);
		extras.putInt(Constants.NOTIFICATION_MIN_TIME_TAG, minTime);
		extras.putInt(Constants.NOTIFICATION_THROTTLE_TIME_TAG, throttleTime);
		extras.putInt(Constants.NOTIFICATION_VOLUME_TAG, volume);
		extras.putInt(Constants.MAX_NOTIFICATION_DAILY, maxCount);
		schedule(receiverClass(), id, delaySeconds, icon, extras);
	}

	/**
	 * Schedules a notification to receiver whose extras are given as key, value, key, value, ...
	 */
	public void scheduleEvent(Class<?> receiver, int id, int delaySeconds, int icon, String[] keyValues) {
		Bundle extras = new Bundle();
		// Stops at the last full pair: {"a", "1", "b"} stores only a=1. Every value is stored as a
		// string.
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			extras.putString(keyValues[i], keyValues[i + 1]);
		}
		schedule(receiver, id, delaySeconds, icon, extras);
	}

	/**
	 * The session ends (and its length is logged) unless the game resumes within delaySeconds.
	 */
	public void scheduleSessionLengthEvent(int sessionLength, Constants.GAME_CLOSE_MODE mode, int sessionStartTime, int delaySeconds, int icon,
			int maxCount, Map<String, String> extraParams) {
		Bundle extras = new Bundle();
		extras.putString(Constants.NOTIFICATION_TYPE_TAG, NotificationType.SESSION_LENGTH.getName());
		extras.putInt(Constants.SESSION_LENGTH_TAG, sessionLength);
		extras.putString(Constants.APP_CLOSE_MODE_TAG, mode.name());
		extras.putInt(SESSION_START_TAG, sessionStartTime);
		if (extraParams != null) {
			for (Map.Entry<String, String> param : extraParams.entrySet()) {
				extras.putString(param.getKey(), param.getValue());
			}
		}
		// Uses the SESSION_LENGTH ordinal as id, so scheduling again replaces the pending
		// session-length alarm instead of adding a second one.
		schedule(receiverClass(), NotificationType.SESSION_LENGTH.ordinal(), delaySeconds, icon, extras);
	}

	private Class<?> receiverClass() {
		// The class set in code wins; otherwise its name is read from preferences, and a missing
		// or unknown name ends in IllegalStateException.
		if (Constants.GAME_ALARM_RECEIVER_CLASS != null) {
			return Constants.GAME_ALARM_RECEIVER_CLASS;
		}
		try {
			return Class.forName(preferences.getString(Constants.GAME_ALARM_RECEIVER_CLASS_NAME_PREFS, null));
		} catch (Exception e) {
			throw new IllegalStateException("No alarm receiver class for notifications", e);
		}
	}

	private void schedule(Class<?> receiver, int id, int delaySeconds, int icon, Bundle extras) {
		Intent intent = new Intent(context, receiver);
		intent.putExtras(extras);
		// Put after the extras, so id and icon override same-named keys in extras.
		intent.putExtra(Constants.NOTIFICATION_ID_TAG, id);
		intent.putExtra(Constants.NOTIFICATION_ICON_TAG, icon);
		scheduleIntent(intent, delaySeconds);
	}

	/**
	 * Sends the alarm intent (made by scheduleEvent) again after delaySeconds.
	 */
	public void scheduleIntent(Intent intent, long delaySeconds) {
		// Reads the id back from the intent, so a rescheduled intent keeps its request code and
		// replaces its own pending alarm.
		int id = intent.getIntExtra(Constants.NOTIFICATION_ID_TAG, 0);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP works in wall-clock milliseconds and wakes the device if asleep; a delay of
		// 3600 s fires 3600000 ms from now.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000L, pendingIntent(null, id, intent));
		Log.d(TAG, "Scheduled notification " + id + " in " + delaySeconds + " s");
	}

	/**
	 * The request code is id. PendingIntent matching ignores extras, so the bare intent to the
	 * receiver class that cancelEvent builds matches the alarm armed with the full intent of the
	 * same id and class.
	 */
	private PendingIntent pendingIntent(Class<?> receiver, int id, Intent intent) {
		return PendingIntent.getBroadcast(context, id, intent != null ? intent : new Intent(context, receiver),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * Also removes a notification already shown with this id.
	 */
	public void cancelEvent(int id) {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent(receiverClass(), id, null));
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
	}

	public void cancelAllNotifications() {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}

	public void clearAllMessages() {
		synchronized (messages) {
			messages.clear();
		}
	}

	public void setGameClosingTime(long epochSeconds) {
		// Stored as a string; getBlockingReasons measures the min time from it.
		preferences.put(Constants.APP_CLOSE_TIME_TAG, String.valueOf(epochSeconds));
	}

	private long getLong(String key) {
		try {
			// A missing key or a value that does not parse counts as 0, so with no close time
			// recorded the min-time rule does not block.
			return Long.parseLong(preferences.getString(key, "0"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private int getHour(String key, int defaultHour) {
		try {
			// A missing or unparsable hour falls back to defaultHour.
			return Integer.parseInt(preferences.getString(key, String.valueOf(defaultHour)));
		} catch (NumberFormatException e) {
			return defaultHour;
		}
	}

	/**
	 * The count of key, first restarting it (with its start time) once a day has passed.
	 */
	private long getDailyCount(String countKey, String startKey, long now) {
		// With no start stored it reads 0, so the first call resets. The reset writes to
		// preferences, so even a rule check can change stored state.
		if (now - getLong(startKey) >= Constants.NOTIFICATION_REFRESH_WINDOW) {
			preferences.put(countKey, "0");
			preferences.put(startKey, String.valueOf(now));
		}
		return getLong(countKey);
	}

	/**
	 * The rules that keep the notification described by extras from showing at now (epoch
	 * seconds), joined by "/"; "" when it may show.
	 */
	public String getBlockingReasons(Bundle extras, long now) {
		NotificationType type = NotificationType.fromName(extras.getString(Constants.NOTIFICATION_TYPE_TAG));
		List<String> reasons = new ArrayList<String>();
		// Order matters: min time comes before dark hours so that, when both block, the joined
		// text is exactly the retryable pair AlarmReceiver builds and compares.
		if (now - getLong(Constants.APP_CLOSE_TIME_TAG) < extras.getInt(Constants.NOTIFICATION_MIN_TIME_TAG)) {
			reasons.add(Constants.NOTIFICATION_MIN_TIME);
		}
		if (getSecondsToWindow(now) > 0) {
			reasons.add(Constants.NOTIFICATION_DARK_HOURS);
		}
		int throttleTime = extras.getInt(Constants.NOTIFICATION_THROTTLE_TIME_TAG);
		// An unknown type name gives null and skips the per-type throttle and volume rules; the
		// global count below still applies.
		if (type != null && throttleTime > 0 && now - getLong(type.lastShownKey) < throttleTime) {
			reasons.add(Constants.NOTIFICATION_THROTTLE_VELOCITY);
		}
		int volume = extras.getInt(Constants.NOTIFICATION_VOLUME_TAG);
		if (type != null && volume > 0 && getDailyCount(type.todayCountKey, type.counterStartKey, now) >= volume) {
			reasons.add(Constants.NOTIFICATION_VOLUME_REACHED);
		}
		int maxCount = extras.getInt(Constants.MAX_NOTIFICATION_DAILY);
		if (maxCount > 0 && getDailyCount(Constants.TOTAL_NOTIFICATIONS_SHOWN_TODAY_TAG, Constants.GLOBAL_NOTIFICATIONS_COUNTER_START_TIME, now) >= maxCount) {
			reasons.add(Constants.NOTIFICATION_GLOBAL_VOLUME_REACHED);
		}
		// E.g. min time and dark hours blocking give the two reasons joined by the delimiter; no
		// reason gives the empty string.
		StringBuilder joined = new StringBuilder();
		for (String reason : reasons) {
			joined.append(joined.length() > 0 ? Constants.NOTIFICATION_REASON_DELIMIETER : "").append(reason);
		}
		return joined.toString();
	}

	/**
	 * Seconds from now until the notification window opens; 0 inside the window.
	 */
	public long getSecondsToWindow(long now) {
		// Uses the device's default time zone.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(now * 1000L);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int start = getHour(Constants.NOTIFICATION_WINDOW_START, DEFAULT_WINDOW_START);
		int close = getHour(Constants.NOTIFICATION_WINDOW_CLOSE, DEFAULT_WINDOW_CLOSE);
		// With the defaults 9 and 22 the window runs from 09:00 to 21:59. If start is not below
		// close, no hour passes this test, so every hour counts as dark.
		if (hour >= start && hour < close) {
			return 0;
		}
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.HOUR_OF_DAY, start);
		// Past the window's close the next opening is tomorrow: at 23:30 it is 09:00 the next day,
		// 34200 s away; at 03:15 it is today's 09:00, 20700 s away.
		if (hour >= start) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		// At least 1, so any hour outside the window reads as dark to getBlockingReasons.
		return Math.max(1, calendar.getTimeInMillis() / 1000L - now);
	}

	/**
	 * Counts a notification of type shown at now.
	 */
	public void recordShown(NotificationType type, long now) {
		// Types without a daily counter key are not counted per type, but the total below always
		// is; getDailyCount resets first, so the first show of a new day stores 1.
		if (type != null && type.todayCountKey != null) {
			preferences.put(type.todayCountKey, String.valueOf(getDailyCount(type.todayCountKey, type.counterStartKey, now) + 1));
			preferences.put(type.lastShownKey, String.valueOf(now));
		}
		preferences.put(Constants.TOTAL_NOTIFICATIONS_SHOWN_TODAY_TAG,
				String.valueOf(getDailyCount(Constants.TOTAL_NOTIFICATIONS_SHOWN_TODAY_TAG, Constants.GLOBAL_NOTIFICATIONS_COUNTER_START_TIME, now) + 1));
	}

	/**
	 * Shows the notification described by extras; a tap opens the game's activity, a dismissal
	 * tells the game's dismissal receiver.
	 */
	public void showNotification(Bundle extras, int icon) {
		int id = extras.getInt(Constants.NOTIFICATION_ID_TAG);
		// The title falls back to the game's name and the text to empty.
		String title = extras.getString(Constants.NOTIFICATION_TITLE_TAG, Constants.GAME_NAME);
		String text = extras.getString(Constants.NOTIFICATION_STRING_TAG, "");
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel that already exists with the same values does nothing, so this can
		// run on every call.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, Constants.GAME_NAME, NotificationManager.IMPORTANCE_DEFAULT));
		Notification.InboxStyle style = new Notification.InboxStyle();
		synchronized (messages) {
			messages.add(text);
			for (String message : messages) {
				style.addLine(message);
			}
		}
		Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID).setSmallIcon(icon).setContentTitle(title)
				.setContentText(text).setTicker(text).setStyle(style).setAutoCancel(true);
		// Same lookup order as receiverClass, but here a failure only leaves the notification
		// without a tap action.
		Class<?> activity = Constants.GAME_ACTIVITY_CLASS;
		if (activity == null) {
			try {
				activity = Class.forName(preferences.getString(Constants.GAME_ACTIVITY_CLASS_NAME_PREFS, null));
			} catch (Exception e) {
				activity = null;
			}
		}
		if (activity != null) {
			Intent open = new Intent(context, activity).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// id is also the request code, so a later notification with the same id updates this
			// intent's extras.
			builder.setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		if (Constants.GAME_NOTIFICATION_DISSMED_CLASS_NAME != null) {
			Intent dismissed = new Intent(context, Constants.GAME_NOTIFICATION_DISSMED_CLASS_NAME);
			builder.setDeleteIntent(PendingIntent.getBroadcast(context, id, dismissed, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		// notify with an id already on screen replaces that notification.
		manager.notify(id, builder.build());
	}
}
