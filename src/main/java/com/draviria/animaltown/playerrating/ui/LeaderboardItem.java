/*
 * Builds one leaderboard row, with the player's rank and name on the left and their rating on the
 * right, formatted with US digit grouping. A row whose name matches the local user's, ignoring
 * case, also gets a "This is You!" tag. During an active season that row also gets a next-goal
 * label and a progress bar, found from the user's season rank and the trophy thresholds held on
 * User.
 */
package com.draviria.animaltown.playerrating.ui;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.playerrating.Season;
import com.draviria.animaltown.playerrating.TeamPlayerRank;
import com.draviria.animaltown.playerrating.UserRatingTier;
import com.draviria.animaltown.playerrating.UserSeason;
import com.draviria.animaltown.user.User;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.progressbar.ProgressBar;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class LeaderboardItem extends Container {
	
	private boolean isUser = false;
	
	
	public LeaderboardItem(TeamPlayerRank player, String currentSeason, long baseRankForTier) {
		LabelStyleName style = LabelStyleName.NORMAL_16_WHITE;
		
		// The style stays NORMAL_16_WHITE either way, so the user's row differs only through its
		// extra actors and offsets.
		if(player.getNetworkUserName().equalsIgnoreCase(User.getNetworkUserName("kiwi"))) {
			isUser = true;
			style = LabelStyleName.NORMAL_16_WHITE ;
		}
		
		IntlLabel userRank = new IntlLabel(player.rank + ". " + player.getNetworkUserName(), KiwiGame.getSkin().getStyle(style));	

		
		if(isUser) { 
			
			add(userRank).width(getWidth() / 2).left().padRight(AssetConfig.scale(462)).padTop(AssetConfig.scale(-16));
		} else {
			add(userRank).width(getWidth()/2).left().padRight(AssetConfig.scale(462));
		}
		
		if(isUser) {
			IntlLabel thisIsYou = new IntlLabel("This is You!", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_YELLOW));
			thisIsYou.setY(AssetConfig.scale(-1));
			addActor(thisIsYou);
			
			Season season = AssetHelper.getSeasonById(currentSeason);
			if(season != null && season.isActiveSeason()) {
				Container nextGoalContainer = new Container();
				initNextGoalContainer(nextGoalContainer, currentSeason, player);
				nextGoalContainer.setWidth(AssetConfig.scale(295));
				nextGoalContainer.setX(AssetConfig.scale(160));
				nextGoalContainer.setY(AssetConfig.scale(25));
				addActor(nextGoalContainer);
			}
		} 
		
		Container trophyContainer = new Container();
		trophyContainer.addImage(UiAsset.PLAYER_RATING_ICON).padRight(AssetConfig.scale(10));
		// For example, a rating of 12345 shows as "12,345"; the count is placed by absolute
		// position, while trophyContainer holds only the icon.
		IntlLabel trophyCount = new IntlLabel("" + NumberFormat.getNumberInstance(Locale.US).format(player.uR), KiwiGame.getSkin().getStyle(style));
		trophyCount.setX(AssetConfig.scale(495));
		trophyCount.setY(AssetConfig.scale(8));
		addActor(trophyCount);
		add(trophyContainer).right().padRight(AssetConfig.scale(80)); 
		padTop(AssetConfig.scale(9));
		padBottom(AssetConfig.scale(5));
	} 
	
	private void initNextGoalContainer(Container nextGoalContainer, String currentSeason, TeamPlayerRank player) {
		ProgressBar progressBar = new ProgressBar(
				UiAsset.TIER_PROGRESSBAR_BG, 
				UiAsset.TIER_PROGRESSBAR_CENTER,
				UiAsset.TIER_PROGRESSBAR_LEFT_CURVED,
				UiAsset.TIER_PROGRESSBAR_RIGHT_CURVED, 0, 100, 0);
		
		List<UserRatingTier> tiers = AssetHelper.getUserRatingTiersBySeason(currentSeason);
		String nextGoal ;
		
		int i = 0;
		UserSeason uSeason = UserSeason.getUserSeasonById(currentSeason);
		// Finds the first tier whose inclusive startRank to endRank range holds the user's season
		// rank; with no UserSeason nothing matches and i ends at tiers.size().
		while(i < tiers.size()) { 
			if(uSeason!= null && uSeason.rank >= tiers.get(i).startRank && uSeason.rank <= tiers.get(i).endRank) {
				break;
			} 
			i++;
		}
		
		// Index 0 counts as the top tier; an empty tier list also lands here because this test
		// comes before the size check.
		if(i == 0) {
			nextGoal = "Stay on Top!";
			progressBar.initialize(User.trophiesForMyTier, User.trophiesForMyTier);
			progressBar.updateProgress(User.trophiesForMyTier + 1); 
		} else if(i == tiers.size()) { 
			nextGoal = tiers.get(tiers.size()-1).tierName;
			progressBar.initialize(0, User.trophiesForAboveTier); 
			progressBar.updateProgress(player.uR); 
		} else {
			// The goal is the tier one position up; e.g. ranges 1-10, 11-50 and 51-100 with rank
			// 15 give i = 1 and the goal tiers.get(0).
			nextGoal = tiers.get(i-1).tierName;					
			progressBar.initialize(User.trophiesForMyTier, User.trophiesForAboveTier);
			progressBar.updateProgress(player.uR);
			if(User.trophiesForAboveTier < 0) {
				progressBar.initialize(User.trophiesForMyTier, User.trophiesForMyTier);
				progressBar.updateProgress(User.trophiesForMyTier);
			}
		}
		nextGoalContainer.add(new IntlLabel("Next Goal: " + nextGoal, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE)));
		nextGoalContainer.row();
		nextGoalContainer.add(progressBar); 
	}
	
	
}
