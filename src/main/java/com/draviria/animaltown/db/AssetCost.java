package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Market price of an asset in one resource. Alternate prices (e.g. in axes) are bought through the
 * asset's alternate purchase.
 */
@DatabaseTable(tableName = "asset_costs")
public class AssetCost extends BaseDaoEnabled<AssetCost, Integer> {

	@DatabaseField(columnName = "asset_cost_id", id = true)
	public int id;

	@DatabaseField(columnName = "asset_id", foreign = true)
	private Asset asset;

	@DatabaseField(columnName = "resource_id", foreign = true)
	public DbResource resource;

	@DatabaseField
	public int quantity;

	@DatabaseField
	public boolean alternate;

	@DatabaseField
	public int discount;

	public AssetCost() {
	}

	public DbResource.Resource getResource() {
		return resource == null ? null : DbResource.findByResourceId(resource.id);
	}

	/**
	 * The price less its discount percent, e.g. 200 at 25 gives 150.
	 */
	public int getCostAfterAnyDiscount() {
		return quantity - quantity * discount / 100;
	}
}
