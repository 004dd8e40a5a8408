package com.draviria.animaltown.actors;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetRenderer;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.popups.PortalPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A portal to another location of the player: a tap offers the locations, and the chosen one
 * replaces the town on the stage.
 */
public class PortalActor extends DraggableActor {

	public PortalActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	@Override
	public void tap(float x, float y, int count) {
		if (KiwiGame.gameStage.editMode || getStatus() != Status.IDLE) {
			super.tap(x, y, count);
		} else {
			PopupGroup.getInstance().addPopUp(new PortalPopup(this));
		}
	}

	/**
	 * Goes to the portal's location: the stage is cleared and the player's assets of that
	 * location are placed.
	 */
	public void switchLocation() {
		GameLocation location = GameLocation.getPortalLocation(userAsset.getAsset());
		Config.CURRENT_LOCATION = location;
		KiwiGame.gameStage.switchLocation();
		List<UserAsset> locationAssets = new ArrayList<UserAsset>();
		for (UserAsset asset : Arrays.asList(User.userDataWrapper.userAssets)) {
			if (asset.getAsset() != null && location.isSupported(asset.getAsset())) {
				locationAssets.add(asset);
			}
		}
		UserAssetRenderer.getInstance().renderUserAssets(locationAssets);
	}
}
