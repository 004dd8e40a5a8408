/*
 * Puts a mystery box icon on the HUD. It passes SaleHUDIcon its widget ids, its asset and the
 * feature end time read at construction. A click opens the intro popup marked as HUD-opened, so
 * its analytics report "hud" instead of "auto". The focus and timer hooks do nothing, and endTimer
 * defers to the parent.
 */
package com.draviria.animaltown.feature.mysterybox;

import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class MysteryBoxHudIcon extends SaleHUDIcon {
    private long endEpochTime;
    public MysteryBoxHudIcon() {
        super(WidgetId.MYSTERY_BOX_HUD_ICON, WidgetId.MYSTERY_BOX_INTRO_POPUP, UiAsset.MYSTERY_BOX_HUD_ICON, SaleSystem.FeatureClass.mystery_box.getEndTime());
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case MYSTERY_BOX_HUD_ICON: {
                // Building the popup also records the seen time, which restarts the window in
                // which the controller hides the automatic popup.
                MysteryBoxIntroPopup popup = new MysteryBoxIntroPopup(SaleSystem.FeatureClass.mystery_box.getEndTime());
                popup.setIsHudClicked(true);
                PopupGroup.getInstance().addPopUp(popup);
                break;
            }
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
        super.endTimer();
    }
}
