package com.draviria.animaltown.db.quests;

import com.draviria.animaltown.util.Utility;

/**
 * Where a quest stands. Stored by the server as the lower-cased name.
 */
public enum QuestStatus {
	INITIALIZED, PRE_ACTUAL_START, PRE_ACTIVATED, ACTIVATED, FORCE_ACTIVATED, HIBERNATE, USER_EXPIRED, READY_FOR_ACTUAL_EXPIRY,
	ACTUAL_EXPIRED, COMPLETED;

	public String getName() {
		return Utility.toLowerCase(name());
	}

	/**
	 * The status of a stored name in any case; INITIALIZED for none.
	 */
	public static QuestStatus getValue(String name) {
		return name == null || name.equals("") ? INITIALIZED : valueOf(Utility.toUpperCase(name));
	}
}
