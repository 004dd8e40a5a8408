/*
 * Maps one asset_sub_categories row; its parent category is held as a plain id rather than as a
 * foreign object.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.core.assets.TextureAsset;

/**
 * A group of assets inside a market category.
 */
@DatabaseTable(tableName = "asset_sub_categories")
public class AssetSubCategory extends BaseDaoEnabled<AssetSubCategory, String> {

	@DatabaseField(columnName = "asset_sub_category_id", id = true)
	public String id;

	@DatabaseField
	public String name;

	@DatabaseField(columnName = "asset_category_id")
	public String assetCategoryId;

	@DatabaseField(columnName = "display_order")
	public int displayOrder;

	public AssetSubCategory() {
	}

	/**
	 * Uses AssetCategory's image folder with this id as the file name; unlike AssetCategory it
	 * declares no size and caches nothing, so it asks TextureAsset on every call.
	 */
	public TextureAsset getMarketCategoryAsset() {
		return TextureAsset.get(AssetCategory.MARKET_CATEGORY_FOLDER + id + ".png", false);
	}
}
