package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TiledAsset;

import java.util.List;

/**
 * One state of an asset, in state_order. Entering a state starts its activity; costs, rewards and
 * collectables are kept per asset level. Equality and hashing use id only.
 */
@DatabaseTable(tableName = "asset_states")
public class AssetState extends BaseDaoEnabled<AssetState, String> {

	@DatabaseField(columnName = "asset_state_id", id = true)
	public String id;

	@DatabaseField(columnName = "asset_id", foreign = true)
	private Asset asset;

	@DatabaseField
	public String name;

	@DatabaseField(columnName = "activity_id", foreign = true)
	private Activity activity;

	@DatabaseField(columnName = "state_order")
	public int stateOrder;

	@DatabaseField(columnName = "activity_duration")
	public int activityDuration;

	public AssetState() {
	}

	public Asset getAsset() {
		if (asset != null && asset.name == null) {
			asset = AssetHelper.getAsset(asset.id);
		}
		return asset;
	}

	public Activity getActivity() {
		if (activity != null && activity.description == null && activity.action == null) {
			Activity full = AssetHelper.getActivity(activity.id);
			if (full != null) {
				activity = full;
			}
		}
		return activity;
	}

	/**
	 * The state after this one, or null for the last state.
	 */
	public AssetState getNextAssetState() {
		List<AssetState> states = getAsset().getStates();
		int index = states.indexOf(this);
		return index >= 0 && index + 1 < states.size() ? states.get(index + 1) : null;
	}

	public boolean isLastState() {
		return this.equals(getAsset().getLastState());
	}

	public List<AssetStateCost> getAllCosts(int level) {
		return AssetHelper.getAssetStateCostFC(this, level);
	}

	public List<AssetStateReward> getAllRewards(int level) {
		return AssetHelper.getAssetStateRewards(this, level);
	}

	public List<AssetStateCollectable> getAllCollectables(int level) {
		return AssetHelper.getAssetStateCollectables(this, level);
	}

	public List<AssetStateRewardCollectable> getRewardCollectables(int level) {
		return AssetHelper.getAssetStateRewardCollectables(this, level);
	}

	/**
	 * True when the player holds every collectable this state needs at the level.
	 */
	public boolean areCollectablesSufficient(int level) {
		for (AssetStateCollectable collectable : getAllCollectables(level)) {
			if (User.getCollectableCount(collectable.getCollectableId()) < collectable.quantity) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The state's image at the level, from the asset's pack: region <asset>_<state>, with _<level>
	 * above level 1.
	 */
	public TiledAsset getTiledAsset(int level) {
		Asset owner = getAsset();
		String packPath = owner.getAssetCategory().id + "/" + owner.id + ".txt";
		String region = owner.id + "_" + name + (level > 1 ? "_" + level : "");
		return PackedAsset.getTiledAsset(packPath, region, owner.numTilesX, owner.numTilesY);
	}

	/**
	 * Creates the player's asset in this state on the tile and adds an actor of the class for it
	 * to the game stage.
	 */
	public <T extends PlaceableActor> T place(TileActor tile, Class<T> actorClass) {
		return place(tile, actorClass, new UserAsset(this, tile.isoX, tile.isoY));
	}

	/**
	 * Adds an actor of the class for the player's asset to the game stage, on the tile, at the
	 * asset's level and as flipped as it is.
	 */
	public <T extends PlaceableActor> T place(TileActor tile, Class<T> actorClass, UserAsset userAsset) {
		try {
			T actor = actorClass.getConstructor(String.class, TiledAsset.class, TiledAsset.class, UserAsset.class, TileActor.class, boolean.class)
					.newInstance(getAsset().id, getTiledAsset(userAsset.getLevel()), getTiledAsset(userAsset.getLevel()), userAsset, tile, userAsset.flipped);
			KiwiGame.gameStage.addPlaceableActor(actor);
			return actor;
		} catch (Exception e) {
			throw new RuntimeException("Unable to place " + getAsset().id + " as " + actorClass.getSimpleName(), e);
		}
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof AssetState && id != null && id.equals(((AssetState) obj).id);
	}
}
