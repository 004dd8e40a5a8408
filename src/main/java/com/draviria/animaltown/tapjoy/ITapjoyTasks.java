/*
 * Platform-neutral Tapjoy operations the game calls: showing offer and featured walls, setting the
 * user ID, and reporting level changes.
 */
package com.draviria.animaltown.tapjoy;

import com.draviria.animaltown.db.DbResource;

public interface ITapjoyTasks {
	public void displayTapjoyOfferWall(DbResource.Resource resource, String devPayLoad);
	void displayTapjoyFeatureWall(String questId);
	public void displayTapjoyFeatureWall();
	public void setTapjoyUserId(String devPayLoad);
	public void notifyOnLevelChange(int gameLevel);
}
