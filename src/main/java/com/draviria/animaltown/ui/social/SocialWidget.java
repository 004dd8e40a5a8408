package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.social.ATKiwirefreshNotifications;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.social.TeamChallengeNotifications;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.ContainerGroup;
import com.draviria.core.ui.basic.FriendContainer;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.social.data.SocialNeighbor;

import java.util.HashMap;
import java.util.Map;

/**
 * The social screen: a row of tabs (inbox, gifts, visit neighbors, add neighbors, team challenge)
 * over the content of the chosen tab and a bottom bar that the content fills. Each opening of a
 * tab builds its content anew from the current social data.
 */
public class SocialWidget extends PopUp {

	/**
	 * The challenge the team tab and the team invites are for; set each time the widget is built
	 * or shown.
	 */
	public static Quest challengeQuest = null;

	/**
	 * Set by whoever rebuilt the shown tab on fresh server data, so showing the widget again does
	 * not rebuild it a second time.
	 */
	public static boolean isRefreshed = false;

	/**
	 * True for the widget the HUD opens: once closed it starts over on its default tab. A login
	 * flow that reopens it on a tab clears this, and the tab is kept for the next opening.
	 */
	public boolean isFromActiveModHud = true;

	private static final WidgetId[] TABS = {WidgetId.SOCIAL_INBOX, WidgetId.SOCIAL_GIFTS, WidgetId.SOCIAL_FRIENDS, WidgetId.SOCIAL_INVITES,
			WidgetId.TEAM_CHALLENGES};
	private static final UiText[] TAB_TEXTS = {UiText.SOCIAL_INBOX, UiText.GIFT_NEIGHBORS, UiText.VISIT_NEIGHBORS, UiText.ADD_NEIGHBORS,
			UiText.TEAM_CHALLENGES};

	private WidgetId lastSelectedTab = null;
	private Map<WidgetId, FriendContainer> tabs = new HashMap<WidgetId, FriendContainer>();
	private ContainerGroup tabGroup;
	private Container contentContainer;
	private Container bottomContainer;
	/**
	 * The add-neighbors tab's network tiles; kept for the widget's life, so a login flow finds
	 * its network's tile (getCell) whichever tab is shown.
	 */
	private SocialNetworkList networkList;

	public SocialWidget() {
		super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.SOCIAL_WIDGET);
		challengeQuest = Quest.getFirstChallengeQuest();
		initializeLayout();
	}

	private void initializeLayout() {
		initTitleAndCloseButton(UiText.SOCIAL_INBOX.getText(), UiAsset.CLOSE_BUTTON, false).padTop(AssetConfig.scale(10));

		Container tabBar = new Container();
		tabGroup = new ContainerGroup(this);
		FriendContainer.ContainerStyle style = new FriendContainer.ContainerStyle(UiAsset.SHOP_TAB_RESOURES_D, UiAsset.SHOP_TAB_RESOURES);
		for (int i = 0; i < TABS.length; i++) {
			FriendContainer tab = new FriendContainer(style, TABS[i]);
			Label label = new IntlLabel(TAB_TEXTS[i].getText(), KiwiGame.getSkin().getStyle(LabelStyleName.SHOP_RESOURCE_TAB_D), true);
			label.setAlignment(Align.center, Align.center);
			tab.add(label).width(UiAsset.SHOP_TAB_RESOURES.getWidth() - AssetConfig.scale(10));
			tabGroup.add(tab);
			tabs.put(TABS[i], tab);
			tabBar.add(tab).padLeft(AssetConfig.scale(2));
		}
		add(tabBar).expandX().top();
		row();

		// The window is the scroll window's inset size, under the tabs.
		contentContainer = new Container(UiAsset.SHOP_SCROLL_WINDOW);
		add(contentContainer).expand().top().size(InsetSize.SHOP_SCROLL_WINDOW.getWidth(), InsetSize.SHOP_SCROLL_WINDOW.getHeight());
		row();

		bottomContainer = new Container(this);
		add(bottomContainer).expandX().fillX().bottom().padBottom(AssetConfig.scale(10));

		networkList = new SocialNetworkList(true, this);
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	/**
	 * Opens the inbox when there is something in it, else the neighbours.
	 */
	private WidgetId getDefaultTab() {
		return User.socialNotificationCount > 0 ? WidgetId.SOCIAL_INBOX : WidgetId.SOCIAL_FRIENDS;
	}

	/**
	 * A first showing opens the default tab; a later one rebuilds the shown tab, as what was
	 * opened over the widget may have changed its data. A first showing also asks the server for
	 * the player's new social notifications, which rebuild the inbox when they come.
	 */
	@Override
	public boolean activate() {
		boolean activated = super.activate();
		if (activated) {
			challengeQuest = Quest.getFirstChallengeQuest();
			if (lastSelectedTab == null) {
				new ATKiwirefreshNotifications(this).getNewSocialNotifications();
				openTab(getDefaultTab());
			} else if (!isRefreshed) {
				openTab(lastSelectedTab);
			}
			isRefreshed = false;
		}
		return activated;
	}

	@Override
	public void stash(boolean byCloseButton) {
		super.stash(byCloseButton);
		if (isFromActiveModHud) {
			lastSelectedTab = null;
		}
		isFromActiveModHud = true;
	}

	/**
	 * Shows the widget on the given tab, built anew from the current data (a team just joined).
	 */
	public void activateAndOpenTab(WidgetId tab) {
		openTab(tab);
		if (PopupGroup.getInstance().getCurrentPopUp() == this) {
			return;
		}
		isRefreshed = true;
		PopupGroup.getInstance().addPopUp(this);
	}

	/**
	 * Rebuilds the tab if it is the one shown; another tab is built when it is opened.
	 */
	public void refreshTabContainer(WidgetId tab) {
		if (tab == lastSelectedTab) {
			openTab(tab);
		}
	}

	public void setLastSelectedTab(WidgetId tab) {
		lastSelectedTab = tab;
	}

	public WidgetId getLastSelectedTab() {
		return lastSelectedTab;
	}

	private void openTab(WidgetId tab) {
		lastSelectedTab = tab;
		tabGroup.initializeAllContainers();
		tabs.get(tab).deactivateContainer();
		for (int i = 0; i < TABS.length; i++) {
			if (TABS[i] == tab) {
				setTitle(TAB_TEXTS[i].getText());
			}
		}
		contentContainer.clearChildren();
		bottomContainer.clearChildren();
		Actor content = createContent(tab);
		contentContainer.add(content).expand().fill().pad(AssetConfig.scale(10));
		if (content instanceof SocialContent) {
			((SocialContent<?>) content).addContentToBottomContainer(bottomContainer);
		}
		if (tab == WidgetId.SOCIAL_FRIENDS) {
			bottomContainer.addTextButton(UiAsset.SOCIAL_TILE_BUTTON_LONG, WidgetId.MANAGE_NEIGHBOUR_BUTTON, UiText.SOCIAL_MANAGE_NEIGHBORS.getText(),
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).expandX().right().padRight(AssetConfig.scale(20));
		}
	}

	private Actor createContent(WidgetId tab) {
		switch (tab) {
			case SOCIAL_INBOX:
				return new SocialRequestList();
			case SOCIAL_GIFTS:
				return new SocialGiftList();
			case SOCIAL_INVITES:
				networkList.refresh();
				return networkList;
			case TEAM_CHALLENGES:
				return createTeamContent();
			case SOCIAL_FRIENDS:
			default:
				return new SocialNeighborList();
		}
	}

	/**
	 * The team's members once the player has a team for the challenge; else the choice of forming
	 * one or joining a random one, offered to a player eligible for team challenges (else the
	 * unlock text); a text when no challenge runs.
	 */
	private Actor createTeamContent() {
		if (challengeQuest != null && TeamChallenge.getTeamChallengeByChallengeId(challengeQuest.id) != null) {
			return new TeamMemberList(challengeQuest);
		}
		boolean eligible = TeamChallenge.isEligibleForTeamChallenges();
		VerticalContainer intro = new VerticalContainer(this);
		UiText introText = UiText.CHALLENGE_UNLOCK_DESC;
		if (eligible) {
			introText = challengeQuest == null ? UiText.WAIT_FOR_NEXT_CHALLENGE : UiText.MY_TEAM_INTRO_TEXT;
		}
		Label text = new IntlLabel(introText.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), true);
		text.setWrap(true);
		text.setAlignment(Align.center, Align.center);
		intro.add(text).width(UiAsset.SHOP_SCROLL_WINDOW.getWidth() - AssetConfig.scale(80)).expand();
		if (eligible && challengeQuest != null) {
			Container buttons = new Container(this);
			buttons.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.FORM_TEAM_BUTTON, UiText.FORM_TEAM.getText(),
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true);
			buttons.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.JOIN_RANDOM_TEAM_BUTTON, UiText.JOIN_RANDOM_TEAM.getText(),
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padLeft(AssetConfig.scale(40));
			intro.add(buttons).padBottom(AssetConfig.scale(20));
		}
		return intro;
	}

	/**
	 * Besides the cells of the widget's own table, finds the cell of a network tile of the
	 * add-neighbors tab by its widget id.
	 */
	@Override
	public Cell getCell(IWidgetId widgetId) {
		Actor actor = networkList.findActor(widgetId.getName());
		if (actor != null && actor.getParent() instanceof Table) {
			return ((Table) actor.getParent()).getCell(actor);
		}
		return super.getCell(widgetId);
	}

	@Override
	public void click(IWidgetId widgetId) {
		switch ((WidgetId) widgetId) {
			case SOCIAL_INBOX:
			case SOCIAL_GIFTS:
			case SOCIAL_FRIENDS:
			case SOCIAL_INVITES:
				openTab((WidgetId) widgetId);
				break;
			case TEAM_CHALLENGES:
				// The team as the server has it now (members who joined since): its answer builds the tab again.
				TeamChallengeNotifications.getInstance().getTeamChallengeNotifications(true);
				openTab(WidgetId.TEAM_CHALLENGES);
				break;
			case MANAGE_NEIGHBOUR_BUTTON:
				if (hasNeighborsToManage()) {
					PopupGroup.getInstance().addPopUp(new SocialManageNeighbourPopup(this));
				} else {
					SocialGenericSmallPopUp.getPopup(WidgetId.MANAGE_NEIGHBOUR_POPUP, UiText.SOCIAL_MANAGE_NEIGHBORS.getText(),
							UiText.SOCIAL_NO_NEIGHBOR_TO_MANAGE, null);
				}
				break;
			case FORM_TEAM_BUTTON:
				TeamChallenge.createTeam(challengeQuest, true, false);
				openTab(WidgetId.TEAM_CHALLENGES);
				break;
			case JOIN_RANDOM_TEAM_BUTTON:
				TeamChallenge.joinRandomTeam(challengeQuest);
				break;
			default:
				super.click(widgetId);
				break;
		}
	}

	/**
	 * Only neighbours other than the default one can be removed.
	 */
	private static boolean hasNeighborsToManage() {
		for (SocialNeighbor neighbor : SocialNeighbor.getAllNeighbors()) {
			if (!neighbor.isDefaultNeighbor) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The content of a tab: a list of tiles (T). It is built by initializeLayout, in the
	 * subclass's constructor or else when it is first put on screen, and built again by refresh.
	 * A tile's clicks reach the list through click(WidgetId, T).
	 */
	public static abstract class SocialContent<T extends SocialContentWidget<?>> extends Container {

		protected abstract void initializeLayout();

		/**
		 * A click on one of the list's tiles; nothing by default.
		 */
		protected void click(WidgetId widgetId, T childWidget) {
		}

		/**
		 * Puts the list's own controls into the widget's bottom bar; none by default.
		 */
		protected void addContentToBottomContainer(Container bottomContainer) {
		}

		/**
		 * Adds the tile to the list's table, where its clicks are reported to this list.
		 */
		protected void addToContainer(T widget, Table container) {
			widget.content = this;
			container.add(widget).pad(AssetConfig.scale(5));
		}

		/**
		 * Builds the list again from the current data.
		 */
		public void refresh() {
			clearChildren();
			initializeLayout();
		}

		/**
		 * A list that its constructor did not build is built when it is first put on screen.
		 */
		@Override
		protected void setParent(Group parent) {
			super.setParent(parent);
			if (parent != null && getChildren().size == 0) {
				initializeLayout();
			}
		}
	}

	/**
	 * One tile of a SocialContent, showing target. Its background asset, if still set once
	 * initializeLayout has run, becomes its background. Clicks on it and on its buttons go to its
	 * own click, and from there to the list, unless the tile is locked.
	 */
	public static abstract class SocialContentWidget<T> extends Container {
		public T target;
		protected UiAsset backgroundAsset;
		SocialContent content;

		public SocialContentWidget(IWidgetId widgetId, T target) {
			this(null, target, widgetId);
		}

		public SocialContentWidget(UiAsset backgroundAsset, T target, IWidgetId widgetId) {
			this(backgroundAsset, target, widgetId, true);
		}

		/**
		 * With buildNow false the subclass sets its own fields first and then calls buildLayout.
		 */
		protected SocialContentWidget(UiAsset backgroundAsset, T target, IWidgetId widgetId, boolean buildNow) {
			super(widgetId);
			this.target = target;
			this.backgroundAsset = backgroundAsset;
			if (backgroundAsset != null) {
				setSize(backgroundAsset.getWidth(), backgroundAsset.getHeight());
			}
			getListener().setReceiveParentEvents(false);
			addListener(getListener());
			// A tap anywhere on the tile is its click, as SocialNetworkWidget.resetSocialWidget sets it back.
			setTouchable(Touchable.enabled);
			if (buildNow) {
				buildLayout();
			}
		}

		protected void buildLayout() {
			initializeLayout();
			if (backgroundAsset != null) {
				setBackground(backgroundAsset);
			}
		}

		protected abstract void initializeLayout();

		/**
		 * A locked tile keeps its clicks from its list.
		 */
		public boolean isLocked() {
			return false;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void click(IWidgetId widgetId) {
			if (content != null && !isLocked()) {
				content.click((WidgetId) widgetId, this);
			}
			super.click(widgetId);
		}
	}
}
