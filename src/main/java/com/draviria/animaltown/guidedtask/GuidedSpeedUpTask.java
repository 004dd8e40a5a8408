package com.draviria.animaltown.guidedtask;

import com.draviria.animaltown.db.quests.GuidedTask;

/**
 * Points at the town's actors of the asset to speed up; with none placed there is nothing to
 * speed up, so it does not send the player to the shop.
 */
class GuidedSpeedUpTask extends GuidedAssetStateTask {

	public GuidedSpeedUpTask(GuidedTask guidedTask, int quantity) {
		super(guidedTask, quantity);
	}

	@Override
	protected boolean allowsShop() {
		return false;
	}
}
