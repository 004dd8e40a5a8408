package com.draviria.animaltown.ui.quest;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.List;

/**
 * The tasks of one quest, a flipping QuestTaskUI tile each, under the quest's name and how many
 * of its tasks are done.
 */
public class QuestTaskListUI extends PopUp {

	private static final int TASK_TILE_WIDTH = 512;
	private static final int TASK_TILE_HEIGHT = 90;

	private Quest quest;
	private Label progressLabel;

	public QuestTaskListUI(Quest quest, CustomSkin skin) {
		super(UiAsset.BACKGROUND_LARGE, WidgetId.QUEST_TASKS_POPUP);
		this.quest = quest;
		initTitleAndCloseButton(IntlTranslation.getTranslation(quest.name), (int) (getHeight() - AssetConfig.scale(65)), (int) getWidth(),
				UiAsset.CLOSE_BUTTON, LabelStyleName.QUEST_TASK_LIST_TITLE, false);

		progressLabel = new IntlLabel("", skin.getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN), false);
		add(progressLabel).expandX().top();
		row();

		VerticalContainer taskContainer = new VerticalContainer(UiAsset.QUEST_TASKS_BG_SUB);
		List<QuestTask> tasks = quest.getQuestTasks();
		for (int i = 0; i < tasks.size(); i++) {
			QuestTaskUI taskUI = new QuestTaskUI(tasks.get(i), this, quest.id + "_" + i);
			taskContainer.add(taskUI).width(AssetConfig.scale(TASK_TILE_WIDTH)).height(AssetConfig.scale(TASK_TILE_HEIGHT));
		}
		add(taskContainer).expand().top();
		updateProgress();
	}

	private void updateProgress() {
		int done = 0;
		for (QuestTask task : quest.getQuestTasks()) {
			if (task.isCompleted()) {
				done++;
			}
		}
		progressLabel.setText(UiText.QUEST_PROGRESS.getText() + " " + done + "/" + quest.getQuestTasks().size());
	}

	/**
	 * A task of the list was finished from the list (skipped with gold).
	 */
	public void updateView(QuestTask questTask) {
		updateProgress();
	}

	/**
	 * Closes the list and opens the market: on the asset's category, or its front page for none.
	 */
	public void goToMarket(Asset asset) {
		stash(false);
		if (asset != null) {
			Shop.goToMarket(asset);
		} else {
			Shop shop = KiwiGame.uiStage.market;
			PopupGroup.getInstance().addPopUp(shop);
			shop.initializeMainWindow();
		}
	}

	/**
	 * The quest is done, so its task list goes.
	 */
	public void hideOnQuestCompletion() {
		stash(false);
	}

	@Override
	protected void pushRequiredTextureAssets() {
		setRequiredAsset(UiAsset.QUEST_TASKS_BG_SUB.getAsset());
	}
}
