package com.draviria.animaltown.db.quests;

import com.draviria.animaltown.ui.quest.QuestIcon;

/**
 * The views of a quest: its HUD icon, intro, task list, outro and complete popups.
 */
public interface IQuestUI {
	void populateQuestQueueUI();

	void showQuestIntroPopup();

	void showQuestTaskPopup();

	void showQuestOutroPopup();

	void showQuestCompletePopup();

	void showProgressAnimation();

	QuestIcon getQuestIconUI();

	boolean hasQuestIntroPopup();

	boolean hasQuestOutroPopup();
}
