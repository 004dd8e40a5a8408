/*
 * Delegates to the inherited checkAndDownloadAssets with the mystery box subfolder, an empty
 * second argument and the zip tail from MysteryBoxConfig; the overload adds a postfix.
 */
package com.draviria.animaltown.feature.mysterybox;

import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;

public class MysteryBoxAssetDownloader extends FeatureAssetsDownloader
{
    public static boolean assetsDownloaded() {
        return checkAndDownloadAssets(MysteryBoxConfig.assetSubfolder, "", MysteryBoxConfig.assetUrlTail);
    }

    public static boolean assetsDownloaded(String postfix) {
        return checkAndDownloadAssets(MysteryBoxConfig.assetSubfolder, "", MysteryBoxConfig.assetUrlTail, postfix);
    }
}
