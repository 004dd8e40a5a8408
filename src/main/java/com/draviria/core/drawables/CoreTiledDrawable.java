package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draviria.core.assets.TextureAsset;

/**
 * Repeats the first asset's image over the area it is drawn in, at the image's own size. The last
 * column and row are cut to what is left. Its minimum size is the total size once one is set.
 */
public class CoreTiledDrawable extends CoreBaseDrawable {
	private final TextureRegion tile = new TextureRegion();

	public CoreTiledDrawable(TextureAsset... textureAssets) {
		super(textureAssets);
		setMinWidth(textureAssets[0].getWidth());
		setMinHeight(textureAssets[0].getHeight());
	}

	@Override
	public void setTotalWidth(float totalWidth) {
		super.setTotalWidth(totalWidth);
		setMinWidth(totalWidth);
	}

	@Override
	public void setTotalHeight(float totalHeight) {
		super.setTotalHeight(totalHeight);
		setMinHeight(totalHeight);
	}

	/**
	 * Example: a 30 wide image over 100 draws three whole tiles and a 10 wide cut of the fourth.
	 */
	@Override
	public void draw(SpriteBatch batch, float x, float y, float width, float height) {
		if (!isLoaded()) {
			return;
		}
		TextureAsset asset = getAssets()[0];
		TextureRegion region = asset.getTextureRegion();
		float tileWidth = asset.getWidth();
		float tileHeight = asset.getHeight();
		if (region == null || tileWidth <= 0 || tileHeight <= 0) {
			return;
		}
		for (float drawnY = 0; drawnY < height; drawnY += tileHeight) {
			float cellHeight = Math.min(tileHeight, height - drawnY);
			int regionHeight = Math.round(region.getRegionHeight() * cellHeight / tileHeight);
			for (float drawnX = 0; drawnX < width; drawnX += tileWidth) {
				float cellWidth = Math.min(tileWidth, width - drawnX);
				int regionWidth = Math.round(region.getRegionWidth() * cellWidth / tileWidth);
				// Cut tiles keep the bottom left part of the image.
				tile.setRegion(region, 0, region.getRegionHeight() - regionHeight, regionWidth, regionHeight);
				batch.draw(tile, x + drawnX, y + drawnY, cellWidth, cellHeight);
			}
		}
	}
}
