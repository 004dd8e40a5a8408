/*
 * Points the shared download fields at one feature's scene folder and archive, then asks the
 * parent downloader to check for them and fetch them.
 */
package com.draviria.animaltown.location;

import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;

public class StaticLocationAssetsDownloader extends FeatureAssetsDownloader {

	/**
	 * Replaces every "#" in the templates, so "snow" gives "scenes/snow/" and
	 * "scenes/snow/snow.zip", and the public fields keep the last feature's paths. A null or empty
	 * name returns false and leaves the fields unchanged.
	 */
	public static boolean assetsDownloaded(String featureName) {
		if (featureName == null || featureName.equals("")) { return false; }
		assetSubfolder = SUBFOLDER_TEMPLATE.replace("#", featureName);
		assetUrlTail = URL_TAIL_TEMPLATE.replace("#", featureName);
		return checkAndDownloadAssets(assetSubfolder, "", assetUrlTail, true);
	}

	public static String assetSubfolder = "scenes/#/";
	public static String assetUrlTail = assetSubfolder + "#.zip";

	private static final String SUBFOLDER_TEMPLATE = "scenes/#/";
	private static final String URL_TAIL_TEMPLATE = SUBFOLDER_TEMPLATE + "#.zip";
}
