package com.draviria.social.data;

import com.draviria.social.SocialNetworkSource;
import com.draviria.util.UserPreference;

/**
 * What the social code asks of the player.
 */
public interface IUserInfo {
	public SocialUser getSocialUser(SocialNetworkSource provider);

	public String getUserId();

	public UserPreference getUserPreferences();

	public int getUserLevel();
}
