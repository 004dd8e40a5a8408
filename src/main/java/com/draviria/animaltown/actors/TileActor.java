package com.draviria.animaltown.actors;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.db.Helper;
import com.draviria.core.actors.AnimationPartImage;
import com.draviria.core.actors.CorePlaceableActor;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.actors.ITileType;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.particles.IPooledEffect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * One tile of the town's ground. A tile holds at most one placed actor; the free tiles of each
 * tile type are kept in the ground's free tile maps, which placing and freeing update.
 */
public class TileActor extends CoreTileActor {

	public enum TileType implements ITileType {
		LAND, WATER, COAST;

		/**
		 * The coast takes what stands on land, and land what stands on the coast.
		 */
		@Override
		public boolean areSimilar(ITileType tileType) {
			return (this == LAND && tileType == COAST) || (this == COAST && tileType == LAND);
		}
	}

	public PlaceableActor placedActor;

	public TileActor(short isoX, short isoY, ITileType tileType) {
		super("tile_" + isoX + "_" + isoY, getTileAsset(), getTileAsset(), isoX, isoY, tileType);
		KiwiGame.gameStage.baseTileGroup.getFreeTileMap(tileType).put(getUniqueId(), this);
	}

	public static TiledAsset getTileAsset() {
		return TiledAsset.getBaseOutlineTile();
	}

	/* ------------------------------------------ lookups ------------------------------------------ */

	public static TileActor getTileActorAt(int isoX, int isoY) {
		return (TileActor) KiwiGame.gameStage.baseTileGroup.getTileAt(isoX, isoY);
	}

	public static TileActor getTileActorAt(int isoX, int isoY, boolean shouldCreate) {
		return (TileActor) KiwiGame.gameStage.baseTileGroup.getTileAt(isoX, isoY, shouldCreate);
	}

	public static TileActor getTileActorAt(int isoX, int isoY, TileType tileType, boolean shouldCreate) {
		return (TileActor) KiwiGame.gameStage.baseTileGroup.getTileAt(isoX, isoY, shouldCreate, tileType);
	}

	/**
	 * Lays the water tiles of a tilesX by tilesY block from the base tile, where there are none
	 * yet, and returns the base tile. With onlyIfNew, a block whose base tile already holds an
	 * actor gives null.
	 */
	public static TileActor createTileActors(int baseIsoX, int baseIsoY, int tilesX, int tilesY, boolean onlyIfNew) {
		TileActor base = getTileActorAt(baseIsoX, baseIsoY);
		boolean existed = base != null && base.placedActor != null;
		for (int x = baseIsoX; x < baseIsoX + tilesX; x++) {
			for (int y = baseIsoY; y < baseIsoY + tilesY; y++) {
				if (getTileActorAt(x, y) == null) {
					UserAssetStaticRenderer.getInstance().createTile(x, y, TileType.WATER);
				}
			}
		}
		return onlyIfNew && existed ? null : getTileActorAt(baseIsoX, baseIsoY);
	}

	public static Vector2 isoToStage(int isoX, int isoY) {
		return getMapCoordsFromIsoCoords(isoX, isoY, new Vector2());
	}

	/**
	 * The position of the iso point in a map mapSizeY tiles deep whose left edge is at x 0.
	 */
	public static Vector2 getMapCoordinatesFromIsoCoordinates(int isoX, int isoY, int mapSizeY, Vector2 coords) {
		return coords.set((isoX - isoY + mapSizeY) * TiledAsset.getTileWidth() / 2f, (isoX + isoY) * TiledAsset.getTileHeight() / 2f);
	}

	public static List<TileActor> getFreeTileList(TileType tileType) {
		List<TileActor> tiles = new ArrayList<TileActor>();
		for (CoreTileActor tile : KiwiGame.gameStage.baseTileGroup.getFreeTileMap(tileType).values()) {
			tiles.add((TileActor) tile);
		}
		return tiles;
	}

	/**
	 * The free tiles of the type in random order.
	 */
	public static LinkedList<CoreTileActor> getRandomFreeTileList(TileType tileType) {
		LinkedList<CoreTileActor> tiles = KiwiGame.gameStage.baseTileGroup.getFreeTileList(tileType);
		Collections.shuffle(tiles);
		return tiles;
	}

	/**
	 * The free tiles of the type that no helper stands on, in random order.
	 */
	public static LinkedList<CoreTileActor> getAllFreeTilesExcludingHelpers(TileType tileType) {
		LinkedList<CoreTileActor> tiles = getRandomFreeTileList(tileType);
		for (HelperActor helper : Helper.getAllHelpers()) {
			tiles.remove(helper.getBasePrimaryTile());
		}
		return tiles;
	}

	public static TileActor getRandomFreeTile(TileType tileType) {
		return (TileActor) KiwiGame.gameStage.baseTileGroup.getRandomFreeTile(tileType);
	}

	/**
	 * A random free tile of the type; with excludeHelpers one that no helper stands on. Null when
	 * there is none.
	 */
	public static CoreTileActor getRandomFreeTile(ITileType tileType, boolean excludeHelpers) {
		if (!excludeHelpers) {
			return KiwiGame.gameStage.baseTileGroup.getRandomFreeTile(tileType);
		}
		LinkedList<CoreTileActor> tiles = getAllFreeTilesExcludingHelpers((TileType) tileType);
		return tiles.isEmpty() ? null : tiles.getFirst();
	}

	/**
	 * The free tile that takes a tilesX by tilesY footprint of the type, with no helper standing on
	 * it, nearest the middle of the screen, or null. Nearness is that of the footprint's farthest
	 * edge, measured in the screen's width and height, so a footprint wholly in view comes before
	 * one that is not.
	 */
	public static TileActor findClosestFreeTileOnScreenCenter(int tilesX, int tilesY, TileType tileType) {
		Camera camera = KiwiGame.gameStage.getCamera();
		float halfWidth = TiledAsset.getTileWidth() / 2f, halfHeight = TiledAsset.getTileHeight() / 2f;
		TileActor closest = null;
		float minDistance = Float.MAX_VALUE;
		for (TileActor tile : getFreeTileList(tileType)) {
			// The base tile is the footprint's bottom; each tile in x is half a tile right and up,
			// each in y half a tile left and up.
			float dx = tile.getX() + halfWidth * (1 + (tilesX - tilesY) / 2f) - camera.position.x;
			float dy = tile.getY() + halfHeight * (tilesX + tilesY) / 2f - camera.position.y;
			float distance = Math.max((Math.abs(dx) + halfWidth * (tilesX + tilesY) / 2f) / camera.viewportWidth,
					(Math.abs(dy) + halfHeight * (tilesX + tilesY) / 2f) / camera.viewportHeight);
			if (distance < minDistance && tile.isAvailable(tilesX, tilesY, tileType) && !tile.occupiedByHelper(tilesX, tilesY)) {
				closest = tile;
				minDistance = distance;
			}
		}
		return closest;
	}

	/* ------------------------------------------ holding ------------------------------------------ */

	private boolean takesType(ITileType type) {
		return tileType == type || tileType.areSimilar(type);
	}

	/**
	 * Whether the actor may stand on this tile: the tile's type suits it and no other actor holds
	 * it.
	 */
	public boolean canHold(PlaceableActor actor) {
		return !isLocked() && takesType(actor.getTileType()) && (placedActor == null || placedActor == actor);
	}

	void occupy(PlaceableActor actor) {
		placedActor = actor;
		KiwiGame.gameStage.baseTileGroup.getFreeTileMap(tileType).remove(getUniqueId());
	}

	void release() {
		placedActor = null;
		KiwiGame.gameStage.baseTileGroup.getFreeTileMap(tileType).put(getUniqueId(), this);
	}

	/**
	 * Whether every tile of a tilesX by tilesY footprint from here is there, takes the type and
	 * is free.
	 */
	@Override
	public boolean isAvailable(int tilesX, int tilesY, ITileType tileType) {
		for (int x = isoX; x < isoX + tilesX; x++) {
			for (int y = isoY; y < isoY + tilesY; y++) {
				TileActor tile = getTileActorAt(x, y);
				if (tile == null || tile.isLocked() || !tile.takesType(tileType) || tile.placedActor != null) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public boolean isWalkable(CorePlaceableActor actor) {
		return takesType(actor.getTileType()) && (placedActor == null || placedActor == actor || placedActor.isWalkable());
	}

	@Override
	public boolean isWalkable(ITileType tileType) {
		return takesType(tileType) && (placedActor == null || placedActor.isWalkable());
	}

	@Override
	public boolean isCorner(CorePlaceableActor actor) {
		CoreTileActor base = actor.getBasePrimaryTile();
		if (base == null) {
			return false;
		}
		int lastX = base.isoX + actor.getTilesX() - 1, lastY = base.isoY + actor.getTilesY() - 1;
		return (isoX == base.isoX || isoX == lastX) && (isoY == base.isoY || isoY == lastY);
	}

	@Override
	public boolean isInSameBlock(CoreTileActor tile) {
		return tile == this || (placedActor != null && ((TileActor) tile).placedActor == placedActor);
	}

	public boolean occupiedByHelper() {
		return occupiedByHelper(1, 1);
	}

	/**
	 * Whether a helper stands on the tilesX by tilesY footprint from here.
	 */
	public boolean occupiedByHelper(int tilesX, int tilesY) {
		for (HelperActor helper : Helper.getAllHelpers()) {
			TileActor tile = helper.getBasePrimaryTile();
			if (tile != null && tile.isoX >= isoX && tile.isoX < isoX + tilesX && tile.isoY >= isoY && tile.isoY < isoY + tilesY) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends the helper to walk to this tile.
	 */
	public void doHelperAction(HelperActor helper) {
		helper.goTo(this, false);
	}

	/**
	 * A tap on a held tile is a tap on its actor; one on the bare ground calls the nearest free
	 * helper there.
	 */
	@Override
	public void tap(float x, float y, int count) {
		if (placedActor != null) {
			placedActor.tap(x, y, count);
		} else if (!KiwiGame.gameStage.editMode) {
			Helper.actWithNearestFreeHelper(this);
		}
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, Actor positionActor, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, positionActor, 1, 1, 0, 0, isOffsetScale);
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, this, 1, 1, 0, 0, isOffsetScale);
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, float scaleX, float scaleY, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, this, scaleX, scaleY, 0, 0, isOffsetScale);
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, float scaleX, float scaleY, float degrees, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, this, scaleX, scaleY, degrees, 0, isOffsetScale);
	}

	@Override
	public AnimationPartImage addEffect(IPooledEffect effect, float scaleX, float scaleY, float degrees, float duration, boolean isOffsetScale) {
		return ActorEffects.add(this, effect, this, scaleX, scaleY, degrees, duration, isOffsetScale);
	}
}
