package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draviria.core.assets.TextureAsset;

/**
 * A symmetric image stored as its left half: the half is drawn on the left and mirrored on the
 * right, so the whole is twice as wide as the asset.
 */
public class MirroredPatchDrawable extends CoreBaseDrawable {

	public MirroredPatchDrawable(TextureAsset... textureAssets) {
		super(textureAssets);
		setMinWidth(textureAssets[0].getWidth() * 2);
		setMinHeight(textureAssets[0].getHeight());
		setTotalWidth(getMinWidth());
		setTotalHeight(getMinHeight());
	}

	@Override
	public void draw(SpriteBatch batch, float x, float y, float width, float height) {
		if (!isLoaded()) {
			return;
		}
		TextureRegion half = getAssets()[0].getTextureRegion();
		float halfWidth = width / 2f;
		batch.draw(half, x, y, halfWidth, height);
		// A negative width draws the region flipped, ending at the right edge.
		batch.draw(half, x + width, y, -halfWidth, height);
	}
}
