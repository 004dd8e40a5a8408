package com.draviria.util;

/**
 * One game has a server game id per platform: the base id plus PLATFORM_ID_STEP times the
 * platform (18 on Google Play, 100018 on Amazon, 200018 on iOS).
 */
public class MultiplePlatformGamesHelper {
	public static final int PLATFORM_ID_STEP = 100000;

	/**
	 * A game id names a game only when it is positive.
	 */
	public static boolean isValidGameId(int gameId) {
		return gameId > 0;
	}

	/**
	 * Whether gameId names another game than currentGameId, on whatever platform.
	 */
	public static boolean isValidGameId(int gameId, int currentGameId) {
		return isValidGameId(gameId) && gameId % PLATFORM_ID_STEP != currentGameId % PLATFORM_ID_STEP;
	}
}
