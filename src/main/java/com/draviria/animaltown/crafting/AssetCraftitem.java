/*
 * An ORMLite entity for the asset_craftitems table, linking an asset id to a craft item id and the
 * asset level that recipe needs. The static lookup reads an asset's rows from the game database,
 * sorted by ascending level. getCraftitem resolves the item id through AssetHelper.
 */
package com.draviria.animaltown.crafting;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A recipe a building offers: the craft item and the building level it needs.
 */
@DatabaseTable(tableName = "asset_craftitems")
public class AssetCraftitem extends BaseDaoEnabled<AssetCraftitem, Integer> {

	@DatabaseField(columnName = "asset_craftitem_id", id = true)
	public int id;

	@DatabaseField(columnName = "asset_id")
	public String assetId;

	@DatabaseField(columnName = "craftitem_id")
	public String craftitemId;

	/**
	 * Holds 1 until ORMLite fills it from the row.
	 */
	@DatabaseField(columnName = "asset_level")
	private int assetLevel = 1;

	/**
	 * ORMLite needs a no-argument constructor to build rows by reflection.
	 */
	public AssetCraftitem() {
	}

	public Craftitem getCraftitem() {
		// The item is looked up by id on every call rather than kept here.
		return AssetHelper.getInstance(Craftitem.class, craftitemId);
	}

	public int getAssetLevel() {
		return assetLevel;
	}

	/**
	 * The recipes of the asset, lowest level first.
	 */
	public static List<AssetCraftitem> getAssetCraftitems(String assetId) {
		try {
			// SelectArg binds assetId as a query parameter instead of pasting it into the SQL
			// text.
			return GenericDbHelper.getDao(GenericDbHelper.DbType.GAME_DB, AssetCraftitem.class).queryBuilder().orderBy("asset_level", true)
					.where().eq("asset_id", new SelectArg(assetId)).query();
		} catch (SQLException e) {
			e.printStackTrace();
			// On a database error the stack trace is printed and an empty list comes back, so
			// callers see the same result as for an asset with no recipes.
			return new ArrayList<AssetCraftitem>();
		}
	}
}
