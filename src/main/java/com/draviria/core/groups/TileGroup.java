/*
 * Indexes isometric tile actors by unique coordinate in an IntMap cache and tracks the leftmost
 * and bottommost tiles, which older coordinate lookups need. It builds missing tiles through a
 * TileCreator on request and keeps per-type maps of free tiles for random or first-fit placement.
 * It also holds lazily created maps between tiles and the placeable actors on them. Hit testing
 * projects a point onto the tile diagonals and checks a 3×3 block of cells around it.
 */
package com.draviria.core.groups;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.IntMap;
import com.draviria.core.actors.CorePlaceableActor;
import com.draviria.core.actors.CoreTileActor;
import com.draviria.core.actors.ITileType;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.config.CoreConfig;
import com.draviria.core.utility.PathFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TileGroup {
    /**
     * Must be set before any call that creates or removes a tile, or those calls throw.
     */
    public TileCreator tileCreator;
    /**
     * Free tiles per tile type. getFreeTileMap hands out the live map for callers to fill and
     * empty.
     */
    private Map<ITileType, IntMap<CoreTileActor>>    freeTilesMap = new HashMap<ITileType, IntMap<CoreTileActor>>();
    /**
     * Created lazily by initCache or addActor. Every lookup returns null until then.
     */
    private IntMap<CoreTileActor>    cache = null;
    /**
     * Extreme tiles by iso coordinates, used as the origin of the half-tile grid in
     * getTileAt(float, float) and hitOld.
     */
    private CoreTileActor leftMostTile, bottomMostTile;
    private ITileType       defaultTileType = TileType.DEFAULT;
    private Map<CoreTileActor, List<CorePlaceableActor>> dirtyTileMap;
    private Map<CorePlaceableActor, List<CoreTileActor>> dirtyTilePlaceableActorMap;

    // Protected static random.
    protected static Random random = new Random();
    
    public IntMap<CoreTileActor> getCache() {
            return cache;
    }

    public enum TileType implements ITileType {
            DEFAULT;

            /**
             * Returns false for every type, including DEFAULT itself.
             */
            @Override
            public boolean areSimilar(ITileType tileType) {
                    return false;
            }

    }

    public interface TileCreator {
            CoreTileActor   createTile(short x, short y, ITileType tileType);
    }

    /**
     * Empties the cache but keeps its instance. It also drops every free map, the dirty maps and
     * both extreme tiles, and resets PathFinder's failed paths.
     */
    public void clear () {
            if (cache != null) {
                    cache.clear();
            }
            freeTilesMap.clear();
            if (dirtyTileMap != null) {
                    dirtyTileMap.clear();
            }
            if (dirtyTilePlaceableActorMap != null) {
                    dirtyTilePlaceableActorMap.clear();
            }
            leftMostTile = null;
            bottomMostTile = null;
            PathFinder.resetFailedPaths();
    }
    
    public void setDefaultTileType (ITileType tileType) {
            this.defaultTileType = tileType;
    }
    
    public void initCache() {
            if (cache == null)
                    cache = new IntMap<CoreTileActor>();
    }
    
    /**
     * Sets a global CoreConfig flag, so the choice applies to every TileGroup, not only this one.
     */
    public void activate(boolean shouldDraw) {
            CoreConfig.shouldDrawBaseTiles = shouldDraw;
    }

    @Deprecated
    //  Use hit with projections
    public CoreTileActor hitOld(float x, float y, boolean touchable) {

            CoreTileActor actor = null;

            if (leftMostTile != null && bottomMostTile != null) {

                    // Converts to half-tile steps from the extreme tiles. The cast applies to the
                    // difference before the integer division, so with a 64-wide tile a dx of 100
                    // gives 100/32 = 3.
                    int iX = (int)(x - leftMostTile.getX())/(TiledAsset.getTileWidth()/2);
                    int iY = (int)(y - bottomMostTile.getY())/(TiledAsset.getTileHeight()/2);

                    int iu = bottomMostTile.isoX + bottomMostTile.isoY + iY;
                    int iv = leftMostTile.isoX - leftMostTile.isoY + iX;

                    // Turns the half-step diagonals back into tile coordinates. With both extremes
                    // at iso (0,0), iX=3 and iY=1 give iu=1 and iv=3, then (2,-1), since integer
                    // division truncates toward zero.
                    int iuTilde = (iu + iv)/2;
                    int ivTilde = (iu - iv)/2;

                    CoreTileActor tile;
                    
                    for (int i = iuTilde - 1; i <= iuTilde + 1; i++) {
                            for (int j = ivTilde -1; j <= ivTilde + 1; j++) {
                                    tile = getTileAt(i, j);
                                    
                                    if (tile != null) {
                                            float tX = x - tile.getX();
                                            float tY = y - tile.getY();

                                            actor = tile.hit(tX, tY, touchable);
                                            if (actor != null) {
                                                    return actor;
                                            }
                                    }
                            }
                    }
            }
            return actor;
    }

    public CoreTileActor hit (float x, float y, boolean touchable) {

            CoreTileActor actor;

            int spanX = TiledAsset.getTileWidth();
            int spanY = TiledAsset.getTileHeight();
            
            // Getting the projection of the supplied point on the new axes.
            Vector2 projectionPoint = new Vector2();

            // Projects the offset point onto the diamond axes in tile units. With 64×32 tiles and
            // a zero offset, (96,16) gives u = 1.5+0.5 = 2 and v = -1.5+0.5 = -1.
            projectionPoint.x = (x - CoreConfig.tileOffset.x) / spanX + (y - CoreConfig.tileOffset.y) / spanY;
            projectionPoint.y = -(x - CoreConfig.tileOffset.x) / spanX + (y - CoreConfig.tileOffset.y) / spanY;
            
            // The projection is rounded to the nearest cell, and the 3×3 block around it is
            // checked, because a point near a diamond's edge can belong to a neighbouring tile.
            int iu = Math.round(projectionPoint.x);
            int iv = Math.round(projectionPoint.y);

            CoreTileActor tile;
            
            // Loop for traversing in our logic tile co-ordinates system.
            for (int i = iu - 1; i <= iu + 1; i++) {
                    for (int j = iv -1; j <= iv + 1; j++) {
                            tile = getTileAt(i, j);
                            
                            // Null check for the tile.
                            if (tile != null) {
                                    
                                    // Tile coordinates translated to tile specific origin.
                                    float tX = x - tile.getX();
                                    float tY = y - tile.getY();

                                    // Each tile is tested in its own local coordinates. The first
                                    // tile to report a hit wins, scanning i and then j upward.
                                    actor = tile.hit(tX, tY, touchable);
                                    
                                    // Return if a given point exists on the components of an existing tile.
                                    if (actor != null) {
                                            return actor;
                                    }
                            }
                    }
            }
            return null;
    }

    public CoreTileActor getLeftMostTile() {
            return leftMostTile;
    }

    public CoreTileActor getBottomMostTile() {
            return bottomMostTile;
    }

    public void addActor(CoreTileActor tileActor) {

            // unlock the tile as it is added
            tileActor.unlock();
            if(cache == null)
                    initCache();

            // Stored under the tile's unique id. An existing entry with the same id is replaced.
            // Lookups by coordinates depend on this id matching CoreConfig.getUniqueCoordinate.
            cache.put( tileActor.getUniqueId(),  tileActor);
            if (leftMostTile == null) {
                    leftMostTile = tileActor;
                    bottomMostTile = tileActor;
            } else {
                    // Ties replace the current extreme, so a later tile with equal iso values
                    // becomes the new leftmost.
                    if (tileActor.isoX <= leftMostTile.isoX && tileActor.isoY >= leftMostTile.isoY) {
                            leftMostTile = tileActor;
                    }
                    if (tileActor.isoX <= bottomMostTile.isoX && tileActor.isoY <= bottomMostTile.isoY) {
                            bottomMostTile = tileActor;
                    }
            }
    }

    public CoreTileActor getTileAt (int ix, int iy) {
            // Returns null before the cache exists or when no tile occupies the cell.
            return  cache != null ? cache.get( CoreConfig.getUniqueCoordinate(ix, iy)) : null;
    }

    public CoreTileActor getTileAt (float x, float y) {
            CoreTileActor actor = null;

            if (leftMostTile != null && bottomMostTile != null) {
                    // Same half-tile conversion as hitOld, but it returns only the computed cell,
                    // without any hit test.
                    int iX = (int)(x - leftMostTile.getX())/(TiledAsset.getTileWidth()/2);
                    int iY = (int)(y - bottomMostTile.getY())/(TiledAsset.getTileHeight()/2);

                    int iu = bottomMostTile.isoX + bottomMostTile.isoY + iY;
                    int iv = leftMostTile.isoX - leftMostTile.isoY + iX;

                    int iuTilde = (iu + iv)/2;
                    int ivTilde = (iu - iv)/2;

                    actor = getTileAt(iuTilde, ivTilde);
            }

            return actor;
    }

    public CoreTileActor getTileAt (int ix, int iy, boolean shouldCreate) {
            return getTileAt(ix, iy, shouldCreate, false, getDefaultTileType());
    }

    private ITileType getDefaultTileType() {
            return defaultTileType;
    }
    
    public CoreTileActor getTileAt (int ix, int iy, boolean shouldCreate, boolean shouldSort) {
            return getTileAt(ix, iy, shouldCreate, shouldSort, getDefaultTileType());
    }

    public CoreTileActor getTileAt (int ix, int iy, boolean shouldCreate, ITileType tileType) {
            return getTileAt(ix, iy, shouldCreate, false, tileType);
    }

    public CoreTileActor getTileAt (int ix, int iy, boolean shouldCreate, boolean shouldSort, ITileType tileType) {
            CoreTileActor tileActor = getTileAt(ix, iy);

            // A missing tile is built only when shouldCreate is set. The short casts keep the low
            // 16 bits, so coordinates outside -32768..32767 wrap. The new tile is then registered
            // through addActor.
            if (tileActor == null && shouldCreate) {
                    if (tileCreator == null) {
                            throw new RuntimeException("tileCreator is null");
                    }

                    tileActor = tileCreator.createTile((short)ix, (short)iy, tileType);

                    addActor(tileActor);
            }

            return tileActor;
    }


    /**
     * Takes the tile out of the cache and returns it, or returns null if the cell is empty. It
     * throws when a tile exists but tileCreator is unset.
     */
    public CoreTileActor remove (int ix, int iy) {
            CoreTileActor tileActor = getTileAt(ix, iy);

            if (tileActor != null) {
                    if (tileCreator == null) {
                            throw new RuntimeException("tileCreator is null");
                    } else {
                            removeActor(tileActor);
                    }
            }
            return tileActor;
    }



    /**
     * Scans a copy of the default type's free tiles in IntMap iteration order, not in coordinate
     * order, and returns the first tile the actor accepts.
     */
    public CoreTileActor getFirstAvailableTile(CorePlaceableActor placeableTile) {
            CoreTileActor tile ;
            List<CoreTileActor> freeTilesList = getFreeTileList(getDefaultTileType());

            for (Iterator<CoreTileActor> it = freeTilesList.iterator(); it.hasNext(); ) {
                    tile = it.next();
                    if (placeableTile.canPlaceOn(tile)) {
                            return tile;
                    }
            }

            return null;
    }


    public CoreTileActor getFirstAvailableTile(int x,int y) {
            CoreTileActor tile ;
            List<CoreTileActor> freeTilesList = getFreeTileList(getDefaultTileType());

            for (Iterator<CoreTileActor> it = freeTilesList.iterator(); it.hasNext(); ) {
                    tile = it.next();
                    if (tile.isAvailable(x, y)) {
                            return tile;
                    }
            }

            return null;
    }


    public CoreTileActor getRandomFreeTile() {
            return getRandomFreeTile(getDefaultTileType());
    }

    /**
     * Picks uniformly from the type's free tiles using the random shared by all instances. It
     * returns null when the type has none.
     */
    public CoreTileActor getRandomFreeTile(ITileType tileType) {
            List<CoreTileActor> freeTilesList = getFreeTileList(tileType);
            return (getFreeTileList(tileType).size() > 0) ? freeTilesList.get(random.nextInt(freeTilesList.size())) : null;
    }

    public List<CoreTileActor> getFreeTileList() {
            return getFreeTileList(getDefaultTileType());
    }
    
    /**
     * Expects a map already registered for the type through getFreeTileMap or setFreeTileMap, as
     * getFreeTileSize does too.
     */
    public  List <CoreTileActor> getFreeTileAsArrayList(ITileType tileType ) {
            List <CoreTileActor> values = new ArrayList<CoreTileActor>();
            for( CoreTileActor tileactor : freeTilesMap.get(tileType).values()) {
                    values.add(tileactor);
            }
            return values;
    }

    public int getFreeTileSize(ITileType tileType){
            return freeTilesMap.get(tileType).size;
    }

    /**
     * Returns a fresh copy, so changing it leaves the free map alone. An unknown type gives an
     * empty list without adding an entry.
     */
    public LinkedList<CoreTileActor>  getFreeTileList (ITileType tileType ) {
            LinkedList<CoreTileActor> values = new LinkedList<CoreTileActor>();
            IntMap<CoreTileActor> tileMap = freeTilesMap.get(tileType);
            if (tileMap == null) {
                    return values;
            }

            for( CoreTileActor tileactor : tileMap.values()) {
                    values.add(tileactor);
            }
            return values;
    }

    public IntMap<CoreTileActor> getFreeTileMap() {
            return getFreeTileMap(getDefaultTileType());
    }

    /**
     * Unlike getFreeTileList, this creates and stores an empty map for an unknown type, and it
     * returns the live map.
     */
    public IntMap<CoreTileActor>  getFreeTileMap (ITileType tileType ) {
            IntMap<CoreTileActor>   tileMap = freeTilesMap.get(tileType);
            if(tileMap == null) {
                    freeTilesMap.put(tileType, new IntMap<CoreTileActor>());
                    tileMap = freeTilesMap.get(tileType);
            }
            return tileMap;
    }

    public void setFreeTileMap (ITileType tileType, IntMap <CoreTileActor>map ) {
            freeTilesMap.put(tileType, map);
    }

    
    /**
     * Removes the tile from the cache by unique id and reports true in every case.
     */
    public boolean removeActor(CoreTileActor actor) {
            if (cache != null && actor instanceof CoreTileActor) {
                    CoreTileActor   tileActor = (CoreTileActor) actor;
                    cache.remove(tileActor.getUniqueId());
            }

            return true;
    }

    /**
     * Get the map from each tile actor to its list of placeable actors.
     */
    public Map<CoreTileActor, List<CorePlaceableActor>> getDirtyTileMap() {
            // Both dirty maps are created on first request and emptied, but not discarded, by
            // clear.
            if (dirtyTileMap == null) {
                    dirtyTileMap = new HashMap<CoreTileActor, List<CorePlaceableActor>>();
            }
            return dirtyTileMap;
    }


    /**
     * Get the map from each placeable actor to its list of tile actors.
     */
    public Map<CorePlaceableActor, List<CoreTileActor>> getDirtyTilePlaceableActorMap() {
            if (dirtyTilePlaceableActorMap == null) {
                    dirtyTilePlaceableActorMap = new HashMap<CorePlaceableActor, List<CoreTileActor>>();
            }
            return dirtyTilePlaceableActorMap;
    }
}
