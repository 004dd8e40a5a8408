package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;

/**
 * The team challenge before it starts: its countdown to the start, the rewards, and the buttons
 * to form a team (then neighbours are invited from their tiles), join a random team, or see the
 * team the player has.
 */
public class TeamChallengeStartPopup extends BaseChallengePopup {

	public TeamChallengeStartPopup(Quest quest) {
		super(WidgetId.TEAM_CHALLENGE_START_POPUP, quest);
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (!clickTeamButton(this, quest, (WidgetId) widgetId)) {
			super.click(widgetId);
		}
	}

	/**
	 * The team buttons and the close button of the challenge popups; false for any other widget.
	 */
	static boolean clickTeamButton(BaseChallengePopup popup, Quest quest, WidgetId widgetId) {
		switch (widgetId) {
			case FORM_TEAM_BUTTON:
				popup.setEventPayloadOnClose("form_team");
				popup.stash(true);
				TeamChallenge.createTeam(quest, true, false);
				KiwiGame.uiStage.activeModeHud.getSocialWidget().activateAndOpenTab(WidgetId.SOCIAL_FRIENDS);
				return true;
			case JOIN_RANDOM_TEAM_BUTTON:
				popup.setEventPayloadOnClose("join_random_team");
				popup.stash(true);
				TeamChallenge.joinRandomTeam(quest);
				return true;
			case SEE_MY_TEAM_BUTTON:
				popup.setEventPayloadOnClose("see_my_team");
				popup.stash(true);
				KiwiGame.uiStage.activeModeHud.getSocialWidget().activateAndOpenTab(WidgetId.TEAM_CHALLENGES);
				return true;
			case CLOSE_BUTTON:
				popup.stash(true);
				return true;
			default:
				return false;
		}
	}
}
