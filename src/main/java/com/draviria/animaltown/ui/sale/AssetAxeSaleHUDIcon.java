/*
 * A HUD icon for the axe sale, set up with its widget ids, icon and the end time of the
 * asset_axe_sale feature. A click opens the sale popup when assets exist in the level window; when
 * none exist, the icon removes itself from the HUD.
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

public class AssetAxeSaleHUDIcon extends SaleHUDIcon {
    public AssetAxeSaleHUDIcon() {
        super(WidgetId.ASSET_AXE_SALE_HUD_ICON, WidgetId.ASSET_AXE_SALE_POPUP, UiAsset.ASSET_AXE_SALE_ICON, SaleSystem.FeatureClass.asset_axe_sale.getEndTime());
    }

    public boolean isAssetAxeSaleValid() {
        // The window runs from level 0 up to the user's XP level plus the market visibility offset
        // from Config.
        return AssetAxeSalePopup.fetchAvailableAssets(0, User.currentLevelMap.get(DbResource.Resource.XP).level + Config.MARKET_ASSET_VISIBILITY_LEVEL).size() > 0;
    }

    @Override
    public void  click(IWidgetId widgetId) {
        if (isAssetAxeSaleValid()) {
            PopupDefinition def = AssetHelper.getInstance(PopupDefinition.class, AssetAxeSalePopup.ASSET_AXE_SALE_POPUP_ID);
            // If no popup definition is found, the click does nothing and the icon stays.
            if (def != null) {
                PopupGroup.getInstance().addPopUp(new AssetAxeSalePopup(def));
            }
        } else {
            KiwiGame.uiStage.removeFromHudIcons(WidgetId.ASSET_AXE_SALE_HUD_ICON);
        }
    }
}
