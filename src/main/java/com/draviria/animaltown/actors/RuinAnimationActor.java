package com.draviria.animaltown.actors;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.ui.popups.RuinsWaitingPopUp;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * An animated ruin being restored: while the work runs, a tap shows how long it still takes.
 */
public class RuinAnimationActor extends AnimationActor {

	public RuinAnimationActor(String name, TiledAsset asset, TiledAsset previewAsset, UserAsset userAsset, TileActor basePrimaryTile, boolean isFlipped) {
		super(name, asset, previewAsset, userAsset, basePrimaryTile, isFlipped);
	}

	@Override
	public void tap(float x, float y, int count) {
		if (!KiwiGame.gameStage.editMode && getStatus() == Status.BUILDING) {
			PopupGroup.getInstance().addPopUp(new RuinsWaitingPopUp(this));
		} else {
			super.tap(x, y, count);
		}
	}
}
