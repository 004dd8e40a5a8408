package com.draviria.animaltown.ui.common;

import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.GameAssetManager;
import com.draviria.core.assets.TextureAsset;

/**
 * Class to provide marker files to the feature code and to help them know if the assets are downloaded or not
 */

public abstract  class FeatureAssetsDownloader {
    /**
     * Appended directly to subFolderName, so the folder name must end with a separator, e.g.
     * "feature/" gives "feature/marker.txt".
     */
    private static String MARKER_FILE_NAME = "marker.txt";

    /**
     * Returns false at this level. Being static, it can only be hidden by subclasses, not
     * overridden.
     */
    public static boolean assetsDownloaded(){
        return false;
    }

    /**
     *
     * @param subFolderName  - folder name to check  for assets
     * @param finalFileName -  name of an example file of the feature (unused)
     * @param urlTail - final url from which the assets are downloaded
     * @param usePathAsIts  - if to use the folder path as is instead for hd as well
     * @return - if the assets are downloaded
     */
    protected static boolean checkAndDownloadAssets(String subFolderName, String finalFileName, String urlTail, boolean usePathAsIts) {
        // True means the marker file is present. False means it was not found and a download was
        // just requested, not that the download failed.
        boolean isDownloaded = true;
        String markerFile = subFolderName + MARKER_FILE_NAME;
        // With usePathAsIts set, the plain paths are used even on high-resolution devices.
        if (AssetConfig.isHighResolution && !usePathAsIts ){
            markerFile = AssetConfig.getHighResFilePath(markerFile);
            urlTail = AssetConfig.getHighResFilePath(urlTail);
        }
        // if the marker file doesn't exist the assets are requested
        if (GameAssetManager.assetResolver.exists(markerFile, false,true)|| GameAssetManager.assetResolver.exists(markerFile, false,true))
            return isDownloaded;
        isDownloaded = false;
        // This does not wait for the download. Every call made while the marker is missing
        // requests it again.
        downloadFeatureAssets(urlTail);
        return isDownloaded;
    }

    /**
     *
     * @param subFolderName  - folder name to check  for assets
     * @param finalFileName -  name of an example file of the feature (unused)
     * @param urlTail - final url from which the assets are downloaded
     * @return - if the assets are downloaded
     */
    protected static boolean checkAndDownloadAssets(String subFolderName, String finalFileName, String urlTail) {
        boolean isDownloaded = true;
        String markerFile = subFolderName + MARKER_FILE_NAME;
        if (AssetConfig.isHighResolution ){
            markerFile = AssetConfig.getHighResFilePath(markerFile);
            urlTail = AssetConfig.getHighResFilePath(urlTail);
        }
        // if the marker file doesn't exist the assets are requested
        if (GameAssetManager.assetResolver.exists(markerFile, false,true)|| GameAssetManager.assetResolver.exists(markerFile, false,true))
            return isDownloaded;
        isDownloaded = false;
        downloadFeatureAssets(urlTail);
        return isDownloaded;
    }

    /**
     *
     * @param subFolderName  - folder name to check  for assets
     * @param finalFileName -  name of an example file of the feature (unused)
     * @param urlTail - final url from which the assets are downloaded
     * @param markerFile -  name of the marker file
     * @return - if the assets are downloaded
     */
    protected static boolean checkAndDownloadAssets(String subFolderName, String finalFileName, String urlTail, String markerFile) {
        boolean isDownloaded = true;

        // markerFile is a name relative to subFolderName and replaces the default marker.txt.
        markerFile = subFolderName + markerFile;
        if (AssetConfig.isHighResolution ){
            markerFile = AssetConfig.getHighResFilePath(markerFile);
            urlTail = AssetConfig.getHighResFilePath(urlTail);
        }
        // if the marker file doesn't exist the assets are requested
        if (GameAssetManager.assetResolver.exists(markerFile, false,true)|| GameAssetManager.assetResolver.exists(markerFile, false,true))
            return isDownloaded;
        isDownloaded = false;
        downloadFeatureAssets(urlTail);
        return isDownloaded;
    }

    private static void downloadFeatureAssets(String urlTail) {
        // The download is requested through the asset manager's missing-asset handler, using
        // urlTail.
        TextureAsset.getAssetManager().getMissingAssetHandler().onMissingAsset(urlTail);
    }
}
