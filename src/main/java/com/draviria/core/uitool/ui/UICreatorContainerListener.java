package com.draviria.core.uitool.ui;

import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;

/**
 * Click listener that the data of a ui tool layout hands to its buttons; it passes the clicks on
 * to the listener it wraps.
 */
public class UICreatorContainerListener implements IClickListener {

	private IClickListener clickListener;

	public UICreatorContainerListener(IClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public IClickListener getClickListener() {
		return clickListener;
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (clickListener != null) {
			clickListener.click(widgetId);
		}
	}

	@Override
	public void doubleClick(IWidgetId widgetId) {
		if (clickListener != null) {
			clickListener.doubleClick(widgetId);
		}
	}

	@Override
	public void focus() {
		if (clickListener != null) {
			clickListener.focus();
		}
	}

	@Override
	public void unfocus() {
		if (clickListener != null) {
			clickListener.unfocus();
		}
	}
}
