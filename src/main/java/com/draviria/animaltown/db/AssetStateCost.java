/*
 * Maps one asset_state_costs row, which AssetState.getAllCosts returns for a level; the foreign
 * resource holds only its id, and the two getters resolve it in different ways.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;

/**
 * A resource an asset state costs at a level.
 */
@DatabaseTable(tableName = "asset_state_costs")
public class AssetStateCost extends BaseDaoEnabled<AssetStateCost, Integer> {

	@DatabaseField(columnName = "asset_state_cost_id", id = true)
	public int id;

	@DatabaseField(columnName = "asset_state_id", foreign = true)
	private AssetState assetState;

	@DatabaseField(columnName = "resource_id", foreign = true)
	private DbResource resource;

	@DatabaseField
	public int quantity;

	@DatabaseField
	public int level = 1;

	public AssetStateCost() {
	}

	/**
	 * The enum form, found by DbResource.findByResourceId; getDbResourceType instead loads the
	 * database row through AssetHelper.
	 */
	public DbResource.Resource getResource() {
		return DbResource.findByResourceId(resource.id);
	}

	public DbResource getDbResourceType() {
		return AssetHelper.getDbResource(resource.id);
	}
}
