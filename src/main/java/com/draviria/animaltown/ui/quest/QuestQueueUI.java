package com.draviria.animaltown.ui.quest;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.StepScrollBox;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.List;

/**
 * The quest HUD at the top left of the screen: the icons of the visible quests, in the order
 * QuestUI hands them, in a step-scrolling column. The arrows show only when there are more
 * quests than fit.
 */
public class QuestQueueUI extends Container {

	public static final int VISIBLE_QUESTS = 3;

	private StepScrollBox questBox;
	private int questCount = 0;

	public QuestQueueUI(CustomSkin skin) {
		super(WidgetId.QUEST_QUEUE);
		int iconWidth = (int) UiAsset.QUEST_ICON_BG.getWidth();
		int iconHeight = (int) UiAsset.QUEST_ICON_BG.getHeight();
		questBox = new StepScrollBox(WidgetId.QUEST_QUEUE, WidgetId.QUEST_QUEUE_PANE, iconWidth, iconHeight * VISIBLE_QUESTS);
		add(questBox).top().left();
		setWidth(questBox.getPrefWidth());
		setHeight(questBox.getPrefHeight());
		setX(AssetConfig.scale(Config.QUEST_SCROLL_BUTTON_LEFT_PADDING));
		setY(Config.UI_VIEWPORT_HEIGHT - getHeight());
		showArrows();
	}

	/**
	 * Shows the icons of the given quests, each quest's own icon, from the top.
	 */
	public void rePopulateQuestHud(List<Quest> quests) {
		VerticalContainer icons = questBox.getScrollBox();
		icons.clear();
		for (Quest quest : quests) {
			Container icon = quest.getQuestUI().getQuestIconUI();
			icons.add(icon).left();
		}
		questCount = quests.size();
		questBox.revertToTop();
		showArrows();
	}

	public int getQuestCount() {
		return questCount;
	}

	private void showArrows() {
		boolean scrollable = questCount > VISIBLE_QUESTS;
		questBox.upButtonCell.getWidget().setVisible(scrollable);
		questBox.downButtonCell.getWidget().setVisible(scrollable);
	}
}
