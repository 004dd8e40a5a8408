/*
 * Holds the shared background tile assets, built on the first call to initialize: one base tile
 * and two 3x3 tables of free and obstructed tiles. All fields are null until initialize runs.
 */
package com.draviria.animaltown.assets;

import com.draviria.core.assets.TiledAsset;

/**
 * Used for representing a tiled asset.
 * 
 */
public class GameTiledAsset {

	public static TiledAsset BASE_BORDER_TILE = null;
	public static TiledAsset[][] BASE_BORDER_TILES;
	public static TiledAsset[][] BASE_OBSTRUCTED_TILES;

	/**
	 * Initialize the tiled assets.
	 */
	public static void initialize() {
		// Later calls keep the existing assets, so only the first call creates them.
		if (BASE_BORDER_TILE == null) {
			BASE_BORDER_TILE = new TiledAsset("bgs/bgTile_base1x1.png", 1, 1);

			//Border tiles, indexed by tile size.
			BASE_BORDER_TILES = new TiledAsset[][] {
					{
						new TiledAsset("bgs/bgTile_free1x1.png", 1, 1),
						new TiledAsset("bgs/bgTile_free1x2.png", 1, 2),
						null },
						{
							new TiledAsset("bgs/bgTile_free2x1.png", 2, 1),
							new TiledAsset("bgs/bgTile_free2x2.png", 2, 2), 
							new TiledAsset("bgs/bgTile_free2x3.png", 2, 3) },
							{
								null,
								new TiledAsset("bgs/bgTile_free3x2.png", 3, 2), 
								new TiledAsset("bgs/bgTile_free3x3.png", 3, 3) } };

			//Obstructed tiles, indexed by tile size.
			BASE_OBSTRUCTED_TILES = new TiledAsset[][] {
					{
						new TiledAsset("bgs/bgTile_obstructed1x1.png", 1, 1),
						new TiledAsset("bgs/bgTile_obstructed1x2.png", 1, 2),
						null },
						{
							new TiledAsset("bgs/bgTile_obstructed2x1.png", 2, 1),
							new TiledAsset("bgs/bgTile_obstructed2x2.png", 2, 2), 
							new TiledAsset("bgs/bgTile_obstructed2x3.png", 2, 3) },
							{
								null,
								new TiledAsset("bgs/bgTile_obstructed3x2.png", 3, 2), 
								new TiledAsset("bgs/bgTile_obstructed3x3.png", 3, 3) } };

		}
		// This runs on every call, even when the assets already exist.
		BASE_BORDER_TILE.setAsBlockingAsset();
	}

}
