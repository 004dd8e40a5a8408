/*
 * Provides the HUD icon for the premium asset helper sale, counting down to that sale's end time.
 * A click picks between the last-chance and general sale popups by the time left. When no asset is
 * on sale any more, checkAndRemoveHudIcon removes the icon and closes any open sale popup.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class BaseSaleHUDIcon extends SaleHUDIcon {

	private long currentEpochTime = Utility.getCurrentEpochTimeOnServer();

	public BaseSaleHUDIcon() {

		super(WidgetId.BASE_SALE_HUD_ICON, WidgetId.SALE_POPUP, UiAsset.SALE_TREASURE_CHEST, SaleSystem.FeatureClass.premium_asset_helper_sale.getEndTime());
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch((WidgetId) widgetId) {
		case BASE_SALE_HUD_ICON:
			long currenTime = Utility.getCurrentEpochTimeOnServer();
			// Less than a day (in seconds) left on the sale
			if(SaleSystem.FeatureClass.premium_asset_helper_sale.getEndTime()  - currenTime < 86400L){
				LastChanceSalePopUp.addLastChanceSalePopUp(false);
			}else{
				GeneralSalePopUp.addGeneralSalePopUp(false);
			}
			break;
		}

	}

	@Override
	public void unfocus() {}

	@Override
	public void focus() {}

	public void checkAndRemoveHudIcon(){
		if(!SaleSystem.isAnyAssetOnSale()){
			KiwiGame.uiStage.removeFromHudIcons(WidgetId.BASE_SALE_HUD_ICON);
			// The sale popup may not be open, so a missing one is skipped.
			PopUp salePopup = (PopUp)PopupGroup.getInstance().findPopUp(WidgetId.SALE_POPUP);
			if(salePopup != null)salePopup.stash(false);
		}
	}

	@Override
	public void notifyTimerUpdate() {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
