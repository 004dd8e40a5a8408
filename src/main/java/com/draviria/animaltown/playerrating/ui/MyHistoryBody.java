/*
 * Builds a season history tab from the user's finished challenges. It lists one SeasonWidget per
 * season in a scroll pane that scrolls only vertically, with edge art above and below, or it shows
 * a message when no season qualifies. Expanding a season swaps the scroll container for a
 * SeasonWrapperWidget at the same spot, and collapsing swaps it back. After setSeasonScrollY is
 * called, act forces the pane to the stored offset on every frame.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.playerrating.Season;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.user.UserChallenge;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.HashMap;
import java.util.Map;

public class MyHistoryBody extends Container {

	/**
	 * Stays null until a season is expanded.
	 */
	private Container expandedContainer;
	private float scrollY = 0;
	/**
	 * Nothing in this class turns this off once it is set.
	 */
	public boolean autoScroll = false;
	/**
	 * Read once, when the body is built.
	 */
	public Season currentSeason = Season.currentSeason();
	private VerticalContainer itemsTable = new VerticalContainer();	
	/**
	 * Stays null when there is no history, because the constructor returns before creating the
	 * scroll container or the pane.
	 */
	private Container scrollContainer;
	ScrollPane itemsMenuScrollPane;
	public MyHistoryBody (){

		Map<String, Season> seasonsToshow = getSeasonsToDisplay();

		// An empty map shows the blank message instead. Later calls to onExpandSeason,
		// onCollapseSeason or act with autoScroll then find no scroll container or pane.
		if(seasonsToshow.size() == 0) {
			initContentForNoHistory();
			return;
		}

		fillInSeasonTierTable(itemsTable, seasonsToshow);
		/*
		 * Init items menu
		 */
		scrollContainer = new Container();
		itemsMenuScrollPane = new ScrollPane(itemsTable);
		// The first argument turns off horizontal scrolling; vertical scrolling stays on.
		itemsMenuScrollPane.setScrollingDisabled(true, false);
		// Dragging the pane does not cancel touch focus on the rows, so the SeasonWidget listeners
		// still receive their touches.
		itemsMenuScrollPane.setCancelTouchFocus(false);
		itemsTable.top();
		Cell<ScrollPane> cell = scrollContainer.add(itemsMenuScrollPane);
		// The visible window is 600 by 322 scaled units; longer lists scroll.
		cell.width(AssetConfig.scale(600)).height(AssetConfig.scale(322));
		scrollContainer.setX(AssetConfig.scale(0));
		scrollContainer.setY(AssetConfig.scale(20));
		addActor(scrollContainer);
		
		// The top and bottom edge images are fixed loose actors that frame the scroll window.
		UiAsset topAsset = UiAsset.LEADERBOARD_SCROLL_TOP_EDGE;
		TextureAssetImage image = new TextureAssetImage(topAsset.getAsset());
		image.setX(AssetConfig.scale(-315));
		image.setY(AssetConfig.scale(180));
		addActor(image);
		
		UiAsset asset = UiAsset.LEADERBOARD_SCROLL_BOTTOM_EDGE;
		TextureAssetImage image1 = new TextureAssetImage(asset.getAsset());
		image1.setY(AssetConfig.scale(-155));
		image1.setX(AssetConfig.scale(-315));
		addActor(image1);
	}

	private void initContentForNoHistory() {
		Label label;
		label = new IntlLabel(UiText.SEASON_HISTORY_BLANK.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN), true);
		PopupDefinition def = GenericDbHelper.getInstance(PopupDefinition.class, "history_tab");
		// A non-empty description on the "history_tab" popup definition replaces the default blank
		// text.
		if(def != null && def.description != null && def.description.length() > 0) {
			label.setText(def.description);
		}
		label.setAlignment(Align.center, Align.center);
		label.setWrap(true);
		// The negative top pad lifts the message above its cell.
		add(label).width(AssetConfig.scale(400)).padTop(AssetConfig.scale(-80));
	}

	public void setSeasonScrollY(float scrollY) {
		this.scrollY = scrollY;
		autoScroll = true;
	}
	
	/**
	 * The expanded widget goes to the same scaled (0, 20) position as the list it replaces. The
	 * tierIndex argument is not read here.
	 */
	public void onExpandSeason(Season season, int tierIndex) {
		removeActor(this.scrollContainer);
		expandedContainer = new SeasonWrapperWidget(season, this);
		expandedContainer.setX(AssetConfig.scale(0));
		expandedContainer.setY(AssetConfig.scale(20));
		addActor(expandedContainer);
	}
	
	/**
	 * When nothing was expanded, this only adds the scroll container back.
	 */
	public void onCollapseSeason() {
		if(expandedContainer != null) {
			removeActor(expandedContainer);
		}
		addActor(scrollContainer);
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		if(autoScroll) {
			// Reapplying the offset on every frame holds the pane at scrollY even after the user
			// drags it.
			itemsMenuScrollPane.setScrollY(scrollY);
		}
	}

	private void fillInSeasonTierTable(VerticalContainer nameList, Map<String, Season> seasonsToshow) {
		// Numbers start at 1 and follow the HashMap's iteration order, which is not sorted by
		// season.
		int seasonCount = 1;
		for(Map.Entry<String, Season> entry : seasonsToshow.entrySet()) {
			SeasonWidget outerContainer;
			outerContainer = new SeasonWidget(entry.getValue(), this, seasonCount++, false);
			// Each row is its own listener.
			outerContainer.setListener(outerContainer);
			outerContainer.addListener(outerContainer.getListener());
			Cell<SeasonWidget> cell = nameList.add(outerContainer);
			// Each season row is 60 scaled units tall.
			cell.height(AssetConfig.scale(60));
		}
	
	}

	/**
	 * Collects the seasons of the user's challenges whose quest userEndTime is earlier than the
	 * server's current time and whose season id is non-empty. Every user challenge id must resolve
	 * to a challenge that has a quest. The map is keyed by season id.
	 */
	public static Map<String, Season> getSeasonsToDisplay() {
		Map<String, Season> seasonsToshow = new HashMap<String, Season>();
		
		for(UserChallenge uChallenge : UserChallenge.all) {
			Challenge challenge = AssetHelper.getChallengeById(uChallenge.challengeId);
			if(AssetHelper.getQuest(challenge.id).getSpecialTime("userEndTime") < Utility.getCurrentEpochTimeOnServer() &&
					challenge.season != null && !challenge.season.equals("")) {
				Season season = AssetHelper.getSeasonById(challenge.season);
				// If several challenges share a season id, the first Season found is kept.
				if(seasonsToshow.get(challenge.season) == null) {
					seasonsToshow.put(challenge.season, season);
				}
			}
		}
		return seasonsToshow;
	}
	

	

	
}
