package com.draviria.core.actors;

/**
 * The kind of ground a tile is (land, water, ...), which decides what can stand on it.
 */
public interface ITileType {
	/**
	 * Whether actors of one type may also use tiles of the other.
	 */
	boolean areSimilar(ITileType tileType);
}
