package com.draviria.animaltown.user;

import com.draviria.animaltown.actors.PieBakerActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.crafting.AssetCraftitem;
import com.draviria.animaltown.crafting.CraftActor;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.popups.InventoryCombinedPopup;
import com.draviria.animaltown.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One asset the player owns: which asset and state it is, where it stands on the map (or that it
 * is in the inventory), its level and the times of its current activity. The static maps index
 * the player's assets by state, by category and by inventory.
 */
public class UserAsset {

	private static Map<AssetState, List<UserAsset>> assetStateMap = new HashMap<AssetState, List<UserAsset>>();
	private static Map<AssetCategory, List<UserAsset>> categoryAssetMap = new HashMap<AssetCategory, List<UserAsset>>();
	private static Map<Asset, List<UserAsset>> inventoryMap = new HashMap<Asset, List<UserAsset>>();

	public long id;
	public String assetId;
	public String assetStateId;
	public int x;
	public int y;
	public long stateStartTime;
	public long activityEndTime;
	public boolean flipped;
	public int regenerateCount;
	public boolean inventoryItem;
	public int maxRegenerateCount;
	public int happinessCount;
	public int level = 1;
	public String properties;
	public long activityStartTime;

	public transient PlaceableActor associatedActor;
	private transient AssetState state;

	public UserAsset() {
	}

	/** A new asset of the player in the given state at (x, y), with a fresh id. */
	public UserAsset(AssetState state, int x, int y) {
		this(User.getNextUserAssetOrHelperId(), state.id, state, x, y, Utility.getCurrentEpochTimeOnServer(), 0, false, 0, false, 0, 0, 1, null, 0);
	}

	public UserAsset(long id, String assetStateId, AssetState state, int x, int y, long stateStartTime, long activityEndTime,
			boolean flipped, int regenerateCount, boolean inventoryItem, int maxRegenerateCount, int happinessCount, int level,
			String properties, long activityStartTime) {
		this.id = id;
		this.assetStateId = assetStateId;
		this.state = state;
		this.assetId = state.getAsset().id;
		this.x = x;
		this.y = y;
		this.stateStartTime = stateStartTime;
		this.activityEndTime = activityEndTime;
		this.flipped = flipped;
		this.regenerateCount = regenerateCount;
		this.inventoryItem = inventoryItem;
		this.maxRegenerateCount = maxRegenerateCount;
		this.happinessCount = happinessCount;
		this.level = level;
		this.properties = properties;
		this.activityStartTime = activityStartTime;
	}

	public AssetState getState() {
		if (state == null && assetStateId != null) {
			state = AssetHelper.getAssetState(assetStateId);
		}
		return state;
	}

	public void setState(AssetState state) {
		removeFromAssetStateMap();
		this.state = state;
		this.assetStateId = state.id;
		addToAssetStateMap();
	}

	/** The asset of the current state; null when the state is not in this player's data. */
	public Asset getAsset() {
		AssetState assetState = getState();
		return assetState == null ? null : assetState.getAsset();
	}

	public int getLevel() {
		return level;
	}

	public int getNumTilesX() {
		return getAsset().numTilesX;
	}

	public int getNumTilesY() {
		return getAsset().numTilesY;
	}

	public int getHappinessCount() {
		return happinessCount;
	}

	public int getRegenerateCount() {
		return regenerateCount;
	}

	public int getMaxRegenerateCount() {
		return maxRegenerateCount;
	}

	public void setStateStartTime(long stateStartTime) {
		this.stateStartTime = stateStartTime;
	}

	/** True while the asset's activity runs (its end time has not come yet on the server clock). */
	public boolean isInTransition() {
		return activityEndTime > Utility.getCurrentEpochTimeOnServer();
	}

	public PlaceableActor getAssociatedActor() {
		return associatedActor;
	}

	public void setInventoryItem(boolean inventoryItem) {
		this.inventoryItem = inventoryItem;
	}

	/* ----------------------------------------- placing ------------------------------------------ */

	/** Puts the asset's actor on the map at (x, y). */
	public PlaceableActor place() {
		return placeStaicLocationAssets(getAsset().getTileType());
	}

	/**
	 * Puts the asset's actor on the map tile at (x, y), a tile of the given type: a CraftActor for an
	 * asset with recipes, the pie bakery's PieBakerActor, else a PlaceableActor.
	 */
	public PlaceableActor placeStaicLocationAssets(TileActor.TileType tileType) {
		TileActor tile = (TileActor) Utility.getMainGame().getFluidStage().baseTileGroup.getTileAt(x, y);
		Class<? extends PlaceableActor> actorClass = AssetCraftitem.getAssetCraftitems(assetId).isEmpty() ? PlaceableActor.class : CraftActor.class;
		actorClass = PieBakerActor.PIE_BAKER_ASSET.equals(assetId) ? PieBakerActor.class : actorClass;
		associatedActor = getState().place(tile, actorClass);
		associatedActor.userAsset = this;
		return associatedActor;
	}

	/* ------------------------------------------ indexes ----------------------------------------- */

	public void addToAssetStateMap() {
		add(assetStateMap, getState());
	}

	public void removeFromAssetStateMap() {
		remove(assetStateMap, getState());
	}

	public void addToCategoryAssetMap() {
		add(categoryAssetMap, getAsset().getAssetCategory());
	}

	public void addUserAssetToInventory() {
		inventoryItem = true;
		add(inventoryMap, getAsset());
		InventoryCombinedPopup.updateOccupiedSlotCount();
	}

	public void removeAssetFromInventory() {
		inventoryItem = false;
		remove(inventoryMap, getAsset());
		InventoryCombinedPopup.updateOccupiedSlotCount();
	}

	private <K> void add(Map<K, List<UserAsset>> map, K key) {
		List<UserAsset> list = map.get(key);
		if (list == null) {
			list = new ArrayList<UserAsset>();
			map.put(key, list);
		}
		if (!list.contains(this)) {
			list.add(this);
		}
	}

	private <K> void remove(Map<K, List<UserAsset>> map, K key) {
		List<UserAsset> list = map.get(key);
		if (list != null) {
			list.remove(this);
			if (list.isEmpty()) {
				map.remove(key);
			}
		}
	}

	public static Map<AssetState, List<UserAsset>> getAssetStateMap() {
		return assetStateMap;
	}

	/** The player's placed assets of the asset with this id. */
	public static List<UserAsset> getUserAssetsbyAssetId(String assetId) {
		List<UserAsset> userAssets = new ArrayList<UserAsset>();
		for (List<UserAsset> list : assetStateMap.values()) {
			for (UserAsset userAsset : list) {
				if (userAsset.assetId.equals(assetId)) {
					userAssets.add(userAsset);
				}
			}
		}
		return userAssets;
	}

	public static List<UserAsset> getUserAssetForCategory(AssetCategory category) {
		List<UserAsset> list = categoryAssetMap.get(category);
		return list == null ? new ArrayList<UserAsset>() : list;
	}

	/** The player's assets of this asset in the inventory, or null when there is none. */
	public static List<UserAsset> getInventoryUserAssetList(Asset asset) {
		return inventoryMap.get(asset);
	}

	public static Set<Asset> getAllAssetInInventory() {
		return new HashSet<Asset>(inventoryMap.keySet());
	}

	public static List<UserAsset> getAllUserAssetInInventory() {
		List<UserAsset> userAssets = new ArrayList<UserAsset>();
		for (List<UserAsset> list : inventoryMap.values()) {
			userAssets.addAll(list);
		}
		return userAssets;
	}

	/** The actors of the player's placed assets of this asset; with onlyFree, those not busy. */
	public static List<PlaceableActor> getActors(Asset asset, boolean onlyFree) {
		List<PlaceableActor> actors = new ArrayList<PlaceableActor>();
		for (UserAsset userAsset : getUserAssetsbyAssetId(asset.id)) {
			if (userAsset.associatedActor != null && (!onlyFree || !userAsset.isInTransition())) {
				actors.add(userAsset.associatedActor);
			}
		}
		return actors;
	}

	public static void disposeOnFinish() {
		assetStateMap.clear();
		categoryAssetMap.clear();
		inventoryMap.clear();
	}

	@Override
	public String toString() {
		return "[UserAsset id=" + id + ", asset=" + assetId + ", state=" + assetStateId + ", x=" + x + ", y=" + y + ", level=" + level + "]";
	}
}
