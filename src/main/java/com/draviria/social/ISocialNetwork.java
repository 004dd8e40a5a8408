package com.draviria.social;

/**
 * A social network the game talks to.
 */
public interface ISocialNetwork {
	public SocialNetworkSource getNetworkSource();
}
