/*
 * A scene2d popup for one kraken in a raid challenge, built from a HUD (energy bar, refill button,
 * points box), the kraken sprite with a face for its feed level, and, once the kraken has risen, a
 * right-hand panel, a happiness bar and a founder label. The popup listens for the end of its own
 * move actions: when the rise ends it lays out the rest, and when the submerge move ends it
 * stashes itself. Clams fed through updateKrakenFeed go to the server, add challenge points,
 * advance the happiness bar and face, and call onKrakenCompletelyFed once the feed total is
 * reached. Each frame, act ticks the shared RaidPopupModel and copies its energy values into the
 * HUD.
 */
package com.draviria.animaltown.feature.Raid;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.piebaker.EnergyRefillPopUp;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.progressbar.ProgressBar;
import com.draviria.events.EventManager;

import java.util.HashMap;
import java.util.Map;

public class RaidKrakenPopup extends PopUp implements ActionCompleteListener
{
    Button collectRewardButton;
    RaidKrakenFeedCongratulations krakenFeedCongratsContainer;
    UserKraken userKraken;
    WorldManager worldManager;
    Container sleepingKraken;
    Container hud;
    ProgressBar happinessBar;
    TextureAssetImage expressionsImage;
    RaidKrakenRightContainer rightContainer;

    public RaidHookActor hactor;
    /**
     * Holds the popup_source passed to the constructor; getExtraParams hands out this same map.
     */
    private HashMap<String, String> extraParamsMap = new HashMap<String, String>();
    Container energyContainer;
    TextureAssetImage timerIcon;
    TextureAssetImage caughtFishImage;
    String energyTimerText;
    Label energyTimer;
    Label happinessLabel;
    ProgressBar energyBar;
    Label energyBarQuantityLabel;
    Label fishingResultAnnouncementLabel;
    Container pointsProgressContainer;
    Label tcPointsLabel;
    /**
     * Picks the entry animation in addKraken: true makes the kraken rise from below, false snaps
     * it into place.
     */
    private boolean discovered = false;
    RaidFishingCongratulations raidCongratsContainer;
    /**
     * Shared model that supplies energy text, points, expression thresholds and metadata strings,
     * and is told when the kraken is satisfied or submerged.
     */
    RaidPopupModel raidModel;
    
    public RaidKrakenPopup(String source, RaidPopupModel _raidModel, UserKraken uKraken, boolean _discovered) 
    {
        super((int) AssetConfig.scale(800), (int) AssetConfig.scale(480), WidgetId.RAID_KRAKEN_POPUP);
        // The background is added before initializeLayout so the HUD and kraken are drawn above
        // it.
        TextureAssetImage background = new TextureAssetImage(TextureAsset.get(RaidConfig.raidBasePath + "raidKrakenBg.jpg",false));
        addActor(background);
        extraParamsMap.put("popup_source", source);
        setTouchable(Touchable.enabled);
        // These fields must be set before initializeLayout, because the HUD and addKraken read
        // raidModel, userKraken and discovered.
        raidModel = _raidModel;
        discovered = _discovered;
        userKraken = uKraken;
        initializeLayout();

    }

    public void refresh()
    {
        refreshLayout();
    }

    /**
     * The closePopup flag is ignored; the same map is returned either way.
     */
    public Map<String, String> getExtraParams(boolean closePopup)
   {
        return extraParamsMap;  
   }

    /**
     * Redraws the face, may mark the kraken satisfied, refreshes the right panel if it exists,
     * then syncs the happiness bar with the kraken's status.
     */
    private void refreshLayout()
    {
        addExpressions();
        checkIfKrakenAlreadySatisfied();
        if(rightContainer != null)
            rightContainer.refresh(raidModel, this,userKraken);
        refreshHappinessBar();
    }

    public void onTimeUp(){
       layoutAfterKrakenAppears();
    }

    public void act(float delta)
    {
        super.act(delta);
        // Once the challenge quest is no longer active the popup stashes itself, but the rest of
        // this frame's update still runs.
        if(!raidModel.challengeQuest.isActiveQuest())
        {
            stash(true);
        }
        // The model ticks first so the timer text and progress text read below reflect this frame.
        raidModel.act(delta);
        energyTimerText = raidModel.getEnergyTimerText();
        energyBar.updateProgress(User.getCollectableCount("energy_collectable"));
        energyBarQuantityLabel.setText(raidModel.getProgressBarText());
        energyTimer.setText(energyTimerText);
    }

    private void initializeLayout()
    {
        initializeHud();
        addKraken();
    }

    private void checkIfKrakenAlreadySatisfied()
    {
        // Fires only for a kraken not yet SATISFIED or SUBMERGING whose feed has reached its
        // total; e.g. 100 of 100 while DISCOVERED triggers it, while the same numbers after
        // satisfaction do nothing.
        if(userKraken.getStatus() != UserKrakenStatus.SATISFIED && 
            userKraken.getStatus() != UserKrakenStatus.SUBMERGING && 
            userKraken.getCurrentFeed() >= userKraken.getKrakenTotalFeed())
        {
            onKrakenCompletelyFed();
        }
        
    }

    /**
     * Runs when the rise animation ends or on onTimeUp; addRightContainer replaces any old panel
     * and addProgressBar builds the bar only once.
     */
    private void layoutAfterKrakenAppears()
    {
        addRightContainer();
        checkIfKrakenAlreadySatisfied();
        addProgressBar();
        addFounderName();
    }

    private void addFounderName()
    {
        Label founderName = new IntlLabel("", KiwiGame.getSkin().get(LabelStyleName.BOLD_18_WHITE.getName(), Label.LabelStyle.class));
        // User.getUserId() is parsed as a long to compare with the founder id, so a non-numeric id
        // throws NumberFormatException; the founder's own view gets the your_own_kraken_suffix
        // text instead of a name.
        if(userKraken.getFounder_id() != Long.parseLong(User.getUserId()))
            founderName.setText(userKraken.getFounder_name() + raidModel.getMetadata("user_kraken_suffix") );
        else
            founderName.setText(raidModel.getMetadata("your_own_kraken_suffix"));
        founderName.setX(AssetConfig.scale(15F));
        founderName.setY(AssetConfig.scale(25F) );
        addActor(founderName);
    }

    private void addRightContainer()
    {
        // The old panel is removed so repeated layouts leave only one panel on screen.
        if(rightContainer != null)
        {
            removeActor(rightContainer);
        }
        rightContainer = new RaidKrakenRightContainer(this,userKraken,raidModel);
        rightContainer.setY(AssetConfig.scale(50F));
        // Right-aligns the panel with a scaled 30-unit margin from the popup's right edge.
        rightContainer.setX(getWidth() - rightContainer.getWidth() - AssetConfig.scale(30F));
        addActor(rightContainer);
    }

    private void addProgressBar()
    {
        // Built only once and only while the kraken is DISCOVERED; its range is 0 to the kraken's
        // total feed, starting at the current feed.
        if(happinessBar == null && userKraken.getStatus() == UserKrakenStatus.DISCOVERED)
        {
            happinessBar = new ProgressBar(UiAsset.RAID_HAPPINESS_BAR_BG, 
                new UiAsset(TextureAsset.get(RaidConfig.raidBasePath + "progress_bar/progress_center.png",false)),
                new UiAsset(TextureAsset.get(RaidConfig.raidBasePath + "progress_bar/progress_left.png",false)),
                new UiAsset(TextureAsset.get(RaidConfig.raidBasePath + "progress_bar/progress_right.png",false)),
                0, userKraken.getKrakenTotalFeed(), 
                userKraken.getCurrentFeed());
            happinessBar.setX(getWidth()/2 - happinessBar.getWidth()/2);
            happinessBar.setY(AssetConfig.scale(20F));
            happinessBar.addTopPad(AssetConfig.scale(3F));
            addActor(happinessBar);
            happinessLabel = new IntlLabel("", KiwiGame.getSkin().get(LabelStyleName.NORMAL_16_WHITE.getName(), Label.LabelStyle.class));
            happinessLabel.setWrap(true);
            happinessLabel.setAlignment(Align.center);
            // The label is a child of the bar, so its x is centred relative to the bar's width,
            // not the popup's.
            happinessLabel.setX(happinessBar.getWidth()/2 - happinessLabel.getWidth()/2);
            happinessLabel.setY(AssetConfig.scale(13F));
            happinessLabel.setText(userKraken.getCurrentFeed() + "/" +userKraken.getKrakenTotalFeed());
            happinessBar.addActor(happinessLabel);
        } 
    }


    private void refreshHappinessBar()
    {
        if(happinessBar != null)
        {
            // Any status other than DISCOVERED hides the bar; it is shown again and resynced if
            // the status returns to DISCOVERED.
            if(userKraken.getStatus() != UserKrakenStatus.DISCOVERED)
                happinessBar.setVisible(false);
            else{
                happinessBar.setVisible(true);
                happinessBar.updateProgress(userKraken.getCurrentFeed());
                happinessLabel.setText(userKraken.getCurrentFeed() + "/" +userKraken.getKrakenTotalFeed());
            }
        }
    }

    private void initializeHud(){
        // The HUD is built once; its click listener routes the return button to click().
        if (hud == null)
        {
            hud = new Container(WidgetId.RAID_HUD, AssetConfig.scale(800), AssetConfig.scale(80));
            hud.setTouchable(Touchable.enabled);
            hud.getListener().setClickListener(this);
            hud.align(Align.left);
            hud.addButton(UiAsset.SHOP_RETURN_BUTTON, WidgetId.RETURN_BUTTON).padLeft(AssetConfig.scale(5));
            // getEnergyContainer and getFishProgressContainer also build energyBar, energyTimer,
            // energyBarQuantityLabel and tcPointsLabel, which act and updateKrakenFeed use later.
            hud.add(getEnergyContainer()).padLeft(AssetConfig.scale(170));
            hud.add(getFishProgressContainer()).padLeft(AssetConfig.scale(100));
            add(hud).expandX().center().expandY().top();
        }
    }


    @Override
    public void click(IWidgetId widgetId) 
    {
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        
        switch (widgetIdEnum)
        {
            // Closing by either button first auto-collects any clam reward still showing, so it is
            // not lost when the popup is stashed.
            case CLOSE_BUTTON :
                collectEarlierReward();
                stash(true);
                break;
             case RETURN_BUTTON:
                 collectEarlierReward();
                 stash(true);
                 break;
            case RAID_ENERGY_PROGRESS_BAR_PLUS:
               // The refill shop opens only while energy is below the collectable's maxCount; at
               // full energy the plus button does nothing.
               if(User.getCollectableCount("energy_collectable") < AssetHelper.getCollectableById("energy_collectable").maxCount)
               {
                    PopupGroup.getInstance().addPopUp(new EnergyRefillPopUp("raid_feature", EnergyRefillPopUp.EnergyRefillShopSource.ENERGY_PROGRESS_BAR.name(), this,""));
               }
                break;
            default :
            break;
        }
    }

    /**
     * Rewards are granted only if the kraken is SATISFIED; every other path still submerges and
     * removes it. rightContainer must already exist, so this depends on the rise having finished.
     */
    public void onCongratsContainerDoneButtonClicked()
    {
        if(userKraken.getStatus() == UserKrakenStatus.SATISFIED)
        {
            int winningStatus = RaidNetworkManager.getInstance().getUserWinstatusFromSatisfiedKraken(userKraken);
            RaidReward[] rewards = RaidPopupModel.getUserRewardForKraken(userKraken.getKrakenId(), winningStatus);
            Map<String,String> extramParams = new HashMap<String,String>();
            if(rewards != null)
            {
                for(RaidReward rr : rewards)
                {
                    // Each reward picks its own tracking parameters: collectables use the
                    // collectable map, everything else the resource map.
                    if(rr.igameItem instanceof Collectable)
                        extramParams = raidModel.getCollectableAwardedParamMap("kraken");
                    else
                        extramParams = raidModel.getResourceAwardedParamMap("kraken");
                    User.addIGameItemCount(rr.igameItem, rr.quantity, extramParams);
                }
            }
        }
        // The status becomes SUBMERGING before the animation starts, so when the move finishes
        // onActionCompleted stashes the popup instead of laying it out again.
        RaidNetworkManager.getInstance().updateStatus(userKraken, UserKrakenStatus.SUBMERGING, false);
        raidModel.onKrakenSubmerged();
        rightContainer.setVisible(false);
        startSubmergeKrakenAnimation();
        RaidNetworkManager.getInstance().removeKraken(userKraken);
    }

    private void startSubmergeKrakenAnimation()
    {
        // Pending moves are cleared so the rise cannot fight the sink; the kraken moves below the
        // bottom edge over the same duration as the rise.
        sleepingKraken.clearActions();
        sleepingKraken.addAction(Actions.moveTo(AssetConfig.scale(40F),-getHeight()+AssetConfig.scale(20F),RaidConfig.krakenComingUpTime),this);
    }

    /**
     * Hides the clam congratulations box; the count arguments are ignored when show is false.
     */
    public void onClamsCollected()
    {
        showCaughtClams(true, false, 0);
    }

    public void showCaughtClams(boolean many, boolean show, int numClams)
    {
        if(show)
        {
            // Created lazily and centred on first display; later calls reuse it and only refresh
            // its contents.
            if(krakenFeedCongratsContainer == null)
            {
                krakenFeedCongratsContainer = new RaidKrakenFeedCongratulations(many,numClams,this);
                krakenFeedCongratsContainer.setX(getWidth()/2 - krakenFeedCongratsContainer.getWidth()/2);
                krakenFeedCongratsContainer.setY(getHeight()/2 - krakenFeedCongratsContainer.getHeight()/2);
                addActor(krakenFeedCongratsContainer);    
            }
            else krakenFeedCongratsContainer.refresh(many,numClams);
            krakenFeedCongratsContainer.setVisible(show);
        }
        else{
            if(krakenFeedCongratsContainer != null)
                krakenFeedCongratsContainer.setVisible(show);
        }
    }
    public void collectEarlierReward()
    {
         // Auto-collects only while the clam box is visible, so a hidden or never-created box
         // gives nothing.
         if(krakenFeedCongratsContainer!=null && krakenFeedCongratsContainer.isVisible())
            {
                krakenFeedCongratsContainer.autoCollect();
            }
    }
    /**
     * happinessBar and happinessLabel must already exist, which holds only after the rise while
     * the kraken is DISCOVERED.
     */
    public void updateKrakenFeed(int numClams)
    {
        ServerApi.feedKraken(userKraken.getUser_kraken_id(), numClams, userKraken.getChallenge_id());
        raidModel.addPoints(numClams);
        EventManager.logChallengeGamePlayEvent("kraken", "challenge_points", "clams", numClams, raidModel.challengeQuest.id, User.getLevel(DbResource.Resource.XP));
        raidModel.refreshKrakenHUD();
        // Local feed is updated after the server call and point award; the bar is clamped at the
        // total, e.g. total 100, current 95, feeding 10 gives 105, so the bar is set to 100 while
        // the label reads 105/100.
        userKraken.setCurrentFeed(userKraken.getCurrentFeed() + numClams);
        if(userKraken.getCurrentFeed() > userKraken.getKrakenTotalFeed())
            happinessBar.updateProgress(userKraken.getKrakenTotalFeed());
        else
            happinessBar.updateProgressBy(numClams);
        // A user's first contribution is detected by userFeed still being 0, so this check must
        // come before userFeed is increased below.
        if(userKraken.getUserFeed() == 0)
            userKraken.setNumPeopleHelping(userKraken.getNumPeopleHelping()+1);
        if(rightContainer != null)
            rightContainer.updateNumberOfPeopleHelping();
        userKraken.setUserFeed(userKraken.getUserFeed() + numClams);
        happinessLabel.setText(userKraken.getCurrentFeed() + "/" +userKraken.getKrakenTotalFeed());
        addExpressions();
        updateTeamChallengePointsOnUI();
        // Uses >= so overshooting the total also satisfies the kraken; onClamsCollected then hides
        // the clam box.
        if(userKraken.getCurrentFeed() >= userKraken.getKrakenTotalFeed())
        {
            onKrakenCompletelyFed();
        }
        onClamsCollected();
    }

    /**
     * Notifies the model, lets the right panel show its satisfied state, and hides the happiness
     * bar.
     */
    private void onKrakenCompletelyFed()
    {
        raidModel.onKrakenSatisfied(userKraken);
        if(rightContainer != null)
            rightContainer.refresh(raidModel, this, userKraken);
        if(happinessBar != null)
            happinessBar.setVisible(false);
    }

    /**
     * Clams are aimed at the centre of the kraken container, in popup coordinates.
     */
    public float getKrakenMouthCoordinatesX()
    {
        return sleepingKraken.getX() + sleepingKraken.getWidth()/2;
    }
    public float getKrakenMouthCoordinatesY()
    {
        return sleepingKraken.getY() + sleepingKraken.getHeight()/2;
    }

    /**
     * The texture path is the raid base path plus the kraken id plus .png.
     */
    public static TextureAsset getKrakenAssetFromId(String krakenid)
    {
        return TextureAsset.get(RaidConfig.raidBasePath + krakenid + ".png",false);
    }
    private void addKraken()
    {
        sleepingKraken = new Container(new UiAsset(getKrakenAssetFromId(userKraken.getKrakenId())));
        sleepingKraken.setX(80);
        // A discovered kraken starts with its top edge a scaled 40 units above the bottom and
        // rises to a scaled 80 units below the top over krakenComingUpTime.
        if(discovered)
        {
            sleepingKraken.setY(AssetConfig.scale(40F) - sleepingKraken.getHeight());
            sleepingKraken.addAction(Actions.moveTo(AssetConfig.scale(40F),
                getHeight()-sleepingKraken.getHeight()-AssetConfig.scale(80F),RaidConfig.krakenComingUpTime),this);
        }
        else{
            // Otherwise it starts a scaled 70 units lower than the target and moves there with
            // zero duration, so onActionCompleted lays out the panel almost at once.
            sleepingKraken.setY(getHeight()-sleepingKraken.getHeight()-AssetConfig.scale(150F));
            sleepingKraken.addAction(Actions.moveTo(AssetConfig.scale(40F),
                getHeight()-sleepingKraken.getHeight()-AssetConfig.scale(80F),0),this);
        }

        // The face is attached before the kraken joins the popup, so it appears on the first
        // frame.
        addExpressions();

        addActor(sleepingKraken);
    }

    private void addExpressions()
    {
        // Feed as a percentage of the total, e.g. 30 of 60 gives 50, which is then checked against
        // the model's two thresholds: below the first is sad, below the second is neutral,
        // anything else is happy.
        float currentSatisfactionPercentage = userKraken.getCurrentFeed()*100 /userKraken.getKrakenTotalFeed();
        String expressionFilePath = RaidConfig.raidBasePath + "expressions";
        if (currentSatisfactionPercentage < raidModel.getKrakenExpressionMS()[0])
            expressionFilePath += "/sad.png";
        else if(currentSatisfactionPercentage < raidModel.getKrakenExpressionMS()[1])
            expressionFilePath += "/neutral.png";
        else expressionFilePath += "/happy.png"; 
        expressionsImage = new TextureAssetImage(TextureAsset.get(expressionFilePath,false));
        expressionsImage.setX(sleepingKraken.getWidth()/2 - expressionsImage.getWidth()/2 - AssetConfig.scale(raidModel.krakenExpressionXOffset));
        expressionsImage.setY(sleepingKraken.getHeight() - AssetConfig.scale(raidModel.krakenExpressionYOffset));
        // The kraken container is cleared before the new face is added, so repeated calls from
        // refresh and feeding do not stack expression images.
        sleepingKraken.clear();
        sleepingKraken.addActor(expressionsImage);
    }

    @Override
    protected void pushRequiredTextureAssets() 
    {
    }
    private Container getEnergyContainer()
    {
        if(energyContainer == null)
        {
            energyContainer = new Container(WidgetId.RAID_HUD_ENERGY_CONTAINER);
            energyContainer.setListener(this);
            energyContainer.addListener(energyContainer.getListener());
            energyContainer.setTouchable(Touchable.enabled);

            energyBar = new ProgressBar(UiAsset.RAID_ENERGY_LEVEl_BAR_BG,
                                        UiAsset.RAID_ENERGY_LEVEl_BAR_VALUE,
                                        UiAsset.RAID_ENERGY_LEVEl_BAR_LEFT_CURVE,
                                        UiAsset.RAID_ENERGY_LEVEl_BAR_RIGHT_CURVE,
                                        0,
                                        AssetHelper.getCollectableById("energy_collectable").maxCount,
                                        0);
            energyBar.addTopPad(AssetConfig.scale(1f));
            // The bar starts one below the current energy count; act overwrites it with the real
            // count on every frame.
            energyBar.updateProgress(User.getCollectableCount("energy_collectable") - 1);
            energyContainer.setTouchable(Touchable.enabled);
         
            energyTimer = new IntlLabel("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_BLACK));
            energyTimer.setAlignment(Align.center,Align.center);
            energyTimer.setWidth(UiAsset.RAID_ENERGY_LEVEl_BAR_BG.getWidth());
            energyTimer.setWrap(true);
            energyTimer.setX(AssetConfig.scale(-8f));
            energyTimer.setY(AssetConfig.scale(-4f));
            
            energyContainer.add(energyBar).padBottom(AssetConfig.scale(-10f)).padLeft(AssetConfig.scale(-10f));
            // Negative left padding of the bar's width pulls the energy icon back over the bar's
            // left end.
            energyContainer.addImage(UiAsset.RAID_ENERGY_ICON, true).expand().left().padLeft(-UiAsset.RAID_ENERGY_LEVEl_BAR_BG.getWidth()).top().padTop(AssetConfig.scale(-3f));
            // This button's widget id is the one click() checks to open the energy refill shop.
            energyContainer.addButton(UiAsset.RAID_ENERGY_PLUS, WidgetId.RAID_ENERGY_PROGRESS_BAR_PLUS)
                    .expandY().top().padTop(AssetConfig.scale(0f)).padLeft(-AssetConfig.scale(20f));

            energyBarQuantityLabel = new IntlLabel("", KiwiGame.getSkin().get(LabelStyleName.NORMAL_16_CUSTOM_BROWN.getName(), Label.LabelStyle.class));
            energyBarQuantityLabel.setWrap(true);
            energyBarQuantityLabel.setAlignment(Align.center);
            energyBarQuantityLabel.setX(energyBar.getWidth() / 2 - energyBarQuantityLabel.getWidth() / 2);
            energyBarQuantityLabel.setY(AssetConfig.scale(12F));
            energyContainer.addActor(energyBarQuantityLabel);
            energyBarQuantityLabel.setText(raidModel.getProgressBarText());
            // The timer label is added last so it is drawn above the bar and the icon.
            energyContainer.addActor(energyTimer);
        }
        return energyContainer;
    }

    private Container getFishProgressContainer()
    {
        if(pointsProgressContainer == null)
        {
            pointsProgressContainer = new Container(UiAsset.RAID_FISH_LEVEl_BAR_BG);
            TextureAssetImage trophyIcon = new TextureAssetImage(UiAsset.RAID_POINTS_ICON);
            trophyIcon.setX(-2);
            trophyIcon.setY(AssetConfig.scale(-2F));
            pointsProgressContainer.addActor(trophyIcon);

            tcPointsLabel = new IntlLabel("", KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_CUSTOM_BROWN));
            tcPointsLabel.setWidth(UiAsset.RAID_FISH_LEVEl_BAR_BG.getWidth());
            tcPointsLabel.setAlignment(Align.center,Align.center);
            tcPointsLabel.setY(AssetConfig.scale(8F));

            // tcPointsLabel must be created before this call, because
            // updateTeamChallengePointsOnUI writes into it.
            updateTeamChallengePointsOnUI();
            pointsProgressContainer.addActor(tcPointsLabel);
        }
        return pointsProgressContainer;
    }

    private void updateTeamChallengePointsOnUI()
    {
        // Shows the user's points here, then asks the model's raid popup to update its own points
        // display.
        tcPointsLabel.setText(""+raidModel.getUserPoints());
        raidModel.raidPopup.updateTeamChallengePointsOnUI();
    }


    @Override
    public void onActionCompleted(Action action) {
        // Called when either move finishes: the rise leads to the full layout, the submerge move
        // to stashing the popup.
        if(userKraken.getStatus() != UserKrakenStatus.SUBMERGING)
            layoutAfterKrakenAppears();    
        if(userKraken.getStatus() == UserKrakenStatus.SUBMERGING)
            stash();
    }
}
