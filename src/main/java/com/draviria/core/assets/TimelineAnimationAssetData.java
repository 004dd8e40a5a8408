/*
 * Holds what a timeline file describes: for each asset key a list of tween parameters, a
 * registration flag and a z-index, plus one registration anchor that all of them share.
 * putTimeline prefixes every key with basePath, so lookups must use the prefixed form that
 * getTweenKeySet returns. getAllAssetPaths lists each file once, with everything from the colon
 * separator onward stripped.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.draviria.core.assets.utils.RelativePosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class TimelineAnimationAssetData {
  protected HashMap<String, List<TimelineAnimationParams>> assetTimelines = new HashMap<String, List<TimelineAnimationParams>>();
  // Boolean: is registered
  protected HashMap<String, Boolean> assetRegistrations = new HashMap<String, Boolean>();
  protected HashMap<String, Integer> assetZIndexes = new HashMap<String, Integer>();

  protected List<String> distinctAssets = new ArrayList<String>();
  public static final String FILENAME_HASHCODE_SEPARTOR = ":";
  protected String basePath;

  public TimelineAnimationAssetData(String basePath) {
    this.basePath = basePath;
  }


  public void putTimeline(String key, TimelineAnimationParams params, boolean isRegistered) {
    String assetKey = this.appendBasePath(key);
    List<TimelineAnimationParams> assetParams = assetTimelines.get(assetKey);
    if (null == assetParams) {
      assetParams = new ArrayList<TimelineAnimationParams>();
      assetTimelines.put(assetKey, assetParams);
    }
    assetParams.add(params);

    // The flag and z-index are overwritten on every call, so the last params added for a key take
    // effect.
    assetRegistrations.put(assetKey, isRegistered);
    assetZIndexes.put(assetKey, params.getZIndex());

    // Keeps the part before the first separator, e.g. base/hero.png:123 gives base/hero.png.
    String fileName = assetKey.split(FILENAME_HASHCODE_SEPARTOR)[0];


    if (!distinctAssets.contains(fileName)) {
      distinctAssets.add(fileName);
    }
  }

  public boolean isRegistered(String asset) {
    // Unboxing throws NullPointerException for a key that was never put, and the same holds for
    // getZIndex.
    return assetRegistrations.get(asset);
  }

  public int getZIndex(String asset) {
    return assetZIndexes.get(asset);
  }

  protected RelativePosition registration;
  protected Vector2 registrationVector;

  public void setRegistrationAttrs(RelativePosition registration, float registrationX, float registrationY) {
    this.registration = registration;
    // Reuses a single vector instance, so anyone holding the returned vector sees later updates.
    if (null == registrationVector) {
      registrationVector = new Vector2();
    }
    this.registrationVector.x = registrationX;
    this.registrationVector.y = registrationY;
  }


  protected String appendBasePath(String path) {
    return basePath + "/" + path;
  }

  public Set<String> getTweenKeySet() {
    return this.assetTimelines.keySet();
  }

  public List<String> getAllAssetPaths() {
    return this.distinctAssets;
  }

  public List<TimelineAnimationParams> getAssetTimelinesParams(String asset) {
    return this.assetTimelines.get(asset);
  }

  public Vector2 getRegistrationVector() {
    return this.registrationVector;
  }

  /**
   * Loader options, of which TimelineAnimationAsset sets only the two filters.
   */
  public static class TimelineAnimationAssetParameter extends AssetLoaderParameters<TimelineAnimationAssetData> {
    public Texture.TextureFilter minFilter = AssetConfig.DEFAULT_MIN_TEXTURE_FILTER;
    public Texture.TextureFilter magFilter = AssetConfig.DEFAULT_MAG_TEXTURE_FILTER;
    public Pixmap.Format format = Pixmap.Format.RGBA8888;
    public boolean genMipMaps = false;
  }
}
