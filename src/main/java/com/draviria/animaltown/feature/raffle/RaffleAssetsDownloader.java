/*
 * Reports raffle asset availability through the shared feature check, using the raffle subfolder
 * and archive URL tail.
 */
package com.draviria.animaltown.feature.raffle;

import com.draviria.animaltown.ui.common.FeatureAssetsDownloader;

public class RaffleAssetsDownloader extends FeatureAssetsDownloader {

    public static boolean assetsDownloaded() {
        return checkAndDownloadAssets(RaffleConfig.assetSubfolder, "", RaffleConfig.assetUrlTail);
    }
}
