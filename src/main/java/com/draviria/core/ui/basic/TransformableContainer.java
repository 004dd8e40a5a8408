package com.draviria.core.ui.basic;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.draviria.core.utility.Size;

/**
 * Wrapper around a {@link Container} to play click effects on it.
 */
public class TransformableContainer extends TransformableTable<Container> {

  public TransformableContainer(Container container) {
    super(container);
  }

  public TransformableContainer(Container container, IClickEffect provider) {
    super(container, provider);
  }

  public TransformableContainer(Container container, Size size) {
    super(container, size);
  }

  /**
   * A locked container shows no down or reset effect.
   */
  @Override
  protected boolean isLocked() {
    return innerTable.isLocked();
  }

  /**
   * Pressed while any click listener of the container holds a touch.
   */
  @Override
  protected boolean isPressed() {
    for (EventListener listener : innerTable.getListeners()) {
      if (listener instanceof ClickListener && ((ClickListener) listener).isPressed()) {
        return true;
      }
    }
    return false;
  }

  public Container getContainer() {
    return innerTable;
  }
}
