package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;

/**
 * A resource an asset state gives at a level; probability weighs it against the state's other
 * rewards where only one is drawn.
 */
@DatabaseTable(tableName = "asset_state_rewards")
public class AssetStateReward extends BaseDaoEnabled<AssetStateReward, Integer> {

	@DatabaseField(columnName = "asset_state_reward_id", id = true)
	public int id;

	@DatabaseField(columnName = "asset_state_id", foreign = true)
	private AssetState assetState;

	@DatabaseField(columnName = "resource_id", foreign = true)
	private DbResource resource;

	@DatabaseField
	public int quantity;

	@DatabaseField
	public int level = 1;

	@DatabaseField
	public float probability = 1;

	public AssetStateReward() {
	}

	public DbResource getDbResource() {
		return AssetHelper.getDbResource(resource.id);
	}
}
