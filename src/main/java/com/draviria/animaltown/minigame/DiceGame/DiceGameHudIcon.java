/*
 * HUD icon for the dice game, whose timer ends at the dice_game sale end time. On expiry it leaves
 * the HUD and clears its sale timers, and a tap opens a DiceGamePopup tagged "hud_icon".
 */
package com.draviria.animaltown.minigame.DiceGame;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class DiceGameHudIcon extends SaleHUDIcon {
    public DiceGameHudIcon() {
        super(WidgetId.DICE_GAME_HUD_ICON, WidgetId.MG_DICE_GAME_POPUP, UiAsset.DICE_GAME_HUD_IMAGE, SaleSystem.FeatureClass.dice_game.getEndTime());
    }

    @Override
    public void endTimer() {
        // The icon is looked up again by its widget id name to remove it from the stage's HUD
        // icons.
        KiwiGame.uiStage.removeFromHudIcons(WidgetId.getValue(widgetId.getName()));
        SaleSystem.clearSaleSystemTimers(this.getClass());
    }

    @Override
    public void click(IWidgetId id) {
        WidgetId widgetId = (WidgetId) id;
        switch (widgetId) {
            case DICE_GAME_HUD_ICON:
                PopupGroup.getInstance().addPopUp(new DiceGamePopup(WidgetId.MG_DICE_GAME_POPUP, "Dice_game", "hud_icon"));
                break;
        }
    }

}
