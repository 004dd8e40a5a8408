package com.draviria.animaltown.downloads;

import android.content.Intent;

import com.draviria.Log.Log;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.db.DbManager;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.user.UserDownloads;
import com.draviria.db.PendingDownload;
import com.draviria.services.StorageManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ATStorageManager extends StorageManager {

	/**
	 * Static, so the count is shared by all instances and survives service recreation within the
	 * process.
	 */
	private static int sessionDownloadInitiatedCount = 0;

	// In case any error occurs while deleting downloaded entry, store such
	// entry in this list. Let it get removed in the next try by flushAndRemoveDownloadedEntries function.
	private List<Integer> downloadEntriesRemovalList = new ArrayList<Integer>();
	
	/**
	 * Obtains the user-table helper under this class key; onDestroy releases the same key, so the
	 * two calls must stay paired.
	 */
	@Override
	public void onCreate() 
	{
		DbManager.get(GenericDbHelper.DbType.USER_TABLES_DB).getHelper(this, ATStorageManager.class);
		PendingDownload.initialize(AssetHelper.getPendingDownloadDao());
		super.onCreate();
	}
	
	@Override
	public void onDestroy()
	{
		DbManager.get(GenericDbHelper.DbType.USER_TABLES_DB).releaseHelper(ATStorageManager.class);
		super.onDestroy();
	}

	/**
	 * Only deletes the pending-download row; the next batch is requested in
	 * checkAndInitiateNextDownloadBatch.
	 */
	private void removePendingDownloadFromDb(int downloadId) 
	{
		// Remove this entry from pending downloads table
		PendingDownload.removeDownloadFromDb(downloadId);
	}

	/**
	 * Remove the pending download entry.
	 * If 'PendingDownload.removeDownloadFromDb' throws, the error is logged and the id is kept
	 * so that flushAndRemoveDownloadedEntries can retry the removal.
	 */
	@Override
	protected void removePendingDownloadEntry(int downloadId) {
		try{
			removePendingDownloadFromDb(downloadId);
		}
		catch(Exception e){
			EventLogger.DOWNLOADS.error("Error while removing pending download entry", e);
			// Keeps each failed id once, so a retry does not repeat it.
			if(!downloadEntriesRemovalList.contains(downloadId)){
				downloadEntriesRemovalList.add(downloadId);
			}
		}
	}


	/**
	 * Retries the removal of download entries whose earlier removal failed.
	 */
	@Override
	protected void flushAndRemoveDownloadedEntries() {
		try{
			if(!downloadEntriesRemovalList.isEmpty()){
				Iterator<Integer> removalIt = downloadEntriesRemovalList.iterator();
				// If one removal throws, clear() is skipped and the whole list is retried next
				// time, including ids already removed.
				while(removalIt.hasNext()){
					Integer dwEntryId = removalIt.next();
					PendingDownload.removeDownloadFromDb(dwEntryId);
				}
				downloadEntriesRemovalList.clear();
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) 
	{
		super.onHandleIntent(intent);
	}


	/**
	 * We keep on adding requests. Once 3/4th of the download batch size has been initiated,
	 * the next batch of pending downloads is requested.
	 */
	@Override
	protected void checkAndInitiateNextDownloadBatch(int downloadId) {
		// The multiplication happens before the integer division: a batch size of 10 gives 30/4 =
		// 7 initiations. The counter resets after each request.
		if(++sessionDownloadInitiatedCount >= (3 * Config.DOWNLOAD_BATCH_SIZE/4)){
			com.draviria.Log.Log.d(com.draviria.util.Config.DOWNLOAD_TAG, "ReInitiating Next Download Batch");
			UserDownloads.initPendingDownloads(Config.DOWNLOAD_BATCH_SIZE);
			sessionDownloadInitiatedCount = 0;
		}
	}

}
