/*
 * Reads the device's attribution id from the Facebook app's content provider, returning null when
 * the provider is absent, has no row or refuses access, and closes any cursor it opened.
 */
package com.draviria.social.facebook;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Facebook helpers.
 */
public class FacebookUtility {
	public static final Uri ATTRIBUTION_ID_CONTENT_URI = Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
	public static final String ATTRIBUTION_ID_COLUMN_NAME = "aid";

	/**
	 * The attribution id the Facebook app gives this device; null without the Facebook app.
	 */
	public static String getAttributionId(ContentResolver contentResolver) {
		Cursor cursor = null;
		try {
			cursor = contentResolver.query(ATTRIBUTION_ID_CONTENT_URI, new String[] { ATTRIBUTION_ID_COLUMN_NAME }, null, null, null);
			// A null cursor means nothing answered the URI, and an empty one means there is no
			// row.
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			return cursor.getString(cursor.getColumnIndex(ATTRIBUTION_ID_COLUMN_NAME));
		} catch (SecurityException e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
