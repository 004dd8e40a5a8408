/*
 * Builds the leaderboard popup's body from the season state it is given. With no season it shows a
 * centred wait message. Otherwise it shows a banner that counts down to the season's end time,
 * above a vertically scrolling column with one TierWidget per tier. Tier widgets call back here,
 * and the body swaps the column for a TierWrapperWidget on expand and puts it back on collapse.
 * After setLeaderboardScrollY, each frame re-applies the stored scroll offset.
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
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.playerrating.Season;
import com.draviria.animaltown.playerrating.UserRatingTier;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardBody extends Container implements TimerListener{

	
	
	ScrollPane itemsMenuScrollPane;
	TimerLabel timerLabel ;
	VerticalContainer itemsTable;
	Container scrollContainer;
	TierWrapperWidget expandedContainer;
	/**
	 * Tiers of currentSeason, in the order AssetHelper returns them; a tier's position in this
	 * list sets the number its TierWidget receives.
	 */
	public List<UserRatingTier> tierList = new ArrayList<UserRatingTier>();
	private float scrollY = 0.0f;
	public boolean autoScroll = false;
	int beforeMe = 0;
	TierWidget userTierWidget;
	boolean expanded = false;
	public LeaderboardPopup.SeasonState seasonState;
	public Season currentSeason;
	public LeaderboardPopup parent;
	
	public LeaderboardBody(LeaderboardPopup.SeasonState state, Season seasonToShow, LeaderboardPopup parent) {
		seasonState = state;
		currentSeason = seasonToShow;
		this.parent = parent;
		switch(seasonState){
			case NO_SEASON:
				initContentForNoSeason();
				break;
			
			case SEASON_NOT_STARTED:
			case SEASON_ACTIVE:
				initContentForSeason();
				break;
		}
		// userTierWidget can only be non-null here if setUserTierWidget ran while the content
		// above was built; on NO_SEASON no tier rows exist, so nothing is clicked.
		if(userTierWidget != null) {
			userTierWidget.click(WidgetId.TIER_WIDGET);
		}
	}
	
	public void setUserTierWidget(TierWidget tWidget) {
		this.userTierWidget = tWidget;
	}
	
	private void initContentForNoSeason() { 	
    	final Label label = new IntlLabel(UiText.WAIT_FOR_NEXT_SEASON.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_CUSTOM_BROWN), true);
    	// A "leaderboard_tab" definition with a non-empty description replaces the default wait
    	// text; a missing definition or an empty description keeps it.
    	PopupDefinition def = GenericDbHelper.getInstance(PopupDefinition.class, "leaderboard_tab");
    	if(def != null && def.description != null && def.description.length() > 0) {
    		label.setText(def.description);
    	}
    	label.setAlignment(Align.center, Align.center);
    	label.setWrap(true);
    	add(label).width(AssetConfig.scale(400)).padTop(AssetConfig.scale(-80));
	} 
		 
	private void initContentForSeason() { 
		List<UserRatingTier> tiers = AssetHelper.getUserRatingTiersBySeason(currentSeason.id);
		// Tiers are copied in only while the public list is empty, so existing entries are not
		// duplicated; a null result leaves the column with no rows.
		if(tierList.isEmpty()) {
			if(tiers!= null) {
				for(UserRatingTier tier: tiers) {
					tierList.add(tier) ;
				}
			}
		}
		Container bannerContainer = new Container(UiAsset.HISTORY_BANNER);
		// Passing this makes the body the timer's listener, so endTimer is called when the
		// countdown reaches the season's "endTime".
		timerLabel = new TimerLabel(currentSeason.getSpecialTime("endTime"), "Ends In", true, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), this );
		
		bannerContainer.add(timerLabel);
		bannerContainer.setX(AssetConfig.scale(-470));
		bannerContainer.setY(AssetConfig.scale(175));
		addActor(bannerContainer);
		
		scrollContainer = new Container();
		
		itemsTable = new VerticalContainer();
		
		fillInSeasonTierTable(itemsTable);
		
		// Width grows by 60 per tier, e.g. 5 tiers give scale(300); the pane's cell below fixes
		// the visible area at 600 by 328.
		itemsTable.setWidth(AssetConfig.scale(tierList.size()*60));
		itemsMenuScrollPane = new ScrollPane(itemsTable);
		itemsMenuScrollPane.setScrollingDisabled(true, false);
		// Touch focus is not cancelled, so touches on the tier rows are not dropped when scrolling
		// begins.
		itemsMenuScrollPane.setCancelTouchFocus(false);
		itemsMenuScrollPane.setOverscroll(false, false);
		
		
		Cell<ScrollPane> cell1 = scrollContainer.add(itemsMenuScrollPane);
		cell1.width(AssetConfig.scale(600));
		cell1.height(AssetConfig.scale(328));
		cell1.center(); 
		
		scrollContainer.setX(AssetConfig.scale(0));
		scrollContainer.setY(AssetConfig.scale(13));
		addActor(scrollContainer);
		
		UiAsset topAsset =  UiAsset.LEADERBOARD_SCROLL_TOP_EDGE;
		TextureAssetImage image = new TextureAssetImage(topAsset.getAsset());
		image.setX(AssetConfig.scale(-315));
		image.setY(AssetConfig.scale(175));
		addActor(image);
		
		UiAsset bottomAsset =  UiAsset.LEADERBOARD_SCROLL_BOTTOM_EDGE;
		TextureAssetImage botImage = new TextureAssetImage(bottomAsset);
		botImage.setY(AssetConfig.scale(-162));
		botImage.setX(AssetConfig.scale(-315));
		addActor(botImage);
	} 
	
	
	 

	/**
	 * The scroll container stays in its field while it is detached, so onCollapseTier can add the
	 * same instance back.
	 */
	public void onExpandTier(UserRatingTier tier, int tierIndex ) {
		removeActor(scrollContainer);
		expandedContainer = new TierWrapperWidget(tier, this);
		expandedContainer.setX(AssetConfig.scale(0));
		expandedContainer.setY(AssetConfig.scale(20));
		addActor(expandedContainer);
	}
	
	public void onCollapseTier(){
		if(expandedContainer != null)
			removeActor(expandedContainer);
		addActor(scrollContainer);
	}
	
	/**
	 * itemsMenuScrollPane is only created in the season layout, which is the only layout where act
	 * can apply this offset.
	 */
	public void setLeaderboardScrollY(float y){
		scrollY = y;
		autoScroll = true;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta); 
		if(autoScroll)
			itemsMenuScrollPane.setScrollY(scrollY);
	}

	
	private void fillInSeasonTierTable(VerticalContainer nameList){
		// Numbering starts at 1, so the first tier's widget receives 1, the second 2, and so on.
		int tierCount = 1;
		for(final UserRatingTier tier : tierList) {
			
			TierWidget outerContainer = new TierWidget(tier, WidgetId.TIER_WIDGET, this, tierCount++);
			// Each widget is its own listener: it is stored through setListener and then
			// registered on itself, so the row handles its own input.
			outerContainer.setListener(outerContainer);
			outerContainer.addListener(outerContainer.getListener());
			nameList.add(outerContainer).height(AssetConfig.scale(60));
		} 
	}

	@Override
	public void endTimer() {
		timerLabel.setText("Expired");
		
	}

	@Override
	public void notifyTimerUpdate() {
		 //nothing to update
		
	}
}
