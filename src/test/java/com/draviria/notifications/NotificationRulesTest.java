/*
 * Checks GameNotificationManager's blocking rules and how an alarm receiver handles a due
 * game-play alarm, under Robolectric. Preferences are a proxy backed by the stored map, the
 * notification window spans 0 to 24, and the game is recorded as closed 7200 seconds before now.
 * Times are in seconds, and the same now feeds both recordShown and the rule checks.
 */
package com.draviria.notifications;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.draviria.util.Constants;
import com.draviria.util.UserPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest {
	final Map<String, Object> stored = new HashMap<String, Object>();
	UserPreference preferences;
	Application app;
	GameNotificationManager manager;
	long now = System.currentTimeMillis() / 1000L;

	public static class Receiver extends AlarmReceiver {
		public void onReceive(Context context, Intent intent) {
		}
	}

	public static class Shower extends NotificationService {
		public void scheduleNextGameReminderAlarm(int prevNotificationId, int notificationIcon) {
		}

		public android.os.IBinder onBind(Intent intent) {
			return null;
		}
	}

	@Before
	public void setUp() {
		// put stores; any other method returns the stored value for its first argument, else its
		// second argument as the default, else null, so each such call must pass a key first.
		preferences = (UserPreference) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { UserPreference.class }, (proxy, method, args) -> {
			if (method.getName().equals("put")) {
				stored.put((String) args[0], args[1]);
				return null;
			}
			Object value = stored.get(args[0]);
			return value != null ? value : args.length > 1 ? args[1] : null;
		});
		app = RuntimeEnvironment.getApplication();
		// A static field, so it stays pointed at Receiver for later tests in the same run.
		Constants.GAME_ALARM_RECEIVER_CLASS = Receiver.class;
		manager = new GameNotificationManager(app, preferences);
		preferences.put(Constants.NOTIFICATION_WINDOW_START, "0");
		preferences.put(Constants.NOTIFICATION_WINDOW_CLOSE, "24");
		manager.setGameClosingTime(now - 7200);
	}

	private Bundle gamePlay(int minTime, int throttleTime, int volume, int maxCount) {
		Bundle extras = new Bundle();
		extras.putString(Constants.NOTIFICATION_TYPE_TAG, NotificationType.GAME_PLAY.getName());
		extras.putInt(Constants.NOTIFICATION_MIN_TIME_TAG, minTime);
		extras.putInt(Constants.NOTIFICATION_THROTTLE_TIME_TAG, throttleTime);
		extras.putInt(Constants.NOTIFICATION_VOLUME_TAG, volume);
		extras.putInt(Constants.MAX_NOTIFICATION_DAILY, maxCount);
		return extras;
	}

	@Test
	public void rulesBlockByCloseTimeThrottleAndDailyVolumes() {
		assertEquals("", manager.getBlockingReasons(gamePlay(600, 3600, 2, 3), now));
		// Trace: the game closed 7200 seconds ago, which passes a minimum of 600 and fails one of
		// 9000.
		assertEquals(Constants.NOTIFICATION_MIN_TIME, manager.getBlockingReasons(gamePlay(9000, 0, 0, 0), now));

		manager.recordShown(NotificationType.GAME_PLAY, now);
		assertEquals(Constants.NOTIFICATION_THROTTLE_VELOCITY, manager.getBlockingReasons(gamePlay(0, 3600, 2, 3), now + 60));
		manager.recordShown(NotificationType.GAME_REMINDER, now);
		// 61 seconds after the last GAME_PLAY clears a 60-second throttle, and one GAME_PLAY
		// against a volume of 2, with two shown in all against a daily maximum of 3, stays below
		// both limits.
		assertEquals("", manager.getBlockingReasons(gamePlay(0, 60, 2, 3), now + 61));
		manager.recordShown(NotificationType.GAME_PLAY, now + 61);
		// Now two GAME_PLAY and three in all have been shown, so both limits block and their
		// reasons are joined by a slash.
		assertEquals(Constants.NOTIFICATION_VOLUME_REACHED + "/" + Constants.NOTIFICATION_GLOBAL_VOLUME_REACHED,
				manager.getBlockingReasons(gamePlay(0, 0, 2, 3), now + 120));
		assertEquals("a day later the counts start again", "", manager.getBlockingReasons(gamePlay(0, 0, 2, 3), now + 86400 + 120));
	}

	@Test
	public void dueAlarmIsShownOrDelayedOrDropped() {
		Intent due = new Intent(app, Receiver.class).putExtras(gamePlay(0, 0, 1, 0)).putExtra(Constants.NOTIFICATION_ID_TAG, 7);
		new Receiver().processIntent(app, due, Shower.class, preferences, false);
		// getNextStartedService takes the next started service off Robolectric's record, so each
		// later null means no service was started since.
		assertEquals(Shower.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		manager.recordShown(NotificationType.GAME_PLAY, now);
		new Receiver().processIntent(app, due, Shower.class, preferences, false);
		assertNull("over its volume: dropped", shadowOf(app).getNextStartedService());

		preferences.put(Constants.NOTIFICATION_WINDOW_START, "24");
		Intent dark = new Intent(app, Receiver.class).putExtras(gamePlay(0, 0, 0, 0)).putExtra(Constants.NOTIFICATION_ID_TAG, 8);
		new Receiver().processIntent(app, dark, Shower.class, preferences, false);
		assertNull(shadowOf(app).getNextStartedService());
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertNotNull("in the dark hours: tried again later", shadowOf(alarms).getNextScheduledAlarm());

		new Receiver().processIntent(app, due, Shower.class, preferences, true);
		assertNull("never while the game is in front", shadowOf(app).getNextStartedService());
	}
}
