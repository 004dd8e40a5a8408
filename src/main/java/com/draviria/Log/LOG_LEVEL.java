package com.draviria.Log;

/**
 * How much the game's own code logs: LOG_LVL0 only errors and warnings, LOG_LVL1 everything.
 */
public enum LOG_LEVEL {
	LOG_LVL0,
	LOG_LVL1
}
