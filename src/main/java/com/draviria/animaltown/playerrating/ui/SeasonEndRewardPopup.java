/*
 * Builds the popup shown when a rating season ends. It looks up the season and the rating tier for
 * the player's final rank, then lays out the following: a completion text with the season name, a
 * row of the tier's resource rewards, and a next-season notice. When the old team-challenge flow
 * is enabled, it also adds a button to the titles screen. All layout happens once in the
 * constructor through initContents, which hands the tier's reward list to initRewardsContainer.
 * Clicks arrive through click, which stashes the popup and may then open the titles popup.
 */
package com.draviria.animaltown.playerrating.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.playerrating.Season;
import com.draviria.animaltown.playerrating.UserRatingTier;
import com.draviria.animaltown.playerrating.UserRatingTierReward;
import com.draviria.animaltown.playerrating.UserSeason;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.TitlesPopup;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.intl.KiwiSkin;

import java.util.List;

public class SeasonEndRewardPopup extends PopUp implements IClickListener {
	
	public SeasonEndRewardPopup(UserSeason userSeason) {
		super(UiAsset.BACKGROUND_MEDIUM, WidgetId.SEASON_END_REWARD_POPUP);
		initTitleAndCloseButton(UiText.SEASON_REWARDS.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_28_CUSTOM_BROWN), UiAsset.CLOSE_BUTTON_SMALL, true).padTop(AssetConfig.scale(10));
		initContents(userSeason);
	}
	
	private void initContents(UserSeason userSeason) {
		
		Container announcement = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM);
		add(announcement).padBottom(AssetConfig.scale(70));

		Season season = AssetHelper.getSeasonById(userSeason.seasonId);
		UserRatingTier tier = AssetHelper.getUserRatingTierForRank(season.id, userSeason.rank);

		// Each '#' in the localized text is replaced by the season name.
		String text = UiText.SEASON_COMPLETED.getText().replace("#", season.seasonName);
		IntlLabel label = new IntlLabel(text, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), true);
		label.setAlignment(Align.center);
		label.setWrap(true);
		announcement.add(label).width(AssetConfig.scale(450)).padTop(AssetConfig.scale(-80)).padLeft(AssetConfig.scale(10));
		announcement.row();
		
		IntlLabel label1 = new IntlLabel(UiText.YOU_ARE_REWARDED.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), true);
		label1.setAlignment(Align.center);
		announcement.add(label1).width(AssetConfig.scale(380)).padLeft(AssetConfig.scale(40)).padLeft(AssetConfig.scale(-10));
		announcement.row();
		
		Container rewardContainer = new Container();
		// With no tier for this rank the list stays null, rewardsCount stays 0, the reward cell
		// gets zero width and initRewardsContainer adds nothing.
		List<UserRatingTierReward> rewardsList = (null != tier) ? AssetHelper.getUserRatingTierRewards(tier.id) : null;
		int rewardsCount = 0;
		if(null != rewardsList) {
			rewardsCount = rewardsList.size();
		}
		initRewardsContainer(rewardContainer, rewardsList);
		// The cell width grows by 70 scaled units per entry in the list, counting entries the loop
		// later skips or does not draw.
		announcement.add(rewardContainer).width(AssetConfig.scale(rewardsCount * 70)).padTop(AssetConfig.scale(70)).padBottom(AssetConfig.scale(-15)).padLeft(AssetConfig.scale(-70));
		announcement.row();

		announcement.add(new IntlLabel(UiText.NEXT_SEASON_BEGINS_IN.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE), true)).width(AssetConfig.scale(380)).padLeft(AssetConfig.scale(90)).padBottom(AssetConfig.scale(-80));
		// The titles button exists only under this flag, and its id is the SEE_ACHIVEMENT_BUTTON
		// case handled in click.
		if(GameParameter.enableOldTeamChallengesFlow) {
			addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.SEE_ACHIVEMENT_BUTTON, UiText.SEE_TITLES.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padBottom(AssetConfig.scale(23));
		}
	}
	
	@Override
	protected void pushRequiredTextureAssets() {
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		WidgetId widgetIdEnum = (WidgetId)widgetId;
		switch(widgetIdEnum) {
			case CLOSE_BUTTON:
				// Closing only stashes the popup.
				stash();
				break;
			case SEE_ACHIVEMENT_BUTTON:
				// The reward popup is stashed first, then the titles popup is added to the shared
				// popup group.
				stash();
				PopupGroup.getInstance().addPopUp(new TitlesPopup());
				break;
			// Other ids are ignored.
			default:
		}
		
	}

	private void initRewardsContainer(Container rewardContainer, List<UserRatingTierReward> rewardsList) {
		if(rewardsList == null) {
			return;
		}
		for(int i=0;i<rewardsList.size();i++) {

			// With more than three rewards, the configured fourth reward is not shown
			if(rewardsList.size() > 3 && null != GameParameter.fourthReward && rewardsList.get(i).reward.equalsIgnoreCase(GameParameter.fourthReward)){
				// The name match ignores case, and since i still advances, the skipped slot leaves
				// a 95-unit gap in the row.
				continue;
			}
			
			// A type that does not resolve, or any type other than RESOURCE, adds nothing to the
			// row.
			UserRatingTierReward.RewardType rtype = UserRatingTierReward.RewardType.getValue(rewardsList.get(i).rewardType);
			if(null != rtype){
				switch(rtype) {
					case RESOURCE:
						Container c = new Container();
						
						// The pack key is the quantity prefix plus the reward name, so amount 1 of
						// wood gives 0-wood and amount 5 gives 2-wood.
						TextureAsset t = PackedAsset.get(Config.RESOURCE_NAME, getPackIconPrefix(rewardsList.get(i).amount) +rewardsList.get(i).reward, "0-axe", (int) AssetConfig.scale(40), (int) AssetConfig.scale(60));
						TextureAssetImage rewardTxtAssetImage  = new TextureAssetImage(t);
						// The icon is drawn at half scale, shifted 5 scaled units right inside its
						// own container.
						rewardTxtAssetImage.setScaleX(0.5f);
						rewardTxtAssetImage.setScaleY(0.5f);
						rewardTxtAssetImage.setX(AssetConfig.scale(5));
						c.addActor(rewardTxtAssetImage);
						String rewardStr= "" + rewardsList.get(i).amount;
						// Amounts are shortened by integer division, which truncates: 2,500,000
						// shows as 2 MIL, 1,999 as 1k, and 999 stays 999.
						if( (rewardsList.get(i).amount/1000000) > 0){
							rewardStr = rewardsList.get(i).amount/1000000+" MIL";
						}else if( (rewardsList.get(i).amount/1000) > 0){
							rewardStr = rewardsList.get(i).amount/1000+"k";
						}
						Label rewardAmount = CustomSkin.getOptimizedLabel(null, "+"+rewardStr, (int)AssetConfig.scale(14), KiwiSkin.FontWeight.EXTRABOLD, KiwiSkin.FontColor.WHITE, 0, (int) AssetConfig.scale(170));
						// The text's right edge is pinned at 60 scaled units, so longer amounts
						// extend further left.
						rewardAmount.setX(AssetConfig.scale(60) - rewardAmount.getWidth());
						c.addActor(rewardAmount);
						// Each slot sits 95 scaled units after the previous one, placed by its
						// index in the full list.
						c.setX(AssetConfig.scale(i*95));
						c.setY(AssetConfig.scale(5));
						rewardContainer.addActor(c);
						break;
					default:
						break;
					}
				}
			}
	}
	
	/**
	 * Quantities of 1 or less, including 0 and negatives, get the 0- prefix, and anything larger
	 * gets 2-.
	 */
	private String getPackIconPrefix(int quantity) {
		return (quantity <= 1 ?  "0-" : "2-") ;
	}
	
	
}
