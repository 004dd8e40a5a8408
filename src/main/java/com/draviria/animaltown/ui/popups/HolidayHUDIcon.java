/*
 * HUD sale icon for the holiday sale, timed against GameParameter.holidayEndTime. Tapping it opens
 * a HolidayPopUp if a popup definition with the holiday id exists. When the timer ends, it removes
 * itself from the HUD icons and stashes any open holiday popup.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class HolidayHUDIcon extends SaleHUDIcon {
	
	public HolidayHUDIcon() {
		super(WidgetId.HOLIDAY_SALE_HUD_ICON,WidgetId.HOLIDAY_POPUP, UiAsset.SALE_TREASURE_CHEST, GameParameter.holidayEndTime);
	}

	@Override
	public void click(IWidgetId widgetId) {
		WidgetId widgetIdEnum = (WidgetId) widgetId;
		// The superclass handles every click first; only the icon's own id opens the popup here.
		super.click(widgetId);
		switch(widgetIdEnum)
		{
		case HOLIDAY_SALE_HUD_ICON:
			// With no holiday definition, the tap opens nothing.
			PopupDefinition def = AssetHelper.getInstance(PopupDefinition.class, HolidayPopUp.HOLIDAY_POPUP_ID);
			if (def != null) {
				PopUp holidayPopUp = new HolidayPopUp(def);
				PopupGroup.getInstance().addPopUp(holidayPopUp);
			}
			break;
		default:
			break;
		}		
	}

	@Override
	public void endTimer() {
		KiwiGame.uiStage.removeFromHudIcons(WidgetId.HOLIDAY_SALE_HUD_ICON);
		PopUp holidayPopup = (PopUp)PopupGroup.getInstance().findPopUp(WidgetId.HOLIDAY_POPUP);
		if(holidayPopup != null) {
			// Stashed with false here, where the popup's own close button passes true.
			holidayPopup.stash(false);
		}
	}

	@Override
	public void notifyTimerUpdate() {
	}

	@Override
	public void unfocus() {
		
	}

	@Override
	public void focus() {
		
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
