package com.draviria.animaltown.user;

/**
 * How many of one collectable the player holds, as saved and sent by the server.
 */
public class UserCollectable {
	public String collectableId;
	public int count;

	public UserCollectable() {
	}

	public UserCollectable(String collectableId, int count) {
		this.collectableId = collectableId;
		this.count = count;
	}

	public String getCollectableId() {
		return collectableId;
	}

	public int getCount() {
		return count;
	}
}
