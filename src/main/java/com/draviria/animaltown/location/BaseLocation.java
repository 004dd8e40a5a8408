/*
 * Holds per-location map state for each Location constant: its tile, object and after-object
 * groups, its map bounds, its visible extents and its tile list. Static helpers reset that state
 * for every constant. Because the state lives on enum constants, it is shared across the whole
 * process, and Config.currentLocation picks which constant is active. initializeLocationTileGroups
 * must run before getTileGroup can be relied on; clearLocationItems empties placed content but
 * keeps the groups; disposeAllLocations resets everything and clears the current location.
 */
package com.draviria.animaltown.location;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.draviria.animaltown.AfterObjectGroup;
import com.draviria.animaltown.Config;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.groups.ObjectGroup;
import com.draviria.core.groups.TileGroup;

public class BaseLocation {

	/**
	 * Each constant carries its own mutable fields, so state set on SHIP is seen by every caller;
	 * only ENEMY starts with a nonzero default offset of (32, 44).
	 */
	public enum Location {
		SHIP(0, 0), ENEMY(32, 44), ISLAND(0, 0);

	Location(int offsetX, int defaultOffsetY) {
		this.defaultOffsetX = offsetX;
		this.defaultOffsetY = defaultOffsetY;
	}

	Location() {
	}

	TileGroup tileGroup;
	ObjectGroup objectGroup;
	AfterObjectGroup afterObjectGroup;
	private float minX = 0;
	private float minY = 0;
	private float maxX = 0;
	private float maxY = 0;
	/**
	 * Map bounds default to -2 through 13 on both axes, but these defaults are not copied into
	 * CoreConfig until the matching setter runs.
	 */
	private int mapStartX = -2;
	private int mapStartY = -2;
	private int mapEndX = 13;
	private int mapEndY = 13;
	private int totalGameWidth = 0;
	private int totalGameHeight = 0;
	private int defaultOffsetX;
	private int defaultOffsetY;

	public final Vector2 ENEMY_CENTER_TILE = new Vector2(0, 14);
	public final Vector2 SHIP_CENTER_TILE = new Vector2(-5, 5);
	public final Vector2 ISLAND_CENTER_TILE = new Vector2(-35, -18);

	private Array<int[]> tiles = new Array<int[]>();
	
	public boolean isUserAssetPlaced = false;

	/**
	 * Volatile, so a write from one thread is seen by threads that read the flag; only
	 * disposeAllLocations resets it to false here.
	 */
	public volatile boolean isTileGroupInitilized = false;

	/**
	 * -1 marks that no tile grid is cached, and both reset helpers set it back to -1.
	 */
	public int tileGridCacheId = -1;

	public Array<int[]> getTiles() {
		return tiles;
	}

	/**
	 * Created on first access, so this never returns null, unlike getTileGroup.
	 */
	public ObjectGroup getObjectGroup() {
		if (objectGroup == null) {
			objectGroup = new ObjectGroup("OBJECT_GROUP");
		}
		return objectGroup;
	}

	public TileGroup getTileGroup() {
		return tileGroup;
	}

	public void setTileGroup(TileGroup tileGroup) {
		this.tileGroup = tileGroup;
	}

	public void setObjectGroup(ObjectGroup objectGroup) {
		this.objectGroup = objectGroup;
	}

	public AfterObjectGroup getAfterObjectGroup() {
		if (afterObjectGroup == null) {
			afterObjectGroup = new AfterObjectGroup("AFTER_OBJECT_GROUP");
		}
		return afterObjectGroup;
	}

	public void setAfterObjectGroup(AfterObjectGroup afterObjectGroup) {
		this.afterObjectGroup = afterObjectGroup;
	}

	public boolean isCurrentLocation() {
		return this.equals(Config.currentLocation);
	}

	public int getMapStartX() {
		return mapStartX;
	}

	/**
	 * Also writes CoreConfig, so core code reading the static bounds sees the last value set on
	 * any location, not necessarily on the current one.
	 */
	public void setMapStartX(int mapStartX) {
		this.mapStartX = mapStartX;
		CoreConfig.mapStartX = mapStartX;
	}

	public int getMapStartY() {
		return mapStartY;
	}

	public void setMapStartY(int mapStartY) {
		this.mapStartY = mapStartY;
		CoreConfig.mapStartY = mapStartY;
	}

	public int getMapEndX() {
		return mapEndX;
	}

	public void setMapEndX(int mapEndX) {
		this.mapEndX = mapEndX;
		CoreConfig.mapEndX = mapEndX;
	}

	public int getMapEndY() {
		return mapEndY;
	}

	public void setMapEndY(int mapEndY) {
		this.mapEndY = mapEndY;
		CoreConfig.mapEndY = mapEndY;
	}

	public void setTotalGameWidth(int totalGameWidth) {
		this.totalGameWidth = totalGameWidth;
	}

	public void setTotalGameHeight(int totalGameHeight) {
		this.totalGameHeight = totalGameHeight;
	}

	public int getTotalGameWidth() {
		return totalGameWidth;
	}

	public int getTotalGameHeight() {
		return totalGameHeight;
	}
	
	/**
	 * Truncates toward zero: minX 10.5 and maxX 110.9 give (int)100.4 = 100.
	 */
	public int getVisibleGameWidth() {
		return (int)(maxX - minX);
	}

	public int getVisibleGameHeight() {
		return (int)(maxY - minY);
	}

	public float getMinX() {
		return minX;
	}

	public void setMinX(float minX) {
		this.minX = minX;
	}

	public float getMinY() {
		return minY;
	}

	public void setMinY(float minY) {
		this.minY = minY;
	}

	public float getMaxX() {
		return maxX;
	}

	public void setMaxX(float maxX) {
		this.maxX = maxX;
	}

	public float getMaxY() {
		return maxY;
	}

	public void setMaxY(float maxY) {
		this.maxY = maxY;
	}

	/**
	 * Chooses by Config.currentLocation rather than by this constant, so every constant returns
	 * the active location's center. Anything other than ENEMY or SHIP gets ISLAND_CENTER_TILE, and
	 * a null current location throws NullPointerException.
	 */
	public Vector2 getGameCenter() {
		return Config.currentLocation.equals(ENEMY)? ENEMY_CENTER_TILE: Config.currentLocation.equals(SHIP)? SHIP_CENTER_TILE: ISLAND_CENTER_TILE;
	}

	public int getDefaultOffsetX() {
		return defaultOffsetX;
	}

	public int getDefaultOffsetY() {
		return defaultOffsetY;
	}
	}

	/**
	 * Assigns the given group to the current location. Because that group is then non-null, the
	 * loop clears it along with every other existing group, and locations without a group get a
	 * new empty one. Config.currentLocation must be set first.
	 */
	public static void initializeLocationTileGroups(TileGroup baseTileGroup) {
		Config.currentLocation.setTileGroup(baseTileGroup);
	
		for (Location location : Location.values()) {
			if (location.getTileGroup() == null) {
				location.setTileGroup(new TileGroup());
			} else {
				location.getTileGroup().clear();
			}
		}
	}

	/**
	 * Uses getObjectGroup, so a missing object group is created before it is cleared. Tile groups,
	 * after-object groups and isTileGroupInitilized are left as they are.
	 */
	public static void clearLocationItems() {
		for (Location location : Location.values()) {
			location.isUserAssetPlaced = false;
			location.getObjectGroup().clear();
			location.getTiles().clear();
			location.tileGridCacheId = -1;
		}
	}

	/**
	 * Reads the group fields directly, so absent groups stay null instead of being created. It
	 * then clears the current location, after which getGameCenter and initializeLocationTileGroups
	 * need a new current location to be set.
	 */
	public static void disposeAllLocations() {
		for (Location location : Location.values()) {
			location.isUserAssetPlaced = false;
			location.isTileGroupInitilized = false;
			location.tileGridCacheId = -1;
			location.tiles.clear();
			if(location.objectGroup != null){
				location.objectGroup.clear();
			}
			if(location.afterObjectGroup != null){
				location.afterObjectGroup.clear();
			}
			if(location.tileGroup != null ){
				location.tileGroup.clear();
			}
		}
		Config.setCurrentLocation(null);
	}
}
