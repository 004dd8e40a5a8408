package com.draviria.animaltown.db.support;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FileDbHelper;
import com.draviria.animaltown.db.Level;
import com.draviria.animaltown.db.MarketVersion;
import com.draviria.animaltown.db.MarketWrapper;
import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.animaltown.user.UserDownloads;
import com.draviria.animaltown.util.IUserPrefs;

import java.lang.reflect.Field;
import java.sql.SQLException;

/**
 * Applies static data diffs (a MarketWrapper from the server) to a database, and checks that the
 * game database holds what the game needs.
 */
public class DatabaseLoader {

	/**
	 * Which diff the game asks for: everything at game start, the player's data on a location
	 * switch, or only the static tables.
	 */
	public enum DiffOperation {
		GAME_START, LOCATION_SWITCH, STATIC_ONLY
	}

	private static DatabaseLoader loader = new DatabaseLoader();

	/**
	 * Set when the game database was just copied, so the start asks for the diff since the copy.
	 */
	public boolean updateDiffAtStart = false;

	public static DatabaseLoader getLoader() {
		return loader;
	}

	/**
	 * The background diff service runs only with a static diff URL set.
	 */
	public boolean isDiffServiceDisabled() {
		String url = IUserPrefs.STATIC_DIFF_URL.getPrefsValue("", "");
		return url == null || url.equals("");
	}

	public static String getDiffUrl(DiffOperation diffOperation) {
		String url;
		switch (diffOperation) {
		case LOCATION_SWITCH:
			url = ServerConfig.USER_DIFF_DATA_URL;
			break;
		case STATIC_ONLY:
			url = ServerConfig.STATIC_DIFF_DATA_URL;
			break;
		default:
			url = ServerConfig.TOTAL_DIFF_DATA_URL;
			break;
		}
		return url + "version=" + MarketVersion.getMarketVersion(DbType.STATIC_DB);
	}

	/**
	 * Writes every row of the diff into the database (new rows are added, rows with a known id
	 * replaced), queueing the images of changed assets, helpers, citizens, collectables and quest
	 * images first. Returns true when rows were written.
	 */
	public boolean loadDiff(MarketWrapper diff, DbType type, long version) throws SQLException {
		UserDownloads.checkAndGetNewImages(type, diff.assets, true, version);
		UserDownloads.checkAndGetNewImages(type, diff.helpers, true, version);
		UserDownloads.checkAndGetNewImages(type, diff.citizens, true, version);
		UserDownloads.checkAndGetNewImages(type, diff.collectables, true, version);
		UserDownloads.checkAndGetNewImages(type, diff.questImages, version);
		int rows = 0;
		for (Field field : MarketWrapper.class.getDeclaredFields()) {
			Class<?> rowClass = field.getType().getComponentType();
			if (rowClass == null || rowClass.getAnnotation(DatabaseTable.class) == null) {
				continue;
			}
			Object[] values;
			try {
				values = (Object[]) field.get(diff);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			if (values == null) {
				continue;
			}
			Dao<Object, Object> dao = getDao(type, rowClass);
			for (Object value : values) {
				dao.createOrUpdate(value);
				rows++;
			}
		}
		if (type == DbType.GAME_DB) {
			AssetHelper.clearCaches();
		}
		EventLogger.DATABASE.info(type.name() + " diff of version " + version + " wrote " + rows + " rows");
		return rows > 0;
	}

	@SuppressWarnings("unchecked")
	private static Dao<Object, Object> getDao(DbType type, Class<?> rowClass) {
		return (Dao<Object, Object>) GenericDbHelper.getDao(type, rowClass);
	}

	/**
	 * Throws a DbException when the game database lacks what every start needs: resources, the
	 * first levels, assets and activities.
	 */
	public static void performDbSanity() {
		Class<?>[] required = { DbResource.class, Level.class, Asset.class, com.draviria.animaltown.db.Activity.class };
		for (Class<?> table : required) {
			try {
				if (GenericDbHelper.getDao(DbType.GAME_DB, table).countOf() == 0) {
					throw new FileDbHelper.DbException("GAME_DB table of " + table.getSimpleName() + " is empty");
				}
			} catch (SQLException e) {
				throw new FileDbHelper.DbException("GAME_DB table of " + table.getSimpleName() + " can't be read: " + e.getMessage());
			}
		}
		AssetHelper.getLevelObjectSanity(1, DbResource.Resource.XP);
	}
}
