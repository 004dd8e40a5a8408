package com.draviria.core.assets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.core.assets.utils.Point;

/**
 * An animated character. Its file is a pack whose regions are the animation's frames, named
 * after the animation (the file name by default) and numbered in order.
 */
public class SkeletalAsset extends SpriteAsset {

	/**
	 * Decides how the events of a skeletal animation are run.
	 */
	public interface IEventHandler {
		boolean isDebugModeEnabled();
	}

	/**
	 * Something that happens at a point of a skeletal animation (a sound, an effect).
	 */
	public interface IEventObject {
		void markComplete();

		void reset();

		void execute(Actor actor);

		void execute(Actor actor, Point loc);

		void execute(Actor actor, float scaleX, float scaleY, float rotation);

		void execute(Actor actor, Point loc, float duration);

		void execute();

		String getName();

		boolean isLooping();
	}

	protected SkeletalAsset(String fileName, String animationName) {
		super(fileName, animationName, 0);
	}

	public static SkeletalAsset get(String filePath) {
		String imageKey = filePath + "skeletal";
		SkeletalAsset asset = getExistingAsset(filePath, imageKey, SkeletalAsset.class);
		if (asset == null) {
			asset = new SkeletalAsset(filePath, AssetStorage.getFileName(filePath));
			asset.imageKey = imageKey;
		}
		return asset;
	}

	/**
	 * The animation the asset plays unless told another.
	 */
	public String getAnimationName() {
		return assetName;
	}

	@Override
	public BaseAssetDrawableType getDrawableType() {
		return BaseAssetDrawableType.SKELETAL_ASSET_DRAWABLE;
	}
}
