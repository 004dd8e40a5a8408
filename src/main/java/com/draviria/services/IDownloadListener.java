package com.draviria.services;

/**
 * Hears how the game's asset downloads end. File names are relative to getAssetsRootPath().
 */
public interface IDownloadListener {
	public String getAssetsRootPath();

	public void onDownloadComplete(String fileName);

	public void onDownloadFailed(String fileName, DownloadManager.DownloadStatus status);

	public void onUnzip(String fileName);
}
