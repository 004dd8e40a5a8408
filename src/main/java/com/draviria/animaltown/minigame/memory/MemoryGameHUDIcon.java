/*
 * Provides the HUD icon for the memory mini game, whose countdown ends at the memory_mini_game
 * feature's end time. A click opens the intro popup with the stored UI resource. When the timer
 * ends, the icon is removed from the HUD and the static isMemoryGameStillOn flag is cleared.
 */
package com.draviria.animaltown.minigame.memory;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class MemoryGameHUDIcon extends SaleHUDIcon {
    /**
     * The flag is static and shared by all readers, so constructing any new icon sets it back to
     * true.
     */
    public static boolean  isMemoryGameStillOn = true;
    MemoryGameUIResource uiResource;
    public MemoryGameHUDIcon(MemoryGameUIResource _uiResource) {
        super(WidgetId.MEMORY_GAME_HUD_ICON, WidgetId.MG_MEMORY_GAME_POPUP, UiAsset.MEMORY_GAME_HUD_ICON, SaleSystem.FeatureClass.memory_mini_game.getEndTime());
        this.uiResource = _uiResource;
        isMemoryGameStillOn = true;
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case MEMORY_GAME_HUD_ICON:
                PopupGroup.getInstance().addPopUp(new MemoryGameIntroPopUp(WidgetId.MG_MEMORY_GAME_INTRO_POPUP, uiResource, "memory_game", "hud_icon",true));
                break;
        }
    }

    @Override
    public void endTimer() {
        KiwiGame.uiStage.removeFromHudIcons((WidgetId) widgetId);
        // The flag is cleared only after the icon has been removed from the HUD.
        isMemoryGameStillOn = false;
    }
}
