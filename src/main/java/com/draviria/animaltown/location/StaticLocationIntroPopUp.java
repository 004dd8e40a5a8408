/*
 * Shows a one-time introduction popup for each active static-location quest. check scans the
 * active quests, and for each one not yet seen it opens the quest's task popup and queues this
 * popup on the shared PopupGroup. The constructor builds the layout and stores a user preference
 * keyed by "static_intro_" plus the quest id, which isSeen reads back. A quest therefore counts as
 * seen as soon as its popup is created, not when it is closed, and both the close and the play
 * button only stash the popup.
 */
package com.draviria.animaltown.location;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

public class StaticLocationIntroPopUp extends PopUp {

	VerticalContainer itemContainer;
	Quest quest;
	static String prefix = "static_intro_";

	/**
	 * initLayout runs before quest is assigned, so the layout must not read quest.
	 */
	public StaticLocationIntroPopUp(Quest quest) {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.LIMITED_TIME_QUEST_POPUP);
		initLayout();
		this.quest = quest;
		User.setPreference(prefix + quest.id, Boolean.valueOf(true));
	}

	/**
	 * The background image is added to the container, while the cart and the two text labels are
	 * placed on top of it at scaled absolute coordinates.
	 */
	public void initLayout() {

		GameStack title = initTitle(UiText.LIMITED_EDITION_ONLY.getText().toUpperCase(), (int) AssetConfig.scale(400), (int) AssetConfig.scale(400), LabelStyleName.BOLD_40_CUSTOM_BROWN, true);
		title.setX(AssetConfig.scale(200));
		title.setY(AssetConfig.scale(410));

		itemContainer = new VerticalContainer();
		TextureAssetImage imageBgs = new TextureAssetImage(UiAsset.STATIC_LOCATION_INTRO_POPUP);
		imageBgs.setScale(0.9f);
		TextureAssetImage cart = new TextureAssetImage(UiAsset.STATIC_LOCATION_CART);
		cart.setScale(0.7f);
		itemContainer.add(imageBgs);
		cart.setX(AssetConfig.scale(180));
		cart.setY(AssetConfig.scale(80));
		itemContainer.addActor(cart);
		add(itemContainer).padLeft(AssetConfig.scale(70)).padBottom(AssetConfig.scale(-20));

		IntlLabel tag1 = new IntlLabel(UiText.NORTH_POLE_INTRO_1.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN), true);
		tag1.setX(AssetConfig.scale(80));
		tag1.setY(AssetConfig.scale(360));
		itemContainer.addActor(tag1);

		IntlLabel tag2 = new IntlLabel(UiText.NORTH_POLE_INTRO_2.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN), true);
		tag2.setX(AssetConfig.scale(80));
		tag2.setY(AssetConfig.scale(60));
		itemContainer.addActor(tag2);

		// Registers this popup as the container's listener so that button clicks reach click.
		itemContainer.setListener(this);
		itemContainer.addListener(itemContainer.getListener());
		itemContainer.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.QUEST_START_BUTTON, UiText.BONUS_CENTER_PLAY_NOW.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN))
				.expand().bottom().padBottom(AssetConfig.scale(-3)).padRight(AssetConfig.scale(50));
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {

		case CLOSE_BUTTON:
			stash(true);
			break;
		case QUEST_START_BUTTON:
			stash(true);
			break;

		default:
			break;
		}
	}

	/**
	 * The constructor stores the seen flag, so calling check again does not queue the same quest's
	 * popup a second time.
	 */
	public static void check() {
		for (Quest quest : Quest.activeQuests) {
			if (quest.isStaticLocationQuest()) {
				if (!isSeen(quest)) {
					quest.getQuestUI().showQuestTaskPopup();
					PopupGroup.getInstance().addPopUp(new StaticLocationIntroPopUp(quest));
				}
			}
		}
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	/**
	 * Returns false when no preference is stored for the quest.
	 */
	public static boolean isSeen(Quest quest) {
		return User.getBooleanPreference(prefix + quest.id, false);
	}

}
