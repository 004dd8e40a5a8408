package com.draviria.animaltown.user;

/**
 * One of the player's helpers as saved: its id, which helper it is, where it stands and what it
 * is doing.
 */
public class UserAnimalHelper {
	public long id;
	public String helperId;
	public int x;
	public int y;
	/** The user asset the helper works at, 0 while it is free. */
	public long userAssetId;
	public String activityId;
	public long activityStartTime;

	public UserAnimalHelper() {
	}

	public UserAnimalHelper(long id) {
		this.id = id;
	}

	/** Frees the helper from the asset it worked at. */
	public void free() {
		userAssetId = 0;
		activityId = null;
		activityStartTime = 0;
	}
}
