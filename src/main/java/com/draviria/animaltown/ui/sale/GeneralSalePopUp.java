/*
 * Creates the general sale popup from a database popup definition chosen by the category of the
 * sale assets. It can either queue the popup with PopupGroup or show it at once. The definition's
 * YY and XX markers are replaced with the category name and the discount.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetCategory;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.List;

public class GeneralSalePopUp extends BaseSalePopUp {
    public static String SALE_POPUP_ID = "sale";

    public GeneralSalePopUp (PopupDefinition def) {
        super(WidgetId.SALE_POPUP, def);
    }

    /**
     * When schedule is true the popup is queued; otherwise it is shown at once. Nothing is shown
     * when no definition exists.
     */
    public static void addGeneralSalePopUp(boolean schedule) {

        PopupDefinition def = getPopupDefinition();
        if (def != null) {
            if(schedule) {
                PopupGroup.getInstance().schedulePopup(new GeneralSalePopUp(def));
            }
            else {
                PopupGroup.getInstance().addPopUp(new GeneralSalePopUp(def));
            }
        }
    }

    public static PopupDefinition getPopupDefinition()
    {
        PopupDefinition def = null;
        // The first valid sale asset decides the category. The definition "sale_<categoryId>" is
        // preferred, and the plain "sale" definition is the fallback.
        List<Asset> saleAssets = getAllValidSaleAssets();
        if (saleAssets != null && saleAssets.size() > 0) {
            AssetCategory saleAssetCategory = saleAssets.get(0).getAssetCategory();
            def = AssetHelper.getInstance(PopupDefinition.class, SALE_POPUP_ID + "_" + saleAssetCategory.id);
        }
        if (def == null) {
            def = AssetHelper.getInstance(PopupDefinition.class, SALE_POPUP_ID);
        }
        // The title and description are written back into the definition object. Example: category
        // "Trees" with discount 30 turns "YY at XX% off" into "Trees at 30% off". Only the first
        // asset's values are used.
        if (def != null && saleAssets != null && saleAssets.size() > 0) {
            def.title = def.title.replaceAll("YY", ""+saleAssets.get(0).getAssetCategory().name);
            def.description = def.description.replaceAll("YY", ""+saleAssets.get(0).getAssetCategory().name);
            def.description = def.description.replaceAll("XX", ""+saleAssets.get(0).saleDiscount);
        }
        return def;
    }
}
