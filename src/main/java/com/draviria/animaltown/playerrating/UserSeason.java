/*
 * Keeps per-season user rating records in one static shared list, searched linearly by season id.
 */
package com.draviria.animaltown.playerrating;

import com.draviria.animaltown.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookkeeps a user's rating, rank and status for a given season.
 */

public class UserSeason {

	public String seasonId;
	public int baseRating; //at the beginning of the season user will have this rating
	public long rank;
	public String status;
	public int lastUpdatedRating = 0;
	
	/**
	 * Lookups return the first entry with a matching id, so a duplicate id hides any later entry.
	 */
	public static List<UserSeason> userSeasons = new ArrayList<UserSeason>();
	
	public UserSeason(String _seasonId, int _rating, long rank, String _status) {
		this.seasonId = _seasonId;
		this.baseRating = _rating;
		this.rank = rank;
		this.status = _status;
	}

	public static UserSeason getUserSeasonById(String sId) {
		for(UserSeason uSeason : userSeasons) {
			if(uSeason.seasonId.equals(sId)) {
				return uSeason;
			}
		}
		return null;
	}
	
	/**
	 * Returns 0 when the user has no entry for that season.
	 */
	public static int getBaseRatingForSeason(String sId) {
		for(UserSeason uSeason : userSeasons) {
			if(uSeason.seasonId.equals(sId)) {
				return uSeason.baseRating;
			}
		}
		return 0;
	}
	
	/**
	 * Sets the list to null, so it must be reassigned before the next lookup.
	 */
	public static void disposeOnFinish() {
		userSeasons = null;
	}
	
	public enum UserSeasonStatus {
		INITIALIZED,
		REWARDED;

		/**
		 * Uppercases the stored status before valueOf.
		 */
		public static UserSeasonStatus getValue(String typeName) {
			return UserSeasonStatus.valueOf(Utility.toUpperCase(typeName));
		}

		public String getName() {
			return Utility.toLowerCase(name());
		}

	}
}
