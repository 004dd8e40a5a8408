package com.draviria.animaltown.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.db.SpriteAnimation;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.TiledAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * A placed actor with sprite animations of its asset playing over it all the time (smoke,
 * water, birds on the roof). The parts are drawn right after the actor, at their own offsets.
 */
public class AnimationActor extends PlaceableActor {

	// Moves every part, e.g. for a bounce of the whole animation.
	public float moveX, moveY;

	private final List<AnimationTextureAssetImage> parts = new ArrayList<AnimationTextureAssetImage>();

	public AnimationActor(String name, TiledAsset asset, TiledAsset previewAsset, UserAsset userAsset, TileActor basePrimaryTile, boolean isFlipped) {
		super(name, asset, previewAsset, userAsset, basePrimaryTile, isFlipped);
	}

	@Override
	public void initializeStateTransitions() {
		super.initializeStateTransitions();
		initializeContinuousAnimations();
	}

	/**
	 * Takes the asset's animations at the actor's level that belong to no activity.
	 */
	public void initializeContinuousAnimations() {
		parts.clear();
		for (SpriteAnimation animation : SpriteAnimation.getAnimations(userAsset.getAsset(), getLevel())) {
			if (animation.getActivity() == null) {
				parts.add(new AnimationTextureAssetImage(animation.getAsset(false), animation.getName(), this));
			}
		}
	}

	/**
	 * Parts of a packed (trimmed) asset are placed from the asset's left edge; others from the
	 * actor's offsets.
	 */
	public int getAlignment() {
		TextureAsset asset = getBackedAsset() != null ? getBackedAsset() : getAsset();
		return asset instanceof PackedAsset ? 1 : 0;
	}

	/**
	 * How a part sits in its own bounds.
	 */
	public int getAnimationAlignment() {
		return Align.bottom | Align.left;
	}

	/**
	 * How far the actor's image is drawn above its position.
	 */
	public float getVerticalDisplacement() {
		TextureAsset asset = getBackedAsset() != null ? getBackedAsset() : getAsset();
		return asset.getOffsetY(isFlipped());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (AnimationTextureAssetImage part : parts) {
			part.act(delta);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (AnimationTextureAssetImage part : parts) {
			part.explicitDraw(batch, parentAlpha);
		}
	}
}
