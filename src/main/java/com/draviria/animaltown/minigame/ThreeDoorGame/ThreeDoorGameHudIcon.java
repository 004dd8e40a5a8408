/*
 * Provides a sale-style HUD icon for the three-door minigame, whose countdown ends at the
 * three_door feature's end time from SaleSystem. A click opens the choice popup. When the timer
 * ends, endTimer tears the feature down: it removes this icon, stashes the choice and
 * end-confirmation popups if either is open, and clears this class's sale timers. It then removes
 * placed actors whose names contain "sw_three_door" and reduces the player's three-door
 * collectable count by its full current amount.
 */
package com.draviria.animaltown.minigame.ThreeDoorGame;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class ThreeDoorGameHudIcon extends SaleHUDIcon {


    public ThreeDoorGameHudIcon() {
        super(WidgetId.THREE_DOOR_GAME_HUD_ICON, WidgetId.MG_THREE_DOOR_GAME_CHOICE_POPUP, UiAsset.THREE_DOOR_HUD_IMAGE, SaleSystem.FeatureClass.three_door.getEndTime());
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case THREE_DOOR_GAME_HUD_ICON:
                PopupGroup.getInstance().addPopUp(new ThreeDoorChoicePopup(WidgetId.MG_THREE_DOOR_GAME_CHOICE_POPUP,"Three_door_game","hud_icon"));
                break;
        }
    }

    @Override
    public void endTimer() {
        // The HUD entry is looked up by converting the icon's widget id name back into a WidgetId.
        KiwiGame.uiStage.removeFromHudIcons(WidgetId.getValue(widgetId.getName()));
        PopUp threeDoorPopup= (PopUp)PopupGroup.getInstance().findPopUp(WidgetId.MG_THREE_DOOR_GAME_CHOICE_POPUP);
        if(threeDoorPopup != null){
            threeDoorPopup.stash(false);
        }
        SaleSystem.clearSaleSystemTimers(getClass());
        PopUp threeDoorEndPopup= (PopUp)PopupGroup.getInstance().findPopUp(WidgetId.THREE_DOOR_GAME_END_CONFIRMATION_POPUP);

        if(threeDoorEndPopup != null){
            threeDoorEndPopup.stash(false);
        }
        // Actors are matched by substring, so any placed actor whose name merely contains
        // "sw_three_door" is removed.
        for(int i=0;i<KiwiGame.gameStage.placeableActorsList.size();i++){
            if(KiwiGame.gameStage.placeableActorsList.get(i).getName().contains("sw_three_door")){
                KiwiGame.gameStage.removeActor(KiwiGame.gameStage.placeableActorsList.get(i));

            }

        }
        try {
            // Passing the current count as the amount brings the collectable to zero. A
            // NegativeCountException is only printed, not rethrown.
            User.reduceCollectableCount(AssetHelper.getCollectableById(Config.THREE_DOOR_COLLECTABLE_ID), User.getCollectableCount(Config.THREE_DOOR_COLLECTABLE_ID) , null, true, null);
        } catch (User.NegativeCountException e) {
            e.printStackTrace();
        }
    }
}
