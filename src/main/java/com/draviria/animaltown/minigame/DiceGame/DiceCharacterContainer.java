/*
 * One tappable character tile in the dice game. It shows the character image with a small resource
 * icon and the amount currently wagered on it. Each tap adds betStep to the wager while it is
 * below maxBet, after checking the parent popup's total wager against the player's resource count;
 * if the new total would exceed that count, a JamPopup opens instead. When the round resolves,
 * showDooberAnimation sets reward to wager times occurrences and plays a pop-up reward animation.
 * onActionCompleted then removes that animation, or the "Max Bet" message, by actor name and tells
 * the parent popup.
 */
package com.draviria.animaltown.minigame.DiceGame;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.Locale;

public class DiceCharacterContainer extends Container implements ActionCompleteListener{
	
	//text labels
	private IntlLabel wagerLabel, rewardLabel, maxBetLabel;
	
	//container groups
	private Group labelContainerGroup, mainContainerGroup, normalImageAndLabelContainer;
	
	//icons
	private TextureAssetImage normalCharacterAsset, smallResourceIcon, largeResourceIcon;
	
	/**
	 * Both containers are rebuilt for each animation and set back to null once their action
	 * completes.
	 */
	private Container animationContainer, maxBetMsgContainer;
	
	/**
	 * The amount bet on this character alone; the parent popup keeps the total across all
	 * characters.
	 */
	private Integer wagerCount;
	
	private final String SMALL_RESOURCE_IMAGE_SUFFIX = "_SMALL_ICON";
	private final String LARGE_RESOURCE_IMAGE_SUFFIX = "_LARGE_ICON";
	private final String ANIMATION_CONTAINER_NAME = "doober_animation_container";
	private final String MAX_BET_CONTAINER_NAME = "max_bet_animation_container";
	
	private DbResource.Resource diceGameResource;
	
	/**
	 * Stops a second "Max Bet" message from being added while one is still animating; cleared only
	 * in clearMaxBetContainer.
	 */
	private boolean maxBetAnimationShowing = false;
	
	public int reward = 0;
	
	/**
	 * Default cap used when no DICE_GAME_MAX_BET game parameter is found.
	 */
	public int maxBet = 20;

	public int betStep = 1;
	
	final int REWARD_MULTIPLIER = 2;
	
	public String characterId;
	
	public DiceGamePopup parentPopup;
	
	/**
	 * Registers this tile as its own listener and enables touch so taps reach click. The layout
	 * step reads the parent's wager resource and bet step, so the parent popup must have those
	 * ready before tiles are made.
	 */
	public DiceCharacterContainer(WidgetId widgetId, String id, DiceGamePopup parent) {
		super(widgetId);
		characterId = id;
		parentPopup = parent;
		setListener(this);
		this.addListener(this.getListener());
		setTouchable(Touchable.enabled);
		initializeLayoutAndOtherParams();
	}
	
	/**
	 * The order matters: addLabelGroup puts its labels into the mainContainerGroup that
	 * initializeBackgroundWithCharacter creates.
	 */
	public void initializeLayoutAndOtherParams() {

		initializeBackgroundWithCharacter();
		addLabelGroup();
		loadMaxBet();
		loadBetStep();
	}
	
	private void initializeBackgroundWithCharacter() {
		mainContainerGroup = new Group();
		// The image id is the character id in upper case plus _NORMAL, so an id of "cat" looks up
		// CAT_NORMAL.
		String characterImageId = characterId.toUpperCase(Locale.ENGLISH) + "_NORMAL";
		normalCharacterAsset = new TextureAssetImage(UiAsset.getAssetByName(characterImageId));
		normalImageAndLabelContainer = new Group();
		normalImageAndLabelContainer.setWidth(normalCharacterAsset.getWidth());
		normalImageAndLabelContainer.setHeight(normalCharacterAsset.getHeight());
		
		//set the position of container
		mainContainerGroup.setX(AssetConfig.scale(65));
		mainContainerGroup.setY(AssetConfig.scale(65));
		
		normalImageAndLabelContainer.addActor(normalCharacterAsset);
		normalImageAndLabelContainer.addActor(mainContainerGroup);
		this.add(normalImageAndLabelContainer);
	}
	
	private void addLabelGroup() {
		labelContainerGroup = new Group();
		wagerCount = 0;
		wagerLabel = new IntlLabel(wagerCount.toString(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
		wagerLabel.setAlignment(Align.center);
		wagerLabel.setX(AssetConfig.scale(43));
		wagerLabel.setY(AssetConfig.scale(-2));
		
		// The wager resource is fetched once here and reused for the large reward icon and the
		// JamPopup.
		diceGameResource = parentPopup.getDiceWagerResource();
		String smallResIconId = diceGameResource.getAbsoluteName().toUpperCase() + SMALL_RESOURCE_IMAGE_SUFFIX;
		smallResourceIcon = new TextureAssetImage(UiAsset.getAssetByName(smallResIconId));
		smallResourceIcon.setX(AssetConfig.scale(10));
		smallResourceIcon.setY(AssetConfig.scale(-5));
		
		labelContainerGroup.addActor(wagerLabel);
		labelContainerGroup.addActor(smallResourceIcon);
		
		labelContainerGroup.setX(AssetConfig.scale(-50));
		labelContainerGroup.setY(AssetConfig.scale(-58));
		
		mainContainerGroup.addActor(labelContainerGroup);
		
	}
	/**
	 * If the game parameter exists, its value replaces the default of 20; a value that is not a
	 * number throws NumberFormatException.
	 */
	public void loadMaxBet() {
		GameParameter param = AssetHelper.getGameParameter(Config.DICE_GAME_MAX_BET);
		if(param != null) {
			maxBet = Integer.valueOf(param.value);
		}
	}
	public void loadBetStep() {
		betStep = parentPopup.gameBetStep;
	}
	/**
	 * The check uses the parent's total plus the increment, not this tile's wager alone. With a
	 * total of 30, a step of 5 and 32 owned, 35 > 32 opens a JamPopup for 35 and changes nothing.
	 * Otherwise this tile's count, its label and the parent total all go up by the increment.
	 */
	private void checkAndUpdateBetCount(int increment) {
		int totalWagerCount = parentPopup.getTotalWagerCount();
		int userWagerResCount = parentPopup.getUserWagerResCount();
		//check whether user has that much wager count
		int currentWagerCount = totalWagerCount + increment;		
		if(currentWagerCount > userWagerResCount) {
			Asset characterAsset = new Asset();
			characterAsset.id = characterId;
			JamPopup.show(characterAsset, diceGameResource, currentWagerCount, JamPopup.JamPopupSource.MG_DICE_GAME, "", "");
		}else{
			wagerCount = wagerCount + increment;
			updateWagerCountLabel();
			parentPopup.incrementResourceBetCount(increment);
		}
	}
	
	
	private void updateWagerCountLabel() {
		wagerLabel.setText(wagerCount.toString());
	}
	
	/**
	 * Clears only this tile's wager and reward; the parent's total is not touched here.
	 */
	public void onClear() {
		wagerCount = 0;
		reward = 0;
		updateWagerCountLabel();
	}
	
	public int getWagerCount() {
		return wagerCount;
	}
	
	public void resetRewardCOunt() {
		reward = 0;
	}
	
	/**
	 * Starts this tile from zero, then applies the old wager through the normal resource check, so
	 * the parent's current total decides whether it is restored or a JamPopup opens.
	 */
	public void setWagerCountFromLastBet(int wager) {
		wagerCount = 0;
		checkAndUpdateBetCount(wager);
	}
	
	public int getRewardCount() {
		return reward;
	}
	
	/**
	 * Example: a wager of 4 with 3 occurrences gives a reward of 12 and a label of "+12". The
	 * container starts at scale 0.01 with transform enabled so the scaleTo in addAnimationToDoober
	 * grows it visibly.
	 */
	public void showDooberAnimation(int occurance) {
		
		//update the reward
		reward = wagerCount * occurance;
		
		addResourceIcon();
		addRewardLabel(occurance);
		
		animationContainer.setScale(0.01f);
		animationContainer.setTransform(true);
		mainContainerGroup.addActor(animationContainer);
		
		addAnimationToDoober(animationContainer, 2.0f);
	}
	private void addResourceIcon() {
		animationContainer = new Container();
		animationContainer.setName(ANIMATION_CONTAINER_NAME);
		String largeResIconId = diceGameResource.getAbsoluteName().toUpperCase() + LARGE_RESOURCE_IMAGE_SUFFIX;
		largeResourceIcon = new TextureAssetImage(UiAsset.getAssetByName(largeResIconId));
		largeResourceIcon.setX(AssetConfig.scale(-55));
		largeResourceIcon.setY(AssetConfig.scale(-30));
		animationContainer.addActor(largeResourceIcon);

	}
	private void addRewardLabel(int occurance) {
		// The local reward repeats the field's calculation only to build the label text.
		int reward = wagerCount * occurance;
		rewardLabel = new IntlLabel("+" + Integer.toString(reward), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
		rewardLabel.setX(AssetConfig.scale(0));
		rewardLabel.setY(AssetConfig.scale(-10));
		animationContainer.addActor(rewardLabel);
	}
	
	/**
	 * Built each time it is shown and removed in clearMaxBetContainer; the short 0.5 second delay
	 * keeps the message brief.
	 */
	private void showMaxBetReachedAnimation() {
		maxBetMsgContainer = new Container();
		maxBetMsgContainer.setName(MAX_BET_CONTAINER_NAME);
		maxBetLabel = new IntlLabel("Max Bet", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_YELLOW2));
		maxBetMsgContainer.setX(AssetConfig.scale(-50));
		maxBetMsgContainer.setY(AssetConfig.scale(-10));
		maxBetMsgContainer.add(maxBetLabel);
		
		maxBetMsgContainer.setTransform(true);
		mainContainerGroup.addActor(maxBetMsgContainer);
		maxBetAnimationShowing = true;
		addAnimationToDoober(maxBetMsgContainer, 0.5f);
	}
	
	/**
	 * With a wager, the container scales to 1 over 0.2 s, waits interAnimationDelay, then moves up
	 * 50 while fading to alpha 0 over 0.5 s. With no wager, it only waits and runs a zero-distance
	 * move. Both cases pass this tile as the listener, so the completion cleanup runs either way.
	 */
	private void addAnimationToDoober(Container targetContainer, float interAnimationDelay) {
		float startDelay = 0f;
		float fadeOutAnimationDuration = 0.5f;
		float zoomOutAnimationDuration = 0.2f;
		float zoomOutToXScale = 1.0f;
		float zoomOutToYScale = 1.0f;
		float moveUpXDistance = 0.0f;
		float moveUpYDistance = 50.0f;
		float finalAlphaValue = 0.0f;
		
		if(wagerCount > 0) {
			targetContainer.addAction(Actions.delay(startDelay, Actions.sequence
					(Actions.scaleTo(zoomOutToXScale, zoomOutToYScale, zoomOutAnimationDuration),
							Actions.delay(interAnimationDelay, Actions.parallel(Actions.moveBy(moveUpXDistance, moveUpYDistance, fadeOutAnimationDuration), Actions.alpha(finalAlphaValue, fadeOutAnimationDuration))))) , 
							this);
		}else{
			targetContainer.addAction(Actions.delay(interAnimationDelay, Actions.moveBy(0.0f, 0.0f, fadeOutAnimationDuration)) , this);
		}
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		// The cap is checked before the step is added. With a wager of 18, maxBet 20 and betStep
		// 5, the wager becomes 23 if resources allow.
		if(wagerCount < maxBet) {
			checkAndUpdateBetCount(betStep);
		}else{
			if(!maxBetAnimationShowing) {
				showMaxBetReachedAnimation();
			}
		}
	}
	
	@Override
	public void onActionCompleted(Action action) {
		// The two kinds of completed animation are told apart by the actor names set when their
		// containers are built.
		if(action.getActor().getName().equals(ANIMATION_CONTAINER_NAME)) {
			clearAnimationContainer();
			parentPopup.notifyDooberAnimationCompletion();
		}else if(action.getActor().getName().equals(MAX_BET_CONTAINER_NAME)) {
			clearMaxBetContainer();
		}
	}
	
	/**
	 * Removes the children and the container, then nulls the references so the next
	 * showDooberAnimation builds new ones.
	 */
	private void clearAnimationContainer() {
		animationContainer.removeActor(largeResourceIcon);
		animationContainer.removeActor(rewardLabel);
		mainContainerGroup.removeActor(animationContainer);
		largeResourceIcon = null;
		rewardLabel = null;
		animationContainer = null;
	}
	
	private void clearMaxBetContainer() {
		maxBetMsgContainer.removeActor(maxBetLabel);
		mainContainerGroup.removeActor(maxBetMsgContainer);
		maxBetLabel = null;
		maxBetMsgContainer = null;
		// Resetting the flag lets the next tap at the cap show the "Max Bet" message again.
		maxBetAnimationShowing = false;
	}
}
