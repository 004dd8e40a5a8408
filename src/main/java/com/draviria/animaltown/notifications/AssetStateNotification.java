/*
 * Maps one ORMLite row of asset_state_notifications to an asset state and its text. notify
 * schedules the text under a caller-given key when the delay in seconds reaches the user's
 * minimum, and cancel removes it by that key.
 */
package com.draviria.animaltown.notifications;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.user.User;

/**
 * The notification for an asset reaching one state. It takes priority over the asset category's
 * CategoryStateNotification, so its text names the asset itself.
 */
@DatabaseTable(tableName = "asset_state_notifications")
public class AssetStateNotification extends BaseDaoEnabled<AssetStateNotification, Integer> {
	public AssetStateNotification() {

	}

	@DatabaseField(columnName = "asset_state_notification_id", id = true)	public int id;
	@DatabaseField(columnName = "asset_state_id", foreign = true, foreignAutoRefresh = true)	public AssetState assetState;
	@DatabaseField(columnName = "notification_string")	public String notificationString;

	public void notify(long time_to_notify, int uniqueKey) {
		// Milliseconds are truncated to whole seconds before the check, so 59999 becomes 59.
		int time_to_notify_in_secs = (int)(time_to_notify / 1000);
		if (time_to_notify_in_secs >= User.getMinTimeDurationForNotificaton()) {
			try {
				// The payload is the state's asset id, an underscore, then the state name, for
				// example "7_ready".
				String payLoad = assetState.getAsset().id + "_" + assetState.name;
				KiwiGame.atNotificationManager.scheduleGamePlayNotification(notificationString, NotificationEventType.ASSET_STATE, payLoad, time_to_notify_in_secs, uniqueKey);
			} catch (NullPointerException npe) {
				npe.printStackTrace();
			}
		}
	}

	public void cancel(int uniqueKey) {
		// Cancelling is skipped when no notification manager exists.
		if (KiwiGame.atNotificationManager != null) {
			KiwiGame.atNotificationManager.cancelNotification(uniqueKey);
		}
	}
}
