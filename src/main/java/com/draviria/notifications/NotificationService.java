/*
 * Handles one start of the notification service from an alarm. From the intent's extras it builds
 * a GameNotificationManager over the given preferences, shows the notification with the extras'
 * icon, and records the display time in seconds for its type. It then logs a display event to the
 * events server, whose address comes from the preferences or Config's default. Subclasses supply
 * scheduleNextGameReminderAlarm, which runs only after a game reminder and receives that
 * reminder's id and icon.
 */
package com.draviria.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.draviria.events.EventManager;
import com.draviria.util.Config;
import com.draviria.util.Constants;
import com.draviria.util.UserPreference;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a notification that the AlarmReceiver let through, counts it for the rules, logs it, and
 * after a game reminder has the game schedule the next one.
 */
public abstract class NotificationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind; the service is only started.
		return null;
	}

	public int onStartCommand(Intent intent, int flags, int startId, UserPreference preferences) {
		Bundle extras = intent != null ? intent.getExtras() : null;
		if (extras != null) {
			GameNotificationManager manager = new GameNotificationManager(this, preferences);
			// Bundle.getInt gives 0 when the id or icon extra is missing.
			int id = extras.getInt(Constants.NOTIFICATION_ID_TAG);
			int icon = extras.getInt(Constants.NOTIFICATION_ICON_TAG);
			NotificationType type = NotificationType.fromName(extras.getString(Constants.NOTIFICATION_TYPE_TAG));
			manager.showNotification(extras, icon);
			manager.recordShown(type, System.currentTimeMillis() / 1000L);
			Map<String, String> params = new HashMap<String, String>();
			params.put(Constants.NOTIFICATION_TYPE_TAG, extras.getString(Constants.NOTIFICATION_TYPE_TAG));
			params.put(Constants.NOTIFICATION_SUBTYPE_TAG, extras.getString(Constants.NOTIFICATION_SUBTYPE_TAG));
			params.put(Constants.NOTIFICATION_ID_TAG, String.valueOf(id));
			params.put("stage", Constants.NOTIFICATION_DISPLAY_STAGE);
			EventManager.logEvent(preferences.getString(Constants.EVENTS_SERVER_URL_TAG, Config.EVENTS_SERVER_URL), preferences, "notification", params);
			if (type == NotificationType.GAME_REMINDER) {
				scheduleNextGameReminderAlarm(id, icon);
			}
		}
		// stopSelf(startId) stops the service only if no newer start has arrived since, so a
		// notification queued behind this one still runs.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	public abstract void scheduleNextGameReminderAlarm(int prevNotificationId, int notificationIcon);
}
