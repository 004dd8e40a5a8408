/*
 * Builds a large popup for a finished quest. It holds a centred sub-box with the reward text, a
 * row of icon and "+quantity" pairs, one pair per quest reward, and an OK button. The sub-box has
 * this popup as its listener, so its OK button reaches click just like the close button does.
 * Either button stashes the popup, then activates the quests that depend on this one.
 */
package com.draviria.animaltown.ui.quest;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestReward;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;

/**
 * "Quest complete!" with the rewards the quest gave, an icon and amount each. Closing it, by the OK
 * button or the close button, activates the quests that waited on this one.
 */
public class QuestComplete extends PopUp {

	/**
	 * Kept so that click can activate the quests that depend on this one.
	 */
	private Quest quest;

	public QuestComplete(Quest quest) {
		super(UiAsset.BACKGROUND_LARGE, WidgetId.QUEST_COMPLETE_POPUP);
		this.quest = quest;
		initTitleAndCloseButton(UiText.QUEST_COMPLETE.getText(), (int) (getHeight() - AssetConfig.scale(65)), (int) getWidth(),
				UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_32_CUSTOM_BROWN, false);

		VerticalContainer rewardContainer = new VerticalContainer(UiAsset.QUEST_TASKS_BG_SUB);
		Label rewardText = new IntlLabel(UiText.QUEST_COMPLETE_REWARD_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.RATE_APP_POPUP_DESC), true);
		rewardText.setAlignment(Align.center, Align.center);
		rewardContainer.add(rewardText).padTop(AssetConfig.scale(20));

		Container rewardRow = new Container();
		for (QuestReward reward : quest.getRewards()) {
			// Each reward adds two cells, the resource's inventory icon padded on the left and its
			// "+quantity" label padded on the right, so two rewards fill four cells.
			rewardRow.add(new TextureAssetImage(reward.getResource().getInventoryTextureAsset())).padLeft(AssetConfig.scale(15));
			rewardRow.add(new Label("+" + reward.quantity, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN))).padRight(AssetConfig.scale(15));
		}
		rewardContainer.add(rewardRow).expand();

		TextButton.TextButtonStyle buttonStyle = KiwiGame.getSkin().getStyle(Config.SKIN_POPUP_SELL_BUTTON, TextButton.TextButtonStyle.class);
		rewardContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.OKAY_BUTTON, UiText.OKAY.getText(), buttonStyle, true)
				.bottom().padBottom(AssetConfig.scale(15));
		// Routes the OK button inside the sub-box to this popup's click, where it shares a case
		// with the close button.
		rewardContainer.setListener(this);
		// Centred horizontally at a scaled 30 above the bottom, after all content is added, so the
		// box's width is final.
		rewardContainer.setX((getWidth() - rewardContainer.getWidth()) / 2);
		rewardContainer.setY(AssetConfig.scale(30));
		addActor(rewardContainer);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case OKAY_BUTTON:
			case CLOSE_BUTTON:
				stash(true);
				// Runs after stash on each OK or close click.
				quest.activateDependentQuest();
				break;
			default:
				break;
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
		// The sub-box's background texture is required before the sub-box can draw.
		setRequiredAsset(UiAsset.QUEST_TASKS_BG_SUB.getAsset());
	}
}
