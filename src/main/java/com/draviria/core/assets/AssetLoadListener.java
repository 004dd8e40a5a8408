/*
 * Lazily creates one shared loaded-callback that, whenever the libGDX AssetManager finishes
 * loading an asset, logs that asset's file name through AssetLogger at debug level.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;

public class AssetLoadListener implements AssetLoaderParameters.LoadedCallback {
	private static AssetLoadListener instance;
	
	public static AssetLoadListener getInstance() {
		if (instance == null) {
			instance = new AssetLoadListener();
		}
		return instance;
	}
	
	@Override
	public void finishedLoading(AssetManager assetManager, String fileName, Class type) {
		AssetLogger.debug("Successfully loaded in Asset Manager", fileName);
	}

}
