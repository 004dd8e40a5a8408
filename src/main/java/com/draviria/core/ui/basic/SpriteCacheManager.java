package com.draviria.core.ui.basic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteCache;
import com.draviria.core.assets.ISpriteCacheAsset;
import com.draviria.core.config.CoreConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 *         This is the static manager class for multiple sprite caches for different type of actors.
 *         A sprite cache is generated for an actor type which creates the image in gpu and caching it.
 *         Any further changes in game required regeneration of change. To save the regeneration can be
 *         run for every frame, the changes mode is calculated and cache is regenerated for these mode.
 * 
 */
public class SpriteCacheManager {


  /**
   * Cache Mode in which SpriteCache operates, This is will be used to maintain different matrix state
   * for sprite cache.
   */
  public enum CacheMode {
    /**
     * Each mode owns its own cache id inside every cache type, so content built for one mode is
     * kept when the other is rebuilt.
     */
    GAME_LAUNCH, GAME_PLAY
  }


  /**
   * to maintain different instance of sprite cache in game. These innstance can be used to differ
   * different type of caches like Map Base cache, Main Character cache, Game Dyanmic cache, etc...
   */
  public static enum SpriteCacheType {

    /**
     * Base cache in which tiles are put up as drwaing layers and images of tiles, this has images
     * of all tiles and this can be assumed to be static cache until game play is leaving the base
     * cache image unchanged
     */
    BASETILES,


    /**
     * This contains all tile specific actor like low grass items, draw depth items, etc...
     */
    TILEACTORS;

    /**
     * cache that stores the textures
     */
    private SpriteCache spriteCache;

    /**
     * This maintains a list of assets in cache, new images will added to this list and update can
     * be done with this list
     */
    private List<ISpriteCacheAsset> assetsInCache;

    /**
     * sprite cache ids per cache mode, used to redraw and update the cached image; -1 means no
     * cache has been created for that mode yet
     */
    private Map<CacheMode, Integer> spriteCacheIds;

    /**
     * @return the spriteCache
     */
    SpriteCache getCache() {
      // Null until initCache runs, and again after dispose.
      return spriteCache;
    }

    /**
     * @param size the size of cache to initialize to
     */
    protected void initCache(int size) {
      // Ids are reset before the new SpriteCache is created because ids from an old cache mean
      // nothing in the new one. A negative size is taken as its absolute value.
      resetCacheIds();
      spriteCache = new SpriteCache(Math.abs(size), false);
    }

    /**
     * Resets the cache indexes to its default (an impossible index)
     */
    void resetCacheIds() {
      // Created lazily; initCache must run before beginCache or draw, which read this map.
      if (spriteCacheIds == null) {
        spriteCacheIds = new HashMap<CacheMode, Integer>();
      }

      for (CacheMode cacheMode : CacheMode.values()) {
        spriteCacheIds.put(cacheMode, -1);
      }
    }

    /**
     * Resets the cache ids and clears the sprite cache, so all assets have to be added again from
     * the asset list
     */
    protected void resetCache() {
      resetCacheIds();
      if (spriteCache != null) {
        // Drops every cached sprite but keeps the asset list, so the next updateCache rebuilds
        // from all listed assets under new ids.
        spriteCache.clear();
      }
    }

    /**
     * Dispose the class attributes and its respective values
     */
    void dispose() {
      resetCacheIds();
      if (spriteCache != null) {
        spriteCache.clear();
        spriteCache.dispose();
        // After dispose, initCache has to run again before this type is drawn or updated.
        spriteCache = null;
      }
      clearAssetsList();
    }

    /**
     * Clears the textures held for the sprite cache
     */
    protected void clearAssetsList() {
      if (assetsInCache != null) {
        assetsInCache.clear();
      }
    }

    /**
     * Returns the list of assets in this cache, creating it if needed
     * 
     * @return the assets list
     */
    public List<ISpriteCacheAsset> getAssetsList() {
      if (assetsInCache == null) {
        assetsInCache = new ArrayList<ISpriteCacheAsset>();
      }
      return assetsInCache;
    }

    /**
     * Adds the Asset to list of Collection
     * 
     * @param asset The new image to be added to collection
     */
    protected void addToAssetsList(ISpriteCacheAsset asset) {
      List<ISpriteCacheAsset> list = getAssetsList();
      // Duplicates are detected with equals, so adding the same asset twice keeps one entry.
      if (!list.contains(asset)) {
        list.add(asset);
      }
    }

    /**
     * Added the asset to list according to their layer values
     * 
     * @param asset
     */
    public void addToSortedAssetList(ISpriteCacheAsset asset) {
      List<ISpriteCacheAsset> list = getAssetsList();
      if (!list.contains(asset)) {
        boolean added = false;
        int size = list.size();
        for (int index = 0; index < size; index++) {
          ISpriteCacheAsset existingAsset = list.get(index);
          // insert before the first asset whose layer is not lower
          if (existingAsset.getLayer() >= asset.getLayer()) {
            // Ties go before existing assets of the same layer, e.g. layers 1,3,3,5 with a new 3
            // put it at index 1.
            list.add(index, asset);
            added = true;
            break;
          }
        }
        if (!added) {
          list.add(size, asset);
        }
      }
    }

    /**
     * Draws all assets in cache to screen
     */
    protected void draw() {
      if (whetherDraw()) {
        spriteCache.begin();
        // Every mode that has been built is drawn, so both modes can show in the same frame.
        for (int cacheId : spriteCacheIds.values()) {
          if (cacheId != -1) {
            spriteCache.draw(cacheId);
          }
        }
        spriteCache.end();
      }
    }

    private boolean whetherDraw() {
      boolean should;
      switch (this) {
        case BASETILES:
          should = true;
          break;
        case TILEACTORS:
          // TILEACTORS is drawn only when the config flag is set; BASETILES always is.
          should = CoreConfig.shouldDrawBaseTiles;
          break;
        default:
          should = false;
          break;
      }
      return should;
    }

    /**
     * update the cache, the current system is not full updater, only add is done, remove is not
     * done.
     * 
     * @param cacheMode This the mode in which the current cache are drawn and are maintained, every
     *        mode state was used to makae state of matrix as cache id to save generation on image
     *        changes
     */
    public void updateCache(CacheMode cacheMode) {
      beginCache(cacheMode);
      for (ISpriteCacheAsset asset : getAssetsList()) {

        // Origin 0,0 makes scale and rotation pivot on the asset's bottom-left corner.
        spriteCache.add(asset.getTextureRegion().getTexture(), asset.getX(), asset.getY(), 0, 0,
            asset.getWidth(), asset.getHeight(), asset.getScaleX(), asset.getScaleY(),
            asset.getRotation(), asset.getTextureRegion().getRegionX(),
            asset.getTextureRegion().getRegionY(), asset.getTextureRegion().getRegionWidth(),
            asset.getTextureRegion().getRegionHeight(), asset.getFlipX(), asset.getFlipY());
      }
      endCache(cacheMode);
    }

    /**
     * Begins a new cache, or redefines the existing cache for the mode
     * 
     * @param cacheMode
     */
    private void beginCache(CacheMode cacheMode) {
      // -1 starts a new cache; otherwise the mode's existing cache is redefined. SpriteCache
      // refuses to redefine a cache that is not the last one created with more sprites than it
      // first held.
      if (spriteCacheIds.get(cacheMode) == -1) {
        spriteCache.beginCache();
      } else {
        spriteCache.beginCache(spriteCacheIds.get(cacheMode));
      }
    }

    /**
     * Ends the cache and stores its id for the mode
     * 
     * @param cacheMode
     */
    private void endCache(CacheMode cacheMode) {
      spriteCacheIds.put(cacheMode, spriteCache.endCache());
    }
  }


  /**
   * Static method to return instances of sprite cache to clients
   * 
   * @return list of sprite caches, one per cache type
   */
  public static List<SpriteCache> getCacheInstances() {

    List<SpriteCache> spriteCacheList = new ArrayList<SpriteCache>();

    for (SpriteCacheType cache : SpriteCacheType.values()) {
      // Entries follow enum order and are null for types not yet initialised.
      spriteCacheList.add(cache.getCache());
    }
    return spriteCacheList;
  }

  /**
   * Inits the sprite cache with size mentioned
   * 
   * @param cache the sprite cache for which the init is to be called
   * @param size size of cache to initialise
   */
  public static void initCache(SpriteCacheType cache, int size) {

    cache.initCache(size);

  }


  /**
   * Call sprite cache draw
   */
  public static void draw() {

    // Standard alpha blending is turned on for all caches and turned off afterwards, so whatever
    // draws next starts with blending disabled.
    Gdx.gl.glEnable(GL20.GL_BLEND);
    Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

    for (SpriteCacheType cache : SpriteCacheType.values()) {
      cache.draw();
    }

    Gdx.gl.glDisable(GL20.GL_BLEND);
  }

  /**
   * call sprite cache to update
   * 
   * @param cache the cache type to be update for
   * @param cacheMode mode in which the asset is occurring
   */
  public static void updateCache(SpriteCacheType cache, CacheMode cacheMode) {
    updateCache(cache, cacheMode, false);
  }

  /**
   * is reset is true the cache is reset before being updated
   * 
   * @param cache
   * @param cacheMode
   * @param isReset
   */
  public static void updateCache(SpriteCacheType cache, CacheMode cacheMode, boolean isReset) {
    if (isReset) {
      // Reset first so the update builds new caches instead of redefining the old ids.
      cache.resetCache();
    }
    cache.updateCache(cacheMode);
  }

  /**
   * Add the added assets to the cache
   * 
   * @param cache
   * @param asset
   */
  public static void addAssetToList(SpriteCacheType cache, ISpriteCacheAsset asset) {
    cache.addToAssetsList(asset);
  }

  /**
   * Adds the asset to asset list according to higher order of its layer
   * 
   * @param cache
   * @param asset
   */
  public static void addToSortedAssetList(SpriteCacheType cache, ISpriteCacheAsset asset) {
    cache.addToSortedAssetList(asset);
  }

  /**
   * to be called when game enters non-loading phase
   */
  public static void onGameLoadingComplete() {
    for (SpriteCacheType cache : SpriteCacheType.values()) {
      // Only the lists are cleared; built caches keep drawing, but a later updateCache includes
      // only assets added after this point.
      cache.clearAssetsList();
    }
  }

  /**
   * helper method to dispose all spriteCaches created
   */
  public static void disposeCache() {
    for (SpriteCacheType cache : SpriteCacheType.values()) {
      cache.dispose();
    }
  }

}
