/*
 * Implements IGameInfo by returning AssetConfig's high-resolution path for the given
 * low-resolution path.
 */
package com.draviria.animaltown.util;

import com.draviria.core.assets.AssetConfig;
import com.draviria.util.IGameInfo;

public class GameInfo implements IGameInfo {

	@Override
	public String getHighResFilePath(String lowResFilePath) {
		return AssetConfig.getHighResFilePath(lowResFilePath);
	}
}
