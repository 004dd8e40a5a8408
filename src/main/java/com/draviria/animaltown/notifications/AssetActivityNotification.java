/*
 * Maps one ORMLite row of asset_activity_notifications to an asset, an activity and a notification
 * text. notify schedules the text as a local gameplay notification under a caller-given key once
 * the delay reaches the user's minimum, and cancel removes it by the same key.
 */
package com.draviria.animaltown.notifications;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.user.User;

/**
 * The notification of one activity on one asset. It takes priority over the asset category's
 * CategoryActivityNotification, so its text names the asset itself.
 */
@DatabaseTable(tableName = "asset_activity_notifications")
public class AssetActivityNotification extends BaseDaoEnabled<AssetActivityNotification, Integer> {
	public AssetActivityNotification() {

	}

	@DatabaseField(columnName = "asset_activity_notification_id", id = true)	public int id;
	@DatabaseField(columnName = "asset_id", foreign = true, foreignAutoRefresh = true)	public Asset asset;
	@DatabaseField(columnName = "activity_id", foreign = true, foreignAutoRefresh = true)	public Activity activity;
	@DatabaseField(columnName = "notification_string")	public String notificationString;

	public void notify(long time_to_notify, int uniqueKey) {
		// The delay arrives in milliseconds and is truncated to seconds, so 90500 becomes 90.
		// Delays below the minimum are dropped without notice.
		int time_to_notify_in_secs = (int)(time_to_notify / 1000);
		if (time_to_notify_in_secs >= User.getMinTimeDurationForNotificaton()) {
			try {
				// The payload joins the asset id and the action, so asset 12 with action "harvest"
				// gives "12_harvest".
				String payLoad = asset.id + "_" + activity.action;
				KiwiGame.atNotificationManager.scheduleGamePlayNotification(notificationString, NotificationEventType.ASSET_ACTIVITY, payLoad, time_to_notify_in_secs, uniqueKey);
			} catch (NullPointerException npe) {
				npe.printStackTrace();
			}
		}
	}

	public void cancel(int uniqueKey) {
		// With no notification manager there is nothing to cancel.
		if (KiwiGame.atNotificationManager != null) {
			KiwiGame.atNotificationManager.cancelNotification(uniqueKey);
		}
	}
}
