/*
 * Holds the identifiers that tag crystal ball minigame events sent to the server.
 */
package com.draviria.animaltown.minigame.CrystalBall;

public class CrystalBallConfig {
    public static String minigame_id = "crystal_ball";
    public static String category = "minigame";
}
