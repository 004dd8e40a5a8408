package com.draviria.core.assets;

/**
 * Kinds of ground tile images; name is the part of the file name after "bgTile_".
 */
public enum TiledAssetType {
	BASE("base");

	public final String name;

	private TiledAssetType(String name) {
		this.name = name;
	}
}
