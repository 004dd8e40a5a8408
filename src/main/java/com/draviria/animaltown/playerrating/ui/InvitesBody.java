package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.social.data.SocialNeighbor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The my-team tab: the team's members, the invites the user has received, and the neighbors the
 * user may invite. Neighbors are picked on their tiles and invited together with the invite
 * button; without a team the user can join a random one.
 */
public class InvitesBody extends Container {

	public Map<Long, SocialNeighbor> selectedNeighbors = new HashMap<Long, SocialNeighbor>();

	private LeaderboardPopup parentPopup;
	private Quest challengeQuest;
	private TeamChallenge teamChallenge;
	private Container buttonContainer;
	private List<PlayerRatingNeighborContainer> neighborContainers = new ArrayList<PlayerRatingNeighborContainer>();

	public InvitesBody(LeaderboardPopup parentPopup) {
		this.parentPopup = parentPopup;
		challengeQuest = Quest.getFirstChallengeQuest();
		teamChallenge = challengeQuest == null ? null : TeamChallenge.getTeamChallengeByChallengeId(challengeQuest.id);
		setListener(this);
		initLayout();
	}

	private void initLayout() {
		if (challengeQuest == null) {
			Label label = new Label(UiText.CHALLENGE_TEXT6.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN));
			label.setWrap(true);
			label.setAlignment(Align.center);
			add(label).width(AssetConfig.scale(500));
			return;
		}
		Container content = new Container();
		content.top().left();
		if (teamChallenge != null && teamChallenge.teamMembers != null) {
			for (TeamChallenge.TeamMember member : teamChallenge.teamMembers) {
				content.add(new TeamMemberContainer(member, challengeQuest)).pad(AssetConfig.scale(5));
			}
			content.row();
		}
		for (UserTeamInvite invite : UserTeamInvite.getPendingInvitesForChallenge(challengeQuest.id)) {
			content.add(new InviteContainer(teamChallenge, invite, parentPopup, this)).pad(AssetConfig.scale(5));
		}
		content.row();
		for (SocialNeighbor neighbor : SocialNeighbor.getAllNeighbors()) {
			if (teamChallenge != null && teamChallenge.isInTeam(neighbor.userId)) {
				continue;
			}
			PlayerRatingNeighborContainer tile = new PlayerRatingNeighborContainer(WidgetId.SOCIAL_NEIGHBOR_WIDGET, neighbor, challengeQuest, this);
			// An invited neighbour shows as invited, and INVITE sends him no other.
			if (UserTeamInvite.isAlreadyInvited(challengeQuest.id, neighbor.userId)) {
				tile.setInvited(true);
				tile.checkAndAddCheckedImage();
			}
			neighborContainers.add(tile);
			// The tile's name hangs 17 below it.
			content.add(tile).pad(AssetConfig.scale(5)).padBottom(AssetConfig.scale(5 + 17));
		}
		ScrollPane scrollPane = new ScrollPane(content);
		add(scrollPane).width(AssetConfig.scale(600)).height(AssetConfig.scale(280));
		// The list opens at its bottom, where the neighbours to invite lie whole below the members and invites.
		scrollPane.setSize(AssetConfig.scale(600), AssetConfig.scale(280));
		scrollPane.layout();
		scrollPane.setScrollPercentY(1);
		scrollPane.updateVisualScroll();
		row();

		buttonContainer = new Container(this);
		buttonContainer.addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.SOCIAL_INVITE_SELECTED_BUTTON, UiText.SOCIAL_INVITE_BUTTON_TEXT.getText(),
				KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
		if (teamChallenge == null) {
			buttonContainer.addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.JOIN_RANDOM_TEAM_BUTTON, UiText.JOIN_RANDOM_TEAM.getText(),
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padLeft(AssetConfig.scale(20));
		}
		add(buttonContainer).padTop(AssetConfig.scale(10));
		checkAndEnableInviteButton();
	}

	/**
	 * The invite button works only while at least one neighbor is picked.
	 */
	public void checkAndEnableInviteButton() {
		if (buttonContainer == null) {
			return;
		}
		if (selectedNeighbors.isEmpty()) {
			buttonContainer.disableButton(WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
		} else {
			buttonContainer.enableButton(WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
		}
	}

	/**
	 * An accepted invite changes the team, so the tab is built again from the new team.
	 */
	public void onInviteAccepted() {
		parentPopup.initTab(WidgetId.MY_TEAM_TAB, false);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case SOCIAL_INVITE_SELECTED_BUTTON:
			for (PlayerRatingNeighborContainer tile : neighborContainers) {
				if (selectedNeighbors.containsKey(tile.getSocialNeighbor().userId) && !tile.isInvited()) {
					tile.sendTeamMemberRequest();
					tile.setInvited(true);
				}
			}
			selectedNeighbors.clear();
			checkAndEnableInviteButton();
			break;
		case JOIN_RANDOM_TEAM_BUTTON:
			TeamChallenge.prsJoinRandomTeam(challengeQuest, true);
			break;
		default:
			break;
		}
	}
}
