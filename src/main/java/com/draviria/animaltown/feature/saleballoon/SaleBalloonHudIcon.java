/*
 * Countdown HUD icon for the sale balloon discount, passing its end time to SaleHUDIcon. A tap
 * reopens the shop or bundle popup. When the timer runs out, it removes the expired discount from
 * the market or closes the matching bundle popup.
 */
package com.draviria.animaltown.feature.saleballoon;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.ui.ActiveModeHud;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.sale.BundleSalePopup;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class SaleBalloonHudIcon extends SaleHUDIcon {
    private long endEpochTime;

    public SaleBalloonHudIcon(long endTime) {
        // Passes its own widget id, the wheel popup id and the icon texture to the shared sale
        // icon base, along with the end time.
        super(WidgetId.SALE_BALLOON_HUD_ICON, WidgetId.SALE_BALLOON_WHEEL_POPUP, UiAsset.SALE_BALLOON_HUD_ICON, endTime);
        this.endEpochTime = endTime;
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case SALE_BALLOON_HUD_ICON:
                // Uses the same popup choice as the controller's other entry points, tagging the
                // source with the HUD icon name.
                SaleBalloonController.openShopOrBundlePopup(SaleBalloonBIEventManager.hudIconName);
                break;
        }
    }

    @Override
    public void unfocus() {

    }

    @Override
    public void focus() {

    }

    @Override
    public void notifyTimerUpdate() {


    }

    @Override
    public void endTimer() {
        // clear it from the shop putting back the active discount
        SaleBalloonController.refreshShopForActiveSale();
        // Base expiry handling runs after the shop refresh and before the resource plans are
        // cleared.
        super.endTimer();

        DbResource.Resource rewardResource = SaleBalloonController.getActiveDiscountResource();
        if (rewardResource != null) {
            WidgetId resWidget = ActiveModeHud.getResourceButton(rewardResource);
            // Resource discount: drop the sale plans from that resource's market tab.
            KiwiGame.uiStage.market.clearResourcePlans(resWidget);
        }
        else {
            Plan acrtiveBundlePlan = SaleBalloonController.getActiveBundlePlan();
            BundleSalePopup bundleSalePopup = (BundleSalePopup) PopupGroup.getInstance().findPopUp(WidgetId.BUNDLE_SALE_POPUP);
            // Bundle discount: close the bundle popup only if it shows the expired plan, compared
            // by plan id.
            if (bundleSalePopup != null && bundleSalePopup.getPlan().id == acrtiveBundlePlan.id) {
                bundleSalePopup.stash(false);
            }

            //stash the bundleSale Popup
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
