package com.draviria.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * An image drawn through a sprite cache: its region and where and how it is placed.
 */
public interface ISpriteCacheAsset {
	TextureRegion getTextureRegion();

	boolean getFlipX();

	boolean getFlipY();

	/**
	 * Lower layers are drawn first.
	 */
	int getLayer();

	float getScaleX();

	float getScaleY();

	float getRotation();

	float getX();

	float getY();

	float getWidth();

	float getHeight();
}
