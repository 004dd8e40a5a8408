package com.draviria.core.assets;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A key=value settings file of the assets, read once per path.
 */
public class PropertyFileAsset {
	private static Map<String, Properties> cache = new HashMap<String, Properties>();

	/**
	 * A file that is not at hand is asked for and reported as an error.
	 */
	public static Properties get(String filePath) {
		Properties properties = cache.get(filePath);
		if (properties == null) {
			if (!GameAssetManager.assetResolver.exists(filePath, true)) {
				throw new GdxRuntimeException("Property file not found : " + filePath);
			}
			properties = new Properties();
			InputStream in = GameAssetManager.assetResolver.resolve(filePath, false).read();
			try {
				properties.load(in);
			} catch (IOException e) {
				throw new GdxRuntimeException("Unable to read property file : " + filePath, e);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					AssetLogger.error("Unable to close property file : " + filePath, e);
				}
			}
			cache.put(filePath, properties);
		}
		return properties;
	}

	public static void disposeOnFinish() {
		cache.clear();
	}
}
