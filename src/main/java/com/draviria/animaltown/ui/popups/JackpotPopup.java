/*
 * Builds a full-screen jackpot mini-game popup with four parts: a top bar showing either a
 * countdown or a "drawing" notice, a description area with the user's ticket count and the pot
 * total, a current-jackpot panel with an optional previous-winner or previous-jackpot panel, and a
 * buy-ticket button. The constructor calls its builders in a fixed order: initializeLayout first
 * loads the jackpot plans and creates mainContainer, and the later builders read both. Clicking
 * buy runs checkAndPurchase on the first plan. That method charges the cost, sends a server
 * action, updates the user's local collectables and resources, and refreshes the two count labels.
 * The static checkandActivate fetches jackpot data from the server only when the user and the
 * current time qualify.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.JackpotConfig;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.jackpot.JackpotInfo;
import com.draviria.animaltown.feature.jackpot.JackpotNotifier;
import com.draviria.animaltown.feature.jackpot.JackpotStatus;
import com.draviria.animaltown.feature.jackpot.JackpotUserNotifier;
import com.draviria.animaltown.feature.jackpot.JackpotWinnerWidget;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.IUiResource;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.button.CompositeButton;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialNeighbor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The popup passes itself as the TimerListener of its own countdown label, and checkAndPurchase
 * reads the inherited mini_game_id and mini_game_source when it builds its server parameters.
 */
public class JackpotPopup extends GenericMiniGamePopup implements TimerListener{
    /**
     * Passed to the superclass constructor as the mini-game id. The field is public static and not
     * final.
     */
    public static String miniGameId = "jackpot";
    private Container content;
    private VerticalContainer itemContainer;
    /**
     * Assigned in addDescriptionContainer from the same JackpotInfo.getInstance() call that fills
     * jackpotInfo. checkAndPurchase uses it to raise the shared pot total.
     */
    JackpotInfo jkInfo;
    /**
     * Filled in initializeLayout. Every later read (button cost, cost resource, purchase) uses
     * only the plan at index 0.
     */
    protected List<Plan> plans = null;
    /**
     * Local counters that the two labels below display. checkAndPurchase increments both, and
     * refreshTicketCount copies them into the labels without re-reading User or JackpotInfo.
     */
    int ticketCount = 0;
    int totalTicketsPurchased = 0;
    private VerticalContainer mainContainer;
    /**
     * Both labels are created when the field is initialised, before the constructor body runs, so
     * the builders can add them to containers and set their text.
     */
    Label ticketCountLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE));
    Label totalTicketCountLabel = new Label("", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
    IUiResource uiResource;
    private JackpotInfo jackpotInfo;
    VerticalContainer descContainer;

    /**
     * The order of calls matters. addDescriptionContainer appends descContainer to mainContainer,
     * which initializeLayout creates, and addPurchaseTicketsWindow reads plans, which
     * initializeLayout loads. As a result the button row always ends up below the description.
     */
    public JackpotPopup(WidgetId widgetId,final IUiResource  uiResource,String source){
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId,miniGameId,source);
        this.uiResource = uiResource;
        jackpotInfo = JackpotInfo.getInstance();
        descContainer = new VerticalContainer();
        initializeLayout();
        addDescriptionContainer();
        addPurchaseTicketsWindow();
    }

    /**
     * Builds the top bar, loads plans for the jackpot plan id and places the brown background and
     * mainContainer by absolute coordinates. An empty plan list is reported through the crash
     * logger and the popup is stashed.
     */
    private void initializeLayout() {
        addTopContainer();
        plans = AssetHelper.getPlansWithName(Config.JACKPOT_PLAN_ID);
        if(plans.size() == 0){
            AndroidCustomLogger.getInstance().handleException(new Exception("Unreachable Code: plans for jackpot is not addded in : " + Config.LOCALE_CODE), LogEventType.JACKPOT);
            stash();
        }

        mainContainer = new VerticalContainer();
        // The background is added directly as an actor at scaled (23, 25) with size 752x380, so
        // table layout does not move it.
        final Image mainBrownBg = new TextureAssetImage(UiAsset.BACKGROUND_FULLSCREEN_WINDOW);
        mainBrownBg.setWidth(AssetConfig.scale(752));
        mainBrownBg.setHeight(AssetConfig.scale(380));
        addActor(mainBrownBg);
        mainBrownBg.setX(AssetConfig.scale(23));
        mainBrownBg.setY(AssetConfig.scale(25));
        mainContainer.setDimensions(AssetConfig.scale(745), AssetConfig.scale(345));
        // Centres mainContainer horizontally and aligns its bottom with the background. For
        // example, with a popup width of 800 and a scale of 1, x = (800 - 745) / 2 = 27.5.
        mainContainer.setX((getWidth() - mainContainer.getWidth()) / 2);
        mainContainer.setY(mainBrownBg.getY());
        addActor(mainContainer);
    }

    /**
     * Chooses the top bar content from the server clock. When startTime <= now < endTime, it shows
     * a title and a TimerLabel counting down to endTime. Otherwise it shows a waiting message and
     * asks JackpotUserNotifier to make its reward call after 60000 ms.
     */
    private void addTopContainer() {
        final Container topContainer = new Container();
        long startTime = GameParameter.jackpotStartTime;
        long endTime = GameParameter.jackpotEndTime;
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        Container titleAndTimer = new Container();
        // The window is half-open: at exactly endTime the popup already shows the waiting message,
        // matching the same test in addPurchaseTicketsWindow and checkandActivate.
        if(startTime <= currentTime && endTime > currentTime){
            Label title = new Label("JACKPOT DRAWING IN: ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN));
            // The title goes straight into topContainer, and the timer goes into titleAndTimer,
            // which is added below. The visible order is therefore title, timer, close button.
            topContainer.add(title);
            final Container counter_bg = new Container(UiAsset.JACKPOT_TIMER);
            final TimerLabel counter = new TimerLabel(endTime, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_WHITE), this);
            counter.setTruncateSpace(true);
            counter.setShowMinutes(true);
            counter_bg.add(counter).expandX().center().padLeft(AssetConfig.scale(15));
            titleAndTimer.add(counter_bg).padTop(AssetConfig.scale(5)).padRight(AssetConfig.scale(30));
        }else{
            topContainer.addLabel("Drawing jackpot, Please wait...", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), true).padRight(AssetConfig.scale(40)).padTop(AssetConfig.scale(5));
            JackpotUserNotifier.doRewardCallAfterDelay(60000L);
        }

        topContainer.add(titleAndTimer);
        topContainer.addButton(UiAsset.CLOSE_BUTTON, WidgetId.CLOSE_BUTTON).padRight(-AssetConfig.scale(2));
        // Looks up the close button by its widget id and attaches the popup's listener. click then
        // handles CLOSE_BUTTON by stashing the popup.
        Actor closeButton = (Actor) topContainer.getCell(WidgetId.CLOSE_BUTTON).getWidget();
        closeButton.addListener(this.getListener());
        // A fixed height of 75 scaled units, with expand().right().top(), pins the bar to the
        // top-right corner of the popup.
        add(topContainer).height(AssetConfig.scale(75)).expand().right().padRight(AssetConfig.scale(15)).top();
    }

    /**
     * Fills descContainer with the description text and a ticket row. The row is "My Tickets" with
     * the user's collectable count, then "Tickets in the pot" with the JackpotInfo total. It then
     * hands off to addRewardAndWinnerContainer.
     */
    @SuppressWarnings("deprecation")
    private void addDescriptionContainer() {
        final String desc = "One lucky user will win the jackpot!\n Buy more tickets to increase your chance of winning!";
        Label descLebel = new Label(desc, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE));
        descLebel.setWrap(true);
        descLebel.setAlignment(Align.center);
        // A negative top pad pulls the description 25 scaled units upward.
        descContainer.add(descLebel).padTop(-AssetConfig.scale(25));
        descContainer.row();
        Container ticketCounter = new Container();
        Label myTickets = new Label("My Tickets: ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_WHITE));
        ticketCounter.add(myTickets).space(0,0,0,AssetConfig.scale(20)).padLeft(AssetConfig.scale(-30));
        Container tempCon = new Container(UiAsset.JACKPOT_TICKET_BG);
        ticketCounter.add(tempCon).space(0,0,0,AssetConfig.scale(65)).width(AssetConfig.scale(84)).height(AssetConfig.scale(33));
        // The large negative left pad (-305) pulls the ticket icon back over the widgets added
        // before it in the row, overlapping them rather than taking new space. The same is done
        // with -300 for the pot total.
        ticketCounter.add(new TextureAssetImage(UiAsset.JACKPOT_TICKET_IMAGE)).padTop(AssetConfig.scale(5)).padLeft(AssetConfig.scale(-305));
        // Seeds the local counter from the user's stored collectables. Later purchases update it
        // locally, not by reading this value again.
        ticketCount = User.getCollectableCount(Config.JACKPOT_COLLECTABLE_ID);
        ticketCountLabel.setText(""+ticketCount);
        tempCon.add(ticketCountLabel).expandX().center().padLeft(AssetConfig.scale(5));

        Label totalTickets = new Label("Tickets in the pot: ", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_22_WHITE));
        ticketCounter.add(totalTickets).space(0,0,0,AssetConfig.scale(20)).padLeft(AssetConfig.scale(-20));
        final Container tempCon1 = new Container(UiAsset.JACKPOT_TOTAL_TICKET_BG);
        ticketCounter.add(tempCon1).width(AssetConfig.scale(146)).height(AssetConfig.scale(33));
        ticketCounter.add(new TextureAssetImage(UiAsset.JACKPOT_TICKET_IMAGE)).padTop(AssetConfig.scale(5)).padLeft(AssetConfig.scale(-300));
        jkInfo = JackpotInfo.getInstance();
        totalTicketsPurchased = jkInfo.getTotal_tickets();
        totalTicketCountLabel.setText(""+totalTicketsPurchased);
        tempCon1.add(totalTicketCountLabel).expandX().center().padLeft(AssetConfig.scale(5));
        descContainer.add(ticketCounter).expandX().center().padLeft(AssetConfig.scale(15)).padTop(AssetConfig.scale(10));
        addRewardAndWinnerContainer();
    }

    /**
     * Builds the reward row and appends it, with descContainer, to mainContainer. The
     * current-jackpot panel is always shown. A second panel depends on the last winner id and on
     * Config.SOCIAL_ENABLED.
     */
    @SuppressWarnings("deprecation")
    private void addRewardAndWinnerContainer() {
        final Container rewardAndWinnerContainer = new Container();
        final VerticalContainer jackpot_counter = new VerticalContainer(UiAsset.JACKPOT_BG);
        jackpot_counter.addLabel("Current Jackpot:", KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW3), true).expand().padLeft(AssetConfig.scale(15)).padTop(AssetConfig.scale(-70));
        // jackpot_initial_reward is read as "resource:amount", and only the resource part picks
        // the icon. For example, "gold:500" gives GOLD_JACKPOT_INSET. An unknown resource falls
        // back to the gold inset.
        final String []Ireward = GameParameter.jackpot_initial_reward.split(":");
        UiAsset jackIcon= UiAsset.getAssetByName(Utility.toUpperCase(Ireward[0])+ "_JACKPOT_INSET");
        if (jackIcon == null) {
            jackIcon = UiAsset.GOLD_JACKPOT_INSET;
        }
        final Container jackIconContainer = new Container(jackIcon);
        // The icon is placed by coordinates with addActor, so it sits over the panel background
        // instead of in a layout cell.
        jackIconContainer.setX(-AssetConfig.scale(35));
        jackIconContainer.setY(AssetConfig.scale(5));
        jackpot_counter.addActor(jackIconContainer);
        jackpot_counter.addLabel(""+jackpotInfo.getTotal_jackpot(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_WHITE), true).expand().padLeft(AssetConfig.scale(40)).padTop(AssetConfig.scale(-50));
        rewardAndWinnerContainer.add(jackpot_counter).expand().padTop(AssetConfig.scale(45));
        final Container oldWinnerContainer = new Container();
        final Label.LabelStyle style = KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_WHITE);
        final String last_winner_user_id = jackpotInfo.getLast_winner_user_id();
        // Three cases apply. A non-empty winner id with social enabled shows a visitable winner
        // widget. A non-empty id with social disabled shows the previous jackpot's amount. A null
        // or empty id adds no second panel.
        if(last_winner_user_id != null && !last_winner_user_id.equals("") && Config.SOCIAL_ENABLED){
            final VerticalContainer widget = new VerticalContainer();
            widget.addLabel("Previous Winner", style, true);
            Container prevWinner = new Container();
            // Integer.parseInt requires the stored winner id to be numeric. Otherwise a
            // NumberFormatException escapes the constructor.
            final JackpotWinnerWidget prevWinnerWidget = new JackpotWinnerWidget(new SocialNeighbor(Integer.parseInt(last_winner_user_id), "KIWI", "", jackpotInfo.getNetwork_user_name(), jackpotInfo.getProfile_pic_id()), "VISIT", WidgetId.SOCIAL_VISIT_BUTTON, false, false, this);
            prevWinner.addActor(prevWinnerWidget);
            prevWinnerWidget.setY(AssetConfig.scale(-75));
            // Because the winner widget is added with addActor rather than as a cell, the
            // container is given the widget's size explicitly so that layout reserves room for it.
            prevWinner.setDimensions(prevWinnerWidget.getWidth(), prevWinnerWidget.getHeight());
            widget.add(prevWinner);
            oldWinnerContainer.add(widget).expandX().left().padLeft(AssetConfig.scale(0)).padTop(AssetConfig.scale(-40));
            rewardAndWinnerContainer.add(oldWinnerContainer).padRight(AssetConfig.scale(30)).padBottom(AssetConfig.scale(25)).padTop(AssetConfig.scale(30));
        }else if(last_winner_user_id != null && !last_winner_user_id.equals("")){
            final VerticalContainer widget = new VerticalContainer();
            widget.addLabel("Previous Jackpot", style, true);
            widget.setDimensions(UiAsset.FIRST_JACKPOT_BG.getWidth(), UiAsset.FIRST_JACKPOT_BG.getHeight());
            widget.addImage(UiAsset.FIRST_JACKPOT_BG);
            Container jackpot_counter_winner = new Container();

            // The previous jackpot's resource name picks its inset icon in the same way as the
            // current one, again with a gold fallback.
            UiAsset jackIconWinner= UiAsset.getAssetByName(Utility.toUpperCase(jackpotInfo.getPrevious_jackpot_resource()) + "_JACKPOT_INSET");

            if (jackIconWinner == null) {
                jackIconWinner = UiAsset.GOLD_JACKPOT_INSET;
            }
            Container jackIconWinnerContainer = new Container(jackIconWinner);
            jackIconWinnerContainer.setX(AssetConfig.scale(30));
            jackIconWinnerContainer.setY(AssetConfig.scale(10));
            widget.addActor(jackIconWinnerContainer);
            jackpot_counter_winner.addLabel("" + jackpotInfo.getPrevious_jackpot_total(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_ORANGE_RED), false).expand();
            jackpot_counter_winner.setX(AssetConfig.scale(90));
            jackpot_counter_winner.setY(AssetConfig.scale(130));
            widget.addActor(jackpot_counter_winner);
            // A negative top pad equal to the image's own height overlays FIRST_JACKPOT on top of
            // the FIRST_JACKPOT_BG image added above.
            widget.addImage(UiAsset.FIRST_JACKPOT).width(AssetConfig.scale(152)).padLeft(AssetConfig.scale(-6)).padTop(-UiAsset.FIRST_JACKPOT.getHeight());
            oldWinnerContainer.add(widget).expand().left().padLeft(AssetConfig.scale(0)).padTop(AssetConfig.scale(55));
            rewardAndWinnerContainer.add(oldWinnerContainer).padRight(AssetConfig.scale(30)).padBottom(AssetConfig.scale(55));
        }
        // The reward row is fixed at 745x160 scaled units, which matches mainContainer's width.
        descContainer.add(rewardAndWinnerContainer).width(AssetConfig.scale(745)).height(AssetConfig.scale(160));
        mainContainer.add(descContainer).expandX().center().padLeft(AssetConfig.scale(20));
    }

    /**
     * Builds the buy button from the first plan's cost and cost resource. The inner inset asset is
     * named "<RESOURCE>_INSET_FEATURE", with a gold fallback. Inside the jackpot window the button
     * carries JACKPOT_BUY_TICKET, which click routes to checkAndPurchase. Outside it, the button
     * carries OKAY and is not touchable, so a purchase cannot start.
     */
    @SuppressWarnings("deprecation")
    public void addPurchaseTicketsWindow(){
        plans.get(0).getCostResource().getAbsoluteName();
        UiAsset uiAssetButtonBG = UiAsset.BUTTON_MEDIUM_LARGE;
        LabelStyleName labelStyleName =uiResource.getLabelStyleName(JackpotConfig.BUY_BUTTON_LABEL_STYLE);
        TextButtonStyleName innerTextButtonStyleName =uiResource.getTextButtonStyleName(JackpotConfig.BUY_BUTTON_INNER_LABEL_STYLE);
        // For example, a cost resource named "axe" looks up AXE_INSET_FEATURE.
        UiAsset innerUiAssetButton=UiAsset.getAssetByName(Utility.toUpperCase(plans.get(0).getCostResource().getAbsoluteName())+"_INSET_FEATURE");
        if (innerUiAssetButton == null) {
            innerUiAssetButton = UiAsset.GOLD_INSET_FEATURE;
        }
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        long startTime = GameParameter.jackpotStartTime;
        long endTime = GameParameter.jackpotEndTime;
        CompositeButton cButton;

        Label.LabelStyle labelStyle = KiwiGame.getSkin().getStyle(labelStyleName);
        TextButton.TextButtonStyle innerTextButtonStyle = KiwiGame.getSkin().getStyle(innerTextButtonStyleName);
        if(startTime <= currentTime && endTime > currentTime){
            cButton = new CompositeButton(uiAssetButtonBG, labelStyle, innerUiAssetButton, innerTextButtonStyle, WidgetId.JACKPOT_BUY_TICKET, WidgetId.JACKPOT_BUY_TICKET, "" + plans.get(0).getCost(), "BUY TICKET", this);
            // Only the axe and gold cost resources get hand-tuned paddings for the main label and
            // the inner price button. Any other resource keeps the CompositeButton's default
            // layout.
            if(plans.get(0).getCostResource().toString().toLowerCase().equals("axe") ){
                cButton.getMainLabelCell().padLeft(-AssetConfig.scale(30));
                cButton.getSubButtonCell().padBottom(-AssetConfig.scale(20)).padLeft(AssetConfig.scale(10));
                ((Cell) ((TextButton) cButton.getSubButtonCell().getWidget()).getCells().get(0)).padTop(AssetConfig.scale(-27)).center().top().padLeft(-AssetConfig.scale(25));
            }else if(plans.get(0).getCostResource().toString().toLowerCase().equals("gold") ){
                cButton.getMainLabelCell().padLeft(-AssetConfig.scale(10));
                cButton.getSubButtonCell().padBottom(-AssetConfig.scale(20)).padLeft(-AssetConfig.scale(5));
                ((Cell) ((TextButton) cButton.getSubButtonCell().getWidget()).getCells().get(0)).padTop(AssetConfig.scale(-27)).center().top().padLeft(AssetConfig.scale(5));
            }
        }else{          //Disabled when time expired.
            cButton = new CompositeButton(uiAssetButtonBG, labelStyle, innerUiAssetButton, innerTextButtonStyle, WidgetId.OKAY, WidgetId.OKAY, "" + plans.get(0).getCost(), "BUY TICKET", this);
            cButton.setTouchable(Touchable.disabled);
            if(plans.get(0).getCostResource().toString().toLowerCase().equals("axe") ){
                cButton.getMainLabelCell().padLeft(-AssetConfig.scale(30));
                cButton.getSubButtonCell().padBottom(-AssetConfig.scale(20)).padLeft(AssetConfig.scale(10));
                ((Cell) ((TextButton) cButton.getSubButtonCell().getWidget()).getCells().get(0)).padTop(AssetConfig.scale(-27)).center().top().padLeft(-AssetConfig.scale(25));
            }else if(plans.get(0).getCostResource().toString().toLowerCase().equals("gold") ){
                cButton.getMainLabelCell().padLeft(-AssetConfig.scale(10));
                cButton.getSubButtonCell().padBottom(-AssetConfig.scale(20)).padLeft(-AssetConfig.scale(5));
                ((Cell) ((TextButton) cButton.getSubButtonCell().getWidget()).getCells().get(0)).padTop(AssetConfig.scale(-27)).center().top().padLeft(AssetConfig.scale(5));
            }
        }
        // Wrapped in a TransformableContainer and added after descContainer, so the button forms
        // the last row of mainContainer.
        mainContainer.add(new TransformableContainer(cButton)).expand();
    }

    /**
     * Buys the plan's ticket quantity, taken from its first plan item, when the user holds at
     * least the cost. For example, with a cost of 10 gold, a quantity of 1, 25 gold held and 3
     * tickets, the difference map gets gold -10 and the new ticket count is 4. The server receives
     * both the bought amount and the resulting total. When the user cannot afford the cost,
     * JamPopup is shown for the missing resource and nothing changes.
     */
    public void checkAndPurchase(final Plan selectedPlan){
        DbResource.Resource res = selectedPlan.getCostResource();
        // Only the cost resource's entry is set in the map returned by
        // getNewResourceDifferenceMap. The same map goes to the server and then to
        // User.updateResourceCount, so both see the identical change.
        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        int value = selectedPlan.getCost();
        int buyTicketCount = selectedPlan.getPlanItems().get(0).getQuantity();
        if (User.getResourceCount(res) >= value) {
            resourcesDifference.put(res, 0 - value);
            int oldTicketCount = User.getCollectableCount(Config.JACKPOT_COLLECTABLE_ID);
            int newTicketCount = oldTicketCount + buyTicketCount;
            Map<String, String> extraParams = new HashMap<String, String>();
            extraParams.put("jackpot_id", ""+jackpotInfo.getJackpot_id());
            extraParams.put("juc", ""+GameParameter.jackpot_user_contribution);
            extraParams.put("minigame_source", mini_game_source);
            extraParams.put("minigame_id", mini_game_id);
            extraParams.put("category", "minigame");
            extraParams.put("mode", "purchased");
            extraParams.put("activity_type", "invest");
            // The server action is issued before the local state is changed. The local updates
            // that follow do not depend on its outcome.
            ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, Config.JACKPOT_COLLECTABLE_ID,
                    buyTicketCount, newTicketCount, resourcesDifference, true, extraParams);
            // Local collectables, resources, both counters and the shared JackpotInfo total are
            // all advanced by the same buyTicketCount, keeping the labels consistent with what was
            // sent.
            User.getCollectables().put(Config.JACKPOT_COLLECTABLE_ID, newTicketCount);
            User.updateResourceCount(resourcesDifference);
            ticketCount +=buyTicketCount;
            totalTicketsPurchased +=buyTicketCount;
            jkInfo.incrementTotal_ticketsBy(buyTicketCount);
            refreshTicketCount();
            onGamePlayed();
        } else {
            JamPopup.show(null, res, value, JamPopup.JamPopupSource.JACKPOT, "", "");
        }
    }

    /**
     * Shows the popup's own counters, not values re-read from User or JackpotInfo.
     */
    public void refreshTicketCount(){
        ticketCountLabel.setText(""+ticketCount);
        totalTicketCountLabel.setText(""+totalTicketsPurchased);
    }

    @Override
    public void click(IWidgetId widgetId) {
        // The cast assumes every id that reaches the popup is a WidgetId. Ids other than
        // CLOSE_BUTTON and JACKPOT_BUY_TICKET, such as the disabled button's OKAY, are ignored.
        switch ((WidgetId) widgetId) {
        case CLOSE_BUTTON:
            stash(true);
            break;
        case JACKPOT_BUY_TICKET:
            checkAndPurchase(plans.get(0));
            break;
        default:
            break;
        }

    }

    /**
     * Tags a JACKPOT server action. checkandActivate sends FETCH to JackpotNotifier.
     */
    public enum JackpotAction {
        FETCH, REWARD, USER_DATA
    }

    /**
     * Requests jackpot data only for a user at or above the social minimum XP level, with a KIWI
     * social profile, at the default location. In addition, either the jackpot window must be
     * open, or the user must hold tickets while JackpotInfo.jackpot_status is Drawing. A jackpot
     * id of zero or less sends nothing.
     */
    public static void checkandActivate(){
        if(User.getLevel(DbResource.Resource.XP) >= Config.SOCIAL_MINIMUM_USER_LEVEL && User.socialProfiles.get(SocialNetworkSource.KIWI) != null && Config.CURRENT_LOCATION == GameLocation.DEFAULT){
            long currentTime = Utility.getCurrentEpochTimeOnServer();
            // Because && binds tighter than ||, the ticket test and the Drawing test are grouped
            // together as one alternative to the time window.
            if(GameParameter.jackpotStartTime <= currentTime && GameParameter.jackpotEndTime > currentTime
                    || User.getCollectableCount(Config.JACKPOT_COLLECTABLE_ID) > 0 && JackpotInfo.jackpot_status == JackpotStatus.Drawing.ordinal()){ // if current time lies between jackpot time window or has remaining ticket and jackpot needs to be rewarded
                if(GameParameter.jackpot_id > 0){
                    Map<String, String> extraParams = new HashMap<String, String>();
                    extraParams.put("jackpot_id", "" + GameParameter.jackpot_id);
                    // Start and expiry times are sent as the raw game parameter values with every
                    // single quote removed.
                    extraParams.put("jackpot_start_time",AssetHelper.getGameParameter(GameParameter.GameParam.JACKPOT_STARTING_TIME.getKey()).value.replaceAll("'", ""));
                    extraParams.put("jackpot_end_time",AssetHelper.getGameParameter(GameParameter.GameParam.JACKPOT_EXPIRY_TIME.getKey()).value.replaceAll("'", ""));
                    // jackpot_initial_reward must contain a colon, or reading index 1 throws. For
                    // example, "gold:500" sends jackpot_resource "gold" and jackpot_initial_reward
                    // "500".
                    final String[] init_reward = GameParameter.jackpot_initial_reward.split(":");
                    extraParams.put("jackpot_initial_reward", init_reward[1]);
                    extraParams.put("jackpot_resource", init_reward[0]);

                    JackpotNotifier jackpotNotifier = JackpotNotifier.getInstance();
                    ServerApi.takeAction(ServerAction.JACKPOT, extraParams, jackpotNotifier, true, JackpotAction.FETCH);
                }
            }
        }
    }

    /**
     * Registers the ticket background, jackpot background and timer textures as this popup's
     * required assets, then calls setAsInDisposableAsset on each.
     */
    @Override
    protected void pushRequiredTextureAssets() {
        setRequiredAsset(UiAsset.JACKPOT_TICKET_BG.getAsset(), UiAsset.JACKPOT_BG.getAsset(), UiAsset.JACKPOT_TIMER.getAsset());
        UiAsset.JACKPOT_TICKET_BG.getAsset().setAsInDisposableAsset();
        UiAsset.JACKPOT_BG.getAsset().setAsInDisposableAsset();
        UiAsset.JACKPOT_TIMER.getAsset().setAsInDisposableAsset();
    }

    /**
     * Called as the countdown label's listener, and stashes the popup with the same call the close
     * button uses.
     */
    @Override
    public void endTimer() {
        stash(true);
    }

    /**
     * Per-tick updates need no handling here. Only the end of the countdown affects the popup.
     */
    @Override
    public void notifyTimerUpdate() {
    }

}
