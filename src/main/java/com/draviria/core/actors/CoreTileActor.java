package com.draviria.core.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.utility.PathFinder;
import com.draviria.core.utility.Utility;

/**
 * One tile of the isometric ground grid, at grid coordinates isoX, isoY. The game's tiles decide
 * what may stand and walk on them.
 */
public abstract class CoreTileActor extends BaseActor {
	public short isoX, isoY;
	protected ITileType tileType;
	protected boolean isLocked = true;
	private final PathFinder.PathFinderData pathFinderData = new PathFinder.PathFinderData();

	public CoreTileActor(String name, TextureAsset asset, TextureAsset fallbackAsset, short isoX, short isoY, ITileType tileType) {
		super(name, asset, fallbackAsset);
		this.isoX = isoX;
		this.isoY = isoY;
		this.tileType = tileType;
		Vector2 position = getMapCoordsFromIsoCoords(isoX, isoY, new Vector2());
		setPosition(position.x, position.y);
	}

	/**
	 * The stage position (the lower left corner) of the tile at isoX, isoY, whose centre is the
	 * tile's grid point: one step in isoX moves half a tile right and up, one in isoY half a tile
	 * left and up. Example: 64x32 tiles, (2, 1) gives (0, 32) from the tile offset, the centre
	 * (32, 48).
	 */
	public static Vector2 getMapCoordsFromIsoCoords(int isoX, int isoY, Vector2 coords) {
		return coords.set(CoreConfig.tileOffset.x + (isoX - isoY - 1) * TiledAsset.getTileWidth() / 2f,
				CoreConfig.tileOffset.y + (isoX + isoY - 1) * TiledAsset.getTileHeight() / 2f);
	}

	/**
	 * The tile at isoX, isoY of the game stage's ground, or null.
	 */
	public static CoreTileActor getTileActorAt(int isoX, int isoY) {
		return Utility.getMainGame().getFluidStage().baseTileGroup.getTileAt(isoX, isoY);
	}

	public int getUniqueId() {
		return CoreConfig.getUniqueCoordinate(isoX, isoY);
	}

	public ITileType getTileType() {
		return tileType;
	}

	public PathFinder.PathFinderData getPathFinderData() {
		return pathFinderData;
	}

	/**
	 * The neighbouring tile dx, dy steps away, or null.
	 */
	public CoreTileActor getNextTile(int dx, int dy) {
		return getTileActorAt(isoX + dx, isoY + dy);
	}

	public void unlock() {
		isLocked = false;
	}

	public void lock() {
		isLocked = true;
	}

	public boolean isLocked() {
		return isLocked;
	}

	/**
	 * Whether a footprint of tilesX by tilesY starting here is free for the tile type.
	 */
	public boolean isAvailable(int tilesX, int tilesY) {
		return isAvailable(tilesX, tilesY, getTileType());
	}

	public abstract boolean isAvailable(int tilesX, int tilesY, ITileType tileType);

	public abstract boolean isWalkable(CorePlaceableActor actor);

	public abstract boolean isWalkable(ITileType tileType);

	/**
	 * Whether the tile is a corner of the actor's footprint.
	 */
	public abstract boolean isCorner(CorePlaceableActor actor);

	/**
	 * Whether both tiles belong to one block (one footprint), so reaching either reaches both.
	 */
	public abstract boolean isInSameBlock(CoreTileActor tile);

	/**
	 * Whether target lies on a row, column or diagonal through position (grid coordinates) and
	 * every tile between them is there and walkable for the target's type.
	 */
	public boolean isInStraightLine(Vector2 position, CoreTileActor target) {
		int fromX = (int) position.x, fromY = (int) position.y;
		int dx = target.isoX - fromX, dy = target.isoY - fromY;
		if (dx != 0 && dy != 0 && Math.abs(dx) != Math.abs(dy)) {
			return false;
		}
		int stepX = Integer.signum(dx), stepY = Integer.signum(dy);
		for (int x = fromX + stepX, y = fromY + stepY; x != target.isoX || y != target.isoY; x += stepX, y += stepY) {
			CoreTileActor tile = getTileActorAt(x, y);
			if (tile == null || !tile.isWalkable(target.getTileType())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether the point (from the tile's corner) lies on the tile's diamond, so that only one of
	 * the neighbouring tiles takes it.
	 */
	@Override
	public CoreTileActor hit(float x, float y, boolean touchable) {
		float halfWidth = TiledAsset.getTileWidth() / 2f, halfHeight = TiledAsset.getTileHeight() / 2f;
		if (Math.abs(x - halfWidth) / halfWidth + Math.abs(y - halfHeight) / halfHeight > 1) {
			return null;
		}
		Actor actor = super.hit(x, y, touchable);
		return actor == this ? this : null;
	}

	@Override
	public String toString() {
		return "Tile(" + isoX + "," + isoY + ")";
	}
}
