package com.draviria.core.actors;

import com.draviria.core.assets.TextureAsset;
import com.draviria.core.groups.ObjectGroup;
import com.draviria.core.utility.Utility;

/**
 * An actor that stands on the ground grid, covering tilesX by tilesY tiles from its base primary
 * tile. Its draw depth follows that tile: tiles further up the screen are drawn first.
 */
public abstract class CorePlaceableActor extends BaseActor {
	protected ITileType tileType;
	protected int tilesX, tilesY;
	protected CoreTileActor basePrimaryTile;
	protected int currentZIndex = 0;

	public CorePlaceableActor(String name, TextureAsset asset, TextureAsset fallbackAsset, ITileType tileType, int tilesX, int tilesY) {
		super(name, asset, fallbackAsset);
		this.tileType = tileType;
		this.tilesX = tilesX;
		this.tilesY = tilesY;
	}

	public ITileType getTileType() {
		return tileType;
	}

	public int getTilesX() {
		return tilesX;
	}

	public int getTilesY() {
		return tilesY;
	}

	public CoreTileActor getBasePrimaryTile() {
		return basePrimaryTile;
	}

	/**
	 * Places the actor on the tile: it moves there and takes the tile's depth.
	 */
	public void setBasePrimaryTile(CoreTileActor tile) {
		modifyBasePrimaryTile(tile);
		if (tile != null) {
			setPosition(tile.getX(), tile.getY());
		}
	}

	/**
	 * Takes the tile under the actor's present position as its base tile (after a walk).
	 */
	public void setBasePrimaryTile() {
		CoreTileActor tile = Utility.getMainGame().getFluidStage().baseTileGroup.getTileAt(getX(), getY());
		if (tile != null) {
			modifyBasePrimaryTile(tile);
		}
	}

	/**
	 * Changes the base tile without moving the actor (it is walking there).
	 */
	public void modifyBasePrimaryTile(CoreTileActor tile) {
		basePrimaryTile = tile;
		currentZIndex = tile == null ? 0 : -(tile.isoX + tile.isoY);
	}

	public boolean canPlaceOn(CoreTileActor tile) {
		return tile != null && tile.isAvailable(tilesX, tilesY, tileType);
	}

	/**
	 * The depth the actor sorts by among its group's children.
	 */
	public int getCurrentZIndex() {
		return currentZIndex;
	}

	/**
	 * Puts the actor back at its own depth, e.g. after it was brought to the front.
	 */
	public void resetZIndex() {
		if (getParent() instanceof ObjectGroup) {
			((ObjectGroup) getParent()).setZIndex(this, currentZIndex, getZIndex());
		}
	}
}
