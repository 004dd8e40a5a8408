package com.draviria.animaltown.user;

/**
 * One saved property (such as the outfit worn) of one of the player's helpers.
 */
public class UserAnimalHelpersProperties {
	public long userAnimalHelperId;
	public String propertyName;
	public String propertyValue;
}
