package com.draviria.social.facebook;

import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialUser;

/**
 * The game's Facebook network: holds the signed-in Facebook user of this session.
 */
public class FacebookNetworkSocialHandler extends BaseSocialNetwork {
	protected static SocialUser signedInUser = null;

	@Override
	public SocialNetworkSource getNetworkSource() {
		return SocialNetworkSource.FACEBOOK;
	}

	public static SocialUser getSignedInUser() {
		return signedInUser;
	}

	public static void disposeOnFinish() {
		signedInUser = null;
	}
}
