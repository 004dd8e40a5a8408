/*
 * ORMLite-mapped row that links an asset category and an activity to a notification text template.
 * notify fills the template with an asset name and schedules it through the shared
 * KiwiGame.atNotificationManager as a category-activity gameplay notification; cancel removes it
 * by the same unique key. The foreign category and activity may hold only their IDs until loaded,
 * so the getters refresh them from the database on first use.
 */
package com.draviria.animaltown.notifications;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;

import java.sql.SQLException;

@DatabaseTable(tableName = "category_activity_notifications")
public class CategoryActivityNotification extends BaseDaoEnabled<CategoryActivityNotification, Integer> {
	/**
	 * No-argument constructor used by ORMLite to build rows from query results.
	 */
	public CategoryActivityNotification() {
		
	}
	
	public CategoryActivityNotification(int id, AssetCategory assetCategory, Activity activity) {
		this.id = id;
		this.assetCategory = assetCategory;
		this.activity = activity;
	}
	
	@DatabaseField(columnName = "category_activity_notification_id", id = true)	public int id;
	@DatabaseField(columnName = "asset_category_id", foreign = true)	public AssetCategory assetCategory;
	@DatabaseField(columnName = "activity_id", foreign = true)	public Activity activity;
	@DatabaseField(columnName = "notification_string")	public String notificationString;
	
	public AssetCategory getTarget() {
		return assetCategory;
	}
	
	public Activity getAction() {
		return activity;
	}
	
	/**
	 * Greedily replaces the span from the first '[' to the last ']': "Your [asset] is ready" with
	 * "Cow" gives "Your Cow is ready". If either string is null, the template is returned
	 * unchanged.
	 */
	private String createNotificationString(String replacementString) {
		String out = notificationString;
		if (notificationString != null && replacementString != null) {
			out = notificationString.replaceAll("\\[.*\\]", replacementString);
		}
		return out;
	}
	
	/**
	 * time_to_notify is in milliseconds and is truncated to whole seconds; below the user's
	 * minimum duration, nothing is scheduled. A null manager or null field surfaces as a
	 * NullPointerException, which is printed and dropped.
	 */
	public void notify(String asset_name, long time_to_notify, int uniqueKey) {
		int time_to_notify_in_secs = (int)(time_to_notify / 1000);
		if (time_to_notify_in_secs >= User.getMinTimeDurationForNotificaton()) {
			try {
				// The payload is the category name and the activity action joined by an
				// underscore.
				String payLoad = getAssetCategory().name + "_"  + getActivity().action;
				KiwiGame.atNotificationManager.scheduleGamePlayNotification(createNotificationString(asset_name), NotificationEventType.CATEGORY_ACTIVITY, payLoad, time_to_notify_in_secs, uniqueKey);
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

	/**
	 * A null name is taken to mean only the ID is loaded. If the refresh fails, the DAO is set
	 * from AssetHelper and the refresh is retried once; errors are printed, not thrown.
	 */
	public AssetCategory getAssetCategory(){
		if(assetCategory.name == null){
			try {
				assetCategory.refresh();
			} catch (SQLException e) {
				e.printStackTrace();
				assetCategory.setDao(AssetHelper.getAssetCategoriesDao());
				try {
					assetCategory.refresh();
				} catch (SQLException e2) {
					e2.printStackTrace();
				}
			}
		}
		return assetCategory;
	}
	public Activity getActivity(){
		// Same lazy load as getAssetCategory, with a null description as the sign that the object
		// is not loaded.
		if(activity.description == null){
			try {
				activity.refresh();
			} catch (SQLException e) {
				e.printStackTrace();
				activity.setDao(AssetHelper.getActivityDao());
				try {
					activity.refresh();
				} catch (SQLException e2) {
					e2.printStackTrace();
				}
			}
		}
		return activity;
	}
}
