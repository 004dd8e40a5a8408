package com.draviria.animaltown;

import com.draviria.Log.Log;

/**
 * The game's loggers, one per area of the code. Debug lines are written only while
 * Config.DEBUG is on; info and error lines always.
 */
public enum EventLogger {
	BGS_DIFF_SERVICE,
	CDN_DB_DOWNLOAD,
	DATABASE,
	DATA_FETCHER,
	DIFF_REQUESTS,
	DOWNLOADS,
	EXCEPTION_HANDLER_BREADCRUMB,
	GAME_END,
	GENERAL,
	HEAP_MEMORY,
	INIT_DATABASE,
	INIT_USER_DATA,
	IN_APP_BILLING,
	LOADING,
	PLAYER_SEGMENTATION,
	PREFERENCES,
	PURCHASE_VERIFICATION,
	RAID,
	TAPJOY_EVENT;

	private String getTag() {
		return Config.GAME_NAME + "|" + name();
	}

	public void debug(String message) {
		if (Config.DEBUG) {
			Log.d(getTag(), message);
		}
	}

	public void debug(String subTag, String message) {
		if (Config.DEBUG) {
			Log.d(getTag() + "|" + subTag, message);
		}
	}

	/** The message followed by the value, e.g. a size. */
	public void debug(String message, int value) {
		debug(message + value);
	}

	public void info(String message) {
		Log.i(getTag(), message);
	}

	public void error(String message, Throwable throwable) {
		Log.e(getTag(), message, throwable);
	}
}
