package com.draviria.social.data;

/**
 * A player as a social network knows them: game user id, network and id on it, name and picture.
 */
public class SocialUser {
	public long userId;
	public String networkSource;
	public String networkUserId;
	public String picture;
	public String gameId;
	protected String networkUserName;

	public String getNetworkUserName() {
		return networkUserName;
	}

	public void setNetworkUserName(String networkUserName) {
		this.networkUserName = networkUserName;
	}

	/**
	 * The name as shown: the first name only.
	 */
	public String userNameDislayString() {
		return networkUserName == null ? "" : networkUserName.trim().split("\\s+")[0];
	}
}
