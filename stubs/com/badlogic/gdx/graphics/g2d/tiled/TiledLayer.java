// Stand-in for libGDX's tiled TiledLayer (removed from gdx before 0.9.9): a layer of a TMX map,
// its tile ids by row and column and its properties.
package com.badlogic.gdx.graphics.g2d.tiled;

import java.util.HashMap;

public class TiledLayer {
	public final String name;
	public final int width;
	public final int height;
	public final int[][] tiles;
	public final HashMap<String, String> properties = new HashMap<String, String>();

	public TiledLayer(String name, int width, int height) {
		this.name = name;
		this.width = width;
		this.height = height;
		this.tiles = new int[height][width];
	}
}
