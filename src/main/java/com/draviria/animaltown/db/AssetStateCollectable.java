/*
 * Maps one asset_state_collectables row; the state is a foreign field while the collectable is a
 * plain id, looked up anew on each call to getCollectable.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;

/**
 * A collectable an asset state needs at a level.
 */
@DatabaseTable(tableName = "asset_state_collectables")
public class AssetStateCollectable extends BaseDaoEnabled<AssetStateCollectable, Integer> {

	@DatabaseField(columnName = "asset_state_collectable_id", id = true)
	public int id;

	@DatabaseField(columnName = "asset_state_id", foreign = true)
	private AssetState assetState;

	@DatabaseField(columnName = "collectable_id")
	private String collectableId;

	/**
	 * The count AssetState.areCollectablesSufficient requires: a player holding fewer of this
	 * collectable id makes it return false.
	 */
	@DatabaseField
	public int quantity;

	@DatabaseField
	public int level = 1;

	public AssetStateCollectable() {
	}

	public String getCollectableId() {
		return collectableId;
	}

	public Collectable getCollectable() {
		return AssetHelper.getCollectableById(collectableId);
	}
}
