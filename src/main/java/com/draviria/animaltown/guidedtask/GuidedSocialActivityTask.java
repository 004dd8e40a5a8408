package com.draviria.animaltown.guidedtask;

import com.draviria.animaltown.db.quests.GuidedTask;
import com.draviria.animaltown.db.quests.SocialActivityTask;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * Leads to the social widget from its hud button, then to a neighbor's tile to visit or to the
 * add-neighbor button for the other social activities.
 */
class GuidedSocialActivityTask extends WidgetSequenceTask {

	public GuidedSocialActivityTask(GuidedTask guidedTask, int quantity) {
		super(guidedTask, quantity);
	}

	@Override
	protected WidgetId getFirstWidgetId() {
		if (PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET) == null) {
			currentDescriptionIndex = 0;
			return WidgetId.SOCIAL_WIDGET;
		}
		currentDescriptionIndex = 1;
		return SocialActivityTask.SocialActivity.VISIT.equals(guidedTask.getAction()) ? WidgetId.SOCIAL_NEIGHBOR_TILE : WidgetId.SOCIAL_ADD_NEIGHBOR;
	}
}
