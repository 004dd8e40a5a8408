/*
 * Holds only an array of UserKraken objects, with no other fields.
 */
package com.draviria.animaltown.feature.Raid;

public class RaidDiffWrapper {

	public UserKraken[] userKrakens;
}
