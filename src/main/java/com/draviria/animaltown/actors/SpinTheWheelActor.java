package com.draviria.animaltown.actors;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.minigame.SpinTheWheelPopup;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The wheel of the spin-the-wheel minigame standing in the town once its HUD offer is over; a tap
 * opens the wheel.
 */
public class SpinTheWheelActor extends PlaceableActorWithoutStatus {

	public static final String ASSET_ID = "sw_spin_the_wheel";

	public SpinTheWheelActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped, false);
	}

	/**
	 * Places the wheel, once.
	 */
	public static SpinTheWheelActor place() {
		Asset asset = AssetHelper.getAsset(ASSET_ID);
		if (asset == null || !UserAsset.getUserAssetsbyAssetId(ASSET_ID).isEmpty()) {
			return null;
		}
		return placeNew(asset, SpinTheWheelActor.class);
	}

	@Override
	public void tap(float x, float y, int count) {
		if (KiwiGame.gameStage.editMode) {
			super.tap(x, y, count);
		} else {
			PopupGroup.getInstance().addPopUp(new SpinTheWheelPopup("spinthewheel_minigame", "iso"));
		}
	}
}
