package com.draviria.social.data;

/**
 * A social request waiting for the player's answer (a neighbor invitation, a gift, a team
 * invitation).
 */
public interface PendingSocialRequest {
	public SocialNeighbor getRequestingNeighbor();

	/** The player answered: success says whether the answer went through. */
	public void complete(boolean success);

	/** The extra step after the answer (e.g. the reward) is done. */
	public void completeExtra(boolean success);
}
