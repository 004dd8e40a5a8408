/*
 * Handles storage requests for the download flow on an IntentService worker thread, choosing the
 * work by the OPERATION_NAME extra. Unzip and copy requests finish a download: on success the
 * pending entry is removed and Config.downloadListener is told it completed; on failure the
 * listener gets POST_DOWNLOAD_ERROR. Either way, and also for FAILED_DOWNLOAD, the download id
 * goes to checkAndInitiateNextDownloadBatch, so the next batch can be started. Other operations
 * create the top-level external folder or copy the APK's assets folder tree to it. Subclasses
 * supply the bookkeeping hooks through the abstract methods at the end.
 */
package com.draviria.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.res.AssetManager;
import android.util.Log;

import com.draviria.util.Config;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StorageManager extends IntentService {

	private static String TAG = StorageManager.class.getName();
	private CommonStorageManager storageManager;

	public StorageManager() {
		super("StorageManager");
		// Obtained once per service instance and used for every directory, unzip and copy call
		// below.
		storageManager = CommonStorageManager.getStorageManager(false);
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		if (intent != null) {
			String op = intent.getStringExtra(StorageTask.OPERATION_NAME);
			// Assumes the operation extra is present; the match is against the enum constant
			// names.
			if (op
					.equals(StorageTask.STORAGE_OPERATION.UNZIP_OP.name())) {

				String zippedFilePath = intent
						.getStringExtra(StorageTask.ZIPPED_FILE_PATH);
				String destDir = intent
						.getStringExtra(StorageTask.UNZIP_DIR_LOCATION);
				// A missing id reads as 0, which is still passed on to the removal and next-batch
				// hooks.
				int downloadId = intent.getIntExtra(
						StorageTask.DOWNLOAD_ID, 0);
				String urlTail = intent.getStringExtra(StorageTask.URL_TAIL);

				Log.i(Config.DOWNLOAD_TAG, "**UnZipping** : "
						+ zippedFilePath + " into destDir: " + destDir);
				if (storageManager.unzipFileAndRemoveEntry(zippedFilePath, destDir, downloadId, false)
						) { // download successful
					removePendingDownloadEntry(downloadId);

					if (Config.downloadListener != null)
						Config.downloadListener.onDownloadComplete(urlTail);
				} else { // unzip of file failed
					if (Config.downloadListener != null)
						Config.downloadListener.onDownloadFailed(urlTail,
								DownloadManager.DownloadStatus.POST_DOWNLOAD_ERROR);
				}
				// Runs after both success and failure, so a failed unzip does not stop later
				// downloads.
				checkAndInitiateNextDownloadBatch(downloadId);
			} else if (op
					.equals(StorageTask.STORAGE_OPERATION.INITIALIZE_ASSETS_FOLDER.name())) {
				storageManager.checkAndCreateDirectory("",
						Config.EXTERNAL_STORAGE_PATH);
				Log.i(Config.DOWNLOAD_TAG,
						"**Top level folder has been created**");
			} else if (op
					.equals(StorageTask.STORAGE_OPERATION.COPY_ALL_ASSETS_TO_EXTERNAL.name())) {
				storageManager.checkAndCreateDirectory("",
						Config.EXTERNAL_STORAGE_PATH);
				copyAssetsToStorage("");
				Log.i(Config.DOWNLOAD_TAG,
						"**All the required Assets sub-folders are created and copied**");
			} else if (op
					.equals(StorageTask.STORAGE_OPERATION.COPY_OP.name())) {
				String filePath = intent
						.getStringExtra(StorageTask.NORMAL_FILE_PATH);
				String destDir = intent
						.getStringExtra(StorageTask.COPY_DIR_LOCATION);
				String fileName = intent.getStringExtra(StorageTask.FINAL_FILE_NAME);
				int downloadId = intent.getIntExtra(
						StorageTask.DOWNLOAD_ID, 0);
				String urlTail = intent.getStringExtra(StorageTask.URL_TAIL);

				Log.i(Config.DOWNLOAD_TAG,
						"Request is NormalFilePath : " + filePath
								+ " moved to destDir: " + destDir);
				// Copy is successful. Notify download manager post
				// operation completion
				if (storageManager.copyFileAndRemoveEntry(filePath, destDir, fileName, downloadId, false)) {					
					removePendingDownloadEntry(downloadId);
					
					if (Config.downloadListener != null)
						Config.downloadListener.onDownloadComplete(urlTail);
				} else { // copy failed
					if (Config.downloadListener != null)
						Config.downloadListener.onDownloadFailed(urlTail,
								DownloadManager.DownloadStatus.POST_DOWNLOAD_ERROR);
				}
				checkAndInitiateNextDownloadBatch(downloadId);
			} else if (op
					.equals(StorageTask.STORAGE_OPERATION.FLUSH_REMOVING_DOWNLOADED_ENTRIES
							.name())) {
				flushAndRemoveDownloadedEntries();
			} else if(op.equals(StorageTask.STORAGE_OPERATION.FAILED_DOWNLOAD.name())) {
				int downloadId = intent.getIntExtra(
						StorageTask.DOWNLOAD_ID, 0);
				checkAndInitiateNextDownloadBatch(downloadId);
			}
		}
	}


	
	protected void copyAssetsToStorage(String path) {

		AssetManager assetManager = getAssets();
		String[] assets;
		try {
			assets = assetManager.list(path);
			for (int i = 0; i < assets.length; i++) {

				// At the top level only folders listed in Config.ASSET_DIRECTORIES are copied;
				// below the top level every entry is taken.
				if (path != "" || isAssetDirectory(assets[i])) {
					String[] temp = assetManager.list((path == "" ? "" : path
							+ "/") + assets[i]);
					// An asset path that lists children is treated as a folder: it is created and
					// then walked. One that lists none is copied as a file. For example, top-level
					// "images" holding "a.png" creates EXTERNAL_STORAGE_PATH + "images", then
					// copies "images/a.png" to EXTERNAL_STORAGE_PATH + "images/a.png".
					if (temp.length != 0) {
						storageManager.checkAndCreateDirectory(assets[i],
								Config.EXTERNAL_STORAGE_PATH
										+ (path == "" ? "" : path + "/"));
						copyAssetsToStorage((path == "" ? "" : path + "/")
								+ assets[i]);
					} else {
						copyFile((path == "" ? "" : path + "/") + assets[i],
								Config.EXTERNAL_STORAGE_PATH
										+ (path == "" ? "" : path + "/")
										+ assets[i]);
					}
				}
			}
		} catch (IOException ex) {
			// A listing failure stops this level's walk, but it is only logged, so the caller is
			// not told.
			Log.e(Config.DOWNLOAD_TAG, "I/O Exception", ex);
		}
	}

	private boolean isAssetDirectory(String dir) {

		// Compares against the values of the map, not its keys.
		for (String d : Config.ASSET_DIRECTORIES.values()) {
			if (dir.equals(d))
				return true;
		}

		return false;
	}

	private void copyFile(String filename, String sdCardFilePath) {
		// AssetManager provider
		AssetManager assetManager = getAssets();

		InputStream in = null;
		OutputStream out = null;

		Log.i(Config.DOWNLOAD_TAG, "Copying the file from : assets/"
				+ filename + " to " + sdCardFilePath);
		try {
			// Get the file to emit, at this point it is in the APK assets
			// directory
			in = assetManager.open(filename);
			// Open the output filepath specified
			out = new FileOutputStream(sdCardFilePath);
			// Create a buffer to transfer files
			byte[] buffer = new byte[1024];
			// Transfer the file
			int read;
			// Copies in 1 KB chunks until read returns -1 at end of stream.
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			//Now close streams 
			in.close();
			out.flush();
			out.close();
		} catch (Exception e) {
			// Errors are logged rather than thrown, so copyAssetsToStorage carries on with the
			// remaining assets.
			Log.e(Config.DOWNLOAD_TAG, "Exception", e);

		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				Log.e(Config.DOWNLOAD_TAG, "I/O Exception", e);
			}
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				Log.e(Config.DOWNLOAD_TAG, "I/O Exception", e);
			}
		}
	}

	private String getRelativePathName(String filePath, String destDir,
			String finalFileName) {

		String relativePathName = null;
		if (Config.downloadListener != null) {
			String assetsRootPath = Config.downloadListener
					.getAssetsRootPath();
			// Removes the assets root prefix by its length, e.g. root "/sd/app/" (8 chars),
			// destDir "/sd/app/img/" and "a.png" give "img/a.png"; it returns null when no
			// listener is set.
			relativePathName = destDir.substring(assetsRootPath.length())
					+ finalFileName;
		}

		return relativePathName;
	}
	
	
	
	//HELPERS
	protected abstract void flushAndRemoveDownloadedEntries();

	protected abstract void checkAndInitiateNextDownloadBatch(
			int downloadId);

	protected abstract void removePendingDownloadEntry(int downloadId);
}
