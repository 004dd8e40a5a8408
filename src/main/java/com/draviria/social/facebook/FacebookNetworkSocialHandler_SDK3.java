package com.draviria.social.facebook;

/**
 * The Facebook network through the Facebook SDK 3 session.
 */
public class FacebookNetworkSocialHandler_SDK3 extends FacebookNetworkSocialHandler {
	public static void disposeOnFinish() {
		FacebookNetworkSocialHandler.disposeOnFinish();
	}
}
