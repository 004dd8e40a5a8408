package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.draviria.animaltown.db.support.AssetHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named value of an asset at a level, e.g. min_game_level for an upgrade.
 */
@DatabaseTable(tableName = "asset_properties")
public class AssetProperty extends BaseDaoEnabled<AssetProperty, Integer> {

	@DatabaseField(columnName = "asset_property_id", id = true)
	public int id;

	@DatabaseField(columnName = "asset_id", foreign = true)
	private Asset asset;

	@DatabaseField
	private String name;

	@DatabaseField
	public String value;

	@DatabaseField
	public int level = 1;

	public AssetProperty() {
	}

	public Asset getAsset() {
		return AssetHelper.getAsset(asset.id);
	}

	public String getName() {
		return name;
	}

	/**
	 * The asset's properties of the name, at any level.
	 */
	public static List<AssetProperty> getValues(String assetId, String name) {
		return query("asset_id", assetId, "name", name);
	}

	/**
	 * Properties whose name starts with the prefix, e.g. alternate_cost gives alternate_cost_axe.
	 */
	public static List<AssetProperty> getValuesForPropertyName(String prefix) {
		try {
			QueryBuilder<AssetProperty, Integer> queryBuilder = AssetHelper.getAssetPropertyDao().queryBuilder();
			queryBuilder.where().like("name", new SelectArg(prefix + "%"));
			return queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<AssetProperty>();
		}
	}

	/**
	 * The properties of the asset with the name at the level.
	 */
	public static List<AssetProperty> getValue(String assetId, int level, String name) {
		return query("asset_id", assetId, "level", level, "name", name);
	}

	private static List<AssetProperty> query(Object... columnsAndValues) {
		try {
			Map<String, Object> values = new HashMap<String, Object>();
			for (int i = 0; i < columnsAndValues.length; i += 2) {
				values.put((String) columnsAndValues[i], new SelectArg(columnsAndValues[i + 1]));
			}
			return AssetHelper.getAssetPropertyDao().queryForFieldValues(values);
		} catch (SQLException e) {
			e.printStackTrace();
			return new ArrayList<AssetProperty>();
		}
	}
}
