package com.draviria.core.utility;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Width and height in pixels, with an optional drawable that a widget of this size shows as its
 * background.
 */
public class Size {

	private int width;

	private int height;

	private Drawable drawable;

	public Size(int width, int height) {
		this(width, height, null);
	}

	public Size(int width, int height, Drawable drawable) {
		this.width = width;
		this.height = height;
		this.drawable = drawable;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public Drawable getDrawable() {
		return drawable;
	}
}
