package com.draviria.animaltown.user;

/**
 * The daily bonus state the server sends at start; lastAppPlayedTimeOnServer is the server time
 * (seconds) of the player's previous session.
 */
public class UserDailyBonus {
	public static long lastAppPlayedTimeOnServer;

	public int dayCount;
	public long lastPlayedTime;

	/** Keeps the previous session's time for the features that count days since it. */
	public void populate() {
		lastAppPlayedTimeOnServer = lastPlayedTime;
	}
}
