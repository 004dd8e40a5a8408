package com.draviria.animaltown.db.quests;

import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;

/**
 * Tells whether the team challenge images are on the device, asking for them when not.
 */
public class ChallengeAssetsDownloader extends FeatureAssetsDownloader {
	public static final String ASSET_SUBFOLDER = "ui/challenges/";
	public static final String ASSET_URL_TAIL = "ui/challenges.zip";

	public static boolean assetsDownloaded() {
		return checkAndDownloadAssets(ASSET_SUBFOLDER, "", ASSET_URL_TAIL);
	}
}
