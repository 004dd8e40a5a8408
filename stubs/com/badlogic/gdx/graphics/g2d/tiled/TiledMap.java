// Stand-in for libGDX's tiled TiledMap (removed from gdx before 0.9.9): a TMX map's file, size,
// tile size, tile sets, layers and properties.
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.HashMap;

public class TiledMap {
	public FileHandle tmxFile;
	public String orientation;
	public int width;
	public int height;
	public int tileWidth;
	public int tileHeight;
	public final ArrayList<TileSet> tileSets = new ArrayList<TileSet>();
	public final ArrayList<TiledLayer> layers = new ArrayList<TiledLayer>();
	public final HashMap<String, String> properties = new HashMap<String, String>();
}
