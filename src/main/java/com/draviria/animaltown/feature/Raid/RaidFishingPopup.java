/*
 * Runs the raid fishing screen as a state machine held in raidState. Construction builds a HUD
 * (energy bar, points label, close button), an aquarium area, a kraken icon list and the
 * start-fishing button, then enters PRE_FISHING. Starting a cast moves to FISHING: act() steers
 * the hook and its rope each frame from the last drag direction. The public callbacks onFishCaught
 * and ropeCompletelyRetracted move it through FISH_CAUGHT to FAILURE, KRAKEN_FOUND or FISH_FOUND.
 * Kraken rewards are granted at once, while fish rewards wait in featureReward until onCollected
 * runs from a tap, the five-second timer, the next cast or closing.
 */
package com.draviria.animaltown.feature.Raid;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.MoveAlongParabolaY;
import com.draviria.animaltown.SymmetricParabolaAlongY;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.piebaker.EnergyRefillPopUp;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ITouchListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.button.CompositeButton;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.progressbar.ProgressBar;
import com.draviria.events.EventManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for its own buttons and HUD, and as the touch listener whose drag
 * deltas steer the hook.
 */
public class RaidFishingPopup  extends  PopUp implements IClickListener, ITouchListener{
	/**
	 * Holds the caught kraken's image, sad expression and chat box; it is rebuilt on each kraken
	 * catch and removed when the pre-fishing layout returns.
	 */
	Container krakenCont;
	String energyTimerText;
	Container hud;
	Container aquarium;
	TimerLabel counter;
	CompositeButton fishingButton;
    FeatureReward featureReward;
    /**
     * Created on the first congratulations and only refreshed afterwards, so a single instance is
     * reused across catches.
     */
    RaidFishingCongratulations raidCongratsContainer;
    /**
     * Set in onFishCaught; ropeCompletelyRetracted reads its fishId to pick failure or reward and
     * to load the fish sprite.
     */
    RaidFishActor caughtFish;
    TextureAssetImage caughtFishImage;
    Container caughtFishImageContainer;
    TextureAssetImage sleepingKraken;
    
    ScrollPane krakenScrollPane;
    VerticalContainer krakenScroll;
    
    Label fishingResultAnnouncementLabel;
    ProgressBar energyBar;
    Container energyContainer;
    Label energyBarQuantityLabel;
    
    TextureAssetImage timerIcon;
    Label energyTimer;
    
    Label tcPointsLabel;
    /**
     * Carries the popup_source given at construction; getExtraParams returns this same map
     * whatever closePopup is.
     */
    private HashMap<String, String> extraParamsMap = new HashMap<String, String>();
    
    Container pointsProgressContainer;
    
    RaidState raidState;
    /**
     * Non-null only while a hook is on screen; act() dereferences it in FISHING and FISH_CAUGHT,
     * and onFishCollected removes and clears it.
     */
    public RaidHookActor hactor;
    /**
     * Set when a kraken is caught and handed to the kraken popup by the feed button.
     */
    UserKraken userKraken;
    /**
     * Last drag point; each drag event measures its delta against this and then replaces it.
     */
    private Vector2 lastTouch = new Vector2();
    /**
     * True when the last drag moved right (delta.x > 0); a zero or leftward delta makes it false,
     * so the hook always drifts one way and never stands still while fishing.
     */
    private boolean rightDragged = false;
    /**
     * True when the last drag's delta.y was zero or negative, which makes act() lengthen the rope;
     * an upward drag shortens it. Neither flag is reset between casts.
     */
    private boolean pulledDown = false;
    /**
     * Created lazily once and rescheduled for every fish shown, so a single task handles all
     * auto-collects.
     */
    private Timer.Task autoCollectTask = null;

    RaidPopupModel raidModel;
    WorldManager worldManager;
    		
    /**
     * Without a source, "auto" is recorded as popup_source.
     */
    public RaidFishingPopup(){
    	this("auto");
    }
    
    @Override
	public Map<String, String> getExtraParams(boolean closePopup) {
		return extraParamsMap;
	}
    
    /**
     * Order matters here: the background is added first so it draws beneath everything, and the
     * model and world manager must exist before the layout code reads raidModel. speedUpDiff(true)
     * is undone by speedUpDiff(false) in the close-button branch.
     */
    public RaidFishingPopup(String source) {
    	super((int)AssetConfig.scale(800),(int)AssetConfig.scale(480), WidgetId.RAID_FISHING_POPUP);
    	RaidNetworkManager.getInstance().speedUpDiff(true);
        
        TextureAssetImage background = new TextureAssetImage(TextureAsset.get(RaidConfig.raidBasePath+"raidFishingBg.jpg", false));
        this.addActor(background);
    	extraParamsMap.put("popup_source", source);
        setTouchable(Touchable.enabled);
        this.getListener().setTouchListener(this);
        this.addListener(this.getListener());
    	raidModel = new RaidPopupModel(this);
    	worldManager = new WorldManager(this);
    	
        // The challenge quest must be set before act() runs, because each frame checks it to
        // decide whether to stash the popup.
        raidModel.challengeQuest = Quest.getFirstChallengeQuest();
    	initializeCommonLayout();
        updateLayoutForPreFishing();
        // Caught fish fly to this point on collection: the horizontal centre, 80 scaled units
        // above the top edge.
        terminationPoint = new Vector2(this.getWidth()/2,this.getHeight()+AssetConfig.scale(80));
    }
    
	private void initializeCommonLayout() {
		initializeHud();
		initializeAquarium();
	}
	
	/**
	 * Can be called repeatedly: the button is built only once, and later calls just show it, drop
	 * any kraken display, undarken the popup and hide the congratulations.
	 */
	private void updateLayoutForPreFishing() {
		setState(RaidState.PRE_FISHING);
		initializeKrakenHud(false);
		if(fishingButton == null) {
	        	fishingButton = new CompositeButton(null, UiAsset.RAID_TICKET_BG,
	        			KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN), raidModel.getFishingAsset(),
	        			KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL), WidgetId.RAID_START_FISHING_BUTTON,
	        			WidgetId.LABEL_NAME, WidgetId.RAID_START_FISHING_BUTTON, "" + raidModel.getFishingCost(),
	        			raidModel.getMetadata("start_fishing"), this, false );
	        	// Positions the button with BUTTON_LARGE's size, centred horizontally and 150
	        	// scaled units below the vertical middle.
	        	fishingButton.setY(this.getHeight()/2 - UiAsset.BUTTON_LARGE.getHeight()/2 - AssetConfig.scale(150));
	        	fishingButton.setX(this.getWidth()/2  -  UiAsset.BUTTON_LARGE.getWidth()/2);
	        	
	            fishingButton.getMainLabelCell().expand().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(-5));
	            fishingButton.getSubButtonCell().padLeft(AssetConfig.scale(-5)).padTop(AssetConfig.scale(2)).width(AssetConfig.scale(100)).height(AssetConfig.scale(40)).padBottom(AssetConfig.scale(17));
	            ((TextButton)fishingButton.getSubButtonCell().getWidget()).getCells().get(0).padBottom(AssetConfig.scale(7)).padLeft(AssetConfig.scale(3));
	            addActor(fishingButton);
	        }
	        fishingButton.setVisible(true);
	        
	        if(krakenCont != null)
	        	removeActor(krakenCont);
	        darkenPopup(WidgetId.RAID_FISHING_POPUP.getName(), 1.0f);
	        hideCongratulationsMessage();
	}
	
	private void hideCongratulationsMessage() {
		showCongratulationsMessage(false, null, null, null);
	}

	/**
	 * Rebuilds the kraken icon list from the model on every call, skipping krakens whose status is
	 * SUBMERGING. The pane is created once, with a height of five HUD rows. When
	 * calledFromBackground is true, visibility is left alone, so a pane hidden during fishing
	 * stays hidden.
	 */
	public void initializeKrakenHud(boolean calledFromBackground) {
		if(krakenScroll == null) {
			krakenScroll = new VerticalContainer((int)AssetConfig.scale(RaidConfig.krakenHudWidth), (int)AssetConfig.scale(RaidConfig.krakenHudHeight) * 5);
			krakenScroll.align(Align.top);
			krakenScrollPane = new ScrollPane(krakenScroll);
			krakenScrollPane.setX(AssetConfig.scale(10));
			krakenScrollPane.setY(AssetConfig.scale(50));
			krakenScrollPane.setSize((int)AssetConfig.scale(RaidConfig.krakenHudWidth), (int)AssetConfig.scale(RaidConfig.krakenHudHeight) * 5);
			addActor(krakenScrollPane);
		}
		if(!calledFromBackground)
			krakenScrollPane.setVisible(true);
		krakenScroll.clear();
		// Locks the model's kraken map itself, so other code that locks the same map cannot change
		// it mid-iteration.
		synchronized(raidModel.getUserKrakens()) {
			for(UserKraken ukraken: raidModel.getUserKrakens().values()) {
			if(ukraken.getStatus() != UserKrakenStatus.SUBMERGING) {
				KrakenHudIcon krakenHudIcon = new KrakenHudIcon(ukraken, this);
				krakenScroll.add(krakenHudIcon);
	        }	
		}	
		}
		
	}
    
	private void initializeAquarium() {
		// Takes the popup height minus the HUD's 80 scaled units, so the HUD and aquarium together
		// fill the popup.
		aquarium = new Container(WidgetId.RAID_AQUARIUM, AssetConfig.scale(800), this.getHeight() - AssetConfig.scale(80));
		this.add(aquarium).expand().top();
	}

	private void initializeHud() {
		hud = new Container(WidgetId.RAID_HUD, AssetConfig.scale(800), AssetConfig.scale(80));
		hud.setTouchable(Touchable.enabled);
		// Routes HUD button clicks, including the close button, to click() below.
		hud.getListener().setClickListener(this);
		hud.add(getEnergyContainer()).padLeft(AssetConfig.scale(170)).expandY().center();
		hud.add(getFishProgressContainer()).padLeft(AssetConfig.scale(100)).expandY().center();
		hud.addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON).expandX().right().padRight(AssetConfig.scale(10)).padTop(AssetConfig.scale(0)) ;
		this.add(hud).expandX().center().expandY().top();
	}

	public void setState(RaidState _raidState) {
		this.raidState = _raidState;
	}
	
	
	/**
	 * Dispatches HUD, energy and fishing button clicks. Starting a cast outside PRE_FISHING first
	 * collects the shown catch, so a pending fish reward is granted before the new cast. Energy is
	 * deducted only when the model allows fishing; otherwise the model handles the refusal.
	 */
	@Override
	public void click(IWidgetId widgetId) {
		WidgetId widgetIdEnum = (WidgetId)widgetId;
		switch(widgetIdEnum) {
		case RAID_START_FISHING_BUTTON:
			if(raidState != RaidState.PRE_FISHING)
				onCollected();
			if(raidModel.userCanFish()) {
				raidModel.deductIGameItemOnFishing();
				onFishingButtonClicked();
			} else {
				raidModel.onUserCantFish();
			}
			break;
		// Closing reverses the constructor's speed-up, stops the auto-collect timer and grants any
		// pending catch before stashing.
		case CLOSE_BUTTON:
			RaidNetworkManager.getInstance().speedUpDiff(false);
			cancelTask();
			if(raidState != RaidState.PRE_FISHING)
				onCollected();
			this.stash(true);
			break;
		case RAID_FEED_KRAKEN_BUTTON:
			updateLayoutForPreFishing(); //added this to get rid of darkness effect
			showKrakenPopup(true, userKraken, "feedbutton");
			break;
		case RAID_ENERGY_PROGRESS_BAR_PLUS:
			// The refill shop opens only while energy is below the collectable's maxCount; the
			// branch then falls into default, which only breaks.
			if (User.getCollectableCount("energy_collectable") < AssetHelper.getCollectableById("energy_collectable").maxCount) {
				PopUp popup = new EnergyRefillPopUp("raid_feature", EnergyRefillPopUp.EnergyRefillShopSource.ENERGY_PROGRESS_BAR.name(), this, "");
				PopupGroup.getInstance().addPopUp(popup);
			}
		default:
			break;
		}
	}
	
	public void showKrakenPopup(boolean krakenDiscovered, UserKraken uKraken, String source) {
		RaidKrakenPopup rkp = new RaidKrakenPopup(source, raidModel, uKraken, krakenDiscovered);
		PopupGroup.getInstance().addPopUp(rkp);
	}
	
	/**
	 * Returns to PRE_FISHING without restoring the start button, removes the hook and darkens the
	 * popup to 0.5.
	 */
	public void onFishCollected() {
		raidState = RaidState.PRE_FISHING;
		this.removeActor(hactor);
		hactor = null;
		darkenPopup(WidgetId.RAID_FISHING_POPUP.getName(), 0.5f);
	}

	private void onFishingButtonClicked() {
		setState(RaidState.FISHING);
		updateLayoutForFishing();
	}

	/**
	 * Each cast adds a fresh hook actor, replacing hactor, and hides the kraken list and start
	 * button until the catch resolves.
	 */
	private void updateLayoutForFishing() {
		krakenScrollPane.setVisible(false);
		fishingButton.setVisible(false);
		darkenPopup(WidgetId.RAID_FISHING_POPUP.getName(), 1.0f);
		hideCongratulationsMessage();
		addHook();
		addSleepingKraken();
	}
	
	
	/**
	 * The kraken is created once at x = 30 (unscaled), with its top 30 scaled units above the
	 * bottom. Clearing its actions and resetting y on every call stops repeated casts from
	 * stacking bob animations or drifting upward. It bobs 10 scaled units up and back, each half
	 * taking krakenBreathTime.
	 */
	private void addSleepingKraken() {
		if(sleepingKraken == null){
			sleepingKraken = new TextureAssetImage(RaidKrakenPopup.getKrakenAssetFromId("kraken1"));
			sleepingKraken.setX(30);
			sleepingKraken.setY(AssetConfig.scale(30) - sleepingKraken.getHeight());
			this.addActor(sleepingKraken);
		} 
		sleepingKraken.clearActions();
		sleepingKraken.setY(AssetConfig.scale(30) - sleepingKraken.getHeight()); //this is to start his animation from his original position
		sleepingKraken.setVisible(true);
		sleepingKraken.addAction(Actions.forever(Actions.sequence(
                Actions.moveBy(AssetConfig.scale(0), AssetConfig.scale(10), RaidConfig.krakenBreathTime), Actions.moveBy(0, AssetConfig.scale(-10), RaidConfig.krakenBreathTime))));
	}

    @Override
    public void act(float delta) {
    	super.act(delta);
    	// Checked every frame, so the popup closes as soon as the challenge quest stops being
    	// active.
    	if(!raidModel.challengeQuest.isActiveQuest()){
    		this.stash(true);
    	}
    	worldManager.act(delta);
    	raidModel.act(delta);
    	energyTimerText =  raidModel.getEnergyTimerText();
    	// The energy bar, its quantity text and the refill timer are refreshed every frame from
    	// the user's current energy count and the model.
    	energyBar.updateProgress(User.getCollectableCount("energy_collectable"));
        energyBarQuantityLabel.setText(raidModel.getProgressBarText());
    	energyTimer.setText(energyTimerText);
    	// While fishing, the hook always moves left or right and the rope always grows or shrinks;
    	// once a fish is caught, only retraction continues, until the hook reports
    	// ropeCompletelyRetracted.
    	if(raidState == RaidState.FISHING) {
    		if(rightDragged)
    			hactor.onRightButtonPressed(delta);
    		else
    			hactor.onLeftButtonPressed(delta);
    		if(pulledDown) 
    			hactor.increaseRopeLength(delta);
    		else
    			hactor.decreaseRopeLength(delta);
    	} else if(raidState == RaidState.FISH_CAUGHT) {
    		hactor.decreaseRopeLength(delta);
    	}
    }
    
    /**
     * The hook starts at the horizontal centre, 300 scaled units up, and is registered with the
     * world manager so it takes part in worldManager.act each frame.
     */
    private void addHook() {
    	hactor = new RaidHookActor(this, getWidth());
    	hactor.setX(getWidth()/2);
    	hactor.setY(AssetConfig.scale(300));
    	this.addActor(hactor);
    	worldManager.registerHook(hactor);
    }

    @Override
    protected void pushRequiredTextureAssets() {
    	
    }

	public RaidState getRaidState() {
		return raidState;
	}

	/**
	 * With show false, only hides an existing container. Otherwise it creates or refreshes the
	 * container; for FISH_FOUND and FAILURE it adds the fish image and starts the five-second
	 * auto-collect, while for KRAKEN_FOUND it shows the kraken from the featureReward field rather
	 * than the reward argument.
	 */
	private void showCongratulationsMessage(boolean show, FeatureReward reward, RaidState raidState,
			String fishId) {
		if(show) {
			if(raidCongratsContainer == null) {
				raidCongratsContainer = new RaidFishingCongratulations(reward, this, raidState, fishId);
				raidCongratsContainer.setY(AssetConfig.scale(140));
				raidCongratsContainer.setX(this.getWidth()/2 - raidCongratsContainer.getWidth()/2);
				addActor(raidCongratsContainer);
			} else {
				raidCongratsContainer.refresh(reward, raidState, fishId);
			}
			if(raidState != RaidState.KRAKEN_FOUND) {
				addCaughtFishImage(fishId);
				startFishAutoCollect();
			} else
				addCaughtKraken(featureReward.imagename);
			
			raidCongratsContainer.setVisible(true);
		} else {
			if(raidCongratsContainer != null)
				raidCongratsContainer.setVisible(false);
		}
	}
	
	/**
	 * Scales the kraken and expression to half size and places the chat box with offsets from the
	 * model. Placement reads raidCongratsContainer, which showCongratulationsMessage creates
	 * before calling this.
	 */
	private void addCaughtKraken(String krakenId) {
		krakenCont = new Container(WidgetId.RAID_CAUGHT_KRAKEN, AssetConfig.scale(100), AssetConfig.scale(100));
		TextureAssetImage tai1 = new TextureAssetImage(RaidKrakenPopup.getKrakenAssetFromId(krakenId));
		tai1.setScaleX(0.5f);
		tai1.setScaleY(0.5f);
		krakenCont.addActor(tai1);
		
		TextureAssetImage tai2 = new TextureAssetImage(TextureAsset.get(RaidConfig.raidBasePath+"expressions/sad.png", false));
		tai2.setScaleX(0.5f);
		tai2.setScaleY(0.5f);
		tai2.setX(AssetConfig.scale(raidModel.krakenCongratsExpressionXOffset));
		tai2.setY(AssetConfig.scale(raidModel.krakenCongratsExpressionYOffset));
		krakenCont.addActor(tai2);
		
		TextureAssetImage tai3 = new TextureAssetImage(TextureAsset.get(RaidConfig.raidBasePath+"chatbox.png", false));
		tai3.setX(AssetConfig.scale(raidModel.chatBoxXOffset));
		tai3.setY(AssetConfig.scale(raidModel.chatBoxYOffset));
		krakenCont.addActor(tai3);
		
		krakenCont.setX(this.getWidth()/2  - AssetConfig.scale(raidModel.krakenCongratsContainerExpressionXOffset));
		krakenCont.setY(raidCongratsContainer.getY() + raidCongratsContainer.getHeight()/2-AssetConfig.scale(raidModel.krakenCongratsContainerExpressionYOffset));
		this.addActor(krakenCont);
	}

	private void addCaughtFishImage(String fishId) {
		// Loads the sprite pack from the fish's own folder under raidBasePath and freezes it on
		// frame 1, so it shows a still image.
		SpriteAsset s = SpriteAsset.get(RaidConfig.raidBasePath+fishId+"/pack.txt", null, 0, 0, 8, false);
		s.freezeFrame(1);
		caughtFishImageContainer = new Container(WidgetId.RAID_CAUGHTFISH_CONTAINER);
		caughtFishImage = new TextureAssetImage(s);
		caughtFishImageContainer.add(caughtFishImage);
		// Transform must be on for the heartbeat scale actions to affect the container's drawing.
		caughtFishImageContainer.setTransform(true);
		caughtFishImageContainer.addAction(animateHeartBeat());
		caughtFishImageContainer.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Tapping the fish collects it immediately, which also cancels the pending
				// auto-collect.
				onCollected();
			}
			
		});
		caughtFishImageContainer.setWidth(caughtFishImage.getWidth());
		caughtFishImageContainer.setHeight(caughtFishImage.getHeight());
		caughtFishImageContainer.setX(this.getWidth()/2-caughtFishImageContainer.getWidth()/2);
		// Vertically centres the fish on the congratulations container's midline and horizontally
		// centres it in the popup.
		caughtFishImageContainer.setY(raidCongratsContainer.getY() + raidCongratsContainer.getHeight()/2-caughtFishImageContainer.getHeight()/2);
		this.addActor(caughtFishImageContainer);
	}

	/**
	 * Only records the catch and plays a sound; the outcome is decided once the rope has fully
	 * retracted.
	 */
	public void onFishCaught(RaidFishActor rfa) {
		raidState = RaidState.FISH_CAUGHT;
		caughtFish = rfa;
        SoundList.EventSoundList.POPUP_QUEST_COMPLETE.play();
	}

	/**
	 * Acts only in FISH_CAUGHT, so a retraction in any other state does nothing. A failure fish
	 * gives no reward, is logged with quantity 0 and re-shows the start button.
	 */
	public void ropeCompletelyRetracted() {
		if(raidState == RaidState.FISH_CAUGHT) {
			if(RaidConfig.isRaidFailure(caughtFish.fishId)) {
				featureReward = null;
				raidState = RaidState.FAILURE;
				showCongratulationsMessage(true, featureReward, raidState, caughtFish.fishId); 
				fishingButton.setVisible(true);
				EventManager.logChallengeGamePlayEvent("fishing", "none", "", 0, raidModel.challengeQuest.id, User.getLevel(DbResource.Resource.XP));
			} else {
				// For fish, the chosen reward stays in featureReward and is granted later in
				// onCollected; for a kraken it is granted right here.
				featureReward = raidModel.selectReward();
				if(raidModel.isRewardKraken(featureReward)) {
					raidState = RaidState.KRAKEN_FOUND;
					Kraken foundKraken = AssetHelper.getKrakenById(featureReward.imagename);
					// The end time is the server epoch time plus age × 60; for example, an age of
					// 30 ends 1800 after now. The kraken is recorded locally and sent to the
					// server with the same id, end time and status.
					userKraken = new UserKraken(raidModel.generateKrakenId(), foundKraken.id, Utility.getCurrentEpochTimeOnServer() + foundKraken.age*60, 0 , raidModel.challengeQuest.id, UserKrakenStatus.DISCOVERED, foundKraken.maxUsers);
					RaidNetworkManager.getInstance().addFoundKraken(userKraken);
					ServerApi.createNewKraken(userKraken.getUser_kraken_id(), userKraken.getKrakenId(), userKraken.getMaxPeopleSeeing(), 
							userKraken.getChallenge_id(), userKraken.getEndTime(), userKraken.getStatus().getName());
					showCongratulationsMessage(true, featureReward, raidState, null);
					Quest.QuestSeries.RAID_FISHING_GUE2_CLIENTQUEST.checkAndActivateQuestSeries();
					
					// An item reward is added to the user's inventory with the param map for
					// collectables or resources; otherwise, a reward type containing
					// CHALLENGE_POINTS adds points and updates the HUD label.
					IGameItem rewarditem = AssetHelper.getIGameItem(featureReward.reward);
					if (rewarditem != null) {
						Map<String, String> extramParams = new HashMap<String, String>();
						if (rewarditem instanceof Collectable) {
							extramParams = raidModel.getCollectableAwardedParamMap("fishing");
							EventManager.logChallengeGamePlayEvent("fishing", "collectable", "kraken", featureReward.quantity, raidModel.challengeQuest.id, User.getLevel(DbResource.Resource.XP));
							} 
						else {
							extramParams = raidModel.getResourceAwardedParamMap("fishing");
							EventManager.logChallengeGamePlayEvent("fishing", "resource", "kraken", featureReward.quantity, raidModel.challengeQuest.id, User.getLevel(DbResource.Resource.XP));
							}
						User.addIGameItemCount(rewarditem, featureReward.quantity, extramParams);
					} else if (featureReward.rewardType.contains(Config.CHALLENGE_POINTS)) {
						raidModel.addPoints(featureReward.quantity);
						updateTeamChallengePointsOnUI();
						EventManager.logChallengeGamePlayEvent("fishing", "challenge_points", "kraken", featureReward.quantity, raidModel.challengeQuest.id, User.getLevel(DbResource.Resource.XP));
					}

				} else {
					// The start button stays hidden after a kraken catch but is shown again for a
					// fish or a failure.
					raidState = RaidState.FISH_FOUND;
					showCongratulationsMessage(true, featureReward, raidState, caughtFish.fishId);
					fishingButton.setVisible(true);
				}
			}
			//darken the background and fade the hook out
			hactor.addAction(Actions.fadeOut(RaidConfig.fadeOutAnimationTime));
			// Darkens to 0.5 while naming the catch display, congratulations, start button and
			// close button, which stay usable.
			darkenPopup(WidgetId.RAID_CAUGHT_KRAKEN+","+WidgetId.RAID_CAUGHTFISH_CONTAINER+","+WidgetId.RAID_FISHING_CONGRATULATIONS.getName() +","+WidgetId.RAID_START_FISHING_BUTTON.getName()
					+","+WidgetId.CLOSE_BUTTON.getName(), 0.5f);
		}
	}
	
	/**
	 * Built lazily once. The bar runs from 0 to energy's maxCount, and its initial progress of
	 * count - 1 is overwritten with the true count on the first act().
	 */
	private Container getEnergyContainer(){
		if(energyContainer == null){
			energyContainer = new Container(WidgetId.RAID_HUD_ENERGY_CONTAINER);
			// Makes this popup the container's listener, so the energy plus button reaches click()
			// as RAID_ENERGY_PROGRESS_BAR_PLUS.
			energyContainer.setListener(this);
			energyContainer.addListener(energyContainer.getListener());
			energyContainer.setTouchable(Touchable.enabled);
			energyBar = new ProgressBar(UiAsset.RAID_ENERGY_LEVEl_BAR_BG, UiAsset.RAID_ENERGY_LEVEl_BAR_VALUE, UiAsset.RAID_ENERGY_LEVEl_BAR_LEFT_CURVE, UiAsset.RAID_ENERGY_LEVEl_BAR_RIGHT_CURVE, 
	                0L, AssetHelper.getCollectableById("energy_collectable").maxCount, 0L);
			energyBar.addTopPad(AssetConfig.scale(1));
			energyBar.updateProgress(User.getCollectableCount("energy_collectable") - 1);
			energyContainer.setTouchable(Touchable.enabled);
	        energyTimer = new IntlLabel("",KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_BLACK));
	        energyTimer.setAlignment(Align.center, Align.center);
	        energyTimer.setWidth(UiAsset.RAID_ENERGY_LEVEl_BAR_BG.getWidth());
	        energyTimer.setWrap(true);
	        energyTimer.setX(AssetConfig.scale(-8));
	        energyTimer.setY(AssetConfig.scale(-4));
			energyContainer.add(energyBar).padBottom(AssetConfig.scale(-10)).padLeft(AssetConfig.scale(-10));
			energyContainer.addImage(UiAsset.RAID_ENERGY_ICON, true).expand().left().padLeft(-UiAsset.RAID_ENERGY_LEVEl_BAR_BG.getWidth()).top().padTop(AssetConfig.scale(-3));
			energyContainer.addButton(UiAsset.RAID_ENERGY_PLUS, WidgetId.RAID_ENERGY_PROGRESS_BAR_PLUS).expandY().top().padTop(AssetConfig.scale(0)).padLeft(-AssetConfig.scale(20));
			energyBarQuantityLabel = new IntlLabel("",KiwiGame.getSkin().get(LabelStyleName.NORMAL_16_CUSTOM_BROWN.getName(), Label.LabelStyle.class));
			energyBarQuantityLabel.setWrap(true);
			energyBarQuantityLabel.setAlignment(Align.center);
			energyBarQuantityLabel.setX(energyBar.getWidth() / 2 - energyBarQuantityLabel.getWidth()/2);
			energyBarQuantityLabel.setY(AssetConfig.scale(12));
			energyContainer.addActor(energyBarQuantityLabel);
			energyBarQuantityLabel.setText(raidModel.getProgressBarText());
			energyContainer.addActor(energyTimer);
	     }
		return energyContainer;
	}
	 

	/**
	 * Each fish display schedules the shared task to collect after 5 seconds, unless a tap, a new
	 * cast or closing calls cancelTask first.
	 */
	private void startFishAutoCollect() {
		if(autoCollectTask == null) {
			autoCollectTask = new Timer.Task(){
	
				@Override
				public void run() {
					onCollected();
				}};
		}
		Timer.schedule(autoCollectTask, 5);
		
	}
	
	public void cancelTask() {
		if(autoCollectTask != null && autoCollectTask.isScheduled())
			autoCollectTask.cancel();
	}

	/**
	 * Built lazily once. tcPointsLabel must be assigned before updateTeamChallengePointsOnUI runs,
	 * because that call sets its text.
	 */
	private Container getFishProgressContainer() {
		if(pointsProgressContainer == null){
			pointsProgressContainer = new Container(UiAsset.RAID_FISH_LEVEl_BAR_BG);
			TextureAssetImage trophyIcon = new TextureAssetImage(UiAsset.RAID_POINTS_ICON);
			trophyIcon.setX(-2);
			trophyIcon.setY(AssetConfig.scale(-2));
			pointsProgressContainer.addActor(trophyIcon);
			tcPointsLabel = new IntlLabel("", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN));
			tcPointsLabel.setWidth(UiAsset.RAID_FISH_LEVEl_BAR_BG.getWidth());
			tcPointsLabel.setAlignment(Align.center, Align.center);
			tcPointsLabel.setY(AssetConfig.scale(8));
			updateTeamChallengePointsOnUI();
			pointsProgressContainer.addActor(tcPointsLabel);
		}
		return pointsProgressContainer;
	}

	@Override
	public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
		// Returns false after storing the start point; drags are measured from it.
		lastTouch.set(x, y);
        return false;
	}
	@Override
	public void onTouchDragged(InputEvent event, float x, float y, int pointer) {
		// Example: lastTouch (200,150) dragged to (210,140) gives delta (10,-10), which sets
		// rightDragged true and pulledDown true, so the hook moves right and the rope lengthens.
		Vector2 newTouch = new Vector2(x,y);
        Vector2 delta = newTouch.cpy().sub(lastTouch);
        lastTouch = newTouch;

        if(delta.x > 0) rightDragged = true;
        else rightDragged = false;

        if(delta.y > 0) pulledDown = false;
        else pulledDown = true;

		
	}
	@Override
	public void onTouchUp(InputEvent event, float x, float y, int pointer, int button) {
	}
	@Override
	public void onTap(InputEvent event, float x, float y, int count) {
	}

	private Vector2 terminationPoint;
	/**
	 * Cancels the timer first, so a tap followed by the timer cannot collect twice. Only
	 * FISH_FOUND grants a reward. Clearing featureReward and returning to the pre-fishing layout
	 * means a second call grants nothing.
	 */
	private void onCollected() {
		cancelTask();
		if(raidState == RaidState.FISH_FOUND) {
			IGameItem rewarditem = AssetHelper.getIGameItem(featureReward.reward);
			if (rewarditem != null) {
				Map<String, String> extramParams = new HashMap<String, String>();
				if (rewarditem instanceof Collectable) {
					extramParams = raidModel.getCollectableAwardedParamMap("fishing");
					EventManager.logChallengeGamePlayEvent("fishing", "collectable", "fish", featureReward.quantity, raidModel.challengeQuest.id, User.getLevel(DbResource.Resource.XP));
				} else {
					extramParams = raidModel.getResourceAwardedParamMap("fishing");
					EventManager.logChallengeGamePlayEvent("fishing", "resource", "fish", featureReward.quantity, raidModel.challengeQuest.id, User.getLevel(DbResource.Resource.XP));
				}
				User.addIGameItemCount(rewarditem, featureReward.quantity, extramParams);
			} else if (featureReward.rewardType.contains(Config.CHALLENGE_POINTS)) {
				raidModel.addPoints(featureReward.quantity);
				updateTeamChallengePointsOnUI();
				EventManager.logChallengeGamePlayEvent("fishing", "challenge_points", "fish", featureReward.quantity, raidModel.challengeQuest.id, User.getLevel(DbResource.Resource.XP));
			}

		} 
		featureReward = null;
		if(caughtFishImageContainer!=null){
			// The fish flies along a parabola from the image's position to terminationPoint in
			// 0.25 seconds, then fades and removes itself from the stage.
			SymmetricParabolaAlongY disAppearPath = new SymmetricParabolaAlongY(terminationPoint, new Vector2(caughtFishImage.getX(), caughtFishImage.getY()));
			caughtFishImageContainer.clearActions();
			caughtFishImageContainer.addAction(Actions.sequence(MoveAlongParabolaY.getParabolicAction(terminationPoint.x, terminationPoint.y
					, disAppearPath.getParams(), .25f), Actions.fadeOut(0), Actions.removeActor()), null);
			updateLayoutForPreFishing();			
		}
	}
	
	public void updateTeamChallengePointsOnUI() {
		// Shows the model's current point total as plain text.
		tcPointsLabel.setText(""+raidModel.getUserPoints());
	}
	
	/**
	 * Pulses between scale 1 and 0.9 twice, then holds at 1 for IDLE_DOOBER_WAIT_TIME, repeating
	 * forever until its actions are cleared.
	 */
	protected static Action animateHeartBeat() {
        return Actions.forever(Actions.sequence(Actions.scaleTo(1, 1, Config.DOOBER_SCALE_TIME), Actions.scaleTo(0.9f, 0.9f, Config.DOOBER_SCALE_TIME),
        		Actions.scaleTo(1, 1, 2*Config.DOOBER_SCALE_TIME),
        		Actions.scaleTo(0.9f, 0.9f, Config.DOOBER_SCALE_TIME), Actions.scaleTo(1, 1, Config.IDLE_DOOBER_WAIT_TIME)));
    }	
}
