/*
 * Lets the tween engine read and write a TimelineHelperActor's position, scale, rotation and
 * opacity, with one tween type number for each. getValues fills returnValues and returns how many
 * slots it filled. setValues reads the same count, in the same order, from newValues. Both throw
 * IllegalArgumentException for any other number.
 */
package com.draviria.core.actors;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * The values a timeline animation tweens on its images. The tween types are the numbers the
 * timeline files use.
 */
public class CustomTweenAccessor implements TweenAccessor<TimelineHelperActor> {
	public static final int POSITION_XY = 1;
	public static final int SCALE_XY = 2;
	public static final int ROTATION = 3;
	public static final int OPACITY = 4;

	@Override
	public int getValues(TimelineHelperActor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
			case POSITION_XY:
				returnValues[0] = target.getX();
				returnValues[1] = target.getY();
				// Returns 2 so the engine tweens two values: slot 0 as x and slot 1 as y.
				return 2;
			case SCALE_XY:
				returnValues[0] = target.getScaleX();
				returnValues[1] = target.getScaleY();
				return 2;
			case ROTATION:
				returnValues[0] = target.getRotation();
				return 1;
			case OPACITY:
				// Only alpha is tweened; the actor's red, green and blue stay as they are.
				returnValues[0] = target.getColor().a;
				return 1;
			default:
				throw new IllegalArgumentException("Unknown tween type " + tweenType);
		}
	}

	@Override
	public void setValues(TimelineHelperActor target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case POSITION_XY:
				target.setPosition(newValues[0], newValues[1]);
				break;
			case SCALE_XY:
				target.setScale(newValues[0], newValues[1]);
				break;
			case ROTATION:
				target.setRotation(newValues[0]);
				break;
			case OPACITY:
				// Writes into the actor's own Color, since libGDX's getColor returns that object
				// rather than a copy.
				target.getColor().a = newValues[0];
				break;
			default:
				throw new IllegalArgumentException("Unknown tween type " + tweenType);
		}
	}
}
