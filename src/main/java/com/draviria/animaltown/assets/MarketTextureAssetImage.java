/*
 * A market item image that uses the default market asset as its fallback and fits its texture
 * within its bounds.
 */
package com.draviria.animaltown.assets;

import com.badlogic.gdx.utils.Scaling;
import com.draviria.animaltown.db.Asset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.drawables.SpriteOffsetDrawable;

public class MarketTextureAssetImage extends TextureAssetImage {

	public MarketTextureAssetImage(TextureAsset actualAsset) {
		super(actualAsset, Asset.getDefaultMarketAsset(), true, null, new SpriteOffsetDrawable(Asset.getDefaultMarketAsset()));
	}
	
	@Override
	public void layout() {
		super.layout();
		// Fit scaling is set after every layout pass, so the image keeps its aspect ratio inside
		// its bounds.
		setScaling(Scaling.fit);	
	}
}
