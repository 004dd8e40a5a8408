/*
 * In play mode a tap on the idle wardrobe adds the helper outfits popup, built on this actor; in
 * edit mode or while busy, the tap goes to the draggable actor's own handling.
 */
package com.draviria.animaltown.actors;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.ui.popups.HelperOutfitsPopup;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The helpers' wardrobe: a tap opens the helpers' outfits.
 */
public class WardrobeActor extends DraggableActor {

	public WardrobeActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	@Override
	public void tap(float x, float y, int count) {
		if (KiwiGame.gameStage.editMode || getStatus() != Status.IDLE) {
			super.tap(x, y, count);
		} else {
			PopupGroup.getInstance().addPopUp(new HelperOutfitsPopup(this));
		}
	}
}
