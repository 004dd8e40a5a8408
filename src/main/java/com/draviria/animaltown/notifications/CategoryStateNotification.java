/*
 * Maps one ORMLite row of category_state_notifications to a category, a state name and a template
 * text. notify fills the template with the asset's name and schedules it under a caller-given key
 * when the delay in seconds reaches the user's minimum; cancel removes it by that key.
 */
package com.draviria.animaltown.notifications;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.user.User;

/**
 * The notification for any asset of a category reaching the state of a name. A bracketed part of
 * the text ("Your [asset] is ready") is replaced by the asset's name.
 */
@DatabaseTable(tableName = "category_state_notifications")
public class CategoryStateNotification extends BaseDaoEnabled<CategoryStateNotification, Integer> {
	public CategoryStateNotification() {

	}

	@DatabaseField(columnName = "category_state_notification_id", id = true)	public int id;
	@DatabaseField(columnName = "asset_category_id", foreign = true, foreignAutoRefresh = true)	public AssetCategory assetCategory;
	@DatabaseField(columnName = "state_name")	public String stateName;
	@DatabaseField(columnName = "notification_string")	public String notificationString;

	private String createNotificationString(String replacementString) {
		String out = notificationString;
		// With a null template or a null name, the template is returned unchanged.
		if (notificationString != null && replacementString != null) {
			// The pattern is greedy, so everything from the first "[" to the last "]" is replaced
			// once. With "Barn", "Your [asset] is ready" becomes "Your Barn is ready", and "[a]
			// and [b]" becomes just "Barn".
			out = notificationString.replaceAll("\\[.*\\]", replacementString);
		}
		return out;
	}

	public void notify(String asset_name, long time_to_notify, int uniqueKey) {
		// Whole seconds by truncation, so 1500 milliseconds count as 1.
		int time_to_notify_in_secs = (int)(time_to_notify / 1000);
		if (time_to_notify_in_secs >= User.getMinTimeDurationForNotificaton()) {
			try {
				// The payload names the category and the state, not the asset.
				String payLoad = assetCategory.name + "_" + stateName;
				KiwiGame.atNotificationManager.scheduleGamePlayNotification(createNotificationString(asset_name), NotificationEventType.CATEGORY_STATE, payLoad, time_to_notify_in_secs, uniqueKey);
			} catch (NullPointerException npe) {
				npe.printStackTrace();
			}
		}
	}

	public void cancel(int uniqueKey) {
		if (KiwiGame.atNotificationManager != null) {
			KiwiGame.atNotificationManager.cancelNotification(uniqueKey);
		}
	}
}
