package com.draviria.core.ui.basic;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Class to store the data reqd. to draw an actor
 */
public class CachedDrawData {
  /**
   * Cached x value of actor position
   */
  private float cachedX = 0.0f;

  /**
   * Cached y value of actor position
   */
  private float cachedY = 0.0f;

  /**
   * Whether transform matrix had scaling
   */
  private boolean isScaled = false;

  /**
   * Whether transform matrix had translation
   */
  private boolean isShifted = false;

  /**
   * Transform matrix form the actor parent
   */
  private Matrix4 cachedTransformMatrix = new Matrix4();

  /**
   * Alpha value of the parent
   */
  private float parentAlpha = 0.0f;

  /**
   * Old y values of the actor
   */
  private float oldY = 0.0f;

  /**
   * Old x values of the actor
   */
  private float oldX = 0.0f;

  /**
   * Old transform matrix from the actor parent
   */
  private Matrix4 oldTransformMatrix = new Matrix4();

  /**
   * Actor object whose state is stored
   */
  private Actor actor;

  public CachedDrawData(Actor actor) {
    this.actor = actor;
  }

  public void cacheData(SpriteBatch batch, float parentAlpha) {
    cachedX = actor.getX();
    cachedY = actor.getY();
    this.parentAlpha = parentAlpha;
    Matrix4 transformMatrix = batch.getTransformMatrix();

    // Scaled when either axis scale differs from 1, shifted when the x or y translation is
    // nonzero; the matrix is copied only in those cases.
    isScaled = transformMatrix.val[Matrix4.M00] != 1 || transformMatrix.val[Matrix4.M11] != 1;
    isShifted = transformMatrix.val[Matrix4.M03] != 0 || transformMatrix.val[Matrix4.M13] != 0;
    if (isScaled || isShifted) {
      cachedTransformMatrix.set(transformMatrix);
    }
  }

  /**
   * Moves the actor back to its cached place and returns the cached parent alpha; call
   * restoreToOldState afterwards to undo it.
   */
  public float restoreCachedData(SpriteBatch batch) {
    oldX = actor.getX();
    oldY = actor.getY();

    if (isScaled) {
      oldTransformMatrix.set(batch.getTransformMatrix());
      batch.setTransformMatrix(cachedTransformMatrix);
      actor.setX(cachedX);
      actor.setY(cachedY);
    } else if (isShifted) {
      // Translation only: the offset is added to x and y instead of swapping the batch matrix,
      // e.g. x 10 with offset 100 gives 110.
      actor.setX(cachedX + cachedTransformMatrix.val[Matrix4.M03]);
      actor.setY(cachedY + cachedTransformMatrix.val[Matrix4.M13]);
    } else {
      actor.setX(cachedX);
      actor.setY(cachedY);
    }

    return parentAlpha;
  }

  public void restoreToOldState(SpriteBatch batch) {
    // The batch matrix is put back only when restoreCachedData swapped it.
    if (isScaled) {
      batch.setTransformMatrix(oldTransformMatrix);
    }
    actor.setX(oldX);
    actor.setY(oldY);
  }
}
