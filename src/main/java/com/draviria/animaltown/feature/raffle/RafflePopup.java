/*
 * Shows the raffle mini-game popup: a header with the player's free ticket count and a countdown
 * to the end of the current raffle, a horizontally scrolling row of asset cards, and one purchase
 * button per plan. On each active card the player holds plus or minus to move tickets onto or off
 * that asset. Each hold runs a worker-thread loop that steps the count every 100 ms and posts
 * label and progress-bar updates back to the render thread. When the hold ends, the loop reports
 * the resulting share to the server once. The static entry points clear old tickets, install the
 * HUD icon and decide when to auto-show the popup, and a hidden timer disables the cards shortly
 * before the raffle ends.
 */
package com.draviria.animaltown.feature.raffle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.ui.social.GenericInfoPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserDailyBonus;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.drawables.CoreTiledDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.ui.view.label.ShadowLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;
import com.draviria.intl.KiwiSkin;
import com.draviria.workers.CustomRunnable;
import com.draviria.workers.WorkerPool;

import java.util.Map;

/**
 * Implements TimerListener so that the hidden resetTimer can call endTimer on this popup when its
 * countdown runs out.
 */
public class RafflePopup extends GenericMiniGamePopup implements TimerListener {
    /**
     * Preference key holding the server epoch time of the last popup show. createHudAndMainPopup
     * compares it with GameParameter.saleProgressiveTimer to limit how often the popup appears on
     * its own.
     */
    static final String RAFFLE_POPUP_PREFERENCE_KEY = "RAFFLE_POPUP_PREFERENCE_KEY";

    Label raffleTicketCount;
    Table items;
    TimerLabel counter;
    TimerLabel resetTimer;
    /**
     * Subtracted from the raffle end time (epoch seconds) for resetTimer, so the cards stop taking
     * touches two seconds before the visible countdown reaches zero.
     */
    int disableDuration = 2; // In seconds
    /**
     * Full scaled width of every card's progress bar. ProgressBar subtracts its two end-cap widths
     * from it to get the room left for the stretchable middle piece.
     */
    int progressBarMaxWidth = (int)AssetConfig.scale(170);
    /**
     * Card label styles are fetched once per popup and shared by every RaffleAsset card built from
     * it.
     */
    private Label.LabelStyle raffleAssetTopLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_CUSTOM_BROWN);
    private Label.LabelStyle raffleAssetMidLabelStyle = KiwiGame.getSkin().getLabelStyle((int)AssetConfig.scale(12), KiwiSkin.FontWeight.NORMAL, KiwiSkin.FontColor.CUSTOMBROWN);
    private Label.LabelStyle raffleAssetLoadingBar = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE);
    /**
     * Holds the ticket count, the current and next raffle asset data and the purchase plans. The
     * constructor creates it before initializeLayout because every layout step reads from it.
     */
    RaffleModel model;

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public RafflePopup(UiAsset uiAsset, String miniGameId, String miniGameSource) {
        super(uiAsset, WidgetId.MG_RAFFLE_MAIN_POPUP,miniGameId, miniGameSource);
        model = new RaffleModel();
        // sessionId is later passed to model.checkAndPurchase, so every purchase made from one
        // opening of the popup shares this timestamp.
        sessionId = Utility.getCurrentEpochTime();
        initializeLayout();
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public boolean canBeOverridden(IWidgetId overRidingWidgetId) {
        // Lets the raffle reward popup replace this popup. Every other widget id is decided by the
        // parent's rule.
        if (overRidingWidgetId == WidgetId.MG_RAFFLE_REWARD_POPUP) {
            return true;
        }
        return super.canBeOverridden(overRidingWidgetId);
    }

    //region//------------------------------------------ Layout Methods ---------------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void initializeLayout() {
        // The top container must come first, because it creates the raffleTicketCount label that
        // addMainContainer refreshes at its end.
        addTopContainer();
        addMainContainer();
        addPurchaseTicketsWindow();
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void addMainContainer() {
        //---------- Main Brown Background ----------
        Container mainBrownBg = new Container();
        mainBrownBg.setWidth(AssetConfig.scale(752));
        mainBrownBg.setHeight(AssetConfig.scale(340));
        TextureAssetImage tai = new TextureAssetImage(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
        mainBrownBg.addActor(tai);
        // The full-screen window texture is squashed to 90% height to fit inside the 340-unit-high
        // main panel.
        tai.setScaleY(0.9f);
        mainBrownBg.setX(AssetConfig.scale(23));
        mainBrownBg.setY(AssetConfig.scale(68));
        // Inserting at index 0 puts the panel at the bottom of the draw order, so the title,
        // timer, ticket header and purchase buttons render on top of it.
        addActorAt(0, mainBrownBg);

        CoreTiledDrawable tileDrawable = new CoreTiledDrawable(UiAsset.RAFFLE_DECOR.getAsset());
        Container raffleDecorTexture = new Container(tileDrawable);
        // The tiled decoration strip is sized 18 scaled units wider than the panel's preferred
        // width.
        tileDrawable.setTotalWidth(mainBrownBg.getPrefWidth()+AssetConfig.scale(18));
        mainBrownBg.add(raffleDecorTexture).top().expand();

        mainBrownBg.row();
        // Item Table
        items = new Table();
        // The card table goes inside a scroll pane, built with the chicklet background width, so
        // it can hold more cards than fit in the panel.
        GameScrollPane itemScrollPane = new GameScrollPane(items,UiAsset.RAFFLE_CHICKLET_BG.getWidth());
        mainBrownBg.add(itemScrollPane).bottom().left().padRight(AssetConfig.scale(14)).padLeft(AssetConfig.scale(14)).expand().top();

        // Cards must be built after items exists, since addAssetChicklets clears and refills that
        // table.
        addAssetChicklets();
        // Scrolling stays enabled on the x axis and is disabled on the y axis, so the cards scroll
        // only sideways.
        itemScrollPane.setScrollingDisabled(false, true);
        // Runs after the cards are built, because each RaffleAsset constructor passes its starting
        // count to model.updateAssetTicketCount before the header label is refreshed here.
        refreshRaffleTicketCount();
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void addAssetChicklets() {
        // The end time is in epoch seconds. The remaining duration is that gap turned into
        // milliseconds; for example, an end 600 s after server time gives 600000 ms for the reward
        // scheduler.
        long currentRaffleEndtime = model.getCurrentRaffleSubTypeEndTime();
        long currentRaffleEndDuration = 1000L*(currentRaffleEndtime - Utility.getCurrentEpochTimeOnServer());
        // On the first build this creates both timers. When refreshRaffleAssets rebuilds the
        // cards, only their end times are moved, so no duplicate timer actors are added.
        if(counter == null) {
            Container timerContainer = new Container(UiAsset.TIMER_ICON);
            counter = new TimerLabel(currentRaffleEndtime, "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
            timerContainer.add(counter).padLeft(AssetConfig.scale(25)).width(AssetConfig.scale(120));
            timerContainer.setX(AssetConfig.scale(535));
            timerContainer.setY(AssetConfig.scale(415));
            addActor(timerContainer);

            // This invisible timer ends disableDuration seconds early and has this popup as its
            // listener. For example, with an end time of 5000 it fires endTimer at 4998.
            resetTimer = new TimerLabel(currentRaffleEndtime - disableDuration, "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE), this);
            resetTimer.setVisible(false);
            addActor(resetTimer); // This timer will put a listener so that when time is over table is disabled.
        } else {
            counter.setEndTime(currentRaffleEndtime);
            // Both end-time setters are called on each timer so that, on a refresh, the hidden
            // timer stays two seconds ahead of the visible one.
            counter.resetTimer(currentRaffleEndtime);
            resetTimer.setEndTime(currentRaffleEndtime - disableDuration);
            resetTimer.resetTimer(currentRaffleEndtime - disableDuration);
        }


        // Clearing drops the old cards before a rebuild. Touch is turned back on because endTimer
        // may have disabled the table during an earlier raffle period.
        items.clear();
        items.setTouchable(Touchable.enabled);
        for (String assetId : model.getRaffleAssetsData().keySet()) {
            // The starting progress comes from the user's stored share in RaffleModel, while the
            // per-ticket share comes from the model's asset map. An activateTime of 0 makes the
            // card use the active layout.
            float userAssetPercetage = RaffleModel.getRaffleAssetPercentage(assetId);
            float initialAssetPercentage = model.getRaffleAssetsData().get(assetId);
            items.add(new RaffleAsset(assetId, initialAssetPercentage, userAssetPercetage, 0)).size(UiAsset.RAFFLE_CHICKLET_BG.getWidth(), UiAsset.RAFFLE_CHICKLET_BG.getHeight());
        }

        // Cards for the next raffle are added only when the current raffle is not the last one.
        // They use the current end time as their unlock time and a progress of 0, so they start
        // with zero tickets and the locked layout.
        if(!model.isLastRaffleActive()) {
            for (String assetId : model.getNextRaffleAssetsData().keySet()) {
                float initialAssetPercentage = model.getNextRaffleAssetsData().get(assetId);
                items.add(new RaffleAsset(assetId, initialAssetPercentage, 0, currentRaffleEndtime));
            }
        }

        int currentRaffleId = model.getCurrentRaffleId();
        // Schedules the reward for the current raffle id and sub-type, using the millisecond
        // duration computed above. It runs on every rebuild, including each refreshRaffleAssets
        // call.
        RaffleModel.scheduleRaffleRewardTime(currentRaffleEndDuration,currentRaffleId,RaffleModel.getCurrentRaffleSubTypeId(model.raffleDuration));

    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void addTopContainer() {
        initTitleAndCloseButton(UiText.RAFFLE_MAIN_POPUP_TITLE.getText(), (int) AssetConfig.scale(410), (int) (getWidth() - AssetConfig.scale(6)), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false, new boolean[]{false});


        Container ticketContainer = new Container(UiAsset.RAFFLE_DOUBLE_TICKET);
        ticketContainer.setX(AssetConfig.scale(35));
        ticketContainer.setY(AssetConfig.scale(410));
        // Starts from the model's ticket count. refreshRaffleTicketCount later rewrites the text
        // from the same source.
        raffleTicketCount = new Label(model.getTicketCount() + "", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE));
        raffleTicketCount.setAlignment(Align.center);
        ticketContainer.add(raffleTicketCount).padTop(AssetConfig.scale(5)).width(AssetConfig.scale(90)).right().expandX();

        addActor(ticketContainer);
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public void addPurchaseTicketsWindow() {
        // The inset image is looked up by name: the cost resource's absolute name in upper case
        // followed by "_INSET_FEATURE".
        UiAsset innerUiAsset = UiAsset.getAssetByName(Utility.toUpperCase(model.getCostResource().getAbsoluteName()) + "_INSET_FEATURE");
        Label.LabelStyle mainLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE);
        Label.LabelStyle innerLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE);

        // One button per plan, each with widget suffix i so that click can find the plan. The
        // first plan gets the single-ticket icon and all later plans get the multi-ticket icon.
        for (int i = 0; i < model.getPlans().size(); i++) {
            Container purchaseTicketWindow = new Container(UiAsset.BUTTON_LARGE ,WidgetId.RAFFLE_PURCHASE.setSuffix(""+i));
            purchaseTicketWindow.setListener(this);
            purchaseTicketWindow.addListener(purchaseTicketWindow.getListener());
            purchaseTicketWindow.addImage(innerUiAsset).center().padLeft(AssetConfig.scale(10)).spaceRight(10).padBottom(AssetConfig.scale(-20));
            if(i == 0) {
                purchaseTicketWindow.addImage(UiAsset.RAFFLE_SINGLE_TICKET_ICON).spaceRight(10);
            } else {
                purchaseTicketWindow.addImage(UiAsset.RAFFLE_MULTI_TICKET_ICON).spaceRight(10);
            }

            // The button text is "Buy" followed by the quantity of the plan's first item. Other
            // items in a plan are not shown.
            Label mainTextLabel = new Label(UiText.BUY.getText() + " " + model.getPlans().get(i).getPlanItems().get(0).getQuantity(), mainLabelStyle);
            purchaseTicketWindow.add(mainTextLabel).padRight(AssetConfig.scale(20)).padBottom(AssetConfig.scale(5));

            // The cost label is placed by absolute coordinates inside the button rather than
            // through a table cell.
            Label planCostLabel = new Label(model.getPlans().get(i).getCost()+"", innerLabelStyle);
            planCostLabel.setX(AssetConfig.scale(65));
            planCostLabel.setY(AssetConfig.scale(9));
            purchaseTicketWindow.addActor(planCostLabel);

            TransformableContainer purchaseButton = new TransformableContainer(purchaseTicketWindow);
            // Buttons are spaced 325 scaled units apart starting at 225, so plan 0 sits at 225 and
            // plan 1 at 550.
            purchaseButton.setX(AssetConfig.scale(225) + i*AssetConfig.scale(325));
            purchaseButton.setY(AssetConfig.scale(40));

            addActor(purchaseButton);
        }
    }
    //endregion//--------------------------------------------------------------------------------------------------------------------------------------------------------------------

    //region//------------------------------------------ Intract Methods ---------------------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void click(IWidgetId widgetId) {
        // The parent handles the click first. A purchase then reads the plan index back from the
        // RAFFLE_PURCHASE suffix and refreshes the header only when checkAndPurchase returns true.
        super.click(widgetId);
        switch ((WidgetId)widgetId) {
            case RAFFLE_PURCHASE:
                if(model.checkAndPurchase(model.getPlans().get(Integer.parseInt(WidgetId.RAFFLE_PURCHASE.getSuffix())),sessionId,mini_game_source,mini_game_id)) {
                    refreshRaffleTicketCount();
                }
                break;
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void stash() {
        super.stash(true);
    }
    //endregion//--------------------------------------------------------------------------------------------------------------------------------------------------------------------

    //region//------------------------------------------ Update Methods ---------------------------------------------------------------------------------------------------
    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void refreshRaffleTicketCount() {
        // Also posted by the ticket worker loops, so it runs on the render thread.
        if(raffleTicketCount != null) {
            // The null guard covers calls made before addTopContainer has created the label.
            // Worker loops reach this method through the posted runnables.
            raffleTicketCount.setText(model.getTicketCount() + "");
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public void refreshRaffleAssets() {
        // Reloads the model's asset data and then rebuilds all cards and retargets both timers
        // through addAssetChicklets.
        model.addOrUpdateRaffleAssetsData();
        addAssetChicklets();
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private static void clearAllTickets() {
        try {
            int raffleTicketCount = User.getCollectableCount(RaffleConfig.RAFFLE_COLLECTABLE_ID);

            if(raffleTicketCount>0) {
                Map<String,String> extraParams = Utility.getExtraParamMap();
                extraParams.put("minigame_id",RaffleConfig.MINI_GAME_ID);
                User.reduceCollectableCountFromMinigame(AssetHelper.getCollectableById(RaffleConfig.RAFFLE_COLLECTABLE_ID),raffleTicketCount, null,true, extraParams);
            }
            ServerApi.raffleReset(ServerAction.MINIGAME_COMPLETE, null, null, null, true);

        } catch (User.NegativeCountException e) {
            e.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void checkandActivate() {
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void check() {

        // Nothing happens while an old raffle is active or the raffle feature is off. Otherwise
        // the HUD icon is installed and the popup may be shown.
        if(RaffleModel.isOldRaffleActive() || !SaleSystem.FeatureClass.raffle_mini_game.isFeatureOn()) {
            return;
        }

        createHudAndMainPopup();
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void createHudAndMainPopup() {
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        // Estimates when the app was last closed: the last played time on the server plus the
        // cumulative session length stored in preferences, which defaults to "0".
        long last_app_close_time = UserDailyBonus.lastAppPlayedTimeOnServer + Long.parseLong(User.getUserPreferences().getString("sessionLengthCumulative", "0"));

        // Tickets are wiped when that estimate falls outside the feature's start and end window.
        // For example, with a start of 1000, an end of 2000 and a last close of 900, the tickets
        // from an earlier raffle are cleared.
        if (SaleSystem.FeatureClass.raffle_mini_game.getStartTime() > last_app_close_time ||
                SaleSystem.FeatureClass.raffle_mini_game.getEndTime() < last_app_close_time) {
            clearAllTickets();
        }

        // The HUD icon is installed every time this method runs, whether or not the popup is
        // shown.
        KiwiGame.uiStage.initializeHudInUIThread(RaffleHUDIcon.class);

        // Show the popup if the show duration has lapsed.
        if (RaffleAssetsDownloader.assetsDownloaded()) {
            long rafflePopupSeen = Long.parseLong(User.getPreference(RAFFLE_POPUP_PREFERENCE_KEY, "0"));
            // The popup is shown automatically only when the interval has passed since the last
            // show. For example, with a timer of 3600, a last show at 10000 and a current time of
            // 13600, it shows and the key is reset to 13600.
            if (currentTime >= (GameParameter.saleProgressiveTimer + rafflePopupSeen)) {
                showRafflePopup("auto", false);
                User.setPreference(RAFFLE_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
            }
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static void showRafflePopup(final String popupSource, boolean immediate) {

        // The show time is recorded for every caller, so opening the popup by hand also pushes
        // back the next automatic show.
        User.setPreference(RAFFLE_POPUP_PREFERENCE_KEY,Long.toString(Utility.getCurrentEpochTimeOnServer()));

        // With immediate set, the popup is built and added now. Otherwise construction is deferred
        // to PopupGroup's schedule and happens when the scheduled entry's showPopup runs.
        if(immediate) {
            try {
                RafflePopup popup = new RafflePopup(UiAsset.BACKGROUND_FULLSCREEN, RaffleConfig.MINI_GAME_ID, popupSource);
                PopupGroup.getInstance().addPopUp(popup);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
                @Override
                public void showPopup() {
                    try {
                        RafflePopup popup = new RafflePopup(UiAsset.BACKGROUND_FULLSCREEN, RaffleConfig.MINI_GAME_ID, popupSource);
                        PopupGroup.getInstance().addPopUp(popup);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    //endregion//--------------------------------------------------------------------------------------------------------------------------------------------------------------------

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // Sub Classes
    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private class RaffleAsset extends VerticalContainer {
        /**
         * While true, act keeps adjusting the image cell's padding depending on whether the
         * fallback texture is showing.
         */
        private boolean updateCellAlignment = true;
        // Data
        Asset asset;
        /**
         * The share of the asset won per ticket. The displayed share is this value times
         * ticketCount.
         */
        float assetPercentage;
        int ticketCount;
        long activateTime;

        // View
        TextureAssetImage assetImage;
        Cell assetImageCell;
        Label ticketCountLabel;
        ProgressBar progressBar;
        /**
         * Both fields are volatile because the touch handlers write them on the render thread and
         * the worker loops read them. Each press increments pressId, so a loop started by an older
         * press stops as soon as a newer press begins.
         */
        private volatile boolean updateTickets = false;
        private volatile int pressId = 0;

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        public RaffleAsset(String assetId, float assetPercentage, float initialProgress, long activateTime) {
            // The widget id's suffix is set to this card's asset id.
            super(UiAsset.RAFFLE_CHICKLET_BG, WidgetId.RAFFLE_ASSET.setSuffix(assetId));
            this.asset = AssetHelper.getAsset(assetId);
            setListener(this);
            addListener(getListener());
            this.assetPercentage = assetPercentage;
            // Turns the stored share back into a ticket count by rounding up. For example, 25%
            // stored at 10% per ticket gives ceil(2.5) = 3, and a progress of 0 gives 0.
            this.ticketCount = (int) Math.ceil(initialProgress/this.assetPercentage);
            model.updateAssetTicketCount(ticketCount);
            this.activateTime = activateTime;
            initializeLayout(initialProgress);
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private void initializeLayout(float initialProgress) {
            // A positive activateTime marks a card for the next raffle, which gets the locked
            // countdown layout.
            if(activateTime>0) {
                nextRaffleLayout();
            } else {
                activatedRaffleLayout(initialProgress);
            }
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private float getCurrentAssetPercentage() {
            // For example, 10% per ticket times 3 tickets gives 30, which falls in the yellow
            // "average" band of the progress bar.
            return assetPercentage*ticketCount;
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private void activatedRaffleLayout(float initialProgress) {
            addLabel(asset.name, raffleAssetTopLabelStyle).padLeft(-AssetConfig.scale(5));
            addImage(UiAsset.RAFFLE_CHICKLET_ASSET_BG).padLeft(-AssetConfig.scale(5));
            assetImage = new TextureAssetImage(asset.getMarketTextureAsset(),Asset.getDefaultMarketAsset(),true);
            // The negative top pad, equal to the background's height, pulls the asset image up so
            // it draws over the chicklet background added just before it.
            assetImageCell = add(assetImage).size(UiAsset.RAFFLE_CHICKLET_ASSET_BG.getWidth(),UiAsset.RAFFLE_CHICKLET_ASSET_BG.getHeight()).padTop(-UiAsset.RAFFLE_CHICKLET_ASSET_BG.getHeight()).padLeft(-AssetConfig.scale(5));

            ShadowLabel midLabel = new ShadowLabel(UiText.RAFFLE_CHICKLET_TEXT.getText(),raffleAssetMidLabelStyle);
            add(midLabel).padLeft(-AssetConfig.scale(5)).space(5);

            // The progress bar is added before the ticket controls, so the plus and minus row
            // appears beneath it.
            addOrUpdateProgressBar(initialProgress);
            addAssetTicketCount();
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        @Override
        public void act(float delta) {
            super.act(delta);
            // Each frame while the flag is set, a fallback image is moved 15 scaled units higher
            // with no left pad, and the check continues. Once the real texture is active, the
            // default pads are restored and the flag is cleared so the check stops.
            if(assetImage != null) {
                if (updateCellAlignment) {
                    if(assetImage.isFallBackAssetActive()) {
                        assetImageCell.padTop(-UiAsset.RAFFLE_CHICKLET_ASSET_BG.getHeight() + AssetConfig.scale(-15)).padLeft(AssetConfig.scale(0));
                        updateCellAlignment = true;
                    } else if(updateCellAlignment) {
                        assetImageCell.padTop(-UiAsset.RAFFLE_CHICKLET_ASSET_BG.getHeight()).padLeft(-AssetConfig.scale(5));
                        updateCellAlignment = false;
                    }
                }
            }
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private void nextRaffleLayout() {
            // A locked card gets no progress bar or ticket controls, so the worker loops and
            // progressBar are never used for it.
            addLabel(asset.name, raffleAssetTopLabelStyle).padLeft(-AssetConfig.scale(5));
            addImage(UiAsset.RAFFLE_CHICKLET_ASSET_BG);
            assetImage = new TextureAssetImage(asset.getMarketTextureAsset(),Asset.getDefaultMarketAsset(),true);
            assetImageCell = add(assetImage).size(UiAsset.RAFFLE_CHICKLET_ASSET_BG.getWidth(),UiAsset.RAFFLE_CHICKLET_ASSET_BG.getHeight()).padTop(-UiAsset.RAFFLE_CHICKLET_ASSET_BG.getHeight());
            Label.LabelStyle timerLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_THICK_BROWN);
            addLabel("Unlock in",timerLabelStyle).padTop(AssetConfig.scale(10));
            // Counts down to activateTime, which is the current raffle's end time for these cards.
            TimerLabel timerLabel = new TimerLabel(activateTime, timerLabelStyle,null);
            add(timerLabel).padBottom(AssetConfig.scale(15));
            TextureAssetImage lockedAsset = new TextureAssetImage(UiAsset.RAFFLE_CHICKLET_LOCK);
            // The lock image is added as a free actor rather than a table cell, so it overlays the
            // card instead of taking up a row.
            addActor(lockedAsset);
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private void addOrUpdateProgressBar(float initialProgress) {
            progressBar = new ProgressBar(initialProgress);
            add(progressBar).size(progressBarMaxWidth, AssetConfig.scale(21)).padLeft(-AssetConfig.scale(5));
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private void addAssetTicketCount() {
            // Pulses the plus button between gray and white, one second each way, until the first
            // press on plus removes the action.
            final Action glowAction = Actions.forever(Actions.sequence(Actions.color(Color.GRAY, 1f), Actions.color(Color.WHITE, 1f)));
            Container assetTicketCount = new Container();
            Container minusGroup = new Container();
            TransformableContainer minusButton = new TransformableContainer(minusGroup);
            TextureAssetImage minusButtonTai = new TextureAssetImage(UiAsset.RAFFLE_MINUS_BUTTON) {
                @Override
                public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Setting the flag before decreaseTickets starts the worker loop ensures the
                    // loop sees it as true. Release clears it, which ends the loop.
                    updateTickets = true;
                    decreaseTickets();
                    return super.onTouchDown(event, x, y, pointer, button);
                }
                @Override
                public void onTouchUp(InputEvent event, float x, float y, int pointer, int button) {
                    updateTickets = false;
                    super.onTouchUp(event, x, y, pointer, button);
                }
            };
            minusGroup.add(minusButtonTai);

            assetTicketCount.add(minusButton).space(2);
            assetTicketCount.addImage(UiAsset.RAFFLE_ASSET_TICKET_BG);
            ticketCountLabel= new Label(ticketCount+"", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
            ticketCountLabel.setAlignment(Align.center);
            assetTicketCount.add(ticketCountLabel).width(UiAsset.RAFFLE_ASSET_TICKET_BG.getWidth()).padLeft(-UiAsset.RAFFLE_ASSET_TICKET_BG.getWidth()).space(2);

            Container plusGroup = new Container();
            TransformableContainer plusButton = new TransformableContainer(plusGroup);
            TextureAssetImage plusButtonTai = new TextureAssetImage(UiAsset.RAFFLE_PLUS_BUTTON) {
                @Override
                public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button) {
                    updateTickets = true;
                    // The glow stops for good on the first press on plus, and the color is reset
                    // so the button is not left at a mid-pulse tint.
                    increaseTickets();
                    removeAction(glowAction);
                    setColor(Color.WHITE);
                    return super.onTouchDown(event, x, y, pointer, button);
                }
                @Override
                public void onTouchUp(InputEvent event, float x, float y, int pointer, int button) {
                    updateTickets = false;
                    // On release of plus, the model is asked to schedule its notification. The
                    // minus button does not do this.
                    model.scheduleNotification();
                    super.onTouchUp(event, x, y, pointer, button);
                }
            };
            plusButtonTai.addAction(glowAction);
            plusGroup.add(plusButtonTai);

            assetTicketCount.add(plusButton);
            add(assetTicketCount).padTop(AssetConfig.scale(5)).padLeft(-AssetConfig.scale(5));
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private void increaseTickets() {
            // On a worker thread, every 100 ms while plus is held and this press is still the
            // latest, one ticket moves from the model onto this card and the label, bar and header
            // are updated on the render thread. Once the model reports no tickets left, the loop
            // stops and posts the "ticket jam" info popup. The server is told only once, after the
            // hold ends and only if the count changed.
            final int press = ++pressId;
            WorkerPool.getInstance().setRunnable(new CustomRunnable() {
                @Override
                public void run() {
                    super.run();
                    int initialTicketCount = ticketCount;
                    while(updateTickets && press == pressId) {
                        if(model.getTicketCount() > 0) {
                            ticketCount++;
                            model.updateAssetTicketCount(1);
                            // The UI changes are posted back to the render thread rather than made
                            // from the worker thread.
                            KiwiGame.setRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    if(ticketCountLabel != null) {
                                        ticketCountLabel.setText(""+ticketCount);
                                    }
                                    progressBar.updatePercentage(getCurrentAssetPercentage());
                                    refreshRaffleTicketCount();
                                }
                            }, true);
                        } else {
                            updateTickets = false;
                            KiwiGame.setRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    PopupGroup.getInstance().addPopUp(new GenericInfoPopup(WidgetId.RAFFLE_TICKET_JAM, UiText.RAFFLE_JAM_POPUP_TITLE.getText(), UiText.RAFFLE_JAM_POPUP_DESC.getText()));
                                }
                            }, true);
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Comparing against the count at the start of the hold sends a single server
                    // update per hold instead of one per step, and none when nothing changed.
                    if(ticketCount-initialTicketCount != 0) {
                        updateAssetTicketAndCollectable();
                    }
                }
            });
        }
        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private void decreaseTickets() {
            // Mirrors increaseTickets but stops at zero without a popup. At zero the loop keeps
            // sleeping until the button is released or a newer press starts.
            final int press = ++pressId;
            WorkerPool.getInstance().setRunnable(new CustomRunnable() {
                @Override
                public void run() {
                    super.run();
                    int initialTicketCount = ticketCount;
                    while(updateTickets && press == pressId) {
                        if(ticketCount > 0) {
                            ticketCount--;
                            model.updateAssetTicketCount(-1);
                            KiwiGame.setRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    if(ticketCountLabel != null) {
                                        ticketCountLabel.setText(""+ticketCount);
                                    }
                                    progressBar.updatePercentage(getCurrentAssetPercentage());
                                    refreshRaffleTicketCount();
                                }
                            }, true);
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if(ticketCount-initialTicketCount != 0) {
                        updateAssetTicketAndCollectable();
                    }
                }
            });
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private void updateAssetTicketAndCollectable() {
            Map<String,String> extraParams = Utility.getExtraParamMap();
            // The report identifies the raffle, its sub-type and the asset. raffle_asset_tickets
            // carries the card's percentage (per-ticket share times count), not the raw ticket
            // count.
            extraParams.put("raffle_id", "" + model.getCurrentRaffleId());
            extraParams.put("raffle_sub_type", "" + RaffleModel.getCurrentRaffleSubTypeId(model.raffleDuration));
            extraParams.put("raffle_asset", asset.id);
            extraParams.put("raffle_asset_tickets", "" + getCurrentAssetPercentage());
            // The card's current share is also stored in RaffleModel's user map under the asset
            // id.
            RaffleModel.updateUserRaffleAssetPercetageMap(asset.id, getCurrentAssetPercentage());
            ServerApi.raffleTakeAction(ServerAction.MINIGAME_AFTER_INIT, null, extraParams, null, true);
        }

        //-----------------------------------------------------------------------------------------------------------------------------------------------------------------
        private class ProgressBar extends Container {
            TextureAssetImage greenMeterLeft;
            TextureAssetImage greenMeterMid;
            TextureAssetImage greenMeterRight;
            Label label;
            Cell midCell;
            float leftMeterWidth; float midMeterWidth; float rightMeterWidth;
            //-------------------------------------------------------------------------------------------------------------------------------------------------------------
            public ProgressBar(float percentage) {
                super(UiAsset.LOADING_PROGRESSBAR_BG_VALUE);
                initilizeLayout(percentage);
            }

            //-------------------------------------------------------------------------------------------------------------------------------------------------------------
            private void initilizeLayout(float percentage) {
                greenMeterLeft = new TextureAssetImage(UiAsset.PB_GREEN_METER_LEFT);
                greenMeterMid = new TextureAssetImage(UiAsset.PB_GREEN_METER_MID) {
                    @Override
                    public void loadAsset() {
                        // The middle texture is made tileable before it loads, so widening its
                        // cell repeats the texture instead of stretching it.
                        setTileable(true);
                        super.loadAsset();
                    }
                };
                greenMeterRight = new TextureAssetImage(UiAsset.PB_GREEN_METER_RIGHT);

                add(greenMeterLeft).padLeft(AssetConfig.scale(2));
                midCell = add(greenMeterMid);
                // The negative left pad makes the right cap overlap the middle piece by 4 scaled
                // units.
                add(greenMeterRight).padLeft(-AssetConfig.scale(4));
                align(Align.left);

                // The pieces' natural widths are captured once here and used by updatePercentage
                // to work out the room left for the middle piece.
                leftMeterWidth = greenMeterLeft.getWidth();
                midMeterWidth = greenMeterMid.getWidth();
                rightMeterWidth = greenMeterRight.getWidth();

                row();

                label = new Label(UiText.NONE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_WHITE));
                // This centered x is only a starting value, since updatePrgressBar sets a fixed x
                // for each band.
                label.setX((progressBarMaxWidth - (int)label.getWidth()) / 2);
                addActor(label);

                updatePercentage(percentage);
            }

            //-------------------------------------------------------------------------------------------------------------------------------------------------------------
            private void updateColor(Color color) {
                greenMeterLeft.setColor(color);
                greenMeterMid.setColor(color);
                greenMeterRight.setColor(color);
            }

            //-------------------------------------------------------------------------------------------------------------------------------------------------------------
            private void setProgressBarVisibility(boolean visible) {
                greenMeterLeft.setVisible(visible);
                greenMeterMid.setVisible(visible);
                greenMeterRight.setVisible(visible);
            }

            //-------------------------------------------------------------------------------------------------------------------------------------------------------------
            private void updatePercentage(float percentage) {
                // The meter is shown first and hidden again only in the last branch. At 100% or
                // more, the middle piece gets all the room between the caps and the label uses the
                // 100 band.
                setProgressBarVisibility(true);
                if(percentage >= 100f) {
                    midCell.width(progressBarMaxWidth - leftMeterWidth - rightMeterWidth);
                    updatePrgressBar(100f);
                } else if(percentage < 100f && percentage > 0f) {
                    // For example, with a scaled maximum of 170 and caps 10 wide each, 50% gives
                    // (int)(0.5 × 150) = 75 for the middle piece.
                    int width = (int)(percentage/100f*(progressBarMaxWidth - leftMeterWidth - rightMeterWidth));
                    midCell.width(width);
                    updatePrgressBar(percentage);
                } else {
                    // For zero or below, the meter pieces are hidden and only the label remains.
                    updatePrgressBar(percentage);
                    setProgressBarVisibility(false);
                }
                // invalidateHierarchy makes the parent tables re-layout so the new middle cell
                // width takes effect.
                invalidateHierarchy();
            }

            //-------------------------------------------------------------------------------------------------------------------------------------------------------------
            private void updatePrgressBar(float percentage) {
                // Maps the percentage to a color and text: exactly 0 shows the "none" text, (0,30)
                // is red "low", [30,60) is yellow "average", [60,90) is green "high", and
                // everything else is blue "very high". That last branch also catches negative
                // values. Each band places the label at its own fixed x.
                if(percentage==0f) {
                    label.setText(UiText.NONE.getText());
                    label.setX(AssetConfig.scale(65));
                } else if(30f > percentage && percentage > 0f) {
                    updateColor(Color.RED);
                    label.setText(UiText.RAFFLE_PB_LOW.getText());
                    label.setX(AssetConfig.scale(70));
                } else if(60f > percentage && percentage >= 30f) {
                    updateColor(Color.YELLOW);
                    label.setText(UiText.RAFFLE_PB_AVERAGE.getText());
                    label.setX(AssetConfig.scale(55));
                } else if(90f > percentage && percentage >= 60f) {
                    updateColor(Color.GREEN);
                    label.setText(UiText.RAFFLE_PB_HIGH.getText());
                    label.setX(AssetConfig.scale(65));
                } else {
                    updateColor(Color.BLUE);
                    label.setText(UiText.RAFFLE_PB_VERY_HIGH.getText());
                    label.setX(AssetConfig.scale(45));
                }
            }
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void notifyTimerUpdate() {
    }

    //---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void endTimer() {
        // resetTimer is the only TimerLabel given this popup as its listener, so this runs
        // disableDuration seconds before the raffle ends and blocks touches on every card. The
        // next addAssetChicklets turns touch back on.
        if(items!=null) { items.setTouchable(Touchable.disabled); }
    }
}
