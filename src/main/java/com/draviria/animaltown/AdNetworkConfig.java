package com.draviria.animaltown;

/**
 * Names of the analytics events and the level at which the ad tracker registers the player.
 */
public class AdNetworkConfig {
	public static final String ANALYTICS_GAME_PLAY_CATEGORY = "game_play";
	public static final String ANALYTICS_MONETIZATION_CATEGORY = "monetization";
	public static final String ANALYTICS_LEVEL_EVENT = "level_up";
	public static final String ANALYTICS_PAYER_FLAG_EVENT = "payer";
	public static final int FIKSU_REGISTRATION_LEVEL = 5;
}
