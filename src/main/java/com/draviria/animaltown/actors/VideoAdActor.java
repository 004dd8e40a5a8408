package com.draviria.animaltown.actors;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.popups.VideoAdPopup;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * The video ad stand in the town: a tap opens its popup, which plays an ad or exchanges through
 * the stand's contract.
 */
public class VideoAdActor extends ContractActor {

	public VideoAdActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	/**
	 * Places the stand of GameParameter.videoAdActorAssetId, once.
	 */
	public static VideoAdActor place() {
		Asset asset = AssetHelper.getAsset(GameParameter.videoAdActorAssetId);
		if (asset == null || !UserAsset.getUserAssetsbyAssetId(asset.id).isEmpty()) {
			return null;
		}
		return placeNew(asset, VideoAdActor.class);
	}

	@Override
	public void tap(float x, float y, int count) {
		if (KiwiGame.gameStage.editMode || getStatus() != Status.IDLE) {
			super.tap(x, y, count);
		} else {
			PopupGroup.getInstance().addPopUp(new VideoAdPopup(this));
		}
	}
}
