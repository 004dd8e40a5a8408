package com.draviria.animaltown;

import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the user's assets of the home town into actors at their saved places, beside
 * UserAssetStaticRenderer, which does the same for the static locations. It keeps the lists the
 * game looks the placed assets up in: by id, the lost cargo crates, the neighbor gifts, and the
 * names of the limited-edition assets whose downloads must stay.
 */
public class UserAssetRenderer {

	private static final String LIMITED_EDITION_ASSET_PREFIX = "sw_le";

	private static UserAssetRenderer userAssetRenderer;

	public static Map<Long, UserAsset> userAssetIdMap = new HashMap<Long, UserAsset>();
	public static List<UserAsset> lostCargoAssetList = new ArrayList<UserAsset>();
	public static List<UserAsset> neighborGiftUserAssetList = new ArrayList<UserAsset>();
	public static List<String> leAssetsNotToBeRemovedList = new ArrayList<String>();

	private List<PlaceableActor> placedActors = new ArrayList<PlaceableActor>();

	private UserAssetRenderer() {
	}

	public static UserAssetRenderer getInstance() {
		if (userAssetRenderer == null)
			userAssetRenderer = new UserAssetRenderer();
		return userAssetRenderer;
	}

	/**
	 * Places every asset of the user on the map and returns the actors made. An asset that has no
	 * data stays off the map; one whose tiles are taken goes to free tiles.
	 */
	public List<PlaceableActor> renderUserAssets(List<UserAsset> userAssets) {
		Collection<Asset> lostCargoAssets = AssetCategory.getAllAssets(Config.AssetCategoryName.LOSTCARGOS);
		for (UserAsset userAsset : userAssets) {
			Asset asset = userAsset.getAsset();
			if (asset == null) {
				EventLogger.INIT_USER_DATA.error("No asset data for user asset " + userAsset.id, new IllegalStateException(userAsset.assetStateId));
				continue;
			}
			userAssetIdMap.put(userAsset.id, userAsset);
			if (lostCargoAssets.contains(asset)) {
				lostCargoAssetList.add(userAsset);
			}
			String assetName = Utility.toLowerCase(asset.id);
			if (assetName.startsWith(LIMITED_EDITION_ASSET_PREFIX) && !leAssetsNotToBeRemovedList.contains(assetName)) {
				leAssetsNotToBeRemovedList.add(assetName);
			}
			PlaceableActor actor = userAsset.place();
			if (actor != null) {
				placedActors.add(actor);
				// An asset whose saved tiles are taken goes to free tiles.
				if (actor.getBasePrimaryTile() == null && actor.placeOnFreeTile()) {
					KiwiGame.gameStage.repositionedActors.add(actor);
				}
			}
		}
		KiwiGame.gameStage.syncRepositionedActors();
		return placedActors;
	}

	/**
	 * Places the assets of the user held in User.userDataWrapper.
	 */
	public List<PlaceableActor> initialize() {
		return renderUserAssets(Arrays.asList(User.userDataWrapper.userAssets));
	}

	/**
	 * Lays water base tiles under the sea columns xStart down to xEnd (and the fog blocks' extra
	 * columns on both sides), from the outer sea row up to the border.
	 */
	public static void addSeaBaseTiles(int xStart, int xEnd) {
		for (int isoX = xStart + 1; isoX >= xEnd - 2; isoX--) {
			for (int isoY = -7; isoY < Config.FINAL_BORDER_START_ISOY; isoY++) {
				UserAssetStaticRenderer.getInstance().createTile(isoX, isoY, TileActor.TileType.WATER);
			}
		}
	}

	public static void disposeOnFinish() {
		userAssetIdMap.clear();
		lostCargoAssetList.clear();
		neighborGiftUserAssetList.clear();
		leAssetsNotToBeRemovedList.clear();
		userAssetRenderer = null;
	}
}
