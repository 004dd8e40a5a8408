package com.draviria.animaltown.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import com.j256.ormlite.support.ConnectionSource;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.db.PendingDownload;
import com.rockyou.swnewworld.AndroidGame;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * One manager per database type. It finds, copies and upgrades the versioned database file, and
 * keeps one helper open while any class holds it (getHelper / releaseHelper).
 */
public class DbManager {

	private static final Map<DbType, DbManager> managers = new EnumMap<DbType, DbManager>(DbType.class);

	public final DbType type;
	/**
	 * File of the single database that app versions before the versioned files used. Only the game
	 * database had one.
	 */
	public String OLD_GAME_DATABASE_NAME;
	public boolean dbUpgraded = false;

	private FileDbHelper helper;
	private Context context;
	private final Set<Class<?>> holders = new LinkedHashSet<Class<?>>();

	private DbManager(DbType type) {
		this.type = type;
		if (type == DbType.GAME_DB) {
			OLD_GAME_DATABASE_NAME = "KiwiGame";
		}
	}

	public static synchronized DbManager get(DbType type) {
		DbManager manager = managers.get(type);
		if (manager == null) {
			manager = new DbManager(type);
			managers.put(type, manager);
		}
		return manager;
	}

	/**
	 * Name of this type's database file for a version, e.g. KiwiGame_v34.db.
	 */
	public String getDbVersionFileName(int version) {
		return getFilePrefix() + "_v" + version + ".db";
	}

	private String getFilePrefix() {
		switch (type) {
		case STATIC_DB:
			return "KiwiGameService";
		case USER_TABLES_DB:
			return "userTables";
		default:
			return "KiwiGame";
		}
	}

	public int getCurrentVersion() {
		switch (type) {
		case STATIC_DB:
			return ServiceDbHelper.NEW_DATABASE_VERSION;
		case USER_TABLES_DB:
			return UserDataTablesDbHelper.NEW_DATABASE_VERSION;
		default:
			return GameDbHelper.NEW_DATABASE_VERSION;
		}
	}

	/**
	 * The seed of a type ships in the assets as readable SQL named after the database the app
	 * copies: KiwiGame.mp3 comes from KiwiGame.sql.
	 */
	public String getSeedAssetName() {
		String apkName;
		switch (type) {
		case STATIC_DB:
			apkName = ServiceDbHelper.APK_DATABASE_NAME;
			break;
		case USER_TABLES_DB:
			apkName = UserDataTablesDbHelper.APK_DATABASE_NAME;
			break;
		default:
			apkName = GameDbHelper.APK_DATABASE_NAME;
			break;
		}
		return apkName.substring(0, apkName.lastIndexOf('.')) + ".sql";
	}

	public static boolean checkDataBase(Context context, String databaseName) {
		return context.getDatabasePath(databaseName).exists();
	}

	public synchronized void initialize() {
		resetUpgradeFlags();
		if (helper == null) {
			holders.clear();
		}
	}

	public void resetUpgradeFlags() {
		dbUpgraded = false;
	}

	/**
	 * Returns true when the database file of this version is there. Otherwise an older file (of an
	 * earlier version, or oldDatabaseName) is opened at the new version so the helper's onUpgrade
	 * reads the user's rows from it, and is then deleted; dbUpgraded tells whether that happened.
	 */
	public synchronized boolean checkAndSetCopyOrUpgrade(Context context, String oldDatabaseName, int version) {
		this.context = context;
		if (checkDataBase(context, getDbVersionFileName(version))) {
			return true;
		}
		String oldName = null;
		for (int v = version - 1; v > 0 && oldName == null; v--) {
			if (checkDataBase(context, getDbVersionFileName(v))) {
				oldName = getDbVersionFileName(v);
			}
		}
		if (oldName == null && oldDatabaseName != null && checkDataBase(context, oldDatabaseName)) {
			oldName = oldDatabaseName;
		}
		if (oldName != null) {
			EventLogger.INIT_DATABASE.info(type.name() + " upgrading from " + oldName);
			closeHelper();
			helper = newHelper(context, oldName, version);
			try {
				helper.getWritableDatabase();
			} finally {
				closeHelper();
			}
			context.deleteDatabase(oldName);
		}
		return false;
	}

	/**
	 * Copies the database of a first start or an upgrade and runs the helper's own steps on it.
	 * Returns false when the copy failed.
	 */
	public boolean checkAndDoCopyOrUpgrade(AndroidGame context, Class<? extends FileDbHelper> helperClass) {
		resetUpgradeFlags();
		boolean exists = checkAndSetCopyOrUpgrade(context, OLD_GAME_DATABASE_NAME, getCurrentVersion());
		if (!exists || dbUpgraded) {
			DbEventLogger.get().add(type, DbEventLogger.DbEvent.VERSION_UPDATED);
			createNewDB(context, helperClass);
			if (!copyDatabase(context)) {
				deleteCurrentVersionDB(context);
				return false;
			}
			FileDbHelper newHelper = getHelper(context, helperClass);
			if (dbUpgraded) {
				newHelper.populateUserDataIntoNewDb();
			}
			newHelper.onCreateCustomInit();
			releaseHelper(helperClass);
		}
		checkSanity(context, helperClass);
		return true;
	}

	/**
	 * Makes sure the database file of the helper's type exists (an empty one when it does not).
	 */
	public void createNewDB(Context context, Class<? extends FileDbHelper> helperClass) {
		DbManager owner = get(typeOf(helperClass));
		File file = context.getDatabasePath(owner.getDbVersionFileName(owner.getCurrentVersion()));
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			SQLiteDatabase.openOrCreateDatabase(file, null).close();
			EventLogger.INIT_DATABASE.info(owner.type.name() + " new database " + file.getName());
		}
	}

	private static DbType typeOf(Class<? extends FileDbHelper> helperClass) {
		if (ServiceDbHelper.class.isAssignableFrom(helperClass)) {
			return DbType.STATIC_DB;
		} else if (UserDataTablesDbHelper.class.isAssignableFrom(helperClass)) {
			return DbType.USER_TABLES_DB;
		}
		return DbType.GAME_DB;
	}

	/**
	 * Builds this type's current database file from the seed SQL in the assets, one statement a
	 * line ending in ';'. The file gets the current version, so opening it needs no create or
	 * upgrade. Returns false, leaving no file, when the seed can't be read or run.
	 */
	public synchronized boolean copyDatabase(Context context) {
		this.context = context;
		closeHelper();
		String name = getDbVersionFileName(getCurrentVersion());
		File file = context.getDatabasePath(name);
		context.deleteDatabase(name);
		file.getParentFile().mkdirs();
		SQLiteDatabase db = null;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(context.getAssets().open(getSeedAssetName()), "UTF-8"));
			db = SQLiteDatabase.openOrCreateDatabase(file, null);
			db.beginTransaction();
			StringBuilder statement = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				String trimmed = line.trim();
				if (trimmed.length() == 0 || trimmed.startsWith("--")) {
					continue;
				}
				statement.append(line).append('\n');
				if (trimmed.endsWith(";")) {
					db.execSQL(statement.toString());
					statement.setLength(0);
				}
			}
			db.setVersion(getCurrentVersion());
			db.setTransactionSuccessful();
			db.endTransaction();
			EventLogger.INIT_DATABASE.info(type.name() + " copied from " + getSeedAssetName());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			DbEventLogger.get().add(type, e);
			if (db != null && db.inTransaction()) {
				db.endTransaction();
			}
			if (db != null) {
				db.close();
				db = null;
			}
			context.deleteDatabase(name);
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public synchronized void deleteCurrentVersionDB(Context context) {
		closeHelper();
		context.deleteDatabase(getDbVersionFileName(getCurrentVersion()));
	}

	/**
	 * Runs the helper's sanity check on the open database. Throws FileDbHelper.DbException when the
	 * data is broken.
	 */
	public void checkSanity(Context context, Class<? extends FileDbHelper> helperClass) {
		FileDbHelper sanityHelper = getHelper(context, helperClass);
		try {
			sanityHelper.performDbSanity();
		} finally {
			releaseHelper(helperClass);
		}
	}

	/**
	 * Opens the helper of the current file if needed and records the holder.
	 */
	public synchronized FileDbHelper getHelper(Context context, Class<?> holder) {
		this.context = context;
		openHelper();
		holders.add(holder);
		return helper;
	}

	/**
	 * The helper closes once the last holder has released it.
	 */
	public synchronized void releaseHelper(Class<?> holder) {
		holders.remove(holder);
		if (holders.isEmpty()) {
			closeHelper();
		}
	}

	public synchronized ConnectionSource getConnectionSource() {
		if (helper == null) {
			if (context == null) {
				throw new IllegalStateException(type.name() + " is not open");
			}
			openHelper();
		}
		return helper.getConnectionSource();
	}

	private void openHelper() {
		if (helper == null) {
			helper = newHelper(context, getDbVersionFileName(getCurrentVersion()), getCurrentVersion());
			try {
				helper.getWritableDatabase();
				// The pending downloads are kept through the open user tables, in the game as in the
				// storage service. The market's downloads are kept through the game database, save
				// those of a diff that StaticDBTransactionCallable applies to the service database
				// (STATIC_DB), which keeps them.
				if (type == DbType.USER_TABLES_DB) {
					PendingDownload.initialize(AssetHelper.getPendingDownloadDao());
				} else if (type == DbType.GAME_DB) {
					Download.initialize(AssetHelper.getDao(type, Download.class), type);
				}
			} catch (SQLiteDatabaseCorruptException e) {
				FileDbHelper corrupt = helper;
				helper = null;
				holders.clear();
				corrupt.onCorruption(context, e);
			}
		}
	}

	private void closeHelper() {
		if (helper != null) {
			FileDbHelper closing = helper;
			helper = null;
			closing.close();
		}
	}

	private FileDbHelper newHelper(Context context, String fileName, int version) {
		switch (type) {
		case STATIC_DB:
			return new ServiceDbHelper(context, fileName, version);
		case USER_TABLES_DB:
			return new UserDataTablesDbHelper(context, fileName, version);
		default:
			return new GameDbHelper(context, fileName, version);
		}
	}

	/**
	 * Logs which classes hold each open database, for crash reports.
	 */
	public static synchronized void getCallingClassInfo() {
		for (DbManager manager : managers.values()) {
			AndroidCustomLogger.getInstance().log(manager.type.name() + " held by " + manager.holders
					+ (manager.helper == null ? " (closed)" : " (open)"));
		}
	}
}
