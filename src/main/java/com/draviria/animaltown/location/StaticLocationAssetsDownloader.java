package com.draviria.animaltown.location;

import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;

public class StaticLocationAssetsDownloader extends FeatureAssetsDownloader {

	/**
	 * A null or empty name returns false and leaves the templates untouched. Otherwise each '#' is
	 * replaced in the shared fields, e.g. "snow" gives "scenes/snow/" and "scenes/snow/snow.zip".
	 */
	public static boolean assetsDownloaded(String featureName) {
		if (featureName == null || featureName.equals("")) { return false; }
		assetSubfolder = assetSubfolder.replace("#", featureName);
		assetUrlTail = assetUrlTail.replace("#", featureName);
		return checkAndDownloadAssets(assetSubfolder, "", assetUrlTail, true);
	}

	public static String assetSubfolder = "scenes/#/";
	/**
	 * Built from assetSubfolder's initial value, which is declared first, so it holds two '#'
	 * placeholders.
	 */
	public static String assetUrlTail = assetSubfolder + "#.zip";
}
