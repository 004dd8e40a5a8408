package com.draviria.core.assets;

/**
 * Settings of the timeline (tween) animations.
 */
public class TweenConfig {
	/**
	 * Scale given to every image of a timeline animation; timelines are authored at this size.
	 */
	public static float SCALE = 1f;
}
