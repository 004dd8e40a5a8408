/*
 * Lets a background report its map offsets and TMX file path and receive its size.
 */
package com.draviria.animaltown.location;

public interface IBackground {
	
	public int getOffsetX();
	
	public int getOffsetY();
	
	public String getTmxFilePath();
	
	public void setHeight(int height);
	
	public void setWidth(int width);

	
}
