/*
 * Holds one content bundle row and checks it against the server's clock through Utility, never the
 * device clock. isLive tests a half-open window, from startTime included to expiryTime excluded.
 * The static helpers look bundles up through AssetHelper, and a bundle id with no row is neither
 * live nor expired.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.Utility;

import java.util.List;

/**
 * Themed content (assets, quests) that is live from startTime until expiryTime, epoch seconds on
 * the server clock.
 */
@DatabaseTable(tableName = "content_bundles")
public class ContentBundle extends BaseDaoEnabled<ContentBundle, String> {

	@DatabaseField(columnName = "content_bundle_id", id = true)
	public String id;

	@DatabaseField
	public String description;

	@DatabaseField(columnName = "start_time")
	public long startTime;

	@DatabaseField(columnName = "expiry_time")
	public long expiryTime;

	public ContentBundle() {
	}

	public boolean isLive() {
		long now = Utility.getCurrentEpochTimeOnServer();
		// With startTime 100 and expiryTime 200, now 100 is live and now 200 is not. At 200
		// isExpiredBundle turns true, so a bundle is never live and expired at once.
		return startTime <= now && now < expiryTime;
	}

	public static boolean isLiveBundle(String bundleId) {
		ContentBundle bundle = AssetHelper.getContentBundle(bundleId);
		return bundle != null && bundle.isLive();
	}

	public static boolean isExpiredBundle(String bundleId) {
		ContentBundle bundle = AssetHelper.getContentBundle(bundleId);
		return bundle != null && bundle.expiryTime <= Utility.getCurrentEpochTimeOnServer();
	}

	/**
	 * Returns the first live bundle in AssetHelper's list order, or null when none is live.
	 */
	public static ContentBundle getFirstLiveBundle() {
		List<ContentBundle> bundles = AssetHelper.getContentBundles();
		for (ContentBundle bundle : bundles) {
			if (bundle.isLive()) {
				return bundle;
			}
		}
		return null;
	}

	/**
	 * Time left, e.g. "2d 5h" or "3h 20m".
	 */
	public String getExpiryText() {
		// Clamped at 0, so an expired bundle shows "0h 0m" and not negative numbers.
		long left = Math.max(0, expiryTime - Utility.getCurrentEpochTimeOnServer());
		// 190800 seconds left gives 2 days and 18000/3600 = 5 hours, "2d 5h". 4000 seconds gives 1
		// hour and 400/60 = 6 minutes, "1h 6m". Minutes show only below a day.
		long days = left / 86400, hours = (left % 86400) / 3600, minutes = (left % 3600) / 60;
		return days > 0 ? days + "d " + hours + "h" : hours + "h " + minutes + "m";
	}
}
