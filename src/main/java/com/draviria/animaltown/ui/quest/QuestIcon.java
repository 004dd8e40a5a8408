package com.draviria.animaltown.ui.quest;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;

/**
 * A quest's icon in the quest HUD. A tap opens the quest's intro and then its task list, or the
 * restore popup once the quest ran out of time. For a limited-time quest it shows the time left
 * and moves the quest on when the time is up: past userEndTime it is expired for the player (at
 * once for good when the quest has no extra time) and the restore popup opens, and past
 * actualExpiryTime it is gone. Challenge quests are timed by the challenge HUD instead.
 */
public class QuestIcon extends Container implements IClickListener {

	private Quest quest;
	private TextureAssetImage iconImage;
	private TimerLabel timerLabel;

	public QuestIcon(Quest quest, CustomSkin skin) {
		super(UiAsset.QUEST_ICON_BG, WidgetId.QUEST_ICON.setSuffix(quest.id));
		this.quest = quest;
		TextureAsset iconAsset = TextureAsset.get(Config.QUEST_ICON_FOLDER + quest.questIcon + ".png", Config.QUEST_ICON_DEFAULT, false);
		iconImage = new TextureAssetImage(iconAsset);
		iconImage.setX((UiAsset.QUEST_ICON_BG.getWidth() - iconImage.getWidth()) / 2);
		iconImage.setY((UiAsset.QUEST_ICON_BG.getHeight() - iconImage.getHeight()) / 2);
		addActor(iconImage);

		if (quest.isSpecialQuest()) {
			timerLabel = new TimerLabel(quest.getSpecialTime("userEndTime"), "", true, skin.getStyle(LabelStyleName.BOLD_12_WHITE), null, true);
			timerLabel.setX(AssetConfig.scale(5));
			timerLabel.setY(AssetConfig.scale(-1));
			addActor(timerLabel);
		}
		setListener(this);
		addListener(getListener());
		setTouchable(Touchable.enabled);
	}

	public Quest getQuest() {
		return quest;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!quest.isSpecialQuest() || quest.isChallengeQuest()) {
			return;
		}
		long now = Utility.getCurrentEpochTimeOnServer();
		switch (quest.getStatus()) {
			case ACTIVATED:
				if (now - quest.getSpecialTime("userEndTime") >= 0) {
					if (quest.getDeltaEndTime() == 0) {
						expire();
					} else {
						quest.setStatus(QuestStatus.USER_EXPIRED, true);
						PopupGroup.getInstance().addPopUp(new ExpiredQuestPopUp(quest, this));
					}
				}
				break;
			case READY_FOR_ACTUAL_EXPIRY:
				if (now - quest.actualExpiryTime >= 0) {
					PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.EXPIRED_QUEST_POPUP);
					if (popup != null) {
						popup.stash(false);
					}
					expire();
				}
				break;
			default:
				break;
		}
	}

	private void expire() {
		quest.setStatus(QuestStatus.ACTUAL_EXPIRED, true);
		Quest.removeFromActiveQuests(quest);
		QuestUI.populateQuestQueueUIStatic();
	}

	/**
	 * The player closed the restore popup: the quest stays in the HUD until its actual expiry,
	 * userEndTime plus the quest's extra time, and the icon counts down to that.
	 */
	public void startActualExpiryTimer() {
		if (quest.getStatus() != QuestStatus.USER_EXPIRED) {
			return;
		}
		if (quest.actualExpiryTime <= 0) {
			quest.actualExpiryTime = quest.getSpecialTime("userEndTime") + quest.getDeltaEndTime();
		}
		quest.setStatus(QuestStatus.READY_FOR_ACTUAL_EXPIRY, true);
		if (timerLabel != null) {
			timerLabel.setEndTime(quest.actualExpiryTime);
		}
	}

	/**
	 * Sets the quest's status here only; the caller tells the server. A restored quest has no
	 * time limit left, so its countdown goes.
	 */
	public void changeLocalState(QuestStatus status) {
		quest.setStatus(status, false);
		if (status == QuestStatus.FORCE_ACTIVATED && timerLabel != null) {
			timerLabel.remove();
			timerLabel = null;
		}
	}

	/**
	 * A short pulse of the icon when one of the quest's tasks moved on.
	 */
	public void startProgressAnimation() {
		iconImage.setOrigin(iconImage.getWidth() / 2, iconImage.getHeight() / 2);
		iconImage.clearActions();
		iconImage.addAction(Actions.repeat(2, Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.15f), Actions.scaleTo(1f, 1f, 0.15f))));
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (quest.getStatus() == QuestStatus.USER_EXPIRED || quest.getStatus() == QuestStatus.READY_FOR_ACTUAL_EXPIRY) {
			PopupGroup.getInstance().addPopUp(new ExpiredQuestPopUp(quest, this));
		} else {
			quest.getQuestUI().showQuestIntroPopup();
		}
	}

	@Override
	public void focus() {
	}

	@Override
	public void unfocus() {
	}
}
