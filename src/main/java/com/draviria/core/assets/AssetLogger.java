package com.draviria.core.assets;

import com.badlogic.gdx.Gdx;

/**
 * Log of the asset loading. Debug lines are written only while AssetConfig.isDebug is on; errors
 * always.
 */
public class AssetLogger {
	private static final String TAG = "ASSETS";

	public static void debug(String message) {
		if (AssetConfig.isDebug && Gdx.app != null) {
			Gdx.app.debug(TAG, message);
		}
	}

	/**
	 * The object is appended to the message, e.g. ("Loading : ", "ui/a.png") gives
	 * "Loading : ui/a.png".
	 */
	public static void debug(String message, Object object) {
		if (AssetConfig.isDebug) {
			debug(message + object);
		}
	}

	public static void error(String message, Throwable throwable) {
		if (Gdx.app != null) {
			Gdx.app.error(TAG, message, throwable);
		} else {
			System.err.println(TAG + ": " + message);
			throwable.printStackTrace();
		}
	}
}
