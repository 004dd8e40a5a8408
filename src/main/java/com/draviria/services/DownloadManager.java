/*
 * Runs one download per handled intent on PriorityIntentService's worker. It works out the local
 * name and the folder under the listener's assets root, downloads into a temporary ".download"
 * file and passes the backup URL along. It then starts a StorageTask for the next step. A failed
 * download becomes FAILED_DOWNLOAD, a URL ending in .zip becomes UNZIP_OP and anything else
 * becomes COPY_OP. Every task also carries the download id and the path relative to the assets
 * folder.
 */
package com.draviria.services;

import android.content.Intent;

import com.draviria.Log.Log;
import com.draviria.util.Config;

/**
 * The download service: takes DownloadTasks by priority (PriorityIntentService), downloads each
 * file through CommonDownloadManager and hands it to the game's StorageManager service to be
 * unzipped or moved into the assets, or reports the failure there.
 */
public class DownloadManager extends PriorityIntentService {
	/**
	 * These outcomes are what IDownloadListener.onDownloadFailed receives.
	 */
	public enum DownloadStatus {
		SUCCESS, ERROR, FILE_NOT_FOUND, POST_DOWNLOAD_ERROR
	}

	public DownloadManager() {
		super("DownloadManager");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		int downloadId = intent.getIntExtra(DownloadTask.DOWNLOAD_ID, 0);
		String url = intent.getStringExtra(DownloadTask.URL);
		String urlTail = intent.getStringExtra(DownloadTask.URL_TAIL);
		String finalFileName = intent.getStringExtra(DownloadTask.LOCAL_FINAL_FILE_NAME);
		if (finalFileName == null || finalFileName.length() == 0) {
			// Without a given final name, the last path segment of urlTail is used:
			// "maps/level3.zip" gives "level3.zip". A tail with no slash is used whole, since
			// lastIndexOf returns -1 and the substring then starts at 0.
			finalFileName = urlTail.substring(urlTail.lastIndexOf('/') + 1);
		}
		String destDir = Config.downloadListener.getAssetsRootPath() + intent.getStringExtra(DownloadTask.SUB_FOLDER_NAME) + "/";
		// The file is written under a temporary suffix, e.g. "level3.zip.download"; this path, not
		// the final name, is what the storage step receives.
		String filePath = destDir + finalFileName + ".download";
		CommonDownloadManager downloader = CommonDownloadManager.getDownloadManager(false);
		boolean downloaded = downloader.downloadAndUnzip(downloadId, url, intent.getStringExtra(DownloadTask.BACKUP_URL), filePath, destDir,
				finalFileName, false, intent.getBooleanExtra(DownloadTask.ON_DEMAND, false));
		Log.d(Config.DOWNLOAD_TAG, "Download of " + url + (downloaded ? " done" : " failed"));

		StorageTask task;
		if (!downloaded) {
			task = new StorageTask(this, StorageTask.STORAGE_OPERATION.FAILED_DOWNLOAD);
		} else if (url.endsWith(".zip")) {
			task = new StorageTask(this, StorageTask.STORAGE_OPERATION.UNZIP_OP);
			task.putExtra(StorageTask.ZIPPED_FILE_PATH, filePath);
			task.putExtra(StorageTask.UNZIP_DIR_LOCATION, destDir);
		} else {
			task = new StorageTask(this, StorageTask.STORAGE_OPERATION.COPY_OP);
			task.putExtra(StorageTask.NORMAL_FILE_PATH, filePath);
			task.putExtra(StorageTask.COPY_DIR_LOCATION, destDir);
			task.putExtra(StorageTask.FINAL_FILE_NAME, finalFileName);
		}
		task.putExtra(StorageTask.DOWNLOAD_ID, downloadId);
		task.putExtra(StorageTask.URL_TAIL, downloader.getRelativePathName(filePath, destDir, finalFileName));
		startService(task);
	}

	/**
	 * Stops taking downloads and drops the queued ones when the game finishes.
	 */
	public static void disposeOnFinish() {
		// Exits before clearing so no new download is taken while the queue is emptied; the queue
		// can be null, hence the check.
		exitDownloadManager();
		if (priorityMsgQueue != null) {
			priorityMsgQueue.clear();
		}
	}
}
