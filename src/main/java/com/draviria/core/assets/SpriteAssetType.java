package com.draviria.core.assets;

/**
 * Kinds of shared sprites for SpriteAsset.getCached: name is the part of the file name after
 * "sprite_". A game adds a constant for each shared sprite it shows.
 */
public enum SpriteAssetType {
	;

	public final String name;
	public final boolean checkTransparent;

	private SpriteAssetType(String name, boolean checkTransparent) {
		this.name = name;
		this.checkTransparent = checkTransparent;
	}
}
