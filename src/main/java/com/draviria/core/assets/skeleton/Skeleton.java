package com.draviria.core.assets.skeleton;

import com.badlogic.gdx.graphics.Color;

/**
 * A skeleton placed at x, y; its color tints every slot drawn on it.
 */
public class Skeleton {
	private final Color color = new Color(1, 1, 1, 1);
	private float x, y;

	public Color getColor () {
		return color;
	}

	public float getX () {
		return x;
	}

	public float getY () {
		return y;
	}

	public void setPosition (float x, float y) {
		this.x = x;
		this.y = y;
	}
}
