package com.draviria.core.drawables;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.draviria.core.assets.TextureAsset;

/**
 * A drawable over one or more TextureAssets. It draws nothing until its assets are loaded, and
 * can be given a total size larger than its minimum.
 */
public interface CoreDrawable extends Drawable {
	TextureAsset[] getAssets();

	boolean isLoaded();

	/**
	 * Drops state built on the first draw, so the next draw builds it again.
	 */
	void reset();

	/**
	 * Whether the local point lies on a visible part of the drawable.
	 */
	boolean hit(float x, float y);

	boolean isTransparent(int x, int y);

	float getTotalWidth();

	float getTotalHeight();

	void setTotalWidth(float totalWidth);

	void setTotalHeight(float totalHeight);
}
