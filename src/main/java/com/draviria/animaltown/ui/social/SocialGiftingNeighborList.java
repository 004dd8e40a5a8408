package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.UserSocialGift;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.data.SocialNeighbor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The neighbours a picked gift can go to, two to a column, each selectable, with a select-all
 * button. Selection fills selectedNeighbors and enables the gift list's send button. A gift of
 * limited availability cannot be given to more neighbours than are left of it today.
 */
public class SocialGiftingNeighborList extends Container {

	public Set<SocialNeighbor> selectedNeighbors = new HashSet<SocialNeighbor>();
	private SocialGiftList parentList;
	private String giftName;
	private String giftType;
	private Container neighborsContainer;
	private boolean allSelected = false;

	/**
	 * The gift list hears the select-all button's clicks.
	 */
	public SocialGiftingNeighborList(SocialGiftList parentList, String giftName, String giftType) {
		super(parentList);
		this.parentList = parentList;
		this.giftName = giftName;
		this.giftType = giftType;
		initializeLayout();
	}

	private void initializeLayout() {
		neighborsContainer = new Container();
		List<SocialNeighbor> neighbors = SocialNetwork.getEligibleNeighborsForGift(giftName);
		for (int i = 0; i < neighbors.size(); i += 2) {
			VerticalContainer column = new VerticalContainer();
			column.add(new GiftNeighborContainer(neighbors.get(i))).expand().top();
			if (i + 1 < neighbors.size()) {
				column.add(new GiftNeighborContainer(neighbors.get(i + 1))).padTop(AssetConfig.scale(10)).expand().top();
			}
			neighborsContainer.add(column).expandY().top().padLeft(AssetConfig.scale(10));
		}
		ScrollPane scrollPane = new ScrollPane(neighborsContainer);
		scrollPane.setScrollingDisabled(false, true);
		add(scrollPane).expand().fill();
		row();
		if (!neighbors.isEmpty()) {
			addTextButton(UiAsset.BUTTON_LARGE, WidgetId.SOCIAL_SELECT_ALL_BUTTON, UiText.SELECT_ALL.getText(),
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).left().padTop(AssetConfig.scale(5));
		}
	}

	/**
	 * Builds the list again; a neighbour just gifted is no longer eligible and drops out.
	 */
	public void refresh() {
		clearChildren();
		allSelected = false;
		initializeLayout();
	}

	/**
	 * Selects every neighbour (as many as the gift allows) or, the second time, none.
	 */
	public void toggleSelectAll() {
		allSelected = !allSelected;
		for (Actor column : neighborsContainer.getChildren()) {
			for (Actor tile : ((Group) column).getChildren()) {
				GiftNeighborContainer neighborTile = (GiftNeighborContainer) tile;
				if (neighborTile.isSelected() != allSelected && !neighborTile.setSelected(allSelected)) {
					return;
				}
			}
		}
	}

	/**
	 * Whether one more neighbour may get the gift today: always for an unlimited gift.
	 */
	private boolean canSelectMore() {
		UserSocialGift gift = UserSocialGift.getuserSocialGift(giftName, giftType);
		return gift == null || gift.available == -1 || selectedNeighbors.size() < UserSocialGift.getRemainingCount(giftName, giftType);
	}

	private class GiftNeighborContainer extends SelectNeighborContainer {
		private SocialNeighbor neighbor;

		public GiftNeighborContainer(SocialNeighbor neighbor) {
			super(neighbor, WidgetId.SOCIAL_NEIGHBOR_TILE);
			this.neighbor = neighbor;
			initializeLayout();
		}

		/**
		 * Returns false when the gift has none left for one more neighbour; the player is told so.
		 */
		@Override
		public boolean setSelected(boolean selected) {
			if (!canTakeGiftsAction(selected)) {
				return false;
			}
			if (selected && !canSelectMore()) {
				PopupGroup.getInstance().addPopUp(new SocialGenericSmallPopUp(WidgetId.MAX_GIFTS_POPUP, UiText.LIMIT_EXCEEDED.getText(),
						UiText.SOCIAL_GIFT_EXHAUSTED_TEXT));
				return false;
			}
			super.setSelected(selected);
			if (selected) {
				selectedNeighbors.add(neighbor);
				if (selectTick == null) {
					selectTick = new TextureAssetImage(UiAsset.PROFILE_SELECT_BUTTON);
					selectTick.setX(getWidth() - selectTick.getWidth());
					selectTick.setY(getHeight() - selectTick.getHeight());
				}
				addActor(selectTick);
				parentList.enableButton(WidgetId.SOCIAL_SEND_GIFT_SELECTED_BUTTON);
			} else {
				selectedNeighbors.remove(neighbor);
				if (selectTick != null) {
					selectTick.remove();
				}
				if (selectedNeighbors.isEmpty()) {
					parentList.disableButton(WidgetId.SOCIAL_SEND_GIFT_SELECTED_BUTTON);
				}
			}
			return true;
		}
	}
}
