/*
 * Draws a texture region shifted by a stored offset inside its actor, rather than filling the
 * actor. On asset load, the actor is sized to the scaled original texture. layout leaves that size
 * alone, and reset sets the actor's scaling to none. The same offset drives both drawing and hit
 * testing.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;

public class ImageOffsetDrawable extends BaseAssetDrawable
{

	/**
	 * Offset of the region inside the actor. It starts at 0 and is changed only through the
	 * setters.
	 */
	private float imageX, imageY;

	public ImageOffsetDrawable(TextureAsset spriteAsset)
	{
		super(spriteAsset);
	}

	@Override
	public void onLoadAsset()
	{
		super.onLoadAsset(); 

		// Size comes from the original texture dimensions, scaled by AssetConfig depending on
		// whether the asset is low-res.
		associatedActor.setWidth(AssetConfig.scale(textureAsset.getOriginalWidth(), textureAsset.isLowResAsset()));
		associatedActor.setHeight(AssetConfig.scale(textureAsset.getOriginalHeight(), textureAsset.isLowResAsset()));
	} 


	@Override
	public void layout()
	{
		//Do not update actor size with content size
	}

	@Override
	public void reset(TextureAssetImage associatedActor, TextureAsset textureAsset)
	{
		super.reset(associatedActor, textureAsset);
		this.associatedActor.setScaling(Scaling.none);
	}

	@Override
	public boolean isTransparent(int x, int y, boolean isFlipped) 
	{
		TextureRegion region = getRegion();
		// A point outside the offset box is transparent. Otherwise it is shifted into region
		// coordinates and passed to the parent check; with imageX 10, x 5 is transparent and x 15
		// is tested as 5.
		return (x < imageX || y < imageY || x > imageX + AssetConfig.scale(region.getRegionWidth(), textureAsset.isLowResAsset())
				|| y > imageY + AssetConfig.scale(region.getRegionHeight(), textureAsset.isLowResAsset())) || 
				super.isTransparent((int) (x - imageX), (int) (y - imageY), isFlipped);
	}

	public void setImageOffsets(float imageX, float imageY)
	{
		this.imageX = imageX;
		this.imageY = imageY;
	}

	public void setImageX(float imageX)
	{
		this.imageX = imageX;
	}

	public void setImageY(float imageY)
	{
		this.imageY = imageY;
	}

	@Override
	public void draw(SpriteBatch batch, float x, float y, float width, float height)
	{
		// Subtracting the actor's image position removes its own placement before the offset is
		// added; x 50, actor imageX 20 and offset 10 draw at 40.
		float drawX = x - associatedActor.getImageX() + imageX;
		float drawY = y - associatedActor.getImageY() + imageY;

		final float scaleX = associatedActor.getScaleX();
		final float scaleY = associatedActor.getScaleY();
		// Unscaled actors get a plain draw at the given size. Otherwise the rotating overload uses
		// the actor's origin, image size, scale and rotation.
		if (scaleX == 1 && scaleY == 1)
			batch.draw(getRegion(), drawX, drawY, width, height);
		else
			batch.draw(getRegion(), (drawX), (drawY), associatedActor.getOriginX(),
					associatedActor.getOriginY(), associatedActor.getImageWidth(), associatedActor.getImageHeight(), associatedActor.getScaleX(),
					associatedActor.getScaleY(), associatedActor.getRotation());
	} 
}
