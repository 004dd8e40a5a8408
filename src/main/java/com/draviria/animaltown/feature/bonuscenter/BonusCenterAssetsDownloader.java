/*
 * Reports whether the bonus center assets are available by calling the inherited
 * checkAndDownloadAssets with the subfolder and the zip path built from it.
 */
package com.draviria.animaltown.feature.bonuscenter;

import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;

public class BonusCenterAssetsDownloader extends FeatureAssetsDownloader {

    public static String assetSubfolder = "ui/bonus_center/";
    public static String assetUrlTail = assetSubfolder + "bonus_center.zip";

    public static boolean assetsDownloaded() {
        return checkAndDownloadAssets(assetSubfolder, "", assetUrlTail);
    }
}
