/*
 * Cancels every scheduled game notification and clears stored messages when a notification is
 * dismissed, using the manager held in Utilities.
 */
package com.draviria.animaltown.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draviria.notifications.GameNotificationManager;
import com.draviria.util.Utilities;

public class NotificationDismissedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		GameNotificationManager gNM = Utilities.notificationManager;
		gNM.cancelAllNotifications();
		gNM.clearAllMessages();
	}
}
