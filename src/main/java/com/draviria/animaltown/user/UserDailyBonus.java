package com.draviria.animaltown.user;

import com.draviria.animaltown.util.Utility;

/**
 * The daily bonus state the server sends at start; lastAppPlayedTimeOnServer is the server time
 * (seconds) of the player's previous session.
 */
public class UserDailyBonus {
	private static final long DAY = 24 * 60 * 60;

	public static long lastAppPlayedTimeOnServer;

	public int dayCount;
	public long lastPlayedTime;

	/** Keeps the previous session's time for the features that count days since it. */
	public void populate() {
		lastAppPlayedTimeOnServer = lastPlayedTime;
	}

	/** The bonus is due once a server day: when the previous session was on an earlier day. */
	public boolean isDue() {
		return lastPlayedTime / DAY < Utility.getCurrentEpochTimeOnServer() / DAY;
	}
}
