/*
 * Draws one tier row of a season leaderboard: the tier name, then either the player's position
 * marker or the tier's rank range, then the season reward art and the tier's resource rewards with
 * their amounts. The constructor reads the season state and current season from the parent
 * LeaderboardBody, and tells the parent when this row holds the player's rank. A tap scrolls the
 * parent to this row, then after a half-second delay asks the parent to expand the tier.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.playerrating.UserRatingTier;
import com.draviria.animaltown.playerrating.UserRatingTierReward;
import com.draviria.animaltown.playerrating.UserSeason;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.intl.KiwiSkin;

import java.util.List;

public class TierWidget extends Container implements ActionCompleteListener {
	private LeaderboardBody parent;
	/**
	 * Position of this row in the leaderboard, used to compute the scroll offset on click.
	 */
	private int tierIndex;
	UserRatingTier userRatingTier; 

	public TierWidget(UserRatingTier tier, WidgetId widgetId, LeaderboardBody parent, int tierIndex) {
		super(UiAsset.TIER_BG);
		setName(widgetId.getName());
		this.parent = parent;
		
		setTouchable(Touchable.enabled);
		
		this.tierIndex = tierIndex;
		userRatingTier = tier;

		//Tier name 
		IntlLabel tierName = new IntlLabel(tier.tierName, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN));
		tierName.setX(AssetConfig.scale(20f));
		tierName.setY(AssetConfig.scale(25f));
		addActor(tierName);
		
		// Rank stays 0 unless the season is active or not yet started and the player has a
		// UserSeason record; with rank 0 the marker appears only on a tier whose range includes 0.
		long rank =0;
		switch (parent.seasonState) {
			case SEASON_ACTIVE :
			case SEASON_NOT_STARTED:
				UserSeason uSeason = UserSeason.getUserSeasonById(parent.currentSeason.id);
				if (uSeason !=null)
			 		rank  = uSeason.rank;
				break;
		}
		//tier range 
		if(tier.startRank <= rank && tier.endRank >= rank) {
			IntlLabel hereLabel = new IntlLabel("You are here", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_MAROON));
			parent.setUserTierWidget(this);
			hereLabel.setX(AssetConfig.scale(20f));
			hereLabel.setY(AssetConfig.scale(0f));
			addActor(hereLabel);
		} else {
			IntlLabel ranks = new IntlLabel("#" + tier.startRank + " - #" + tier.endRank , KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_12_CUSTOM_BROWN));
			ranks.setX(AssetConfig.scale(20f));
			ranks.setY(AssetConfig.scale(6f));
			addActor(ranks);
		}
			
		//Reward text
		IntlLabel reward = new IntlLabel("Rewards:", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_CUSTOM_BROWN));
		reward.setX(AssetConfig.scale(235f));
		reward.setY(AssetConfig.scale(20f));
		addActor(reward);
		
		//Reward Image
		UiAsset rewardAsset =  UserRatingTier.getRewardAsset(parent.currentSeason.id, tier.id);
		TextureAssetImage rewardImage = new TextureAssetImage(rewardAsset.getAsset());
		rewardImage.setX(AssetConfig.scale(320f));
		rewardImage.setScale(0.65f, 0.65f);
		addActor(rewardImage);
		
		List<UserRatingTierReward> rewardsList=  AssetHelper.getUserRatingTierRewards(tier.id);
		
		for(int i =0; i<rewardsList.size(); i++ ) {
			//do not display the fourth reward
			if(rewardsList.size() <= 3 || GameParameter.fourthReward == null || !rewardsList.get(i).reward.equalsIgnoreCase(GameParameter.fourthReward)) {
				UserRatingTierReward.RewardType rtype =  UserRatingTierReward.RewardType.getValue(rewardsList.get(i).rewardType);
				// Unknown reward types, and every type other than RESOURCE, draw nothing.
				if(rtype != null) {
					switch(rtype) {
					case RESOURCE:
						{

							Container rewardContainer  = new Container();
							
							// The icon is looked up by "0-" plus the reward name, with the "0-axe"
							// image as fallback.
							TextureAsset asset = PackedAsset.get(Config.RESOURCE_NAME, "0-" + rewardsList.get(i).reward, "0-axe", (int)AssetConfig.scale(40f), (int)AssetConfig.scale(60f));
							TextureAssetImage rewardTxtAssetImage = new TextureAssetImage(asset);	
							rewardTxtAssetImage.setScaleX(0.5f);
							rewardTxtAssetImage.setScaleY(0.5f);
							rewardTxtAssetImage.setX(AssetConfig.scale(5));
							rewardContainer.addActor(rewardTxtAssetImage);
							
							String rewardStr = rewardsList.get(i).amount+"";
							// Amounts are shortened by integer division: 2,500,000 gives "2 MIL",
							// 4,500 gives "4k" and 999 stays "999".
							if(rewardsList.get(i).amount/(1000000) > 0) {
								rewardStr = (rewardsList.get(i).amount/(1000000)) + " MIL";
							} else if(rewardsList.get(i).amount/(1000) > 0) {
								rewardStr = (rewardsList.get(i).amount/(1000)) + "k";
							}
							Label rewardAmount  = CustomSkin.getOptimizedLabel(null, "+" + rewardStr, (int)(AssetConfig.scale(14)), KiwiSkin.FontWeight.EXTRABOLD, KiwiSkin.FontColor.WHITE, 0, (int) AssetConfig.scale(170));
							// Right-aligns the amount so it ends at 50 scaled units whatever its
							// width.
							rewardAmount.setX(AssetConfig.scale(50) - rewardAmount.getWidth());
							rewardContainer.addActor(rewardAmount);
							// The horizontal slot comes from the index in the full list, so a
							// skipped entry still takes up its 75-unit slot.
							rewardContainer.setX(AssetConfig.scale(i * 75 + 370));
							rewardContainer.setY(AssetConfig.scale(5));
							addActor(rewardContainer);
							break;
						}
					}
				}
			}
		}		
	}

 

	@Override
    public void click(IWidgetId widgetId)
    {
		// Taps while the parent's scroll pane is flinging or panning are ignored, so scrolling
		// does not also open a tier.
		if(parent.itemsMenuScrollPane != null && (parent.itemsMenuScrollPane.isFlinging() || parent.itemsMenuScrollPane.isPanning())) {
			return ;
		}
		
		// Rows are treated as 60 units tall: tierIndex 3 scrolls to 120 scaled units and tierIndex
		// 1 scrolls to 0.
		parent.setLeaderboardScrollY( (tierIndex -1)* AssetConfig.scale(60f));
		// The zero-distance move only serves as a 0.5 second delay; this widget is passed as its
		// completion listener, so onActionCompleted runs afterwards.
		addAction(Actions.moveBy(0f, 0f, 0.5f), this);
    }

	@Override
	public void onActionCompleted(Action action) {
		// Auto-scroll is switched off before the parent expands this tier at this index.
		parent.autoScroll = false;
		parent.onExpandTier(userRatingTier, tierIndex);
	}
}
