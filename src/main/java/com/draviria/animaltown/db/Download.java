/*
 * Keeps a table of files to fetch, each with a url tail, a target folder and file name, a minimum
 * level and a market version. pushDownloadIntoDb stamps the version, copies the entry into
 * PendingDownload when the server config asks for it, and inserts the row. If the insert fails, it
 * finds the existing row by url tail, may lower that row's minimum level, and copies the row's id
 * back. Which dao a call uses depends on the thread: initialize gives a static DB's dao to the
 * calling thread only, and any other dao to all threads. pushIntoPendingDownloads moves the
 * entries added since the last recorded version into the pending list and then saves the new
 * version.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.Log.Log;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.db.PendingDownload;
import com.draviria.util.Config;

import java.sql.SQLException;
import java.util.List;

@DatabaseTable(tableName = "downloads")
public class Download extends BaseDaoEnabled<Download, Integer> {
    /**
     * The dao used by any thread that has no dao of its own in threadDownloadDao.
     */
    public static Dao<Download, Integer> downloadDao;

    /** The dao that the calling thread keeps its downloads through instead, or null for downloadDao. */
    private static final ThreadLocal<Dao<Download, Integer>> threadDownloadDao = new ThreadLocal<Dao<Download, Integer>>();

    @DatabaseField(generatedId = true, columnName = "downloadid")
    public int id;

    /**
     * Each url tail may appear only once. A second row with the same tail breaks the index and can
     * send pushDownloadIntoDb into its SQLException branch.
     */
    @DatabaseField(uniqueIndex = true)
    public String urlTail;

    @DatabaseField
    public String subFolderName;

    @DatabaseField
    public String finalFileName;

    @DatabaseField
    public int minLevel;

    @DatabaseField
    public long version;

    public Download() {

    }

    public Download(String subFolderName, String finalFileName,
            String urlTail, int minLevel) {
        this.subFolderName = subFolderName;
        this.finalFileName = finalFileName;
        this.urlTail = urlTail;
        this.minLevel = minLevel;
    }

    public static void pushDownloadIntoDb(Download download, boolean isAdd,
            long serverMarketVersion) {
        try {
            Log.d("_DOWNLOAD",
                    "Creating  download from "
                            + download.urlTail + " to "
                            + download.finalFileName);
            // The caller's object is stamped with the version even when isAdd is false and nothing
            // is inserted.
            download.version = serverMarketVersion;
            if (ServerConfig.COPY_DATABASE_TO_SDCARD) {
                PendingDownload.pushDownloadIntoDb(new PendingDownload(
                        download.subFolderName, download.finalFileName,
                        download.urlTail, download.minLevel));
            }

            // With isAdd false, only the version stamp and the optional PendingDownload copy
            // happen.
            if (isAdd) {
                getDownloadDao().createIfNotExists(download);
            }
        } catch (java.sql.SQLException e) {
            Log.d(Config.DOWNLOAD_TAG, "Insert  Download Failed : "
                    + download.urlTail);
            try {
                Download old = getEntry(download.urlTail);
                // The minimum level is only ever lowered. An existing 10 with a new 5 becomes 5,
                // but an existing 3 with a new 5 stays 3.
                if (old != null && old.minLevel > download.minLevel) {
                    Log.w(Config.DOWNLOAD_TAG, "Updating min level for "
                            + download.urlTail + " to "
                            + download.minLevel);
                    old.minLevel = download.minLevel;
                    old.update();
                }
                if (old != null) {
                    // Gives the caller's object the id of the stored row, so equals and hashCode
                    // treat the two as the same.
                    download.id = old.id;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row with this tail. It returns null when no row matches or when the query
     * fails.
     */
    public static Download getEntry(String tail) {
        QueryBuilder<Download, Integer> builder = getDownloadDao().queryBuilder();
        Where<Download, Integer> where = builder.where();
        try {
            where.eq("urlTail", tail);
            List<Download> results = builder.query();
            if (results.isEmpty() == false) {
                return results.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A static DB's dao serves only the calling thread, the one that applies a diff to it, so the
     * game's other threads keep theirs; another DB type's serves every thread.
     */
    public static void initialize(Dao<Download, Integer> downloadDao,
            GenericDbHelper.DbType dbType) {
        if (dbType.equals(GenericDbHelper.DbType.STATIC_DB)) {
            threadDownloadDao.set(downloadDao);
            GenericDbHelper.checkAndSetDaoCache(downloadDao, false);
        } else {
            Download.downloadDao = downloadDao;
            threadDownloadDao.remove();
            GenericDbHelper.checkAndSetDaoCache(Download.downloadDao, true);
        }
    }

    private static Dao<Download, Integer> getDownloadDao() {
        Dao<Download, Integer> dao = threadDownloadDao.get();
        // The thread's own dao takes priority over the shared one.
        return dao != null ? dao : downloadDao;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The hash uses the id only, to match equals. For example, id 7 gives 38. Unsaved objects
        // all have id 0, so they are all equal to each other.
        return id + prime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Download other = (Download) obj;
        if (id != other.id)
            return false;
        return true;
    }

    public static void pushIntoPendingDownloads() {
        long serverMarketVersion = MarketVersion.getMarketVersion();
        // The last version comes from prefs and defaults to "0". Integer.parseInt throws
        // NumberFormatException if the stored value is beyond int range.
        long lastDownloadVersion = Integer
                .parseInt(IUserPrefs.PENDING_DOWNLOAD_VERSION.getPrefsValue(
                        "", "0"));
        // Does nothing unless the server is ahead. For example, last 3 and server 5 queue the
        // downloads between those versions and then store 5.
        if (serverMarketVersion > lastDownloadVersion) {
            List<Download> list = AssetHelper.getDownloadList(
                    lastDownloadVersion, MarketVersion.getMarketVersion());
            for (Download download : list) {
                PendingDownload.pushDownloadIntoDb(new PendingDownload(
                        download.subFolderName, download.finalFileName,
                        download.urlTail, download.minLevel));
            }
            IUserPrefs.PENDING_DOWNLOAD_VERSION.setPrefsValue("", ""
                    + (serverMarketVersion));
        }
    }
}
