/*
 * Prepares the GAME_DB database at startup. init rebuilds the current-version file from the app's
 * bundled databases when an upgrade was flagged or the existence check returns false. Otherwise,
 * if a stored preference requests it, init overwrites the game database file with the service
 * database file of the same version. The upgrade hooks save the user's market version to
 * preferences and keep pending downloads and purchases from the old database in static lists. The
 * helper's file name comes from DbManager's versioned naming for NEW_DATABASE_VERSION.
 */
package com.draviria.animaltown.db;

import android.content.Context;

import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.DatabaseLoader;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;
import com.draviria.db.PendingDownload;
import com.draviria.db.PlanPurchaseTransaction;
import com.rockyou.swnewworld.AndroidGame;

import java.util.List;

public class GameDbHelper extends FileDbHelper {

	/**
	 * Changing this value changes NEW_GAME_DATABASE_NAME and the version that init checks against.
	 */
	public static final int NEW_DATABASE_VERSION = 34;

	static public String APK_DATABASE_NAME = "KiwiGame.mp3";

	/**
	 * Evaluated when the class loads, so DbManager for GAME_DB must already be obtainable at that
	 * point.
	 */
	static public String NEW_GAME_DATABASE_NAME = DbManager.get(GenericDbHelper.DbType.GAME_DB).getDbVersionFileName(NEW_DATABASE_VERSION);

	protected static long userMarketVersion = 0;

	/**
	 * Filled by populateUserDataFromOldDb during an upgrade. The downloads list stays null when
	 * its table is absent or is set to null when it had more than 100 rows.
	 */
	public static List<PendingDownload> oldPendingDownloadList = null;
	public static List<PlanPurchaseTransaction> oldPendingPurchaseList = null;

	public GameDbHelper(Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, databaseVersion, GenericDbHelper.DbType.GAME_DB);

	}

	public static boolean init(AndroidGame activity) {
		  DbManager dbManager = DbManager.get(GenericDbHelper.DbType.GAME_DB);
		  // Flags are cleared first, so dbUpgraded reflects only what this check and any upgrade
		  // callback set.
		  dbManager.resetUpgradeFlags();
		  DbManager serviceDbManager = DbManager.get(GenericDbHelper.DbType.STATIC_DB);
		  try
		  {
		      boolean isServiceDbExisted = dbManager.checkAndSetCopyOrUpgrade(activity, dbManager.OLD_GAME_DATABASE_NAME, NEW_DATABASE_VERSION);
		      // A flagged upgrade or a false result from the check both lead to a fresh database
		      // copied from the bundled files.
		      if (dbManager.dbUpgraded || !isServiceDbExisted) {

		            KiwiGame.isGameDBUpgraded = true;
		            DbEventLogger.get().add(dbManager.type, DbEventLogger.DbEvent.VERSION_UPDATED);
		            EventLogger.INIT_DATABASE.info(dbManager.type.name() + " Database version is being updated");
		            dbManager.createNewDB(activity, GameDbHelper.class);
		            EventLogger.LOADING.debug("Copy DB Starts at:"+System.currentTimeMillis());
		            if (activity.copyDatabases() == false) {
		                // A failed copy deletes the current-version file just created, and init
		                // reports false.
		                DbManager.get(GenericDbHelper.DbType.GAME_DB).deleteCurrentVersionDB(activity);
		                return false;
		            }
		            // Marked before the sanity check runs, so the loader applies its start-up diff
		            // on this session.
		            DatabaseLoader.getLoader().updateDiffAtStart = true;
		            EventLogger.LOADING.debug("Copy DB Ends at "+System.currentTimeMillis());
		            dbManager.checkSanity(activity, GameDbHelper.class);
		        } else {
		            checkAndReplaceGameDBWithServiceDB(activity, dbManager, serviceDbManager);
		        }
		    } catch (Exception e) {
		        DbEventLogger.get().add(dbManager.type, e);
		        // Any failure is recorded against GAME_DB and rethrown unchecked, so callers get
		        // true, false or a RuntimeException.
		        throw new RuntimeException(e);
		    }
    return true;
	}

	private static void checkAndReplaceGameDBWithServiceDB(AndroidGame activity, DbManager dbManager, DbManager serviceDbManager) {
		EventLogger.DATABASE.info(
				"CHECK and will Copy Service DB " + serviceDbManager.getDbVersionFileName(NEW_DATABASE_VERSION));
		boolean isServiceDbExist = DbManager.checkDataBase(activity, serviceDbManager.getDbVersionFileName(NEW_DATABASE_VERSION));
		if (isServiceDbExist) {
			// The preference is a string flag. Only the exact value "true" triggers the swap.
			String isStaticDBCopySet = IUserPrefs.IS_STATIC_DB_COPY_SET.getPrefsValueOnInit("", "false");
			if (isStaticDBCopySet.equals("true")) {
				String src = activity.getActualDatabasePath(ServiceDbHelper.NEW_GAME_DATABASE_NAME);
				String dest = activity.getActualDatabasePath(NEW_GAME_DATABASE_NAME);
				Utility.copyDataBaseAbsoluteToAbsolute(src, dest);
				// Caches are cleared right after the file copy, so later AssetHelper reads do not
				// reuse data from the replaced file.
				AssetHelper.clearCaches();
				EventLogger.DATABASE.info("DB Swap done from " + src + " to " + dest);
				// The helper is opened only long enough to read the market version for the log,
				// then released before checkSanity runs.
				dbManager.getHelper(activity, GameDbHelper.class);
				long lastMarketVersion = MarketVersion.getMarketVersion();
				dbManager.releaseHelper(GameDbHelper.class);
				EventLogger.DATABASE.info(
						"GAME_DB Update done with version :- " + lastMarketVersion + " and isStaticDBCopySet is " + isStaticDBCopySet);
				dbManager.checkSanity(activity, GameDbHelper.class);
				KiwiGame.wasCopiedFromServiceDB = true;
			}
		}
		// Both flags are reset whether or not the service file existed or the swap ran, so a
		// request is honoured at most once.
		KiwiGame.copyGameDbWithServiceDbOnNextSession = false;
		IUserPrefs.IS_STATIC_DB_COPY_SET.setPrefsValueOnInit("", "false");
	}

	

	
	@Override
	protected void setUpgradeFlag() {
		 DbManager.get(GenericDbHelper.DbType.GAME_DB).dbUpgraded = true;
		 
	}
	@Override
	protected void populateUserDataFromOldDb() {

		// The market version is read from the old database inside the upgrade callback and kept in
		// preferences for later comparison.
		userMarketVersion = MarketVersion.getMarketVersion();
		IUserPrefs.LAST_USER_MARKET_VERSION.setPrefsValueOnInit("", "" + userMarketVersion);
		EventLogger.DATABASE.info("GAME_DB : User Data copied from the old database");

		try {
			if( AssetHelper.getDao(GenericDbHelper.DbType.GAME_DB, PendingDownload.class).isTableExists())
			{	oldPendingDownloadList =  AssetHelper.getDao(GenericDbHelper.DbType.GAME_DB, PendingDownload.class).queryForAll();
				// More than 100 pending downloads are dropped rather than carried over. Purchases
				// are still read in that case.
				if(oldPendingDownloadList.size() > 100) oldPendingDownloadList = null;
				oldPendingPurchaseList = AssetHelper.getDao(GenericDbHelper.DbType.GAME_DB, PlanPurchaseTransaction.class).queryForAll();
				EventLogger.DATABASE.info("GAME_DB : Copying OLD SINGLE DB pending downloads and pending purchases");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Failures are reported but not rethrown, so the upgrade continues without the old
			// lists.
			AndroidCustomLogger.getInstance().handleException(new Exception("Inserting Old Single DB Model Data into new User DB Failed"), LogEventType.DATABASE_COPY_ERROR);

		}

	}

	@Override
	protected void populateUserDataIntoNewDb() {
		 EventLogger.DATABASE.info("GAME_DB : Populated User Data into New database");

	}
	@Override
	protected void performDbSanity() {
		try {
				// DbException is rethrown unchanged. Nothing else is caught, so every failure
				// propagates.
				DatabaseLoader.performDbSanity();
				EventLogger.INIT_DATABASE.info("GAME_DB Sanity done");
		}
		catch (DbException e) {
			throw e;
		}
	}

	@Override
	public boolean onCreateCustomInit() {
		return true;
	}
}
