/*
 * Builds one of three tile layouts, chosen in order: a locked slot, an open invite slot, or a real
 * neighbour with a picture and buttons. click() handles the tile's own id and each button id. A
 * tap on the tile is interpreted by the same locked, selectable and invite-slot flags. Gifting and
 * team invites check their limits first and show a popup when they refuse.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.ATToastMessage;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.data.SocialNeighbor;

/**
 * Tile of one neighbour: network icon, name, picture and one button (buttonTitle, widgetId).
 * A neighbour with id -1 is an open invite slot, whose ADD button leads to the add-neighbors tab;
 * a locked tile is a slot still to be bought. A selectable tile (manage neighbours) toggles
 * isSelected on each tap. A real neighbour's tile also offers a gift, and during the old team
 * challenge flow a team invite.
 */
public class SocialNeighborWidget extends SocialWidget.SocialContentWidget<SocialNeighbor> {

	public boolean isSelected = false;
	public TextureAssetImage select_button;
	private String buttonTitle;
	private WidgetId buttonWidgetId;
	private boolean selectAble;
	private boolean locked;

	public SocialNeighborWidget(SocialNeighbor target, String buttonTitle, WidgetId widgetId, boolean selectAble, boolean isLocked) {
		// The layout reads buttonTitle, buttonWidgetId, selectAble and locked, so these are
		// assigned before buildLayout() runs.
		super(UiAsset.SOCIAL_INVITE_TILE, target, WidgetId.SOCIAL_NEIGHBOR_TILE, false);
		this.buttonTitle = buttonTitle;
		this.buttonWidgetId = widgetId;
		this.selectAble = selectAble;
		this.locked = isLocked;
		buildLayout();
	}

	private boolean isInviteSlot() {
		return target.userId == -1;
	}

	@Override
	protected void initializeLayout() {
		// A locked tile gets only the lock image, with no buttons and no select marker.
		if (locked) {
			add(new TextureAssetImage(UiAsset.SOCIAL_INVITE_LOCKED)).expand();
			return;
		}
		if (isInviteSlot()) {
			add(new TextureAssetImage(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE)).expand().padTop(AssetConfig.scale(10));
			row();
			Container buttonContainer = new Container(this);
			// For the ADD_NEIGHBORS id the button always reads ADD, whatever buttonTitle was
			// passed.
			buttonContainer.addTextButton(UiAsset.SOCIAL_SELECT_BUTTON, buttonWidgetId, buttonWidgetId == WidgetId.ADD_NEIGHBORS ? UiText.ADD.getText() : buttonTitle,
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
			add(buttonContainer).expandX().padBottom(AssetConfig.scale(10));
			return;
		}

		Container titleContainer = new Container();
		TextureAssetImage networkIcon = new TextureAssetImage(SocialNetworkName.getIconAsset(target.networkSource));
		networkIcon.setScale(0.3f);
		// Scaling an actor leaves getWidth unchanged, so the cell size is multiplied by the same
		// 0.3 by hand.
		titleContainer.add(networkIcon).width(networkIcon.getWidth() * 0.3f).height(networkIcon.getHeight() * 0.3f);
		// Names longer than 10 characters are cut to their first 10; a 14-character name shows its
		// first 10.
		String name = target.getNetworkUserName().length() > 10 ? target.getNetworkUserName().substring(0, 10) : target.getNetworkUserName();
		titleContainer.add(new Label(name, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN))).expandX().padLeft(AssetConfig.scale(5));
		add(titleContainer).expandX().fillX().padTop(AssetConfig.scale(5));
		row();

		Container imageContainer = new Container(WidgetId.SOCIAL_NEIGHBOR_WIDGET);
		UiAsset background = SocialNetwork.getProfileBackgroundAsset(target);
		if (background != null) {
			imageContainer.setBackground(background);
		}
		TextureAssetImage friendImage = SocialNetwork.getProfilePicImage(target);
		friendImage.setScale(0.5f);
		imageContainer.addActor(friendImage);
		// The picture container shares the tile's listener, and the SOCIAL_NEIGHBOR_WIDGET case
		// treats taps on it like taps on the tile.
		imageContainer.addListener(getListener());
		// The picture cell is three quarters of the default neighbour image in each dimension.
		add(imageContainer).size(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getWidth() * 3 / 4, UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getHeight() * 3 / 4).expand();
		row();

		Container buttonContainer = new Container(this);
		buttonContainer.addTextButton(UiAsset.SOCIAL_SELECT_BUTTON, buttonWidgetId, buttonTitle, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true);
		// Gift and team-invite buttons appear only on non-selectable tiles of neighbours that are
		// not default neighbours.
		if (!selectAble && !target.isDefaultNeighbor) {
			buttonContainer.addButton(UiAsset.SOCIAL_ICON_GIFTS, WidgetId.SOCIAL_SEND_GIFT_BUTTON).padLeft(AssetConfig.scale(5));
			if (canInviteToTeam()) {
				buttonContainer.addButton(UiAsset.CHALLENGES_INVITE_ICON, WidgetId.SOCIAL_TEAM_INVITE_BUTTON).padLeft(AssetConfig.scale(5));
			}
		}
		add(buttonContainer).expandX().padBottom(AssetConfig.scale(10));

		// The marker is only positioned here, at the tile's top-right corner as sized when this
		// runs; setSelected adds it to the tile and removes it.
		select_button = new TextureAssetImage(UiAsset.PROFILE_SELECT_BUTTON);
		select_button.setX(getWidth() - select_button.getWidth());
		select_button.setY(getHeight() - select_button.getHeight());
	}

	/**
	 * Team invites go out from the neighbours' tiles in the old team challenge flow only, while
	 * the challenge still takes invites.
	 */
	private static boolean canInviteToTeam() {
		// The null check on challengeQuest comes before its id is read.
		return GameParameter.enableOldTeamChallengesFlow && SocialWidget.challengeQuest != null && UserTeamInvite.canInvite(SocialWidget.challengeQuest.id);
	}

	@Override
	public boolean isLocked() {
		return locked;
	}

	/**
	 * Marks the tile as picked (manage neighbours) with the select marker in its corner.
	 */
	public void setSelected(boolean selected) {
		isSelected = selected;
		if (selected) {
			addActor(select_button);
		} else {
			select_button.remove();
		}
	}

	@Override
	public void click(IWidgetId widgetId) {
		// The base class handles the click first, then the switch below.
		super.click(widgetId);
		switch ((WidgetId) widgetId) {
			case SOCIAL_NEIGHBOR_TILE:
			case SOCIAL_NEIGHBOR_WIDGET:
				// The locked check comes first, then selection mode; otherwise a tap visits a real
				// neighbour, and on an invite slot it does nothing.
				if (locked) {
					SocialGenericSmallPopUp.getPopup(WidgetId.INVITE_SLOT_EXCEED_POPUP, UiText.NO_MORE_SOCIAL_SLOTS.getText(), UiText.NO_SOCIAL_SLOTS_TEXT,
							UiText.BUY_SOCIAL_SLOTS.getText());
				} else if (selectAble) {
					setSelected(!isSelected);
				} else if (!isInviteSlot()) {
					visit();
				}
				break;
			case REMOVE_NEIGHBOUR_BUTTON:
				// The remove button toggles the same selection as a tap on a selectable tile.
				setSelected(!isSelected);
				break;
			case SOCIAL_VISIT_BUTTON:
				visit();
				break;
			case ADD_NEIGHBORS:
				KiwiGame.uiStage.activeModeHud.getSocialWidget().activateAndOpenTab(WidgetId.SOCIAL_INVITES);
				break;
			case SOCIAL_SEND_GIFT_BUTTON:
				// When canGift is false the neighbour gets the already-sent popup instead of the
				// gift picker.
				if (!SocialNetwork.canGift(target)) {
					PopupGroup.getInstance().addPopUp(new SocialGenericSmallPopUp(WidgetId.SOCIAL_GIFT_ALREADY_SENT, "Gift Sent", UiText.SOCIAL_GIFT_ALREADY_SENT_TEXT));
				} else {
					PopupGroup.getInstance().addPopUp(new SocialSelectGiftPopup(target));
				}
				break;
			case SOCIAL_TEAM_INVITE_BUTTON:
				inviteToTeam();
				break;
			default:
				break;
		}
	}

	/**
	 * Visits the neighbour's town.
	 */
	private void visit() {
		SocialNetwork.visitNeighbor(target);
	}

	/**
	 * Invites the neighbour to the player's team for SocialWidget.challengeQuest, unless the team
	 * is locked or full, the neighbour is in it already, or the invites sent reached the maximum.
	 */
	private void inviteToTeam() {
		TeamChallenge teamChallenge = TeamChallenge.getTeamChallengeByChallengeId(SocialWidget.challengeQuest.id);
		// With no team challenge found, both team checks are skipped and only the pending-invite
		// limit applies.
		if (teamChallenge != null && (teamChallenge.lockedFlag || teamChallenge.teamMembers.length >= TeamChallenge.TEAM_MAX_COUNT)) {
			PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.TEAM_FULL_POPUP, UiText.SOCIAL_TEAM_FULL.getText(),
					UiText.SOCIAL_TEAM_FULL_DESC.getText().replace("#", "" + TeamChallenge.TEAM_MAX_COUNT)));
		} else if (teamChallenge != null && teamChallenge.isInTeam(target.userId)) {
			PopupGroup.getInstance().addPopUp(new SocialGenericSmallPopUp(WidgetId.TEAM_FULL_POPUP, UiText.SOCIAL_ALREADY_MEMBER.getText(),
					UiText.SOCIAL_ALREADY_IN_TEAM_TEXT));
		} else if (UserTeamInvite.getSentPendingInvites().size() >= GameParameter.maxteaminvites) {
			PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.TEAM_FULL_POPUP, UiText.SOCIAL_TEAM_INVITE_FULL.getText(),
					UiText.SOCIAL_MAX_TEAM_INVITES.getText().replace("#", "" + GameParameter.maxteaminvites)));
		} else {
			TeamChallenge.teamInvite(SocialWidget.challengeQuest, target);
			// The toast is shown right after the invite call, without waiting for any reply.
			ATToastMessage.displayMessage(UiText.SOCIAL_REQUEST_SENT.getText());
		}
	}
}
