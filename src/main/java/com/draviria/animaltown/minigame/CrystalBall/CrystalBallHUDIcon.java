/*
 * HUD icon for the crystal ball sale, whose timer runs to the sale feature's end time. A click on
 * it opens a CrystalBallPopup with the source hud_icon. When the timer ends, endTimer hides the
 * quest, removes the icon, closes any open crystal ball popup and removes crystal ball actors from
 * the game stage.
 */
package com.draviria.animaltown.minigame.CrystalBall;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class CrystalBallHUDIcon extends SaleHUDIcon {

    public CrystalBallHUDIcon() {
	    super(WidgetId.CRYSTAL_BALL_HUD_ICON, WidgetId.MG_CRYSTAL_BALL_POPUP, UiAsset.CRYSTALBALL_HUD_ICON, SaleSystem.FeatureClass.crystal_ball.getEndTime());
	}
    
    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CRYSTAL_BALL_HUD_ICON:
            	PopupGroup.getInstance().addPopUp(new CrystalBallPopup("hud_icon"));
                break;
            default:
                break;
        }
    }
    
    @Override
    public void endTimer() {
    	CrystalBallPopup.hideQuest(CrystalBallConfig.minigame_id);
    	KiwiGame.uiStage.removeFromHudIcons(WidgetId.getValue(widgetId.getName()));
    	// findPopUp may return null when the popup is not open, hence the check.
    	PopUp popUp = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.MG_CRYSTAL_BALL_POPUP);
         if(popUp != null) {
        	 popUp.stash(false);
         }
         //Removing Actors from gameStage when event gets finished.
         for(int i=0;i <KiwiGame.gameStage.placeableActorsList.size(); i++) {
         	// Actors are matched by a name containing sw_crystal_ball, the same id the producer
         	// uses to look up its asset.
         	if(KiwiGame.gameStage.placeableActorsList.get(i).getName().contains("sw_crystal_ball")) {
         		KiwiGame.gameStage.removeActor(KiwiGame.gameStage.placeableActorsList.get(i));
         	}
         }
    }
}
