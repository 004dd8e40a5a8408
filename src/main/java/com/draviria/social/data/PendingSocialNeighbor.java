/*
 * Keeps pending neighbor invitations in two shared lists by direction. addPendingRequests files
 * each one by sentByUser, and removeItem takes it out of both lists, so the caller need not know
 * which list holds it. A successful answer removes the invitation and a failed one leaves it. The
 * three static methods lock on the class.
 */
package com.draviria.social.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A neighbor invitation: received (all) or sent by the player (neighborRequestsSent).
 */
public class PendingSocialNeighbor extends SocialNeighbor {
	public static final List<PendingSocialNeighbor> all = new ArrayList<PendingSocialNeighbor>();
	public static final List<PendingSocialNeighbor> neighborRequestsSent = new ArrayList<PendingSocialNeighbor>();

	/** Whether the invitation was sent by the player. */
	public boolean sentByUser;

	public PendingSocialNeighbor() {
	}

	public PendingSocialNeighbor(long userId, String networkSource, String networkUserId, String name, long lastGiftTime, long neighborRequestSendTime,
			int status, String picture, boolean sentByUser) {
		// Goes through SocialNeighbor's protected full constructor, so isDefaultNeighbor is set
		// from the user id here too.
		super(userId, networkSource, networkUserId, name, lastGiftTime, neighborRequestSendTime, status, picture);
		this.sentByUser = sentByUser;
	}

	public static void addPendingRequests(PendingSocialNeighbor request) {
		synchronized (PendingSocialNeighbor.class) {
			(request.sentByUser ? neighborRequestsSent : all).add(request);
		}
	}

	public static void removeItem(PendingSocialNeighbor request) {
		synchronized (PendingSocialNeighbor.class) {
			// Neither this class nor its superclasses override equals, so removal matches this
			// exact object, and removing from a list that lacks it does nothing.
			all.remove(request);
			neighborRequestsSent.remove(request);
		}
	}

	@Override
	public void complete(boolean success) {
		if (success) {
			removeItem(this);
		}
	}

	public static void disposeOnFinish() {
		synchronized (PendingSocialNeighbor.class) {
			all.clear();
			neighborRequestsSent.clear();
		}
	}
}
