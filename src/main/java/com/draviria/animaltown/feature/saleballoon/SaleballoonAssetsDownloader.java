/*
 * Checks and downloads the sale balloon's feature assets through the shared downloader, ignoring
 * finalFileName and passing only the folder and URL tail.
 */
package com.draviria.animaltown.feature.saleballoon;

import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;

public class SaleballoonAssetsDownloader extends FeatureAssetsDownloader {
	public static boolean checkAssets(String subFolderName, String finalFileName, String urlTail) {
		return checkAndDownloadAssets(subFolderName, "", urlTail);
	}
}
