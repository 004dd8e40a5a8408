/*
 * Maps elapsed state time to a key-frame index under one of six integer play modes. The frame
 * duration is fixed at construction or reset through setFps, in the same unit as the state time
 * passed in. The looping overload of getKeyFrameIndex switches the stored mode between its looping
 * and one-shot forms before computing the index. isAnimationFinished can only return true for the
 * two one-shot modes.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class CustomAnimation {	
	/**
	 * The varargs constructor keeps the caller's array as is, while the Array constructors copy
	 * the regions into a new array.
	 */
	final TextureRegion[] keyFrames;
	private float frameDuration;
	public float animationDuration;

	public static final int NORMAL = 0;
	public static final int REVERSED = 1;
	public static final int LOOP = 2;
	public static final int LOOP_REVERSED = 3;
	public static final int LOOP_PINGPONG = 4;
	public static final int LOOP_RANDOM = 5;
	
	// the play type
	private int playMode = NORMAL;

	public CustomAnimation (float frameDuration, Array<? extends TextureRegion> keyFrames) {
		this.frameDuration = frameDuration;
		this.animationDuration = keyFrames.size * frameDuration;
		this.keyFrames = new TextureRegion[keyFrames.size];
		int count = keyFrames.size;
		for (int i = 0; i < count; i++) this.keyFrames[i] = keyFrames.get(i);
		playMode = NORMAL;
	}

	public CustomAnimation (float frameDuration, Array<? extends TextureRegion> keyFrames, int playType) {
		this.frameDuration = frameDuration;
		this.animationDuration = keyFrames.size * frameDuration;
		this.keyFrames = new TextureRegion[keyFrames.size];
		int count = keyFrames.size;
		for (int i = 0; i < count; i++) this.keyFrames[i] = keyFrames.get(i);
		playMode = playType;
	}

	public CustomAnimation (float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.animationDuration = keyFrames.length * frameDuration;
		this.keyFrames = keyFrames;
		playMode = NORMAL;
	}
	
	public void setFps(int fps) {
		// For example, 20 fps gives 0.05 per frame, so 8 frames then last 0.4.
		this.frameDuration = 1f/fps;
		this.animationDuration = keyFrames.length * frameDuration;
	}
	
	/** Returns a frame index based on the so called state time. This is the amount of seconds an object has spent in the state this
	 * Animation instance represents, e.g. running, jumping and so on.
	 * @param looping whether the animation is looping or not
	 * @return the index of the frame of animation for the given state time. */
	public int getKeyFrameIndex (float stateTime, boolean looping) {
		// The switch is written into playMode, so it persists for later calls of the one-argument
		// overload. When looping is false, LOOP_PINGPONG and LOOP_RANDOM fall back to NORMAL.
		if (looping && (playMode == NORMAL || playMode == REVERSED)) {
			if(playMode == NORMAL){
				playMode = LOOP;
			}
			else{
				playMode = LOOP_REVERSED;
			}
		}
		else if (!looping && !(playMode == NORMAL || playMode == REVERSED)) {
			if(playMode == LOOP_REVERSED){
				playMode = REVERSED;
			}
			else{
				playMode = NORMAL;
			}
		}
		return getKeyFrameIndex(stateTime);
	}
	
	public TextureRegion getKeyFrame(int frameNumber)
	{
		return keyFrames[frameNumber];
	}
	
	public int getKeyFrameIndex (float stateTime) {
		// Truncation picks the frame: state time 0.27 with a frame duration of 0.1 gives raw frame
		// 2.
		int frameNumber = (int)(stateTime / frameDuration);
		
		// A single-frame animation returns 0 early, which also avoids the ping-pong modulus of
		// zero (1*2-2).
		if (keyFrames.length == 1) return 0;

		switch (playMode) {
		case NORMAL:
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
			break;
		case LOOP:
			frameNumber = frameNumber % keyFrames.length;
			break;
		case LOOP_PINGPONG:
			frameNumber = frameNumber % ((keyFrames.length * 2) - 2);
			// With 4 frames the cycle is 6 long, and raw frames 0 to 5 map to 0,1,2,3,2,1; for
			// example, raw 4 becomes 4-2-0=2.
			if (frameNumber >= keyFrames.length) frameNumber = keyFrames.length - 2 - (frameNumber - keyFrames.length);
			break;
		case LOOP_RANDOM:
			frameNumber = MathUtils.random(keyFrames.length - 1); 
			break;
		case LOOP_REVERSED:
			frameNumber = frameNumber % keyFrames.length;
			frameNumber = keyFrames.length - frameNumber - 1;
			break;
		case REVERSED:
			// REVERSED counts down from the last frame and holds frame 0 once the state time runs
			// past the end.
			frameNumber = Math.max(keyFrames.length - frameNumber - 1, 0);
			break;
		default:
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		}

		return frameNumber;
	}

	public void setPlayMode (int playMode) {
		this.playMode = playMode;
	}
	
	public boolean isAnimationFinished (float stateTime) {
		if((playMode == NORMAL) || (playMode == REVERSED)){
			int frameNumber = (int) (stateTime / frameDuration);
			// The animation is finished once the raw frame passes the last index; for example, 4
			// frames at 0.1 each finish from state time 0.4.
			return keyFrames.length - 1 < frameNumber;
		}
		else{
			return false;
		}
	}

}
