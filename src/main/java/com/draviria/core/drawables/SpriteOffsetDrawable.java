/*
 * Keeps the actor at the asset's original size with no scaling and moves the image inside it
 * instead. Every region change copies the actor's frame offsets into imageX and imageY. draw adds
 * these, multiplied by the actor's scale, to the drawing position, and isTransparent shifts hit
 * tests by them. layout does nothing here.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.assets.TextureAsset;

public class SpriteOffsetDrawable extends SpriteDrawable {

	public SpriteOffsetDrawable(SpriteAsset _spriteAsset) {
		super(_spriteAsset);
	}
	
	@Override
	public void onLoadAsset() {
		super.onLoadAsset();
		associatedActor.setWidth(textureAsset.getOriginalWidth());
		associatedActor.setHeight(textureAsset.getOriginalHeight());
	}

	@Override
	public void layout() { }
	
    @Override
    public void setRegion(TextureRegion region) {
        super.setRegion(region);
        // Must run after super.setRegion, which writes the new frame's offsets onto the actor.
        setImageOffsets(associatedActor.getOffsetX(), associatedActor.getOffsetY());
    }
    
    @Override
	public void reset(TextureAssetImage associatedActor, TextureAsset textureAsset) {
		super.reset(associatedActor, textureAsset);
		// With Scaling.none the region keeps its native size and the offsets alone position it.
		this.associatedActor.setScaling(Scaling.none);
	}

	@Override
	public boolean isTransparent(int x, int y, boolean hasFlipped) {
		TextureRegion region = getRegion();
		// Points outside the offset rectangle of the scaled region count as transparent; inside,
		// they are shifted into region space, e.g. imageX 10 and x 15 check column 5.
		return (region != null && (x < imageX || y < imageY || x > imageX + AssetConfig.scale(region.getRegionWidth(), textureAsset.isLowResAsset()) || y > imageY + AssetConfig.scale(region.getRegionHeight(), textureAsset.isLowResAsset()))) ? 
				true : super.isTransparent((int)(x-imageX), (int)(y-imageY), hasFlipped);
	}

	@Override
	public boolean updateDeltaTime(float deltaTime) {
		//Force a call to setAnimationRegion
		return setAnimationRegion(deltaTime);
	}

	/**
	 * Image position inside the actor, refreshed from the actor's offsets on each setRegion.
	 */
	private float imageX, imageY;
	
	public void setImageOffsets(float offsetX, float offsetY) {
		imageX = offsetX;
		imageY = offsetY;
	}
	
	public void setImageX(float _imageX) {
		imageX = _imageX;
	}
	
	public void setImageY(float _imageY) {
		imageY = _imageY;
	}
	
	public float getImageOffsetX() {
		return imageX;
	}

	public float getImageOffsetY() {
		return imageY;
	}
	
	@Override
	public void draw (SpriteBatch batch, float x, float y, float width, float height) {
		// Replaces the actor's own image position with the offsets; imageX 4 at scaleX 2 shifts
		// the drawing by 8.
		super.draw(batch, x-associatedActor.getImageX()+imageX*associatedActor.getScaleX(), y-associatedActor.getImageY()+imageY*associatedActor.getScaleY(), 
				width, height);

	}
}
