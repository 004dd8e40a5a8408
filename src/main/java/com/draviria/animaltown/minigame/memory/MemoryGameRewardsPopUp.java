/*
 * Shows the end-of-game reward and grants it in two stages gated by chestShown. Construction picks
 * a weighted random reward for the rounds completed and shows the chest's name with a clickable
 * closed chest. Clicking the chest (or claim) builds the second stage, with the open chest, the
 * reward icon and quantity, and a claim button. A further claim adds the reward to the user,
 * reports it to the server or records the collectable, refreshes the resource display, closes the
 * pop up and, if the HUD icon is still on, reopens the intro pop up. With zero rounds the second
 * stage is built at once and grants a fixed 500 silver.
 */
package com.draviria.animaltown.minigame.memory;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rewards pop up which is shown once the minigame is over.
 */
public class MemoryGameRewardsPopUp extends GenericMiniGamePopup {
    /**
     * One-shot triggers read by act to start the title fade once.
     */
    boolean fadeIn;
    boolean fadeOut;
    /**
     * Stays null when no round was completed; every later read is guarded by roundsCompleted > 0.
     */
    private FeatureReward rewardUserGot = null;
    /**
     * False while the closed chest waits for a click; once true, the claim button grants the
     * reward.
     */
    private boolean chestShown = false;
    private LabelStyleName labelstyle = null;
    private Label foundLabel;
    private Label clickMe = null;
    GameStack titleStack = null;
    VerticalContainer mainContainer;
    Container congratsContainer;
    Container rewardContainer;
    Container resourceContainer;
    MemoryGameUIResource uiResource;
    Label titleLabel;
    private long roundsCompleted;
    private boolean allCompletedOrGotWrong;
    private String mini_game_id, mini_game_source;
    Label resource1Label;
    Label resource2Label;
    Label resource3Label;
    Label resource4Label;

    /**
     * Returns the reward table configured for the given key.
     */
    public static List<FeatureReward> getRewards(String key) {
        return AssetHelper.getFeaturedRewards(key);
    }

    /*
     Picks the reward for the given key using the configured reward probabilities.
     */
    public FeatureReward getFeatureReward(String key) {
        List<FeatureReward> rewards = getRewards(key);
        List<Float> pvalues = new ArrayList<Float>();
        for(FeatureReward reward: rewards) {
            // Probabilities are added in the same order as the rewards, so the index drawn from
            // the model maps straight back to one reward.
            pvalues.add(Float.valueOf(reward.probability));
        }
        DistributedProbabilityModel pmodel = new DistributedProbabilityModel(pvalues, true);
        return rewards.get(pmodel.getNextIndex());
    }

    public MemoryGameRewardsPopUp(WidgetId id, MemoryGameUIResource uiResource, long roundsCompleted, boolean allCompletedOrGotWrong, String mini_game_id,
                                  String mini_game_source) {
        super(UiAsset.BACKGROUND_FULLSCREEN, id, mini_game_id, mini_game_source);
        this.chestShown = false;
        this.uiResource = uiResource;
        this.roundsCompleted = roundsCompleted;
        this.allCompletedOrGotWrong = allCompletedOrGotWrong;
        this.mini_game_id = mini_game_id;
        this.mini_game_source = mini_game_source;
        rewardContainer = new Container();
        congratsContainer = new Container();
        // Depends on the fields assigned above, including both containers, which it fills.
        initializeFirstBackground();

        // Starts the fade sequence on the first act call.
        fadeIn = true;
    }

    private void initializeFirstBackground() {

        if(roundsCompleted > 0) {
            // For example, three completed rounds gives the key memory_mini_game_round_3.
            String key = "memory_mini_game_round_" + roundsCompleted;
            rewardUserGot = getFeatureReward(key);
        }
        titleStack = initTitle(UiText.MEMORY_REWARD_POPUP_TITLE.getText(), (int) AssetConfig.scale(395f), (int) getWidth(), uiResource.getLabelStyleName(MemoryGameConfig.MEMORY_INTRO_TITLE_LABEL_STYLE), false);
        // The title label is looked up by name in the title stack.
        titleLabel = (Label) titleStack.findActor(POPUP_TITLE);

        Image mainBrownBg = new TextureAssetImage(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
        mainBrownBg.setWidth(AssetConfig.scale(535f));
        mainBrownBg.setHeight(AssetConfig.scale(325f));

        mainContainer = new VerticalContainer((int) mainBrownBg.getWidth(), (int) mainBrownBg.getHeight());
        mainContainer.setX((getWidth()- mainContainer.getWidth())/2);
        // Dividing the spare height by 2.2 instead of 2 sets the window slightly below centre.
        mainContainer.setY((getHeight()- mainContainer.getHeight())/2.2f);

        this.addActor(mainContainer);
        mainContainer.addActor(mainBrownBg);
        labelstyle = uiResource.getLabelStyleName(MemoryGameConfig.MEMORY_REWARD_DESC_LABEL_STYLE);


        // Three rounds gives "The Silver Chest", which is then translated; zero rounds falls back
        // to Wood and is replaced later by the better luck text.
        String temp = "The " + this.getChestName((int)roundsCompleted) + " Chest";
        foundLabel = new Label(IntlTranslation.getTranslation(temp),KiwiGame.getSkin().getStyle(this.labelstyle));

        foundLabel.setX((mainContainer.getWidth() - foundLabel.getWidth()) / 2.0f);
        congratsContainer.add(foundLabel);
        mainContainer.add(congratsContainer).height(AssetConfig.scale(80f));

        // Added as a plain actor, not a table cell, so it takes no part in the vertical layout.
        mainContainer.addActor(new TextureAssetImage(UiAsset.FLARE_RED));


        // Routes the chest button's YES_BUTTON click to this pop up's click handler.
        rewardContainer.setListener(this);

        // The closed chest image itself is the button; it carries no text.
        rewardContainer.addTextButton(this.getChestImage((int)roundsCompleted), WidgetId.YES_BUTTON, "", KiwiGame.getSkin().getStyle(Config.SKIN_POPUP_BUTTON, TextButton.TextButtonStyle.class), true)
                .space(AssetConfig.scale(20f))
                .padTop(AssetConfig.scale(25f));
        clickMe = new Label(UiText.CLICK_ME.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_YELLOW));
        rewardContainer.row();

        rewardContainer.add(clickMe);
        mainContainer.add(rewardContainer).padLeft(AssetConfig.scale(20f)).expand();

        // With no completed round there is no chest to open, so the second stage is shown straight
        // away.
        if(roundsCompleted == 0){
            chestShown = true;
            initializeSecondBackground();
        }
    }

    private void initializeSecondBackground() {
        // Removes the closed chest button and its label before the reward is shown.
        rewardContainer.clear();

        if(roundsCompleted > 0){
            mainContainer.addImage(this.getChestOpenImage((int)roundsCompleted)).padTop(AssetConfig.scale(15f)).padLeft(AssetConfig.scale(10f)).expand();

            Container rewardResourceContainer = new Container(UiAsset.REWARD_GLOW_BG);
            resource1Label = new Label("x" + rewardUserGot.quantity, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN));
            UiAsset reward;
            // The reward id is tried as a resource first; if that lookup or its texture call
            // throws, it is treated as a collectable.
            try {
                reward = new UiAsset(DbResource.findById(rewardUserGot.reward).getDooberTextureAsset());
            } catch (Exception e) {
                reward = new UiAsset(Collectable.findById(rewardUserGot.reward).getDooberTextureAsset());
            }
            rewardResourceContainer.addImage(reward).width(AssetConfig.scale(60f)).height(AssetConfig.scale(60f)).expand().right();
            rewardResourceContainer.add(resource1Label).expand().left();

            mainContainer.add(rewardResourceContainer).padTop(AssetConfig.scale(10f)).expand().padBottom(AssetConfig.scale(3f));
        }
        // Consolation case: a silver icon over the text "500". The negative paddings pull the icon
        // and label towards each other.
        if(roundsCompleted == 0){

            foundLabel.setText(UiText.BETTER_LUCK_NEXT_TIME.getText());
            resourceContainer = new Container();
            resource3Label = new Label("500", KiwiGame.getSkin().getStyle(this.labelstyle));
            resourceContainer.addImage(new UiAsset(DbResource.findById("silver").getDooberTextureAsset())).padTop(AssetConfig.scale(-50f)).expand();
            resourceContainer.row();
            resourceContainer.add(resource3Label).align(Align.center).padBottom(AssetConfig.scale(-30f)).padTop(AssetConfig.scale(50f));

            rewardContainer.add(resourceContainer).padRight(AssetConfig.scale(15f)).padTop(AssetConfig.scale(60f));
        }
        // The claim button reaches click with chestShown already true, so it grants the reward.
        addTextButton(UiAsset.BUTTON_MID, WidgetId.MEMORY_GAME_CLAIM_BUTTON,
                UiText.CLAIM.getText(), KiwiGame.getSkin().getStyle(uiResource.getTextButtonStyleName(MemoryGameConfig.MEMORY_CLAIM_BUTTON_STYLE)), true)
                .expand().bottom().padBottom(AssetConfig.scale(10f)).padTop(AssetConfig.scale(20f));
        this.setListener(this);
    }

    /*
     Return the chest according the chests for memory game
     */
    private UiAsset getChestImage(int rounds){
        // Rounds 0 and 1 both map to the wood chest, 2 to 6 to higher tiers, and any other count
        // to null.
        UiAsset textAsset;
        switch (rounds){
            case 1:
            case 0:
                textAsset = UiAsset.TREASURE_CHEST_WOOD; break;
            case 2:
                textAsset = UiAsset.TREASURE_CHEST_BRONZE; break;
            case 3:
                textAsset = UiAsset.TREASURE_CHEST_SILVER; break;
            case 4:
                textAsset = UiAsset.TREASURE_CHEST_GOLD; break;
            case 5:
                textAsset = UiAsset.TREASURE_CHEST_PLATINUM; break;
            case 6:
                textAsset = UiAsset.TREASURE_CHEST_EBONY; break;
            default:
                textAsset = null;
        }
        return textAsset;
    }

    private UiAsset getChestOpenImage(int rounds){
        UiAsset textAsset;
        switch (rounds){
            case 0:
            case 1:
                textAsset = UiAsset.TREASURE_CHEST_WOOD_OPEN; break;
            case 2:
                textAsset = UiAsset.TREASURE_CHEST_BRONZE_OPEN; break;
            case 3:
                textAsset = UiAsset.TREASURE_CHEST_SILVER_OPEN; break;
            case 4:
                textAsset = UiAsset.TREASURE_CHEST_GOLD_OPEN; break;
            case 5:
                textAsset = UiAsset.TREASURE_CHEST_PLATINUM_OPEN; break;
            case 6:
                textAsset = UiAsset.TREASURE_CHEST_EBONY_OPEN; break;
            default:
                textAsset = null;
        }
        return textAsset;
    }

    private String getChestName(int rounds){
        // Unlike the image lookups, any count outside 1 to 6, including 0, falls back to Wood.
        String textKey;
        switch (rounds){
            case 1:textKey = "Wood"; break;
            case 2:textKey = "Bronze"; break;
            case 3:textKey = "Silver"; break;
            case 4:textKey = "Gold"; break;
            case 5:textKey = "Platinum"; break;
            case 6:textKey = "Ebony"; break;
            default:textKey = "Wood";
        }
        return textKey;
    }

    @Override
    protected void pushRequiredTextureAssets() {
        setRequiredAsset(UiAsset.BUTTON_MID.getAsset());
    }

    /**
     * With back disabled, the pop up can only be closed through the claim path.
     */
    @Override
    public void onBackPressed() {

        //Back button is disabled for this pop up
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId)widgetId){
            case YES_BUTTON:
            case MEMORY_GAME_CLAIM_BUTTON:
                // The first click after the closed chest only builds the second stage; the grant
                // runs on a later click.
                if(!chestShown){
                    chestShown = true;
                    this.initializeSecondBackground();
                }else {
                    SoundList.EventSoundList.POPUP_QUEST_COMPLETE.play();

                    Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
                    // A reward id that is no resource is a collectable, as it is shown.
                    Collectable collectable = null;
                    if(roundsCompleted > 0){
                        // Unlike the second stage's lookup, this path relies on a null result
                        // rather than an exception to spot a collectable.
                        DbResource resource = DbResource.findById(rewardUserGot.reward);
                        if(resource != null){
                            resourcesDifference.put(resource.getResource(), rewardUserGot.quantity);
                        }else {
                            collectable = Collectable.findById(rewardUserGot.reward);
                        }
                    }else {
                        // Zero rounds always grants 500 silver, matching the amount shown in the
                        // second stage.
                        resourcesDifference.put(DbResource.Resource.SILVER, 500);
                    }

                    // The map holds the entry put just above, or the reward is a collectable, so
                    // the update and server call run on every claim.
                    if(resourcesDifference.size() > 0 || collectable != null){
                        // Runs for collectables too, when the map may hold no entry from this pop
                        // up.
                        User.updateResourceCount(resourcesDifference);

                        Map<String, String> extraInfo = new HashMap<String, String>();
                        // The session id comes from a static field on the intro pop up, so it
                        // belongs to the most recent session.
                        extraInfo.put("session_id", ""+ MemoryGameIntroPopUp.sessionId);
                        extraInfo.put("category", "minigame");
                        extraInfo.put("minigame_id", mini_game_id);
                        extraInfo.put("minigame_source", mini_game_source);
                        extraInfo.put("total_rounds", ""+ roundsCompleted);

                        // Collectables are recorded through the user with mode "received";
                        // resources are sent as a collect resource exchange.
                        if(collectable != null){
                            extraInfo.put("mode", "received");
                            User.addCollectableCountFromMinigame(collectable, rewardUserGot.quantity, null, extraInfo);
                        }else {
                            ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraInfo,true);
                        }

                        // Refreshes the on-screen resource counts after the change.
                        KiwiGame.uiStage.updateResources();

                    }
                    this.stash(false);

                    //Show intro pop up again if icon is still on.
                    if (MemoryGameHUDIcon.isMemoryGameStillOn)
                    {
                        PopupGroup.getInstance().addPopUp(new MemoryGameIntroPopUp(WidgetId.MG_MEMORY_GAME_INTRO_POPUP, uiResource, mini_game_id, mini_game_source, false));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void act(float dt) {
        super.act(dt);

        // On the first frame both blocks run: the fade out takes the first second, and the delayed
        // fade in then runs from 1 to 2 seconds, so the title dips and returns once.
        if(fadeIn){
            congratsContainer.addAction(Actions.fadeOut(1f), null);
            fadeIn = false;
            fadeOut = true;
        }
        if(fadeOut){
            congratsContainer.addAction(Actions.delay(1f, Actions.sequence(Actions.fadeIn(1f))), null);
            fadeOut = false;
        }

    }
}
