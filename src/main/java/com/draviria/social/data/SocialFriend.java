package com.draviria.social.data;

/**
 * A friend on a social network: whether they play the game (installed), on Android, and how many
 * of the maker's games. Two friends are the same when network and network id match.
 */
public class SocialFriend extends SocialUser {
	public boolean installed;
	public boolean androidDevice;
	public int gameCount;

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof SocialFriend)) {
			return false;
		}
		SocialFriend friend = (SocialFriend) other;
		return String.valueOf(networkUserId).equals(String.valueOf(friend.networkUserId)) && String.valueOf(networkSource).equals(String.valueOf(friend.networkSource));
	}

	@Override
	public int hashCode() {
		return String.valueOf(networkUserId).hashCode() * 31 + String.valueOf(networkSource).hashCode();
	}
}
