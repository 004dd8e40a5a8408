/*
 * Holds the raffle feature's identifiers and asset location; the URL tail is built from the
 * subfolder once, when the class initializes, so later changes to assetSubfolder do not affect it.
 */
package com.draviria.animaltown.feature.raffle;

public class RaffleConfig {
    public static final String MINI_GAME_ID = "raffle";
    public static String assetSubfolder = "ui/raffle/";
    public static String assetUrlTail = assetSubfolder + "raffle.zip";
    public static final String RAFFLE_COLLECTABLE_ID = "raffleticketcollectable";
    public static final String RAFFLE_PLAN_ID = "raffle_ticket";
    public static final String RAFFLE_FEATURE_TYPE = "raffle_mini_game";
}
