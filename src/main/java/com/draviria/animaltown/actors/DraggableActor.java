package com.draviria.animaltown.actors;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.ui.popups.SellItemPopup;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * A building the player may move and sell. In edit mode a tap picks it up for moving, and a
 * double tap offers it for sale.
 */
public class DraggableActor extends PlaceableActor {

	public DraggableActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	@Override
	public void tap(float x, float y, int count) {
		if (KiwiGame.gameStage.editMode && count > 1 && userAsset != null) {
			sell();
		} else {
			super.tap(x, y, count);
		}
	}

	public void sell() {
		PopupGroup.getInstance().addPopUp(new SellItemPopup(this, KiwiGame.getSkin()));
	}
}
