/*
 * Tells whether a point on a button lands on a transparent pixel of its texture, using the first
 * non-null asset of a CoreDrawable. Any other drawable type is rejected with
 * IllegalArgumentException.
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.drawables.CoreDrawable;

public class ButtonTransparencyComponent {
	private TextureAsset buttonAsset;
	
	public ButtonTransparencyComponent(Drawable buttonDrawable){
		if(!(buttonDrawable instanceof CoreDrawable)){
			throw new IllegalArgumentException("ButtonTransparencyComponent must be passed instance of CoreDrawable");
		}
		for(TextureAsset asset : ((CoreDrawable) buttonDrawable).getAssets()){
			if(asset!=null){
				buttonAsset = asset;
				break;
			}
		}
	}
	
	public boolean isTransparent(float x, float y){
		// Coordinates are truncated to ints. With no asset, or one that is not loaded, the point
		// counts as opaque.
		return buttonAsset != null && buttonAsset.isLoaded() ? buttonAsset.isTransparent((int)x, (int)y, false):false;
	}
}
