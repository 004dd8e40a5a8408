package com.draviria.animaltown.ui.animation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays a UiAnimationAsset where it is placed, frame by frame at the asset's fps. A sprite that
 * does not loop removes itself after its last frame. Time starts once the sheet has loaded.
 */
public class SpriteAnimator extends Actor {

	private UiAnimationAsset animationAsset;
	private boolean looping;
	private float stateTime = 0;

	public SpriteAnimator(String name, UiAnimationAsset animationAsset, boolean looping) {
		setName(name);
		this.animationAsset = animationAsset;
		this.looping = looping;
		setWidth(animationAsset.frameWidth);
		setHeight(animationAsset.frameHeight);
		animationAsset.isLoaded();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!animationAsset.isLoaded() || animationAsset.animation == null) {
			return;
		}
		stateTime += delta;
		if (!looping && animationAsset.animation.isAnimationFinished(stateTime)) {
			remove();
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (animationAsset.animation == null) {
			return;
		}
		TextureRegion frame = animationAsset.animation.getKeyFrame(stateTime, looping);
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(frame, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
