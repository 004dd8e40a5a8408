/*
 * Wraps a timeline file that the asset manager loads as TimelineAnimationAssetData instead of a
 * texture. addToAssetManager queues the load with the asset's filters, and setTextureRegions, once
 * loading has finished, fetches the parsed data into timelineData. The query methods delegate to
 * that data and throw until it is set. The texture-related overrides are empty or return null or
 * false, so callers get no texture or region from this asset.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.List;
import java.util.Set;

public class TimelineAnimationAsset extends TextureAsset {

  public static final String TIMELINE_ANIMATION_FILE_EXT = ".timeline";

  protected TimelineAnimationAsset(String fileName) {
    super(fileName, false);
  }

  protected TimelineAnimationAssetData timelineData;

  @Override
  protected Class getAssetType() {
    return TimelineAnimationAssetData.class;
  }

  @Override
  protected boolean hasTransparencyData() {
    return false;
  }

  @Override
  protected void setTextureRegions() {
    // Must run after the asset manager has finished loading fileName, since AssetManager.get
    // throws for an asset that is not loaded.
    this.timelineData = assetManager.get(fileName, TimelineAnimationAssetData.class);
  }

  @Override
  protected void addToAssetManager() {
    // Only the filters are copied into the parameter, so format and mipmaps keep their defaults.
    TimelineAnimationAssetData.TimelineAnimationAssetParameter parameter = new TimelineAnimationAssetData.TimelineAnimationAssetParameter();
    parameter.minFilter = minFilter;
    parameter.magFilter = magFilter;
    assetManager.load(fileName, TimelineAnimationAssetData.class, parameter);
    AssetLogger.debug("Loading File  to Asset Manager : ", this);
  }

  @Override
  protected void setTextureRegion(TextureRegion region) {

  }

  public Set<String> getTweenKeySet() {
    return timelineData.getTweenKeySet();
  }

  public List<String> getAllAssetPaths() {
    return timelineData.getAllAssetPaths();
  }

  public List<TimelineAnimationParams> getAssetTimelinesParams(String asset) {
    return timelineData.getAssetTimelinesParams(asset);
  }

  public boolean isRegistered(String asset) {
    return timelineData.isRegistered(asset);
  }

  public int getZIndex(String asset) {
    return timelineData.getZIndex(asset);
  }

  @Override
  public void setRegion(int regionWidth, int regionHeight) {

  }

  @Override
  public void resetRegion() {

  }

  @Override
  public Texture getTexture() {
    return null;
  }

  @Override
  public TextureRegion getTextureRegion() {
    return null;
  }

  @Override
  public boolean isTransparent(int x, int y, boolean isFlipped) {
    return false;
  }

  public static TimelineAnimationAsset get(String imagePath) {
    // The path alone serves as the key, giving one asset per timeline file.
    String imageKey = imagePath;
    TimelineAnimationAsset asset = getExistingAsset(imagePath, imageKey, TimelineAnimationAsset.class);
    if (asset == null) {
      asset = new TimelineAnimationAsset(imagePath);
      asset.imageKey = imageKey;
    }
    return asset;
  }
}
