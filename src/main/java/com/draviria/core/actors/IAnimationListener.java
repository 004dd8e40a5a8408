package com.draviria.core.actors;

/**
 * Told by a TextureAssetImage as its animation moves on.
 */
public interface IAnimationListener {
	void onAnimationComplete();

	void onAnimationFrameComplete(long frameIndex);
}
