package com.draviria.animaltown.ui.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PopUpMetaDataTest {

	@Test
	public void popupMayBeOverriddenUntilSetOtherwise() {
		assertTrue(PopUpMetaData.DEFAULT_META_DATA.canBeOverridden(WidgetId.QUEST_OUTRO_POPUP));
		PopUpMetaData.setCanOverride(WidgetId.QUEST_OUTRO_POPUP, false);
		assertFalse(PopUpMetaData.DEFAULT_META_DATA.canBeOverridden(WidgetId.QUEST_OUTRO_POPUP));
		assertTrue(PopUpMetaData.getCanBeOverridden(WidgetId.QUEST_INTRO_POPUP));
		PopUpMetaData.setCanOverride(WidgetId.QUEST_OUTRO_POPUP, true);
		assertTrue(PopUpMetaData.getCanBeOverridden(WidgetId.QUEST_OUTRO_POPUP));
	}
}
