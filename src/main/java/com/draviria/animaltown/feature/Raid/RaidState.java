package com.draviria.animaltown.feature.Raid;

/**
 * 
 * this class will contain enum related to Raid feature
 * 
 */
public enum RaidState 
{
	/**
	 * Steps of a raid fishing attempt, from before the cast to its outcome.
	 */
	PRE_FISHING,FISHING,FISH_CAUGHT, FAILURE, FISH_FOUND, KRAKEN_FOUND
}
