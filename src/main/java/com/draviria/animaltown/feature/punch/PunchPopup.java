/*
 * Runs the punch-out mini game popup. The constructor builds a PunchModel from the punch
 * collectables and plans, then lays out the grid widget on the left and the punch and play counts
 * with three ticket purchase buttons on the right. Purchase clicks go through the model and then
 * refreshUI. When the widget reports that punches have run out, a hidden timer is armed; its
 * endTimer callback either offers a MorePunchPopUp or resets the board, which consumes one play.
 * Closing goes through an exit confirmation popup that calls back onExitConfirmation, and the
 * static helpers decide when the popup is shown automatically.
 */
package com.draviria.animaltown.feature.punch;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericMiniGamePopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserDailyBonus;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.ui.view.button.CompositeButton;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the widget, more-punch and timer callback interfaces, so the board, the more-punch
 * popup and the hidden timer all report back to this one instance.
 */
public  class PunchPopup extends GenericMiniGamePopup implements PunchOutWidget.PunchWidgetNotifier, MorePunchPopUp.MorePunchNotifier, TimerListener {
    PunchModel model;
    PunchOutWidget punchWidget;
    Label labelPlay;
    Label labelPunch;
    Container welcomeTextContainer;
    /**
     * Preference key holding the server epoch time at which the popup was last shown;
     * checkandActivate compares it against GameParameter.saleProgressiveTimer.
     */
    static String PUNCH_POPUP_PREFERENCE_KEY = "PUNCH_POPUP_PREFERENCE_KEY";
    /**
     * Static, so it is shared by every instance; each constructor and resetGameBoard set it back
     * to NEW. It decides whether exiting consumes a play and whether leftover punches are reported
     * as "lost" or "unused".
     */
    public static MGState gameState;

    enum MGState {
        NEW,
        IN_PROGRESS
    }

    /**
     * Counts how many times the more-punch popup has been shown since the last board reset; a
     * positive value makes the next zero-punch check reset the board instead of offering the popup
     * again.
     */
    int morePunchShowCount = 0;
    /**
     * Guards showMorePunchPopUp so that a second more-punch popup is not opened while one is
     * already active.
     */
    boolean moreGamePopUpActive =false;

    @Override
    protected void pushRequiredTextureAssets() {
    }

    /**
     * When the model reports invalid data, the layout is never built, so punchWidget, the labels
     * and counter all stay null; canDisplay keeps such an instance from being shown.
     */
    public PunchPopup(UiAsset uiAssetBg, String mini_game_id, String mini_game_source) {
        super(uiAssetBg, WidgetId.MG_PUNCH_POPUP, mini_game_id, mini_game_source);

        // The BI parameters go into PunchOutConfig's static fields, which clearRemainingPunches
        // later reads back instead of this instance's fields.
        PunchOutConfig.setBiParam(""+ sessionId, this.mini_game_source, this.mini_game_id, "minigame");
        model = new PunchModel("punch_out_mini_game", "punchplayticketcollectable", "punchticketcollectable", "punch_play_ticket", "punch_ticket");
        boolean isDatainitialised = model.isDataValid();
        setListener(this);
        // setListener must run first, because addListener registers whatever getListener returns.
        addListener(getListener());
        gameState = MGState.NEW;
        if(!isDatainitialised){
            AndroidCustomLogger.getInstance().handleException(new Exception("Unreachable Code: plans for Punch are notaddded in : " + Config.LOCALE_CODE), LogEventType.INCONSISTENT_DATA_ERROR);
            stash(true);
        }
        else {
            initializeLayout();
        }
    }

    /**
     * A popup that stashed itself for want of plans is not shown when added after.
     */
    @Override
    public boolean canDisplay() {
        return model.isDataValid();
    }

    /**
     * Delay in seconds, added to the server epoch time; e.g. punches reach 0 at time T, so the
     * timer ends at T+5 and endTimer then checks for the more-punch popup.
     */
    long morePunchDelay = 5;
    TimerLabel counter;
    /**
     * Builds the title and close button, the left and right content, and the hidden timer. It
     * needs valid model data, because the right side reads play plans 0, 1 and 2.
     */
    public void initializeLayout() {
        final int TITLE_Y = 400;
        // The padding is negative, so the title width becomes getWidth() plus the scaled 40, not
        // minus it.
        final float TITLE_WIDTH_PADDING = -40f;
        final LabelStyleName LABEL_STYLE = LabelStyleName.BOLD_40_CUSTOM_BROWN;
        final UiAsset CLOSE_BUTTON_ASSET = UiAsset.CLOSE_BUTTON;
        super.initTitleAndCloseButton(UiText.PUNCH_OUT_TITLE.getText(), (int) AssetConfig.scale(TITLE_Y), (int)(getWidth() - AssetConfig.scale(TITLE_WIDTH_PADDING)), CLOSE_BUTTON_ASSET, LABEL_STYLE,false, false);
        Container mainContent  = new Container();
        initLeftContainer(mainContent);
        initRightContainer( mainContent);
        add(mainContent).expand().center();
        // The first end time is set to twice the current epoch time, far beyond now; only
        // refreshPunchCount sets an end time near the present.
        long currentEpochTime = Utility.getCurrentEpochTimeOnServer();
        // off-screen timer used only to trigger the more-punch check via endTimer()
        counter = new TimerLabel(currentEpochTime + currentEpochTime, "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_WHITE), this);
        counter.setX(-20000);
        addActor(counter);
    }
    /**
     * The punch board is a 6 by 6 grid backed by the shared model, with this popup as its
     * notifier.
     */
    void  initLeftContainer(Container mainContent) {
        final int gridX = 6;
        final int gridY = 6;
        punchWidget = new PunchOutWidget(this, model, gridX, gridY);
        mainContent.align(Align.center);
        mainContent.add(punchWidget).expand().padBottom(AssetConfig.scale(25)).left().padLeft(AssetConfig.scale(15)).padRight(AssetConfig.scale(10));

    }
    /**
     * Stacks the description, a stats row and the purchase buttons inside a fixed 300 by 365
     * scaled inset.
     */
    void  initRightContainer(Container mainContent) {
        InsetSize size = new InsetSize((int)AssetConfig.scale(300), (int)AssetConfig.scale(365));
        VerticalContainer rightContainer = new VerticalContainer(size, UiAsset.INSET_NINE_PATCH_SQUARE_IMAGE  );

        Label label = new Label(UiText.PUNCH_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_18_WHITE));
        label.setAlignment(Align.center, Align.center);
        label.setWrap(true);
        rightContainer.align(Align.top);
        rightContainer.add(label).padTop(AssetConfig.scale(10));
        //add punch and play status
        Container stats = new Container();

        Container punchPlay = new Container(UiAsset.PUNCH_PLAY);
        // Shows punches against the punch-to-play ratio, e.g. 4 punches with a ratio of 12 gives
        // "4/12"; refreshUI, refreshPunchCount and onPunchPurchase rewrite it in the same format.
        labelPunch = new Label(model.getPunchCount() + "/" + model.getPunchToPlayRatio(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
        punchPlay.add(labelPunch).center().padBottom(AssetConfig.scale(2)).padLeft(AssetConfig.scale(20));
        stats.add(punchPlay).expand().pad(AssetConfig.scale(6));

        Container punchDisplay = new Container(UiAsset.PUNCH_DISPLAY);
        labelPlay = new Label(model.getPlayCount() + "", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
        punchDisplay.add(labelPlay).center().padBottom(AssetConfig.scale(2)).padLeft(AssetConfig.scale(20));
        stats.add(punchDisplay).expand().pad(AssetConfig.scale(6));

        rightContainer.add(stats).padTop((AssetConfig.scale(0)));
        // container holding the ticket purchase buttons
        VerticalContainer purchaseContainer = new VerticalContainer();

        // The buttons go into their own vertical container, which is passed in under the parameter
        // name rightContainer.
        addPurchaseTicketsWindow(purchaseContainer);
        rightContainer.add(purchaseContainer).expand().center().padLeft(AssetConfig.scale(20));

        mainContent.align(Align.center);
        // The max height matches the 365 scaled inset height given to the right container.
        mainContent.add(rightContainer).maxHeight(AssetConfig.scale(365)).padBottom(AssetConfig.scale(25)).right().padRight(AssetConfig.scale(15));

    }

    public PunchOutWidget getGameBoardWidget() {
        return punchWidget;
    }

    public PunchModel getModel() {
        return model;
    }

    /**
     * Adds one CompositeButton for each of play plans 0, 1 and 2. This requires at least three
     * plans, each with at least one plan item, or the get calls throw. The button's widget id
     * routes its click back to the matching plan index in click.
     */
    public void addPurchaseTicketsWindow(VerticalContainer rightContainer){
        UiAsset uiAssetButtonBG = UiAsset.BUY_BUTTON_TEXTURE_ASSET;
        // The flag is set on the asset held by a shared enum constant, so it also applies wherever
        // else BUY_BUTTON_TEXTURE_ASSET is used.
        uiAssetButtonBG.getAsset().autoCalculateDimensions = true;
        DbResource.Resource resource = DbResource.Resource.AXE;
        // Maps the model's resource onto DbResource; any value not listed keeps the AXE default.
        // The chosen resource's upper-cased absolute name plus "_BUY_BUTTON" selects the currency
        // icon asset.
        switch (model.getResource()) {
            case AXE:
                resource = DbResource.Resource.AXE;
                break;
            case GOLD:
                resource = DbResource.Resource.GOLD;
                break;
            case SILVER:
                resource = DbResource.Resource.SILVER;
                break;
            default:
                break;
        }

        //single play plan

        //set up button
       int buyTicketCount = ((PlanItem)((Plan)model.getPlayPlans().get(0)).getPlanItems().get(0)).getQuantity();
       int interButtonSpacing = (int)AssetConfig.scale(0);
        Label.LabelStyle valueLabelStyle = skin.getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN.getName(), Label.LabelStyle.class);
        TextButton.TextButtonStyle mainButtonLabelStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL);
        // The plan cost becomes the value text, and the "#" in the button text is replaced by the
        // first plan item's quantity; e.g. a quantity of 3 puts "3" in that spot.
        CompositeButton cButton = new CompositeButton( null, uiAssetButtonBG, valueLabelStyle, UiAsset.getAssetByName(Utility.toUpperCase(resource.getAbsoluteName()) + "_BUY_BUTTON"), mainButtonLabelStyle, WidgetId.PURCHASE_PUNCH_TICKET1, WidgetId.LABEL_NAME, WidgetId.PURCHASE_PUNCH_TICKET1, (((Plan) model.getPlayPlans().get(0)).getCost()) + "", UiText.PUNCH_TICKET_BUTTON_TEXT.getText().replace("#", buyTicketCount + ""), this, false);
        // A play icon is overlaid on the button at a scaled offset of 110 by 23 and drawn at 80%
        // size.
        TextureAssetImage image1 = new TextureAssetImage(UiAsset.PLAY_BTN);
        image1.setScale(0.8f);
        image1.setX(AssetConfig.scale(110));
        image1.setY(AssetConfig.scale(23));
        cButton.addActor(image1);
        rightContainer.add(new TransformableContainer(cButton)).pad(interButtonSpacing);
        cButton.getMainLabelCell().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(50)).padRight(AssetConfig.scale(20));
        cButton.getSubButtonCell().padLeft(AssetConfig.scale(10)).padTop(AssetConfig.scale(2)).width(AssetConfig.scale(100)).height(AssetConfig.scale(45)).padBottom(AssetConfig.scale(17));
        ((TextButton)cButton.getSubButtonCell().getWidget()).getCells().get(0).padLeft(AssetConfig.scale(25)).padBottom(AssetConfig.scale(10));


        //double play plan

        buyTicketCount = ((PlanItem)((Plan)model.getPlayPlans().get(1)).getPlanItems().get(0)).getQuantity();
        // The same construction for plan 1, tied to PURCHASE_PUNCH_TICKET2.
        CompositeButton cButton2 = new CompositeButton( null, uiAssetButtonBG, valueLabelStyle, UiAsset.getAssetByName(Utility.toUpperCase(resource.getAbsoluteName()) + "_BUY_BUTTON"), mainButtonLabelStyle, WidgetId.PURCHASE_PUNCH_TICKET2, WidgetId.LABEL_NAME, WidgetId.PURCHASE_PUNCH_TICKET2, ((Plan)model.getPlayPlans().get(1)).getCost() + "", UiText.PUNCH_TICKET_BUTTON_TEXT.getText().replace("#", buyTicketCount+""), this, false);
        TextureAssetImage image2 = new TextureAssetImage(UiAsset.PLAY_BTN);
        image2.setScale(0.8f);
        image2.setX(AssetConfig.scale(110));
        image2.setY(AssetConfig.scale(23));
        cButton2.addActor(image2);
        rightContainer.add(new TransformableContainer(cButton2)).pad(interButtonSpacing);
        // Unlike the first button, this main label cell also calls expand.
        cButton2.getMainLabelCell().expand().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(50)).padRight(AssetConfig.scale(20));
        cButton2.getSubButtonCell().padLeft(AssetConfig.scale(10)).padTop(AssetConfig.scale(2)).width(AssetConfig.scale(100)).height(AssetConfig.scale(45)).padBottom(AssetConfig.scale(17));
        ((TextButton)cButton2.getSubButtonCell().getWidget()).getCells().get(0).padLeft(AssetConfig.scale(25)).padBottom(AssetConfig.scale(10));

        //triple play plan
        buyTicketCount = ((PlanItem)((Plan)model.getPlayPlans().get(2)).getPlanItems().get(0)).getQuantity();
        // The same construction for plan 2, tied to PURCHASE_PUNCH_TICKET3.
        CompositeButton cButton3 = new CompositeButton( null, uiAssetButtonBG, valueLabelStyle, UiAsset.getAssetByName(Utility.toUpperCase(resource.getAbsoluteName()) + "_BUY_BUTTON"), mainButtonLabelStyle, WidgetId.PURCHASE_PUNCH_TICKET3, WidgetId.LABEL_NAME, WidgetId.PURCHASE_PUNCH_TICKET3,((Plan)model.getPlayPlans().get(2)).getCost() + "", UiText.PUNCH_TICKET_BUTTON_TEXT.getText().replace("#", buyTicketCount+""), this, false);
        TextureAssetImage image3 = new TextureAssetImage(UiAsset.PLAY_BTN);
        image3.setScale(0.8f);
        image3.setX(AssetConfig.scale(110));
        image3.setY(AssetConfig.scale(23));
        cButton3.addActor(image3);
        rightContainer.add(new TransformableContainer(cButton3)).pad(interButtonSpacing);
        cButton3.getMainLabelCell().expand().padBottom(AssetConfig.scale(22)).padLeft(AssetConfig.scale(50)).padRight(AssetConfig.scale(20));
        cButton3.getSubButtonCell().padLeft(AssetConfig.scale(10)).padTop(AssetConfig.scale(2)).width(AssetConfig.scale(100)).height(AssetConfig.scale(45)).padBottom(AssetConfig.scale(17));
        ((TextButton)cButton3.getSubButtonCell().getWidget()).getCells().get(0).padLeft(AssetConfig.scale(25)).padBottom(AssetConfig.scale(10));

    }

    /**
     * Stores the current server time as the last-shown time before building the popup, so even a
     * failed construction restarts the auto-show wait. If immediate, the popup is added now;
     * otherwise construction is deferred until PopupGroup runs the scheduled callback. A
     * constructor exception is printed and no popup is added.
     */
    public static void showPunchPopup(final String popupSource, boolean immediate) {
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        User.setPreference(PUNCH_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
        if (immediate) {
            try {
                PunchPopup popup = new PunchPopup(UiAsset.BACKGROUND_FULLSCREEN, UiText.PUNCH_OUT_ID.getText(), popupSource);
                PopupGroup.getInstance().addPopUp(popup);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
                @Override
                public void showPopup() {
                    try {
                        PunchPopup popup = new PunchPopup(UiAsset.BACKGROUND_FULLSCREEN, UiText.PUNCH_OUT_ID.getText(), popupSource);
                        PopupGroup.getInstance().addPopUp(popup);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

    @Override
    public void  click(IWidgetId widgetId) {
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        switch (widgetIdEnum) {
            case CLOSE_BUTTON:
                // With no punches and no plays there is nothing to lose, so the popup closes
                // directly. Otherwise a confirmation popup opens, and its text depends on whether
                // the punch count equals the full ratio.
                if(model.getPunchCount() ==0 && model.getPlayCount() ==0)
                    stash(true);
                else {
                    if(model.getPunchCount() != model.getPunchToPlayRatio()) {
                        PunchOutExitPopUp popup = new PunchOutExitPopUp(this, UiText.PUNCH_OUT_CONFIRMATION_TEXT_1.getText());
                        PopupGroup.getInstance().addPopUp(popup);
                    }
                    else {
                        PunchOutExitPopUp popup = new PunchOutExitPopUp(this, UiText.PUNCH_OUT_CONFIRMATION_TEXT_2.getText());
                        PopupGroup.getInstance().addPopUp(popup);
                    }
                }
                break;
            case PURCHASE_PUNCH_TICKET1:
                // Each purchase id uses the plan at the same index as its button; refreshUI then
                // shows whatever counts the model now holds.
                model.checkAndPurchasePlay((Plan)model.getPlayPlans().get(0), sessionId, mini_game_source, mini_game_id);
                refreshUI();
                break;
            case PURCHASE_PUNCH_TICKET2:
                model.checkAndPurchasePlay((Plan)model.getPlayPlans().get(1), sessionId, mini_game_source, mini_game_id);
                refreshUI();
                break;
            case PURCHASE_PUNCH_TICKET3:
                model.checkAndPurchasePlay((Plan)model.getPlayPlans().get(2), sessionId, mini_game_source, mini_game_id);
                refreshUI();
                break;
            default:
                break;
        }
    }

    /**
     * Removes one play collectable from the user if they own any, and prints a
     * NegativeCountException if one is thrown. Outside an exit, it also lowers the model's play
     * count and refills punches to the ratio while plays remain; e.g. 2 plays with a ratio of 10
     * become 1 play and 10 punches, while 1 play becomes 0 and the punches stay unchanged.
     */
    public void reducePlayCount(boolean throughExit) {
        //reduce play
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("session_id", "" + sessionId);
        extraParams.put("minigame_source", this.mini_game_source);
        extraParams.put("minigame_id", this.mini_game_id);
        try {
            if (User.getCollectableCount(model.getPlayCollectable().id) > 0)
                User.reduceCollectableCountFromMinigame(model.getPlayCollectable(), 1, null, true, extraParams);
        }catch(User.NegativeCountException e){
            e.printStackTrace();
        }
        // On the exit path the model counts are left alone, because the popup is being stashed.
        if(!throughExit) {
            model.setPlayCount(model.getPlayCount() - 1);
            if (model.getPlayCount() > 0)
                setPunchCountAndfillExtraparm(model.getPunchToPlayRatio());
        }
    }

    /**
     * Sets the punch count with "received" BI fields; the minigame_id field carries
     * PunchOutConfig.play_collectable rather than this instance's mini_game_id.
     */
    void setPunchCountAndfillExtraparm(int newPunchCount){
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("session_id", "" + sessionId);
        extraParams.put("minigame_source", this.mini_game_source);
        extraParams.put("minigame_id", PunchOutConfig.play_collectable);
        extraParams.put("category", PunchOutConfig.minigame);
        extraParams.put("mode", PunchOutConfig.recieved);
        model.setPunchCount(newPunchCount, extraParams, null);
    }

    /**
     * Rewrites both labels from the model and redraws the board; call it after any change to the
     * model's counts.
     */
    public void refreshUI() {
        labelPlay.setText(model.getPlayCount() + "");
        labelPunch.setText(model.getPunchCount() + "/" + model.getPunchToPlayRatio() );
        punchWidget.refreshWidget();
    }

    /**
     * Static, so it works without a popup: removes the user's whole owned count of both the play
     * ticket and the punch ticket collectables.
     */
    public static void clearAllTickets(){
        try {
            User.reduceCollectableCount(AssetHelper.getCollectableById("punchplayticketcollectable"),User.getCollectableCount("punchplayticketcollectable"), null, true, null);
            User.reduceCollectableCount(AssetHelper.getCollectableById("punchticketcollectable"),User.getCollectableCount("punchticketcollectable"), null, true, null);
           }catch (User.NegativeCountException e){
            e.printStackTrace();
        }
    }
    /**
     * Clears all tickets when the last app load falls outside the feature's time window; e.g. with
     * a window of 100 to 200, a last load at 250 or at 50 clears them. It then installs the HUD
     * icon and schedules the popup once saleProgressiveTimer has passed since the last-shown time.
     */
    public static void  checkandActivate(){
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        long last_app_load_time = UserDailyBonus.lastAppPlayedTimeOnServer;
        if (SaleSystem.FeatureClass.punch_mini_game.getStartTime() > last_app_load_time || SaleSystem.FeatureClass.punch_mini_game.getEndTime() < last_app_load_time)
            clearAllTickets();
        KiwiGame.uiStage.initializeHudInUIThread(PunchGameHUDIcon.class);
        // The default "0" lets the first auto-show happen as soon as the current time reaches
        // saleProgressiveTimer; a stored value that is not numeric would make parseLong throw.
        long punchPopupSeen = Long.parseLong(User.getPreference(PUNCH_POPUP_PREFERENCE_KEY, "0"));
        if (currentTime >= GameParameter.saleProgressiveTimer+punchPopupSeen) {
            PunchPopup.showPunchPopup("auto", false);
            // showPunchPopup has already written this key, so this writes the same preference
            // again with the time read at the start.
            User.setPreference(PUNCH_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
        }
    }
    @Override
    public void refreshPunchCount() {
        labelPunch.setText(model.getPunchCount() + "/" + model.getPunchToPlayRatio());
        int finalPunchCount = model.getPunchCount();
        if(finalPunchCount <=0){
          counter.setEndTime(Utility.getCurrentEpochTimeOnServer() + morePunchDelay);
        }
    }

    @Override
    public void  onPunchPurchase(){
        labelPunch.setText(model.getPunchCount() + "/" + model.getPunchToPlayRatio());
    }

    @Override
    public void resetGameBoard() {
        gameState = MGState.NEW;
        morePunchShowCount =0;
        reducePlayCount(false);
        refreshUI();
        punchWidget.resetGameBoard();
    }

    /**
     * Callback from the exit popup. On confirm, an in-progress game consumes a play collectable
     * without touching the model counts, leftover punches are zeroed, and the popup closes. On
     * cancel nothing changes.
     */
    public void onExitConfirmation(boolean result) {
        if(result){
            if(gameState.name().equalsIgnoreCase(MGState.IN_PROGRESS.name()))
                reducePlayCount(true);
            clearRemainingPunches();
            stash(true);
        }

    }
    /**
     * Reports leftover punches as "lost" only when some remain in an in-progress game, otherwise
     * as "unused", then sets the count to 0. The BI fields come from PunchOutConfig's static
     * values.
     */
    public void clearRemainingPunches(){
        String mode = "unused";
        if(model.getPunchCount()>0 && gameState.name().equalsIgnoreCase(MGState.IN_PROGRESS.name()))
            mode = "lost";
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("session_id",  PunchOutConfig.session_id);
        extraParams.put("minigame_source", PunchOutConfig.minigame_source);
        extraParams.put("minigame_id", PunchOutConfig.minigame_id);
        extraParams.put("category", "minigame");
        extraParams.put("mode", mode);
        model.setPunchCount(0, extraParams, null);
    }

    @Override
    public void setMorePopupshowCount() {
        morePunchShowCount++;
    }
    int getMorePopUpCount(){
        return morePunchShowCount;
    }
    @Override
    public void setMorePunchPopUpActive(boolean val){
        moreGamePopUpActive = val;
    }
    public boolean isMorePunchPopUpActive(){
        return moreGamePopUpActive;
    }
    @Override
    public void setMiniGameState(MGState state) {
        gameState = state;
    }
    @Override
    public void showMorePunchPopUp(){
        int finalPunchCount = model.getPunchCount();
        if(finalPunchCount <=0 && !isMorePunchPopUpActive()  ) {
            if(getMorePopUpCount() > 0){
                resetGameBoard();
                // resetGameBoard has already zeroed this counter, so this assignment repeats it.
                morePunchShowCount =0;
            }
            else {
                if (finalPunchCount == 0 && model.getPlayCount() > 0) {
                    MorePunchPopUp popup = new MorePunchPopUp(this.model, this);
                    PopupGroup.getInstance().addPopUp(popup);
                }
            }
        }
    }
    @Override
    public void endTimer(){
        showMorePunchPopUp();

    }
    @Override
    public void notifyTimerUpdate(){}

    public void  forceClosePunchExitPopUp(){
        // The cast assumes that any popup registered under MG_PUNCH_OUT_EXIT_POPUP is a
        // PunchOutExitPopUp; null means none is open, and then nothing happens.
        PunchOutExitPopUp popUp = (PunchOutExitPopUp) PopupGroup.getInstance().findPopUp(WidgetId.MG_PUNCH_OUT_EXIT_POPUP);
        if(popUp != null  ) {
            popUp.stash(true);
        }
    }

    @Override
    public void forceCloseExitPopUp() {
        forceClosePunchExitPopUp();
    }

}
