/*
 * Background service that brings the static game database up to date with market data for a
 * requested diff operation. For each intent it first makes sure the service copy of the database
 * exists, cloning it from the game database when it is absent. It then takes helper references on
 * the static and user-tables databases and downloads a UserDataWrapper, retrying up to twice.
 * checkAndDoDBUpdate compares market versions and decides whether doDBUpdate writes the data in
 * one transaction; the helpers are released afterwards. userDataWrapper carries the download from
 * the fetch loop to the transaction.
 */
package com.draviria.animaltown.db;

import android.app.IntentService;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.j256.ormlite.misc.TransactionManager;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.DatabaseLoader;
import com.draviria.animaltown.db.support.DatabaseLoader.DiffOperation;
import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.animaltown.db.support.StaticDBTransactionCallable;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ConnectionErrorType;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;
import com.rockyou.swnewworld.AndroidGame;

import java.io.IOException;
import java.sql.SQLException;

public class StaticDataUpdater extends IntentService {
    /**
     * Name of the intent extra holding a DiffOperation constant name; onHandleIntent passes it
     * straight to DiffOperation.valueOf, so a missing or unknown value throws before any work is
     * done.
     */
    public static String DIFF_OP_KEY = "DIFF_OP";
    static final int MAX_RETRY_COUNT = 2;
    /**
     * Static, so shared by all instances of the service, and reset to zero at the start of each
     * fetch loop; with MAX_RETRY_COUNT of 2 one request gets at most three attempts.
     */
    static int retryCount = 0;
    /**
     * Downloaded payload, set by the fetch loop and read by checkAndDoDBUpdate and doDBUpdate;
     * doDBUpdate clears it after use.
     */
    private UserDataWrapper userDataWrapper;

    public StaticDataUpdater() {
        // IntentService uses this name for its worker thread.
        super("StaticDataUpdater");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        DiffOperation diffOp = DiffOperation.valueOf(intent.getStringExtra(DIFF_OP_KEY));

        // The service copy of the static database is looked up by its versioned file name; when it
        // is absent it is rebuilt by creating the game database and copying that file to the
        // service database path.
        boolean serviceDbExist = DbManager.checkDataBase(getApplicationContext(), DbManager.get(DbType.STATIC_DB).getDbVersionFileName(ServiceDbHelper.NEW_DATABASE_VERSION));
        if (!serviceDbExist) {
            DbManager.get(DbType.STATIC_DB).createNewDB(((AndroidGame) KiwiGame.deviceApp.getContextObject()), GameDbHelper.class);
            String fromDb = getApplication().getDatabasePath(GameDbHelper.NEW_GAME_DATABASE_NAME).getAbsolutePath();
            String toDb = getApplication().getDatabasePath(ServiceDbHelper.NEW_GAME_DATABASE_NAME).getAbsolutePath();
            boolean isFileCopiedSuccessfully = Utility.copyDataBaseAbsoluteToAbsolute(fromDb, toDb);
            // On a failed copy the partly created version is deleted and the intent ends before
            // any helper is taken, so there is nothing to release.
            if (!isFileCopiedSuccessfully) {
                DbManager.get(DbType.STATIC_DB).deleteCurrentVersionDB(((AndroidGame) KiwiGame.deviceApp.getContextObject()));
                ((AndroidGame) KiwiGame.deviceApp.getContextObject()).suppressNoSpaceErrorDialog();
                return;
            }
            EventLogger.DIFF_REQUESTS.info("STATIC DATA UPDATER :- Db Copy done from " + fromDb + " to " + toDb);
        }

        // Both helpers are held with this class as owner until the release calls at the end,
        // covering the download and the transaction.
        DbManager.get(DbType.STATIC_DB).getHelper(getApplicationContext(), StaticDataUpdater.class);
        DbManager.get(DbType.USER_TABLES_DB).getHelper(getApplicationContext(), StaticDataUpdater.class);

        String serverUrl = DatabaseLoader.getDiffUrl(diffOp);
        EventLogger.DIFF_REQUESTS.debug("Static Diff Intent Received and URL is " + serverUrl);
        boolean tryAgain = true;
        boolean serverImproperResponse = false;
        retryCount = 0;
        // The loop ends either on a non-null download or once the retries are used up.
        while (tryAgain && !serverImproperResponse) {
            try {
                userDataWrapper = null;
                // Cleared first so that a failed read leaves it null and the finally block counts
                // a retry.
                userDataWrapper = (UserDataWrapper) com.draviria.backend.Utility.readFromUrlStream(serverUrl, null, UserDataWrapper.class);
                tryAgain = false;
            } catch (ArrayIndexOutOfBoundsException aiex) {
                Gdx.app.log(StaticDataUpdater.class.getSimpleName(), "Unable to update market", aiex);
            } catch (NullPointerException npEx) {
                Gdx.app.log(StaticDataUpdater.class.getSimpleName(), "Unable to update market", npEx);
            } catch (IOException ioex) {
                Gdx.app.log(StaticDataUpdater.class.getSimpleName(), "Unable to update market", ioex);
            } finally {
                // Runs after every attempt. A read that returns null without throwing still
                // retries, because this block sets tryAgain back to true. Example: three null
                // reads take retryCount to 1, then 2, and on the third the connection-error block
                // is raised.
                if (userDataWrapper == null) {
                    if (retryCount < MAX_RETRY_COUNT) {
                        retryCount++;
                        tryAgain = true;
                    } else {
                        serverImproperResponse = true;
                        KiwiGame.networkMonitor.blockOnConnectionError(ConnectionErrorType.SERVER_IMPROPER_RESPONSE);
                    }
                } else if ((diffOp.equals(DiffOperation.GAME_START) || diffOp.equals(DiffOperation.LOCATION_SWITCH)) && DatabaseLoader.getLoader().isDiffServiceDisabled() || (diffOp.equals(DiffOperation.STATIC_ONLY))) {
                    // The condition groups as (GAME_START or LOCATION_SWITCH, with the diff
                    // service disabled) or STATIC_ONLY; only in those cases is the server time
                    // recorded as the market timestamp before the update.
                    User.setPreference("user_market_timestamp", "" + Utility.getCurrentEpochTimeOnServer());
                    checkAndDoDBUpdate();
                } else {
                    checkAndDoDBUpdate();
                }
            }
        }
        DbManager.get(DbType.STATIC_DB).releaseHelper(StaticDataUpdater.class);
        DbManager.get(DbType.USER_TABLES_DB).releaseHelper(StaticDataUpdater.class);
    }

    /**
     * Equal versions are applied again only when MIN_APP_DIFF_UPDATED is already true. A newer
     * server version clears that flag, applies the data and marks the game database to be replaced
     * from the service copy next session. An older server version, or equal versions with the flag
     * false, apply nothing. Example: local 5 and server 7 take the second branch and end with
     * IS_STATIC_DB_COPY_SET set to "true".
     */
    private void checkAndDoDBUpdate() {
        long lastStaticDbMarketVersion = MarketVersion.getMarketVersion(DbType.STATIC_DB);
        // The old version is stored before any update, so it still holds the value from before the
        // change.
        IUserPrefs.LAST_USER_MARKET_VERSION.setPrefsValue("", "" + lastStaticDbMarketVersion);
        EventLogger.DIFF_REQUESTS.info("OLD USER MARKET VERSION stored as :- " + lastStaticDbMarketVersion);
        if (lastStaticDbMarketVersion == userDataWrapper.version && IUserPrefs.MIN_APP_DIFF_UPDATED.getPrefsValue("", false)) {
            doDBUpdate();
            if(KiwiGame.copyGameDbWithServiceDbOnNextSession){
                IUserPrefs.MIN_APP_DIFF_UPDATED.setPrefsValue("", true);
                EventLogger.DIFF_REQUESTS.info("MIN_APP_DIFF_UPDATED Prefences Flag set to TRUE");
            }
        } else if (lastStaticDbMarketVersion < userDataWrapper.version) {
            IUserPrefs.MIN_APP_DIFF_UPDATED.setPrefsValue("", false);
            doDBUpdate();
            // The version is read again after the transaction so the log shows what was actually
            // stored.
            long currentStaticDbMarketVersion = MarketVersion.getMarketVersion(DbType.STATIC_DB);
            EventLogger.DIFF_REQUESTS.info("STATIC DB updated with Version : " + currentStaticDbMarketVersion);
            KiwiGame.copyGameDbWithServiceDbOnNextSession = true;
        }
        // The flag may already be on from an earlier call, so the copy preference is written
        // whenever it is set, not only after an update here.
        if (KiwiGame.copyGameDbWithServiceDbOnNextSession) {
            IUserPrefs.IS_STATIC_DB_COPY_SET.setPrefsValue("", "true");
            EventLogger.DIFF_REQUESTS.info("STATIC DB needs to be copied");
        }
    }

    /**
     * Runs StaticDBTransactionCallable in an ORMLite transaction on the static database
     * connection, so its writes commit together or roll back together on an exception.
     */
    private void doDBUpdate() {
        try {
            TransactionManager.callInTransaction(AssetHelper.getConnectionSource(DbType.STATIC_DB), new StaticDBTransactionCallable(userDataWrapper));
        } catch (SQLException e) {
            // The failure is reported as a database state error and not rethrown, so
            // onHandleIntent goes on to release its helpers.
            e.printStackTrace();
            AndroidCustomLogger.getInstance().handleException(new Exception("STATIC_DB Update Transaction Failed"), LogEventType.DATABASE_STATE_ERROR);
        } finally {
            // Cleared in every case, so a second call without a new download would pass null to
            // the callable; checkAndDoDBUpdate reads the version before calling this method.
            userDataWrapper = null;
        }

    }
}
