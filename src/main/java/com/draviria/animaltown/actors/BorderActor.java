package com.draviria.animaltown.actors;

/**
 * The town's border, which the expansions push outward.
 */
public class BorderActor {

	/**
	 * A stretch of the border's tiles, from its left corner column to its right corner column.
	 */
	public static class TileGroup {
		public int leftCornerIsoX;
		public int rightCornerIsoX;
	}
}
