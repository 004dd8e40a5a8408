/*
 * Lets a TileGroup build its tiles as game TileActor instances from iso coordinates and tile type.
 */
package com.draviria.animaltown;

import com.draviria.animaltown.actors.TileActor;
import com.draviria.core.actors.ITileType;
import com.draviria.core.groups.TileGroup;

public class GameTileCreator implements TileGroup.TileCreator {
	@Override
	public TileActor createTile(short isoX, short isoY,ITileType tiletype) {
		return new TileActor(isoX, isoY,tiletype);
	}
}
