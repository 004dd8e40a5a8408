/*
 * Renders one frame image for an AnimationActor, placing it relative to that actor and drawing
 * only when the owner calls explicitDraw, while hits on the image are reported as hits on the
 * owner.
 */
package com.draviria.animaltown.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Scaling;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;

public class AnimationTextureAssetImage extends TextureAssetImage {
	
	private AnimationActor animationActor;
	
	public AnimationTextureAssetImage(TextureAsset actualAsset, String name, AnimationActor parent) {
		// Low-res assets scale to fit their bounds, other assets keep native size; alignment is
		// taken from the owning actor.
		super(actualAsset, null, true, (actualAsset.isLowResAsset() ? Scaling.fit : Scaling.none), parent.getAnimationAlignment(), name);
		
		this.animationActor = parent;
	}

	//Drawn only through explicitDraw.
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	}
	
	public void explicitDraw(SpriteBatch batch, float parentAlpha) {
		// The tint is copied on every draw, so the image follows the owner's current color.
		setColor(animationActor.getColor());
		// With bit 1 of the owner's alignment set, the offsets are scaled by the owner's scale;
		// otherwise the offsets are applied unscaled.
		if ((animationActor.getAlignment() & 1) != 0) {
			TextureAsset asset = animationActor.getBackedAsset();
			if (asset == null) {
				asset = animationActor.getAsset();
			}
			float actorLeftOffset = asset.getLeftOffset();
			// When flipped, the left edge is measured from the mirrored side: original width 100
			// and right offset 10 give 90.
			if (animationActor.isFlipped()) {
				actorLeftOffset = asset.getOriginalWidth() - asset.getRightOffset();
			}
			float actualXOffset = (getOffsetX() - actorLeftOffset + animationActor.moveX) * animationActor.getScaleX();
			float actualYOffset = (getOffsetY() - animationActor.getVerticalDisplacement() + animationActor.moveY) * animationActor.getScaleY();
			setX(animationActor.getX() + actualXOffset);
			setY(animationActor.getY() + actualYOffset);
		} else {
			setX(animationActor.getX() + getOffsetX() - animationActor.getOffsetX() + animationActor.moveX);
			setY(animationActor.getY() + getOffsetY() - animationActor.getOffsetY() + animationActor.moveY);
		}
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		Actor hitActor = super.hit(x, y, touchable);
		// Input reaches the AnimationActor rather than this child image.
		if (hitActor == this) {
			hitActor = animationActor;
		}
		return hitActor;
	}

}
