/*
 * Keeps the player's loaded neighbors in one static list and answers lookups on it, by game user
 * id or by a friend's network identity. Constructors that take no status default to accepted, with
 * zero gift and request times. As a PendingSocialRequest it names itself as the requester and does
 * nothing on completion, which PendingSocialNeighbor overrides.
 */
package com.draviria.social.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the player's neighbors; all of them are kept here.
 */
public class SocialNeighbor extends AllNeighborsDetail implements PendingSocialRequest {
	private static final List<SocialNeighbor> allNeighbors = new ArrayList<SocialNeighbor>();

	/** The stand-in neighbor the game offers to every player (user id -1). */
	public boolean isDefaultNeighbor;

	public SocialNeighbor() {
	}

	public SocialNeighbor(long userId, String networkSource, String networkUserId, String name) {
		this(userId, networkSource, networkUserId, name, null);
	}

	public SocialNeighbor(long userId, String networkSource, String networkUserId, String name, String picture) {
		// A neighbor built from id and name alone is accepted (status 1) with lastGiftTime and
		// neighborRequestSendTime of 0.
		this(userId, networkSource, networkUserId, name, 0, 0, NeighborRequestStatus.REQUESTACCEPTED.value, picture);
	}

	protected SocialNeighbor(long userId, String networkSource, String networkUserId, String name, long lastGiftTime, long neighborRequestSendTime,
			int status, String picture) {
		super(userId, networkSource, networkUserId, name, lastGiftTime, neighborRequestSendTime, status, picture);
		isDefaultNeighbor = userId == -1;
	}

	public boolean isPendingRequest() {
		// Both pending codes, 0 and 3, count as pending; accepted (1) and rejected (2) do not.
		return status == NeighborRequestStatus.REQUESTPENDING.value || status == NeighborRequestStatus.REQUESTNEWPENDING.value;
	}

	/**
	 * The status that accepting this request sends.
	 */
	public int requestAcceptStatus() {
		return NeighborRequestStatus.REQUESTACCEPTED.value;
	}

	@Override
	public SocialNeighbor getRequestingNeighbor() {
		return this;
	}

	@Override
	public void complete(boolean success) {
	}

	@Override
	public void completeExtra(boolean success) {
	}

	/**
	 * Replaces the contents rather than the list, so a list obtained earlier from getAllNeighbors
	 * shows the new neighbors.
	 */
	public static synchronized void setAllNeighbors(List<SocialNeighbor> neighbors) {
		allNeighbors.clear();
		allNeighbors.addAll(neighbors);
	}

	/**
	 * Returns the live shared list, not a copy, and does not take the class lock.
	 */
	public static List<SocialNeighbor> getAllNeighbors() {
		return allNeighbors;
	}

	public static int getNeighborSize() {
		return allNeighbors.size();
	}

	/**
	 * The first match wins, and the result is null when no loaded neighbor has that id.
	 */
	public static synchronized SocialNeighbor get(long userId) {
		for (SocialNeighbor neighbor : allNeighbors) {
			if (neighbor.userId == userId) {
				return neighbor;
			}
		}
		return null;
	}

	/**
	 * Whether friend is a neighbor already, on the same network.
	 */
	public static synchronized boolean isNeighbor(SocialFriend friend) {
		for (SocialNeighbor neighbor : allNeighbors) {
			// The network id must match exactly while the network name ignores case, so "Facebook"
			// matches "facebook". String.valueOf turns a null neighbor field into "null" rather
			// than throwing.
			if (String.valueOf(neighbor.networkUserId).equals(friend.networkUserId) && String.valueOf(neighbor.networkSource).equalsIgnoreCase(friend.networkSource)) {
				return true;
			}
		}
		return false;
	}

	public static synchronized void disposeOnFinish() {
		allNeighbors.clear();
	}
}
