package com.draviria.el;

import com.draviria.core.assets.AssetConfig;

/**
 * Settings the engine library shares with the game: AssetConfig's (soundManager, ...) under this
 * name, and the town map's size.
 */
public class SharedConfig extends AssetConfig {
	/**
	 * Height in tiles of the town map before any expansion; the map's loader sets it from the map.
	 */
	public static int MAP_INITIAL_DEFAULT_SIZE_Y = 128;
}
