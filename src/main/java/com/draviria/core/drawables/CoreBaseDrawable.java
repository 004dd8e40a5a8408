/*
 * A CoreDrawable over a fixed array of texture assets whose total size is set from outside through
 * setTotalWidth and setTotalHeight rather than computed. It counts as loaded once every non-null
 * asset is loaded, and hit tests only against the stored total size, since isTransparent always
 * reports opaque.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.draviria.core.assets.TextureAsset;

public class CoreBaseDrawable extends BaseDrawable implements CoreDrawable {
	private TextureAsset[] assets;
	
	public CoreBaseDrawable(TextureAsset[] textureAssets) {
		this.assets = textureAssets;
	}
	
	
	@Override
	public TextureAsset[] getAssets() {
		return assets;
	}

	@Override
	public boolean isLoaded() {
		// Null entries are skipped, so an empty array or one holding only nulls counts as loaded.
		for (TextureAsset textureAsset : assets) {
			if(textureAsset!= null && !textureAsset.isLoaded()){
				 return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		
	}

	@Override
	public boolean hit(float x, float y) {
		return x >= 0 && x < getTotalWidth() && y >= 0 && y < getTotalHeight() && !isTransparent((int) x, (int) y);
	}

	@Override
	public boolean isTransparent(int x, int y) {
		return false;
	}
	
	  /**
	   * Both start at 0, so hit() rejects every point until a size has been set.
	   */
	  float totalHeight = 0, totalWidth = 0;

	    public float getTotalWidth () {
	            return totalWidth;
	    }

	    public float getTotalHeight () {
	            return totalHeight;
	    }

		@Override
		public void setTotalWidth(float totalWidth) {
	        this.totalWidth = totalWidth;
			
		}

		@Override
		public void setTotalHeight(float totalHeight) {
	        this.totalHeight = totalHeight;
			
		}

}
