package com.draviria.services;

import android.content.Context;
import android.content.Intent;

/**
 * The intent that starts the DownloadManager service: a file to download, or a request to exit,
 * pause or resume the downloads.
 */
public class DownloadTask extends Intent {
	public enum DownloadTaskType {
		DOWNLOAD, EXIT, PAUSE, RESUME
	}

	public static final String DOWNLOAD_ID = "downloadId";
	public static final String URL = "url";
	public static final String BACKUP_URL = "backupUrl";
	public static final String SUB_FOLDER_NAME = "subFolderName";
	public static final String LOCAL_FINAL_FILE_NAME = "localFinalFileName";
	public static final String URL_TAIL = "urlTail";
	public static final String ON_DEMAND = "onDemand";

	public DownloadTask(Context ctx, DownloadTaskType type) {
		super(ctx, DownloadManager.class);
		putExtra(PriorityIntentService.DOWNLOAD_TASK_TYPE, type.toString());
	}

	/**
	 * Downloads url (or backupUrl after it fails) into the assets' subFolderName, as finalFileName
	 * or, for a zip, unzipped; downloadId is the PendingDownload row to remove afterwards.
	 */
	public DownloadTask(Context ctx, int downloadId, String url, String backupUrl, String subFolderName, String finalFileName, String urlTail, int priority, boolean onDemand) {
		this(ctx, DownloadTaskType.DOWNLOAD);
		putExtra(DOWNLOAD_ID, downloadId);
		putExtra(URL, url);
		putExtra(BACKUP_URL, backupUrl);
		putExtra(SUB_FOLDER_NAME, subFolderName);
		putExtra(LOCAL_FINAL_FILE_NAME, finalFileName);
		putExtra(URL_TAIL, urlTail);
		putExtra(PriorityIntentService.KEY_PRIORITY, priority);
		putExtra(ON_DEMAND, onDemand);
	}
}
