/*
 * Draws one bonus-center quest task as a two-sided tile: the front shows the front description,
 * the reward icon with "+quantity" and, when claimable, a Claim button, while the back shows the
 * back description and "current/required" progress. A tile click runs a squash animation; when it
 * ends, onActionCompleted swaps the faces with flip and plays the reverse animation. A Claim click
 * swaps the button for a claimed image and reports to the controller through rewardClaimed(true,
 * task). Tile backgrounds are cached in a static map shared by every instance until
 * disposeOnFinish clears it.
 */
package com.draviria.animaltown.feature.bonuscenter;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.quests.IQuestTaskUI;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.groups.ActionGroup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BonusCenterTakUI extends ActionGroup implements IClickListener, IQuestTaskUI,ActionCompleteListener {
	
	/**
	 * Shared by all instances and keyed by lower-case location name, or by the static location
	 * name for static tiles; entries live until disposeOnFinish.
	 */
	private static Map<String, UiAsset> locationQuestTileMap = new HashMap<String, UiAsset>();
	/**
	 * Placeholder texture, loaded lazily by getDefaultAsset and shared by all instances.
	 */
	public static TextureAsset defaultAsset = null;
    /**
     * Callback supplied by the owner; this class only calls rewardClaimed.
     */
    interface IBonusCeter{
    	public void markAsTaskCompleted( QuestTask questTask);
    	public void rewardClaimed(boolean isFromFront, QuestTask questTask);
    }
    
	Container front;
	Container back;
	/**
	 * Exactly one of front and back is a child at any time; true means back is showing.
	 */
	boolean flipped = false;
	
	Container backRightContainer;
	Container frontRightContainer;
	
	String claim ="Claim";
	String claimed ="Claimed";
	
	/**
	 * Set only by getStaticLocationBackground when the task has a static location with a target
	 * id.
	 */
	boolean isStaticLocation = false;//flag to check whether static location or dynamic location
	String staticLocationName = "";//only if it is static location

	private TextureAssetImage backIconImage = null;
	private TextureAssetImage iconImage;
	private TextureAssetImage frontIconImage;
	
	private Label nameLabel = null;
	private Cell<TransformableButton> backViewGoButton = null;
	private TextureAssetImage completeStamp = null;
	private IntlLabel frontDescLabel = null;
	private Cell<Label> frontDescLabelCell;
	
	/**
	 * Last widget passed to click; a QUEST_TASK click directly after a COMPLETE_BUTTON click
	 * starts no animation.
	 */
	IWidgetId previousWidgetId = null;
	IBonusCeter bonusCenterController;
	FeatureReward reward;
	QuestTask questTask;
	/**
	 * Animation currently added to this group, or the last one found running when click checked.
	 */
	Action moveAction;
	boolean toBeClaimed;
	Quest quest;
	Label valueLabel;
    boolean isExpired;
    BonusCenterPopUp.Tabs tab;
    
	/**
	 * reward, toBeClaimed, isExpired and tab must be set before the views are built, because
	 * addRewardContainer and both initialize methods read them.
	 */
	public BonusCenterTakUI(IBonusCeter bonusCenterController, QuestTask questTask, BonusCenterModel model, BonusCenterPopUp.Tabs tab) {
		this.bonusCenterController = bonusCenterController;
		this.reward = model.getFeatureReward(questTask.getQuest(), questTask);
		setName(questTask.getId());
		this.questTask = questTask;
		this.toBeClaimed = model.isToBeclaimed(questTask);
		this.isExpired = model.isExpired(questTask);
		this.tab = tab;

		// getItemTile runs once per face; cached locations share one UiAsset, while
		// static-location tiles are rebuilt on each call.
		front = new Container(getItemTile(), WidgetId.QUEST_TASK);
		back = new Container(getItemTile(), WidgetId.QUEST_TASK);
		
		front.setTouchable(Touchable.enabled);
		back.setTouchable(Touchable.enabled);

		initializeFrontView(front);
		initializeBackView(back);

		// Both faces route their clicks to this object's click with their QUEST_TASK id.
		back.setListener(this);
		back.addListener(back.getListener());
		front.setListener(this);
		front.addListener(front.getListener());
		
		addActor(front);
		// The group takes the front face's size.
		size(front.getWidth(), front.getHeight());

		// Expired tasks are still built but stay hidden and ignore touches.
		if(isExpired){
			this.setTouchable(Touchable.disabled);
			this.setVisible(false);
		}
	}

	/**
	 * Calls getItemTile again, so an uncached tile is built anew here.
	 */
	public List<TextureAsset> getRequiredAssets() {
		List<TextureAsset> assets = new ArrayList<TextureAsset>();
		assets.add(getItemTile().getAsset());
		
		return assets;
	}

	public TextureAssetImage getIconImage() {
		return this.frontIconImage;
	}

	/**
	 * Picks the tile background from the task's target and type: cached tile first, then the plain
	 * tile for DEFAULT, a static-location tile for STATIC, or "loc_" plus the lower-cased location
	 * name for others; every tile is cropped to 0,0,580,73.
	 */
	private UiAsset getItemTile() {
		GameLocation location = GameLocation.DEFAULT;
		// First, find out which tile to show!
		String itemTileFullPath = Config.BONUS_CENTER_ITEM_TILE_PATH + Config.BONUS_CENTER__ITEM_TILE_NAME;
		UiAsset itemTile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 580, 73, false));
		if (questTask != null && questTask.activityTask != null && questTask.activityTask.getTargetId() != null
				&& questTask.getActivityTaskType() != null) {
			GameLocation supportedLocation = GameLocation.getSupportedGameLocation(questTask.activityTask.getTargetId(),
					questTask.getActivityTaskType());
			// Static tiles are stored under their own name, not "static", so this lookup misses
			// for them and each call rebuilds them, which also sets isStaticLocation.
			UiAsset locationTile = locationQuestTileMap.get(supportedLocation.name().toLowerCase());
			if (locationTile != null) {
				return locationTile;
			} else {
				String locationName = supportedLocation.name().toLowerCase();
				if (supportedLocation.equals(GameLocation.DEFAULT)) {
					itemTileFullPath = Config.BONUS_CENTER_ITEM_TILE_PATH + Config.BONUS_CENTER__ITEM_TILE_NAME;
					UiAsset tile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 580, 73, false));
					locationQuestTileMap.put(locationName, tile);
					return tile;
				} else if(supportedLocation.equals(GameLocation.STATIC)){//static location tile to be shown
					return getStaticLocationBackground(supportedLocation);
				} else {
					// A location named X gives path + "loc_x" + tile name, then the tile is cached
					// under "x".
					itemTileFullPath = Config.BONUS_CENTER_ITEM_TILE_PATH + "loc_" + locationName+ Config.BONUS_CENTER__ITEM_TILE_NAME;
					UiAsset tile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 580, 73, false));
					locationQuestTileMap.put(locationName, tile);
					return tile;
				}
			}
		} else {
			// Tasks without a target, type or activity task get the plain tile, which is not
			// cached.
			itemTileFullPath = Config.BONUS_CENTER_ITEM_TILE_PATH + Config.BONUS_CENTER__ITEM_TILE_NAME;
			UiAsset tile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 580, 73,  false));
			return tile;
		}
	}
	
	/**
	 * Builds a static-location tile from the name GameLocation gives for the target id; without a
	 * target it falls back to the plain tile cached under the location name.
	 */
	private UiAsset getStaticLocationBackground(GameLocation supportedLocation){
		if(questTask != null && questTask.activityTask!=null ){
			String questTargetId = questTask.activityTask.getTargetId();
			if(questTargetId == null){
				String itemTileFullPath = Config.BONUS_CENTER_ITEM_TILE_PATH + Config.BONUS_CENTER__ITEM_TILE_NAME;
				UiAsset tile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 580, 73, false));
				locationQuestTileMap.put(supportedLocation.name().toLowerCase(), tile);
				return tile;
			}else{
				String locationName = supportedLocation.getStaticLocationName(questTargetId);
				// Unlike dynamic locations, an underscore sits between name and tile name: static
				// name "n" gives "loc_n_" + tile name.
				String itemTileFullPath = Config.BONUS_CENTER_ITEM_TILE_PATH + "loc_" + locationName + "_" + Config.BONUS_CENTER__ITEM_TILE_NAME;
				UiAsset tile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 580, 73, false));
				
				locationQuestTileMap.put(locationName, tile);
				isStaticLocation = true;
				staticLocationName =  locationName;
				return tile;
			}
			
		}else{
			String itemTileFullPath = Config.BONUS_CENTER_ITEM_TILE_PATH + Config.BONUS_CENTER__ITEM_TILE_NAME;
			UiAsset tile = new UiAsset(TextureAsset.get(itemTileFullPath, 0, 0, 580, 73, false));
			locationQuestTileMap.put(supportedLocation.name().toLowerCase(), tile);
			return tile;
		}
	}

	/**
	 * Resets the state shared by all instances; afterwards tiles are rebuilt and the placeholder
	 * reloaded on demand.
	 */
	public static void disposeOnFinish() {
		locationQuestTileMap.clear();
		defaultAsset = null;
	}
	
	public TextureAsset getDefaultAsset() {
		if(defaultAsset == null) {
			defaultAsset = TextureAsset.get(Config.QUEST_ICON_FOLDER + "quest_imagePlaceholder.png", true);
		}
		return defaultAsset;
	}
	
	/**
	 * Swaps which face is the child; it is called from onActionCompleted while the tile is
	 * squashed flat.
	 */
	public void flip(){
		if(flipped){
			removeActor(back);
			addActor(front);
		}else{
			removeActor(front);
			addActor(back);
		}
		flipped = !flipped;
	}

	/**
	 * Returns null when there is no reward or the tab is DONE, so callers check for null;
	 * otherwise the front gets icon plus "+quantity" and the back gets the progress label if
	 * showValueLabel allows.
	 */
	private Container addRewardContainer(boolean isFront) {
		Container questIconContainer = null;
		if ( reward != null && !tab.equals(BonusCenterPopUp.Tabs.DONE)) {
			TextureAsset tAsset;
			int rewardDim = 64;
			// Rewards of type "assets" use the Asset's market texture; every other type uses the
			// game item's doober texture.
			if (reward.rewardType.contentEquals("assets")) {
				Asset itemAsset = AssetHelper.getAsset(reward.reward);
				tAsset = itemAsset.getMarketTextureAsset();
			} else {
				IGameItem gameItem = reward.getReward();
				tAsset = gameItem.getDooberTextureAsset();
			}

			questIconContainer = new Container(AssetConfig.scale(Config.QUESTTASKUI_ICON_WIDTH), AssetConfig.scale(Config.QUESTTASKUI_ICON_HEIGHT));
			if (isFront) {
				frontIconImage = new TextureAssetImage(tAsset, getDefaultAsset(), true);
				frontIconImage.setScale(0.8f);
				// Negative padding pulls the 0.8-scaled icon up and right inside its container.
				questIconContainer.add(frontIconImage).padTop(AssetConfig.scale(-15)).padRight(AssetConfig.scale(-10)).size(AssetConfig.scale(rewardDim), AssetConfig.scale(rewardDim));
				VerticalContainer rewardTag = new VerticalContainer();
				IntlLabel quantity = new IntlLabel("+" + reward.quantity, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN), true);
				rewardTag.add(quantity).padTop(AssetConfig.scale(15));
				questIconContainer.add(rewardTag);
				questIconContainer.padRight(AssetConfig.scale(5));
			} else {
				if (showValueLabel()) {
					// Shows progress such as "3/10" from the task's current and required
					// quantities.
					valueLabel = new IntlLabel(questTask.currentQuantity + "/" + questTask.requiredQuantity, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_CUSTOM_BROWN, true));
					valueLabel.setAlignment(Align.center);
					questIconContainer.add(valueLabel).pad(AssetConfig.scale(10));
				}
			}
		 }
		 return questIconContainer;
	}

	/**
	 * The back label is 330 wide on the DONE tab and 420 otherwise, and the DONE tab adds the
	 * claimed image after any reward container.
	 */
	private void initializeBackView(Container back) {
		Container rewardCnt = addRewardContainer(false);
		nameLabel = new IntlLabel(questTask.backDescription, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN), true);
		nameLabel.setWrap(true);
		nameLabel.setAlignment(Align.left, Align.left);
		Cell<Label> nameLabelCell = back.add(nameLabel).expand().center().padLeft(AssetConfig.scale(40)).padTop(AssetConfig.scale(2)).left();
		float questNameMinWidth = 0;
		if(tab.equals(BonusCenterPopUp.Tabs.DONE))
			questNameMinWidth = AssetConfig.scale(330);
		else
			questNameMinWidth = AssetConfig.scale(420);
		nameLabelCell.minWidth(questNameMinWidth);
		
		backRightContainer = new Container();
		if(rewardCnt != null)
			backRightContainer.add(rewardCnt);
		if(tab.equals(BonusCenterPopUp.Tabs.DONE)){
			TextureAssetImage image = new TextureAssetImage(UiAsset.BONUS_CENTER_CLAIMED);
			backRightContainer.add(image);
		}
		
		back.add(backRightContainer).padRight(AssetConfig.scale(25));
	}

	/**
	 * The front label's minimum width is 380, narrowed to 300 when the Claim button is shown and
	 * set to 330 on the DONE tab.
	 */
	private void initializeFrontView(Container front) {
		frontRightContainer = new Container();
		Container rewardCnt = addRewardContainer(true);
		if(rewardCnt != null)
			frontRightContainer.add(rewardCnt);
		
		frontDescLabel = new IntlLabel(questTask.frontDescription, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN), true);
		frontDescLabel.setWrap(true);
		frontDescLabel.setAlignment(Align.left, Align.left);
		frontDescLabelCell = front.add(frontDescLabel).expand().left().padLeft(AssetConfig.scale(40));
		
		float frontDescMinWidth = 0;
		if(tab.equals(BonusCenterPopUp.Tabs.DONE))
			frontDescMinWidth = AssetConfig.scale(330);
		else
			frontDescMinWidth = AssetConfig.scale(380);
		frontDescLabelCell.minWidth(frontDescMinWidth);
		
		if(toBeClaimed) {
			Container cntr = new Container();
			// The button's own container reports COMPLETE_BUTTON to click, separately from the
			// face's QUEST_TASK listener.
			cntr.setListener(this);
			cntr.addListener(cntr.getListener());
			Cell<TransformableButton> cliamButton = cntr.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.COMPLETE_BUTTON, claim, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN));
			cliamButton.padRight(AssetConfig.scale(30));
			frontRightContainer.add(cntr);
			
			float newWidth = AssetConfig.scale(300);
			frontDescLabelCell.minWidth(newWidth);
		}
		if(tab.equals(BonusCenterPopUp.Tabs.DONE)){
			TextureAssetImage image = new TextureAssetImage(UiAsset.BONUS_CENTER_CLAIMED);
			frontRightContainer.add(image).left().padLeft(AssetConfig.scale(-40));
		}
		
		front.add(frontRightContainer).expand().center().padRight(AssetConfig.scale(0));
		
	}

	/**
	 * True unless the task type is "expansion" or is "guided" with the "binoculartaskicon" icon;
	 * any exception, such as a null type, gives false.
	 */
	private boolean showValueLabel() {
		boolean result = false;
		try {
			if (!questTask.getActivityTaskType().getName().equalsIgnoreCase("expansion")
					&& !(( questTask.getActivityTaskType().getName().equalsIgnoreCase("guided") && "binoculartaskicon".equalsIgnoreCase(questTask.getIconImage())))) {
				result = true;
			}
		} catch (Exception e) {
			result = false;
		}

		return result;
	}
	
	public boolean isCountSufficient(){
		return (questTask.currentQuantity >= questTask.requiredQuantity);
	}

	/**
	 * Clearing removes the reward icon and the Claim button together; the 330 width matches the
	 * DONE-tab layout.
	 */
	private void updateClaimButton() {
		frontRightContainer.clear();
		TextureAssetImage image = new TextureAssetImage(UiAsset.BONUS_CENTER_CLAIMED);
		frontRightContainer.add(image);
		if (frontDescLabelCell != null) {
			float minWidth = AssetConfig.scale(330);
			frontDescLabelCell.minWidth(minWidth);
		}
	}
	
	private void placeCompleteStamp(){
	}
	
	/**
	 * Rises 55 scaled units and squashes vertical scale to 0.01 over 0.15 s, with this object as
	 * completion listener so onActionCompleted flips the faces.
	 */
	public void animate(String questTaskName){
		moveAction = Actions.parallel(Actions.moveBy(0, AssetConfig.scale(55), 0.15f),
				Actions.scaleTo(1, .01f, 0.15f));
		this.addAction(moveAction, this);
	}
	
	public Object getTarget(){
		return (Asset)questTask.activityTask.getTarget();
	}
	@Override
	public void click(IWidgetId widgetId) {
		// A tile click only starts the animation when no action is running, so repeated clicks
		// during a flip don't stack animations.
		switch((WidgetId)widgetId){
		case QUEST_TASK:
			if(previousWidgetId!=null && previousWidgetId.equals(WidgetId.COMPLETE_BUTTON)){
			} else {
				moveAction = null;
				if(getActions().size > 0) {
					moveAction = getActions().first();
				} 
				if(moveAction == null){
					animate(getName());
				}
			}
			break;
		case COMPLETE_BUTTON:
			// Clears the claimable state before notifying the controller; the true argument marks
			// the claim as coming from the front face.
			toBeClaimed =false;
			updateClaimButton();
			bonusCenterController.rewardClaimed(true, questTask);
			break;
		}
		previousWidgetId = widgetId;
	}

	@Override
	public void doubleClick(IWidgetId widgetId) {
	}
	
	/**
	 * The argument is not read; the check uses the task's own current and required quantities.
	 */
	public void updateValue(int currentCount){
		if(isCountSufficient()){
			placeCompleteStamp();
		}
	}

	@Override
	public void unfocus() {
	}

	@Override
	public void focus() {
	}

	@Override
	public void updateTaskQuantity(int quantity) {
		updateValue(quantity);		
	}

	@Override
	public void onActionCompleted(Action action) {
		flip();
		moveAction = Actions.parallel(Actions.moveBy(0, AssetConfig.scale(-55), 0.15f), Actions.scaleTo(1, 1, 0.15f));
		this.addAction(moveAction, null);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}

}
