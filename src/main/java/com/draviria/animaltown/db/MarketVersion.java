/*
 * Stores and reads one version number per app version string in the market_versions table, in the
 * game database unless another database type is given. Writes go through createOrUpdate, so
 * repeated calls replace the same row. Reads return 0 when the row is missing or the query fails.
 * Both paths report these failures to the crash logger only when the device app's
 * handleMarketVersionError returns true.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;

import java.sql.SQLException;

@DatabaseTable(tableName = "market_versions")
public class MarketVersion extends BaseDaoEnabled<MarketVersion, String> {

	@DatabaseField(columnName = "market_version_id", id = true)
	public String id;

	@DatabaseField
	public int version;

	public MarketVersion() {

	}

	/**
	 * The key is Config.VERSION_STRING, so only the running version's row is written.
	 */
	private MarketVersion(int version) {
		this.id = Config.VERSION_STRING;
		this.version = version;

	}

	public static void updateMarketVersion(int version) {
		updateMarketVersion(version, GenericDbHelper.DbType.GAME_DB);
	}

	public static void updateMarketVersion(int version, GenericDbHelper.DbType dbType) {
		try {
			Dao<MarketVersion, String> dao = AssetHelper.getDao(dbType, MarketVersion.class);
			MarketVersion marketVersion = new MarketVersion(version);
			dao.createOrUpdate(marketVersion);
		} catch (SQLException e) {
			e.printStackTrace();
			// A failed write is not rethrown, and callers get no signal beyond the log.
			if (KiwiGame.deviceApp.handleMarketVersionError()) {
				AndroidCustomLogger.getInstance().handleException(new Exception("Error writing market version"), LogEventType.DATABASE_STATE_ERROR);
			}
		}
	}

	public static long getMarketVersion(GenericDbHelper.DbType dbType) {
		MarketVersion marketVersion = null;
		try {
			marketVersion = AssetHelper.getDao(dbType, MarketVersion.class).queryForId(Config.VERSION_STRING);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (marketVersion != null) {
			// A stored zero is reported whatever handleMarketVersionError returns and is still
			// returned, so callers cannot tell it from a missing row by value.
			if (marketVersion.version == 0) {
				AndroidCustomLogger.getInstance().log("MarketVersion is zero in DB");
				AndroidCustomLogger.getInstance().handleException(new Exception("Market version zero"), LogEventType.DATABASE_STATE_ERROR);
				AndroidCustomLogger.getInstance().log("Market Version is 0 in DB");
			}
			return marketVersion.version;
		} else {
			if (KiwiGame.deviceApp.handleMarketVersionError()) {
				AndroidCustomLogger.getInstance().handleException(new Exception("Error reading market version"), LogEventType.DATABASE_STATE_ERROR);
			}
		}
		return 0;
	}

	public static long getMarketVersion() {
		return getMarketVersion(GenericDbHelper.DbType.GAME_DB);
	}
}
