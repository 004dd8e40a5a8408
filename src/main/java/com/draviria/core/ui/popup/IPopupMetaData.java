package com.draviria.core.ui.popup;

import com.draviria.core.ui.basic.IWidgetId;

/**
 * Rules the game keeps per popup.
 */
public interface IPopupMetaData {

	/**
	 * Whether the popup of this id may be put aside for another one.
	 */
	boolean canBeOverridden(IWidgetId widgetId);
}
