/*
 * A pooled, non-looping skeletal animation image. reset clears the listener, re-enables touch and
 * rewinds the drawable to the backed asset's animation, so whoever next obtains it from a pool
 * starts from a fresh state.
 */
package com.draviria.core.actors;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.core.assets.SkeletalAsset;
import com.draviria.core.drawables.SkeletalDrawable;

public class PooledSkeletonAnimation extends TextureAssetImage implements Pool.Poolable {
	
	public PooledSkeletonAnimation (SkeletalAsset actualAsset, SkeletalAsset fallback) {
		super(actualAsset,fallback,false,Scaling.none,actualAsset.getFileName());
		setLooping(false);
	}

	@Override
	public void reset() {
		this.setAnimationListener(null);
		this.setTouchable(Touchable.enabled);
		if (getDrawable() != null){
			((SkeletalDrawable)getDrawable()).setAnimation(((SkeletalAsset)getBackedAsset()).getAnimationName(), getLooping());
		}
	}

}
