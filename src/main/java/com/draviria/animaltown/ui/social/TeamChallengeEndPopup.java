package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;

/**
 * The team challenge while it runs: its countdown to the end, the team's rank and score, the
 * rewards, and the team buttons.
 */
public class TeamChallengeEndPopup extends BaseChallengePopup {

	public TeamChallengeEndPopup(Quest quest) {
		super(WidgetId.TEAM_CHALLENGE_END_POPUP, quest);
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (!TeamChallengeStartPopup.clickTeamButton(this, quest, (WidgetId) widgetId)) {
			super.click(widgetId);
		}
	}
}
