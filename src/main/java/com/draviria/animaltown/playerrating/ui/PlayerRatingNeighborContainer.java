/*
 * Renders one social neighbor as a selectable tile: a profile picture with an optional background,
 * a rating badge, and a name cut to 10 characters. Selecting the tile can be refused with an info
 * popup when the team is locked or the sent pending invites have reached the limit. Otherwise
 * selection adds or removes the neighbor in the parent's selectedNeighbors map, toggles a check
 * image, and asks the parent to recheck its invite button. sendTeamMemberRequest sends the team
 * invite and, when a team challenge exists, a push notification and a toast.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.GenericInfoPopup;
import com.draviria.animaltown.ui.social.SocialWidget;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.ATToastMessage;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.button.ContainerSelectButton;
import com.draviria.social.data.SocialNeighbor;

public class PlayerRatingNeighborContainer extends ContainerSelectButton{

	private Container profilePicContainer;
	/**
	 * When set, the check image moves and the portrait fades.
	 */
	private boolean invited = false;
	private SocialNeighbor neighbor;
	private Quest challengeQuest;
	private InvitesBody parent;
	/**
	 * A single image instance is added and removed as the tile is selected and deselected.
	 */
	private TextureAssetImage checkedImage;
	
	public PlayerRatingNeighborContainer(WidgetId widgetId, SocialNeighbor neighbor, Quest challengeQuest, InvitesBody parent) {
		super(null, null, widgetId);
		this.neighbor = neighbor;
		this.challengeQuest = challengeQuest;
		this.parent = parent;
		this.checkedImage = new TextureAssetImage(UiAsset.SENT_CHECK);
		initLayout();
	}

	public void setInvited(boolean invited) {
		this.invited = invited;
	}
	
	public boolean isInvited() {
		return invited;
	}

	public SocialNeighbor getSocialNeighbor() {
		return neighbor;
	}

	private void initLayout() {
		profilePicContainer = new Container();
		UiAsset backgroundAsset = SocialNetwork.getProfileBackgroundAsset(neighbor);
		TextureAssetImage friendImage = SocialNetwork.getProfilePicImage(neighbor);
		// A userId of -1 gets no background and no picture scaling, so its picture shows at its
		// own size.
		if(neighbor.userId != -1 && backgroundAsset != null) {
			TextureAssetImage backgroundImage = new TextureAssetImage(backgroundAsset);
			backgroundImage.setScale(0.45f, 0.45f);
			profilePicContainer.addActor(backgroundImage);
		}
		// The picture area is 57% of the default image's width and 75% of its height.
		profilePicContainer.setWidth(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getWidth()*0.57f);
		profilePicContainer.setHeight(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getHeight()*0.75f);
		if(neighbor.userId != -1) {
			// The scale is half the default image width over scale(180); a default width equal to
			// scale(180) gives 0.5.
			friendImage.setScaleX(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getWidth()*0.5f/AssetConfig.scale(180));
			friendImage.setScaleY(UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getHeight()*0.5f/AssetConfig.scale(180));
		}
		profilePicContainer.addActor(friendImage);
		add(profilePicContainer);
		// Names longer than 10 characters keep their first 10, so "abcdefghijkl" becomes
		// "abcdefghij".
		String s = neighbor.getNetworkUserName().length() > 10 ? neighbor.getNetworkUserName().substring(0, 10) : neighbor.getNetworkUserName();
		Label name = new Label(s, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
		profilePicContainer.row();
		Container friendRating = new Container(UiAsset.FRIEND_RATING);
		friendRating.add(new Label(""+neighbor.userRating, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE))).padLeft(AssetConfig.scale(22));
		profilePicContainer.addActor(friendRating);
		row();
		// The negative bottom pad drops the name below its cell.
		add(name).expand().bottom().padBottom(AssetConfig.scale(-17));
	}

	/**
	 * Adds the check only when the tile is not already selected.
	 */
	public void checkAndAddCheckedImage() {
		if(!selected) {
			addCheckedImage();
		}
	}
	/**
	 * Sets selected directly, without the limit checks or the parent map update that setSelected
	 * does.
	 */
	public void addCheckedImage() {
		
		if(!invited) {
			// A tile that is not invited shows the check at scaled (55, 60).
			checkedImage.setX(AssetConfig.scale(55));
			checkedImage.setY(AssetConfig.scale(60));
		} else {
			checkedImage.setX(AssetConfig.scale(25));
			checkedImage.setY(AssetConfig.scale(30));
			// An invited tile shows the check lower and fades the portrait to 65% alpha.
			profilePicContainer.setColor(1f, 1f, 1f, 0.65f);
		}
		
		addActor(checkedImage);
		selected = true;
	}
	
	/**
	 * Leaves the selected flag and the portrait's alpha unchanged.
	 */
	public void removeCheckedImage() {
		removeActor(checkedImage);
	}
	
	/**
	 * Returns false only when a selection is refused. Deselecting always succeeds, and the checks
	 * apply only to a non-default neighbor with a quest.
	 */
	@Override
	public boolean setSelected(boolean selected) {
		boolean result = false;
		if(selected && !neighbor.isDefaultNeighbor && challengeQuest != null) {
			TeamChallenge teamChallenge = TeamChallenge.getTeamChallengeByChallengeId(challengeQuest.id);
			if(teamChallenge != null && teamChallenge.lockedFlag){
				// "#" in the description is replaced by TeamChallenge.TEAM_MAX_COUNT.
				PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.TEAM_FULL_POPUP, UiText.SOCIAL_TEAM_FULL.getText(), UiText.SOCIAL_TEAM_FULL_DESC.getText().replace("#", ""+TeamChallenge.TEAM_MAX_COUNT)));
				return result;
			}
			// With a limit of 5 and 5 sent invites pending, a sixth selection is refused.
			if(UserTeamInvite.getSentPendingInvites().size() >= GameParameter.maxteaminvites){
				PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.TEAM_FULL_POPUP, UiText.SOCIAL_TEAM_INVITE_FULL.getText(), UiText.SOCIAL_MAX_TEAM_INVITES.getText().replace("#", ""+GameParameter.maxteaminvites)));
				return result;
			}
		}
		if(selected) {
			// The map is keyed by userId, so selecting the same neighbor again keeps a single
			// entry.
			parent.selectedNeighbors.put(neighbor.userId, neighbor);
			addCheckedImage();
		} else {
			parent.selectedNeighbors.remove(neighbor.userId);
			removeCheckedImage();
		}
		// The parent re-evaluates its invite button after every accepted change.
		parent.checkAndEnableInviteButton();
		this.selected = selected;
		result = true;
		return result;
	}
	
	/**
	 * The invite uses this tile's quest, while the notification text and the team come from the
	 * challenge of SocialWidget.challengeQuest.
	 */
	public void sendTeamMemberRequest() {
		TeamChallenge.teamInvite(challengeQuest, neighbor);
		Challenge challenge = AssetHelper.getChallengeById(SocialWidget.challengeQuest.id);
		// In the title and the message, "#" becomes the neighbor's name and "&" becomes the user's
		// name on the neighbor's network.
		String title = challenge.inviteReceivedTitle.replace("#", neighbor.getNetworkUserName());
		title = title.replace("&", User.getNetworkUserName(neighbor.networkSource));
		String message = challenge.inviteReceivedMessage.replace("#", neighbor.getNetworkUserName());
		message = message.replace("&", User.getNetworkUserName(neighbor.networkSource));
		TeamChallenge teamChallenge = TeamChallenge.getTeamChallengeByChallengeId(challenge.id);
		// The invite is sent even when no team challenge is found; only the notification and the
		// toast depend on it.
		if(teamChallenge != null) {
			ServerApi.SocialServerApi.sendGCMNotification(""+neighbor.userId, title, message, "invite_sent", teamChallenge.teamId, teamChallenge.challengeId);
			ATToastMessage.displayMessage(UiText.SOCIAL_REQUEST_SENT.getText());
		}
	}
}
