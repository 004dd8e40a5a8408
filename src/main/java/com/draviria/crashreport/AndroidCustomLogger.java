package com.draviria.crashreport;

import com.draviria.Log.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Crash logger: keeps the last MAX_LOGS breadcrumb lines and hands handled and uncaught exceptions
 * to the game's ICustomExceptionHandler.
 */
public class AndroidCustomLogger implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "AndroidCustomLogger";
	public static final int MAX_LOGS = 100;
	private static AndroidCustomLogger instance = null;

	private final LinkedList<String> logs = new LinkedList<String>();
	private ICustomExceptionHandler exceptionHandler = null;
	private Thread.UncaughtExceptionHandler defaultHandler = null;

	public static synchronized AndroidCustomLogger getInstance() {
		if (instance == null) {
			instance = new AndroidCustomLogger();
		}
		return instance;
	}

	/**
	 * Makes handler the receiver of handled exceptions and, ahead of the platform's handler, of
	 * uncaught ones.
	 */
	public void setExceptionHandler(ICustomExceptionHandler handler) {
		exceptionHandler = handler;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			defaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	public void log(String msg) {
		synchronized (logs) {
			logs.add(msg);
			if (logs.size() > MAX_LOGS) {
				logs.removeFirst();
			}
		}
	}

	public List<String> getLogs() {
		synchronized (logs) {
			return new ArrayList<String>(logs);
		}
	}

	public void handleException(Throwable ex) {
		Log.e(TAG, "Handled exception", ex);
		log("Handled exception: " + ex);
		if (exceptionHandler != null) {
			exceptionHandler.handleException(ex);
		}
	}

	/**
	 * detail is what the caller knows of the error: a LogEventType or a number such as a duration.
	 */
	public void handleException(Throwable ex, Object detail) {
		log("Error detail: " + detail);
		handleException(ex);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		log("Uncaught exception on " + thread.getName() + ": " + ex);
		try {
			if (exceptionHandler != null) {
				exceptionHandler.uncaughtException(thread, ex);
			}
		} finally {
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, ex);
			}
		}
	}
}
