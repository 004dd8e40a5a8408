/*
 * Drives frame-by-frame sprite animation: each update adds the time step to an accumulated state
 * time, asks the SpriteAsset for the frame at that time, and applies it only when the frame or the
 * actor's flip state has changed. Applying a frame through setRegion first pushes the asset's
 * flip-aware per-frame offsets onto the associated actor, then records the frame and flip state
 * that the next change check compares against. Flipping reapplies the current region so the
 * offsets follow the new orientation.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.config.CoreConfig;

public class SpriteDrawable extends AnimationDrawable {

	public SpriteDrawable(SpriteAsset _spriteAsset) {
		super(_spriteAsset);
	}

	/**
	 * Accumulated time handed to the asset to choose a frame; it grows only in setAnimationRegion
	 * unless set directly.
	 */
	protected float stateTime = 0;
	/**
	 * This field and lastFrame record what was last applied, so repeated ticks on the same frame
	 * skip setRegion.
	 */
	protected boolean lastFrameFlippedStatus = false;
	protected AtlasRegion lastFrame = null;

	@Override
	public void onFlip() {
		super.onFlip();
		// Reapplying the same region recomputes the offsets for the new flip state.
		setRegion(getRegion());
	}

	@Override
	public void setRegion(TextureRegion region) {
		// Only atlas regions get asset offsets; any other region still updates the flip status and
		// the base region.
		if (region instanceof AtlasRegion) {
			AtlasRegion aRegion = (AtlasRegion)region;
			boolean isFlipped = associatedActor.isFlipped();
			SpriteAsset spriteAsset = (SpriteAsset)textureAsset;
			associatedActor.setOffsetX(spriteAsset.getOffsetX(aRegion, isFlipped));
			associatedActor.setOffsetY(spriteAsset.getOffsetY(aRegion, isFlipped));
			lastFrame = aRegion;
		}
		lastFrameFlippedStatus = this.associatedActor.isFlipped();
		super.setRegion(region);
	}

	protected boolean setAnimationRegion(float deltaTime) {
		// Time advances only while the actor animates or its X offset is negative; otherwise the
		// method returns false and the frame stays.
		if (associatedActor.isAnimating() || associatedActor.getOffsetX() < 0) {
			stateTime += deltaTime;
			SpriteAsset spriteAsset = (SpriteAsset)textureAsset;
			AtlasRegion aRegion = (AtlasRegion)spriteAsset.getNextFrame(stateTime);
			// Example: same frame as last tick, but the actor flipped since then, so the frame is
			// applied again.
			if (aRegion != null && (aRegion != lastFrame || associatedActor.isFlipped() != lastFrameFlippedStatus)) {
				setRegion(aRegion);
				associatedActor.animationFrameCompleted(spriteAsset.getKeyFrameIndex());
				// animationFrameCompleted can leave another region in place; while the actor still
				// animates, the fetched frame is restored.
				if (associatedActor.isAnimating() && getRegion() != aRegion) {
					setRegion(aRegion);
				}
				return true;
			}
		}
		return false;
	}

	protected boolean setAnimationRegion() {
		return setAnimationRegion(CoreConfig.deltaTime);
	}

	@Override
	public boolean isAnimationOver() {
		return ((SpriteAsset)textureAsset).isAnimationOver(stateTime);
	}

	public void setStateTime(float stateTime) {
		this.stateTime = stateTime;
	}

	public float getStateTime() {
		return stateTime;
	}

	@Override
	public boolean updateDeltaTime(float deltaTime) {
		//Force a call to setAnimationRegion
		return setAnimationRegion(deltaTime);
	}

	public AtlasRegion getLastFrame() {
		return lastFrame;
	}

	public void setLastFrame(AtlasRegion lastFrame) {
		this.lastFrame = lastFrame;
	}

}
