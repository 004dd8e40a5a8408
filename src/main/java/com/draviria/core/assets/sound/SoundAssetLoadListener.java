package com.draviria.core.assets.sound;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.draviria.core.assets.AssetLogger;

/**
 * A sound file that fails to load is remembered, so it is not fetched again, and the game goes
 * on without it.
 */
public class SoundAssetLoadListener implements AssetErrorListener {
	@Override
	public void error(AssetDescriptor asset, Throwable throwable) {
		SoundAsset.failedAssets.add(asset.fileName);
		AssetLogger.error("Unable to load sound : " + asset.fileName, throwable);
	}
}
