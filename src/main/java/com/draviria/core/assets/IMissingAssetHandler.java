package com.draviria.core.assets;

import com.draviria.services.IDownloadListener;

/**
 * Told when the game needs a file that is neither in the app nor in the asset storage; it fetches
 * the file (usually from the CDN) and, as the download listener, reports when it has arrived.
 */
public interface IMissingAssetHandler extends IDownloadListener {
	void onMissingAsset(String fileName);

	boolean isBeingDownloaded(String fileName);

	String getDownloadServerUrlPrefix();
}
