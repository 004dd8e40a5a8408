/*
 * Game notification service that holds a game-database helper for its lifetime, registers
 * NotificationDismissedReceiver for dismissed notifications on each start, and schedules the next
 * reminder alarm through AnimalTownNotificationManager.
 */
package com.draviria.animaltown.notifications;

import android.content.Intent;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.animaltown.db.DbManager;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.notifications.GameNotificationManager;
import com.draviria.notifications.NotificationService;
import com.draviria.util.UserPreference;
import com.draviria.util.Utilities;

public class ATNotificationService extends NotificationService {

	@Override
	public void onCreate() {

		// The helper is acquired before the base class starts and released in onDestroy under the
		// same class key, so the two calls stay paired.
		DbManager.get(GenericDbHelper.DbType.GAME_DB).getHelper(this, ATNotificationService.class);
		super.onCreate();
	}

	@Override
	public void onDestroy() {

		DbManager.get(GenericDbHelper.DbType.GAME_DB).releaseHelper(ATNotificationService.class);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Utilities.setNotificationDissmedClass(NotificationDismissedReceiver.class.getName());
		
		return super.onStartCommand(intent, flags, startId, AndroidUserPreference.getInstance(false, getApplicationContext()));
	}

	@Override
	public void scheduleNextGameReminderAlarm(int prevNotificationId, int notificationIcon) {
		UserPreference preference = AndroidUserPreference.getInstance(false, getApplicationContext());
		// With no shared manager from the running game, a temporary one is built, used once, and
		// cleared in finally, so the static field does not keep it even if scheduling throws. An
		// existing shared manager is reused and left in place.
		if (KiwiGame.atNotificationManager == null) {
			try {
				if (KiwiGame.atNotificationManager == null)
					KiwiGame.atNotificationManager = new AnimalTownNotificationManager(new GameNotificationManager(this, preference), notificationIcon);
				KiwiGame.atNotificationManager.scheduleGameReminderAlarm(prevNotificationId, preference);
			} finally {
				KiwiGame.atNotificationManager = null;
			}
		} else {
			KiwiGame.atNotificationManager.scheduleGameReminderAlarm(prevNotificationId, preference);
		}
	}

}
