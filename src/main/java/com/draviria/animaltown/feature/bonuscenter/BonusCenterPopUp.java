/*
 * Builds and runs a full-screen bonus center popup that lists a BonusCenterModel's quest tasks
 * under a to-do tab or a done tab, with a countdown, a progress bar and a help page. The
 * constructor stores the model and then calls initLayout. initLayout builds the title, then the
 * left column (initOptionButtons), then the root container with the inset pane
 * (initButtonAndScrollPane), and finally fills that pane (initializeContents), which needs paneBg
 * to exist already. Switching tab, opening help or going back clears the popup and rebuilds it
 * from scratch. The static check and checkandActivate decide force-activated mode, add the HUD
 * icon and auto-show the popup only once saleProgressiveTimer has passed since the time stored in
 * a user preference.
 */
package com.draviria.animaltown.feature.bonuscenter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;
import com.draviria.core.ui.view.scrollpane.GameScrollPane;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;

/**
 * Acts as the click listener for its own buttons, as the callback target of each BonusCenterTakUI
 * row (rewardClaimed) and as the listener of both countdown labels.
 */
public class BonusCenterPopUp extends PopUp implements IClickListener, BonusCenterTakUI.IBonusCeter,TimerListener {

    /**
     * Root container added to the popup; paneBg and optionButtons are placed in it by absolute
     * coordinates rather than by table cells.
     */
    Container buttonAndScroll = null;
    VerticalContainer optionButtons = null;
    /**
     * Tab cells are recreated on every rebuild, so click() reads them only after initLayout has
     * run again.
     */
    Cell<TransformableButton> toDoTabButton = null;

    Cell<TransformableButton> doneTabButton = null;

    Cell<Container> title = null;

    /**
     * Inset background holding the ribbon row and, below it, the scroll pane; it is created by
     * initScrollPane and filled later by initializeContents or initializeHelpContents.
     */
    Container paneBg;
    private ScrollPane itemScrollPane;
    VerticalContainer items;

    int inventorySlotsCount = 10;
    ProgressBar progressBar;
    BonusCenterModel model;
    enum Tabs {TO_DO,DONE};
    /**
     * Being a field, the selected tab survives clear(), so leaving the help page rebuilds the same
     * tab that was open before.
     */
    private Tabs visibleTab = Tabs.TO_DO;
    /**
     * Preference key whose value is the server epoch time of the last showing, stored as a decimal
     * string.
     */
    static String BONUS_POPUP_PREFERENCE_KEY = "BONUS_POPUP_PREFERENCE_KEY";

    public BonusCenterPopUp(BonusCenterModel model){
        super(UiAsset.BACKGROUND_FULLSCREEN,WidgetId.MG_BONUS_CENTER_FULLGAME_POPUP);
        this.model = model;
        // The model must be assigned before this call because initOptionButtons reads
        // model.getProgress() and the item table iterates the model's quests.
        initLayout();
    }

    public void initLayout() {
        Cell<Container> title = initTitleAndCloseButton(UiText.BONUS_CENTER.getText().toUpperCase(),UiAsset.CLOSE_BUTTON,true);
        // Cell 0 of the title container gets a negative top pad and a left offset; cell 1 is
        // padded with the fullscreen close-button constants.
        title.getWidget().getCells().get(0).padTop(AssetConfig.scale(-5)).padLeft(AssetConfig.scale(150));
        title.getWidget().getCells().get(1).padRight(AssetConfig.scale(Config.POPUP_CLOSE_BUTTON_RIGHT_PADDING_FULLSCREEN)).padTop(AssetConfig.scale(Config.POPUP_CLOSE_BUTTON_TOP_PADDING_FULLSCREEN));
        // For locales drawn with a TTF font, this replaces the -5 top pad set above with 25, so
        // the title sits lower.
        if(IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE)){
            title.getWidget().getCells().get(0).padTop(AssetConfig.scale(25));
        }
        // Column first, then the pane container that adopts the column, then the pane contents;
        // initializeContents adds into paneBg and would fail if initScrollPane had not run.
        initOptionButtons(false);
        initButtonAndScrollPane(false);
        initializeContents();
    }

    /**
     * Same sequence as initLayout but in help mode: a smaller title offset, hidden tabs and
     * progress, an announcer image, a back button, and the help texts instead of task rows.
     */
    public void initHelpLayout() {
        Cell<Container> title = initTitleAndCloseButton(UiText.BONUS_CENTER.getText().toUpperCase(),UiAsset.CLOSE_BUTTON,true);
        title.getWidget().getCells().get(0).padTop(AssetConfig.scale(-10)).padLeft(AssetConfig.scale(50));
        title.getWidget().getCells().get(1).padRight(AssetConfig.scale(Config.POPUP_CLOSE_BUTTON_RIGHT_PADDING_FULLSCREEN)).padTop(AssetConfig.scale(Config.POPUP_CLOSE_BUTTON_TOP_PADDING_FULLSCREEN));
        if(IntlFontGenerator.IntlLanguages.isTTFFont(IntlUtils.LOCALE)){
            title.getWidget().getCells().get(0).padTop(AssetConfig.scale(25));
        }
        initOptionButtons(true);
        initButtonAndScrollPane(true);
        initializeHelpContents();
    }

    private void addInventoryScrollEdge() {
    }

    public void initOptionButtons(boolean isHelpOption) {
        // The listener is both set and registered so clicks on the tab buttons reach click()
        // through this container.
        optionButtons = new VerticalContainer();
        optionButtons.setListener(this);
        optionButtons.addListener(optionButtons.getListener());

        // The timer is added first so it sits at the top of the vertical column, above the tabs.
        addTimer(optionButtons, isHelpOption);

        // The active tab gets the _H asset and is made untouchable, so clicking it again sends
        // nothing; the other tab gets the _D asset. The to-do tab uses INVENTORY_STORAGE_BUTTON
        // and the done tab uses INVENTORY_SPECIAL_ITEMS_BUTTON, and click() maps these ids back to
        // tabs.
        if(visibleTab==Tabs.DONE) {
            toDoTabButton = optionButtons.addTextButton(UiAsset.BONUS_CENTER_BUTTON_D, WidgetId.INVENTORY_STORAGE_BUTTON, UiText.TODO.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padLeft(AssetConfig.scale(20));
            doneTabButton = optionButtons.addTextButton(UiAsset.BONUS_CENTER_BUTTON_H, WidgetId.INVENTORY_SPECIAL_ITEMS_BUTTON, UiText.DONE.getText().toUpperCase(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padLeft(AssetConfig.scale(20));
            doneTabButton.getWidget().setTouchable(Touchable.disabled);
        }else if (visibleTab == Tabs.TO_DO){
            toDoTabButton = optionButtons.addTextButton(UiAsset.BONUS_CENTER_BUTTON_H, WidgetId.INVENTORY_STORAGE_BUTTON, UiText.TODO.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padLeft(AssetConfig.scale(20));
            doneTabButton = optionButtons.addTextButton(UiAsset.BONUS_CENTER_BUTTON_D, WidgetId.INVENTORY_SPECIAL_ITEMS_BUTTON, UiText.DONE.getText().toUpperCase(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padLeft(AssetConfig.scale(20));
            toDoTabButton.getWidget().setTouchable(Touchable.disabled);
        }

        // The model's progress percentage is handed to ProgressBar, which sizes and colours its
        // meter from it.
        VerticalContainer progressContainer = new VerticalContainer();
        progressBar = new ProgressBar(model.getProgress());
        progressContainer.add(progressBar).padTop(AssetConfig.scale(4));
        optionButtons.add(progressContainer).padTop(AssetConfig.scale(10)).padRight(AssetConfig.scale(-20));

        // In help mode the tabs and progress are built but then hidden, not skipped, so both modes
        // keep the same column structure.
        if(isHelpOption) {
            progressContainer.setVisible(false);
            toDoTabButton.getWidget().setVisible(false);
            doneTabButton.getWidget().setVisible(false);

            // The announcer is a free actor at fixed scaled offsets and is made untouchable so it
            // cannot take clicks meant for the buttons it overlaps.
            TextureAssetImage announcer = new TextureAssetImage(UiAsset.BONUS_CENTER_GUS);
            announcer.setScale(0.7f);
            announcer.setX(AssetConfig.scale(-160));
            announcer.setY(AssetConfig.scale(-190));
            announcer.setTouchable(Touchable.disabled);
            optionButtons.addActor(announcer);
        }

        // One small container holds either the back button, placed near the top (y 120), or the
        // help button, placed near the bottom (y -280), both routed to click() through this
        // listener.
        Container cntr = new Container();
        cntr.setListener(this);
        cntr.addListener(cntr.getListener());
        if(isHelpOption) {
            cntr.addTextButton(UiAsset.BONUS_CENTER_BACK, WidgetId.BONUS_CENTER_BACK, "", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_WHITE), true).left().padLeft(AssetConfig.scale(10));
            cntr.setX(AssetConfig.scale(-45));
            cntr.setY(AssetConfig.scale(120));
            optionButtons.addActor(cntr);
        }else {
            cntr.addTextButton(UiAsset.BONUS_CENTER_HELP, WidgetId.BONUS_CENTER_HELP, "", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_WHITE), true).left().padLeft(AssetConfig.scale(10));
            cntr.setX(AssetConfig.scale(-45));
            cntr.setY(AssetConfig.scale(-280));
            optionButtons.addActor(cntr);
        }

        optionButtons.setListener(this);
        // Positions the whole column inside buttonAndScroll at scaled (90, 320).
        optionButtons.setX(AssetConfig.scale(90));
        optionButtons.setY(AssetConfig.scale(320));
    }

    /**
     * Builds an icon plus a TimerLabel counting down to the bonus_center end time and reporting to
     * this popup.
     */
    public void addTimer(VerticalContainer optionButtons, boolean isHelpOption){

        Container timerContainer = new Container();
        TextureAssetImage image = new TextureAssetImage(UiAsset.BONUS_CENTER_TIMER);
        timerContainer.add(image).padLeft(AssetConfig.scale(-10));
        TimerLabel counter = new TimerLabel(SaleSystem.FeatureClass.bonus_center.getEndTime(), "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE),this);
        counter.setX(AssetConfig.scale(30));
        counter.setY(AssetConfig.scale(15));
        timerContainer.addActor(counter);
        optionButtons.add(timerContainer).padBottom(AssetConfig.scale(40));

        // Force-activated mode and the help page still build the timer but hide it.
        if(BonusCenterModel.isForceActvated || isHelpOption){
            timerContainer.setVisible(false);
        }
    }

    /**
     * Needs buttonAndScroll and optionButtons to exist already. It builds the inset, puts in the
     * ribbon row, stacks the pane and the column, and anchors the result bottom-left in the popup.
     */
    public void initScrollPane(boolean isHelpOption) {
        UiAsset insetUiAsset = UiAsset.INSET_NINE_PATCH_IMAGE;
        InsetSize size = InsetSize.BONUS_CENTER_INSET;
        paneBg = new Container(size, insetUiAsset);
        // Centres the inset in the popup and then shifts it right by 78 scaled to clear the left
        // column. At scale 1, a width of 1024 and an inset 700 wide give x = 162 + 78 = 240.
        paneBg.setX((getWidth() - paneBg.getWidth())/2 + AssetConfig.scale(78));
        float yPos = AssetConfig.scale(33);
        paneBg.setY(yPos);
        paneBg.align(Align.top);
        UiAsset ribbonUiAsset = UiAsset.BONUS_CENTER_RIBBON;
        Container ribbon = new Container(ribbonUiAsset);
        // The ribbon shows the list title for the current tab; in help mode it is replaced by the
        // help title in a smaller font.
        String s = visibleTab.equals(Tabs.TO_DO)?UiText.TODO_LIST.getText():UiText.DONE_LIST.getText();
        LabelStyleName style = LabelStyleName.NORMAL_22_WHITE;
        if(isHelpOption){
            s = UiText.BONUS_HELP_TITLE.getText();
            style = LabelStyleName.NORMAL_14_WHITE;
        }
        ribbon.addLabel(s, KiwiGame.getSkin().getStyle(style)).padTop(AssetConfig.scale(-23));
        float topPad = AssetConfig.scale(10);
        paneBg.add(ribbon).padTop(topPad);
        // Ends the ribbon row so the scroll pane added later lands underneath it.
        paneBg.row();

        // paneBg is added before optionButtons, so the column is drawn on top of the pane where
        // they overlap.
        buttonAndScroll.addActor(paneBg);

        addInventoryScrollEdge();
        buttonAndScroll.addActor(optionButtons);
        add(buttonAndScroll).expand().bottom().left();
    }

    public void initButtonAndScrollPane(boolean isHelpOption) {
        buttonAndScroll = new Container();
        // The root width is set to the popup width so the centring of paneBg in initScrollPane
        // uses the same width.
        buttonAndScroll.setWidth(getWidth());

        initScrollPane(isHelpOption);
    }

    public void initializeContents() {
        items = new VerticalContainer();
        // Outside force-activated mode, the list opens with a hurry text and a second countdown to
        // the same end time.
        if(!BonusCenterModel.isForceActvated){
            Container textCont = new Container();
            IntlLabel tag = new IntlLabel(UiText.HURRY.getText(),KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_14_WHITE),true);

            TimerLabel counter = new TimerLabel(SaleSystem.FeatureClass.bonus_center.getEndTime(), "", true, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE),this);
            textCont.add(tag);
            textCont.add(counter);
            items.add(textCont);
        }

        initializeItemsTable(items);
        // The list is wrapped in a scroll pane 10 scaled narrower than the inset; its preferred
        // height is the shop scroll window height minus 40.
        itemScrollPane = new ScrollPane(items);
        itemScrollPane.setWidth(paneBg.getWidth() - AssetConfig.scale(10));
        Cell<GameScrollPane> paneCell = paneBg.add(itemScrollPane).bottom().left().padBottom(AssetConfig.scale(-95)).padLeft(AssetConfig.scale(4));
        // Disables horizontal scrolling only, so the list scrolls vertically.
        itemScrollPane.setScrollingDisabled(true, false);
        paneCell.prefHeight(InsetSize.SHOP_SCROLL_WINDOW.getHeight() - AssetConfig.scale(40));
        paneCell.prefWidth((int)itemScrollPane.getWidth());
        items.align(Align.top);
    }

    /**
     * Same scroll setup as initializeContents, but with no timer row and with a preferred height
     * 70 rather than 40 below the shop window height.
     */
    public void initializeHelpContents() {
        items = new VerticalContainer();

        initializeHelpTable(items);
        itemScrollPane = new ScrollPane(items);
        itemScrollPane.setWidth(paneBg.getWidth() - AssetConfig.scale(10));
        Cell<GameScrollPane> paneCell = paneBg.add(itemScrollPane).bottom().left().padBottom(AssetConfig.scale(-95)).padLeft(AssetConfig.scale(4));
        itemScrollPane.setScrollingDisabled(true, false);
        paneCell.prefHeight(InsetSize.SHOP_SCROLL_WINDOW.getHeight() - AssetConfig.scale(70));
        paneCell.prefWidth((int)itemScrollPane.getWidth());
        items.align(Align.top);
    }

    /**
     * Four wrapped help paragraphs, each in a cell at least 560 scaled wide, so wrapping has a
     * fixed width to break at.
     */
    private void initializeHelpTable(VerticalContainer items){
        VerticalContainer innerCnt = new VerticalContainer();
        Label label1 = new Label(UiText.BONUS_HELP_DESC.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
        label1.setWrap(true);
        label1.setAlignment(Align.center, Align.left);
        Cell<Label> cell_1 = innerCnt.add(label1);
        cell_1.minWidth(AssetConfig.scale(560));

        Label label2 = new Label(UiText.BONUS_HELP_DESC_1.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
        label2.setWrap(true);
        label2.setAlignment(Align.center, Align.left);
        Cell<Label> cell_2 = innerCnt.add(label2);
        cell_2.minWidth(AssetConfig.scale(560));

        Label label3 = new Label(UiText.BONUS_HELP_DESC_2.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
        label3.setWrap(true);
        label3.setAlignment(Align.center, Align.left);
        Cell<Label> cell_3 = innerCnt.add(label3);
        cell_3.minWidth(AssetConfig.scale(560));

        Label label4 = new Label(UiText.BONUS_HELP_DESC_3.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE));
        label4.setWrap(true);
        label4.setAlignment(Align.center, Align.left);
        Cell<Label> cell_4 = innerCnt.add(label4);
        cell_4.minWidth(AssetConfig.scale(560));

        items.add(innerCnt);
    }

    private void initializeItemsTable(VerticalContainer items){

        // Rows are added quest by quest in the model's list order, with each quest's tasks in
        // their own order.
        for(Quest quest : model.mBonusCenterQuests){
            initializeQuestTasks(items, quest, visibleTab);
        }
    }

    /**
     * Only one of the two branches runs for a given tab. To-do shows a task that is neither
     * claimed nor expired; done shows one that is claimed and not expired. A claimed but expired
     * task appears in neither.
     */
    private void initializeQuestTasks(VerticalContainer table, Quest quest, Tabs tab){
        boolean toShow;
        for(QuestTask questTask : quest.getQuestTasks()){
            if(tab.equals(Tabs.TO_DO)) {
                toShow = !((model.isClaimed(questTask) || model.isExpired(questTask)));
                addBonusCenterTakUI(quest, questTask, toShow, table, tab);
            }
            if(tab.equals(Tabs.DONE)) {
                toShow = ((model.isClaimed(questTask)) && !(model.isExpired(questTask)));
                addBonusCenterTakUI(quest, questTask, toShow, table, tab);
            }
        }
    }

    public void addBonusCenterTakUI(Quest quest, QuestTask questTask, boolean toShow, VerticalContainer table, Tabs tab){
        BonusCenterTakUI itemView;
        // A row is added only when toShow holds, the task has not expired and frontDescription is
        // non-null and non-empty. It also needs one of these: normal mode, a task the model
        // reports as to be claimed, or the done tab. So in force-activated mode the to-do list
        // narrows to claimable tasks.
        if((!BonusCenterModel.isForceActvated || model.isToBeclaimed(questTask) || !tab.equals(Tabs.TO_DO)) && questTask.frontDescription != null && !questTask.frontDescription.equals("") && toShow && !model.isExpired(questTask)) {
            itemView = new BonusCenterTakUI(this, questTask, model, tab);
            table.add(itemView).padTop(AssetConfig.scale(5));
            refreshBunusCenterData(quest, questTask, tab);
        }
    }

    private void refreshBunusCenterData(Quest quest,QuestTask questTask,Tabs tab){
    }


    public void refreshInventoryView(){

    }

    @Override
    protected void pushRequiredTextureAssets() {
        // Textures the popup base class must have ready before the popup is shown.
        setRequiredAsset(UiAsset.SHOP_ITEM_TILE.getAsset() ,UiAsset.SPECIAL_ITEM_BG.getAsset(), UiAsset.AMOUNT_DISPLAY_BOX.getAsset(),
                UiAsset.SHOP_TAB_RESOURES.getAsset(), UiAsset.FLIP_BUTTON.getAsset());
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId)widgetId){
            // Closes through stash(false).
            case CLOSE_BUTTON:
                stash(false);
                break;

            case INVENTORY_SPECIAL_ITEMS_BUTTON:
                // Switches tabs only when the done tab is not already open. visibleTab must change
                // before initLayout, because the tab assets and the ribbon text read it. After the
                // rebuild, the fresh done button gets the SHOP_TAB_RESOURES drawable as its up
                // state and is made untouchable.
                if(this.visibleTab != Tabs.DONE) {
                    this.clear();
                    this.visibleTab = Tabs.DONE;
                    initLayout();
                    Button b =  doneTabButton.getWidget().getButton();
                    Button.ButtonStyle buttonStyle = b.getStyle();
                    buttonStyle.up = UiAsset.SHOP_TAB_RESOURES.getDrawable();
                    b.setTouchable(Touchable.disabled);
                }

                break;

            case INVENTORY_STORAGE_BUTTON:
                // Mirror of the done case for the to-do tab.
                if(this.visibleTab != Tabs.TO_DO) {
                    this.clear();
                    this.visibleTab = Tabs.TO_DO;
                    initLayout();
                    Button b = toDoTabButton.getWidget().getButton();
                    Button.ButtonStyle buttonStyle = b.getStyle();
                    buttonStyle.up = UiAsset.SHOP_TAB_RESOURES.getDrawable();
                    b.setTouchable(Touchable.disabled);
                }
                break;
            // Rebuilds in help mode without touching visibleTab, so BONUS_CENTER_BACK returns to
            // the tab that was open.
            case BONUS_CENTER_HELP:
                this.clear();
                this.initHelpLayout();
                break;
            case BONUS_CENTER_BACK:
                this.clear();
                this.initLayout();
                break;
            default:
                break;
        }
    }

    /**
     * Fixed 158 by 36 scaled meter made of a left cap, a tiled middle piece whose cell width
     * tracks the percentage, and a right cap, with a percent label and a colour for each range.
     */
    private class ProgressBar extends Container {
        TextureAssetImage greenMeterLeft;
        TextureAssetImage greenMeterMid;
        TextureAssetImage greenMeterRight;
        float midMeterWidth;
        float leftMeterWidth ;
        float rightMeterWidth ;
        int progressBarMaxWidth = (int) AssetConfig.scale(158);
        Label label;
        Cell midCell;

        public ProgressBar(float percentage) {
            super(AssetConfig.scale(158), AssetConfig.scale(36));
            initilizeLayout(percentage);
        }

        /**
         * Draws the background first, then the three pieces in one row. It records their natural
         * widths and adds the label as a free actor. updatePercentage runs only after all of these
         * exist.
         */
        private void initilizeLayout(float percentage) {
            TextureAssetImage bgs = new TextureAssetImage(UiAsset.BONUS_CENTER_PROGRESS_BAR_BGS);
            bgs.setX(-5);
            bgs.setY(-AssetConfig.scale(4));
            addActor(bgs);
            Container progressContainer = new Container();
            greenMeterLeft = new TextureAssetImage(UiAsset.BONUS_CENTER_PROGRESS_BAR_LEFT);
            // the middle piece is tiled so it can be stretched to the current progress width
            greenMeterMid = new TextureAssetImage(UiAsset.BONUS_CENTER_PROGRESS_BAR_MIDDLE) {
                @Override
                public void loadAsset() {
                    setTileable(true);
                    super.loadAsset();
                }
            };

            greenMeterRight = new TextureAssetImage(UiAsset.BONUS_CENTER_PROGRESS_BAR_RIGHT);
            progressContainer.add(greenMeterLeft).padLeft(AssetConfig.scale(2));
            midCell = progressContainer.add(greenMeterMid);
            progressContainer.add(greenMeterRight).padLeft(-AssetConfig.scale(4));
            add(progressContainer).padLeft(AssetConfig.scale(-5)).bottom().padTop(AssetConfig.scale(35));
            this.align(Align.left);
            // These widths are read once and used by updatePercentage to find the space left for
            // the middle piece.
            leftMeterWidth = greenMeterLeft.getWidth();
            midMeterWidth = greenMeterMid.getWidth();
            rightMeterWidth = greenMeterRight.getWidth();
            label = new Label(UiText.NONE.getText(),KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_WHITE));
            // Starting x only; updatePrgressBar sets x again for each percentage range.
            label.setX((progressBarMaxWidth - (int)label.getWidth())/2 - AssetConfig.scale(50));
            label.setY(AssetConfig.scale(-4));
            addActor(label);
            updatePercentage(percentage);

        }

        private void updateColor(Color color) {
            greenMeterLeft.setColor(color);
            greenMeterMid.setColor(color);
            greenMeterRight.setColor(color);
        }

        private void setProgressBarVisibility(boolean visible) {
            greenMeterLeft.setVisible(visible);
            greenMeterMid.setVisible(visible);
            greenMeterRight.setVisible(visible);
        }

        /**
         * With a scaled max width of 158 and caps 10 wide each, the middle piece gets 138; at 50 %
         * it becomes (int)(0.5 × 138) = 69, and at 100 % or more it fills 138 with the label
         * capped at 100. At zero or below, the label is updated, the middle width is left as it
         * was, and all three pieces are hidden. invalidateHierarchy then forces a new layout with
         * the new cell width.
         */
        private void updatePercentage(float percentage) {
            setProgressBarVisibility(true);
            if (percentage >= 100) {
                midCell.width(progressBarMaxWidth - leftMeterWidth - rightMeterWidth);
                updatePrgressBar(100);
            } else if (percentage < 100 && percentage > 0) {
                int width = (int) ((percentage / 100) * (progressBarMaxWidth - leftMeterWidth - rightMeterWidth));
                midCell.width(width);
                updatePrgressBar(percentage);
            } else {
                updatePrgressBar(percentage);
                setProgressBarVisibility(false);
            }
            invalidateHierarchy();

        }

        /**
         * The label truncates, so 45.9 shows "45 %". At exactly 0 and in (0, 30] the meter is red;
         * in (30, 60] it is yellow with a red label; above 60 it is green. A negative value sets
         * only the text.
         */
        private void updatePrgressBar(float percentage){
            String text = ((int)percentage +" %");
            label.setText(text);
            if(percentage == 0){
                label.setX(AssetConfig.scale(50));
                label.setColor(Color.WHITE);
                updateColor(Color.RED);
            }else if(percentage> 0 && percentage<=30){
                label.setX(AssetConfig.scale(55));
                updateColor(Color.RED);
                label.setColor(Color.WHITE);
            }else if(percentage >30 && percentage<=60){
                label.setX(AssetConfig.scale(45));
                updateColor(Color.YELLOW);
                label.setColor(Color.RED);
            }else if(percentage > 60){
                label.setX(AssetConfig.scale(45));
                updateColor(Color.GREEN);
                label.setColor(Color.WHITE);
            }
        }
    }

    @Override
    public void rewardClaimed(boolean isRewardClaimed, QuestTask task) {
        // Only a successful claim is recorded in the model. The HUD icon is then found by widget
        // id and its count refreshed if the icon exists.
        if(isRewardClaimed){
            model.onClaimReward(task);
            BonusCenterHudIcon hudIcon = (BonusCenterHudIcon)KiwiGame.uiStage.getHUDIcon(WidgetId.BONUS_CENTER_HUD_ICON);
            if(hudIcon != null) {
                hudIcon.updateCount(model);
            }

        }
    }

    @Override
    public void markAsTaskCompleted(QuestTask task) {

    }

    @Override
    public void endTimer() {

    }

    @Override
    public void notifyTimerUpdate() {

    }

    /**
     * Writes the current server time to the preference on every call, whether the popup is shown
     * now or only scheduled.
     */
    public static void showBonusCenterPopup(String popupSource, boolean immediate, final BonusCenterModel model){
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        User.setPreference(BONUS_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
        // An immediate popup is added right away; otherwise a ScheduledPopup hands the timing to
        // PopupGroup. model is final so the anonymous class can capture it.
        if(immediate){
            try {
                BonusCenterPopUp popup = new BonusCenterPopUp(model);
                PopupGroup.getInstance().addPopUp(popup);
            } catch (Exception e) {
                // A failure while building the popup is printed and swallowed, so no popup appears
                // and the caller carries on.
                e.printStackTrace();
            }
        }else {
            PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
                @Override
                public void showPopup() {
                    try {
                        BonusCenterPopUp popup = new BonusCenterPopUp(model);
                        PopupGroup.getInstance().addPopUp(popup);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static boolean isForceActivated(){
        return BonusCenterModel.isForceActvated;
    }

    /**
     * if the feature is not active, force activates it while any quest tasks are left to be claimed
     */
    public static void check() {

        // Runs only while the sale system reports the feature off; nothing happens while it is on.
        if (!SaleSystem.FeatureClass.bonus_center.isFeatureOn()) {

            long currentTime = Utility.getCurrentEpochTimeOnServer();
            BonusCenterModel model = new BonusCenterModel();
            // The flag is set before the count is taken and stays true even if the count turns out
            // to be zero.
            BonusCenterModel.isForceActvated = true;
            int count = model.getClaimRewardCount();
            // With at least one reward to claim and the feature still off, the end time becomes
            // Utility.getCurrentEpochTime() plus 3600 seconds. The HUD icon is then created on the
            // UI thread with the model and true.
            if(count>0 && !SaleSystem.FeatureClass.bonus_center.isFeatureOn()) {
                SaleSystem.FeatureClass.bonus_center.setEndTime(Utility.getCurrentEpochTime() + 60 * 60);
                KiwiGame.uiStage.initializeHudInUIThread(BonusCenterHudIcon.class, new Class[]{BonusCenterModel.class, boolean.class}, new Object[]{model, true});
                // The default "0" means a user with no stored showing always passes the wait
                // check. A stored value that is not a number makes Long.parseLong throw
                // NumberFormatException.
                long bonusPopUpSeen = Long.parseLong(User.getPreference(BONUS_POPUP_PREFERENCE_KEY,"0"));
                // With saleProgressiveTimer at 3600 and a last showing at 1000, the popup is
                // auto-shown only once server time reaches 4600, and only if the bonus center
                // assets are downloaded.
                if(currentTime >= GameParameter.saleProgressiveTimer + bonusPopUpSeen && BonusCenterAssetsDownloader.assetsDownloaded()) {
                    showBonusCenterPopup("auto", false, model);
                    User.setPreference(BONUS_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
                }
            }
        }
    }

    /**
     * force claims rewards for tasks of the listed active quests, adds the hud icon and turns force activation off
     */
    public static void checkandActivate(){
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        BonusCenterModel model = new BonusCenterModel();
        // Extra info is read as a comma-separated list of quest ids; when it is null or empty, no
        // rewards are force-claimed.
        String activeQuests = SaleSystem.FeatureClass.bonus_center.getExtraInfo();
        if(activeQuests != null && !activeQuests.isEmpty()){
            String[] activeQuestidList = activeQuests.split(",");
            model.forceClaimRewardForOldTasks(activeQuestidList);
        }
        // The HUD icon is created with false, and force-activated mode is switched off before the
        // popup check, so any popup shown from here uses normal mode.
        KiwiGame.uiStage.initializeHudInUIThread(BonusCenterHudIcon.class, new Class[]{BonusCenterModel.class, boolean.class}, new Object[]{model, false});
        BonusCenterModel.isForceActvated = false;
        long bonusPopUpSeen = Long.parseLong(User.getPreference(BONUS_POPUP_PREFERENCE_KEY,"0"));
        // Same wait and asset checks as in check(), after which the showing time is stored again.
        if(currentTime >= GameParameter.saleProgressiveTimer + bonusPopUpSeen && BonusCenterAssetsDownloader.assetsDownloaded()){
            showBonusCenterPopup("auto",false, model);
            User.setPreference(BONUS_POPUP_PREFERENCE_KEY,Long.toString(currentTime));
        }

    }

}
