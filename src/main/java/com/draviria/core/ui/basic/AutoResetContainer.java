package com.draviria.core.ui.basic;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.draviria.core.assets.BaseUiAsset;

/**
 * Class to auto reset the Ui after a time interval
 */
@Deprecated
public abstract class AutoResetContainer extends Container {

  /**
   * Time of refresh for UI in millisec
   */
  private static long RESET_TIME = 5000;

  /**
   * Last refresh time
   */
  private long lastEpochTime = System.currentTimeMillis();

  /**
   * Constructor
   * 
   * @param bgAsset
   */
  public AutoResetContainer(BaseUiAsset bgAsset) {
    super(bgAsset);
  }

  /**
   * Constructor
   * 
   * @param bgAsset
   * @param widgetId
   */
  public AutoResetContainer(BaseUiAsset bgAsset, IWidgetId widgetId) {
    super(bgAsset, widgetId);
  }

  /**
   * Constructor
   * 
   * @param widgetId
   */
  public AutoResetContainer(IWidgetId widgetId) {
    super(widgetId);
  }

  @Override
  public void draw(SpriteBatch batch, float parentAlpha) {
    // Checked only while the container is drawn; the layout is rebuilt once more than RESET_TIME
    // ms have passed since construction or the last rebuild.
    if (System.currentTimeMillis() - lastEpochTime > RESET_TIME) {
      lastEpochTime = System.currentTimeMillis();
      // Cleared first so initializeLayout fills an empty container instead of adding to the old
      // cells.
      clear();
      initializeLayout();
    }

    super.draw(batch, parentAlpha);
  }

  /**
   * method to set data to cells
   */
  protected abstract void initializeLayout();
}
