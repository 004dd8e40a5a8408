package com.draviria.Log;

/**
 * The game's logger: writes to android.util.Log, dropping debug and info lines unless the level is
 * LOG_LVL1 (set by the debug intent receiver).
 */
public class Log {
	private static LOG_LEVEL logLevel = LOG_LEVEL.LOG_LVL0;

	public static void setLogLevel(LOG_LEVEL level) {
		logLevel = level;
	}

	private static boolean verbose() {
		return logLevel == LOG_LEVEL.LOG_LVL1;
	}

	public static void d(String tag, String msg) {
		if (verbose()) android.util.Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		if (verbose()) android.util.Log.i(tag, String.valueOf(msg));
	}

	public static void w(String tag, String msg) {
		android.util.Log.w(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg, Throwable tr) {
		android.util.Log.e(tag, String.valueOf(msg), tr);
	}
}
