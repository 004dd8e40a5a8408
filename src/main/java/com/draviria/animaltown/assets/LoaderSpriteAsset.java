/*
 * Lazily creates and caches loading sprites: one plain loading sprite and one spinner per color.
 * Both stay in static state until disposeOnFinish drops them. The location-switch screen sprite is
 * built anew on each call.
 */
package com.draviria.animaltown.assets;

import com.badlogic.gdx.graphics.Color;
import com.draviria.animaltown.Config;
import com.draviria.core.assets.SpriteAsset;

import java.util.HashMap;
import java.util.Map;

public class LoaderSpriteAsset {

	private static SpriteAsset loadingAsset;
	private static Map<Color, SpriteAsset> loadingSpinnerSpriteAssetMap = new HashMap<Color, SpriteAsset>();
	
	public static SpriteAsset getLoadingAsset() {
		if (loadingAsset == null) {
			loadingAsset = new SpriteAsset(getLoadingSpritePath(), null, 1, 1, 0, false);
		}
		return loadingAsset;
	}

	public static SpriteAsset getLoadingSpinnerAsset(Color color, int fps) {
		// The cache is keyed only by color, so the fps of the first request for a color sticks. If
		// GRAY was first requested at 0 fps, a later request at 4 fps still gets the 0 fps sprite.
		if(!loadingSpinnerSpriteAssetMap.containsKey(color)){
			loadingSpinnerSpriteAssetMap.put(color, new SpriteAsset(getLoadingSpinnerPath(color), null, 0, 0, fps, false));
		}
		return loadingSpinnerSpriteAssetMap.get(color);
	}

	public static SpriteAsset getLoadingSpinnerAsset() {
		return getLoadingSpinnerAsset(Color.GREEN, 4);
	}
	
	public static SpriteAsset getLoadingSpinnerAsset(Color color) {
		return getLoadingSpinnerAsset(color, 0);
	}

	private static String getLoadingSpinnerPath(Color color) {
		// Any color other than gray gets the green spinner.
		return color.equals(Color.GRAY) ? "misc/loaderlogogray.txt" : "misc/loaderlogogreen.txt";
	}
	
	public static SpriteAsset getLocationSwitchLoadingScreenAsset() {
		return new SpriteAsset(Config.CURRENT_LOCATION.getLoadingScreenPackFileName(), 0, false);
	}
	
	public static String getLoadingSpritePath() {
		return Config.ASSET_FOLDER_DEFAULTS + "/" + "helper_loading.txt";
	}

	public static void disposeOnFinish() {
		loadingSpinnerSpriteAssetMap.clear();
		loadingAsset = null;
	}
}
