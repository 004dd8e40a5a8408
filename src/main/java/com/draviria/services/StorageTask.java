/*
 * Builds the intent for one storage step. Its target class is Config.STORAGE_CLASS, and the
 * operation travels as its enum name under OPERATION_NAME, with further extras added by the
 * caller.
 */
package com.draviria.services;

import android.content.Context;
import android.content.Intent;

import com.draviria.util.Config;

/**
 * The intent that starts the game's StorageManager service (Config.STORAGE_CLASS) for one storage
 * operation.
 */
public class StorageTask extends Intent {
	public enum STORAGE_OPERATION {
		UNZIP_OP, COPY_OP, INITIALIZE_ASSETS_FOLDER, COPY_ALL_ASSETS_TO_EXTERNAL, FLUSH_REMOVING_DOWNLOADED_ENTRIES, FAILED_DOWNLOAD
	}

	/**
	 * DownloadManager sets DOWNLOAD_ID and URL_TAIL on every task, plus only the keys that belong
	 * to the chosen operation.
	 */
	public static final String OPERATION_NAME = "operationName";
	public static final String ZIPPED_FILE_PATH = "zippedFilePath";
	public static final String UNZIP_DIR_LOCATION = "unzipDirLocation";
	public static final String NORMAL_FILE_PATH = "normalFilePath";
	public static final String COPY_DIR_LOCATION = "copyDirLocation";
	public static final String FINAL_FILE_NAME = "finalFileName";
	public static final String DOWNLOAD_ID = "downloadId";
	public static final String URL_TAIL = "urlTail";

	public StorageTask(Context ctx, STORAGE_OPERATION operation) {
		super(ctx, Config.STORAGE_CLASS);
		// name() round-trips through STORAGE_OPERATION.valueOf, e.g. "UNZIP_OP".
		putExtra(OPERATION_NAME, operation.name());
	}
}
