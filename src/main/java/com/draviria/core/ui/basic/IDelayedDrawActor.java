/*
 * Contract for actors that can be marked for a later delayedDraw pass and that carry an integer
 * draw layer.
 */
package com.draviria.core.ui.basic;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Interface to define delayed drawing layers for Actors
 */
public interface IDelayedDrawActor {

  public void markForDelayedDraw(boolean mark);

  public boolean isMarkedForDelayedDraw();

  public void delayedDraw(SpriteBatch batch);

  public void setDelayed(boolean delayed);

  public int getDrawLayer();

  public void setDrawLayer(int drawLayer);
   
}
