package com.draviria.animaltown.db.support;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.draviria.animaltown.db.DbManager;

import java.sql.SQLException;

/**
 * Gives out DAOs and connection sources of the databases that DbManager keeps open. DaoManager
 * caches one DAO per connection source and class.
 */
public class GenericDbHelper {

	/**
	 * GAME_DB holds the static game data the game reads, STATIC_DB the copy that the static data
	 * updaters patch in the background, USER_TABLES_DB the player's pending downloads and purchases.
	 */
	public enum DbType {
		GAME_DB, STATIC_DB, USER_TABLES_DB
	}

	public static ConnectionSource getConnectionSource(DbType type) {
		return DbManager.get(type).getConnectionSource();
	}

	public static <T, ID> Dao<T, ID> getDao(DbType type, Class<T> clazz) {
		try {
			return DaoManager.createDao(getConnectionSource(type), clazz);
		} catch (SQLException e) {
			throw new RuntimeException("No dao for " + clazz.getSimpleName() + " in " + type, e);
		}
	}

	/**
	 * Row of the game database with the given id, or null when there is none.
	 */
	public static <T> T getInstance(Class<T> clazz, Object id) {
		return getInstance(DbType.GAME_DB, clazz, id);
	}

	@SuppressWarnings("unchecked")
	public static <T> T getInstance(DbType type, Class<T> clazz, Object id) {
		try {
			return getDao(type, clazz).queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void clearTable(DbType type, Class<?> clazz) {
		try {
			TableUtils.clearTable(getConnectionSource(type), clazz);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Turns the object cache of the dao on or off; off also drops what it held.
	 */
	public static void checkAndSetDaoCache(Dao<?, ?> dao, boolean enabled) {
		try {
			dao.setObjectCache(enabled);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
