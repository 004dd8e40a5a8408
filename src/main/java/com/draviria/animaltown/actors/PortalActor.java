package com.draviria.animaltown.actors;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PortalPopup;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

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
	 * Goes to the portal's location: the player's assets as they are now are kept in
	 * User.userData, the stage is cleared, the ground laid again, and those assets placed on it.
	 */
	public void switchLocation() {
		User.userData.onLocationSwitch();
		Config.CURRENT_LOCATION = GameLocation.getPortalLocation(userAsset.getAsset());
		SocialNetwork.layTown(User.userData.userAssets);
		// The player's own town gets its trail sweeper's cart back, and the running lost cargo sale
		// its crate, as when the town is first laid.
		if (Config.CURRENT_LOCATION == GameLocation.DEFAULT) {
			TrailSweeper.isAlreadyActivated = false;
			TrailSweeper.checkAndPlaceCart();
			if (KiwiGame.uiStage.getHUDIcon(WidgetId.LOST_CARGO_HUD_ICON) != null) {
				LostCargoActor.generate();
			}
		}
	}
}
