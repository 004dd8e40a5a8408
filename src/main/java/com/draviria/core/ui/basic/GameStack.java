/*
 * Stack that draws nothing until every asset in its required list reports loaded, and keeps
 * assetsLoaded in step with that check on each frame. It also holds one focusable listener, which
 * is unfocused when it is replaced or removed.
 */
package com.draviria.core.ui.basic;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack which can be pushed on the screen
 */
public class GameStack extends Stack implements IClickListener {

  private BaseUiAsset backgroundAsset;

  protected boolean assetsLoaded;

  private IClickListener listener = null;

  private List<BaseUiAsset> requiredAssets = new ArrayList<BaseUiAsset>();

  public GameStack() {
    super();
    assetsLoaded = false;
  }

  public GameStack(IWidgetId widgetId, int _width, int _height) {
    super();
    assetsLoaded = false;
    // The widget id's name becomes the actor name, and getWidgetId later resolves it back through
    // the main game.
    this.setName(widgetId.getName());
    this.setWidth(_width);
    this.setHeight(_height);
    BaseClickListener listener = new BaseClickListener(this);
    this.addListener(listener);
  }

  public IClickListener getListener() {
    return listener;
  }


  public void removeListener() {
    // The old listener is told to unfocus before the reference is dropped.
    if (listener != null) {
      listener.unfocus();
    }
    listener = null;
  }

  public void setListener(IClickListener listener) {
    // Setting the current listener again does nothing, so focus() is not called twice.
    if (this.listener != listener) {
      removeListener();
      this.listener = listener;
      this.listener.focus();
    }
  }

  @Override
  public void focus() {

  }

  @Override
  public void unfocus() {

  }

  public void setRequiredAsset(BaseUiAsset... assets) {
    // Appends without clearing or removing duplicates.
    for (int i = 0; i < assets.length; i++) {
      requiredAssets.add(assets[i]);
    }
  }

  @Override
  public void draw(SpriteBatch batch, float parentAlpha) {
    // The first unloaded asset ends the draw for this frame: with three assets and the second
    // unloaded, nothing is drawn and assetsLoaded becomes false. An empty list draws at once.
    for (int i = 0; i < requiredAssets.size(); i++) {
      if (!requiredAssets.get(i).isLoaded()) {
        assetsLoaded = false;
        return;
      }
    }

    if (!assetsLoaded) {
      assetsLoaded = true;
    }

    super.draw(batch, parentAlpha);
  }

  @Override
  public void click(IWidgetId widgetId) {

  }

  @Override
  public void doubleClick(IWidgetId widgetId) {

  }

  public IWidgetId getWidgetId() {
    return Utility.getMainGame().getWidgetId(getName());
  }

  /**
   * @return the requiredAssets
   */
  public List<BaseUiAsset> getRequiredAssets() {
    // Returns the live list, so changes made through it affect the loading check in draw.
    return requiredAssets;
  }
}
