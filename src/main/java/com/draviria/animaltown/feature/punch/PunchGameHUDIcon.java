/*
 * A HUD icon for the punch mini-game sale, whose countdown end time is taken from SaleSystem when
 * the icon is constructed. A click on it opens the punch popup with the source "icon". When the
 * timer ends, the icon removes itself from the HUD and stashes the full-game popup if one is
 * showing. Focus, unfocus and timer-update callbacks do nothing.
 */
package com.draviria.animaltown.feature.punch;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class PunchGameHUDIcon extends SaleHUDIcon{

	public PunchGameHUDIcon() {
		super(WidgetId.PUNCH_HUD_ICON, WidgetId.MG_PUNCH_FULLGAME_POPUP, UiAsset.PUNCH_HUD_ICON, SaleSystem.FeatureClass.punch_mini_game.getEndTime());

	}
	
	@Override
	public void click(IWidgetId widgetId){
		switch((WidgetId)widgetId){
		case PUNCH_HUD_ICON:{
			PunchPopup.showPunchPopup("icon", true);
			break;
		}
		default:
			break;
		}
	}
	
	@Override
	public void unfocus(){
		return;
	}

	@Override
	public void focus() {
		return;
	}

	@Override
	public void endTimer() {
		KiwiGame.uiStage.removeFromHudIcons(WidgetId.PUNCH_HUD_ICON);
		// findPopUp can return null when the full-game popup is not showing, so the stash is
		// skipped then.
		PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.MG_PUNCH_FULLGAME_POPUP);
		if(popup != null){
			popup.stash(false);
		}
		
	}
	
	@Override
	public void notifyTimerUpdate(){
		
	}
	
	@Override
	public void act(float delta){
		super.act(delta);
	}
}
