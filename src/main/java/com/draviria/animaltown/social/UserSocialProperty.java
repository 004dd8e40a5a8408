package com.draviria.animaltown.social;

/**
 * A value a player keeps for the team: the key is the challenge id and the value the string the
 * feature stores (as the pie baker's counts), as the server sends them with a team member.
 */
public class UserSocialProperty {
	public String key;
	public String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
