package com.draviria.animaltown.ui.animation;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.draviria.core.assets.CustomAnimation;

/**
 * Frames of a UiAnimationAsset sheet with the u and u2 each frame was cut with. The frames are
 * shared by every animator of the asset, so a frame is handed out with its own u and u2 again
 * even if a drawer flipped it.
 */
public class GameAnimation extends CustomAnimation {

	private Vector2[] uAndU2;

	public GameAnimation(float frameDuration, TextureRegion[] keyFrames, Vector2[] uAndU2) {
		super(frameDuration, keyFrames);
		this.uAndU2 = uAndU2;
	}

	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		int index = getKeyFrameIndex(stateTime, looping);
		TextureRegion frame = getKeyFrame(index);
		frame.setU(uAndU2[index].x);
		frame.setU2(uAndU2[index].y);
		return frame;
	}
}
