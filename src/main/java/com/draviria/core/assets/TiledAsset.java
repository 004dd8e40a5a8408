/*
 * Loads tile images that carry their tile counts and keeps a per-file cache of backgrounds named
 * by type and tile counts. The base 1x1 outline tile defines the global tile size: getTileWidth
 * and getTileHeight load it on first use and keep its size in static fields until disposeOnFinish
 * resets those fields along with the cache. The static block calls setAsBlockingAsset on that tile
 * when the class initializes.
 */
package com.draviria.core.assets;

import java.util.HashMap;
import java.util.Map;

public class TiledAsset extends TextureAsset {
  public int tilesX;
  public int tilesY;

  private static int tileWidth = 0;
  private static int tileHeight = 0;
  private static Map<String, TiledAsset> assetMap = new HashMap<String, TiledAsset>();

  public static TiledAsset getCached(TiledAssetType type, int tilesX, int tilesY) {
    // The cache key is the full file name, e.g. bgTile_ plus the type name plus 2x3 plus .png for
    // 2 by 3 tiles.
    final String fileName = AssetConfig.assetFolderBgs + "/bgTile_" + type.name + tilesX + "x" + tilesY + ".png";
    if (!assetMap.containsKey(fileName)) {
      assetMap.put(fileName, get(fileName, tilesX, tilesY));
    }

    return assetMap.get(fileName);
  }

  protected TiledAsset(String fileName, int tilesX, int tilesY, int originX, int originY, int width, int height,
      boolean checkTransparent) {
    super(fileName, originX, originY, width, height, checkTransparent);
    this.tilesX = tilesX;
    this.tilesY = tilesY;
  }

  protected TiledAsset(String fileName, int tilesX, int tilesY, int originX, int originY, int width, int height) {
    this(fileName, tilesX, tilesY, originX, originY, width, height, AssetConfig.transparencyForTiledAsset);
  }

  protected TiledAsset(String fileName, int tilesX, int tilesY, boolean checkTransparent) {
    super(fileName, checkTransparent);
    this.tilesX = tilesX;
    this.tilesY = tilesY;
  }

  public TiledAsset(String fileName, int tilesX, int tilesY) {
    this(fileName, tilesX, tilesY, AssetConfig.transparencyForTiledAsset);
  }

  public static TiledAsset getBaseOutlineTile() {
    return getCached(TiledAssetType.BASE, 1, 1);
  }

  public static boolean isLowResTileLoaded() {
    return getBaseOutlineTile().isLowResAsset();
  }

  static {
    // Relies on assetMap, which is declared above, already being initialized, because getCached
    // stores the base tile in it.
    getBaseOutlineTile().setAsBlockingAsset();
  }

  public static int getTileWidth() {
    // Zero marks the size as not read yet, so after disposeOnFinish the size is read again from
    // the base tile.
    if (tileWidth == 0) {
      if (!getBaseOutlineTile().isLoaded()) {
        getBaseOutlineTile().load();
      }
      tileWidth = getBaseOutlineTile().getWidth();
    }
    return tileWidth;
  }

  public static int getTileHeight() {
    if (tileHeight == 0) {
      if (!getBaseOutlineTile().isLoaded()) {
        getBaseOutlineTile().load();
      }
      tileHeight = getBaseOutlineTile().getHeight();
    }

    return tileHeight;
  }

  public static void disposeOnFinish() {
    assetMap.clear();
    tileWidth = 0;
    tileHeight = 0;
  }

  public static TiledAsset get(String imagePath, int tilesX, int tilesY) {
    // The key has no separators, so 1 and 23 tiles and 12 and 3 tiles both give path123.
    String imageKey = imagePath + tilesX + tilesY;
    TiledAsset asset = getExistingAsset(imagePath, imageKey, TiledAsset.class);
    if (asset == null) {
      asset = new TiledAsset(imagePath, tilesX, tilesY);
      asset.imageKey = imageKey;
    }
    return asset;
  }

  public static TiledAsset get(String imagePath, int tilesX, int tilesY, int originX, int originY, int width,
      int height) {
    String imageKey = imagePath + tilesX + tilesY + originX + originY + width + height;
    TiledAsset asset = getExistingAsset(imagePath, imageKey, TiledAsset.class);
    if (asset == null) {
      asset = new TiledAsset(imagePath, tilesX, tilesY, originX, originY, width, height);
      asset.imageKey = imageKey;
    }
    return asset;
  }

}
