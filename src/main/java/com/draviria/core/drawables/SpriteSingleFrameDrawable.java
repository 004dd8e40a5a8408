/*
 * Shows one fixed sprite frame: whatever region is set, the asset's frame for its current frame
 * index is used instead, with the given region as fallback when the asset returns none.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draviria.core.assets.SpriteAsset;

public class SpriteSingleFrameDrawable extends BaseAssetDrawable {

	public SpriteSingleFrameDrawable(SpriteAsset spriteAsset) {
		super(spriteAsset);
	}

	@Override
	public void setRegion(TextureRegion region) {
		SpriteAsset spriteAsset = (SpriteAsset)textureAsset;
		AtlasRegion frameRegion = (AtlasRegion)spriteAsset.getFrameFromFrameNumber(spriteAsset.getFrameIndex());
		if (frameRegion != null) {
			super.setRegion(frameRegion);
		} else {
			super.setRegion(region);
		}
	}

}
