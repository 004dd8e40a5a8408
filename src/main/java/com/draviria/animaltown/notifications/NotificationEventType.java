/*
 * Event kinds for gameplay notifications; getName gives the lowercased constant name that is sent
 * as the event type.
 */
package com.draviria.animaltown.notifications;

import com.draviria.animaltown.util.Utility;

public enum NotificationEventType {
	CATEGORY_ACTIVITY, CATEGORY_STATE, HELPER_ACTIVITY, ASSET_ACTIVITY, ASSET_STATE, SALE_BALLOON_SALE_EXPIRATION, TRAILSWEEPER_LE_MAP_EXPIRATION;

	public String getName() {
		return Utility.toLowerCase(this.name());
	}
}
