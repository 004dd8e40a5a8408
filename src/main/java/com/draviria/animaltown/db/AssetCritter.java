/*
 * Maps one asset_critters row through ORMLite; both the asset and the critter are held as plain
 * string ids, not as foreign objects.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A critter that walks around an asset.
 */
@DatabaseTable(tableName = "asset_critters")
public class AssetCritter extends BaseDaoEnabled<AssetCritter, Integer> {

	@DatabaseField(columnName = "asset_critter_id", id = true)
	public int id;

	@DatabaseField(columnName = "asset_id")
	public String assetId;

	/**
	 * Private, so callers read it only through getCritterId.
	 */
	@DatabaseField(columnName = "critter_id")
	private String critterId;

	public AssetCritter() {
	}

	public String getCritterId() {
		return critterId;
	}
}
