package com.draviria.animaltown.playerrating.ui;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.playerrating.Season;
import com.draviria.animaltown.playerrating.TeamPlayerRank;
import com.draviria.animaltown.playerrating.UserSeason;
import com.draviria.animaltown.social.TeamChallengeData;
import com.draviria.animaltown.social.TeamChallengeNotifications;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.ContainerGroup;
import com.draviria.core.ui.basic.FriendContainer;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The team challenge popup: one tab each for the season leaderboard, the player's team and its
 * invites, the challenge's rewards and the player's season history, plus the rating system's
 * info page. The players around the user, sent with the team challenge diff, are kept here for
 * the user's tier on the leaderboard.
 */
public class LeaderboardPopup extends PopUp {

	public static final Object lockObj = new Object();
	public static List<TeamPlayerRank> aroundMeUsers = null;

	public enum SeasonState {
		NO_SEASON, SEASON_NOT_STARTED, SEASON_ACTIVE
	}

	public enum TeamChallengeHeaderTab {
		LEADERBOARD(WidgetId.LEADERBOARD_TAB, UiAsset.PLAYER_RATING_ICON),
		MY_TEAM(WidgetId.MY_TEAM_TAB, UiAsset.SOCIAL_TEAM_INVITES),
		CHALLENGE_INFO(WidgetId.CHALLENGE_INFO_TAB, UiAsset.CHALLENGES_TEAM_CHALLENGE_ICON),
		HISTORY(WidgetId.MY_HISTORY_TAB, UiAsset.HISTORY_BANNER);

		private WidgetId widgetId;
		private UiAsset tabAsset;

		TeamChallengeHeaderTab(WidgetId widgetId, UiAsset tabAsset) {
			this.widgetId = widgetId;
			this.tabAsset = tabAsset;
		}

		public IWidgetId getWidgetId() {
			return widgetId;
		}

		public UiAsset getTabAsset() {
			return tabAsset;
		}
	}

	private TeamChallengeHeaderTab headerTab;
	private String source;
	private WidgetId selectedTab;
	private Container body;
	private ContainerGroup tabGroup;
	private List<FriendContainer> tabs = new ArrayList<FriendContainer>();

	public LeaderboardPopup(TeamChallengeHeaderTab headerTab, WidgetId widgetId, WidgetId selectedTab, boolean showPrsInfo, String source) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
		this.headerTab = headerTab;
		this.source = source;
		setListener(this);
		addListener(getListener());
		initTitleAndCloseButton("TEAM CHALLENGE", (int) AssetConfig.scale(395), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, true);
		initTabs();
		if (showPrsInfo) {
			this.selectedTab = selectedTab;
			showBody(new PrsInfoBody(selectedTab, this));
		} else {
			// The team tab asks the team as the server has it now, as a tap on it does.
			initTab(selectedTab, true);
		}
	}

	private void initTabs() {
		FriendContainer.ContainerStyle style = new FriendContainer.ContainerStyle(UiAsset.SHOP_TAB_RESOURES_D, UiAsset.SHOP_TAB_RESOURES);
		VerticalContainer tabContainer = new VerticalContainer();
		for (TeamChallengeHeaderTab tab : TeamChallengeHeaderTab.values()) {
			PlayerRatingTabFriendContainer tabItem = new PlayerRatingTabFriendContainer(style, this, tab);
			tabs.add(tabItem);
			// Each tab rests at the origin of a holder of its own, from which the chosen one slides out.
			tabContainer.add(new TransformableContainer(tabItem));
		}
		tabContainer.setSize(tabContainer.getPrefWidth(), tabContainer.getPrefHeight());
		tabGroup = new ContainerGroup(this, tabs);
		tabContainer.setX(AssetConfig.scale(10));
		tabContainer.setY(AssetConfig.scale(40));
		addActor(tabContainer);
		Container infoButton = new Container(this);
		infoButton.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.INFO_BUTTON, "?", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true);
		infoButton.setX(getWidth() - AssetConfig.scale(200));
		infoButton.setY(AssetConfig.scale(380));
		addActor(infoButton);
	}

	/**
	 * Opens a tab: the leaderboard, the team, the challenge info or the history; any other id
	 * opens the leaderboard. With askServer, the team tab also asks the server for the team as it
	 * is now, whose answer opens the tab again without asking.
	 */
	public void initTab(WidgetId tabId, boolean askServer) {
		if (tabId == null) {
			tabId = (WidgetId) headerTab.getWidgetId();
		}
		Container newBody;
		switch (tabId) {
		case MY_TEAM_TAB:
			newBody = new InvitesBody(this);
			if (askServer) {
				// The team as the server has it now: its answer builds the tab again.
				TeamChallengeNotifications.getInstance().getTeamChallengeNotifications(true);
			}
			break;
		case CHALLENGE_INFO_TAB:
			newBody = new ChallengeInfoBody();
			break;
		case MY_HISTORY_TAB:
			newBody = new MyHistoryBody();
			break;
		default:
			tabId = WidgetId.LEADERBOARD_TAB;
			Season season = Season.currentSeason();
			newBody = new LeaderboardBody(getSeasonState(season), season, this);
			break;
		}
		selectedTab = tabId;
		tabGroup.initializeAllContainers();
		for (FriendContainer tab : tabs) {
			if (tab instanceof PlayerRatingTabFriendContainer) {
				((PlayerRatingTabFriendContainer) tab).resetPosition();
			}
			if (tab.getWidgetId() == tabId) {
				tab.deactivateContainer();
			}
		}
		showBody(newBody);
	}

	private void showBody(Container newBody) {
		if (body != null) {
			removeActor(body);
		}
		body = newBody;
		// A body is a table of no size, centred on its origin: the middle of the area right of the
		// tabs, under the title.
		body.setX(AssetConfig.scale(480));
		body.setY(AssetConfig.scale(181));
		// Under the tabs and the close button, which stay within reach of a tap.
		addActorAt(0, body);
	}

	public static SeasonState getSeasonState(Season season) {
		if (season == null) {
			return SeasonState.NO_SEASON;
		}
		if (Utility.getCurrentEpochTimeOnServer() < season.getSpecialTime(Season.START_TIME)) {
			return SeasonState.SEASON_NOT_STARTED;
		}
		return SeasonState.SEASON_ACTIVE;
	}

	/**
	 * Keeps the players around the user and the trophy bounds of the user's tier from a team
	 * challenge diff; the user's season rank follows the diff's rank.
	 */
	public static void initLeaderboardData(TeamChallengeData data) {
		synchronized (lockObj) {
			aroundMeUsers = data.aroundMe == null ? null : new ArrayList<TeamPlayerRank>(Arrays.asList(data.aroundMe));
		}
		User.trophiesForMyTier = data.trophiesForMyTier;
		User.trophiesForAboveTier = data.trophiesForAboveTier;
		Season season = Season.currentSeason();
		UserSeason userSeason = season == null || UserSeason.userSeasons == null ? null : UserSeason.getUserSeasonById(season.id);
		if (userSeason != null && data.rank > 0) {
			userSeason.rank = data.rank;
			userSeason.lastUpdatedRating = data.userRating;
		}
	}

	public String getSource() {
		return source;
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
		case CLOSE_BUTTON:
			stash(true);
			break;
		case LEADERBOARD_TAB:
		case MY_TEAM_TAB:
		case CHALLENGE_INFO_TAB:
		case MY_HISTORY_TAB:
			initTab((WidgetId) widgetId, true);
			break;
		case INFO_BUTTON:
			showBody(new PrsInfoBody(selectedTab, this));
			break;
		default:
			break;
		}
	}

	public static void disposeOnFinish() {
		aroundMeUsers = null;
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
}
