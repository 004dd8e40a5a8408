/*
 * Shows the buy-one-get-one sale icon on the HUD, using the sale end time from GameParameter. A
 * tap records the current time as the last sale-popup time. It then opens a BogoPopup for the
 * configured category if that category exists and the sale is still valid; otherwise it ends the
 * icon's timer.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class BogoHUDIcon extends SaleHUDIcon {
	public BogoHUDIcon() {
		super(WidgetId.BOGO_HUD_ICON, WidgetId.BOGO_POPUP, UiAsset.BOGO_SALE_HUD_ICON, GameParameter.bogoEndTime);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case BOGO_HUD_ICON:
			// Written before the checks, so the time is saved even when no popup is shown.
			IUserPrefs.PREVIOUS_BOGO_SALE_POPUP_TIME.setPrefsValue("", "" + Utility.getCurrentEpochTime());
			AssetCategory categoryOnSale = AssetHelper.getAssetCategory(GameParameter.bogocategory);
			if (categoryOnSale != null && BogoPopup.isBogoSaleValid()) {
				BogoPopup bogopopup = new BogoPopup(categoryOnSale,false);
				PopupGroup.getInstance().addPopUp(bogopopup);
			} else
				endTimer();
			break;
		}
	}
}
