package com.draviria.animaltown.notifications;

import com.draviria.Log.Log;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.support.AssetHelper;

public class NotificationTask {

	/**
	 * Schedules the notification for the state being entered (assetState.getNextAssetState()), not
	 * for assetState itself. assetState must be non-null. An asset-specific entry takes priority
	 * over a category entry, and at most one of them fires.
	 */
	public static void notifyAction(NotificationEventType notificationEventType, AssetState assetState, long time, int uniqueKey) {
		Log.d("NOTIFICATION","Entering notifyAction with "+notificationEventType);
		switch (notificationEventType) {
			// The lookup is keyed by the asset id and the next state's activity id. If there is no
			// next state or it has no activity, nothing is scheduled.
			case ASSET_ACTIVITY: // if activity of an asset changes means some actions is started on asset
				Activity activity = assetState.getNextAssetState() != null ? assetState.getNextAssetState().getActivity() : null;
				if(activity != null) { // find if there is any pre defined notification
					AssetActivityNotification notificationEvent = AssetHelper.getAssetActivityNotification(assetState.getAsset().id, activity.id);
					if(notificationEvent != null) { // custom asset-activity notification exists which is highest priority for this event
						Log.d("Notification","setting notification with time: "+time+" for "+notificationEventType);
						notificationEvent.notify(time, uniqueKey);
					}
					else { // no custom asset-activity notification so check for category activity one
						CategoryActivityNotification categoryNotificationEvent = AssetHelper.getCategoryActivityNotification(assetState.getAsset().getAssetCategory().id, activity.id);
						if(categoryNotificationEvent != null) { // found category activity notification
							Log.d("Notification","setting notification with time: "+time+" for "+NotificationEventType.CATEGORY_ACTIVITY);
							categoryNotificationEvent.notify(assetState.getAsset().name, time, uniqueKey);
						}
					}
				}
				break;
			// The asset-specific entry is keyed by the next state's id, but the category fallback
			// is keyed by that state's name.
			case ASSET_STATE:
				AssetState nextState = assetState.getNextAssetState();
				if(nextState != null) {
					AssetStateNotification notificationEvent = AssetHelper.getAssetStateNotification(nextState.id);
					if (notificationEvent != null) {
						Log.d("Notification","setting notification with time: "+time+" for "+notificationEventType);
						notificationEvent.notify(time, uniqueKey);
					} else {
						CategoryStateNotification categoryNotificationEvent = AssetHelper.getCategoryStateNotification(assetState.getAsset().getAssetCategory().id, nextState.name);
						if (categoryNotificationEvent != null) {
							Log.d("Notification","setting notification with time: "+time+" for "+NotificationEventType.CATEGORY_STATE);
							categoryNotificationEvent.notify(assetState.getAsset().name, time, uniqueKey);
						}
					}
				}
				break;

		}
	}

	/**
	 * Unlike notifyAction, this looks at the passed state itself. To cancel what notifyAction
	 * scheduled, pass the state that was then the next state, with the same uniqueKey. A null
	 * state is ignored. Other event types do nothing.
	 */
	public static void cancel(NotificationEventType notificationEventType, AssetState assetState, int uniqueKey) {
		switch (notificationEventType) {
			case ASSET_ACTIVITY: // if activity of an asset changes means some actions is started on asset
				Activity activity = assetState != null ? assetState.getActivity() : null;
				if(activity != null) { // find if there is any pre defined notification
					AssetActivityNotification notificationEvent = AssetHelper.getAssetActivityNotification(assetState.getAsset().id, activity.id);
					if(notificationEvent != null) {
						notificationEvent.cancel(uniqueKey);
					}
					else { // no custom asset-activity notification so check for category activity one
						CategoryActivityNotification categoryNotificationEvent = AssetHelper.getCategoryActivityNotification(assetState.getAsset().getAssetCategory().id, activity.id);
						if(categoryNotificationEvent != null) {
							categoryNotificationEvent.cancel(uniqueKey);
						}
					}
				}
				break;
			case ASSET_STATE: // if state of an asset changes means some action has been expired and new one started
				if(assetState != null) {
					AssetStateNotification notificationEvent = AssetHelper.getAssetStateNotification(assetState.id);
					if(notificationEvent != null) {
						notificationEvent.cancel(uniqueKey);
					}
					else {
						CategoryStateNotification categoryNotificationEvent = AssetHelper.getCategoryStateNotification(assetState.getAsset().getAssetCategory().id, assetState.name);
						if(categoryNotificationEvent != null) {
							categoryNotificationEvent.cancel(uniqueKey);
						}
					}
				}
				break;
		}

	}

	/**
	 * Cancels by key alone, with no lookup of a matching notification definition.
	 */
	public static void cancel(int uniqueKey) {
		KiwiGame.atNotificationManager.cancelNotification(uniqueKey);
	}

}
