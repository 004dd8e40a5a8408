/*
 * Deserialization target for the team challenge response: rank, rating, tier trophies, nearby
 * players and teams.
 */
package com.draviria.animaltown.social;

import com.draviria.animaltown.playerrating.TeamPlayerRank;

public class TeamChallengeData {

	public TeamChallengeData(){
		
	}
	
	public long rank;
	public int userRating;
	
	public int trophiesForMyTier;
	public int trophiesForAboveTier;
	
	public TeamPlayerRank aroundMe[];
	
	TeamChallenge teamChallenges[];
}
