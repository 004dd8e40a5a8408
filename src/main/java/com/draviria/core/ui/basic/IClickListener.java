package com.draviria.core.ui.basic;

/**
 * Receives the clicks of the widgets it listens to, by widget id, and is told when it gains or
 * loses the focus of a widget.
 */
public interface IClickListener {

  public void click(IWidgetId widgetId);

  public void doubleClick(IWidgetId widgetId);

  public void focus();

  public void unfocus();
}
