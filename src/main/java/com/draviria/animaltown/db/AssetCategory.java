package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.core.assets.TextureAsset;

import java.util.List;

/**
 * A market category of assets. Equality and hashing use id only.
 */
@DatabaseTable(tableName = "asset_categories")
public class AssetCategory extends BaseDaoEnabled<AssetCategory, String> {
	static final String MARKET_CATEGORY_FOLDER = "ui/market_categories/";

	@DatabaseField(columnName = "asset_category_id", id = true)
	public String id;

	@DatabaseField
	public String name;

	@DatabaseField(columnName = "display_order")
	public int displayOrder;

	@DatabaseField
	private boolean special;

	private TextureAsset marketCategoryAsset;

	public AssetCategory() {
	}

	public static AssetCategory getCategory(Config.AssetCategoryName categoryName) {
		return AssetHelper.getAssetCategory(categoryName.getName());
	}

	public static List<Asset> getAllAssets(Config.AssetCategoryName categoryName) {
		return AssetHelper.getAllAssetsForCategory(categoryName.getName());
	}

	/**
	 * The category's market button image; its declared 120x60 sizes the button before it loads.
	 */
	public TextureAsset getMarketCategoryAsset() {
		if (marketCategoryAsset == null) {
			marketCategoryAsset = TextureAsset.get(MARKET_CATEGORY_FOLDER + id + ".png", 0, 0, 120, 60, false);
		}
		return marketCategoryAsset;
	}

	/**
	 * The image of the category's first asset, shown on team challenge tasks.
	 */
	public TextureAsset getCategoryAssetForTeamChallenge() {
		List<Asset> assets = AssetHelper.getAllAssetsForCategory(id);
		return assets.isEmpty() ? getMarketCategoryAsset() : assets.get(0).getMarketTextureAsset();
	}

	public boolean isSingleAssetCategory() {
		return AssetHelper.getAllAssetsForCategory(id).size() == 1;
	}

	public boolean isSpecialCategory() {
		return special;
	}

	/**
	 * Rebuilds the open shop's list of this category, so bought or sold items show at once.
	 */
	public void checkAndRepopulateShopCategory() {
		if (KiwiGame.uiStage != null && KiwiGame.uiStage.market != null) {
			KiwiGame.uiStage.market.rePopulateCategory(id);
		}
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof AssetCategory && id != null && id.equals(((AssetCategory) obj).id);
	}
}
