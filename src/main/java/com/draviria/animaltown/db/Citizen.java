package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;

/**
 * A townsperson that walks the map, produced by an asset.
 */
@DatabaseTable(tableName = "citizens")
public class Citizen extends BaseDaoEnabled<Citizen, String> {

	@DatabaseField(columnName = "citizen_id", id = true)
	public String id;

	@DatabaseField
	public String name;

	@DatabaseField(columnName = "producer_asset_id")
	private String producerAssetId;

	@DatabaseField
	public String imageZipMd5;

	public Citizen() {
	}

	public String getImageMd5() {
		return imageZipMd5 == null ? "" : imageZipMd5;
	}

	/**
	 * The asset that produces this citizen, read from the given database; null when none.
	 */
	public Asset getProducerAsset(GenericDbHelper.DbType type) {
		return producerAssetId == null ? null : AssetHelper.getAsset(type, producerAssetId);
	}

	public String getProducerAssetId() {
		return producerAssetId;
	}
}
