/*
 * A HUD button for the raffle sale that opens the main raffle popup once the raffle's assets are
 * present and shows a downloading popup otherwise, and that keeps checking the downloader on a
 * periodic tick until the assets arrive.
 */
package com.draviria.animaltown.feature.raffle;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.AssetsDownloadingPopup;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class RaffleHUDIcon extends SaleHUDIcon {

    public RaffleHUDIcon() {
        super(WidgetId.RAFFLE_HUD_ICON, WidgetId.MG_RAFFLE_MAIN_POPUP, UiAsset.RAFFLE_HUD_ICON, SaleSystem.FeatureClass.raffle_mini_game.getEndTime());
        // Starts from the downloader's current answer; actPerFiveSecond updates it later.
        setAssetsDownloadedFlag(RaffleAssetsDownloader.assetsDownloaded());
    }

    @Override
    public void click(IWidgetId id) {
        switch ((WidgetId) id) {
            case RAFFLE_HUD_ICON:
                if (assetsDownloaded()) {
                    // While a past raffle's reward is still pending, a click settles that reward
                    // instead of opening the popup; the boolean result of the call is not used.
                    if (RaffleModel.showOldRaffleReward) {
                        RaffleModel.isOldRaffleActive();
                    } else {
                        RafflePopup.showRafflePopup("icon", true);
                    }
                } else {
                    PopupGroup.getInstance().addPopUp(new AssetsDownloadingPopup("hud"));
                }
                break;
        }
    }

    @Override
    protected void actPerFiveSecond() {
        super.actPerFiveSecond();
        // Calls onAssetsDownload only while the local flag still says missing and the downloader
        // now reports the assets present.
        if (!assetsDownloaded() && RaffleAssetsDownloader.assetsDownloaded()) {
            onAssetsDownload();
        }
    }
}
