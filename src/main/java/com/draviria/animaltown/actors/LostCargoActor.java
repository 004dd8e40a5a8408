package com.draviria.animaltown.actors;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.AssetStateCost;
import com.draviria.animaltown.ui.popups.LostCargoCostPopup;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * A crate of lost cargo washed up in the town during the lost cargo sale. Opening it costs
 * resources and collectables, shown first in the cost popup, and pays its state's rewards.
 */
public class LostCargoActor extends PlaceableActor {

	public LostCargoActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	/**
	 * Places one crate of each lost cargo asset of the location that the player has none of; the
	 * sale's search finds it among the town's lost cargo.
	 */
	public static void generate() {
		for (Asset asset : AssetCategory.getAllAssets(Config.AssetCategoryName.LOSTCARGOS)) {
			if (Config.CURRENT_LOCATION.isSupported(asset) && UserAsset.getUserAssetsbyAssetId(asset.id).isEmpty()) {
				LostCargoActor actor = placeNew(asset, LostCargoActor.class);
				if (actor != null) {
					UserAssetStaticRenderer.lostCargoAssetList.add(actor.userAsset);
				}
			}
		}
	}

	@Override
	public void tap(float x, float y, int count) {
		if (KiwiGame.gameStage.editMode || getStatus() != Status.IDLE) {
			super.tap(x, y, count);
			return;
		}
		AssetState state = userAsset.getState();
		Map<IGameItem, Integer> stateCost = new HashMap<IGameItem, Integer>();
		for (AssetStateCost cost : state.getAllCosts(getLevel())) {
			stateCost.put(cost.getDbResourceType(), cost.quantity);
		}
		for (AssetStateCollectable collectable : state.getAllCollectables(getLevel())) {
			stateCost.put(collectable.getCollectable(), collectable.quantity);
		}
		if (stateCost.isEmpty()) {
			checkPreConditionsAndStartStateTransition(false);
		} else {
			PopupGroup.getInstance().addPopUp(new LostCargoCostPopup(this, stateCost));
		}
	}
}
