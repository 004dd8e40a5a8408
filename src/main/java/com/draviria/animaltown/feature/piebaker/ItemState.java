package com.draviria.animaltown.feature.piebaker;

/**
 * Progress of an upgrade item: its dependencies unmet, buyable, or owned.
 */
public enum ItemState {
	LOCKED,
	UNLOCKED,
	ACHIEVED
}
