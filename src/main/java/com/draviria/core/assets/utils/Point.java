package com.draviria.core.assets.utils;

import com.draviria.core.assets.AssetConfig;

public abstract class Point {
	/**
	 * Stored only on the desktop build; everywhere else the setters ignore their argument and both
	 * offsets stay 0.
	 */
	protected float offsetX, offsetY; // extra value that does not affect the scaling factor

	public Point() {
	}

	/**
	 * @param x
	 * @param y
	 */
	public Point(float x, float y) {
	}
	
	/**
	 * Copies only x and y; rotation and offsets are left as they were.
	 */
	public void set(Point point) {
		this.setX(point.getX()); 
		this.setY(point.getY());
	}
	
	public void setOffsetX (float x) {
		if (AssetConfig.isDesktopJar) {offsetX = x;} // for desktop version only
	}
	
	public void setOffsetY (float y) {
		if (AssetConfig.isDesktopJar) {offsetY = y;} // for desktop version only
	}
	
	public float getOffsetX(){
		return this.offsetX; 
	}
	
	public float getOffsetY(){
		return this.offsetY; 
	}
	
	public abstract float getX();
	public abstract float getY();
	public abstract float getRotation();
	public abstract void setX(float x);
	public abstract void setY(float y);
	public abstract void setRotation(float rotation);
	public abstract float getScaleX();
	public abstract float getScaleY();
	
	
	/**
	 * Formats as "x, y" with no offsets.
	 */
	public String toString() {
		return getX() + ", "+getY(); 
	}
}
