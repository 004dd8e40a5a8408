package com.draviria.social.facebook;

import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialUser;

/**
 * Facebook sign-in's answers.
 */
public class FacebookLoginHandler {
	/**
	 * The player signed in as another account than the one already registered with the game.
	 */
	public static class DifferentUserException extends Exception {
		public final SocialNetworkSource networkSource;
		public final SocialUser existingUser;

		public DifferentUserException(SocialNetworkSource networkSource, SocialUser existingUser) {
			super("Signed in as another " + networkSource.getName() + " user than " + existingUser.networkUserId);
			this.networkSource = networkSource;
			this.existingUser = existingUser;
		}
	}

	/**
	 * Checks a signed-in user against the one registered: a different network id is refused.
	 */
	public static void checkSameUser(SocialUser registered, SocialUser signedIn) throws DifferentUserException {
		if (registered != null && registered.networkUserId != null && !registered.networkUserId.equals(signedIn.networkUserId)) {
			throw new DifferentUserException(SocialNetworkSource.FACEBOOK, registered);
		}
	}
}
