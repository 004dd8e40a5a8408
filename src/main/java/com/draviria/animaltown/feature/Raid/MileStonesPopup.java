/*
 * Shows a large popup that lists raid milestones, one tile per ItemReward, in a scroll pane on a
 * brown panel. The constructor reads the title key and the user's points from the model, then
 * builds the layout. Each tile compares those points with the reward's itemQuantity threshold and
 * shows the points needed, the reward image, and the reward amount with its name.
 */
package com.draviria.animaltown.feature.Raid;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.ItemReward;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.List;

public class MileStonesPopup extends PopUp implements IClickListener {
	RaidPopupModel raidModel;
	/**
	 * Read once in the constructor, so the tiles reflect the user's points at the moment the popup
	 * was built.
	 */
	long currentUserPoints;
	String title; 
	List<ItemReward> mileStones;
	Container mainContainer;
	public MileStonesPopup(List<ItemReward> _milestones, RaidPopupModel model) {
		super(UiAsset.BACKGROUND_LARGE, WidgetId.RAID_MILESTONES_POPUP);
		mileStones = _milestones;
		raidModel = model;
		title	 				= model.getMetadata("milestone_popup_title");
		currentUserPoints	 	= model.getUserPoints();
		// Runs last because the layout and the tiles read title, mileStones and currentUserPoints.
		initializeLayout();
	}
	
	//INIT FUNCTIONS
	public void initializeLayout(){
		initTitleAndCloseButton(IntlTranslation.getTranslation(title)	, (int)(getHeight()-AssetConfig.scale(72)), (int)getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_32_CUSTOM_BROWN, false, 	false);
		mainContainer = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_5);
		// Centers the panel horizontally and places it 90 scaled units above the popup's bottom.
		mainContainer.setX(getWidth() / 2f - mainContainer.getWidth() /2);
		mainContainer.setY(AssetConfig.scale(90));
		this.addActor(mainContainer);
		populateMileStones();
	}
	
	private void populateMileStones(){
		Container msContainers = new Container();
		for (ItemReward ir : mileStones){
			msContainers.add(new MileStoneItem(ir,currentUserPoints,raidModel));
		}
		
		ScrollPane sp = new ScrollPane(msContainers);
		// The scroll pane's preferred height is one tile background's height, so it shows one
		// tile's height and scrolls the rest.
		mainContainer.add(sp).prefHeight(UiAsset.RAID_MILESTONE_BG.getHeight());
	}
	
	private class MileStoneItem extends VerticalContainer{
		TextureAssetImage tai;
		Label l;
		String displayName;
		public MileStoneItem(ItemReward itemReward, long userPoints,RaidPopupModel raidModel) {

			super(UiAsset.RAID_MILESTONE_BG);
			// Tiles the user has already reached, for example 500 points against a 300-point
			// milestone, get a question-mark image pinned to the tile's top-left corner.
			if (userPoints >= itemReward.itemQuantity){
			TextureAssetImage t = new TextureAssetImage(UiAsset.RAID_QUESTION_MARK);
			t.setX(AssetConfig.scale(0));
			t.setY(UiAsset.RAID_MILESTONE_BG.getHeight()-UiAsset.RAID_QUESTION_MARK.getHeight() );
			addActor(t);
			}
			
			l = new Label("",KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
			l.setText(itemReward.itemQuantity + " pts");
			add(l).expandY().top().padTop(AssetConfig.scale(10));

			IGameItem gameItem;
			// Resolves the reward name to a game item; the model then supplies both its image and
			// its display name.
			gameItem = AssetHelper.getIGameItem(itemReward.itemRewardName);
			TextureAssetImage rewardImage = raidModel.getRewardImage(gameItem);
			displayName = raidModel.getRewardItemName(gameItem);
			if ( gameItem instanceof DbResource ) {
				rewardImage.setScaleX(0.8f);
				rewardImage.setScaleY(0.8f);
				
				
			}
			// Negative top padding pulls the reward image 20 scaled units up toward the points
			// label.
			add(rewardImage).padTop(AssetConfig.scale(-20));
			
			l = new Label("",KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
			// Shows the reward amount, a space, then the display name.
			l.setText(itemReward.rewardAdditionFactor + " " +displayName);
			add(l).expandY().bottom().padBottom(AssetConfig.scale(20));

			
		}
		
		
	}
	
	


	
	@Override
	protected void pushRequiredTextureAssets() {
		
	}

	

}
