/*
 * Places the slots mini game on the HUD as a sale icon and opens the slots popup, with source
 * "hud_icon", when it is tapped.
 */
package com.draviria.animaltown.minigame;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.MiniGameSlotsPopup;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * HUD entry of the slots mini game while its feature runs; a tap opens the slot machines.
 */
public class MiniGameSlotsHudIcon extends SaleHUDIcon {

	public MiniGameSlotsHudIcon() {
		// The icon's end time is read from the minigame_slots feature once, when the icon is
		// built.
		super(WidgetId.MINIGAME_SLOTS_HUD_ICON, WidgetId.MINIGAME_SLOTS_POPUP, UiAsset.MINIGAME_SLOTS_HUD_ICON, SaleSystem.FeatureClass.minigame_slots.getEndTime());
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case MINIGAME_SLOTS_HUD_ICON:
				PopupGroup.getInstance().addPopUp(new MiniGameSlotsPopup("hud_icon"));
				break;
			// Clicks on any other id are ignored.
			default:
				break;
		}
	}
}
