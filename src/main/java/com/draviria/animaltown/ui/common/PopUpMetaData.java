package com.draviria.animaltown.ui.common;

import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.IPopupMetaData;

import java.util.HashMap;
import java.util.Map;

/**
 * Which popups another popup may be shown over. A popup that was never set may be overridden.
 */
public class PopUpMetaData implements IPopupMetaData {

	public static final PopUpMetaData DEFAULT_META_DATA = new PopUpMetaData();

	private static final Map<String, Boolean> canOverride = new HashMap<String, Boolean>();

	public static void setCanOverride(IWidgetId widgetId, boolean value) {
		canOverride.put(widgetId.getName(), value);
	}

	public static boolean getCanBeOverridden(IWidgetId widgetId) {
		Boolean value = canOverride.get(widgetId.getName());
		return value == null || value;
	}

	@Override
	public boolean canBeOverridden(IWidgetId widgetId) {
		return getCanBeOverridden(widgetId);
	}
}
