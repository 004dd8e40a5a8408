/*
 * A HUD icon for the helper axe sale, timed to that feature's end time. A click checks whether any
 * helper is available up to the player's XP level plus the market visibility offset. If one is,
 * the click opens the popup from its definition; if none is, the icon removes itself.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class HelperAxeSaleHUDIcon extends SaleHUDIcon {

	
	public HelperAxeSaleHUDIcon() {
		super(WidgetId.HELPER_AXE_SALE_HUD_ICON, WidgetId.HELPER_AXE_SALE_POPUP, UiAsset.HELPER_AXE_SALE_ICON, SaleSystem.FeatureClass.helper_axe_sale.getEndTime());
	}
	
	public boolean isHelperAxeSaleValid()
	{
		// The level limit is the player's XP level plus Config.MARKET_ASSET_VISIBILITY_LEVEL, the
		// same offset BaseSalePopUp uses for its sale assets.
		return HelperAxeSalePopup.fetchAvailableHelpers(0, User.currentLevelMap.get(DbResource.Resource.XP).level + Config.MARKET_ASSET_VISIBILITY_LEVEL).size() > 0;
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		if(isHelperAxeSaleValid()) {
			// The popup opens only if a definition exists under HELPER_AXE_SALE_POPUP_ID;
			// otherwise the click does nothing and the icon stays.
			PopupDefinition def = AssetHelper.getInstance(PopupDefinition.class, HelperAxeSalePopup.HELPER_AXE_SALE_POPUP_ID);
			if (def != null) {
				PopupGroup.getInstance().addPopUp(new HelperAxeSalePopup(def));
			}
		}
		else {
			KiwiGame.uiStage.removeFromHudIcons(WidgetId.HELPER_AXE_SALE_HUD_ICON);
		}
	}

}
