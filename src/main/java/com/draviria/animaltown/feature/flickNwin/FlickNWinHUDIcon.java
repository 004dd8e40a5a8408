/*
 * Sale-style HUD icon for the flick-n-win minigame: a tap opens the game popup, and when the sale
 * timer ends the icon is removed and any open game popup is stashed.
 */
package com.draviria.animaltown.feature.flickNwin;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class FlickNWinHUDIcon extends SaleHUDIcon {

	public FlickNWinHUDIcon() {
		// The countdown ends at the end time of the flick_n_win_mini_game feature in the sale
		// system.
		super(WidgetId.FLICK_N_WIN_HUD_ICON, WidgetId.MG_FLICK_N_WIN_POPUP, UiAsset.FLICK_N_WIN_HUD_ICON, SaleSystem.FeatureClass.flick_n_win_mini_game.getEndTime());
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch((WidgetId)widgetId) {
		case FLICK_N_WIN_HUD_ICON:
			// Each tap builds and queues a new full-screen game popup.
			PopupGroup.getInstance().addPopUp(new FlickNWinPopUp(
						UiAsset.BACKGROUND_FULLSCREEN,
						WidgetId.MG_FLICK_N_WIN_POPUP,
						"flick_n_win_mini_game",
						"hud_icon"));
			break;
		default:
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
	public void endTimer() {
		// The icon is removed first; the popup is stashed only if the popup group currently holds
		// it.
		KiwiGame.uiStage.removeFromHudIcons(WidgetId.FLICK_N_WIN_HUD_ICON);
		PopUp flickNWinPopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.MG_FLICK_N_WIN_POPUP);
		if(flickNWinPopup != null) {
			flickNWinPopup.stash(true);
		}
	}

	@Override
	public void notifyTimerUpdate() {
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	
}
