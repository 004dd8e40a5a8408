/*
 * Runs one slot-machine reel inside the slots popup: it shows a betting view with the spin button
 * and top prize, swaps in a spinner while spinning, and then shows the won prize. A spin picks its
 * reward from SlotProbabilityModel before the animation starts, deducts the wager at once, and
 * hands the chosen resource to the Spinner. When the Spinner reports completion, the reward is
 * credited, quest events fire, and one server action reports the wager, the reward and the net
 * resource change. The parent popup is told when a spin starts, is stopping and has stopped.
 */
package com.draviria.animaltown.minigame;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.db.minigame.Spinner;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.GameEventTask;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.sound.SoundList;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.ui.popups.MiniGameSlotsPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.button.CompositeButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SlotReel extends Container {

    public SlotMachine slotMachine;
    public int wagerQuantity;
    /**
     * Taken from the silver spin background's height and passed to the Spinner as the size of each
     * symbol.
     */
    private int symbolHeight;
    /**
     * Quest event name for every spin; onSpinCompleted also sends a second event with the
     * lower-cased wager resource name appended.
     */
    private static final String MGSLOTS_GAME_EVENT = "mg_slots_spin";

    /**
     * Pairs a reel image with the resource it pays out; the texture is loaded at once and marked
     * non-disposable until dispose() flips it back.
     */
    public class Symbol {
        public TextureAsset textureAsset;
        public DbResource.Resource resource;

        public Symbol(TextureAsset textureAsset, DbResource.Resource resource) {
            this.textureAsset = textureAsset;
            this.textureAsset.setAsInDisposableAsset();
            this.resource = resource;
            this.textureAsset.load();
        }
    }

    private float margin;
    private float symbolHeightPlusMargin;
    private MiniGameSlotsPopup parentPopUp;
    private Container raySpinContainer;
    private Container payoutContainer;
    private VerticalContainer overlayContainer;
    private CompositeButton spinNowButton;
    private UiAsset wagerAsset;
    private List<Symbol> symbols;
    private Spinner spinner;

    /**
     * Set by chooseReward before each spin and read by the Spinner target, the payout icon and the
     * reward credit.
     */
    public DbResource.Resource rewardResource;
    /**
     * Built in startSpin with the deducted wager, then merged with the reward in onSpinCompleted
     * to give the net change sent to the server.
     */
    private Map<DbResource.Resource, Integer> resourceDiff;
    public SlotProbabilityModel.SlotReward reward;

    public SlotReel(SlotMachine slotMC, MiniGameSlotsPopup parentPopup) {
        super (UiAsset.SLOT_REEL_BG);
        slotMachine = slotMC;
        // The wager comes from the probability model for this machine and is recomputed after
        // every completed spin.
        wagerQuantity = SlotProbabilityModel.getWagerAmount(slotMachine);
        symbolHeight = UiAsset.SILVER_SPIN_BG.getHeight();
        margin = 4.0f;
        symbolHeightPlusMargin = symbolHeight + margin;
        parentPopUp = parentPopup;
        raySpinContainer = new Container(UiAsset.RAY_SPIN_BG);
        payoutContainer = new Container(UiAsset.SLOTS_PAYOUT_BG);
        overlayContainer = new VerticalContainer();
        add(overlayContainer).top().padTop(AssetConfig.scale(13)).center().expand().bottom().padBottom(AssetConfig.scale(13)).maxSize(UiAsset.SILVER_SPIN_BG.getWidth(), UiAsset.SILVER_SPIN_BG.getHeight());
        setListener(this);
        // Runs before symbols and spinner exist, so spinner is still null here; reward is also
        // null, so the betting view is built.
        initializeBettingAndRewardsLayout();

        symbols = new ArrayList<Symbol>();
        symbols.add(new Symbol(UiAsset.SILVER_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.SILVER));
        symbols.add(new Symbol(UiAsset.GOLD_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.GOLD));
        symbols.add(new Symbol(UiAsset.AXE_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.AXE));
        symbols.add(new Symbol(UiAsset.CHEER_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.CHEER));
        symbols.add(new Symbol(UiAsset.CHEER_SLOT_CHEST_PADDED.getAsset(), DbResource.Resource.ENERGY));
        // Created last because it needs the full symbol list.
        spinner = new Spinner(symbols, symbolHeight, this);
    }


    private void initializeBettingAndRewardsLayout() {
        raySpinContainer.remove();
        // Null on the first call from the constructor.
        if(spinner != null) {
            spinner.remove();
        }
        payoutContainer.clear();
        // A null reward means no spin has finished yet. Nothing in this class sets reward back to
        // null, so every call after the first spin builds the won view.
        if(reward == null) {
            overlayContainer.addActor(raySpinContainer);
            overlayContainer.addImage(UiAsset.MAX_PRIZE_ICON).top();
            // Chooses the background, chest image and spin-button wager icon to match the resource
            // the machine takes as a wager.
            if (DbResource.Resource.SILVER.equals(slotMachine.getResource())) {
                overlayContainer.setBackground(UiAsset.SILVER_SPIN_BG);
                raySpinContainer.addImage(UiAsset.SILVER_SLOT_CHEST).padBottom(46).center().expand();
                wagerAsset = UiAsset.SILVER_SPIN_NOW_ICON;
            } else if (DbResource.Resource.GOLD.equals(slotMachine.getResource())) {
                overlayContainer.setBackground(UiAsset.GOLD_SPIN_BG);
                raySpinContainer.addImage(UiAsset.GOLD_SLOT_CHEST).padBottom(46).center().expand();
                wagerAsset = UiAsset.GOLD_SPIN_NOW_ICON;
            } else if (DbResource.Resource.AXE.equals(slotMachine.getResource())) {
                overlayContainer.setBackground(UiAsset.AXE_SPIN_BG);
                raySpinContainer.addImage(UiAsset.AXE_SLOT_CHEST).padBottom(46).center().expand();
                wagerAsset = UiAsset.AXE_SPIN_NOW_ICON;
            }
            Label maxPrizeLabel = new Label(slotMachine.getMaximumReward() + "", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW, true));
            // Centres the label horizontally in the payout box, e.g. a 120-wide box and a 40-wide
            // label give x = 40.
            maxPrizeLabel.setX((payoutContainer.getWidth() - maxPrizeLabel.getWidth()) / 2);
            maxPrizeLabel.setY(-4f);
            payoutContainer.addActor(maxPrizeLabel);
            overlayContainer.add(payoutContainer).padTop(65);
        } else {
            overlayContainer.addImage(UiAsset.YOU_WON_ICON).top().padTop(-8);
            Label prizeLabel = new Label(reward.quantity + "", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW, true));
            prizeLabel.setX((payoutContainer.getWidth() - prizeLabel.getWidth()) / 2);
            prizeLabel.setY(-5f);
            payoutContainer.addActor(prizeLabel);
            TextureAssetImage rewardIcon = null;
            if(rewardResource.equals(DbResource.Resource.SILVER)) {
                rewardIcon = new TextureAssetImage(UiAsset.SILVER_REWARD_ICON);
            } else if(rewardResource.equals(DbResource.Resource.CHEER)) {
                rewardIcon = new TextureAssetImage(UiAsset.CHEER_REWARD_ICON);
            } else if(rewardResource.equals(DbResource.Resource.GOLD)) {
                rewardIcon = new TextureAssetImage(UiAsset.GOLD_REWARD_ICON);
            } else if(rewardResource.equals(DbResource.Resource.AXE)) {
                rewardIcon = new TextureAssetImage(UiAsset.AXE_REWARD_ICON);
            } else if(rewardResource.equals(DbResource.Resource.ENERGY)) {
                rewardIcon = new TextureAssetImage(UiAsset.ENERGY_REWARD_ICON);
            }
            // Places the icon 15 to the right of the label but never beyond 17 from the right
            // edge. With a 120-wide box and a label at x 40 and width 40, min(103, 95) gives x =
            // 95.
            rewardIcon.setX(Math.min(payoutContainer.getWidth() - 17, prizeLabel.getX() + prizeLabel.getWidth() + 15));
            rewardIcon.setY(4 + (payoutContainer.getHeight() - rewardIcon.getHeight()) / 2);
            payoutContainer.addActor(rewardIcon);
            overlayContainer.add(payoutContainer).padTop(10).padLeft(-20).center().expand();
        }
        // The button is built once and reused, so later calls only refresh its wager text.
        if(spinNowButton == null) {
            Label.LabelStyle mainButtonStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN);
            TextButton.TextButtonStyle subbuttonTextStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL);
            spinNowButton = new CompositeButton(UiAsset.SPIN_BUTTON, mainButtonStyle, wagerAsset, subbuttonTextStyle, WidgetId.SPIN_NOW_BUTTON, WidgetId.WAGER_LABEL, null, "", UiText.MINIGAME_SLOTS_SPIN_NOW.getText(), this, true);
            ((Button)spinNowButton.getSubButtonCell().getWidget()).getCells().get(0).padLeft(9).top().padTop(-4);
        }
        spinNowButton.updateValueLabel(wagerQuantity + "");
        overlayContainer.add(new TransformableContainer(spinNowButton)).bottom().padLeft(5).center();
    }

    private void initializeSpinningLayout() {
        // Empties the betting or won view before adding the spinner, since
        // initializeBettingAndRewardsLayout does not clear the overlay itself.
        overlayContainer.clear();
        raySpinContainer.clear();
        overlayContainer.addActor(raySpinContainer);
        overlayContainer.add(spinner);
        // The Spinner gets the already chosen resource, so the reward is fixed before the
        // animation starts.
        spinner.startSpin(rewardResource);
    }

    private void chooseReward() {
        reward =
                SlotProbabilityModel.getReward(slotMachine, wagerQuantity);
        rewardResource = reward.resource;
    }

    /**
     * Ignored while a spin is already running. The reward is chosen before the layout change
     * because the spinner needs its target, and the wager is taken off the local balance right
     * away.
     */
    public void startSpin() {
        Spinner.State state = spinner.getState();
        if(state != Spinner.State.STARTED) {
            chooseReward();
            initializeSpinningLayout();
            resourceDiff = User.getNewResourceDifferenceMap();
            resourceDiff.put(slotMachine.getResource(), -wagerQuantity);
            User.updateResourceCount(resourceDiff);
            parentPopUp.onSpinStart(this);
        }
    }

    /**
     * Ignored once the spinner has stopped; stopping is then handed to the Spinner, and the popup
     * is told.
     */
    public void stopSpin() {
        Spinner.State state = spinner.getState();
        if(state != Spinner.State.STOPPED) {

            spinner.stopSpin();
            parentPopUp.onSpinStopping();
        }
    }

    /**
     * Called back by the Spinner when the reel lands. Only the reward is credited locally here,
     * because the wager was already deducted in startSpin.
     */
    public void onSpinCompleted() {
        SoundList.EventSoundList.SLOTS_SPIN.stop();
        Map<DbResource.Resource, Integer> rewardsDiff = User.getNewResourceDifferenceMap();
        rewardsDiff.put(rewardResource, reward.quantity);
        // When the reward is paid in the wagered resource, its entry is netted: a 10 silver wager
        // and a 25 silver reward give +15 silver. A different reward resource gets its own entry
        // next to the wager's -10.
        if(resourceDiff.containsKey(rewardResource)) {
            resourceDiff.put(rewardResource, (reward.quantity - wagerQuantity));
        } else {
            resourceDiff.put(rewardResource, reward.quantity);
        }
        User.updateResourceCount(rewardsDiff);
        parentPopUp.onSpinStop();
        QuestTask.notifyAction(ActivityTaskType.GAME_EVENT, GameEventTask.TARGET, MGSLOTS_GAME_EVENT);
        QuestTask.notifyAction(ActivityTaskType.GAME_EVENT, GameEventTask.TARGET, MGSLOTS_GAME_EVENT + "_" + Utility.toLowerCase(slotMachine.getResource().name()));
        // Reports the spin with the net difference map, after the local balance has already been
        // updated.
        ServerApi.takeAction(ServerAction.MINIGAME_SLOTS_SPIN, slotMachine, wagerQuantity, reward.resource, reward.quantity, resourceDiff);
        wagerQuantity = SlotProbabilityModel.getWagerAmount(slotMachine);
        // Rebuilt after the wager is recomputed so the spin button shows the new amount.
        initializeBettingAndRewardsLayout();
        SoundList.EventSoundList.SLOTS_PRIZE_AWARD.play();
    }

    /**
     * Only the spin button is handled. If the player holds less than the wager, the shortage popup
     * is shown for the wager resource instead of spinning.
     */
    @Override
    public void click(IWidgetId widgetId) {
        WidgetId widgetIdEnum = (WidgetId)widgetId;
        switch (widgetIdEnum) {
            case SPIN_NOW_BUTTON :
                if (slotMachine.getResource().getUserCurrentQuantity() < wagerQuantity) {
                    JamPopup.show(null, slotMachine.getResource(), wagerQuantity, JamPopup.JamPopupSource.MINIGAME_SLOTS.setSuffix(slotMachine.getResourceName()), "", "");
                } else {
                    startSpin();
                }
                break;
        }
    }

    /**
     * Makes the symbol textures disposable again, undoing the non-disposable marking set when each
     * Symbol was created.
     */
    public void dispose() {
        for (Symbol symbol : symbols) {
            symbol.textureAsset.setAsDisposableAsset();
        }
    }

    /**
     * Delegates to the Spinner, which owns the animation state.
     */
    public boolean isSpinning() {
        return spinner.isSpinning();
    }

    /**
     * Finds the wager label by its widget id inside the spin button and writes the current wager
     * into it.
     */
    private void updateWagerLabel() {
        Label wagerLabel = (Label)spinNowButton.getCell(WidgetId.WAGER_LABEL).getWidget();
        wagerLabel.setText(wagerQuantity + "");
    }
}
