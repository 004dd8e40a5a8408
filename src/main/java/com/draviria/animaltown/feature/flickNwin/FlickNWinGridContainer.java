/*
 * Builds the flick-n-win board as a gridY-by-gridX table of tile blocks and marks a shuffled
 * subset of them as axe blocks. It also runs the end of a round from act(). Blocks receive this
 * container as their parent and call back into it for reward animations, doobers and resource
 * grants. The shared FlickNWinModel holds the remaining flicks and the uncovered-axe count, and
 * act() polls these every frame. Once flicks run out, untouched blocks stop taking touches and the
 * remaining axes are revealed after a delay. checkAndDisplayPlayEndPopUp then picks a success or
 * exit popup and grants the axe reward looked up in the model's rewards map.
 */
package com.draviria.animaltown.feature.flickNwin;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUpDoober;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.FloatingText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlickNWinGridContainer extends Container implements ActionCompleteListener {

	/**
	 * AXE blocks are the ones revealed and counted in act() when flicks run out; every other block
	 * is OTHER.
	 */
	public enum RewardTypeFlick {
		AXE, OTHER
	}

	int gridX;
	int gridY;
	FlickNWinModel model;
	FlickNWinPopUp parentPopup;
	/**
	 * Running index of the block being built; populateMainContainer advances it after each block
	 * and uses it to pick that block's slot in shuffList.
	 */
	int currentBlockCount = 0;
	String flickNwinWidgetPrefix = "FLICK_N_WIN_GRID_"; // followed by row + "X" + column

	HashMap<WidgetId, FlickNWinGridBlock> flickNWinBlockList = new HashMap<WidgetId, FlickNWinGridBlock>();
	HashMap<WidgetId, RewardTypeFlick> flickNWinRewardList = new HashMap<WidgetId, RewardTypeFlick>();
	/**
	 * Built lazily on the first allocation and holds each index from 0 to gridX*gridY-1 exactly
	 * once, so each block reads a distinct random value.
	 */
	List<Integer> shuffList = null; // to randomly allocate rewards to blocks
	Map<Integer, Integer> rewardsMap; //hold map of axeCountToUncovoer - > axeRewardCount
	boolean isFirstTileClicked = true;
	int currentAxeUncoveredCount;
	int minAxeUncoveredForRewardAllocation;
	int axeRewardCount = 1;
	/**
	 * Maps each animated reward image to the integer x of its target slot; the LinkedHashMap keeps
	 * insertion order.
	 */
	Map<TextureAssetImage, Integer> rewardImageMap = new LinkedHashMap<TextureAssetImage, Integer>();
	/**
	 * Seconds since the reveal countdown started in act(); the reveal fires past 2 and the end
	 * popup past 4.5, so both thresholds share this one clock.
	 */
	float timeElapsed = 0;
	/**
	 * Guards act() so the end popup is triggered once; cleared by whichever end path runs.
	 */
	boolean showPlayEndPopup = true;
	boolean showHiddenAxeBlocks = true;
	/**
	 * Seconds since every axe was uncovered; past 2 the success popup is shown.
	 */
	float timer = 0;
	float floatingTextDuration = 2f;
	
	/**
	 * Registers the parent popup as listener before building the grid; the rewards map is only
	 * read at round end, so loading it after population is enough.
	 */
	FlickNWinGridContainer(FlickNWinPopUp parentPopup, int gridX, int gridY, FlickNWinModel model) { // constructor
		super(WidgetId.FLICK_N_WIN_GRID);
		this.gridX = gridX; // x dimension
		this.gridY = gridY; // ydimension
		this.model = model;
		this.parentPopup = parentPopup;
		setListener(parentPopup); //set parent popup as Listener
		addListener(parentPopup.getListener());
		populateMainContainer(); // populate the grid
		initRewardsMap();

	}

	private void populateMainContainer() {

		WidgetId widgetId;
		// Touch is enabled on the container so taps reach the child blocks; transform is on so the
		// group can be scaled or rotated as a whole.
		setTouchable(Touchable.enabled);
		setTransform(true);
		// Rows are outer and columns inner, matching the row() call that closes each table row.
		for (int i = 0; i < gridY; i++) {
			for (int j = 0; j < gridX; j++) {

				widgetId = WidgetId.getValue(flickNwinWidgetPrefix + i + "X" + j); // set value as prefix + row + "X" + column
				FlickNWinGridBlock block = new FlickNWinGridBlock(widgetId, this, model); // pass grid container as parent to the child 
				TextureAssetImage tileImage = new TextureAssetImage(UiAsset.FLICK_N_WIN_TILE_IMAGE);
				block.addActor(tileImage); // add the image of the tile
				// Passes currentBlockCount before it is incremented, so the first block reads
				// shuffList slot 0 and the last reads slot gridX*gridY-1.
				allocateRewardToBlock(widgetId, currentBlockCount, block);
				currentBlockCount++;
				// Both minimum sizes use the tile image's width, so each cell is at least a square
				// of that width, with a scaled 5-unit gap on the left and top.
				add(block).minWidth(UiAsset.FLICK_N_WIN_TILE_IMAGE.getWidth()).minHeight(UiAsset.FLICK_N_WIN_TILE_IMAGE.getWidth()).padLeft(AssetConfig.scale(5)).padTop(AssetConfig.scale(5));
				flickNWinBlockList.put(widgetId, block);

			}
			row();
		}

	}

	public Container getGridBlock(WidgetId widgetId) {

		return flickNWinBlockList.get(widgetId);
	}

	/**
	 * Marks a block AXE when its shuffled value is at most gridX, otherwise OTHER, and records the
	 * type both in flickNWinRewardList and on the block. Values 0..gridX give gridX+1 axe blocks.
	 * For example, a 4-column, 3-row grid has values 0..11, and the 5 blocks holding 0..4 become
	 * axes, placed at random by the shuffle.
	 */
	private void allocateRewardToBlock(WidgetId widgetId, int currentBlockCount, FlickNWinGridBlock block) {

		if (shuffList == null) {
			initShuffleList();
		}
		if (shuffList.get(currentBlockCount).intValue() <= gridX) { // first level rewards	 - >normal axe reward
			flickNWinRewardList.put(widgetId, RewardTypeFlick.AXE);
			block.setRewardType(RewardTypeFlick.AXE);
		} else { // second level rewards
			flickNWinRewardList.put(widgetId, RewardTypeFlick.OTHER);
			block.setRewardType(RewardTypeFlick.OTHER);
		}
	}

	public Map<WidgetId, RewardTypeFlick> getFlickNWinRewardList() {
		return flickNWinRewardList;
	}

	/**
	 * Collections.shuffle uses a default random source, so the axe layout differs each time a
	 * container is built.
	 */
	private void initShuffleList() { // shuffled block indices used to allocate rewards
		shuffList = new ArrayList<Integer>();
		int totalBlocks = gridX * gridY;
		for (int i = 0; i < totalBlocks; i++) {
			shuffList.add(i);
		}

		Collections.shuffle(shuffList);
	}

	private void initRewardsMap() {
		rewardsMap = model.getRewardsMap();
	}

	public boolean getIsFirstTileClicked() {
		return isFirstTileClicked;
	}

	public void setIsFirstTileClicked(boolean isClicked) {
		isFirstTileClicked = isClicked;
	}

	public FlickNWinPopUp getParentPopup() {

		return parentPopup;
	}

	/**
	 * Decides whether the round has ended; if so, it queues the matching popup and returns true,
	 * and it returns false while axes stay hidden and flicks remain. The reward is looked up by
	 * the exact uncovered-axe count, so that count must be a key in rewardsMap, or unboxing the
	 * null result throws NullPointerException.
	 */
	public boolean checkAndDisplayPlayEndPopUp() {

		boolean shown = false;

		// On a full clear the reward is granted before the popup shows it.
		if (model.getUncoveredAxeBlockCount() >= GameParameter.totalAxeBlockCount) { //if all the blocks are cleared
			updateResourceCountForMegaReward(); // grant all mega reward
			int axesWon = rewardsMap.get(model.getUncoveredAxeBlockCount()); // show the mega axe rewards					
			FlickNWinSuccessPopUp popup = new FlickNWinSuccessPopUp(parentPopup, UiText.FLICK_N_WIN_SUCCESS_TITLE.getText(), axesWon); // print popup with the rewards
			PopupGroup.getInstance().addPopUp(popup);
			showPlayEndPopup = false;						
			shown = true;			
		} else if (model.getRemainingFlickCount() <= 0) { //if all flicks have been used up			 

			// The threshold is the model's count from the first reward entry; exactly three
			// uncovered axes get their own title.
			if (model.getUncoveredAxeBlockCount() >= model.minAxeUncoveredForRewardAllocation) { // if s certain number of axes have been uncovered
				int axesWon = rewardsMap.get(model.getUncoveredAxeBlockCount());
			
				String title = UiText.FLICK_N_WIN_SUCCESS_TITLE_2.getText();
				if(model.getUncoveredAxeBlockCount() == 3) {
					title = UiText.FLICK_N_WIN_SUCCESS_TITLE_3.getText();
				}
				
				FlickNWinSuccessPopUp popup = new FlickNWinSuccessPopUp(parentPopup, title, axesWon); // print popup with the rewards
				PopupGroup.getInstance().addPopUp(popup);
				updateResourceCountForMegaReward(); // grant all mega reward
			} else {	// else ask for confirmation				
				// Below the threshold nothing is granted and only the exit popup is shown.
				FlickNWinExitPopUp popup = new FlickNWinExitPopUp(parentPopup, UiText.FLICK_N_WIN_CONFIRMATION_TEXT_1.getText());
				PopupGroup.getInstance().addPopUp(popup);
			}
			
			showPlayEndPopup = false;						
			shown = true;
		}

		else {
			shown = false;
		}


		return shown;
	}


	/**
	 * Animates a reward image from the tapped block to the parent popup's reward slot at index
	 * count. The start point comes from the last three characters of the widget's name, read as
	 * digit, separator, digit; subtracting 48 turns an ASCII digit into its value, so each index
	 * must be a single digit. For example, a name ending in "3X1" gives xBlock 1 and yBlock 1, so
	 * the image starts at x = tileHeight + scale(106) and y = tileWidth + scale(70).
	 */
	public void addMotionAction(UiAsset rewardAsset, int count, WidgetId widgetId) { // function for adding the animated gifts
		TextureAssetImage rewardImage = new TextureAssetImage(rewardAsset);
		String widgetName = widgetId.getName(); 
		String positionInfo = widgetName.substring(widgetName.length() - 3);
		int xBlock = (positionInfo.charAt(0) - 48) - 2;
		int yBlock = positionInfo.charAt(2) - 48;
		float yOffset = Math.abs(xBlock) * UiAsset.FLICK_N_WIN_TILE_IMAGE.getWidth() + AssetConfig.scale(70); // start point
		float xOffset = UiAsset.FLICK_N_WIN_TILE_IMAGE.getHeight() * (yBlock) + AssetConfig.scale(106);
		// get the reference container that has been tapped
		Container container = flickNWinBlockList.get(widgetId);

		rewardImage.setPosition(xOffset, yOffset);
		Container rewardImageContainer = parentPopup.getRewardImageContainer();
		float subContX = rewardImageContainer.getX(); // end point
		float subContY = rewardImageContainer.getY(); // end point		
		float x1 = parentPopup.getRewardImagePart(count).getX();
		float y1 = parentPopup.getRewardImagePart(count).getY();
		// Moves to the slot's position over one second with circleOut easing.
		Action motionAction = Actions.sequence(Actions.moveTo(x1, y1, 1f, Interpolation.circleOut));		
		rewardImage.addAction(motionAction, parentPopup);		
		parentPopup.addActor(rewardImage);
		// The image is also tracked in the popup's list and in rewardImageMap, keyed to the target
		// x.
		parentPopup.rewardImageList.add(rewardImage);
		rewardImageMap.put(rewardImage, (int) x1);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	@Override
	protected void applyTransform(SpriteBatch batch, Matrix4 transform) {
		super.applyTransform(batch, transform);
	}

	/**
	 * Changes the color object returned by getColor and sets it back, so only alpha changes.
	 */
	public void changeAlphaOfImageInParent(Integer index) { // make the reward image part fully opaque
		TextureAssetImage partRewardImage = parentPopup.getRewardImagePart(index);
		Color c = partRewardImage.getColor();
		c.a = 1;
		partRewardImage.setColor(c);

	}

	/**
	 * Grants one drawn feature reward. It reports a RESOURCE_EXCHANGE with the resource delta and
	 * the minigame tracking parameters to the server, then applies the same quantity to the local
	 * user so both counts match.
	 */
	public void updateResourceCount(FeatureReward featureReward) {
		Map<String, String> extraParams = new HashMap<String, String>();
		extraParams.put("category", "minigame");
		extraParams.put("minigame_id", "flick_n_win_mini_game");
		extraParams.put("minigame_source", parentPopup.getPopupSource());
		extraParams.put("mode", "free");
		extraParams.put("activity_type", "collect");

		DbResource resource = AssetHelper.getDbResource(featureReward.reward);
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		resourcesDifference.put(resource.getResource(), featureReward.quantity);
		ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraParams, true);
		User.updateResourceCount(resource.getResource(), featureReward.quantity);
	}
	
	/**
	 * Same flow as updateResourceCount, but it always grants the axe resource, in the amount
	 * rewardsMap holds for the current uncovered-axe count.
	 */
	public void updateResourceCountForMegaReward() {
	      Map<String, String> extraParams = new HashMap<String, String>();
	      extraParams.put("category", "minigame");	 
	      extraParams.put("minigame_id", "flick_n_win_mini_game");	 
	      extraParams.put("minigame_source", parentPopup.getPopupSource());
	      extraParams.put("mode", "free");	      
	      extraParams.put("activity_type", "collect");	
	      
	      DbResource resource = DbResource.findById("axe");
	      Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
	      resourcesDifference.put(resource.getResource(), rewardsMap.get(model.getUncoveredAxeBlockCount()));
	      ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraParams, true);	
	      // Sync resource data
	      User.updateResourceCount(resource.getResource(), rewardsMap.get(model.getUncoveredAxeBlockCount()));
	   }

	
	/**
	 * Runs the timed end sequence every frame. With all axes uncovered, it waits over 2 seconds
	 * and shows the success popup. Otherwise, once flicks reach zero, it waits 2 seconds, reveals
	 * the unclicked axe blocks, then waits until 4.5 seconds in total before choosing the end
	 * popup.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);

		// Repeats every frame while no flicks remain; only unclicked blocks are disabled.
		if (model.getRemainingFlickCount() <= 0) {
			disableTouch();
		}
		if(showPlayEndPopup && model.getUncoveredAxeBlockCount() >= GameParameter.totalAxeBlockCount) {
			timer += delta;
			if(timer > 2) {
				checkAndDisplayPlayEndPopUp();
			}
		} else {
			if (showHiddenAxeBlocks && model.getRemainingFlickCount() <= 0) {
				timeElapsed += delta;
			if (timeElapsed > 2) {
				// Starts from the model's count and adds one for each block revealed in this loop.
				currentAxeUncoveredCount = model.uncoveredAxeBlockCount;
				// reveal all hidden axe blocks that were not clicked
				for (Map.Entry<WidgetId, FlickNWinGridBlock> entry : flickNWinBlockList.entrySet()) {
					FlickNWinGridBlock block = entry.getValue();
					if (!block.getIsClicked()) {
						if (block.getRewardType().equals(RewardTypeFlick.AXE)) {
							block.addFlipAction(false);
							block.addScaleAction(0.7f);
							currentAxeUncoveredCount++;
							block.attachAxeImage();
						}
					}
				}
				// Cleared after one pass so blocks are revealed only once; clearing it also lets
				// the popup step below run.
				showHiddenAxeBlocks = false;
			}
		}
		if (showPlayEndPopup && !showHiddenAxeBlocks) {
			// timeElapsed already exceeds 2 here, so the popup follows about 2.5 seconds after the
			// reveal.
			timeElapsed += delta;
			if(timeElapsed > 4.5f) {
				showPlayEndPopup = checkAndDisplayPlayEndPopUp();
				if(showPlayEndPopup) {
					// The container's pending actions are cleared only when a popup was queued.
					clearActions(); //clear all actions
				}
				// Reset regardless of what the check returned, so no later frame retries it.
				showPlayEndPopup = false;
				}			
			}
		
		}
	}
	
	private void disableTouch() {
	for (Map.Entry<WidgetId, FlickNWinGridBlock> entry : flickNWinBlockList.entrySet()) {
		FlickNWinGridBlock block = entry.getValue();
		if (!block.getIsClicked()) {
			block.setTouchable(Touchable.disabled);
		}			
	}
}
	
	/**
	 * Shows a floating doober for a bonus reward over the tapped block; its text rises by
	 * scale(50) in one second, then fades out over one second. The start point uses the same
	 * name-suffix parse as addMotionAction but with offsets scale(111) and scale(80). For example,
	 * a name ending in "2X0" gives xBlock 0 and yBlock 0, so it starts at (scale(111), scale(80)).
	 */
	public void addDoobers(FeatureReward bonusReward, Container blockContainer, WidgetId widgetId) {
		DbResource rsc = DbResource.findById(bonusReward.reward);
		PopUpDoober doober = PopUpDoober.getDoober(rsc, bonusReward.quantity, parentPopup, this);
		Action action = Actions.sequence(Actions.moveBy(0, (int)AssetConfig.scale(50), 1f), Actions.alpha(0, 1));
		doober.setFloatingTextProperty(KiwiGame.getSkin().getStyle(LabelStyleName.INVENTORY_ITEM_TITLE), FloatingText.AnimationType.CUSTOM_ANIMATON, action, 0, floatingTextDuration);
		doober.setDooberTimeOut(1);
		doober.popupDoober();
		String widgetName = widgetId.getName();
		String positionInfo = widgetName.substring(widgetName.length()-3);
		int xBlock = (positionInfo.charAt(0)-48)-2;
		int yBlock = positionInfo.charAt(2)-48;
		float yOffset = Math.abs(xBlock)*UiAsset.FLICK_N_WIN_TILE_IMAGE.getWidth();
		float xOffset = UiAsset.FLICK_N_WIN_TILE_IMAGE.getHeight() * yBlock;
		doober.setInitialPosition((int)(AssetConfig.scale(111) + xOffset), (int)(AssetConfig.scale(80) + yOffset));
	}

	@Override
	public void onActionCompleted(Action action) {}

}
