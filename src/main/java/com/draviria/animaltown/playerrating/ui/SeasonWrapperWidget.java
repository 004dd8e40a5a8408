/*
 * Shows one season in its expanded state. A SeasonWidget header with its arrow flipped sits on
 * top. Below it is a vertically scrolling list of the season's challenges that have already ended,
 * each with the player's reward banner or a did-not-play or did-not-place note. The wrapper makes
 * itself the header's listener, so header clicks reach this class's click, which asks the parent
 * to collapse the season. The list is built once during construction by
 * populateUserChallengeHistory.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.ChallengeReward;
import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.playerrating.ChallengeComparator;
import com.draviria.animaltown.playerrating.Season;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.user.UserChallenge;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.drawables.CoreNinePatchDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.intl.KiwiSkin;

import java.util.Collections;
import java.util.List;

public class SeasonWrapperWidget extends Container {

	private MyHistoryBody parent;
	private SeasonWidget widget;
	private Season season;
	private ScrollPane challengesPane;
	private VerticalContainer innerContainer; 
	
	public SeasonWrapperWidget(Season season, MyHistoryBody parent) {
		this.parent = parent;
		// The header is built with tierIndex 0 and flip set, so its arrow is rotated.
		widget = new SeasonWidget(season, parent, 0, true);
		setListener(this);
		widget.setListener(this);
		widget.addListener(getListener());
		
		add(widget).width(AssetConfig.scale(593)).height(AssetConfig.scale(61));
		row();
		// season must be assigned before initLayout, because populateUserChallengeHistory reads
		// season.id.
		this.season = season;
		initLayout();
	}
	
	private void initLayout() {
		CoreNinePatchDrawable backgroundNinePatch = new CoreNinePatchDrawable(UiAsset.LEADERBOARD_TIER_BACKGROUND.getAsset() , 20, 20, 20, 20);
		innerContainer = new VerticalContainer(); 
		innerContainer.setBackground(backgroundNinePatch);
		challengesPane = new ScrollPane(innerContainer);
		// Only vertical scrolling is allowed, and the pane's cell is limited to 270 scaled units
		// of height.
		challengesPane.setScrollingDisabled(true, false);
		innerContainer.top();
		populateUserChallengeHistory();
		Cell<ScrollPane> cell = add(challengesPane);
		cell.height(AssetConfig.scale(270));
		cell.center().padTop(AssetConfig.scale(-3));
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		parent.onCollapseSeason();
	}
	
	public void populateUserChallengeHistory() {
		Container itemsTable = new Container();
		List<Challenge> challenges = AssetHelper.getChallengesBySeasonId(season.id);
		// The list from AssetHelper is sorted in place with ChallengeComparator before rows are
		// built.
		Collections.sort(challenges,new ChallengeComparator());

		for(Challenge  challenge: challenges){
			if(challenge != null){
				Quest cQuest = AssetHelper.getQuest(challenge.id);
				// Only challenges whose userEndTime is earlier than the current server time are
				// listed, so running or upcoming ones are left out.
				if(cQuest.getSpecialTime("userEndTime") < Utility.getCurrentEpochTimeOnServer()){
					ChallengeReward challengeReward = null;
					UserChallenge uChallenge = UserChallenge.getUserChallengebyId(challenge.id);
					if(uChallenge != null){
						// A reward is looked up only when the player has a record for this
						// challenge, and a null result means that rank earned nothing.
						challengeReward = AssetHelper.getChallegneRewardForRank(challenge.id, uChallenge.rank);
					}
					Container c = new Container();
					c.add(new IntlLabel(cQuest.name, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE))).width(AssetConfig.scale(300)).left();
					if(challengeReward != null){
						Container bannerContainer = new ChallengeHistoryItem(challengeReward, challengeReward.getGrade());
						
						c.add(bannerContainer).width(AssetConfig.scale(250)).height(AssetConfig.scale(40)).right();
						itemsTable.add(c).width(AssetConfig.scale(600)).padTop(AssetConfig.scale(8));
						itemsTable.row();
						// Each row is followed by a 588-unit rule beneath its 600-unit row.
						itemsTable.addImage(UiAsset.HORIZONTAL_RULE).width(AssetConfig.scale(588)).padTop(AssetConfig.scale(5));
					} else {
						Container bannerContainer = new Container();
						String str = "Did Not Play";
						// A recorded rank above 0 with no reward reads Did not Place, while no
						// record or a rank of 0 or less reads Did Not Play.
						if(uChallenge != null && uChallenge.rank>0){
							str = "Did not Place";
						}
						Label titleLabel = CustomSkin.getOptimizedLabel(null, str , (int)AssetConfig.scale(16), KiwiSkin.FontWeight.NORMAL, KiwiSkin.FontColor.WHITE, 0, (int) AssetConfig.scale(150));
						titleLabel.setAlignment(Align.center);
						bannerContainer.add(titleLabel);
						
						c.add(bannerContainer).width(AssetConfig.scale(250)).height(AssetConfig.scale(40)).right();
						itemsTable.add(c).width(AssetConfig.scale(600)).padTop(AssetConfig.scale(8));
						itemsTable.row();
						itemsTable.addImage(UiAsset.HORIZONTAL_RULE).width(AssetConfig.scale(588)).padTop(AssetConfig.scale(5));
					}
					itemsTable.row();
				}
			}
		}
		// All rows go into one table that is added to the scrolling inner container.
		innerContainer.add(itemsTable);
	}

}
