package com.draviria.animaltown.user;

import com.draviria.animaltown.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's part in one challenge: the team played with, the rank reached and its status.
 */
public class UserChallenge {

	public enum UserChallengeStatus {
		INITIALIZED,
		COMPLETED,
		REWARDED;

		public String getName() {
			return Utility.toLowerCase(name());
		}
	}

	/** Every challenge the player took part in. */
	public static List<UserChallenge> all = new ArrayList<UserChallenge>();

	public String challengeId;
	public long teamId;
	public String status;
	public int rank;

	public UserChallenge() {
	}

	public UserChallenge(String challengeId, long teamId, String status) {
		this.challengeId = challengeId;
		this.teamId = teamId;
		this.status = status;
	}

	/** The player's entry of the challenge, or null when the player did not take part. */
	public static UserChallenge getUserChallengebyId(String challengeId) {
		for (UserChallenge userChallenge : all) {
			if (userChallenge.challengeId.equals(challengeId)) {
				return userChallenge;
			}
		}
		return null;
	}
}
