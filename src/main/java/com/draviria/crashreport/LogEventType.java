package com.draviria.crashreport;

/**
 * Kinds of handled errors reported through AndroidCustomLogger.handleException.
 */
public enum LogEventType {
	INCONSISTENT_DATA_ERROR,
	JACKPOT,
	ASSET_LOADING_ERROR,
	ACTIVITY_TASK_NULL,
	IN_APP_PURCHASE,
	DATABASE_STATE_ERROR,
	DATABASE_COPY_ERROR,
	PLAN_PURCHASE_ERROR,
	SCRATCH_OFF
}
