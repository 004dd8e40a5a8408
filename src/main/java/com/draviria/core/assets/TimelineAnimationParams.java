/*
 * Describes one tween step of a timeline asset: its type, delay, duration, target values and
 * easing. For registered position tweens, getTargets shifts the stored x and y by the clamped
 * actor's coordinates plus an anchor offset taken from the shared registration, minus the data's
 * registration vector. setRelativePositioning, setClampedActorCoordinates and the data's
 * registration attributes must therefore be set beforehand. Every other tween gets its targets
 * unchanged.
 */
package com.draviria.core.assets;

import aurelienribon.tweenengine.TweenEquation;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.core.actors.CustomTweenAccessor;

public class TimelineAnimationParams {
  protected TimelineAnimationAssetData timelineAssetData;
  public int tweenType;
  public int delay;
  public int duration;
  protected float[] targets;
  public TweenEquation equation;
  private boolean isRegistered;
  private int zIndex;

  public TimelineAnimationParams(TimelineAnimationAssetData timelineAssetData, int tweenType,
                                 int delay, int duration, float[] targets, TweenEquation equation,
                                 boolean isRegistered, int zIndex) {
    this.timelineAssetData = timelineAssetData;
    this.tweenType = tweenType;
    this.delay = delay;
    this.duration = duration;
    this.targets = targets;
    this.equation = equation;
    this.isRegistered = isRegistered;
    this.zIndex = zIndex;
    // A scratch array sized once to match the targets and reused by every getTargets call.
    this.returnTargets = new float[targets.length];
  }

  protected float[] returnTargets;
  protected Actor clampedActor;
  protected float clampedActorX;
  protected float clampedActorY;

  public void setRelativePositioning(Actor clampedActor) {
    this.clampedActor = clampedActor;
  }

  public float[] getTargets() {
    float[] returnTargets;
    if (isRegistered && CustomTweenAccessor.POSITION_XY == tweenType) {
      // Copies the targets afresh on each call so offsets never accumulate; the returned array is
      // overwritten by the next call.
      System.arraycopy(targets, 0, this.returnTargets, 0, targets.length);
      float deltaX = 0, deltaY = 0;
      // Gives the anchor's offset inside the actor; positions not listed fall to default and add
      // nothing, and a null registration throws.
      switch (timelineAssetData.registration) {
        case BOTTOMRIGHT:
          deltaX = clampedActor.getWidth();
          break;
        case BOTTOMCENTER:
          deltaX = clampedActor.getWidth() / 2;
          break;
        case TOPCENTER:
          deltaX = clampedActor.getWidth() / 2;
          deltaY = clampedActor.getHeight();
          break;
        default:
          break;
        case TOPLEFT:
          deltaY = clampedActor.getHeight();
          break;
        case TOPRIGHT:
          deltaX = clampedActor.getWidth();
          deltaY = clampedActor.getHeight();
          break;
        case CENTER:
          deltaX = clampedActor.getWidth() / 2;
          deltaY = clampedActor.getHeight() / 2;
          break;
        case RIGHTCENTER:
          deltaX = clampedActor.getWidth();
          deltaY = clampedActor.getHeight() / 2;
          break;
        case LEFTCENTER:
          deltaY = clampedActor.getHeight() / 2;
          break;
      }
      Vector2 registrationVector = timelineAssetData.getRegistrationVector();

      // E.g. with target x 10, the actor at x 100 with width 40, CENTER, and registration x 5, the
      // result is 10 + 100 + 20 - 5 = 125.
      this.returnTargets[0] += (clampedActorX) + deltaX - registrationVector.x;
      this.returnTargets[1] += (clampedActorY) + deltaY - registrationVector.y;
      returnTargets = this.returnTargets;
    } else {
      returnTargets = targets;
    }
    return returnTargets;
  }

  public void setClampedActorCoordinates(float x, float y) {
    this.clampedActorX = x;
    this.clampedActorY = y;
  }


  public int getZIndex() {
    return zIndex;
  }

}
