package com.draviria.animaltown;

import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.utility.Utility;

/**
 * Web views give way to popups: adding a popup hides the web view.
 */
public class GamePopupGroup extends PopupGroup {
	@Override
	protected boolean canShowSchedulePopup() {
		//show the schedule popup only if
		//1. the super class allows it
		//2. if we are not visting neighbor
		//3. if we are not in neighbor village
		return super.canShowSchedulePopup() && !KiwiGame.isVisitingNeighbor && !KiwiGame.isNeighborVillage ;
	}
	
	@Override
	public void addPopUp(BasePopUp popUp) {
		super.addPopUp(popUp);
		KiwiGame.deviceApp.hideWebView();
	}
	@Override
	public boolean isWebViewAddable() {
		// A web view is allowed only when no popup is showing, none is queued and edit mode is
		// off.
		return getCurrentPopUp() == null && getScheduledPopupQueue().size<=0 && !Utility.getMainGame().isEditMode();
	}
}
