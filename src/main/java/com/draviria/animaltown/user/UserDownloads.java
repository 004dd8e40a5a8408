/*
 * Queues game asset downloads into a pending-download table and later starts them. The
 * checkAndGetNewImages overloads compare each incoming record with the local copy, by image hash
 * or, for trail sweeper files, by whether the file exists locally, and push Download rows through
 * Download.pushDownloadIntoDb. populatePendingDownloadsDB rebuilds the table from scratch.
 * initPendingDownloads reads rows back with a time cutoff and a level cap from
 * getMaxLevelForCurrentDownloadSet, drops LE rows below the configured start index, and hands the
 * rest to KiwiGame.downloadGameAssets. asyncInitPendingDownloads runs that pass on a background
 * thread while holding a temporary user-tables helper.
 */
package com.draviria.animaltown.user;

import com.badlogic.gdx.Gdx;
import com.draviria.Log.Log;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.Citizen;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Download;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.Level;
import com.draviria.animaltown.db.QuestImage;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.DatabaseLoader;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperObstacle;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.GameAssetManager;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;
import com.draviria.db.MiscDownload;
import com.draviria.db.PendingDownload;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UserDownloads {

	/**
	 * Last thread started by asyncInitPendingDownloads; each call overwrites it.
	 */
	private static Thread	pendingDownloadThread	= null;

	/**
	 * Synchronized on the class, so overlapping calls run one after another. Exceptions are logged
	 * and swallowed, and the pass returns at once when Config.DISABLE_DM is set.
	 */
	public synchronized static void initPendingDownloads(long limit) {
		if (Config.DISABLE_DM) return;
		try {
			// The cutoff is the current epoch time minus 300, and the level cap is -1 for players
			// below the first download-set threshold.
			List<PendingDownload> pDownloads = AssetHelper.getAllPendingDownloads(Utility.getCurrentEpochTime() - 300, limit, getMaxLevelForCurrentDownloadSet());
			if (pDownloads != null) {
				// Filtering runs before the loop so that removed LE rows are never started.
				checkAndRemoveLEDownloads(pDownloads);
				for (PendingDownload pDownload : pDownloads) {
					// A nonzero updateTime means this row was already attempted in an earlier
					// pass.
					String s = pDownload.updateTime > 0 ? "Reinitiating failed download" : "Initiating first time download";
					EventLogger.DOWNLOADS.debug(s + " for :" + pDownload.finalFileName + " from url-tail " + pDownload.urlTail);
					KiwiGame.downloadGameAssets(pDownload.subFolderName, pDownload.finalFileName, pDownload.urlTail, 0, pDownload.id, false);
					pDownload.update(Utility.getCurrentEpochTime());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			EventLogger.DOWNLOADS.error("Unable to init pending downloads", ex);
		}
	}

	/**
	 * Removes each old LE download from both the list and the database unless its asset name is on
	 * the keep list. For example, with LE_START_INDEX "5", the tail ".../sw_le003.zip" parses to
	 * index 3, which is below 5, so asset "sw_le003" is dropped unless it is kept. A non-numeric
	 * start index makes parseInt throw, which ends the whole pass in initPendingDownloads.
	 */
	private static void checkAndRemoveLEDownloads(List<PendingDownload> pDownloads) {
		String leStartIndexString = GameParameter.GameParam.LE_START_INDEX.getValue("1");
		int leStartIndex = Integer.parseInt(leStartIndexString.trim());
		// Candidates are collected first and removed in a second loop, because removing from
		// pDownloads while iterating it would throw ConcurrentModificationException.
		List<PendingDownload> potentialLeRemovalList = new ArrayList<PendingDownload>();
		for (PendingDownload pDownload : pDownloads) {
			// Three digits are tried before two. For "sw_le12.zip", three digits give "12.", which
			// fails to parse, and the "le" fallback reads "_le", which also fails, so the result
			// is -1. The two-digit try then yields 12.
			int leIndex = getLeIndex(pDownload, 3);
			if (leIndex == -1) {
				leIndex = getLeIndex(pDownload, 2);
			}
			// Rows with no parseable index (-1) are never removed.
			if (leIndex != -1) {
				if (leIndex < leStartIndex) {
					potentialLeRemovalList.add(pDownload);
				}
			}
		}

		List<Integer> removalList = new ArrayList<Integer>();
		for (PendingDownload pendingDownload : potentialLeRemovalList) {
			String assetName = pendingDownload.urlTail.substring(pendingDownload.urlTail.lastIndexOf("/") + 1).replace(".zip", "").toLowerCase();
			if (!UserAssetStaticRenderer.leAssetsNotToBeRemovedList.contains(assetName)) {
				pDownloads.remove(pendingDownload);
				removalList.add(pendingDownload.id);
				Gdx.app.log("downloads", pendingDownload.urlTail + "will be removed from pending downloads");
			}
		}
		// Skips the database call when nothing matched.
		if (!removalList.isEmpty()) {
			AssetHelper.removePendingDownloads(removalList);
		}

	}

	/**
	 * Reads noOfDigits characters right after "/sw_le", or from offset 5 when the tail itself
	 * starts with that prefix. If that is not a number, it reads after "/le", or from offset 2,
	 * and returns -1 when both fail.
	 */
	private static int getLeIndex(PendingDownload pDownload, int noOfDigits) {
		String leIndexString;
		int lastIndexOfLe = pDownload.urlTail.lastIndexOf("/sw_le");
		if (lastIndexOfLe == -1) {
			leIndexString = pDownload.urlTail.substring(5, 5 + noOfDigits);
		} else {
			leIndexString = pDownload.urlTail.substring(lastIndexOfLe + 6, lastIndexOfLe + 6 + noOfDigits);
		}
		int leIndex;
		try {
			leIndex = Integer.parseInt(leIndexString);
		} catch (NumberFormatException e) {
			lastIndexOfLe = pDownload.urlTail.lastIndexOf("/le");
			if (lastIndexOfLe == -1) {
				leIndexString = pDownload.urlTail.substring(2, 2 + noOfDigits);
			} else {
				leIndexString = pDownload.urlTail.substring(lastIndexOfLe + 3, lastIndexOfLe + 3 + noOfDigits);
			}
			// Reset so that a failed second parse returns -1 instead of a stale value.
			leIndex = -1;
			try {
				leIndex = Integer.parseInt(leIndexString);
			} catch (NumberFormatException e1) {
			}
		}
		return leIndex;
	}

	/**
	 * The helper is acquired before the work and released after it, all on the new thread.
	 */
	public static void asyncInitPendingDownloads(final long limit) {
		Runnable initAllPendingDownloads = new Runnable() {
			public void run() {
				KiwiGame.deviceApp.getTempHelper(DbType.USER_TABLES_DB, DatabaseLoader.class);
				// Rows are pushed into the pending table first, so the following
				// initPendingDownloads pass reads them.
				Download.pushIntoPendingDownloads();
				initPendingDownloads(limit);
				KiwiGame.deviceApp.releaseTempHelper(DbType.USER_TABLES_DB, DatabaseLoader.class);
			}
		};
		pendingDownloadThread = new Thread(initAllPendingDownloads, "Pending-Downloads-Thread");
		pendingDownloadThread.start();
	}

	/**
	 * A null asset or one with no category for this DbType is logged and then thrown as a
	 * NullPointerException, which aborts the whole batch. A changed hash, a missing local copy, or
	 * compareLocal false each queue two rows: the market PNG at level max(1, minLevel - 5) and the
	 * zip at minLevel. For example, minLevel 12 gives 7, and minLevel 3 gives 1.
	 */
	public static void checkAndGetNewImages(DbType type, Asset[] assets, boolean compareLocal, long version) {
		if (assets != null) {
			ArrayList<Download> toBePushedList = new ArrayList<Download>();
			for (Asset asset : assets) {
				boolean inconsistentData = false;
				if (asset == null) {
					inconsistentData = true;
				}
				AssetCategory category = asset != null ? asset.getAssetCategory(type) : null;
				if (category == null) {
					inconsistentData = true;
				}
				if (inconsistentData) {
					AndroidCustomLogger.getInstance().log("Asset :" + asset + "AssetCategory :" + category);
					AndroidCustomLogger.getInstance().handleException(new Exception("INCONSISTENT_DATA_ERROR"),
							LogEventType.INCONSISTENT_DATA_ERROR);
					AndroidCustomLogger.getInstance().log("Asset :" + asset + "AssetCategory :" + category);
					throw new NullPointerException();
				}
				Asset localAsset = AssetHelper.getAsset(type, asset.id);

				if ((localAsset == null) || (localAsset.getImageMd5().equals(asset.imageZipMd5) == false) || (compareLocal == false)) {

					//Asset Image downloads 
					toBePushedList.add(new Download(category.id, asset.id+"_market.png", category.id + "/"
							+ asset.id + "_market.png", Math.max(1, asset.minLevel - 5)));

					//Zip Image downloads 

					toBePushedList.add(new Download(category.id, "", category.id + "/"
							+ asset.id + ".zip", asset.minLevel));
				}
			}
			// Rows are written only after every asset has been checked, so an inconsistent asset
			// leaves none of this batch in the database.
			for (Download pendingDownload : toBePushedList) {
				Download.pushDownloadIntoDb(pendingDownload, compareLocal, version);
			}
		}
	}

	/**
	 * Helpers queue only their zip, under HELPERS_DIR at the helper's own minLevel.
	 */
	public static void checkAndGetNewImages(DbType type, Helper[] helpers, boolean compareLocal, long version) {
		if (helpers != null) {
			String dir = Config.ASSET_DIRECTORIES.get("HELPERS_DIR");
			for (Helper helper : helpers) {
				Helper localHelper = AssetHelper.getHelper(type, helper.id);
				if ((localHelper == null) || (localHelper.getImageMd5().equals(helper.imageZipMd5) == false) || (compareLocal == false)) {
					pushIntoPendingDownloadTable(dir, "", dir + "/" + helper.id + ".zip", helper.minLevel, compareLocal, version);
				}
			}
		}
	}

	/**
	 * Null citizens are skipped. The level comes from the producer asset: 0 when the citizen has
	 * no producer, the producer's minLevel when it is found locally, and 1 when it is not. The zip
	 * and the market PNG share that level.
	 */
	public static void checkAndGetNewImages(DbType type, Citizen[] citizens, boolean compareLocal, long version) {
		if (citizens != null) {
			String dir = Config.ASSET_DIRECTORIES.get("CITIZENS_DIR");
			for (Citizen citizen : citizens) {
				if (citizen == null) {
					continue;
				}
				Citizen localCitizen = AssetHelper.getCitizen(type, citizen.id);
				if ((localCitizen == null) || (localCitizen.getImageMd5().equals(citizen.imageZipMd5) == false) || (compareLocal == false)) {
					int minLevel = 0;
					if (citizen != null && citizen.getProducerAsset(type) != null) {
						Asset producerAsset = AssetHelper.getAsset(citizen.getProducerAsset(type).id);
						if (producerAsset != null)
							minLevel = producerAsset.minLevel;
						else
							minLevel = 1;
					}
					pushIntoPendingDownloadTable(dir, "", dir + "/" + citizen.id + ".zip", minLevel, compareLocal, version);
					pushIntoPendingDownloadTable(dir, citizen.id + "_market.png", dir + "/" + citizen.id + "_market.png", minLevel, compareLocal,
							version);
				}
			}
		}
	}

	/**
	 * Collectables queue only a zip, always at Config.MARKET_ASSET_VISIBILITY_LEVEL.
	 */
	public static void checkAndGetNewImages(DbType type, Collectable[] collectables, boolean compareLocal, long version) {
		if (collectables != null) {
			String dir = Config.ASSET_DIRECTORIES.get("COLLECTABLES");
			for (Collectable collectable : collectables) {
				Collectable local = AssetHelper.getCollectableById(type, collectable.id);
				if ((local == null) || (local.getImageMd5().equals(collectable.imageZipMd5) == false) || (compareLocal == false)) {
					pushIntoPendingDownloadTable(dir, "", dir + "/" + collectable.id + ".zip", Config.MARKET_ASSET_VISIBILITY_LEVEL, compareLocal,
							version);
				}
			}
		}
	}

	/**
	 * Clears the pending table, then re-queues every visible asset, helper, matching citizen and
	 * misc download with compareLocal false, so nothing is skipped for matching locally. The
	 * finally block releases the helper even if a step throws.
	 */
	public static void populatePendingDownloadsDB() {
		KiwiGame.deviceApp.getTempHelper(DbType.USER_TABLES_DB, DatabaseLoader.class);
		try {
			GenericDbHelper.clearTable(DbType.USER_TABLES_DB, PendingDownload.class);
			List<Asset> assetsList = AssetHelper.getAssetsAboveLevel(Config.MARKET_ASSET_VISIBILITY_LEVEL); 
			checkAndGetNewImages(DbType.GAME_DB, assetsList.toArray(new Asset[0]), false, 0);
			List<Helper> helpersList = AssetHelper.getHelpersAboveLevel(Config.MARKET_HELPER_VISIBILITY_LEVEL); 
			checkAndGetNewImages(DbType.GAME_DB, helpersList.toArray(new Helper[0]), false, 0);
			Set<Citizen> citizensList = AssetHelper.getCitizensForAssets(assetsList);
			checkAndGetNewImages(DbType.GAME_DB, citizensList.toArray(new Citizen[0]), false, 0);
			List<MiscDownload> miscDownloads = AssetHelper.getMiscDownload(); 
			checkAndInitMiscDownloads(DbType.GAME_DB, miscDownloads.toArray(new MiscDownload[0]), false, 0);
			// The misc table is cleared only after its rows have been pushed above.
			GenericDbHelper.clearTable(DbType.GAME_DB, MiscDownload.class);
		} finally {
			KiwiGame.deviceApp.releaseTempHelper(DbType.USER_TABLES_DB, DatabaseLoader.class);
		}
	}

	
	/**
	 * userLevels is a comma-separated string whose second entry is a level id. For "a,7", the
	 * result is the level field of AssetHelper.getLevel(7). It falls back to 1 when the data or
	 * that level is missing.
	 */
	private static int getCurrentXpLevel(){
		int xpLevel = 1;
		if(User.userDataWrapper!=null && User.userDataWrapper.userLevels!=null){
			String[] levels = User.userDataWrapper.userLevels.split(",");
			Level l = AssetHelper.getLevel(Integer.parseInt(levels[1]));
			if(l!=null){
				xpLevel = l.level;
			}
		}
		return xpLevel; 
	}
	/**
	 * Only quest images that carry a hash are considered. They are queued when the local record is
	 * missing, has no hash, or differs.
	 */
	public static void checkAndGetNewImages(DbType type, QuestImage[] questImages, long version) {
		if (questImages != null) {
			for (QuestImage questImage : questImages) {
				EventLogger.DOWNLOADS.debug("Trying to Download New Quest Image");
				QuestImage local = AssetHelper.getInstance(type, QuestImage.class, questImage.id);
				if (questImage.imageZipMd5 != null) {
					if (local == null || local.imageZipMd5 == null || !local.imageZipMd5.equals(questImage.imageZipMd5)) {
						downloadQuestImages(questImage,  version);
					}
				}
			}
		}
	}

	
	/**
	 * With checkPreRequisit set, maps with a non-empty prerequisite are skipped. The map file and
	 * its background PNG are each queued only if absent locally, two levels below
	 * trailSweeperMinLevel (10 gives 8).
	 */
	public static void checkAndGetNewImages(TrailSweeperMap[] trailSweeperMap, boolean checkPreRequisit, long version) {
		if (trailSweeperMap != null) {
			String dir = "ui/trailsweeper/";
			for (TrailSweeperMap tsMap : trailSweeperMap) {
				if(checkPreRequisit && !tsMap.getPrerequisitMap().equals("")){
					continue;
				}
				
				String fileName = tsMap.getFileName();
				String urlTail = dir+fileName;
				
				if (!GameAssetManager.assetResolver.exists(fileName, false)) {
					pushIntoPendingDownloadTable(dir, fileName, urlTail, GameParameter.trailSweeperMinLevel - 2, true, version);	
				}
				fileName = tsMap.getBgImage() + ".png";
				urlTail = dir+ tsMap.getBgImage() + ".png";
				if (!GameAssetManager.assetResolver.exists(fileName, false)) {
					pushIntoPendingDownloadTable(dir, fileName, urlTail, GameParameter.trailSweeperMinLevel - 2, true, version);	
				}
				
			}
		}
	}
	
	/**
	 * Biome and obstacle images go to separate folders and are queued only when missing locally,
	 * at trailSweeperMinLevel itself.
	 */
	public static void checkAndGetNewImages(TrailSweeperObstacle[] trailSweeperObstacle, long version) {
		if (trailSweeperObstacle != null) {
			String biome_dir = "ui/trailsweeper/biome/";
			String obstacle_dir = "ui/trailsweeper/obstacle/";
			for (TrailSweeperObstacle tsObstacle : trailSweeperObstacle) {
				String fileName = tsObstacle.getBiomeImage();
				String urlTail = biome_dir+ fileName;
				if (!GameAssetManager.assetResolver.exists(fileName, false)) {
					pushIntoPendingDownloadTable(biome_dir, fileName, urlTail, GameParameter.trailSweeperMinLevel, true, version);
				}
				 fileName = tsObstacle.getFileName();
				 urlTail = obstacle_dir+ fileName;
				if (!GameAssetManager.assetResolver.exists(fileName, false)) {
					pushIntoPendingDownloadTable(obstacle_dir, fileName, urlTail, GameParameter.trailSweeperMinLevel, true, version);
				}
			}	
		}
	}
	
	

	/**
	 * Misc downloads are compared by dummyVersion instead of an image hash.
	 */
	public static void checkAndInitMiscDownloads(DbType type, MiscDownload[] miscDownloads, boolean compareLocal, long version) {
		if (miscDownloads != null) {
			for (MiscDownload miscDownload : miscDownloads) {
				MiscDownload local = AssetHelper.getInstance(type, MiscDownload.class, miscDownload.id);
				if (local == null || local.dummyVersion != miscDownload.dummyVersion || compareLocal == false) {
					Log.d(com.draviria.util.Config.DOWNLOAD_TAG, "Trying to push Misc Download into Pending Downloads : "+ miscDownload.urlTail);
					pushIntoPendingDownloadTable(miscDownload.subFolderName, miscDownload.finalFileName, miscDownload.urlTail, miscDownload.minLevel,
							compareLocal, version);
				}
			}
		}
	}

	/**
	 * One zip per quest image category, saved under "ui/quests" at level 0, so it is not gated by
	 * level.
	 */
	private static void downloadQuestImages(QuestImage questImage,  long version) {
		String fileName = questImage.questImageCategory + ".zip";
		EventLogger.DOWNLOADS.debug("Download urlTail : " + "quests/" + fileName);
		pushIntoPendingDownloadTable("ui/quests", fileName, "quests/" + fileName, 0, true, version);
	}

	/**
	 * Callers pass their compareLocal flag as diffData. Quest and trail sweeper paths always pass
	 * true.
	 */
	public static void pushIntoPendingDownloadTable(String subFolderName, String actualFileName, String urlTail, int minLevel, boolean diffData,
			long version) {
		EventLogger.DOWNLOADS.debug("Pushing into pending download - " + urlTail);
		Download.pushDownloadIntoDb(new Download(subFolderName, actualFileName, urlTail, minLevel), diffData, version);
	}

	/**
	 * Maps the XP level to a priority cap. Below the first threshold the cap is -1, and below the
	 * second it is the first set's maximum. Beyond that, each levelIncrementForADownloadSet levels
	 * add that same amount. With a second threshold of 10 and an increment of 5, level 17 gives
	 * set (17 - 10) / 5 + 2 = 3, and a cap of maxPriorityForSecondDownloadSet + 5.
	 */
	private static int getMaxLevelForCurrentDownloadSet() {
		int maxLevel, current_level = User.getLevel(DbResource.Resource.XP);
		if (current_level < Config.minLevelForFirstDownloadSet) {
			maxLevel = -1;
		} else if (current_level < Config.minLevelForSecondDownloadSet) {
			maxLevel = Config.maxPriorityForFirstDownloadSet;
		} else {
			int downloadSetIdentifier = (current_level - Config.minLevelForSecondDownloadSet) / Config.levelIncrementForADownloadSet + 2;
			maxLevel = Config.maxPriorityForSecondDownloadSet + Config.levelIncrementForADownloadSet * (downloadSetIdentifier - 2);
		}
		return maxLevel;
	}
}
