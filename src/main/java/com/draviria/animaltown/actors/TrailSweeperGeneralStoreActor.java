package com.draviria.animaltown.actors;

import com.draviria.animaltown.ui.trailsweeper.TSContractPopUp;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The trail sweeper's general store: its contracts, one a level, are offered in the trail
 * sweeper's contract popup.
 */
public class TrailSweeperGeneralStoreActor extends ContractActor {

	public TrailSweeperGeneralStoreActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	@Override
	public void showContractPopUp() {
		PopupGroup.getInstance().addPopUp(new TSContractPopUp(this, 0));
	}
}
