/*
 * A background service downloads a static-data diff and applies it to the static database in one
 * transaction. onCreate initializes the static and user-tables DbManagers, and it opens their
 * connection sources only if the versioned static DB file exists. Otherwise onHandleIntent does
 * nothing and onDestroy releases nothing. For each intent, fetchData reads the diff URL from
 * preferences, adds the current market version and downloads a UserDataWrapper, retrying on
 * failure. checkAndDoDBUpdate applies the diff only when its version is newer, then records
 * preference flags; the downloaded wrapper and the success flag are instance state shared by these
 * steps.
 */
package com.draviria.animaltown.db;

import android.app.IntentService;
import android.content.Intent;

import com.j256.ormlite.misc.TransactionManager;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.db.support.StaticBgsDBTransactionCallable;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StaticBackGroundDataUpdater extends IntentService {
    public static String DIFF_OP_KEY = "DIFF_OP";
    /**
     * Counts retries after the first attempt, so a diff is requested at most three times per
     * intent: with retryCount 0, 1 and 2.
     */
    static final int MAX_RETRY_COUNT = 2;
    /**
     * Static, so the count is shared by every instance of the service. It is reset at the start
     * of each fetch.
     */
    static int retryCount = 0;

    public StaticBackGroundDataUpdater() {
        super("StaticDataUpdater");
    }

    AndroidUserPreference preferences;
    DbManager serviceDbManager;
    DbManager userTablesDbManager;
    boolean dbConnectionEstablishedSuccefully = false;
    /**
     * The market version read before the download; it goes into the URL and is the baseline that
     * checkAndDoDBUpdate compares the diff against.
     */
    long staticDbVersion;

    public void onCreate() {
        super.onCreate();
        // IntentService calls onCreate before any intent is handled, so the connections exist
        // before the worker thread runs onHandleIntent.
        dbConnectionEstablishedSuccefully = initializeDatabaseConnections();
    }

    public void onDestroy() {
        super.onDestroy();
        if (dbConnectionEstablishedSuccefully) {
            releaseConnectionSource();
        }
    }

    private boolean initializeDatabaseConnections() {
        boolean success = false;
        EventLogger.BGS_DIFF_SERVICE.info("DB initialize:start:" + System.currentTimeMillis());
        serviceDbManager = DbManager.get(GenericDbHelper.DbType.STATIC_DB);
        serviceDbManager.initialize();
        userTablesDbManager = DbManager.get(GenericDbHelper.DbType.USER_TABLES_DB);
        userTablesDbManager.initialize();

        String databaseServiceName = DbManager.get(GenericDbHelper.DbType.STATIC_DB).getDbVersionFileName(ServiceDbHelper.NEW_DATABASE_VERSION);
        // Without the version-34 static DB file no connection source is opened and the result
        // stays false.
        boolean servicedDBExist = DbManager.checkDataBase(getApplicationContext(), databaseServiceName);
        if (!servicedDBExist) {
            EventLogger.BGS_DIFF_SERVICE.info("Service DB not Found");
        } else {
            getConnectionSource();
            EventLogger.BGS_DIFF_SERVICE.info("DB initialize:End:" + System.currentTimeMillis());
            success = true;
        }
        return success;
    }

    public void getConnectionSource() {
        EventLogger.BGS_DIFF_SERVICE.info("STATIC_DB :- Getting Connection Source");
        DbManager.get(GenericDbHelper.DbType.STATIC_DB).getHelper(this, StaticBackGroundDataUpdater.class).getConnectionSource();
        EventLogger.BGS_DIFF_SERVICE.info("USER_TABLES_DB :- Getting Connection Source");
        DbManager.get(GenericDbHelper.DbType.USER_TABLES_DB).getHelper(this, StaticBackGroundDataUpdater.class).getConnectionSource();
    }

    public void releaseConnectionSource() {
        EventLogger.BGS_DIFF_SERVICE.info("STATIC_DB :- releasing Connection Source");
        DbManager.get(GenericDbHelper.DbType.STATIC_DB).releaseHelper(StaticBackGroundDataUpdater.class);
        EventLogger.BGS_DIFF_SERVICE.info("USER_TABLES_DB :- releasing Connection Source");
        DbManager.get(GenericDbHelper.DbType.USER_TABLES_DB).releaseHelper(StaticBackGroundDataUpdater.class);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (dbConnectionEstablishedSuccefully) {
            EventLogger.BGS_DIFF_SERVICE.info("DB Connection Succesfull");
            updateDbUsingDiff(intent);
        }
    }

    private void updateDbUsingDiff(Intent intent) {
        preferences = AndroidUserPreference.getInstance(false, getApplicationContext());
        // Acquires the helpers again around fetchData and releases them right after; these pairs
        // sit inside the acquire in onCreate and the release in onDestroy.
        DbManager.get(GenericDbHelper.DbType.STATIC_DB).getHelper(getApplicationContext(), StaticBackGroundDataUpdater.class);
        DbManager.get(GenericDbHelper.DbType.USER_TABLES_DB).getHelper(getApplicationContext(), StaticBackGroundDataUpdater.class);
        fetchData();
        DbManager.get(GenericDbHelper.DbType.STATIC_DB).releaseHelper(StaticBackGroundDataUpdater.class);
        DbManager.get(GenericDbHelper.DbType.USER_TABLES_DB).releaseHelper(StaticBackGroundDataUpdater.class);
    }

    private void fetchData() {
        String staticDiffURL = IUserPrefs.STATIC_DIFF_URL.getPrefsValue("", "");
        // A missing or empty URL preference means no diff is requested at all.
        if (staticDiffURL != null && !staticDiffURL.equalsIgnoreCase("")) {
            staticDbVersion = MarketVersion.getMarketVersion(GenericDbHelper.DbType.STATIC_DB);
            staticDiffURL = Utility.modifyUrlParam(staticDiffURL, "version", "" + staticDbVersion);
            EventLogger.BGS_DIFF_SERVICE.debug("Static Diff Intent Received and URL is " + staticDiffURL);
            boolean completed = false;
            boolean gotImproperReposne = false;
            retryCount = 0;
            // Retries while no diff has been received, until the retry budget is used up
            while (!completed && !gotImproperReposne) {

                try {
                    // Cleared before each attempt, so a failed read leaves null, which the finally
                    // block treats as a failure.
                    userDataWrapper = null;
                    userDataWrapper = (UserDataWrapper) com.draviria.backend.Utility.readFromUrlStream(staticDiffURL, 0, null, false, UserDataWrapper.class);
                    completed = true;
                } catch (Exception e) {
                    EventLogger.BGS_DIFF_SERVICE.debug("Unable to update market ");
                } finally {

                    // Runs after both success and exception. A null result forces completed back
                    // to false even when the read returned normally with null, so that case is
                    // retried too.
                    if (userDataWrapper == null) {
                        if (retryCount < MAX_RETRY_COUNT) {
                            retryCount++;
                        } else {
                            gotImproperReposne = true;
                            testDiffServiceThroughNotification("BGS_DIFF_SERVICE", "serverImproperResponse Last Ver:-" + staticDbVersion);
                        }
                        completed = false;
                    } else {
                        // A non-null wrapper means completed is true, so the loop ends after this
                        // single update check.
                        checkAndDoDBUpdate();
                    }

                }
            }
        }
    }

    private void testDiffServiceThroughNotification(String tickerText, String contentText) {
    }

    public static String getCurrentTimeStamp() {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date now = new Date();
        String strDate = dateFormat.format(now);
        return strDate;
    }

    /**
     * Set by fetchData and read by checkAndDoDBUpdate and the transaction callable; doDBUpdate
     * nulls it once the transaction ends.
     */
    private UserDataWrapper userDataWrapper;
    private boolean dbUpdateSucceeded;

    private void checkAndDoDBUpdate() {
        long lastStaticDbMarketVersion = staticDbVersion;
        EventLogger.BGS_DIFF_SERVICE.info("OLD USER MARKET VERSION stored as :- " + lastStaticDbMarketVersion);
        testDiffServiceThroughNotification("BGS_DIFF_SERVICE", "STATIC DB Version:- " + lastStaticDbMarketVersion);

        // Applies only strictly newer diffs: with a stored version of 40, a diff of version 41 is
        // applied, but one of version 40 is ignored.
        if (lastStaticDbMarketVersion < userDataWrapper.version) {
            // Runs before the update. The copy flag and timestamp below are set only if the
            // transaction succeeded.
            IUserPrefs.MIN_APP_DIFF_UPDATED.setPrefsValue("", false);
            doDBUpdate();
            if (!dbUpdateSucceeded) {
                return;
            }
            // Re-read after the transaction rather than taken from the diff, so the log shows what
            // the database now reports.
            long currentStaticDbMarketVersion = MarketVersion.getMarketVersion(GenericDbHelper.DbType.STATIC_DB);
            EventLogger.BGS_DIFF_SERVICE.info("STATIC DB updated with Version : " + currentStaticDbMarketVersion);
            IUserPrefs.IS_STATIC_DB_COPY_SET.setPrefsValue("", "true");
            // Stored as whole seconds since the epoch, so 1700000000123 ms becomes 1700000000.
            IUserPrefs.STATIC_DB_UPDATED_TIME.setPrefsValue("", "" + System.currentTimeMillis() / 1000L);
            EventLogger.BGS_DIFF_SERVICE.info("STATIC DB needs to be copied");
            testDiffServiceThroughNotification("BGS_DIFF_SERVICE", "[updated] STATIC DB Version : " + currentStaticDbMarketVersion);
        }
    }

    private void doDBUpdate() {
        // Reset first so a success from an earlier intent cannot make a failed run look
        // successful.
        dbUpdateSucceeded = false;
        try {
            // ORMLite commits when the callable returns and rolls back when it throws, so the diff
            // is applied entirely or not at all; the flag is set only after the commit.
            TransactionManager.callInTransaction(AssetHelper.getConnectionSource(GenericDbHelper.DbType.STATIC_DB), new StaticBgsDBTransactionCallable(userDataWrapper));
            dbUpdateSucceeded = true;
        } catch (SQLException e) {
            e.printStackTrace();
            // The failure is reported as a DATABASE_STATE_ERROR and leaves dbUpdateSucceeded
            // false, so checkAndDoDBUpdate sets no preference flags.
            AndroidCustomLogger.getInstance().handleException(new Exception("STATIC_DB Update Transaction Failed"), LogEventType.DATABASE_STATE_ERROR);
        } finally {
            userDataWrapper = null;
        }
    }

}
