/*
 * Builds the challenge info tab. With no challenge quest it shows only a wrapped message.
 * Otherwise it stacks one ChallengeInfoBannerWidget per reward grade, each with its position, in a
 * pane that scrolls only vertically. When the active HUD's challenge feature is on, the pane is
 * shortened and a PLAY NOW button is added below it, which opens the feature through that HUD.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.BaseChallengePopup;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

/**
 * The challenge info tab: one flipping banner per reward grade of the running team challenge,
 * best grade first; while the challenge is played, PLAY NOW opens its game from the challenge HUD.
 */
public class ChallengeInfoBody extends Container {

	/**
	 * The picture of a challenge reward, by the reward's name.
	 */
	public enum ChallengeRewardImage {
		AXE(UiAsset.AXE_REWARD_ICON),
		CHEER(UiAsset.CHEER_REWARD_ICON),
		ENERGY(UiAsset.ENERGY_REWARD_ICON),
		GOLD(UiAsset.GOLD_REWARD_ICON),
		SILVER(UiAsset.SILVER_REWARD_ICON),
		XP_BOOST(UiAsset.XP_BOOST_REWARD_ICON),
		HARVEST_BOOST(UiAsset.HARVEST_BOOST_REWARD_ICON),
		TITLE(UiAsset.TITLE_REWARD_ICON);

		private UiAsset uiAsset;

		ChallengeRewardImage(UiAsset uiAsset) {
			this.uiAsset = uiAsset;
		}

		public UiAsset getUiAsset() {
			return uiAsset;
		}
	}

	public ChallengeInfoBody() {
		Quest challengeQuest = Quest.getFirstChallengeQuest();
		// Without a quest, the tab holds just the message: no scroll pane and no button.
		if (challengeQuest == null) {
			Label label = new Label(UiText.CHALLENGE_TEXT6.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
			label.setWrap(true);
			label.setAlignment(Align.center);
			add(label).width(AssetConfig.scale(500));
			return;
		}
		VerticalContainer banners = new VerticalContainer();
		int index = 0;
		// Positions count from 0 in the order getGrades returns the grades, and each banner
		// receives its position.
		for (ChallengeReward.Grade grade : ChallengeReward.getGrades(challengeQuest.id)) {
			banners.add(new ChallengeInfoBannerWidget(grade.challengeReward, index++)).padTop(AssetConfig.scale(5));
		}
		ScrollPane scrollPane = new ScrollPane(banners);
		scrollPane.setScrollingDisabled(true, false);
		// Null-safe lookup: with no active mode HUD, played is false.
		ChallengeHudContainer hud = KiwiGame.uiStage.activeModeHud == null ? null : KiwiGame.uiStage.activeModeHud.challengeHud;
		boolean played = hud != null && hud.hasChallengeFeature();
		// The pane is 330 high without the button, and 260 when the button takes the space below
		// it.
		add(scrollPane).width(AssetConfig.scale(480)).height(AssetConfig.scale(played ? 260 : 330));
		if (played) {
			row();
			// Built with this as its listener, so the button's tap reaches click below.
			Container buttonContainer = new Container(this);
			buttonContainer.addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.QUEST_START_BUTTON, UiText.PLAY_NOW.getText(),
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
			add(buttonContainer).padTop(AssetConfig.scale(10));
		}
	}

	@Override
	public void click(IWidgetId widgetId) {
		if (widgetId == WidgetId.QUEST_START_BUTTON) {
			// The button exists only when the HUD had the challenge feature at build time, so this
			// path reaches that same HUD.
			KiwiGame.uiStage.activeModeHud.challengeHud.showChallengeFeature();
		}
	}

	/**
	 * The banner of a grade's position, the same ones the challenge popup shows.
	 */
	public static UiAsset getChallengeRewardBanners(int index) {
		// Delegates to the challenge popup, so both show the same banner for the same position.
		return BaseChallengePopup.getChallengeRewardBanners(index);
	}
}
