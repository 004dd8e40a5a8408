/*
 * A HUD icon for the golden seed sale, timed to that feature's end time; clicking it opens the
 * golden seed sale popup. When the timer ends, the market's featured category is rebuilt, in
 * addition to what the base class does.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GoldenSeedSalePopup;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class GoldenSeedSaleHUDIcon extends SaleHUDIcon {

	public GoldenSeedSaleHUDIcon() {
		super(WidgetId.GOLDEN_SEED_SALE_HUD_ICON, WidgetId.GOLDEN_SEED_INTRO_POPUP, UiAsset.GOLDEN_SEED_HUD_ICON, SaleSystem.FeatureClass.golden_seed.getEndTime());
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		
		switch ((WidgetId)widgetId) {
			
			case GOLDEN_SEED_SALE_HUD_ICON:
				PopupGroup.getInstance().addPopUp(new GoldenSeedSalePopup());
				break;
			default:
				break;
		}
	}
	
	@Override
	public void endTimer() {
		super.endTimer();
		// Rebuilds the featured market category so that it reflects the end of the sale.
		KiwiGame.uiStage.market.rePopulateCategory(Utility.toLowerCase(Config.AssetCategoryName.FEATUREDS.name()));
	}
}
