package com.draviria.core.ui.basic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.assets.BaseUiAsset;

/**
 * Container supporting Overlay on the container using a Group
 */
public class OverlayContainer extends Container {

  private Group group = new Group();

  public OverlayContainer() {
    super();
    addGroup();
  }

  /**
   * @param bgAsset
   */
  public OverlayContainer(BaseUiAsset bgAsset) {
    super(bgAsset);
    addGroup();
  }

  /**
   * @param backgroundAsset
   * @param widgetId
   */
  public OverlayContainer(BaseUiAsset backgroundAsset, IWidgetId widgetId) {
    super(backgroundAsset, widgetId);
    addGroup();
  }

  /**
   * @param widgetId
   * @param width
   * @param height
   */
  public OverlayContainer(IWidgetId widgetId, int width, int height) {
    super(widgetId, width, height);
    addGroup();
  }

  /**
   * method to add group to container so that overlays can be added
   */
  private void addGroup() {
    // Every constructor adds the group right after the superclass constructor, expanded to fill
    // its cell, so overlays cover the container's area.
    add(group).expand().fill();
  }



  /**
   * x and y are relative to the overlay group, not the table layout; the returned cell is the
   * first cell, not one made for the actor.
   */
  public Cell add(Actor actor, float x, float y) {
    group.addActor(actor);
    actor.setX(x);
    actor.setY(y);
    return getCells().get(0);
  }

}
