// Stand-in for libGDX's tiled TileSet (removed from gdx before 0.9.9): one tile set of a TMX map,
// its image and the global id of its first tile.
package com.badlogic.gdx.graphics.g2d.tiled;

public class TileSet {
	public String name;
	public String imageName;
	public int firstgid;
	public int tileWidth;
	public int tileHeight;
	public int margin;
	public int spacing;

	public TileSet() {
	}

	public TileSet(TileSet set) {
		this.name = set.name;
		this.imageName = set.imageName;
		this.firstgid = set.firstgid;
		this.tileWidth = set.tileWidth;
		this.tileHeight = set.tileHeight;
		this.margin = set.margin;
		this.spacing = set.spacing;
	}
}
