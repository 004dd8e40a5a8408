/*
 * Keeps a bounded, timestamped list of database events in one process-wide instance. Each entry is
 * prefixed with System.currentTimeMillis. Both add methods and getEvents take the instance lock,
 * and log sends the joined text to the crash logger.
 */
package com.draviria.animaltown.db;

import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.crashreport.AndroidCustomLogger;

import java.util.LinkedList;

/**
 * Keeps the last database events of this process, so a crash report can tell how the databases
 * were opened, upgraded and closed.
 */
public class DbEventLogger {

	public enum DbEvent {
		CREATE, OPEN, UPGRADE, CLOSE, DB_CORRUPT, VERSION_UPDATED
	}

	static final int MAX_EVENTS = 50;
	private static DbEventLogger instance = new DbEventLogger();
	private final LinkedList<String> events = new LinkedList<String>();

	public static DbEventLogger get() {
		return instance;
	}

	public synchronized void add(GenericDbHelper.DbType type, DbEvent event) {
		record(type + " " + event);
	}

	public synchronized void add(GenericDbHelper.DbType type, Exception e) {
		record(type + " EXCEPTION " + e);
	}

	private void record(String event) {
		events.add(System.currentTimeMillis() + " " + event);
		// Each call adds one entry, so dropping the oldest one keeps the list at MAX_EVENTS: the
		// 51st add evicts the first.
		if (events.size() > MAX_EVENTS) {
			events.removeFirst();
		}
	}

	public synchronized String getEvents() {
		StringBuilder builder = new StringBuilder();
		for (String event : events) {
			builder.append(event).append('\n');
		}
		return builder.toString();
	}

	/**
	 * Not synchronized itself; the lock is taken inside getEvents.
	 */
	public void log() {
		AndroidCustomLogger.getInstance().log("Database events :- " + getEvents());
	}
}
