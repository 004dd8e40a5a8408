package com.draviria.core.ui.basic;

import com.draviria.core.ui.listeners.ActionCompleteListener;

/**
 * Effect a {@link TransformableTable} plays while it is pressed and released.
 */
public interface IClickEffect extends ActionCompleteListener {

  public void startDownAction(TransformableTable actor);

  public void startUpAction(TransformableTable actor);

  public void resetActions(TransformableTable actor);
}
