/*
 * Draws a TextureAsset's region for a TextureAssetImage actor and serves as the default
 * CoreDrawable for single-texture assets. reset(actor, asset) binds the drawable to its actor and
 * asset and pulls the asset's region in through setRegion, which asks the actor to lay out again
 * when the region changes. getDefaultDrawable picks the subclass from the asset's drawable type.
 * Sizes come from the region scaled by AssetConfig.scale with the asset's low-res flag, and hit
 * testing checks those bounds.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SkeletalAsset;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.utils.Point;
import com.draviria.core.particleeffects.ParticleEffectAsset;

public class BaseAssetDrawable extends TextureRegionDrawable implements CoreDrawable {
	protected TextureAssetImage associatedActor;
	protected TextureAsset textureAsset;
	protected TextureAsset[] tAssets;
	public BaseAssetDrawable() {
	}

	public BaseAssetDrawable(TextureAsset textureAsset) {
		this.textureAsset = textureAsset;
	}

	/**
	 * Created on the first setPoint, so getAllPoints returns null until a point has been set.
	 */
	private ObjectMap<String, Point> pointMap;
	public Point getPoint(String pointName){
		return pointMap == null ? null : pointMap.get(pointName);
	}
	public ObjectMap<String, Point> getAllPoints(){
		return pointMap;
	}
	public void setPoint(String pointName, Point point){
		if(pointMap == null)
			pointMap = new ObjectMap<>(1);
		pointMap.put(pointName,point);
	}
	public void onLoadAsset() {
		associatedActor.setWidth(textureAsset.getWidth());
		associatedActor.setHeight(textureAsset.getHeight());
	}

	public void layout() {
		// Only loaded sprite assets are laid out here; for any other asset the actor keeps its
		// current size.
		if (textureAsset == null || !(textureAsset instanceof SpriteAsset) || getRegion() == null)
			return;
		float regionWidth = getRegion().getRegionWidth();
		float regionHeight = getRegion().getRegionHeight();
		associatedActor.setScaling(Scaling.fit);
		associatedActor.setHeight(AssetConfig.scale(regionHeight, textureAsset.isLowResAsset()));
		associatedActor.setWidth(AssetConfig.scale(regionWidth, textureAsset.isLowResAsset()));
	}

	public void onFlip() {
	}

	public boolean isAnimation() {
		return false;
	}

	public boolean isAnimationOver() {
		return true;
	}

	@Override
	public TextureRegion getRegion() {
		// Null until the asset reports it is loaded, which makes getMinWidth and getMinHeight fall
		// back to the inherited size.
		return textureAsset != null && textureAsset.isLoaded() ? textureAsset.region : null;
	}

	public boolean updateDeltaTime(float deltaTime) {
		return false;
	}

	public void flip(boolean x, boolean y) {
		TextureRegion textureRegion = getRegion();
		if (textureRegion != null) {
			// Mutates the TextureRegion object held by the asset itself, not a copy.
			textureRegion.flip(x, y);
		}
	}

	public void reset(TextureAssetImage associatedActor, TextureAsset textureAsset) {
		this.textureAsset = textureAsset;
		this.associatedActor = associatedActor;
		// Goes through the overridden setRegion, which ignores null, so an asset that is not yet
		// loaded leaves the previous region in place.
		setRegion(getRegion());
	}

	public void setRegion(TextureRegion region) {
		if (region != null) {
			// Compared by reference before replacing, so setting the same region object again
			// triggers no re-layout.
			TextureRegion lastRegion = super.getRegion();
			super.setRegion(region);
			if (associatedActor != null && region != lastRegion)
				associatedActor.setDrawableAndLayout(this); // change drawable only if required
		}
	}

	public static BaseAssetDrawable getDefaultDrawable(TextureAsset textureAsset) {
		BaseAssetDrawable baseAssetDrawable = null;
		// Returns null for any drawable type not listed; each cast throws ClassCastException if
		// the asset is not of the matching class.
		switch (textureAsset.getDrawableType()) {

			case TEXTURE_ASSET_DRAWABLE:
				baseAssetDrawable = new BaseAssetDrawable(textureAsset);
				break;

			case SPRITE_OFFSET_DRAWABLE:
				baseAssetDrawable = new SpriteOffsetDrawable((SpriteAsset) textureAsset);
				break;

			case PARTICLE_EFFECT_DRAWABLE:
				baseAssetDrawable = new ParticleEffectDrawable((ParticleEffectAsset) textureAsset);
				break;

			case SKELETAL_ASSET_DRAWABLE:
				baseAssetDrawable = new SkeletalDrawable((SkeletalAsset) textureAsset);
				break;

			case SPRITE_ASSET_DRAWABLE:
				baseAssetDrawable = new SpriteDrawable((SpriteAsset) textureAsset);
				break;

			case IMAGE_OFFSET_DRAWABLE:
				baseAssetDrawable = new ImageOffsetDrawable(textureAsset);
				break;
			case SPRITE_SINGLE_FRAME_DRAWABLE:
				baseAssetDrawable = new SpriteSingleFrameDrawable((SpriteAsset) textureAsset);
				break;
			default:
		}
		return baseAssetDrawable;
	}

	public boolean isTransparent(int x, int y, boolean shouldFlip) {
		if (textureAsset != null) {
			return textureAsset.isTransparent(x, y, shouldFlip);
		}
		return false;
	}


	/**
	 * This two-argument form always reports opaque, and hit() calls it, so hit tests here ignore
	 * the asset's pixels; only the three-argument form asks the asset.
	 */
	public boolean isTransparent(int x, int y) {
		return false;
	}

	/**
	 * Requires associatedActor. Transformed actors pass their origin relative to the image, plus
	 * scale and rotation. Nothing is drawn while the asset has no region: a missing file is asked
	 * for through the missing-asset handler and shows once it is loaded.
	 */
	public void draw(SpriteBatch batch, float x, float y, float width, float height) {
		// Reads the asset's region field directly instead of getRegion(), so it does not check
		// isLoaded.
		TextureRegion region = textureAsset.region;
		if (region == null) {
			return;
		}
		if (!associatedActor.isTransform) {
			batch.draw(region, x, y, width, height);
		} else {
			// The origin is turned into image-relative coordinates, and the actor's image size,
			// scale and rotation replace the passed width and height.
			batch.draw(region, x, y, associatedActor.getOriginX() - associatedActor.getImageX(), associatedActor.getOriginY() - associatedActor.getImageY(),
					associatedActor.getImageWidth(), associatedActor.getImageHeight(), associatedActor.getScaleX(), associatedActor.getScaleY(),
					associatedActor.getRotation());
		}
	}

	@Override
	public float getTotalHeight() {
		return getMinHeight();
	}

	@Override
	public void setTotalWidth(float totalWidth) {
	}

	@Override
	public boolean isLoaded() {
		// Returns false even when textureAsset is loaded.
		return false;
	}

	@Override
	public boolean hit(float x, float y) {
		// Bounds are half-open: with a total width of 64, x = 63.9 is inside but x = 64 is not.
		return x >= 0 && x < getTotalWidth() && y >= 0 && y < getTotalHeight() && !isTransparent((int) x, (int) y);
	}

	public void reset() {
	}

	@Override
	public float getTotalWidth() {
		return getMinWidth();
	}

	@Override
	public void setTotalHeight(float totalHeight) {
	}

	@Override
	public TextureAsset[] getAssets() {
		// One single-element array is reused, and slot 0 is refreshed when the asset has changed
		// since the last call.
		if (tAssets == null) {
			tAssets = new TextureAsset[] { textureAsset };
		} else if (tAssets[0] != textureAsset) {
			tAssets[0] = textureAsset;
		}
		return tAssets;
	}

	@Override
	public float getMinWidth() {
		return getRegion() != null ? AssetConfig.scale(getRegion().getRegionWidth(), textureAsset.isLowResAsset()) : super.getMinWidth();
	}

	@Override
	public float getMinHeight() {
		return getRegion() != null ? AssetConfig.scale(getRegion().getRegionHeight(), textureAsset.isLowResAsset()) : super.getMinHeight();
	}

	public Rectangle getBoundingRectangle() {
		// The result is Rectangle.tmp, a static instance shared by every caller, so the next use
		// overwrites it; copy it to keep the value.
		Rectangle.tmp.set(associatedActor.getX() + associatedActor.getOffsetX(), associatedActor.getY() + associatedActor.getOffsetY(), associatedActor.getWidth(),
				associatedActor.getHeight());
		return Rectangle.tmp;
	}

	public TextureAsset.BaseAssetDrawableType getBaseAssetDrawableType() {
		return textureAsset != null ? textureAsset.getDrawableType() : null;
	}
}
