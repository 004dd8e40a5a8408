/*
 * Helper for the user-tables database, which holds pending downloads and plan purchase
 * transactions. During an upgrade, populateUserDataFromOldDb reads every row of both tables into
 * static lists and populateUserDataIntoNewDb writes them into the new database, so the read has to
 * run first. onCreateCustomInit moves rows kept in GameDbHelper's lists from the older
 * single-database model into this database. Before each re-insert the row is rebound to the
 * current DAO so that create writes to the new database.
 */
package com.draviria.animaltown.db;

import android.content.Context;

import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;
import com.draviria.db.PendingDownload;
import com.draviria.db.PlanPurchaseTransaction;
import com.rockyou.swnewworld.AndroidGame;

import java.sql.SQLException;
import java.util.List;

public class UserDataTablesDbHelper extends FileDbHelper {
    public static final int NEW_DATABASE_VERSION = 1;
    /**
     * Name of the bundled database asset, used as given.
     */
    public static String APK_DATABASE_NAME = "userTables.mp3";
    /**
     * Computed once when the class loads, from the manager's versioned file name for
     * NEW_DATABASE_VERSION.
     */
    public static String NEW_GAME_DATABASE_NAME = DbManager.get(DbType.USER_TABLES_DB).getDbVersionFileName(NEW_DATABASE_VERSION);
    /**
     * Static, so rows read from the old database outlive the helper instance until they are
     * written into the new one; null means nothing was read.
     */
    private static List<PendingDownload> pendingDownloadList = null;
    private static List<PlanPurchaseTransaction> pendingPurchaseList = null;

    public UserDataTablesDbHelper(Context context, String dbName, int version) {
        super(context, dbName, version, DbType.USER_TABLES_DB);
    }

    /**
     * Returns whatever the manager's copy-or-upgrade check returns for this helper class.
     */
    public static boolean init(final AndroidGame context) {
        //Copy Database
        DbManager userTablesDbManager = DbManager.get(DbType.USER_TABLES_DB);
        return userTablesDbManager.checkAndDoCopyOrUpgrade(context, UserDataTablesDbHelper.class);
    }

    @Override
    protected void setUpgradeFlag() {
        // Marks the user-tables manager as upgraded.
        DbManager.get(DbType.USER_TABLES_DB).dbUpgraded = true;
    }

    @Override
    protected void populateUserDataFromOldDb() {
        try {
            pendingDownloadList = AssetHelper.getDao(DbType.USER_TABLES_DB, PendingDownload.class).queryForAll();
            pendingPurchaseList = AssetHelper.getDao(DbType.USER_TABLES_DB, PlanPurchaseTransaction.class).queryForAll();
            EventLogger.INIT_DATABASE.info(DbType.USER_TABLES_DB.name() + " User Data copied from the OLD database");
        } catch (SQLException e) {
            // On a read failure the lists keep their earlier values, which start as null, so
            // nothing is inserted later.
            e.printStackTrace();
            AndroidCustomLogger.getInstance().handleException(new Exception("Old User Table Data Read Failed"), LogEventType.DATABASE_COPY_ERROR);
        }
    }

    @Override
    protected void populateUserDataIntoNewDb() {
        try {
            if (pendingDownloadList != null) {
                for (PendingDownload pendingDownload : pendingDownloadList) {
                    // Rebinding the DAO makes create insert the row into the current database
                    // instead of through the DAO the row was loaded with.
                    pendingDownload.setDao(AssetHelper.getPendingDownloadDao());
                    pendingDownload.create();
                }
                EventLogger.INIT_DATABASE.info("Pending Downloads copied into new db....");
            }
            if (pendingPurchaseList != null) {
                for (PlanPurchaseTransaction transaction : pendingPurchaseList) {
                    transaction.setDao(AssetHelper.getPlanPurchaseTransacionDao());
                    transaction.create();
                }
                EventLogger.INIT_DATABASE.info("Pending Purchases copied into new db....");
            }
        } catch (SQLException e) {
            e.printStackTrace();
            AndroidCustomLogger.getInstance().handleException(new Exception("Inserting Old User Table Data into new DB Failed"), LogEventType.DATABASE_COPY_ERROR);
        }
    }

    @Override
    protected void performDbSanity() {
        EventLogger.DATABASE.info("USER_TABLES_DB Sanity done");
    }

    /**
     * Returns false only after both of GameDbHelper's old lists were written in full. It returns
     * true when both lists are null or an insert threw. The lists are cleared only on success, so
     * after a failure they stay set.
     */
    @Override
    public boolean onCreateCustomInit() {
        //Check and copy user related data into new db from oldDbPendingDownloadList
        if (GameDbHelper.oldPendingDownloadList != null || GameDbHelper.oldPendingPurchaseList != null) {
            try {
                if (GameDbHelper.oldPendingDownloadList != null) {
                    for (PendingDownload pendingDownload : GameDbHelper.oldPendingDownloadList) {
                        pendingDownload.setDao(AssetHelper.getPendingDownloadDao());
                        pendingDownload.create();
                    }
                    EventLogger.INIT_DATABASE.info(type.name() + " Pending Downloads copied into New two DB Model");
                }
                if (GameDbHelper.oldPendingPurchaseList != null) {
                    for (PlanPurchaseTransaction transaction : GameDbHelper.oldPendingPurchaseList) {
                        transaction.setDao(AssetHelper.getPlanPurchaseTransacionDao());
                        transaction.create();
                    }
                    EventLogger.INIT_DATABASE.info(type.name() + " Pending Purchases copied into New two DB Model");
                }
                // Cleared so the same old rows are not inserted a second time.
                GameDbHelper.oldPendingDownloadList =null;
                GameDbHelper.oldPendingPurchaseList = null;
                return false;
            } catch (SQLException e) {
                e.printStackTrace();
                AndroidCustomLogger.getInstance().handleException(new Exception("Inserting OLD SINGLE DB Model Data into new DB Failed"), LogEventType.DATABASE_COPY_ERROR);
            }
        }
        return true;
    }
}
