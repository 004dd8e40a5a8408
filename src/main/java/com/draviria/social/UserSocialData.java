package com.draviria.social;

/**
 * The player's social counts for the day, as the server sends them with the user data.
 */
public class UserSocialData {
	public int invitesSent;
	public int fbInvitesSent;
	public int giftsAccepted;
}
