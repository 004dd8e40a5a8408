/*
 * Provides the HUD icon for the resource sale. Its superclass gets the icon id, the resource sale
 * popup id, the chest image and the resource sale end time. A click opens the resource sale popup.
 * When the countdown ends, the icon removes itself from the HUD and closes any resource sale popup
 * that is still open.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class BaseResourceSaleHUDIcon extends SaleHUDIcon {
	
	private long currentEpochTime = Utility.getCurrentEpochTimeOnServer();

	public BaseResourceSaleHUDIcon() {
		
		super(WidgetId.BASE_RESOURCE_SALE_HUD_ICON, WidgetId.RESOURCE_SALE_POPUP, UiAsset.SALE_TREASURE_CHEST, GameParameter.resourceSaleEndTime);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch((WidgetId) widgetId) {
		case BASE_RESOURCE_SALE_HUD_ICON:
			ResourceSalePopUp.addResourceSalePopUp();
			break;
		}

	}

	@Override
	public void unfocus() {}

	@Override
	public void focus() {}

	@Override
	public void endTimer() {
		KiwiGame.uiStage.removeFromHudIcons(WidgetId.BASE_RESOURCE_SALE_HUD_ICON);
		// The popup may not be open, so a missing one is skipped.
		PopUp resourceSalePopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.RESOURCE_SALE_POPUP);
		if(resourceSalePopup != null)resourceSalePopup.stash(false);
		
	}

	@Override
	public void notifyTimerUpdate() {
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
}
