/*
 * Builds the panel shown after a raid fishing round, with contents chosen by the RaidState. The
 * constructor sends this panel's clicks to the parent popup and then calls refresh. refresh works
 * out the fish and reward names from the popup's raidModel, then rebuilds the whole layout. A
 * failure shows only a message. A caught fish adds a points line. A found kraken adds the reward
 * line and a "Feed Now!" button.
 */
package com.draviria.animaltown.feature.Raid;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;

public class RaidFishingCongratulations extends VerticalContainer {

	FeatureReward featureReward;
	IGameItem rewarditem;
	Button feedKrakenButton;
	Cell<TransformableButton> feedKrakenButtonCell;
	Label pointsLabel;
	String rewardName = "";
	int points;
	RaidState raidState;
	String fishId;
	String fishName;
	Label title;
	private RaidFishingPopup parentPopup;
	
	public RaidFishingCongratulations(FeatureReward reward, RaidFishingPopup _parentPopup, RaidState _raidState,
			String _fishId) {
		super(WidgetId.RAID_FISHING_CONGRATULATIONS, 
				AssetConfig.scale(300), AssetConfig.scale(260));
		featureReward = reward;
		setTouchable(Touchable.enabled);
		// Clicks on the panel go to the parent popup, not to this widget.
		getListener().setClickListener(_parentPopup);
		addListener(getListener());	
		parentPopup = _parentPopup;
		raidState = _raidState;
		fishId = _fishId;
		// When fishId is null, fishName keeps whatever value it had before (null on first build).
		if(fishId != null) {
			fishName = _parentPopup.raidModel.getMetadata(_fishId);
		}
		refresh(reward, raidState, fishId);
	}
	
	public void refresh(FeatureReward _featureReward, RaidState _raidState, String _fishId) {
		raidState = _raidState;
		fishId = _fishId;
		if(fishId != null) {
			fishName = parentPopup.raidModel.getMetadata(_fishId);
		}
		featureReward = _featureReward;
		// On FAILURE, neither rewarditem nor rewardName is updated, since the failure layout shows
		// no reward.
		if(raidState != RaidState.FAILURE) {
			rewarditem = AssetHelper.getIGameItem(_featureReward.reward);
			if(rewarditem != null) { //reward will be null incase of challenge point
				rewardName = parentPopup.raidModel.getRewardItemName(rewarditem);
			}
			else if(featureReward.rewardType.contains(Config.CHALLENGE_POINTS))
			{
				rewardName = "pts";
			}
		}
		initializeLayout();
	}
	
	private void initializeLayout() {
		// Removes the cells from the previous build so that calling refresh again does not stack
		// duplicate rows.
		clear();
		title = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
		title.setAlignment(Align.center, Align.center);
		if(raidState != RaidState.KRAKEN_FOUND) {
			if(raidState == RaidState.FAILURE) {
				title.setText(parentPopup.raidModel.getMetadata("raid_failure_msg"));
			}
			else {
				title.setText(parentPopup.raidModel.getMetadata("raid_congrats_fish_caught_msg") +" "+ fishName+ "!");
			}
			// Non-kraken titles sit flush at the top. The kraken title below gets 10 scaled units
			// of padding instead.
			add(title).expandX().center().expandY().top().padTop(0);
		}
		else {
			title.setText(parentPopup.raidModel.getMetadata("raid_congrats_kraken_caught_msg"));
			add(title).expandX().center().expandY().top().padTop(AssetConfig.scale(10));
		}
		// FAILURE matches neither branch, so a failed round shows only the title.
		if(raidState != RaidState.KRAKEN_FOUND) {
			if(raidState == RaidState.FISH_FOUND) {
				pointsLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
				pointsLabel.setAlignment(Align.center, Align.center);
				add(pointsLabel).expandX().center().padTop(AssetConfig.scale(10));
				// For example, quantity 5 with a challenge-point reward gives "+5 pts".
				pointsLabel.setText("+"+featureReward.quantity + " "+rewardName);
			}
		} else {
			pointsLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
			pointsLabel.setAlignment(Align.center, Align.center);
			pointsLabel.setText("+"+featureReward.quantity + " "+rewardName);
			
			// The negative bottom padding pushes the label below the container's bottom edge. The
			// button below uses -170, so it sits further down again.
			add(pointsLabel).expandX().center().expandY().bottom().padBottom(AssetConfig.scale(-70));
			
			feedKrakenButtonCell =  addTextButton(	UiAsset.BUTTON_LARGE, 
					WidgetId.RAID_FEED_KRAKEN_BUTTON, 
					"Feed Now!", 
					KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN)).expandY().bottom().padBottom(AssetConfig.scale(-170)).expandX().center();
			// The button is kept in a package-visible field so other code in this package can
			// reach it.
			feedKrakenButton = feedKrakenButtonCell.getWidget().getButton();
		}
	}
}
