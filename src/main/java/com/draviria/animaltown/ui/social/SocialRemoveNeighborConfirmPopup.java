package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.data.SocialNeighbor;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks whether the neighbours of the selected tiles are to be removed. Yes removes them and
 * returns from the manage popup to the neighbours tab, which then lists the rest.
 */
public class SocialRemoveNeighborConfirmPopup extends SocialGenericSmallPopUp {

	private List<SocialNeighborWidget> selectedWidgets;

	public SocialRemoveNeighborConfirmPopup(List<SocialNeighborWidget> selectedWidgets) {
		super(WidgetId.SOCIAL_REMOVE_NEIGHBOR_POPUP, UiText.SOCIAL_MANAGE_NEIGHBORS.getText(), UiText.DEFAULT_MANAGE_NEIGHBOR_CONFIRM, UiText.YES.getText());
		this.selectedWidgets = selectedWidgets;
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case YES_BUTTON:
				List<SocialNeighbor> neighbors = new ArrayList<SocialNeighbor>();
				for (SocialNeighborWidget widget : selectedWidgets) {
					neighbors.add(widget.target);
				}
				SocialNetwork.removeNeighbors(neighbors);
				stash(false);
				PopUp managePopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.MANAGE_NEIGHBOUR_POPUP);
				if (managePopup != null) {
					managePopup.click(WidgetId.RETURN_BUTTON);
				}
				break;
			default:
				super.click(widgetId);
				break;
		}
	}
}
