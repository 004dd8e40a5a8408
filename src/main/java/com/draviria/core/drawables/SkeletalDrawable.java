package com.draviria.core.drawables;

import com.draviria.core.assets.SkeletalAsset;

/**
 * Plays an animation of a SkeletalAsset, once or looping.
 */
public class SkeletalDrawable extends SpriteDrawable {

	private String animationName;

	public SkeletalDrawable(SkeletalAsset skeletalAsset) {
		super(skeletalAsset);
		this.animationName = skeletalAsset.getAnimationName();
	}

	/**
	 * Starts the named animation from its first frame.
	 */
	public void setAnimation(String animationName, boolean looping) {
		this.animationName = animationName;
		setLooping(looping);
		setStateTime(0);
		((SkeletalAsset) textureAsset).restart();
	}

	public String getAnimationName() {
		return animationName;
	}
}
