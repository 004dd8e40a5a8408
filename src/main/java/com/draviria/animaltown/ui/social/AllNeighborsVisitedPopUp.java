/*
 * Small social popup, shown once every neighbor has been visited, that offers to invite more
 * neighbors.
 */
package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;

public class AllNeighborsVisitedPopUp extends SocialGenericSmallPopUp {

	public AllNeighborsVisitedPopUp() {
		super(WidgetId.ALL_NEIGHBORS_VISITED_POPUP, UiText.SOCIAL_ALL_NEIGHBORS_VISITED_TITLE.getText(),
				UiText.SOCIAL_ALL_NEIGHBORS_VISITED_TEXT, UiText.SOCIAL_INVITE.getText());
	}	
	
	@Override
	public void click(IWidgetId widgetId)
	{
		switch ((WidgetId) widgetId) {
			// Invite hides this popup, slides the HUD down and opens the social widget on its
			// invites tab.
			case YES_BUTTON:
				stash(false);
				KiwiGame.uiStage.activeModeHud.slideDown();
				KiwiGame.uiStage.activeModeHud.getSocialWidget().activateAndOpenTab(WidgetId.SOCIAL_INVITES);
				break;
			case CLOSE_BUTTON: 
				stash(false);	
				break;
		}
	}
}
