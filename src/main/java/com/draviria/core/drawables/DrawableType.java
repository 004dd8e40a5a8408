/*
 * Maps drawable kinds to the classes that draw them. getDrawable builds a new instance from
 * texture assets, and getDrawableType does the reverse lookup from a class.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.draviria.core.assets.TextureAsset;

public enum DrawableType 
{
	MIRRORED, NINEPATCH, TILEDNINEPATCH, TEXTUREREGION, UNBOUND_TEXTUREREGION, TILED;
	
	public CoreDrawable getDrawable(TextureAsset... textureAssets)
	{
		CoreDrawable drawable;
		switch(this)
		{
		case NINEPATCH:
			drawable = new CoreNinePatchDrawable(textureAssets); break;
		case TILEDNINEPATCH:
			drawable = new CoreTiledNinePatchDrawable(textureAssets); break;
		case TEXTUREREGION:
			drawable = new CoreTextureRegionDrawable(textureAssets); break;
		case UNBOUND_TEXTUREREGION:
			drawable = new UnboundTextureRegionDrawable(textureAssets); break;
		case MIRRORED:
			drawable = new MirroredPatchDrawable(textureAssets); break;
		case TILED:
			drawable = new CoreTiledDrawable(textureAssets); break;
		// Each current constant has a case, so null is returned only for a constant added without
		// one.
		default:
			drawable = null;
		}

		return drawable;
	}

	/**
	 * Matches by exact class, so subclasses that are not listed return null. Both
	 * TextureRegionDrawable and CoreTextureRegionDrawable map to TEXTUREREGION, which getDrawable
	 * turns back into a CoreTextureRegionDrawable.
	 */
	public static DrawableType getDrawableType(Class clazz)
	{
		if(CoreNinePatchDrawable.class.equals(clazz))
			return NINEPATCH;
		else if(MirroredPatchDrawable.class.equals(clazz))
			return MIRRORED;
		else if(CoreTiledDrawable.class.equals(clazz))
			return TILED;
		else if(CoreTiledNinePatchDrawable.class.equals(clazz))
			return TILEDNINEPATCH;
		else if(UnboundTextureRegionDrawable.class.equals(clazz))
			return UNBOUND_TEXTUREREGION;
		else if(TextureRegionDrawable.class.equals(clazz) || CoreTextureRegionDrawable.class.equals(clazz))
			return TEXTUREREGION;
		return null;

	}
}
