/*
 * Four crystal ball modes, each pairing a free or paid first play with a fixed or
 * probability-based first reward.
 */
package com.draviria.animaltown.minigame.CrystalBall;

public enum CrystalBallGameMode {
	FIRST_PLAY_FREE_FIXED_REWARD,
	FIRST_PLAY_PAID_FIXED_REWARD,
	FIRST_PLAY_FREE_PROBABILITY_REWARD,
	FIRST_PLAY_PAID_PROBABILITY_REWARD;
	
	public static CrystalBallGameMode fromInteger(int x) {
		switch(x) {
		case 0:
			return FIRST_PLAY_FREE_FIXED_REWARD;
		case 1:
			return FIRST_PLAY_PAID_FIXED_REWARD;
		case 2:
			return FIRST_PLAY_FREE_PROBABILITY_REWARD;
		case 3:
			return FIRST_PLAY_PAID_PROBABILITY_REWARD;
		}
		// Any value outside 0 to 3 yields null.
		return null;
	}
}
