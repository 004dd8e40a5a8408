/*
 * Holds one neighbor relation's server fields on top of SocialUser's identity. The no-argument
 * constructor leaves every field at its default so it can be filled in later. The other sets them
 * all at once, putting name into networkUserName.
 */
package com.draviria.social.data;

/**
 * A neighbor relation of the player (a neighbor or an invitation either way), as the server
 * sends it.
 */
public class AllNeighborsDetail extends SocialUser {
	public enum NeighborRequestStatus {
		REQUESTPENDING(0), REQUESTACCEPTED(1), REQUESTREJECTED(2), REQUESTNEWPENDING(3);

		public final int value;

		private NeighborRequestStatus(int value) {
			this.value = value;
		}
	}

	/**
	 * Holds a NeighborRequestStatus value as a raw int, e.g. 1 for accepted and 3 for a new
	 * pending request.
	 */
	public int status;
	public long lastGiftTime;
	public long neighborRequestSendTime;
	public int userRating;

	public AllNeighborsDetail() {
	}

	public AllNeighborsDetail(long userId, String networkSource, String networkUserId, String name, long lastGiftTime, long neighborRequestSendTime,
			int status, String picture) {
		this.userId = userId;
		this.networkSource = networkSource;
		this.networkUserId = networkUserId;
		this.networkUserName = name;
		this.lastGiftTime = lastGiftTime;
		this.neighborRequestSendTime = neighborRequestSendTime;
		this.status = status;
		this.picture = picture;
	}
}
