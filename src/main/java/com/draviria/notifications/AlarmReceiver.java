package com.draviria.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.draviria.Log.Log;
import com.draviria.events.EventManager;
import com.draviria.util.Config;
import com.draviria.util.Constants;
import com.draviria.util.UserPreference;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives the game's notification alarms. A notification that the rules let through is shown by
 * the game's NotificationService; one blocked only by the min time after closing or by the dark
 * hours is tried again later; any other is dropped. Nothing shows while the game is in front. A
 * session-length alarm ends the session: its length is logged.
 */
public abstract class AlarmReceiver extends BroadcastReceiver {
	private static final String TAG = "AlarmReceiver";

	protected void processIntent(Context context, Intent intent, Class<?> serviceClass, UserPreference preferences, boolean isWindowFocused) {
		Bundle extras = intent.getExtras();
		if (extras == null || isWindowFocused) {
			return;
		}
		NotificationType type = NotificationType.fromName(extras.getString(Constants.NOTIFICATION_TYPE_TAG));
		if (type == NotificationType.SESSION_LENGTH) {
			Map<String, String> params = new HashMap<String, String>();
			for (String key : extras.keySet()) {
				params.put(key, String.valueOf(extras.get(key)));
			}
			EventManager.logEvent(preferences.getString(Constants.EVENTS_SERVER_URL_TAG, Config.EVENTS_SERVER_URL), preferences, "session_length", params);
			return;
		}
		GameNotificationManager manager = new GameNotificationManager(context, preferences);
		long now = System.currentTimeMillis() / 1000L;
		String reasons = manager.getBlockingReasons(extras, now);
		if (reasons.length() == 0) {
			context.startService(new Intent(context, serviceClass).putExtras(extras));
			return;
		}
		String retryable = Constants.NOTIFICATION_MIN_TIME + Constants.NOTIFICATION_REASON_DELIMIETER + Constants.NOTIFICATION_DARK_HOURS;
		if (retryable.contains(reasons)) {
			long delay = Math.max(Constants.NOTIFICATIONS_RESCHEDULE_DEFAULT_TIME, manager.getSecondsToWindow(now));
			manager.scheduleIntent(intent, delay);
			Log.d(TAG, "Notification delayed by " + delay + " s: " + reasons);
		} else {
			Log.d(TAG, "Notification dropped: " + reasons);
		}
	}
}
