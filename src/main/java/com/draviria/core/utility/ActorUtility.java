/*
 * Static helpers for actors on a tile grid. localToStageCoordinates climbs from an actor through
 * its parents and rescales and offsets a point at each level. The scan methods walk the border of
 * a rectangle of grid cells, which they look up through CoreTileActor.getTileActorAt. They keep
 * tiles that pass a walkability test, or an availability test for a tilesX by tilesY footprint.
 * scanForAvailableTiles collects matches from all four edges, and scanForAvailableTile stops at
 * the first edge that has one.
 */
package com.draviria.core.utility;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.actors.ITileType;

import java.util.ArrayList;
import java.util.List;

public class ActorUtility {
	/**
	 * Changes and returns the given point itself. Each level applies only scale and then position:
	 * (2,3) in an actor at (10,5) with scale 2 becomes (14,11), and a parent at (100,0) with scale
	 * 1 makes it (114,11).
	 */
	public static Vector2 localToStageCoordinates(Actor actor, Vector2 point) {
		Actor iterator = actor;
		while (iterator != null) {
			point.x *= iterator.getScaleX();
			point.y *= iterator.getScaleY();
			point.x += iterator.getX();
			point.y += iterator.getY();
			iterator = iterator.getParent();
		}
		return point;
	}

	public static List<CoreTileActor> scanXForAvailableTile(int tilesX,
			int tilesY, int leftX, int rightX, int y, boolean isPathAllowed,
			ITileType tileType) {
		List<CoreTileActor> tileActorList = new ArrayList<CoreTileActor>();
		// Bounds are inclusive and may come in either order, so leftX 5 and rightX 3 scan x 3, 4
		// and 5. Cells with no tile actor are skipped.
		for (int i = Math.min(leftX, rightX), max = Math.max(leftX, rightX); i <= max; i++) {
			CoreTileActor tileActor = CoreTileActor.getTileActorAt(i, y);
			// With isPathAllowed, only walkability for the tile type counts; otherwise the whole
			// footprint must be available.
			if (isPathAllowed) {
				if (tileActor != null && tileActor.isWalkable(tileType)) {
					tileActorList.add(tileActor);
				}
			} else {
				if (tileActor != null
						&& tileActor.isAvailable(tilesX, tilesY, tileType)) {
					tileActorList.add(tileActor);
				}
			}
		}
		return tileActorList;
	}

	public static List<CoreTileActor> scanYForAvailableTile(int tilesX,
			int tilesY, int x, int lowerY, int upperY, boolean isPathAllowed,
			ITileType tileType) {
		List<CoreTileActor> tileActorList = new ArrayList<CoreTileActor>();
		for (int i = Math.min(lowerY, upperY), max = Math.max(lowerY, upperY); i <= max; i++) {
			CoreTileActor tileActor = CoreTileActor.getTileActorAt(x, i);
			if (isPathAllowed) {
				if (tileActor != null && tileActor.isWalkable(tileType)) {
					tileActorList.add(tileActor);
				}
			} else {
				if (tileActor != null
						&& tileActor.isAvailable(tilesX, tilesY, tileType)) {
					tileActorList.add(tileActor);
				}
			}
		}
		return tileActorList;
	}

	public static List<CoreTileActor> scanForAvailableTiles(int tilesX,
			int tilesY, int leftX, int rightX, int lowerY, int upperY,
			boolean isPathAllowed, ITileType tileType) {
		// The order is bottom row, top row, left column, right column. The columns include lowerY
		// and upperY, so a matching corner tile is added twice.
		List<CoreTileActor> tileActorList = scanXForAvailableTile(tilesX,
				tilesY, leftX, rightX, lowerY, isPathAllowed, tileType);
		tileActorList.addAll(scanXForAvailableTile(tilesX, tilesY, leftX,
				rightX, upperY, isPathAllowed, tileType));
		tileActorList.addAll(scanYForAvailableTile(tilesX, tilesY, leftX,
				lowerY, upperY, isPathAllowed, tileType));
		tileActorList.addAll(scanYForAvailableTile(tilesX, tilesY, rightX,
				lowerY, upperY, isPathAllowed, tileType));
		return tileActorList;
	}

	public static CoreTileActor scanForAvailableTile(int tilesX, int tilesY,
			int leftX, int rightX, int lowerY, int upperY,
			boolean isPathAllowed, ITileType tileType) {
		// An edge is tried only when the earlier edges found nothing, and the first match in scan
		// order wins. The method returns null if all four edges are empty.
		CoreTileActor actor = null;
		List<CoreTileActor> tileActorList = scanXForAvailableTile(tilesX,
				tilesY, leftX, rightX, lowerY, isPathAllowed, tileType);
		if (!tileActorList.isEmpty()) {
			actor = tileActorList.get(0);
			return actor;
		} else {
			tileActorList.addAll(scanXForAvailableTile(tilesX, tilesY, leftX,
					rightX, upperY, isPathAllowed, tileType));
			if (!tileActorList.isEmpty()) {
				actor = tileActorList.get(0);
				return actor;
			} else {
				tileActorList.addAll(scanYForAvailableTile(tilesX, tilesY,
						leftX, lowerY, upperY, isPathAllowed, tileType));
				if (!tileActorList.isEmpty()) {
					actor = tileActorList.get(0);
					return actor;
				} else {
					tileActorList.addAll(scanYForAvailableTile(tilesX, tilesY,
							rightX, lowerY, upperY, isPathAllowed, tileType));
					if (!tileActorList.isEmpty()) {
						actor = tileActorList.get(0);
						return actor;
					} else {
						return actor;
					}
				}
			}
		}
	}
}
