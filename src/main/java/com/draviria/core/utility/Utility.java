package com.draviria.core.utility;

/**
 * Holds the game that core code reaches through {@link IMainGame}; the game hands itself in with
 * {@link #setMainGame(IMainGame)} at its start.
 */
public class Utility {

	private static IMainGame mainGame;

	/**
	 * Two-digit texts of 0 to 59, indexed by value, for clock-style times.
	 */
	public static final String[] timeValues = new String[60];

	static {
		for (int i = 0; i < timeValues.length; i++) {
			timeValues[i] = i < 10 ? "0" + i : String.valueOf(i);
		}
	}

	public static IMainGame getMainGame() {
		return mainGame;
	}

	public static void setMainGame(IMainGame game) {
		mainGame = game;
	}

	/**
	 * Seconds since the epoch on this device's clock.
	 */
	public static long getCurrentEpochTime() {
		return System.currentTimeMillis() / 1000L;
	}
}
