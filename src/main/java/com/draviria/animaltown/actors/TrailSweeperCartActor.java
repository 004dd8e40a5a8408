package com.draviria.animaltown.actors;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.trailsweeper.LoaderPopup;
import com.draviria.animaltown.ui.trailsweeper.TSMapSelectionPopUp;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The trail sweeper's cart in the town; the stage finds it by its widget name. A tap opens the
 * trail sweeper's maps.
 */
public class TrailSweeperCartActor extends PlaceableActorWithoutStatus {

	public TrailSweeperCartActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(WidgetId.TRAIL_SWEEPER_CART.getName(), asset, fallbackAsset, userAsset, baseTile, isFlipped, false);
	}

	@Override
	public void tap(float x, float y, int count) {
		if (KiwiGame.gameStage.editMode || getStatus() != Status.IDLE) {
			super.tap(x, y, count);
		} else {
			// Until the player's map states are in, the loader stands in for the maps.
			PopupGroup.getInstance().addPopUp(TrailSweeper.isMapDataReceived ? new TSMapSelectionPopUp("cart_asset") : new LoaderPopup());
		}
	}
}
