package com.draviria.db;

import com.draviria.Log.Log;
import com.draviria.util.Config;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

/**
 * A file still to be downloaded: kept until the download and its unzip or move have succeeded.
 * urlTail has a unique index, so each tail is pending once.
 */
@DatabaseTable(tableName = "pendingdownloads")
public class PendingDownload extends BaseDaoEnabled<PendingDownload, Integer> {
	public static Dao<PendingDownload, Integer> pendingDownloadDao;

	@DatabaseField(generatedId = true, columnName = "pendingdownloadid")
	public int id;

	@DatabaseField(uniqueIndex = true)
	public String urlTail;

	@DatabaseField
	public String subFolderName;

	@DatabaseField
	public String finalFileName;

	@DatabaseField
	public int minLevel;

	/** Epoch seconds of the last start of this download; 0 before the first. */
	@DatabaseField
	public long updateTime;

	public PendingDownload() {
	}

	public PendingDownload(String subFolderName, String finalFileName, String urlTail, int minLevel) {
		this.subFolderName = subFolderName;
		this.finalFileName = finalFileName;
		this.urlTail = urlTail;
		this.minLevel = minLevel;
	}

	public static void initialize(Dao<PendingDownload, Integer> dao) {
		pendingDownloadDao = dao;
	}

	/**
	 * Stores download unless its urlTail is pending already; download.id is the stored row's id. A
	 * failure is logged.
	 */
	public static void pushDownloadIntoDb(PendingDownload download) {
		try {
			PendingDownload stored = pendingDownloadDao.queryForFirst(pendingDownloadDao.queryBuilder().where().eq("urlTail", download.urlTail).prepare());
			if (stored == null) {
				pendingDownloadDao.create(download);
			} else {
				download.id = stored.id;
			}
		} catch (SQLException e) {
			Log.e(Config.DOWNLOAD_TAG, "Storing pending download " + download.urlTail + " failed", e);
		}
	}

	public static void removeDownloadFromDb(int id) {
		try {
			pendingDownloadDao.deleteById(id);
		} catch (SQLException e) {
			Log.e(Config.DOWNLOAD_TAG, "Removing pending download " + id + " failed", e);
		}
	}

	public void update(long time) throws SQLException {
		updateTime = time;
		if (dao == null) {
			setDao(pendingDownloadDao);
		}
		update();
	}
}
