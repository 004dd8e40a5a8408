/*
 * Base for animated drawables: it reports itself as an animation, keeps a looping flag that starts
 * true, and sizes the associated actor to the texture asset when the asset loads.
 * animationComplete hands the end of an animation to the actor, so associatedActor must be set
 * before either call.
 */
package com.draviria.core.drawables;

import com.draviria.core.assets.TextureAsset;

public abstract class AnimationDrawable extends BaseAssetDrawable {
	protected boolean loop=true;
	public AnimationDrawable(TextureAsset textureAsset) {
		super(textureAsset);
	}

	@Override
	public boolean isAnimation() {
		return true;
	}

	public void animationComplete() {
		associatedActor.animationCompleted();
	}
	public void setLooping(boolean looping){
		this.loop = looping;
	}
	public boolean isLooping(){
		return this.loop;
	}
	@Override
	public void onLoadAsset() {
		super.onLoadAsset();
		associatedActor.setWidth(textureAsset.getWidth());
		associatedActor.setHeight(textureAsset.getHeight());
	}
}
