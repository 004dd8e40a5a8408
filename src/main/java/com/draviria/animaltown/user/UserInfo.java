/*
 * Adapts the static User state to the IUserInfo interface by forwarding each call. The reported
 * level is the level of the XP resource, and social profiles are looked up per network.
 */
package com.draviria.animaltown.user;

import com.draviria.animaltown.db.DbResource;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.IUserInfo;
import com.draviria.social.data.SocialUser;
import com.draviria.util.UserPreference;

public class UserInfo implements IUserInfo {

	@Override
	public SocialUser getSocialUser (SocialNetworkSource provider) {
		return User.socialProfiles.get(provider);
	}

	@Override
	public String getUserId () {
		return User.getUserId();
	}

	@Override
	public UserPreference getUserPreferences () {
		return User.getUserPreferences();
	}
	
	@Override
	public int getUserLevel() {
		return User.getLevel(DbResource.Resource.XP);
	}
}
