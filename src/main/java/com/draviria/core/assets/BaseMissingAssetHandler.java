/*
 * Base for missing-asset download handlers. It tracks pending file names in a static set that
 * every handler shares. On completion, failure or unzip, it removes the name from that set and
 * records the file's new status in the resolver map of GameAssetManager. Completed non-zip files
 * are also marked loaded in TextureAsset. disposeOnFinish resets every name still pending to
 * UNKNOWN and then empties the set.
 */
package com.draviria.core.assets;

import com.draviria.services.DownloadManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseMissingAssetHandler implements IMissingAssetHandler {
	protected static Set<String> pendingDownloadCache = new HashSet<String>();
	
	protected static ExecutorService threadexecutor = Executors.newSingleThreadExecutor();
	protected static Map<String, String> fileNameDownloadUrlMap = new HashMap<String, String>();

	@Override
	public boolean isBeingDownloaded(String fileName) {
		return pendingDownloadCache.contains(fileName);
	}

	@Override
	public void onDownloadComplete(String fileName) {
		removeFile(fileName);
		// Zip archives are skipped here. Their extracted files come back through onUnzip, which
		// turns the absolute name into a relative asset path and reuses this method.
		if (!fileName.endsWith(".zip")) {
			GameAssetManager.GameFileHandleResolver.updateFileInfoMap(fileName, GameAssetManager.FileStatus.EXTERNAL);
			TextureAsset.setLoadedState(AssetStorage.getRelativeAssetPath(fileName));
			
		}
	}

	@Override
	public void onDownloadFailed(String fileName, DownloadManager.DownloadStatus status) {
		removeFile(fileName);
		// Only a file-not-found failure is recorded as NOT_ON_CDN; any other failure leaves the
		// file's map entry as it was.
		if (DownloadManager.DownloadStatus.FILE_NOT_FOUND.equals(status)) {
			GameAssetManager.GameFileHandleResolver.updateFileInfoMap(fileName, GameAssetManager.FileStatus.NOT_ON_CDN);
		}
	}

	public static void disposeOnFinish() {
		// Downloads end with the game: their files are looked up again when next asked for.
		GameAssetManager.GameFileHandleResolver.updateFileInfoMap(pendingDownloadCache, GameAssetManager.FileStatus.UNKNOWN);
		clearPendingDownloadCache();
	}
	
	public static void clearPendingDownloadCache() {
		pendingDownloadCache.clear();
	}

	private void removeFile(String fileName) {
		beforeRemoveFile(fileName);
		pendingDownloadCache.remove(fileName);
		if (fileName.endsWith(".cim")) {
			// A finished .cim file also clears the pending .png with the same base name, e.g.
			// "bgs/a.cim" also removes "bgs/a.png".
			String pngFileName = fileName.substring(0, fileName.lastIndexOf(".")) + ".png";
			pendingDownloadCache.remove(pngFileName);
		}
	}
	
	/**
	 * Called before a file is removed from the pending download cache; override if needed
	 */
	protected void beforeRemoveFile(String fileName) {
		
	}

	@Override
	public String getAssetsRootPath() {
		return AssetConfig.assetStorage.assetsRootPath;
	}
	
	public static void updateFileNameDownloadUrlMap(String fileName, String dnldUrl) {
		if (fileName != null && dnldUrl != null) {
			fileNameDownloadUrlMap.put(fileName, dnldUrl);
		}
	}

	@Override
	public void onUnzip(String fileName) {
		onDownloadComplete(AssetStorage.getRelativeAssetPath(fileName));
	}
	
}
