/*
 * Shows the scratch-off ticket sale icon on the HUD and opens the ticket popup when it is tapped.
 * The sale's end time is read when the icon is built and passed to the base icon. When that timer
 * ends, endTimer takes the icon off the HUD and stashes any open ticket popup. If building the
 * popup throws, the icon removes itself instead of opening anything.
 */
package com.draviria.animaltown.ui.feature.scratchoff;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.feature.scratchoffticket.UiResource;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class ScratchOffTicketHUDIcon extends SaleHUDIcon {
	public ScratchOffTicketHUDIcon() {
		super(WidgetId.SCRATCHOFF_TICKET_HUD_ICON, WidgetId.SCRATCH_OFF_TICKET_POPUP, UiAsset.SCRATCH_OFF_HUD_ICON,
				SaleSystem.FeatureClass.scratchoff_ticket_sale.getEndTime());
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case SCRATCHOFF_TICKET_HUD_ICON:

			UiResource uiResource = new UiResource();
			
			// Stays null when the constructor throws, so the check below drops the icon instead of
			// adding an empty popup.
			ScratchOffTicketPopup popUp = null;
			try {
				 popUp = new ScratchOffTicketPopup(UiAsset.BACKGROUND_FULLSCREEN,uiResource,"scratchoffticket","hud");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (popUp != null) {
				PopupGroup.getInstance().addPopUp(popUp);
			} else
				KiwiGame.uiStage.removeFromHudIcons(WidgetId.SCRATCHOFF_TICKET_HUD_ICON);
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
		
		KiwiGame.uiStage.removeFromHudIcons(WidgetId.SCRATCHOFF_TICKET_HUD_ICON);
		// The popup is found by its id, so a ticket popup opened from anywhere is stashed as well;
		// null means none is open.
		PopUp scratchOffTicketPopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.SCRATCH_OFF_TICKET_POPUP);
		
		if (scratchOffTicketPopup != null) {
			scratchOffTicketPopup.stash(false);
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
