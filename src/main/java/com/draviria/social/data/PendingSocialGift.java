/*
 * Keeps one gift or gift request with its sender, item, quantity and raw status, and holds the
 * open ones in the shared list all. A successful answer removes the gift from that list, a failed
 * one leaves it in place, and completeExtra does nothing. The requesting neighbor is looked up by
 * fromUserId among the loaded neighbors.
 */
package com.draviria.social.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A gift or gift request between the player and a neighbor, waiting for the player's answer.
 */
public class PendingSocialGift implements PendingSocialRequest {
	public enum PendingSocialGiftStatus {
		GIFTREQUEST(0), GIFTSEND(1), GIFTSENDACCEPTED(2), GIFTSENTFROMREQUEST(3);

		private final int value;

		private PendingSocialGiftStatus(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Linear lookup: an unknown number such as 7 gives null, so getStatus can return null.
		 */
		public static PendingSocialGiftStatus get(int value) {
			for (PendingSocialGiftStatus status : values()) {
				if (status.value == value) {
					return status;
				}
			}
			return null;
		}
	}

	/**
	 * removeItem and disposeOnFinish lock the class; reads and additions made elsewhere are not
	 * covered by that lock.
	 */
	public static final List<PendingSocialGift> all = new ArrayList<PendingSocialGift>();

	public long id;
	public long fromUserId;
	public String name;
	public String type;
	public int quantity;
	public int status;
	public String expiry_date;

	public PendingSocialGiftStatus getStatus() {
		return PendingSocialGiftStatus.get(status);
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public int getQuantity() {
		return quantity;
	}

	/** When the gift expires, as the server writes it ("EEE, d MMM yyyy HH:mm:ss Z"). */
	public String getExpiry_date() {
		return expiry_date;
	}

	@Override
	public SocialNeighbor getRequestingNeighbor() {
		// Null when the sender is not among SocialNeighbor's loaded neighbors.
		return SocialNeighbor.get(fromUserId);
	}

	@Override
	public void complete(boolean success) {
		if (success) {
			removeItem(this);
		}
	}

	@Override
	public void completeExtra(boolean success) {
	}

	public static synchronized void removeItem(PendingSocialGift gift) {
		// equals is not overridden by this class, so only this very object is removed.
		all.remove(gift);
	}

	public static synchronized void disposeOnFinish() {
		all.clear();
	}
}
