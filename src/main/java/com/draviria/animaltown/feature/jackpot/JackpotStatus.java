/*
 * Its ordinals 0, 1 and 2 are compared with the server's numeric jackpot_status.
 */
package com.draviria.animaltown.feature.jackpot;

public enum JackpotStatus {
	Started, Drawing, Finished
}
