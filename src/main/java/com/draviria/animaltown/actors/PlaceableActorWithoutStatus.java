package com.draviria.animaltown.actors;

import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;

/**
 * A placed actor that shows no status icon over it, like the debris that appears by itself.
 */
public class PlaceableActorWithoutStatus extends PlaceableActor {

	public PlaceableActorWithoutStatus(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped, boolean forceLocalLoad) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped, forceLocalLoad);
	}

	@Override
	protected boolean toShowActivityStatus() {
		return false;
	}
}
