/*
 * Shows the silver-seed sale HUD icon tied to that sale's end time; tapping it opens the
 * silver-seed sale popup. When the timer runs out, the market's featured category is rebuilt
 * before the base class ends the timer.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.SilverSeedSalePopup;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class SilverSeedSaleHUDIcon extends SaleHUDIcon 
{
	public SilverSeedSaleHUDIcon() 
	{
		super(WidgetId.SILVER_SEED_SALE_HUD_ICON, WidgetId.SILVER_SEED_INTRO_POPUP, 
				UiAsset.SILVER_SEED_HUD_ICON, SaleSystem.FeatureClass.silver_seed.getEndTime());
	}
	
	@Override
	public void endTimer()
	{
		// Rebuilding the featured category first keeps the market from offering sale items after
		// the sale has ended.
		KiwiGame.uiStage.market.rePopulateCategory(StringUtils.toLowerCase(Config.AssetCategoryName.FEATUREDS.name()));
		super.endTimer();
	}
	
	@Override
	public void click(IWidgetId widgetId)
	{
		switch((WidgetId) widgetId)
		{
			case SILVER_SEED_SALE_HUD_ICON:
				PopupGroup.getInstance().addPopUp(new SilverSeedSalePopup());
				break;

			default:
				break;		
		}
	}

}
