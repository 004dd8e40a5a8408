/*
 * Describes one streak tile for the UI creator. init builds a tree of named data nodes (a title
 * label, a tick container and a rewards container of four slots, each an image with a count
 * label), then setRewards fills the slots from the reward's map. After the base apply builds the
 * widget, update works on its children by position: 0 is the title, 1 the tick, 2 the rewards, 3 a
 * marker for the current streak. A null reward hides the tile and re-pads its siblings instead.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.StreakReward;
import com.draviria.animaltown.feature.grotto.PowerUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.uitool.ui.UICreatorDataProvider.UICreatorContainerData;
import com.draviria.core.uitool.ui.UICreatorDataProvider.UICreatorImageData;
import com.draviria.core.uitool.ui.UICreatorDataProvider.UICreatorLabelData;
import com.draviria.core.uitool.ui.UICreatorDataProvider.UICreatorScrollPaneData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StreakContainerData extends UICreatorDataProvider.UICreatorContainerData {
	private UICreatorContainerListener     listener = new UICreatorContainerListener(this);
	/**
	 * Reward row this tile shows; null makes an empty tile, which update hides.
	 */
	private StreakReward streakReward  = null;
	/**
	 * Compared with the reward's streak to choose between the marker and the empty-check
	 * background; StreakRewardContainerData passes -1 when the player's own streak is not shown.
	 */
	private int currentStreak = 0;
	
	public StreakContainerData(StreakReward reward, int streak) {
		streakReward = reward;		
		currentStreak = streak;
		// Both fields are set before init because setRewards, called at the end of init, reads
		// streakReward.
		init();
	}
	
	protected void init() {
		{
			UICreatorLabelData dataLabel00 = new UICreatorLabelData();
			dataLabel00.text = "# Oyster Streak";
			this.put("Label", dataLabel00);
		}
		
		{
			UICreatorContainerData dataTick01 = new UICreatorContainerData();
			this.put("Tick", dataTick01);
		}
		
		{
			UICreatorContainerData dataRewards02 = new UICreatorContainerData();
			UICreatorImageData reward1;
			UICreatorImageData reward2;
			UICreatorImageData reward3;
			UICreatorImageData reward4;
			// Count labels are declared outside their blocks so they can be handed to setRewards
			// together with the images.
			UICreatorLabelData dataContainer02010;
			UICreatorLabelData dataContainer02110;
			UICreatorLabelData dataContainer02210;
			UICreatorLabelData dataContainer02310;
			
			{
				UICreatorContainerData dataReward1020 = new UICreatorContainerData();
				
				{
					UICreatorContainerData dataContainer0201 = new UICreatorContainerData();
					
					{
						dataContainer02010 = new UICreatorLabelData();
						// Initial count text; setRewards replaces it with "+N" for each slot it
						// fills.
						dataContainer02010.text = "1";
						dataContainer0201.put("container", dataContainer02010);
					}
					
					dataReward1020.put("container", dataContainer0201); 
				}
				
				{
					reward1 = new UICreatorImageData();
					dataReward1020.put("image", reward1);
				}
				
				dataRewards02.put("reward1", dataReward1020);
			}
			
			{
				UICreatorContainerData dataReward2021 = new UICreatorContainerData();
				
				{
					UICreatorContainerData dataContainer0211 = new UICreatorContainerData();
					
					{
						dataContainer02110 = new UICreatorLabelData();
						dataContainer02110.text = "1";
						dataContainer0211.put("container", dataContainer02110);
					}
					
					dataReward2021.put("container", dataContainer0211);
				} 
				
				{
					reward2 = new UICreatorImageData();
					dataReward2021.put("image", reward2);
				}
				
				dataRewards02.put("reward2", dataReward2021);
			}
			
			{
				UICreatorContainerData dataReward3022 = new UICreatorContainerData();
				
				{
					UICreatorContainerData dataContainer0221 = new UICreatorContainerData();
					
					{
						dataContainer02210 = new UICreatorLabelData();
						dataContainer02210.text = "1";
						dataContainer0221.put("container", dataContainer02210);
					}
					
					dataReward3022.put("container", dataContainer0221); 
				}
				
				{
					reward3 = new UICreatorImageData();
					dataReward3022.put("image", reward3);
				}
				
				dataRewards02.put("reward3", dataReward3022);
			}
			
			{
				UICreatorContainerData dataReward4023 = new UICreatorContainerData();
				
				{
					UICreatorContainerData dataContainer0231 = new UICreatorContainerData();
					
					{
						dataContainer02310 = new UICreatorLabelData();
						dataContainer02310.text = "1";
						dataContainer0231.put("container", dataContainer02310);
					}
					
					dataReward4023.put("container", dataContainer0231); 
				}
				
				{
					reward4 = new UICreatorImageData();
					dataReward4023.put("image", reward4);
				}
				
				dataRewards02.put("reward4", dataReward4023);
			}
			
			this.put("Rewards", dataRewards02);
			
			// Image and label lists share slot order, so index i in both refers to reward slot
			// i+1.
			List<UICreatorImageData> datas = new ArrayList<UICreatorImageData>();
			datas.add(reward1);
			datas.add(reward2);
			datas.add(reward3);
			datas.add(reward4);
			
			List<UICreatorLabelData> labels = new ArrayList<UICreatorLabelData>();
			labels.add(dataContainer02010);
			labels.add(dataContainer02110);
			labels.add(dataContainer02210);
			labels.add(dataContainer02310);
			
			setRewards(datas , labels);
		}
		
	}
		
	protected void addScrollPaneData(
			String scrollPaneName,
			UICreatorScrollPaneData scrollerData) {
		
	}
	
	@Override
	public void apply(Container widget) {
		// Runs first because update reads the built widget's children and its parent.
		super.apply(widget);
		update();
	}
	
	private void update(){
		// Empty tile: hidden, and the parent's first three children get left padding of 150, 30
		// and 30, scaled by AssetConfig.
		if(streakReward == null){
			getWidget().setVisible(false);
			((Container)(getWidget().getParent().getChildren().get(0))).padLeft(AssetConfig.scale(150));
			((Container)(getWidget().getParent().getChildren().get(1))).padLeft(AssetConfig.scale(30));
			((Container)(getWidget().getParent().getChildren().get(2))).padLeft(AssetConfig.scale(30));
		}else{
			getWidget().setVisible(true);
			// Default word for the title, replaced by the streak popup definition's description
			// when one is stored.
			String oyster = "Oyster";

			PopupDefinition myDef = PopupDefinition.queryByName(WidgetId.GROTTO_STREAK_REWARD_POPUP.getName());
			if (myDef != null && myDef.description != null) {
				oyster = myDef.description;
			}
			
			((IntlLabel)(((Container)this.getWidget()).getChildren().get(0))).setText(streakReward.streak   + " " + oyster+ " Streak",false,false);
			((Actor) (((Container)this.getWidget()).getChildren().get(3))).setVisible(false);
			// The marker at child 3 was hidden just above and is shown only when the reward streak
			// equals the current one. A higher reward streak gets the empty-check background on
			// the tick, and a lower one keeps its background. With current 3: tile 3 shows the
			// marker, tile 4 gets the empty check, tile 2 is unchanged.
			if(streakReward.streak == currentStreak){
				((Actor) (((Container)this.getWidget()).getChildren().get(3))).setVisible(true);
			}else if(streakReward.streak > currentStreak){
				((Container)((Container)this.getWidget()).getChildren().get(1)).setBackground(UICreatorContainer.getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "emptyCheck.png"));
			}
			updateRewards();
		}
	}
	
	/**
	 * Each key of the reward map, in the map's iteration order, takes the next slot. The icon
	 * comes from the resource table for a resource id, from the power-up's image for a power-up,
	 * and otherwise from the collectable's doober texture. A map of two ids with amounts 50 and 2
	 * fills slot 1 with "+50" and slot 2 with "+2". Later slots keep their initial values.
	 */
	private void setRewards( List<UICreatorImageData> data, List<UICreatorLabelData> labels){
		
		int index = 0;
		if(streakReward != null){
			Map<String, Integer> rewards = streakReward.getRewards();
			if (rewards != null) {
				if(data != null && data.size() > 0){
					for (String id : rewards.keySet()) {
						if (DbResource.contains(id)) {
							// Upper-casing with Locale.ENGLISH keeps the enum lookup independent
							// of the device locale, whose case rules could change letters such as
							// i.
							UiAsset asset = DbResource.Resource.valueOf(id.toUpperCase(Locale.ENGLISH)).getResourceRewardIcon();
							if (asset != null && data.size() > index) {
								data.get(index).asset = asset.getAsset();
							}
						} else if (PowerUp.contains(id)) {
							BaseUiAsset asset = UICreatorContainer.getUiCreatorHelper().getUiAsset(PowerUp.getPowerUpByCollectableId(id).getImageName(), false);
							if (asset != null && data.size() > index) {
								data.get(index).asset =  asset.getAsset();
							}
						} else {
							data.get(index).asset =  Collectable.findById(id).getDooberTextureAsset();
						}
						labels.get(index).text = "+" + String.valueOf(rewards.get(id));
						index++;
					}
				}
			}
		}
	}
	
	private void updateRewards(){
		Map<String, Integer> rewards = streakReward.getRewards();
		// Slots from this index up to the fourth are removed from the rewards container at child
		// 2. With 2 rewards the loop removes at index 2 twice, leaving slots 1 and 2. With four or
		// more rewards nothing is removed.
		int index = rewards.size();
		Container mainRewardsConatiner = ((Container)(((Container)this.getWidget()).getChildren().get(2)));
		// Remove the unused reward slots; later children shift down after each removal
		for(int i = index ; i< 4; i++){
			((Actor)(mainRewardsConatiner.getChildren().get(index))).remove();
		}
	}
}
