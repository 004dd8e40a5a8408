/*
 * Lets the tween engine animate a sprite's keyframe index as a single float value under the
 * FRAMENUMBER type.
 */
package com.draviria.core.assets;

import aurelienribon.tweenengine.TweenAccessor;

public class SpriteAssetAccessor implements TweenAccessor<SpriteAsset> {

  public static final int FRAMENUMBER = 1;

  @Override
  public int getValues(SpriteAsset target, int tweenType, float[] returnValues) {
    switch (tweenType) {

      case FRAMENUMBER:
        returnValues[0] = target.getKeyFrameIndex();
        return 1;

      default:
        assert false;
        return -1;
    }
  }

  @Override
  public void setValues(SpriteAsset target, int tweenType, float[] newValues) {
    switch (tweenType) {

      case FRAMENUMBER:
        // Rounds the eased value to a whole frame, and setKeyframeIndex then clamps it to the
        // valid range.
        target.setKeyframeIndex(Math.round(newValues[0]));
        break;
      default:
        assert false;
    }
  }

}
