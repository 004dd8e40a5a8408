/*
 * A HUD icon for the limited-edition helper sale; it opens a new HelperSalePopup when clicked. The
 * icon image path is built from the helper id game parameter, and its countdown uses the end time
 * from HelperSalePopup.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class HelperSaleHUDIcon extends SaleHUDIcon {

    public HelperSaleHUDIcon() {
        // Builds the icon path from the helper id game parameter and passes a second, fixed
        // texture along with it.
        super(WidgetId.HELPER_SALE_HUD_ICON, WidgetId.HELPER_SALE_POPUP, new TextureAssetImage(TextureAsset.get("ui/sale/le_helper_sale/le_"+GameParameter.GameParam.LE_HELPER_SALE_HELPER_ID.getValue() + "_saleHUD.png", false),
                TextureAsset.get("ui/sale/le_helper_sale/le_zombie_porcupine_saleHUD.png", false), true), HelperSalePopup.getHelperSaleEndTime());
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Only the HUD icon's own id opens a popup, and each such click creates a new popup
        // instance.
        switch ((WidgetId) widgetId) {
        case HELPER_SALE_HUD_ICON:
            PopupGroup.getInstance().addPopUp(new HelperSalePopup());
            break;
        default:
            break;
        }
    }

}
