/*
 * Loads a set of atlas regions as animation frames and picks the frame to show from a
 * caller-supplied state time, a pending restart, or a tween that sweeps the frame index.
 * setTextureRegions fills the regions, builds the CustomAnimation and sizes the asset from the
 * first region; the frame methods return null until it has run, because animation stays null. The
 * static get methods reuse an existing asset stored under a key built from the path and slicing
 * arguments, and getCached adds a per-type map on top of that. All sprites share one TweenManager
 * and one last-step timestamp, which startTweening sets and getNextFrame advances.
 */
package com.draviria.core.assets;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquation;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.draviria.core.assets.utils.RelativePosition;

import java.util.HashMap;
import java.util.Map;

public class SpriteAsset extends PackedAsset {
  /**
   * A single manager and timestamp serve every sprite, and the getNextFrame call of whichever
   * sprite is tweening advances them.
   */
  private static TweenManager tweenManager;
  private static long lastTweenMillis;

  static {
    // Registers the accessor so that Tween calls on a SpriteAsset read and write its keyframe
    // index under FRAMENUMBER.
    Tween.registerAccessor(SpriteAsset.class, new SpriteAssetAccessor());
    tweenManager = new TweenManager();
  }

  /**
   * Filled lazily by getCached and emptied by onExit, with one asset per type.
   */
  private static Map<SpriteAssetType, SpriteAsset> assetMap = new HashMap<SpriteAssetType, SpriteAsset>();

  /**
   * Set only by freezeFrame, together with the single-frame drawable type.
   */
  private int frameIndex;

  TextureAsset.BaseAssetDrawableType drawableType = TextureAsset.BaseAssetDrawableType.SPRITE_ASSET_DRAWABLE;

  public int getFrameIndex() {
    return frameIndex;
  }

  private int fps = 0;
  private boolean looping = true;
  private boolean isTweening = false;
  private int rightOffset = 0;
  private int totalFrameCount = 0;
  private int keyframeIndex = 0;
  private boolean isRestart = false;
  /**
   * Holds the negated state time captured at a restart, so adding it to later state times makes
   * the animation count from zero again.
   */
  private float stateTimeBuffer = 0;

  private Array<AtlasRegion> regions;
  private CustomAnimation animation;

  public SpriteAsset(final String fileName, int fps, boolean checkTransparent) {
    this(fileName, null, 0, 0, fps, checkTransparent);
  }

  protected SpriteAsset(String fileName, String spriteName, int fps) {
    this(fileName, spriteName, 0, 0, fps, false);
  }

  public SpriteAsset(String fileName, String spriteName, int tilesX, int tilesY, int fps, boolean checkTransparent) {
    this(fileName, spriteName, tilesX, tilesY, fps, checkTransparent, true);
  }

  protected SpriteAsset(String fileName, String spriteName, int tilesX, int tilesY, int fps, boolean checkTransparent, boolean looping) {
    super(fileName, spriteName, tilesX, tilesY, checkTransparent);
    this.fps = fps;
    this.looping = looping;
  }

  @Override
  public int getRightOffset() {
    return rightOffset;
  }

  @Override
  public float getOffsetY(boolean isFlipped) {
    final AtlasRegion aRegion = (AtlasRegion) region;
    return getOffsetY(aRegion, isFlipped);
  }

  public float getOffsetY(AtlasRegion aRegion, boolean isFlipped) {
    if (aRegion == null) {
      return 0;
    }
    // With bottom anchoring, the packer's offsetY is used as is; otherwise it is measured from the
    // top as originalHeight - packedHeight - offsetY, e.g. 100 - 60 - 10 = 30.
    if (RelativePosition.BOTTOM.equals(AssetConfig.packedAssetYOffSetPosition)) {
      return AssetConfig.scale(aRegion.offsetY, isLowResAsset());
    }
    return AssetConfig.scale((aRegion.originalHeight - aRegion.packedHeight - aRegion.offsetY), isLowResAsset());
  }

  @Override
  public float getOffsetX(boolean isFlipped) {
    final AtlasRegion aRegion = (AtlasRegion) region;
    return getOffsetX(aRegion, isFlipped);
  }

  public float getOffsetX(AtlasRegion aRegion, boolean isFlipped) {
    if (aRegion == null) {
      return 0;
    }
    // When flipped horizontally, the trimmed space on the right becomes the left margin:
    // originalWidth - offsetX - packedWidth, e.g. 64 - 4 - 50 = 10.
    if (isFlipped) {
      return AssetConfig.scale((aRegion.originalWidth - (aRegion.offsetX) - aRegion.packedWidth), isLowResAsset());
    }
    return AssetConfig.scale(aRegion.offsetX, isLowResAsset());
  }

  public void setFps(int fps) {
    // Non-positive values are ignored; animation must already exist, because only
    // setTextureRegions builds it.
    if (fps > 0) {
      this.fps = fps;
      animation.setFps(fps);
    }
  }

  public int getFps() {
    return fps;
  }

  public void setRegionByFrame(int frameId) {
    if (regions == null || regions.size == 0) {
      return;
    }
    // Indices past the end clamp to the last frame, while negative ids pass through unchanged.
    if (frameId >= regions.size) {
      frameId = regions.size - 1;
    }
    keyframeIndex = frameId;
    region = animation.getKeyFrame(frameId);
  }

  @Override
  protected void setTextureRegions() {
    TextureAtlas atlas = getTextureAtlas();
    // Looks up frames named after the asset; if none match, every region in the atlas is used as a
    // frame.
    regions = atlas.findRegions(assetName);

    if (regions.size == 0) {
      regions = atlas.getRegions();
    }

    if (regions.size != 0) {
      totalFrameCount = regions.size;
      final AtlasRegion aRegion = regions.get(0);
      region = aRegion;

      // With no fps given, the whole sequence plays in one second, e.g. 12 frames give fps 12 and
      // a frame duration of 1/12 s.
      if (fps <= 0) {
        fps = totalFrameCount;
      }

      animation = new CustomAnimation(1f / fps, regions);

      {
        width = (int) AssetConfig.scale(aRegion.packedWidth, isLowResAsset());
        height = (int) AssetConfig.scale(aRegion.packedHeight, isLowResAsset());
        // Right edge of the visible pixels inside the original frame, computed as offsetX +
        // packedWidth.
        rightOffset = (int) AssetConfig.scale(aRegion.offsetX + aRegion.packedWidth, isLowResAsset());
      }

    } else {
      Gdx.app.error(getClass().getName(), "Sprite regions are empty for " + fileName);
    }
  }

  public void restart() {
    // The restart takes effect on the next getNextFrame call, which is the first point that knows
    // the current state time.
    isRestart = true;
  }

  public TextureRegion getNextFrame(float stateTime) {
    if (animation != null) {
      if (isTweening) {
        // The tween engine is stepped in milliseconds, matching the millisecond duration set in
        // startTweening.
        // The shared manager is advanced by the time since its last step, so several sprites
        // drawn in one frame step it by that frame's time once.
        long now = TimeUtils.millis();
        tweenManager.update((int) (now - lastTweenMillis));
        lastTweenMillis = now;
        region = animation.getKeyFrame(keyframeIndex);
        // Tweening ends once the tween has set the last frame.
        if (keyframeIndex == totalFrameCount - 1) {
          isTweening = false;
        }
      } else if (isRestart) {
        isRestart = false;
        // Stores the negated time so that the else branch computes |stateTime - restartTime|, e.g.
        // a restart at 5.0 s followed by a call at 5.25 s gives 0.25 s.
        stateTimeBuffer = -stateTime;
        keyframeIndex = animation.getKeyFrameIndex(0, looping);
        region = animation.getKeyFrame(keyframeIndex);
      } else {
        float time = Math.abs(stateTimeBuffer + stateTime);
        keyframeIndex = animation.getKeyFrameIndex(time, looping);
        region = animation.getKeyFrame(keyframeIndex);
      }
      return region;
    }
    return null;
  }

  public TextureRegion getFrameFromFrameNumber(int frameNumber) {
    if (animation != null) {
      // Unlike setRegionByFrame, this does not clamp the number to the frame range.
      keyframeIndex = frameNumber;
      region = animation.getKeyFrame(frameNumber);
      return region;
    }
    return null;
  }

  public int getKeyFrameIndex() {
    return keyframeIndex;
  }

  public void setKeyframeIndex(int keyframeIndex) {
    // Keeps the index within 0..totalFrameCount-1, since the accessor writes rounded tween values
    // here.
    if (keyframeIndex < 0) {
      keyframeIndex = 0;
    } else if (keyframeIndex >= totalFrameCount) {
      keyframeIndex = totalFrameCount - 1;
    }
    this.keyframeIndex = keyframeIndex;
  }

  public int getTotalFrameCount() {
    return this.totalFrameCount;
  }

  public static SpriteAsset getCached(SpriteAssetType type) {
    // Builds the file name from the type's name in the misc folder; fps 0 lets setTextureRegions
    // later use the frame count as the fps.
    if (!assetMap.containsKey(type)) {
      final String fileName = AssetConfig.assetFolderMisc + "/sprite_" + type.name + ".txt";
      assetMap.put(type, get(fileName, null, 0, 0, 0, type.checkTransparent));
    }

    return assetMap.get(type);
  }

  public static SpriteAsset get(String imagePath, String spriteName, int tilesX, int tilesY, int fps, boolean checkTransparent) {
    return get(imagePath, spriteName, tilesX, tilesY, fps, checkTransparent, true);
  }

  public static SpriteAsset get(String imagePath, String spriteName, int tilesX, int tilesY, int fps, boolean checkTransparent, boolean looping) {
    // The key joins path, sprite name and tile counts with no separators, and a null spriteName
    // appears as the text null.
    String imageKey = imagePath + spriteName + tilesX + tilesY;
    SpriteAsset asset = getExistingAsset(imagePath, imageKey, SpriteAsset.class);
    if (asset == null) {
      asset = new SpriteAsset(imagePath, spriteName, tilesX, tilesY, fps, checkTransparent, looping);
      asset.imageKey = imageKey;
    }
    return asset;
  }

  public static SpriteAsset get(String packName, String spriteName, int fps) {
    // Builds the pack file path from the pack's folder name, and the key is that path followed by
    // the sprite name.
    String packPath = PACKS_FOLDER + packName + "/" + PACK_FILE_NAME;
    String imageKey = packPath + spriteName;
    SpriteAsset asset = getExistingAsset(packPath, imageKey, SpriteAsset.class);
    if (asset == null) {
      asset = new SpriteAsset(packPath, spriteName, fps);
      asset.imageKey = imageKey;
    }
    return asset;
  }

  public static void onExit() {
    assetMap.clear();
  }

  public boolean isAnimationOver(final float stateTime) {
    // Also returns true when no frames were ever loaded, and uses the same restart-adjusted time
    // as getNextFrame.
    return animation == null || Math.abs(stateTimeBuffer + stateTime) >= animation.animationDuration;
  }

  public float getDuration() {
    // Throws if setTextureRegions never built the animation.
    return animation.animationDuration;
  }

  public TextureRegion peekNextFrame(float stateTime) {
    if (animation != null) {
      // Always loops, whatever the looping flag says, and leaves keyframeIndex and region
      // unchanged.
      int frameNumber = animation.getKeyFrameIndex(Math.abs(stateTimeBuffer + stateTime), true);
      return animation.getKeyFrame(frameNumber);
    }
    return null;
  }

  public int getFramesCount() {
    return this.totalFrameCount;
  }

  @Override
  public TextureAsset.BaseAssetDrawableType getDrawableType() {
    return drawableType;
  }

  public void setDrawableType(TextureAsset.BaseAssetDrawableType drawableType) {
    this.drawableType = drawableType;
  }

  public void freezeFrame(int frameIndex) {
    setDrawableType(TextureAsset.BaseAssetDrawableType.SPRITE_SINGLE_FRAME_DRAWABLE);
    this.frameIndex = frameIndex;
  }

  public void startTweening(TweenEquation tweenEquation) {
    isTweening = true;
    lastTweenMillis = TimeUtils.millis();
    // Drops any frame tween already running on this sprite before starting a new one.
    tweenManager.killTarget(this, SpriteAssetAccessor.FRAMENUMBER);
    // Jumps the index to 0, then eases it to the last frame over the animation duration in
    // milliseconds, e.g. 12 frames at 12 fps take 1000 ms.
    Timeline.createSequence().push(Tween.set(this, SpriteAssetAccessor.FRAMENUMBER).target(0))
    .push(Tween.to(this, SpriteAssetAccessor.FRAMENUMBER, (int)(getDuration() * 1000)).target(totalFrameCount - 1).ease(tweenEquation))
    .start(tweenManager);
  }
}
