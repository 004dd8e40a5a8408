/*
 * Full-screen achievements popup with one tile, for team challenges. Tapping the tile opens the
 * team badge popup on top and passes this popup along, so the badge popup can close both. Google
 * sign-in and achievement clicks are passed on to the Google service listener when one is set.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

public class ChallengesAchievementsPopup extends PopUp {

	/**
	 * Private, so instances come only from showAchievementsPopup.
	 */
	private ChallengesAchievementsPopup() {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.CHALLENGES_ACHIEVEMENTS_POPUP);
		initBackground();
		initContents();
	}

	@Override
	protected void pushRequiredTextureAssets() {

	}

	private void initContents() {
		Container mainContainer = new Container(UiAsset.SHOP_SCROLL_WINDOW);
		add(mainContainer).padBottom(AssetConfig.scale(60));

		// The tile's widget id is what click receives, which routes a tap on it to the team
		// badges.
		Container iconContainer = new Container(UiAsset.CHALLENGES_ICON_TILE, WidgetId.CHALLENGES_TEAM_ICON);
		iconContainer.addImage(UiAsset.CHALLENGES_TEAM_CHALLENGE_ICON).padTop(AssetConfig.scale(30)).padLeft(AssetConfig.scale(30));
		IntlLabel label = new IntlLabel(UiText.ACHIVEMENTS_TEAM_CHALLENGES.getText(), KiwiGame.getSkin()
				.getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN), true);
		label.setAlignment(Align.center, Align.center);
		iconContainer.row();
		iconContainer.setListener(this);
		// The negative top pad pulls the caption up so it overlaps the lower part of the tile.
		iconContainer.add(label).padTop(AssetConfig.scale(-60));
		mainContainer.add(iconContainer).padTop(AssetConfig.scale(80)).padLeft(AssetConfig.scale(300));
	}

	private void initBackground() {
		initTitleAndCloseButton("ACHIEVEMENTS", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_36_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON,
				true);
	}

	private void addGoogleSignInIcon() {
		// Nothing is added in a neighbor's village; the achievements button is added only when the
		// player is signed in with Google.
		if (!KiwiGame.isNeighborVillage) {
			Container googleIcon = new Container(UiAsset.CHALLENGES_GOOGLE_ICON, WidgetId.GOOGLE_SIGN_ICON);
			googleIcon.setX(AssetConfig.scale(580));
			googleIcon.setY(AssetConfig.scale(378));
			googleIcon.setListener(this);
			addActor(googleIcon);
			if (KiwiGame.googleServiceListener != null && KiwiGame.googleServiceListener.isSignedIn()) {
				Container achievements = new Container(UiAsset.CHALLENGES_INVITE_ICON, WidgetId.GOOGLE_ACHIEVEMENTS_POPUP);
				achievements.setX(AssetConfig.scale(80));
				achievements.setY(AssetConfig.scale(378));
				achievements.setListener(this);
				addActor(achievements);
			}
		}
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case GOOGLE_SIGN_ICON:
				// Sign In
				if(KiwiGame.googleServiceListener != null) {
					KiwiGame.googleServiceListener.onClick((WidgetId) widgetId);
				}
				break;
			case GOOGLE_ACHIEVEMENTS_POPUP:
				if(KiwiGame.googleServiceListener != null) {
					KiwiGame.googleServiceListener.onClick((WidgetId) widgetId);
				}
				break;
			case CHALLENGES_TEAM_ICON: {
				// Passing this lets the badge popup close this popup as well when its close button
				// is used.
				ChallengesBadgeAchievementsPopup.showTeamChallengesAchievements(this);
				break;
			}
			case CHALLENGES_INDIVIDUAL_ICON: {
				ChallengesBadgeAchievementsPopup.showIndividualChallengesAchievements(this);
				break;
			}
			case CLOSE_BUTTON:
				stash(true);
				break;
		}
	}

	public static void showAchievementsPopup() {
		PopupGroup.getInstance().addPopUp(new ChallengesAchievementsPopup());
	}
}
