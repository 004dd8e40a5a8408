/*
 * Leaderboard slice: a first and last index plus an array of player ranks.
 */
package com.draviria.animaltown.playerrating;

public class LeaderboardData {
	public long firstUserIndex;
	public long lastUserIndex;
	
	public TeamPlayerRank[] aroundMe;
	
}
