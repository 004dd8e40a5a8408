package com.draviria.social.data;

/**
 * A neighbor's visit to the player's town that the player has not yet acknowledged.
 */
public class TownVisit {
	public long visitorUserId;
	public long visitTime;
	public String rewards;
}
