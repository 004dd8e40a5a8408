/*
 * Maps one asset_state_reward_collectables row, which AssetState.getRewardCollectables returns for
 * a level; the collectable is a plain id that getReward resolves through AssetHelper on each call,
 * handing it back as an IGameItem.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.support.AssetHelper;

/**
 * A collectable an asset state gives at a level, drawn with the given probability.
 */
@DatabaseTable(tableName = "asset_state_reward_collectables")
public class AssetStateRewardCollectable extends BaseDaoEnabled<AssetStateRewardCollectable, Integer> {

	@DatabaseField(columnName = "asset_state_reward_collectable_id", id = true)
	public int id;

	@DatabaseField(columnName = "asset_state_id", foreign = true)
	private AssetState assetState;

	@DatabaseField(columnName = "collectable_id")
	private String collectableId;

	@DatabaseField
	public int quantity;

	@DatabaseField
	public int level = 1;

	/**
	 * Starts at 1 for an object built in code; it is private, so callers read it only through
	 * getProbability.
	 */
	@DatabaseField
	private float probability = 1;

	public AssetStateRewardCollectable() {
	}

	public IGameItem getReward() {
		return AssetHelper.getCollectableById(collectableId);
	}

	public float getProbability() {
		return probability;
	}
}
