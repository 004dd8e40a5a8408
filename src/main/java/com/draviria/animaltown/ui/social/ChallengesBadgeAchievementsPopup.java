/*
 * Lists the challenge badges of a single grade in two scrolling rows. The collectables come from
 * the visited neighbor's data in a neighbor village, or from the player's own otherwise. A running
 * count fills the rows, and the final count then sets the lower row's offset, so the fill step
 * must come before the layout step. Close shuts this popup and its parent, while return shuts only
 * this one.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserCollectable;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;

import java.util.Map;

public class ChallengesBadgeAchievementsPopup extends PopUp {

	/**
	 * Closed together with this popup on close, so it must not be null.
	 */
	private PopUp parentPopup;
	/**
	 * Only collectables whose grade equals this value are shown.
	 */
	private int collectableGrade;
	/**
	 * Reset and recounted by each fill method, then read by initContents to choose the lower row's
	 * padding.
	 */
	private int numCollectables;

	public ChallengesBadgeAchievementsPopup(String title, int grade, PopUp parent, WidgetId wId) {
		super(UiAsset.BACKGROUND_FULLSCREEN, wId);
		collectableGrade = grade;
		parentPopup = parent;
		initBackground(title);
		initContents();
	}

	@Override
	protected void pushRequiredTextureAssets() {

	}

	/**
	 * Items 1 to 3 go to the upper row and 4 to 6 to the lower; after that, even counts go to the
	 * lower row and odd counts to the upper, so with 9 items the upper row gets 1, 2, 3, 7 and 9,
	 * and the lower row gets 4, 5, 6 and 8.
	 */
	private void addNeighborAchievements(Container upperListContainer, Container lowerListContainer) {
		numCollectables = 0;
		for (UserCollectable userCollectable : User.userDataWrapper.userCollectables) {
			Collectable collectable = AssetHelper.getCollectableById(userCollectable.collectableId);
			if(collectable != null && collectable.grade == collectableGrade) {
				numCollectables++;
				if(numCollectables <= 3) {
					addToList(upperListContainer, collectable);				
				} else if (numCollectables <= 6) {
					addToList(lowerListContainer, collectable);
				} else if (numCollectables % 2 == 0) {
					addToList(lowerListContainer, collectable);
				} else {
					addToList(upperListContainer, collectable);				
				}
			}
		}
	}

	/**
	 * Same row split as for a neighbor, but the collectable ids are the keys of the player's own
	 * collectable map, and the map values are not read.
	 */
	private void addAchievements(Container upperListContainer, Container lowerListContainer) {
		numCollectables = 0;
		Map<String, Integer> collectables = User.getCollectables();
		for (Map.Entry<String, Integer> entry : collectables.entrySet()) {
			Collectable collectable = AssetHelper.getCollectableById(entry.getKey());
			if(collectable != null && collectable.grade == collectableGrade) {
				numCollectables++;
				collectable = AssetHelper.getCollectableById(entry.getKey());
				if(numCollectables <= 3) {
					addToList(upperListContainer, collectable);				
				} else if (numCollectables <= 6) {
					addToList(lowerListContainer, collectable);
				} else if (numCollectables % 2 == 0) {
					addToList(lowerListContainer, collectable);
				} else {
					addToList(upperListContainer, collectable);				
				}
			}
		}
	}

	/**
	 * The negative right pad makes neighboring badge images overlap slightly.
	 */
	private void addToList(Container listContainer, Collectable collectable) {
		Container c = new Container();
		c.addImage(new UiAsset(collectable.getInventoryTextureAsset())).padRight(AssetConfig.scale(-30));
		listContainer.add(c).align(Align.left);	
	}
	private void initContents() {
		Container mainContainer = new Container(UiAsset.SHOP_SCROLL_WINDOW);
		add(mainContainer).padBottom(AssetConfig.scale(30)).width(AssetConfig.scale(700)).height(AssetConfig.scale(350));

		Container listContainer = new Container();
		Container upperListContainer = new Container();
		Container lowerListContainer = new Container();

		if (KiwiGame.isNeighborVillage) {
			addNeighborAchievements(upperListContainer, lowerListContainer);
		} else {
			addAchievements(upperListContainer, lowerListContainer);
		}
		listContainer.add(upperListContainer).padLeft(AssetConfig.scale(20)).padTop(AssetConfig.scale(30));
		listContainer.row();
		// Four items leave a single badge in the lower row, which is shifted far left; an odd
		// count above 3 gives a lower row one shorter than the upper, so with 5 items it holds 2
		// and moves left by 208; any other count uses a pad of 20.
		if(numCollectables == 4) {
			listContainer.add(lowerListContainer).padLeft(AssetConfig.scale(-438)).padTop(AssetConfig.scale(-100)).padBottom(AssetConfig.scale(-80));					
		} else if (numCollectables > 3 && numCollectables % 2 != 0){
			listContainer.add(lowerListContainer).padLeft(AssetConfig.scale(-208)).padTop(AssetConfig.scale(-100)).padBottom(AssetConfig.scale(-80));
		} else {
			listContainer.add(lowerListContainer).padLeft(AssetConfig.scale(20)).padTop(AssetConfig.scale(-100)).padBottom(AssetConfig.scale(-80));						
		}
		// The upper and lower rows scroll together inside one pane.
		GameScrollPane marketScrollPane = new GameScrollPane(listContainer, (int) AssetConfig.scale(200));
		mainContainer.add(marketScrollPane).padBottom(AssetConfig.scale(30)).width(AssetConfig.scale(686)).height(AssetConfig.scale(350)).padLeft(AssetConfig.scale(36));
	}

	private void initBackground(String popupTitle) {
		initTitleAndCloseButton(popupTitle, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_36_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON,
				true);
		// The return button sits bottom left, next to the close button set up by
		// initTitleAndCloseButton.
		Cell<TransformableButton> backButtonCell = addButton(UiAsset.SHOP_RETURN_BUTTON, WidgetId.RETURN_BUTTON);
		backButtonCell.left().padLeft(AssetConfig.scale(12)).padBottom(AssetConfig.scale(19));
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
		case CLOSE_BUTTON:
			stash(true);
			parentPopup.stash(true);
			break;
		// Closes only this popup and leaves the parent achievements popup open under it.
		case RETURN_BUTTON:
			stash(true);
			break;
		}
	}

	/**
	 * Individual badges use the individual challenge grade and their own widget id; the team
	 * version below differs only in title, grade and id.
	 */
	public static void showIndividualChallengesAchievements(PopUp parentPopup) {
		PopupGroup.getInstance().addPopUp(
				new ChallengesBadgeAchievementsPopup(UiText.INDIVIDUAL_ACHIEVEMENTS_TITLE.getText(),
						Collectable.INDIVIDUAL_CHALLENGE_COLLECTABLE_GRADE, parentPopup, WidgetId.INDIVIDUAL_CHALLENGES_ACHIEVEMENTS_POPUP));
	}

	public static void showTeamChallengesAchievements(PopUp parentPopup) {
		PopupGroup.getInstance().addPopUp(
				new ChallengesBadgeAchievementsPopup(UiText.TEAM_ACHIEVEMENTS_TITLE.getText(), Collectable.TEAM_CHALLENGE_COLLECTABLE_GRADE,
						parentPopup, WidgetId.TEAM_CHALLENGES_ACHIEVEMENTS_POPUP));
	}
}
