package com.draviria.events;

/**
 * The player's account details as the server sends them with the user data.
 */
public class UserDetail {
	public String userId;
	public String userShard;
	public String userSocialShard;
	public String payerFlag;
	public long createdAt;
}
