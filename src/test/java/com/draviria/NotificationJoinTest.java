/*
 * Tests the game's Android notifications under Robolectric. Before each test a fresh game is
 * started and rendered. The tests then look for the intents the game scheduled in the shadow
 * AlarmManager, feed those intents to the receivers and the notification service by hand, and
 * check the NotificationManager and the user preferences. Server calls are held back with the sync
 * manager's pause and released with resume, so a test can check state while a call still waits.
 */
package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.notifications.ATAlarmReceiver;
import com.draviria.animaltown.notifications.ATGCMReceiver;
import com.draviria.animaltown.notifications.ATNotificationService;
import com.draviria.animaltown.notifications.NotificationDismissedReceiver;
import com.draviria.animaltown.user.User;
import com.draviria.util.Config;
import com.draviria.util.Constants;
import com.rockyou.swnewworld.AndroidGame;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationJoinTest {

	/**
	 * The Robolectric application is the context used both for the system services and for the
	 * receivers called by hand.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private StubSurface surface;

	@Before
	public void start() throws IOException {
		surface = StartTest.startGame();
		StartTest.render(surface, 30);
	}

	/** The alarm of the notification of the type, as AlarmManager would send it; null when none. */
	private Intent alarm(String type) {
		// Every scheduled alarm is scanned and found is overwritten on each match, so the last
		// matching alarm in the list is returned.
		Intent found = null;
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
			// The saved intent is the one wrapped by the alarm's PendingIntent, that is, what the
			// receiver would get.
			Intent intent = shadowOf(alarm.operation).getSavedIntent();
			if (type.equals(intent.getStringExtra(Constants.NOTIFICATION_TYPE_TAG))) {
				found = intent;
			}
		}
		return found;
	}

	/**
	 * A pause (the player leaves and comes back) schedules the game reminder; come due a day later
	 * (in the notification window, the game away) it shows, and a dismissal clears it.
	 */
	@Test
	public void aPauseSchedulesTheReminderThatShowsWhenDueAndIsDismissed() {
		Gdx.app.postRunnable(() -> {
			KiwiGame.getInstance().pause();
			KiwiGame.getInstance().resume();
		});
		// One frame runs the pause and resume queued above before the alarms are read.
		StartTest.render(surface, 1);
		Intent reminder = alarm("game_reminder");
		assertNotNull(reminder);

		// A close time 86400 seconds ago puts the reminder a day past due, and window bounds 0 and
		// 24 place the current time inside the notification window.
		User.getUserPreferences().put(Constants.APP_CLOSE_TIME_TAG, "" + (System.currentTimeMillis() / 1000L - 86400));
		User.getUserPreferences().put(Constants.NOTIFICATION_WINDOW_START, "0");
		User.getUserPreferences().put(Constants.NOTIFICATION_WINDOW_CLOSE, "24");
		// With the window unfocused, the game counts as away, so the receiver goes on to show the
		// reminder.
		AndroidGame.isWindowFocused = false;
		new ATAlarmReceiver().onReceive(app, reminder);
		// The receiver may start other services first, so started services are taken in order
		// until the notification service's intent is reached.
		Intent show = shadowOf(app).getNextStartedService();
		while (!show.getComponent().getClassName().equals(ATNotificationService.class.getName())) {
			show = shadowOf(app).getNextStartedService();
		}
		// Robolectric creates the service and runs its start command with that intent, which posts
		// the notification.
		Robolectric.buildService(ATNotificationService.class, show).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(reminder.getStringExtra(Constants.NOTIFICATION_STRING_TAG), shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentText());

		// The deleteIntent is what Android sends when the notification is swiped away; handing its
		// saved intent to the dismissal receiver has to cancel it.
		new NotificationDismissedReceiver().onReceive(app, shadowOf(shadowOf(manager).getAllNotifications().get(0).deleteIntent).getSavedIntent());
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}

	/** Building a farm schedules the farm's own notification for when it is ready to harvest. */
	@Test
	public void anAssetsActivitySchedulesItsHarvestNotification() {
		Gdx.app.postRunnable(() -> {
			// A 3 by 3 block of land tiles at 210 to 212 gives the farm a known free place, with
			// its corner at (210, 210).
			for (int x = 210; x < 213; x++) {
				for (int y = 210; y < 213; y++) {
					UserAssetStaticRenderer.getInstance().createTile(x, y, TileActor.TileType.LAND);
				}
			}
			AssetHelper.getAsset("farm").place(TileActor.getTileActorAt(210, 210), PlaceableActor.class).tap(0, 0, 1);
		});
		StartTest.render(surface, 1);
		assertEquals("The farm is ready to harvest!", alarm("game_play").getStringExtra(Constants.NOTIFICATION_STRING_TAG));
	}

	/** A push id is kept as registered once the server has it, not while its call waits to go. */
	@Test
	public void aPushIdIsKeptAsRegisteredOnceTheServerHasIt() throws Exception {
		// While sync is paused, the registration's server call only queues, so the id must not be
		// stored yet; resume and waitForSync then let the call go through.
		KiwiGame.serverSyncManager.pause();
		new ATGCMReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "push-1"));
		assertNull(User.getUserPreferences().getString(Config.GCM_ID));
		KiwiGame.serverSyncManager.resume(true);
		StartTest.waitForSync(surface);
		assertEquals("push-1", User.getUserPreferences().getString(Config.GCM_ID));
	}
}
