/*
 * Runs a full-screen three-dice betting minigame: the player stakes a configured resource on
 * character tiles in the betting arena, then rolls three dice whose faces are those same
 * characters. A roll click deducts the total stake on the server and locally, snapshots the bets
 * and starts all three dice. Once every dice reports completion, onRollingAnimationFinish scores
 * each character by how many dice show it, credits the payout and starts one doober animation per
 * winning character. When every doober has reported back, losing bets are cleared and the controls
 * are re-enabled, or, if the sale timer ended meanwhile, the exit popup opens. The tiles, dice and
 * popup share state such as totalWagerCount and the callback counters, so the counters must match
 * the number of animations started.
 */
package com.draviria.animaltown.minigame.DiceGame;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.minigame.memory.MemoryGameUIResource;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DiceGamePopup extends GenericMiniGamePopup implements ActionCompleteListener,TimerListener {
	/**
	 * Static and seeded from the clock when the class loads, so all popups share one generator.
	 */
	protected static Random random = new Random(System.currentTimeMillis());
	/**
	 * Read by the close button: when set, closing opens the exit popup in its auto-shown variant
	 * even if no bets are placed.
	 */
	public static boolean isDicePopupShownAuto = false;
	
	private final String CHARACTER_WIDGET_PREFIX = "dice_game_character_";
	
	/**
	 * Used when the DICE_GAME_CHARACTERS game parameter is absent. The order sets both the tile
	 * layout and the index that each dice face maps to.
	 */
	public final String DEFAULT_CHARACTER_LIST_STR = "bear:mermaid:monkey:panda:pig:portia";
	/**
	 * Equals the number of dice; notifyRollingAnimationCompletion waits for this many callbacks
	 * before scoring.
	 */
	private static final int MAX_NUMBER_OF_WINNING_DICE = 3;
	private final String DICE_GAME_POPUP_ID = "dice_game_popup";
	/**
	 * Preference key holding, as a decimal string, the server epoch time at which the popup was
	 * last auto-scheduled.
	 */
	static String DICE_POPUP_PREFERENCE_KEY = "DICE_POPUP_PREFERENCE_KEY";
	
	Container charactersContainer, diceContainer;
	Container charactersSubContainer1;
	Container charactersSubContainer2; 
	Container charactersSubContainer3;
	Container rewardMessageContainer;
	Group diceContainerGroup;
	/**
	 * Kept parallel with characterIds: both are filled together in the same order, so an index
	 * into one matches the other.
	 */
	List<DiceCharacterContainer> characters = new ArrayList<DiceCharacterContainer>();
	List<String> characterIds = new ArrayList<String>();
	/**
	 * Ids shown on at least one dice in the last roll; contains checks against it decide which
	 * bets and rewards survive scoring.
	 */
	List<String> winnerCharacters = new ArrayList<String>();
	/**
	 * Snapshot of every tile's wager from the last roll that had a nonzero stake; the repeat-bet
	 * button restores it.
	 */
	Map<String, Integer> lastBetsMap = new HashMap<String, Integer>();
	List<DiceContainer> dices = new ArrayList<DiceContainer>();
	IntlLabel rollingArenaSubtitle;
	IntlLabel bettingArenaSubtitle;
	
	IntlLabel rollingButtonLabel;
	IntlLabel clearButtonLabel;
	DiceContainer dice1;
	DiceContainer dice2;
	DiceContainer dice3;
	
	Cell<TransformableButton> rollButton;
	Cell<TransformableButton> clearBetButton;
	Cell<TransformableButton> repeatBetButton;
	
	/**
	 * Total currently staked across all tiles. It is deducted from the user at roll time and,
	 * after scoring, recomputed as the sum of the winners' remaining wagers.
	 */
	public int totalWagerCount = 0;
	/**
	 * Stays 1 unless the DICE_GAME_BET_STEP parameter is present.
	 */
	public int gameBetStep = 1;
	DbResource.Resource diceWagerRes;	
	MemoryGameUIResource uiResource;
	
	/**
	 * Outcome of the last scoring; it picks the text and style of the reward message.
	 */
	private ResultStatus status;
	/**
	 * Number of doober animations started by the last scoring. notifyDooberAnimationCompletion
	 * compares its callback count against this value.
	 */
	private int animationOccurance = 0;
	private int rollingActionCallbackCount = 0;
	private int dooberActionCallbackCount = 0;
	public boolean notifiedOfRollingAnimationComplletion;
	public boolean notifiedOfDooberAnimationComplletion;
	private boolean isDooberAnimationShown = false;
	/**
	 * Set by endTimer; switches the doober-completion path from re-enabling play to opening the
	 * exit popup.
	 */
	private boolean endTimeHasReached = false;
	/**
	 * True from the start of a roll until scoring ends. The close button and endTimer read it to
	 * decide whether a round is still in flight.
	 */
	public boolean diceAnimationActive = false;
	
	TimerLabel counter;
	
	
	/**
	 * The order matters: initializeBackground creates the two arena containers and resolves the
	 * wager resource, which initializeLayout and the dice then rely on. The session id stamped
	 * here tags every resource exchange sent from this popup.
	 */
	public DiceGamePopup(WidgetId widgetId, String miniGameId, String miniGameSource) {
		super(UiAsset.BACKGROUND_FULLSCREEN,widgetId, miniGameId, miniGameSource);
		this.sessionId = Utility.getCurrentEpochTime();
		setListener(this);
		addListener(getListener());
		initializeBackground();
		initializeLayout();
	}
	
	
	public void initializeBackground(){
		// A non-empty extra-info string on the dice_game feature overrides the localized title.
		String titleStr = SaleSystem.FeatureClass.dice_game.getExtraInfo2();
		if (titleStr == null || titleStr.equals("")) {
			titleStr = UiText.DICE_GAME_TITLE.getText();
		}
		Cell<Container> cell = initTitleAndCloseButton(titleStr, UiAsset.CLOSE_BUTTON,false);
		Container container = cell.getWidget();
		container.getCells().get(0).padLeft(AssetConfig.scale(90.0f));
		charactersContainer = new VerticalContainer(UiAsset.DICE_GAME_CANVAS);
		charactersContainer.setX(AssetConfig.scale(40.0f));
		charactersContainer.setY(AssetConfig.scale(28.0f));
		
		String resourceName = getDiceGameResourceName();
		int betStep = getBetStep();
		// The localized subtitle carries the literal tokens "Axe" and "1". String.replace swaps
		// every occurrence, so with a bet step of 5 each "1" becomes "5".
		String bettingSubtitleStr = UiText.DICE_GAME_BETTING_SUBTITLE.getText().replace("Axe", resourceName);
		bettingSubtitleStr = bettingSubtitleStr.replace("1", Integer.toString(betStep));
		bettingArenaSubtitle = new IntlLabel(bettingSubtitleStr,KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_14_CUSTOM_BROWN));
		bettingArenaSubtitle.setAlignment(Align.center);
		charactersContainer.add(bettingArenaSubtitle).expand().top().padTop(AssetConfig.scale(12.0f));
		charactersContainer.setListener(this);
		charactersContainer.addListener(getListener());
		addActor(charactersContainer);
		
		diceContainer = new VerticalContainer(UiAsset.DICE_GAME_ROLLING_ROOM);
		diceContainer.setX(AssetConfig.scale(446.0f));
		diceContainer.setY(AssetConfig.scale(32.0f));
		rollingArenaSubtitle = new IntlLabel(UiText.DICE_GAME_ROLLING_SUBTITLE.getText().replace("Axe", resourceName),KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_14_CUSTOM_BROWN));
		rollingArenaSubtitle.setAlignment(Align.center);
		diceContainer.add(rollingArenaSubtitle).expand().top().padTop(AssetConfig.scale(12.0f));
		diceContainer.setListener(this);
		diceContainer.addListener(getListener());
		addActor(diceContainer);
		
		Container TimerContainer = new Container(UiAsset.SALE_TIMER_MEDIUM);
		TimerContainer.setScaleX(0.5f);
		// The countdown targets the dice_game feature end time, and this popup is its listener, so
		// endTimer fires when it runs out.
		counter = new TimerLabel(SaleSystem.FeatureClass.dice_game.getEndTime(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_WHITE, false),this);
		TimerContainer.add(counter).center().padTop(AssetConfig.scale(-2.0f));
		TimerContainer.setX(AssetConfig.scale(41.0f));
		TimerContainer.setY(AssetConfig.scale(410.0f));
		addActor(TimerContainer);
	}
	
	/**
	 * Repeat-bet must be added before clear, because addRepeatBetButtonToBettingArena creates
	 * charactersSubContainer3, which addClearButtonToBettingArena then fills and attaches to the
	 * arena.
	 */
	public void initializeLayout(){
		addCharacterTilesToBettingArena();
		addRepeatBetButtonToBettingArena();
		addClearButtonToBettingArena();		
		
		addDicesToRollingRoom();
		addRollButtonToRollingRoom();
	}
	
	private void addCharacterTilesToBettingArena() {
		charactersSubContainer1 = new Container(this);
		charactersSubContainer2 = new Container(this);
		
		String characterListStr=DEFAULT_CHARACTER_LIST_STR;
		
		// A configured character list replaces the default, in the same colon-separated form.
		GameParameter param = AssetHelper.getGameParameter(Config.DICE_GAME_CHARACTERS);
		if(param!=null){
			characterListStr = String.valueOf(param.value);
		}
		
		String[] diceCharacters = characterListStr.split(":");
		
		int containerIndex = 0;
		
		// first three characters go to the top row, the rest to the second row
		for(String character : diceCharacters){
			String widgetName = CHARACTER_WIDGET_PREFIX + character;
			WidgetId newWidget = WidgetId.getValue(widgetName);
			DiceCharacterContainer newContainer = new DiceCharacterContainer(newWidget,character,this);
			characters.add(newContainer);
			characterIds.add(character);
			// With the default list, bear, mermaid and monkey land in the top row and panda, pig
			// and portia in the second row.
			if(containerIndex<3){
				charactersSubContainer1.add(new TransformableContainer(newContainer));
			}else{
				charactersSubContainer2.add(new TransformableContainer(newContainer));
			}
			containerIndex++;
		}
		
		// Both rows are sized to the full arena width.
		charactersSubContainer1.setWidth((int)charactersContainer.getWidth());
		charactersSubContainer2.setWidth((int)charactersContainer.getWidth());
		
		charactersContainer.add(charactersSubContainer1).padBottom(AssetConfig.scale(10.0f)).padRight(AssetConfig.scale(10.0f));
		charactersContainer.add(charactersSubContainer2).padBottom(AssetConfig.scale(4.0f)).padRight(AssetConfig.scale(10.0f));
	}
	
	private void addClearButtonToBettingArena(){
		// Starts disabled. It is enabled by incrementResourceBetCount when the stake first rises
		// above zero, or after scoring if winning wagers remain.
		clearBetButton = charactersSubContainer3.addTextButton(UiAsset.CLEAR_AND_ROLL_BUTTON, UiAsset.CLEAR_AND_ROLL_BUTTON, WidgetId.CLEAR_ALL_BET_BUTTON, UiText.DICE_GAME_CLEAR_BETS.getText(),KiwiGame.getSkin().getStyle(TextButtonStyleName.JAM_POPUP_OPTION_BUTTON)).bottom().expandY().padBottom(AssetConfig.scale(8.0f));
		CustomDisablingTextButton button = (CustomDisablingTextButton)clearBetButton.getWidget().getChildren().get(0);
		
		Label customLabel = button.getLabel();
		// The button's own label is added again with bottom-left padding to place the text on the
		// button art; the same is done for the other two buttons.
		button.add(customLabel).bottom().left().padBottom(AssetConfig.scale(23.0f)).padLeft(AssetConfig.scale(20.0f));
		
		// The row holding both the repeat and clear buttons is attached to the arena here, after
		// both buttons exist.
		charactersContainer.add(charactersSubContainer3);
		
		disableClearBetButton();
	}
	private void addRepeatBetButtonToBettingArena() {
		charactersSubContainer3 = new Container(this);
		repeatBetButton = charactersSubContainer3.addTextButton(UiAsset.CLEAR_AND_ROLL_BUTTON, UiAsset.CLEAR_AND_ROLL_BUTTON, WidgetId.REPEAT_LAST_BET_BUTTON, UiText.DICE_GAME_REPEAT_BET.getText(),KiwiGame.getSkin().getStyle(TextButtonStyleName.JAM_POPUP_OPTION_BUTTON)).bottom().expandY().padBottom(AssetConfig.scale(8.0f));
		CustomDisablingTextButton button = (CustomDisablingTextButton)repeatBetButton.getWidget().getChildren().get(0);
		
		Label customLabel = button.getLabel();
		button.add(customLabel).bottom().left().padBottom(AssetConfig.scale(23.0f)).padLeft(AssetConfig.scale(17.0f));
		// Starts disabled and is enabled only after a round played with a nonzero stake.
		disableRepeatBetButton();
	}
	
	private void addDicesToRollingRoom(){
		// Each dice gets characterIds, so its top-face index points into the same list that
		// getWinnerCharacterIds reads.
		dice1 = new DiceContainer(UiAsset.THREE_DICE_1, this, characterIds);
		dice2 = new DiceContainer(UiAsset.THREE_DICE_2, this, characterIds);
		dice3 = new DiceContainer(UiAsset.THREE_DICE_3, this, characterIds);
				
		diceContainerGroup = new Group();
		diceContainerGroup.addActor(dice1);
		diceContainerGroup.addActor(dice2);
		diceContainerGroup.addActor(dice3);
		dice1.setX(AssetConfig.scale(10.0f));
		dice1.setY(AssetConfig.scale(-40.0f));
		dice2.setX(AssetConfig.scale(-85.0f));
		dice2.setY(AssetConfig.scale(20.0f));
		dice3.setX(AssetConfig.scale(-85.0f));
		dice3.setY(AssetConfig.scale(-110.0f));
		diceContainer.add(diceContainerGroup).expand().center();
		
		// This list order gives the dice their position indexes 1, 2 and 3 in
		// beginRollingAnimation.
		dices.add(dice1);
		dices.add(dice2);
		dices.add(dice3);
	}
	
	private void addRollButtonToRollingRoom(){
		rollButton = diceContainer.addTextButton(UiAsset.CLEAR_AND_ROLL_BUTTON, UiAsset.CLEAR_AND_ROLL_BUTTON, WidgetId.DICE_ROLL_BUTTON, UiText.DICE_GAME_ROLL.getText(),KiwiGame.getSkin().getStyle(TextButtonStyleName.SHOPRESOURCEBUYBUTTON)).bottom().expandY().padBottom(AssetConfig.scale(8.0f));
		CustomDisablingTextButton button = (CustomDisablingTextButton)rollButton.getWidget().getChildren().get(0);
		
		Label customLabel = button.getLabel();
		button.add(customLabel).bottom().left().padBottom(AssetConfig.scale(23.0f)).padLeft(AssetConfig.scale(50.0f));
	}
	
	/**
	 * Shows the HUD icon whenever the feature is on, but auto-schedules the popup at most once per
	 * saleProgressiveTimer interval. For example, last shown at 1000 with an interval of 3600
	 * gives a new popup at server time 4600 or later. The preference defaults to "0", so the first
	 * check passes once server time reaches the interval.
	 */
	public static void checkandActivate() {
		if(SaleSystem.FeatureClass.dice_game.isFeatureOn()){
			KiwiGame.uiStage.initializeHudInUIThread(DiceGameHudIcon.class);
			long currentTime = Utility.getCurrentEpochTimeOnServer();
			long dicePopupSeen = Long.parseLong(User.getPreference(DICE_POPUP_PREFERENCE_KEY, "0"));
			if ( currentTime >= GameParameter.saleProgressiveTimer + dicePopupSeen) {
				PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
					@Override
					public void showPopup() {
						try {
							// An exception while building the popup is printed and swallowed. The
							// time is still recorded below, because it is saved at scheduling
							// rather than at display.
							PopupGroup.getInstance().addPopUp(new DiceGamePopup(WidgetId.MG_DICE_GAME_POPUP, "Dice_game","auto"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				User.setPreference(DICE_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
			}
		}
	}
	
	/**
	 * Sets diceWagerRes as a side effect and returns its display name. The parameter is lowercased
	 * before matching, and only axe, gold, cheer and silver assign a resource; gold is used when
	 * no parameter exists.
	 */
	private String getDiceGameResourceName(){
		String resourceStr = "gold";
		GameParameter param = AssetHelper.getGameParameter(Config.DICE_GAME_RESOURCE);
		if(param!=null){
			resourceStr = String.valueOf(param.value).toLowerCase();
		}
		if(resourceStr.equals("axe")){
			diceWagerRes = DbResource.Resource.AXE;
		}
		if(resourceStr.equals("gold")){
			diceWagerRes = DbResource.Resource.GOLD;
		}
		if(resourceStr.equals("cheer")){
			diceWagerRes = DbResource.Resource.CHEER;
		}
		if(resourceStr.equals("silver")){
			diceWagerRes = DbResource.Resource.SILVER;
		}
		
		String resourceName = diceWagerRes.getCamelName();
		// Capitalizes only the first letter, so a camel name of "gOLD" would display as "Gold".
		return resourceName.substring(0, 1).toUpperCase() + resourceName.substring(1).toLowerCase(); 
	}
	
	/**
	 * Also caches the parameter in gameBetStep; without a parameter the field keeps its current
	 * value.
	 */
	public int getBetStep(){
		GameParameter param = AssetHelper.getGameParameter(Config.DICE_GAME_BET_STEP);
		if(param!=null){
			gameBetStep = Integer.valueOf(param.value);
		}
		return gameBetStep;
	}

	/**
	 * Negative increments lower the stake. The clear button is enabled only on the move from zero
	 * to a positive stake and is not disabled here when the total falls back to zero.
	 */
	public void incrementResourceBetCount(int increment){
		if(totalWagerCount==0 && increment>0){
			enableClearBetButton();
		}
		totalWagerCount+=increment;		
	}
	
	public DbResource.Resource getDiceWagerResource(){
		return diceWagerRes;
	}
	
	public int getTotalWagerCount(){
		return totalWagerCount;
	}
	
	public int getUserWagerResCount(){
		return User.getResourceCount(diceWagerRes);
	}

	/**
	 * Each doober animation started in getTotalReward reports here once. Only the callback that
	 * brings the count up to animationOccurance acts, and both counters are reset so the next roll
	 * starts from zero. Within this class, tiles and buttons are re-enabled after a roll only from
	 * here.
	 */
	public void notifyDooberAnimationCompletion() {
		if(!endTimeHasReached){
			dooberActionCallbackCount++;
			if(dooberActionCallbackCount==animationOccurance){
				clearLooserBets();
				dooberActionCallbackCount = 0;
				animationOccurance=0;
				enableChractersAfterRolling();
			}
		}
		else{
			dooberActionCallbackCount++;
			if(dooberActionCallbackCount==animationOccurance){
				dooberActionCallbackCount = 0;
				animationOccurance=0;
				PopupGroup.getInstance().addPopUp(new DiceGameExitPopup(this, false, true, false));
			}
		}
	}

	/**
	 * Each dice reports once when its roll stops; the third report triggers scoring.
	 */
	public void notifyRollingAnimationCompletion() {
		rollingActionCallbackCount++;
		if(rollingActionCallbackCount==MAX_NUMBER_OF_WINNING_DICE){
			onRollingAnimationFinish();
			rollingActionCallbackCount = 0;
		}
	}
	
	public void clearAllBets(){
		totalWagerCount=0;
		for(DiceCharacterContainer character : characters){
			character.onClear();
		}
		disableClearBetButton();
	}
	
	/**
	 * Example: with bear staked 2, pig staked 3 and only bear on the dice, pig's tile is cleared
	 * and totalWagerCount becomes 2.
	 */
	public void clearLooserBets(){
		totalWagerCount=0;
		for(DiceCharacterContainer character : characters){
			if(!winnerCharacters.contains(character.characterId)){
				character.onClear();
			}
			else{
				totalWagerCount+=character.getWagerCount();
			}
		}
		isDooberAnimationShown = false;
	}
	
	/**
	 * Bets are snapshotted before the dice start, so repeat-bet restores this roll's stake. Each
	 * dice is reset, then started with its 1-based position index.
	 */
	public void beginRollingAnimation(){
		saveBetsInLastBetsMap();
		int dicePositionIndex = 0;
		diceAnimationActive = true;
		for(DiceContainer dice : dices){
			dice.cleanAndResetDiceContainer();
			dice.addMainContainer();
			dicePositionIndex++;
			dice.startAnimation(dicePositionIndex);
		}
		disableChractersWhileRolling();
	}
	
	public void saveBetsInLastBetsMap(){
		// A roll with zero stake keeps the previous snapshot.
		if(totalWagerCount>0){
			if (lastBetsMap.size()>0){
				lastBetsMap.clear();
			}
			for(DiceCharacterContainer character : characters){
				// Zero wagers are recorded too, so restoring the snapshot also sets tiles that had
				// no bet.
				lastBetsMap.put(character.characterId, character.getWagerCount());
			}
		}
	}	
		
	/**
	 * Compares the snapshot total with the user's balance. For example, a snapshot of 3 plus 4
	 * against a balance of 5 opens the JamPopup for 7 and leaves the current bets untouched.
	 * Otherwise the running total is zeroed and each tile's wager is set from the snapshot.
	 */
	public void setLastBets(){
		int futureWagerCount = 0;
		
		for(Integer count : lastBetsMap.values()){
			futureWagerCount += count;
		}
		
		if(futureWagerCount > getUserWagerResCount()){
			Asset characterAsset = new Asset();
			characterAsset.id = DICE_GAME_POPUP_ID;
			JamPopup.show(characterAsset, getDiceWagerResource(), futureWagerCount, JamPopup.JamPopupSource.MG_DICE_GAME, "", "");
			return;
		}
		totalWagerCount = 0;
		
		for(String id : lastBetsMap.keySet()){
			for(DiceCharacterContainer character : characters){
				if(character.characterId.equals(id)){
					character.setWagerCountFromLastBet(lastBetsMap.get(id));
					break;
				}
			}
		}
	}
	
	/**
	 * The casts rely on both rows holding only the TransformableContainer wrappers added by
	 * addCharacterTilesToBettingArena.
	 */
	public void disableChractersWhileRolling(){		
		for(Actor actor : charactersSubContainer1.getChildren()){
			TransformableContainer characterContainer = (TransformableContainer) actor;
			characterContainer.getContainer().setTouchable(Touchable.disabled);
		}
		for(Actor actor : charactersSubContainer2.getChildren()){
			TransformableContainer characterContainer = (TransformableContainer) actor;
			characterContainer.getContainer().setTouchable(Touchable.disabled);
		}
		disableRepeatBetButton();
		disableClearBetButton();
		disableRollButton();
	}
	
	public void enableChractersAfterRolling(){
		for(Actor actor : charactersSubContainer1.getChildren()){
			TransformableContainer characterContainer = (TransformableContainer) actor;
			characterContainer.getContainer().setTouchable(Touchable.enabled);
		}
		for(Actor actor : charactersSubContainer2.getChildren()){
			TransformableContainer characterContainer = (TransformableContainer) actor;
			characterContainer.getContainer().setTouchable(Touchable.enabled);
		}
		enableRollButton();
		// Repeat-bet becomes available only after a round played with a nonzero stake.
		if (firstBetCompleted) {
			enableRepeatBetButton();
		}
		if(totalWagerCount>0){
			enableClearBetButton();
		}
	}
	
	/**
	 * Set the first time a roll finishes with a nonzero stake, and never cleared.
	 */
	private boolean firstBetCompleted = false;
	
	public void disableRepeatBetButton(){
		charactersSubContainer3.disableButton(WidgetId.REPEAT_LAST_BET_BUTTON);
	}
	
	public void enableRepeatBetButton(){
		charactersSubContainer3.enableButton(WidgetId.REPEAT_LAST_BET_BUTTON);
	}
	
	public void disableClearBetButton(){
		charactersSubContainer3.disableButton(WidgetId.CLEAR_ALL_BET_BUTTON);
	}
	
	public void enableClearBetButton(){
		charactersSubContainer3.enableButton(WidgetId.CLEAR_ALL_BET_BUTTON);
	}
	
	public void disableRollButton(){
		diceContainer.disableButton(WidgetId.DICE_ROLL_BUTTON);
	}
	
	public void enableRollButton(){
		diceContainer.enableButton(WidgetId.DICE_ROLL_BUTTON);
	}
	
	/**
	 * Called once all three dice have stopped. Scoring must run before clearLooserRewards, because
	 * getTotalReward fills winnerCharacters, which the clearing reads. When a doober animation has
	 * started, loser bets are cleared later in notifyDooberAnimationCompletion rather than here.
	 */
	public void onRollingAnimationFinish(){
		// An exit popup opened by pressing close mid-roll is dismissed so the result can be shown.
		if(PopupGroup.getInstance().isPopupVisible(WidgetId.getValue("MG_DICE_GAME_EXIT_POPUP".toLowerCase()))){
			PopUp popup = (PopUp) PopupGroup.getInstance().getVisiblePopup(WidgetId.getValue("MG_DICE_GAME_EXIT_POPUP".toLowerCase()));
			popup.stash(true);
		}
		if (totalWagerCount >0 && !firstBetCompleted) {
			firstBetCompleted = true;
		}
		int reward = getTotalReward();
		// With no stake, no exchange is sent and no rewards are cleared; only the "Bet To Win"
		// message is shown.
		if (totalWagerCount >0) {
			clearLooserRewards();
		    updateUserResourcesWithReward(reward);
		    if(!isDooberAnimationShown){
		    	clearLooserBets();
		    }
		}			
		addAndShowRewardMsgAnimation(status, reward);
		diceAnimationActive = false;
	}
	/**
	 * Uses the absolute name, unlike the subtitles, which use the camel name.
	 */
	public String getResourceName() {
		String resourceName = diceWagerRes.getAbsoluteName();
		return resourceName.substring(0, 1).toUpperCase() + resourceName.substring(1).toLowerCase();
	}
	
	/**
	 * A null status shows nothing. Each case picks the message and label style; the three winning
	 * cases report the gross payout, which includes the returned wagers.
	 */
	private void addAndShowRewardMsgAnimation(ResultStatus rStatus, int reward) {
		if (rStatus != null) {
			rewardMessageContainer = new Container();
			String rewardMessage = "";
			boolean useFlare = false;
			boolean rotateFlare = false;
			LabelStyleName styleName = LabelStyleName.BOLD_28_CUSTOM_BROWN;
			String resName = getResourceName();
			switch (rStatus) {
			case EMPTY_BETS:
				rewardMessage = "Bet To Win";
				useFlare = false;
				rotateFlare = false;
				break;
			case LOST_ALL_BETS:
				rewardMessage = "Try Again";
				useFlare = false;
				rotateFlare = false;
				break;
			case EACH_DICE_DIFFERENT:
				rewardMessage = "You Won "+reward +" " + resName+ "!";
				useFlare = false;
				rotateFlare = false;
				styleName = LabelStyleName.BOLD_16_CUSTOM_BROWN;
				break;
			case TWO_DICE_SAME:
				rewardMessage = "You Won "+reward +" " + resName+ "!";
				useFlare = true;
				rotateFlare = false;
				styleName = LabelStyleName.BOLD_18_ORANGE_RED;
				break;
			case THREE_DICE_SAME:
				rewardMessage = "You Won "+reward +" " + resName+ "!";
				useFlare = true;
				rotateFlare = true;
				styleName = LabelStyleName.BOLD_16_CUSTOM_BROWN;
				break;
			default:
				;
			}
			addRewardAnimationCaseWise(rewardMessage, useFlare, rotateFlare, styleName);
		}
	}
	
	/**
	 * Zeroes the reward counts of losing tiles so the rewards string sent with the collect action
	 * reports only winners.
	 */
	public void clearLooserRewards(){
		for(DiceCharacterContainer character : characters){
			if(!winnerCharacters.contains(character.characterId)){
				character.resetRewardCOunt();
			}
		}
	}

	/**
	 * Example: bear staked 2 and shown on two dice pays 2*(2+1)=6. The 2 was already deducted at
	 * roll time, so the net gain is 4. maxOccurance counts only winners with a wager: dice showing
	 * bear, bear, pig with a stake only on pig yield EACH_DICE_DIFFERENT.
	 */
	private int getTotalReward(){
		int totalReward = 0;
		
		int maxOccurance = 0;
		status = ResultStatus.LOST_ALL_BETS;
		winnerCharacters.clear();
		// This local map shadows the field; this.winnerCharacters below is the id list.
		Map<String, Integer> winnerCharacters = getWinnerCharacterIds();
		for(String winnerId : winnerCharacters.keySet()){
			int occurance = winnerCharacters.get(winnerId);
			this.winnerCharacters.add(winnerId);
			
			for(DiceCharacterContainer container : characters){
				if(container.characterId.equals(winnerId)){
					int characterWager = container.getWagerCount();
					// a winning bet pays back the wager plus one wager per matching dice
					totalReward+=characterWager*(occurance+1);
					container.showDooberAnimation(occurance);
					// A doober starts for every winning character, even one with no wager. With
					// three dice this gives 1 to 3 animations, and their completions must all
					// arrive in notifyDooberAnimationCompletion.
					animationOccurance++;
					if(!isDooberAnimationShown){
						isDooberAnimationShown = true;
					}
					if(occurance>maxOccurance && characterWager>0){
						maxOccurance=occurance;						
					}
					break;
				}
			}
		}
		
		setResultStatus(maxOccurance);
		
		return totalReward;
	}

	/**
	 * A zero stake gives EMPTY_BETS whatever the dice show. Otherwise the highest match count
	 * among staked winners picks the tier, and 0 means every bet lost.
	 */
	private void setResultStatus(int maxOccurance) {
		if(totalWagerCount==0){
			status = ResultStatus.EMPTY_BETS;
		}
		else{
			switch(maxOccurance){
			case 1:
				status  = ResultStatus.EACH_DICE_DIFFERENT;
				break;
			case 2:
				status = ResultStatus.TWO_DICE_SAME;
				break;
			case 3:
				status = ResultStatus.THREE_DICE_SAME;
				break; 
			default:
				status = ResultStatus.LOST_ALL_BETS;
				break;
			}
		}
	}

	/**
	 * Example: with the default list, top faces 0, 0 and 4 give {bear=2, pig=1}. Each
	 * topFaceCharacterIndex must be a valid index into characterIds.
	 */
	private Map<String, Integer> getWinnerCharacterIds(){
		if(winnerCharacters.size()>0){
			while (winnerCharacters.size() > 0) {
				winnerCharacters.remove(0);
			}
		}
		
		Map<String, Integer> winnerCharactersMap = new HashMap<String, Integer>();
		
		for(int index = 0; index < dices.size(); index++){
			 int characterIndex = dices.get(index).topFaceCharacterIndex;
			 String winnerCharId = characterIds.get(characterIndex);
			 
			 if(winnerCharactersMap.containsKey(winnerCharId)){
				 winnerCharactersMap.put(winnerCharId, winnerCharactersMap.get(winnerCharId)+1);
			 }
			 else{
				 winnerCharactersMap.put(winnerCharId, 1);
				 winnerCharacters.add(winnerCharId);
			 }
		}
		
		return winnerCharactersMap;
	}
	
	/**
	 * Sends the stake as a negative difference under the "invest" action and applies it locally at
	 * once. The character and bet strings are built in the same tile order, so the server can pair
	 * them position by position.
	 */
	private void updateUserResourcesWithBets() {
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		// A zero stake still sends an exchange with a difference of 0.
		resourcesDifference.put(diceWagerRes, 0-totalWagerCount);
		if(resourcesDifference.size() > 0) {
			String charactersInfo = getCharactersString();
			String betsInfo = getsBetsString();
			Map<String, String> extraParams = new HashMap<String, String>();
			extraParams.put("session_id", ""+ sessionId);
			extraParams.put("category", "minigame");
			extraParams.put("minigame_id", mini_game_id);
			extraParams.put("probability_table_id", charactersInfo);
			extraParams.put("position", betsInfo);
			extraParams.put("minigame_source", mini_game_source);
			ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "invest", extraParams, true);
			User.updateResourceCount(resourcesDifference);
		}
	}
	/**
	 * Credits the gross payout under "collect". A fully lost round sends 0, and item_type_6
	 * carries each tile's reward count in the same order as the characters.
	 */
	private void updateUserResourcesWithReward(int reward) {
		Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
		resourcesDifference.put(diceWagerRes, reward);
		if(resourcesDifference.size() > 0) {
			String charactersInfo = getCharactersString();
			String betsInfo = getsBetsString();
			String rewardsInfo = getRewardsString();
			Map<String, String> extraParams = new HashMap<String, String>();
			extraParams.put("session_id", ""+ sessionId);
			extraParams.put("category", "minigame");
			extraParams.put("minigame_id", mini_game_id);
			extraParams.put("minigame_source", mini_game_source);
			extraParams.put("probability_table_id", charactersInfo);
			extraParams.put("position", betsInfo);
			extraParams.put("item_type_6", rewardsInfo);
			ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraParams, true);
			User.updateResourceCount(resourcesDifference);
		}
	}
	
	/**
	 * Example: the default list yields "bear:mermaid:monkey:panda:pig:portia"; an empty list
	 * yields "".
	 */
	private String getCharactersString(){
		String charactersInfo = "";
		if(characterIds.size()>0){
			charactersInfo=characterIds.get(0);
			for(int index = 1;index<characterIds.size();index++){
				charactersInfo=charactersInfo+":"+characterIds.get(index);
			}
		}
		return charactersInfo;
	}
	/**
	 * Bets are joined in tile order, e.g. "2:0:0:0:3:0" for bear 2 and pig 3.
	 */
	private String getsBetsString(){
		String betsInfo = "";
		if(characters.size()>0){
			betsInfo=Integer.toString(characters.get(0).getWagerCount());
			for(int index = 1;index<characters.size();index++){
				betsInfo=betsInfo+":"+Integer.toString(characters.get(index).getWagerCount());
			}
		}
		return betsInfo;
	}
	
	private String getRewardsString(){
		String rewardsInfo = "";
		if(characters.size()>0){
			rewardsInfo=Integer.toString(characters.get(0).getRewardCount());
			for(int index = 1;index<characters.size();index++){
				rewardsInfo=rewardsInfo+":"+Integer.toString(characters.get(index).getRewardCount());
			}
		}
		return rewardsInfo;
	}
		
	private void addAndShowRewardMsgAnimation(ResultStatus rStatus) {
		if (rStatus != null) {
			rewardMessageContainer = new Container();
			String rewardMessage = "";
			boolean useFlare = false;
			boolean rotateFlare = false;
			LabelStyleName styleName = LabelStyleName.BOLD_28_WHITE;
			switch (rStatus) {
			case EMPTY_BETS:
				rewardMessage = "Bet To Win";
				useFlare = false;
				rotateFlare = false;
				break;
			case LOST_ALL_BETS:
				rewardMessage = "Try Again";
				useFlare = false;
				rotateFlare = false;
				break;
			case EACH_DICE_DIFFERENT:
				rewardMessage = "You Won!";
				useFlare = false;
				rotateFlare = false;
				break;
			case TWO_DICE_SAME:
				rewardMessage = "Amazing!";
				useFlare = true;
				rotateFlare = false;
				styleName = LabelStyleName.BOLD_28_ORANGE_RED;
				break;
			case THREE_DICE_SAME:
				rewardMessage = "Legendary!";
				useFlare = true;
				rotateFlare = true;
				styleName = LabelStyleName.BOLD_28_CUSTOM_GREEN;
				break;
			default:
				;
			}
			addRewardAnimationCaseWise(rewardMessage, useFlare, rotateFlare, styleName);
		}
	}
	
	/**
	 * The label is shifted left by half its unscaled width plus 12 to sit over the dice group. The
	 * rolling subtitle is hidden while the message plays and is shown again by the final step of
	 * the sequence.
	 */
	private void addRewardAnimationCaseWise(String rewardMessage, boolean useFlare, boolean rotateFlare, LabelStyleName labelName) {
		Group animationContainerGroup = new Group();
		IntlLabel youWonMessageLabel = new IntlLabel(rewardMessage, KiwiGame.getSkin().getStyle(labelName));
		youWonMessageLabel.setX(-youWonMessageLabel.getWidth() / 2 + 12);
		youWonMessageLabel.setY(8);
		youWonMessageLabel.setScaleX(2.0f);
		youWonMessageLabel.setScaleY(2.0f);
		// The message grows to 1.3x over 1 second, holds for this delay, then fades to zero alpha
		// over 1 second.
		float delayDuration = 0.5f;
			
		rollingArenaSubtitle.setVisible(false);
		
		animationContainerGroup.addActor(youWonMessageLabel);
		rewardMessageContainer.addActor(animationContainerGroup);
		rewardMessageContainer.setPosition(AssetConfig.scale(-14.0f), AssetConfig.scale(120.0f));
		diceContainerGroup.addActor(rewardMessageContainer);
		rewardMessageContainer.setScale(1.0f);
		rewardMessageContainer.setTransform(true);
		// grow, hold, fade out, then restore the subtitle; onActionCompleted removes the message
		rewardMessageContainer.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 1),Actions.delay(delayDuration,Actions.alpha(0f,1f)), new RunnableAction() {
			@Override
			public void run() {
				rollingArenaSubtitle.setVisible( true);
			}
		}), this);
	}
	
	enum ResultStatus {EMPTY_BETS, LOST_ALL_BETS, EACH_DICE_DIFFERENT, TWO_DICE_SAME, THREE_DICE_SAME };
	
	@Override
	public void stash(boolean closeAction) {
		super.stash(closeAction);
	}	
	
	@Override
	public void click(IWidgetId widgetId) {
		WidgetId enumWidgetId = (WidgetId) widgetId;
		switch (enumWidgetId) {
		case CLOSE_BUTTON:
			if(diceAnimationActive && totalWagerCount > 0){
				PopupGroup.getInstance().addPopUp(new DiceGameExitPopup(this, false, false, true));
			}
			else if(isDicePopupShownAuto){
				PopupGroup.getInstance().addPopUp(new DiceGameExitPopup(this, true, false, false));
			}
			else if(totalWagerCount > 0){
				PopupGroup.getInstance().addPopUp(new DiceGameExitPopup(this, false, false, false));
			}			
			else{
				stash(true);
			}
			break;
		case CLEAR_ALL_BET_BUTTON:
			clearAllBets();
			break;
		case DICE_ROLL_BUTTON:
			// The stake is deducted before the roll starts; the bets themselves stay on the tiles
			// until scoring.
			updateUserResourcesWithBets();
			beginRollingAnimation();
			break;
		case REPEAT_LAST_BET_BUTTON:
			setLastBets();
			break;
			default:
				break;
		}
	}	
	
	@Override
	public void onActionCompleted(Action action) {
		diceContainerGroup.removeActor(rewardMessageContainer);
		for (Actor actor : rewardMessageContainer.getChildren()) {
			rewardMessageContainer.removeActor(actor);
		}
		rewardMessageContainer = null;
	}

	@Override
	public void notifyTimerUpdate() {
		
	}


	@Override
	public void endTimer() {
		endTimeHasReached = true;
		if(!diceAnimationActive){
			PopupGroup.getInstance().addPopUp(new DiceGameExitPopup(this, false, true, false));
		}
	}
}
