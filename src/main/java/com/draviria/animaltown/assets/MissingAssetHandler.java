/*
 * Handles assets that are missing on the device. It decides whether to fetch a file, marks it as
 * downloading, logs a BI event and queues a background download. A file is queued once while it
 * stays in the pending cache, and files with NOT_ON_CDN status are never requested. When the base
 * handler is about to remove a file, a second event records the download. Download names are
 * rewritten so that animation frames and packs fetch their whole zip archive.
 */
package com.draviria.animaltown.assets;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.AssetStorage;
import com.draviria.core.assets.BaseMissingAssetHandler;
import com.draviria.core.assets.GameAssetManager.FileStatus;
import com.draviria.core.assets.GameAssetManager.GameFileHandleResolver;
import com.draviria.db.PendingDownload;
import com.draviria.events.EventManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MissingAssetHandler extends BaseMissingAssetHandler {

	private static final String CDN_ASSET_EVENT = "cdn_assets";

	public MissingAssetHandler() {
	}

	@Override
	public void onMissingAsset(String fileName) {
		// Files are fetched by default; only files with no mapped URL can be excluded below.
		boolean shouldDownload = true;
		String dnldUrl = fileNameDownloadUrlMap.get(fileName);
		if (dnldUrl == null) {
			// files without a download url that contain "anim_" are skipped
			if (fileName.contains("anim_")) {
				shouldDownload = false;
			} 
			// except for "anim_" .txt files under boundhelpers/
			if (fileName.contains("anim_") && fileName.contains("boundhelpers/") && fileName.endsWith(".txt")) {
				shouldDownload = true;
			}
		}

		FileStatus status = GameFileHandleResolver
				.getFileStatus(AssetStorage
						.getRelativeAssetPath(fileName));

		// if download cache doesnt have this asset, check whether asset is
		// downloaded or not?
		if (!pendingDownloadCache.contains(fileName)) {

			// NOT_ON_CDN means this is not available on CDN and no
			// need to download
			if (status == null || status != FileStatus.NOT_ON_CDN) {

				// An excluded file is still marked, cached and logged, so later calls for it are
				// ignored.
				GameFileHandleResolver.updateFileInfoMap(fileName,
						FileStatus.DOWNLOADING);

				pendingDownloadCache.add(fileName);

				logMissingAssetEvent(fileName);
				if (shouldDownload) {
					// The constructor rewrites the download name, while the cache and status map
					// keep the original name.
					threadexecutor.execute(new DownloadRequest(fileName, dnldUrl));
				} 
			}
		} 
	}
	
	private void logMissingAssetEvent(String fileName) {
		try {
			EventLogger.DOWNLOADS.debug("Pushed the missssing asssset " + fileName + " for CDN priority download");
			Map<String, String> eventData = new HashMap<String, String>();
			eventData.put("action", "requested");
			eventData.put("filename", fileName);
			EventManager.logBIEvent(MissingAssetHandler.CDN_ASSET_EVENT, User.getLevel(Resource.XP), eventData);
		} catch(Exception ex) {
			EventLogger.DOWNLOADS.error("error while logging BI event for missing asset event " + fileName, ex);
		}
	}
	
	@Override
	protected void beforeRemoveFile(String fileName) {
		try {
			Map<String, String> eventData = new HashMap<String, String>();
			eventData.put("action", "downloaded");
			// Only files this handler requested produce an event.
			if (pendingDownloadCache.contains(fileName)) {
				EventLogger.DOWNLOADS.debug("Downloaded the missssing asssset " + fileName);
				eventData.put("filename", fileName);
				EventManager.logBIEvent(MissingAssetHandler.CDN_ASSET_EVENT, User.getLevel(Resource.XP), eventData);
			}
			// A .cim file also completes a pending .png with the same base name, so trees/oak.cim
			// matches trees/oak.png.
			if(fileName.endsWith(".cim")) {
				String pngFileName = fileName.substring(0, fileName.lastIndexOf(".")) + ".png";
				if (pendingDownloadCache.contains(pngFileName)) {
					EventLogger.DOWNLOADS.debug("Downloaded the missssing asssset " + pngFileName);
					eventData.put("filename", fileName);
					EventManager.logBIEvent(MissingAssetHandler.CDN_ASSET_EVENT, User.getLevel(Resource.XP), eventData);
				}
			}
		} catch(Exception ex) {
			EventLogger.DOWNLOADS.error("error while logging BI event post download of  missing asset for " + fileName, ex);
		}
	}
	
	/**
	 * The rules run in order, each on the name as the previous rules left it.
	 */
	private static String changeFileNameForDownload(String fileName) {
		//if not visiting neighbor we need to directly download the zip file instead of only the anim_run_last.png
		if(!KiwiGame.isVisitingNeighbor) {
			// For example, foo/anim_run_last.png and foo/anim_run_first.png both become
			// foo/anim_run.zip, but only outside a neighbor visit.
			if (fileName.contains("_last") && !fileName.startsWith("relative")
					&& !fileName.startsWith("relative")) {
				fileName = fileName.split("_last")[0].replace("_last", "");
				fileName = fileName + ".zip";
			} 
			if (fileName.endsWith("_first.png") && !fileName.startsWith("relative")
					&& !fileName.startsWith("relative")) {
				fileName = fileName.split("_first")[0].replace("_first", "");
				fileName = fileName + ".zip";
			} 
		}
		
		// For example, packs/house/pack.txt becomes packs/house.zip.
		if (fileName.contains("/pack.txt")) {
			fileName = fileName.replace("/pack.txt", ".zip");
		} 
		// For example, helpers/cat/anim_walk.txt becomes helpers/cat.zip, so everything under the
		// folder comes in one archive.
		if (fileName.contains(".txt") && fileName.startsWith("helpers/")
				&& fileName.split("/").length >= 2) {
			String[] parts = fileName.split("/");
			fileName = parts[0] + "/" + parts[1] + ".zip";
		} 
		// For example, boundhelpers/dog/anim_walk.txt becomes boundhelpers/dog/walk.zip.
		if (fileName.contains(".txt") && fileName.startsWith("boundhelpers/")
				&& fileName.split("/").length >= 2) {
			// zip name drops the anim_ prefix
			fileName = fileName.replace("/anim_", "/").replace(".txt", ".zip");
		}
		
		return fileName;
	}
	
	@Override
	public String getDownloadServerUrlPrefix() {
		return ServerConfig.ASSET_SERVER_URL;
	}

	private static class DownloadRequest implements Runnable {

		private String fileName;
		private String downloadURL;

		public DownloadRequest(String fileName, String downloadURL) {
			this.fileName = changeFileNameForDownload(fileName);
			this.downloadURL = downloadURL;
		}

		@Override
		public void run() {

			// The rewritten path is split here, so helpers/cat.zip gives folder helpers and file
			// name cat.zip.
			File f = new File(fileName);
			String destDir = f.getParent();
			String finalFileName = f.getName();

			int i = Config.ON_DEMAND_DOWNLOADS_PRIORITY;
			if (!fileName.contains("ui/")
					&& !fileName.contains("ui_highres/")) {
				if (fileName.contains("packs_highres/")) {
				} else {
				}
			}
			if (KiwiGame.isNeighborVillage) {
				i = Config.ON_DEMAND_DOWNLOADS_IN_NEIGHBOR_TOWN_PRIORITY;
			}

			String subUrl = fileName;
			// A mapped URL replaces the rewritten path as the URL tail.
			if(downloadURL != null) {
				subUrl = downloadURL;
			}
			PendingDownload pd = new PendingDownload(destDir, finalFileName,
					subUrl, Config.ON_DEMAND_DOWNLOADS_PRIORITY);
			try {
				EventLogger.DOWNLOADS.debug("Immediate download request for " + pd.urlTail);
				// A failure to start the download is logged and not rethrown. The file stays in
				// the pending cache, so later requests for it are still skipped.
				KiwiGame
						.downloadGameAssets(pd.subFolderName,
								pd.finalFileName, pd.urlTail, 100, pd.id, true);
			} catch (Exception npex) {
				npex.printStackTrace();
				EventLogger.DOWNLOADS.error("Could not start immediate download for " + fileName, npex);
			}
		}

	}

}
