/*
 * A HUD icon for a time-limited plan bundle, whose click result depends on the plan's sale status.
 * Creating the icon marks the plan ACTIVE. The plan becomes EXPIRED when the timer ends, and the
 * icon forces that end as soon as the plan reads PURCHASED. Each status change then drives what
 * the next click does.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class BundleSaleHUDIcon extends SaleHUDIcon {

    private Plan planBundle;
    private long currentEpochTime;
    private long endEpochTime;

	/**
	 * Creating the icon sets the plan to ACTIVE, overwriting any earlier status. The start and end
	 * times are kept so later popups get the same window.
	 */
	public BundleSaleHUDIcon(Plan planBundle, long currentEpochTime, long endTime) {
		super(WidgetId.BUNDLE_SALE_HUD_ICON, WidgetId.BUNDLE_SALE_POPUP, UiAsset.SALE_TREASURE_CHEST, endTime);
        this.planBundle = planBundle;
        this.currentEpochTime = currentEpochTime;
        this.planBundle.setSaleStatus(Plan.SaleStatus.ACTIVE);
        this.endEpochTime = endTime;
	}

	@Override
	public void click(IWidgetId widgetId) {

		switch ((WidgetId)widgetId) {
			case BUNDLE_SALE_HUD_ICON:
                // ACTIVE reopens the bundle popup and marks it as opened from the HUD. EXPIRED
                // starter packs get a last-chance popup; other expired bundles, and purchased
                // ones, just remove the icon.
                switch(planBundle.getSaleStatus())
                {
                    case ACTIVE:
                        BundleSalePopup popup = new BundleSalePopup(planBundle, currentEpochTime, endEpochTime);
                        popup.setIsHudClicked(true);
                        PopupGroup.getInstance().addPopUp(popup);
                        break;
                    case EXPIRED:
                        if(planBundle.name.startsWith("starter_pack")){
                            PopupGroup.getInstance().addPopUp(new LastChanceBundleSalePopup(planBundle, currentEpochTime, endEpochTime));
                        } else {
                            KiwiGame.uiStage.removeFromHudIcons(WidgetId.BUNDLE_SALE_HUD_ICON); //Otherwise directly remove it.
                        }
                        break;
                    case PURCHASED:
                        KiwiGame.uiStage.removeFromHudIcons(WidgetId.BUNDLE_SALE_HUD_ICON);
                        break;
                }
				break;

			default:
				break;
		}
	}

	@Override
    public void endTimer() {
        super.endTimer();
        // The plan is marked EXPIRED before BundleSalePopup.checkandActivate runs, so that check
        // sees this bundle as finished.
        planBundle.setSaleStatus(Plan.SaleStatus.EXPIRED);
        BundleSalePopup.checkandActivate();
		
	}

    public Plan getPlan(){return planBundle;}

    @Override
    public void act(float delta) {
        super.act(delta);
        // End the sale once the bundle has been purchased
        if (Plan.SaleStatus.PURCHASED.equals(planBundle.getSaleStatus())) {
            // endTimer sets the status to EXPIRED, so the PURCHASED check only triggers on a
            // single frame and does not repeat.
            endTimer();
        }
    }
}
