/*
 * Builds a pop-up that lists the collectables a task needs and lets the player finish the task or
 * buy the missing items with gold. Construction builds one CollectableItemView per required
 * collectable and only then creates the main button, so the button's gold total and state come
 * from views that already exist. Each item view reads the user's current count, works out how many
 * are missing and what they cost, and can buy its own share; after a purchase it refreshes the
 * main button through the parent popup. When nothing is missing, pressing the main button removes
 * the required counts from the user and passes the parent widget id to the caller's click
 * listener. Tiles flip between a front face (count, buy button or complete stamp) and a back face
 * (description, optional Go button) using a two-stage move and scale animation.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.TrailSweeperGeneralStoreActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.piebaker.EnergyRefillPopUp;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.VerticalButtonView;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.trailsweeper.TSNodeImage;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.groups.ActionGroup;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.button.CompositeButton;
import com.draviria.core.ui.view.button.CustomDisablingTextButton;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Modal pop-up that acts as its own click listener for the close button and the main button; item
 * views inside it call back into it to update the main button.
 */
public class CollectableRequiredPopUp extends PopUp {

    /**
     * One view per required collectable, in the map's key order, including the neighbor-helper
     * collectable that is never shown; totals, checks and count reductions all walk this list.
     */
    protected List<CollectableItemView> collectableItemsViewList = new ArrayList<CollectableItemView>();
    protected CompositeButton mainButton;
    protected Label titleLabel;
    int silverCost = 0;
    /**
     * Collectable mapped to the number the task needs; read only while the item views are built.
     */
    Map<Collectable, Integer> collectableRequireMap = null;
    Map<IGameItem, Integer> rewards = null;
    Image iconImage = null;
    /**
     * Skin that item views use for their name, count and buy-button styles.
     */
    CustomSkin skin;
    String title;
    IClickListener iClickListener;
    WidgetId parentWidgetId;
    /**
     * Passed to JamPopup when gold runs short, and used as the sink category when an item is
     * bought.
     */
    JamPopup.JamPopupSource jamSource;
    private int activityTime;
    /**
     * Shared mutable map: every item purchase writes tracking keys into it, and the same map goes
     * to the count reduction on completion, so it must not be null when the user buys an item.
     */
    Map<String, String> extraParams;

    /**
     * Stores every argument before initializePopup runs, because building the item views reads the
     * require map, skin and jam source.
     */
    public CollectableRequiredPopUp(IClickListener iClickListener, WidgetId parentWidgetId, Map<Collectable, Integer> collectableRequireMap, CustomSkin _skin, String title, JamPopup.JamPopupSource jamSource, Map<String, String> extraParams) {
        super(UiAsset.BACKGROUND_MEDIUM, WidgetId.COMPLETE_BUILDING_POPUP);
        this.skin = _skin;
        this.title = title;
        this.collectableRequireMap = collectableRequireMap;
        this.iClickListener = iClickListener;
        this.parentWidgetId = parentWidgetId;
        this.jamSource = jamSource;
        this.extraParams = extraParams;
        initializePopup();
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    /**
     * Order matters here: showCollectableItemsView fills collectableItemsViewList first,
     * getTotalValue then sums that list for the button, and checkAndToggleCompleteButton needs
     * mainButton to exist.
     */
    protected void initializePopup() {
        GameStack titleStack = initTitleAndCloseButton(this.title, (int) AssetConfig.scale(317), (int) this.getWidth(), UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.COMPLETE_ASSET_TITLE, false);
        // Keeps the title label found under POPUP_TITLE in the stack so it can be reached later.
        this.titleLabel = (Label) titleStack.findActor(POPUP_TITLE);

        VerticalContainer vContainer = new VerticalContainer(InsetSize.BACKGROUND_WINDOW_BROWN_MEDIUM, UiAsset.BACKGROUND_FULLSCREEN_WINDOW);

        // Centers the list container horizontally in the popup, shifted one pixel left.
        vContainer.setX((this.getWidth() - vContainer.getWidth()) / 2 - 1);
        vContainer.setY(AssetConfig.scale(82));
        this.addActor(vContainer);

        this.showCollectableItemsView(vContainer);

        Label.LabelStyle mainButtonStyle = KiwiGame.getSkin().getStyle(LabelStyleName.COMPLETE_ASSET_BUTTON_LABEL);
        TextButton.TextButtonStyle subbuttonTextStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL);

        // The value label starts as the gold needed for every missing item, padded with leading
        // spaces; with no missing items this is "     0".
        mainButton = new CompositeButton(UiAsset.BUTTON_MEDIUM_LARGE, mainButtonStyle, UiAsset.GOLD_BUTTON, subbuttonTextStyle,
                WidgetId.COMPLETE_ASSET_BUTTON, WidgetId.LABEL_NAME, WidgetId.SUB_BUTTON, "     " + getTotalValue(), UiText.COMPLETE_CONTRACT_POPUP_BUY_ALL.getText(), this);
        this.mainButton.setTouchable(Touchable.enabled);
        this.mainButton.setListener(this);
        this.mainButton.addListener(mainButton.getListener());
        // The negative bottom pad moves the button down so it sits over the bottom edge of the
        // background.
        this.add(new TransformableContainer(this.mainButton)).expandY().bottom().padBottom(AssetConfig.scale(-65)).center();

        // Runs last so the button's first look matches the counts the item views just read.
        checkAndToggleCompleteButton();
    }

    /**
     * Chooses the main button's state from the item views: when nothing is missing it shows the
     * acquired text and is enabled; when some missing item has no gold price it shows the padded
     * buy-all text and is disabled; otherwise the button keeps its current content. It is called
     * again after every purchase through updateView.
     */
    public void checkAndToggleCompleteButton() {
        String text = "  " + UiText.COMPLETE_ASSET_POPUP_BUY_ALL.getText() + "  ";
        String textComplete = UiText.TRAIL_SWEEPRE_COLLECTABLE_AQUIRED.getText();
        if (isAllRequiredItemsExist()) {
            mainButton.setVisible(true);
            mainButton.clear();
            mainButton.addLabel(textComplete, KiwiGame.getSkin().getStyle(LabelStyleName.BUTTON_VIEW_TEXT), WidgetId.LABEL_NAME, true).padBottom(AssetConfig.scale(0)).center().expand().padLeft(AssetConfig.scale(10)).padRight(AssetConfig.scale(10));
            enableMainButton();
        } else if (!canBuyAllItems()) {
            mainButton.clear();
            this.mainButton.addLabel(text, KiwiGame.getSkin().getStyle(LabelStyleName.BUTTON_VIEW_TEXT), WidgetId.LABEL_NAME, false).center().expand();
            disableMainButton();
        }
    }

    /**
     * True unless a missing item has requiredGold of zero or less, which happens when the
     * collectable has no positive exchange count, because front views set requiredGold only in
     * that case; items that are not missing never block.
     */
    private boolean canBuyAllItems() {
        for (CollectableItemView itemView : collectableItemsViewList) {
            if (itemView.countDifference > 0) {
                if (itemView.requiredGold <= 0)
                    return false;
            }
        }
        return true;
    }

    /**
     * True when every view, hidden helper items included, has a countDifference of zero or less;
     * an empty list also gives true.
     */
    private boolean isAllRequiredItemsExist() {
        for (CollectableItemView itemView : collectableItemsViewList) {
            if (itemView.countDifference > 0)
                return false;
        }
        return true;
    }

    protected void enableMainButton() {
        this.mainButton.enable();
    }

    protected void disableMainButton() {
        this.mainButton.disable();
    }

    @Override
    public void unfocus() {

    }

    @Override
    public void focus() {

    }

    /**
     * Sums requiredGold over the missing items only: two missing items priced 15 and 6 and one
     * complete item give 21.
     */
    protected int getTotalValue() {
        int total = 0;
        for (CollectableItemView itemView : collectableItemsViewList) {
            if (itemView.countDifference > 0)
                total = total + itemView.requiredGold;
        }
        return total;
    }


    /**
     * Shows collectable items on a scroll pane
     *
     * @param vContainer
     */
    private void showCollectableItemsView(Container vContainer) {

        VerticalContainer items = new VerticalContainer();
        ScrollPane itemPane = new ScrollPane(items);
        int rowSpace =  (int) AssetConfig.scale(145);
        int leftPad = (int) AssetConfig.scale(8);
        // The visible order follows the map's keySet order, which depends on the map passed to the
        // constructor.
        for (Collectable item: this.collectableRequireMap.keySet()) {
            CollectableItemView itemView = new CollectableItemView(item, this.collectableRequireMap.get(item), CollectableRequiredPopUp.this);
            this.collectableItemsViewList.add(itemView);
            if (!item.id.contains(Config.SOCIAL_NEIGHBOR_HELPER_COLLECTABLE))
            items.add(itemView).height(UiAsset.BACKGROUND_TILE_ITEM_SMALL.getHeight()).expand().left().padLeft(AssetConfig.scale(8)).top();
        }

        vContainer.addActor(itemPane);
        itemPane.setX((this.getWidth() - vContainer.getWidth()) / 2 - AssetConfig.scale(50));
        itemPane.setY(AssetConfig.scale(-22));
        // The pane is one tile wide and three tiles tall plus a small margin, so a fourth visible
        // item needs vertical scrolling; horizontal scrolling is switched off below.
        itemPane.setWidth(UiAsset.BACKGROUND_TILE_ITEM_SMALL.getWidth() + AssetConfig.scale(10));
        itemPane.setHeight(UiAsset.BACKGROUND_TILE_ITEM_SMALL.getHeight() * 3 + AssetConfig.scale(10));
        itemPane.setScrollingDisabled(true, false);
    }

    private void showItemsView(Container vContainer) {
        Table items = new Table();
        ScrollPane itemPane = new ScrollPane(items);
        int rowCount = 0;
        int y = (int) AssetConfig.scale(145);
        int x = (int) AssetConfig.scale(8);
        for (Collectable item: this.collectableRequireMap.keySet()) {
            CollectableItemView itemView = new CollectableItemView(item, this.collectableRequireMap.get(item), CollectableRequiredPopUp.this);
            this.collectableItemsViewList.add(itemView);
            if (itemView.collectable.id.contains(Config.SOCIAL_NEIGHBOR_HELPER_COLLECTABLE))
                continue;
            itemView.setX(x);
            itemView.setY(y);
            if (rowCount != 0) {
                items.add(itemView);
            } else {
                items.add(itemView);
            }
            y = (int) (y - AssetConfig.scale(70));
            items.row();
            rowCount = rowCount + 1;
        }
        vContainer.add(itemPane);
        itemPane.setWidth(UiAsset.BACKGROUND_TILE_ITEM_SMALL.getWidth() + AssetConfig.scale(10));
        itemPane.setHeight(UiAsset.BACKGROUND_TILE_ITEM_SMALL.getHeight() * 3 + AssetConfig.scale(10));
        itemPane.setScrollingDisabled(false, false);
        vContainer.debug();
    }


    /**
     * Handles the close button and both parts of the main button; other widget ids fall through
     * the switch and do nothing.
     */
    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                this.stash(true);
                break;
            case SUB_BUTTON:
            case COMPLETE_ASSET_BUTTON:
                // Any exception in either path closes the popup without animation and prints the
                // stack trace.
                try {
                    //the label shows a "buy all" text while items are still missing
                    if (!((Label) (this.mainButton.getCell(WidgetId.LABEL_NAME).getWidget())).getText().toString().equals(UiText.COMPLETE_ASSET_POPUP_BUY_ALL.getText()) && !((Label) (this.mainButton.getCell(WidgetId.LABEL_NAME).getWidget())).getText().toString().equals(UiText.COMPLETE_CONTRACT_POPUP_BUY_ALL.getText())){

                        // A TSNodeImage caller can block completion: if its resource check fails,
                        // the popup stays open and nothing is reduced or called back.
                        if(CollectableRequiredPopUp.this.iClickListener != null && CollectableRequiredPopUp.this.iClickListener instanceof TSNodeImage) {
                            if(!((TSNodeImage)iClickListener).checkResourceAvailibility())
                                break;
                        }

                        // The popup closes before counts are reduced, so a failed reduction does
                        // not keep it on screen.
                        this.stash(true);
                        //reduceCollectableCount

                        for (CollectableItemView collectableItemView : this.collectableItemsViewList) {
                            try {
                                // Removes the full required count for each item, hidden helper
                                // items too, and passes extraParams along; a
                                // NegativeCountException is printed and the loop goes on with the
                                // next item.
                                User.reduceCollectableCountFromMinigame(collectableItemView.collectable, collectableItemView.requiredCount, null, true,extraParams);
                            } catch (User.NegativeCountException e) {
                                e.printStackTrace();
                            }
                        }


                        //call passed call back
                        if (CollectableRequiredPopUp.this.iClickListener != null && parentWidgetId != null)
                            CollectableRequiredPopUp.this.iClickListener.click(parentWidgetId);
                        // Leaves the switch so the completion path never falls into the buy-all
                        // path below.
                        break;
                    }

                    //buy all missing items: check the user's gold first
                    if (User.getResourceCount(DbResource.Resource.GOLD) < this.getTotalValue()) {
                        // When gold is short by the total of all missing items, shows the jam
                        // popup for that total and buys nothing.
                        JamPopup.show(null, DbResource.Resource.GOLD, this.getTotalValue(), jamSource, "", "");
                        break;
                    }

                    //for each collectable item
                    for (CollectableItemView itemView : this.collectableItemsViewList) {
                        // Buys only the missing items; each purchase calls updateView, which
                        // recomputes the total and may switch the button to its complete state.
                        if (itemView.countDifference > 0)
                            itemView.onSufficientResource();
                    }

                    break;
                } catch (Exception e) {
                    this.stash();
                    e.printStackTrace();
                }
        }
    }

    /**
     * One tile in the list, which works out the missing count and gold price of a single
     * collectable, buys it and animates a flip between front and back faces. It listens to clicks
     * on its faces and buttons and to the end of its own animation.
     */
    public class CollectableItemView extends Container implements IClickListener, ActionCompleteListener {

        /**
         * Right-hand column of the front face: the count label and buy button while items are
         * missing, or the complete stamp.
         */
        VerticalContainer toggleVerticalContainer = new VerticalContainer();
        /**
         * Gold price of the missing units, exchangeCount times countDifference; it stays 0 when
         * the collectable has no positive exchange count.
         */
        int requiredGold = 0;
        int exchangeCount = 0;
        Action moveAction;
        /**
         * Tracks which face is in the group, so flip knows which one to remove.
         */
        boolean flipped = false;
        private ActionGroup group;
        /**
         * Set by shouldAddGoButtonForGeneralStore and later read by the Go button to find the
         * store actor.
         */
        UserAsset uAsset;
        Label valueLabel;

        CollectableRequiredPopUp parentPopup;
        Collectable collectable;
        int requiredCount;
        int currentCount;
        /**
         * requiredCount minus currentCount, for example 4 needed and 1 owned gives 3; zero or
         * negative means the item is complete.
         */
        int countDifference;
        Container front;
        Container back;

        /**
         * Reads the user's count and the exchange count before building the faces, because the
         * front face uses them to pick a buy button or a stamp; only the front face goes into the
         * group at first.
         */
        public CollectableItemView(Collectable _collectable, int quantity,
                                   CollectableRequiredPopUp collectableRequiredPopup) {
            setName(_collectable.getName());
            this.setWidth(UiAsset.BACKGROUND_TILE_ITEM_SMALL.getWidth());
            this.setHeight(UiAsset.BACKGROUND_TILE_ITEM_SMALL.getHeight());
            this.group = new ActionGroup();
            this.group.setWidth(this.getWidth());
            this.group.setHeight(this.getHeight());
            this.add(this.group).align(Align.center);
            this.parentPopup = collectableRequiredPopup;
            this.collectable = _collectable;
            this.requiredCount = quantity;
            currentCount = User.getCollectableCount(collectable.id);
            countDifference = requiredCount - currentCount;
            exchangeCount = this.collectable.getExchangeCount(false);
            this.setTouchable(Touchable.enabled);
            front = new Container(UiAsset.BACKGROUND_TILE_ITEM_SMALL, WidgetId.COMPLETEASSET_TILE);
            back = new Container(UiAsset.BACKGROUND_TILE_ITEM_SMALL, WidgetId.COMPLETEASSET_TILE);
            front.setListener(this);
            front.setTouchable(Touchable.enabled);
            front.addListener(front.getListener());
            back.setTouchable(Touchable.enabled);
            back.setListener(this);
            back.addListener(back.getListener());

            initializeFrontView(front);
            initializeBackView(back);
            this.group.addActor(front);
        }

        private void initializeBackView(Container back) {

            // The icon's input listener is removed so taps reach the tile's own listener, which
            // drives the flip.
            Image iconImage = new TextureAssetImage(collectable.getInventoryTextureAsset(), collectable.getDefaultInventoryTextureAsset(), true);
            iconImage.setScaleX(0.55f);
            iconImage.setScaleY(0.55f);
            iconImage.setX(AssetConfig.scale(-14));
            iconImage.setY(AssetConfig.scale(-50));
            ((TextureAssetImage) iconImage).setInputListener(null);
            back.addActor(iconImage);

            String desc = collectable.getDescription();
            Label descLabel = new IntlLabel(desc, KiwiGame.getSkin().getStyle(LabelStyleName.COMPLETE_ASSET_DESC));
            descLabel.setWrap(true);
            // The wrapped description sits to the right of the icon, with its preferred width
            // capped at a scaled 300.
            Cell descLabelCell = back.add(descLabel).expand().center().padLeft(AssetConfig.scale(75)).left().padBottom(AssetConfig.scale(15));
            descLabelCell.prefWidth(AssetConfig.scale(300));

            //Add go button for Trail sweeper to switch to StoreActor
            if (shouldAddGoButtonForGeneralStore()) {
                back.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.GO_BUTTON, "Go!", KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).padRight(AssetConfig.scale(10)).padBottom(AssetConfig.scale(10));
            }

        }

        private void initializeFrontView(Container front) {

            Image iconImage = new TextureAssetImage(collectable.getInventoryTextureAsset(), collectable.getDefaultInventoryTextureAsset(), true);
            iconImage.setScaleX(0.55f);
            iconImage.setScaleY(0.55f);
            iconImage.setX(AssetConfig.scale(-14));
            iconImage.setY(AssetConfig.scale(-50));
            ((TextureAssetImage) iconImage).setInputListener(null);
            front.addActor(iconImage);

            final String name = collectable.name;
            // The name label comes from the popup's skin rather than the game skin.
            final Label nameLabel = new IntlLabel(name, CollectableRequiredPopUp.this.skin.get(LabelStyleName.BOLD_18_CUSTOM_BROWN.getName(), Label.LabelStyle.class), true);
            nameLabel.setAlignment(Align.left, Align.left);
            front.add(nameLabel).expand().center().padLeft(AssetConfig.scale(90)).left().padBottom(AssetConfig.scale(20));

            Label.LabelStyle style = CollectableRequiredPopUp.this.skin.get(LabelStyleName.BOLD_18_CUSTOM_BROWN.getName(), Label.LabelStyle.class);
            TextButton.TextButtonStyle style1 = CollectableRequiredPopUp.this.skin.get(Config.SKIN_POPUP_SELL_BUTTON, TextButton.TextButtonStyle.class);
            Label.LabelStyle valueLabelStyle = CollectableRequiredPopUp.this.skin.get(LabelStyleName.BOLD_18_CUSTOM_BROWN.getName(), Label.LabelStyle.class);

            collectable.getDescription();

            // A missing item gets a "current/required" label such as "1/4", plus a gold button
            // when it can be exchanged or an energy refill button for the energy collectable; any
            // other missing item gets only the label, so its requiredGold stays 0.
            if (countDifference > 0) {
                //add count label and gold buy button
                valueLabel = new Label(currentCount + "/" + requiredCount, valueLabelStyle);
                toggleVerticalContainer.add(valueLabel).expand().padBottom(AssetConfig.scale(-5)).padLeft(AssetConfig.scale(-3)).top();
                Container buttonsContainer = new Container();
                buttonsContainer.setListener(this);
                if (exchangeCount > 0) {
                    // Example: an exchange count of 5 and 3 missing gives a price of 15 shown on
                    // the button.
                    requiredGold = exchangeCount * countDifference;
                    VerticalButtonView verticalButtonView = new VerticalButtonView(UiAsset.QUEST_TASKS_SKIP_BG, UiAsset.GOLD_SMALL, "" + requiredGold, this, CollectableRequiredPopUp.this.skin, WidgetId.GOLD_BUY_BUTTON);
                    buttonsContainer.add(new TransformableContainer(verticalButtonView));
                    verticalButtonView.setListener(this);
                    verticalButtonView.addListener(verticalButtonView.getListener());
                } else if (collectable != null && collectable.id.equals("energy_collectable")) {
                    Container mrktBtn = new Container(WidgetId.GO_BUTTON);
                    mrktBtn.setListener(this);
                    mrktBtn.setTransform(true);
                    ((Cell) ((CustomDisablingTextButton) ((TransformableButton) mrktBtn.addTextButton(UiAsset.BUTTON_SMALL, WidgetId.REFILL_ENERGY, UiText.ENERGY_REFILL.getText(),
                            KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_20_CUSTOMBROWN), true).getWidget()).getChildren().get(0)).getCells().get(0)).padTop(AssetConfig.scale(-8));
                    mrktBtn.setScaleX(0.7f);
                    mrktBtn.setScaleY(0.7f);
                    buttonsContainer.add(mrktBtn).padTop(AssetConfig.scale(-10)).padRight(AssetConfig.scale(-20));
                }
                toggleVerticalContainer.add(buttonsContainer);
            } else {
                // Nothing is missing, so the stamp replaces the count and buttons.
                placeCompleteStamp();
            }

            toggleVerticalContainer.setWidth(UiAsset.COMPLETE_STAMP.getWidth());
            toggleVerticalContainer.setHeight(UiAsset.COMPLETE_STAMP.getHeight());
            front.add(toggleVerticalContainer).padTop(AssetConfig.scale(-15)).padRight(AssetConfig.scale(18));


        }

        /**
         * True only when the user owns at least one asset with that id, the first such asset
         * produces this collectable, and that asset is not in transition; any exception is printed
         * and gives false.
         */
        private boolean shouldAddGoButtonForGeneralStore() {
            try {
                List<UserAsset> userAssetList = UserAsset.getUserAssetsbyAssetId("sw_swashbuckler_cove");
                if (userAssetList.size() > 0) {
                    uAsset = userAssetList.get(0);
                    boolean isCollectableProducedFromGS = AssetHelper.isCollectableProducedFromAsset(uAsset.getAsset().id, collectable.id);
                    return isCollectableProducedFromGS && !uAsset.isInTransition();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Swaps which face is in the group and flips the flag, so two calls restore the starting
         * face.
         */
        public void flip() {
            if (this.flipped) {
                this.group.removeActor(back);
                this.group.addActor(front);
            } else {
                this.group.removeActor(front);
                this.group.addActor(back);
            }

            this.flipped = !this.flipped;
        }

        /**
         * First half of the flip: touch is turned off so taps during the animation are ignored,
         * and the group moves up 55 scaled units while its height squashes to 1 percent over 0.15
         * seconds. This view is passed as the completion listener, which is how onActionCompleted
         * runs.
         */
        public void animate() {
            this.setTouchable(Touchable.disabled);
            moveAction = Actions.parallel(Actions.moveBy(0, AssetConfig.scale(55), 0.15f), Actions.scaleTo(1, 0.01f, 0.15f));
            this.group.addAction(moveAction, this);
        }

        /**
         * Clears the column first so the stamp replaces the count label and buttons instead of
         * being added below them.
         */
        private void placeCompleteStamp() {
            Image image = new TextureAssetImage(UiAsset.COMPLETE_STAMP.getAsset());
            toggleVerticalContainer.clear();
            toggleVerticalContainer.add(image);
        }


        @Override
        public void click(IWidgetId widgetId) {
            switch ((WidgetId) widgetId) {
                case GOLD_BUY_BUTTON:
                    // Recomputes the price from the current countDifference, so the charge matches
                    // the missing amount at click time.
                    this.requiredGold = this.countDifference * this.exchangeCount;
                    if (User.getResourceCount(DbResource.Resource.GOLD) < this.requiredGold) {
                        JamPopup.show(null, DbResource.Resource.GOLD, this.requiredGold, CollectableRequiredPopUp.this.jamSource, "", "");
                    } else {
                        this.onSufficientResource();
                    }


                    break;
                case COMPLETEASSET_TILE:
                    // A tap on either face starts the flip animation.
                    animate();
                    break;
                case REFILL_ENERGY:
                    // The refill popup opens, and this popup closes, only when energy is below the
                    // collectable's maximum; at the maximum the tap does nothing.
                    if (User.getCollectableCount("energy_collectable") <
                            AssetHelper.getCollectableById("energy_collectable").maxCount) {
                        PopupGroup.getInstance().addPopUp(new EnergyRefillPopUp(EnergyRefillPopUp.EnergyRefillShopSource.ENERGY_PROGRESS_BAR.name()));
                        parentPopup.stash();
                    }
                    break;
                case GO_BUTTON:
                    // Closes the popup, tells the caller about GO_BUTTON, then pans the stage to
                    // the store actor found through uAsset and opens its contract popup; any
                    // exception, such as a failed cast, is printed.
                    try {
                        parentPopup.stash(true);
                        if (parentPopup.iClickListener != null) {
                            CollectableRequiredPopUp.this.iClickListener.click(WidgetId.GO_BUTTON);
                        }
                        TrailSweeperGeneralStoreActor actor = (TrailSweeperGeneralStoreActor) uAsset.getAssociatedActor();
                        KiwiGame.gameStage.panToActor(actor, 0);
                        actor.showContractPopUp();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * Refreshes this tile and the parent after a purchase: the count is read again, the main
         * button gets the new total of the missing items, the stamp is placed and the button state
         * is rechecked.
         */
        private void updateView() {
            currentCount = User.getCollectableCount(collectable.id);
            countDifference = requiredCount - currentCount;
            CollectableRequiredPopUp.this.mainButton.updateValueLabel("" + CollectableRequiredPopUp.this.getTotalValue());
            placeCompleteStamp();
            parentPopup.checkAndToggleCompleteButton();

        }

        /**
         * True when the user has at least the required count, that is countDifference below 1.
         */
        public boolean isCountSufficient() {
            if (countDifference < 1) {
                return true;
            }
            return false;
        }

        @Override
        public void unfocus() {

        }

        @Override
        public void focus() {

        }

        /**
         * Buys the missing units: a resource change of minus requiredGold gold is prepared,
         * tracking keys go into the shared extraParams, countDifference collectables are added,
         * then the gold change is applied and the view is refreshed. Callers check the gold
         * balance first.
         */
        public void onSufficientResource() {
            Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
            resourcesDifference.put(DbResource.Resource.GOLD, -this.requiredGold);
            extraParams.put("collectable_sink_category", jamSource.getName());
            extraParams.put("is_meta_game", "true");
            extraParams.put("mode", "purchase");
            User.addCollectableCountFromMinigame(collectable, countDifference, resourcesDifference, extraParams);
            User.updateResourceCount(resourcesDifference);
            updateView();
        }

        /**
         * Second half of the flip: the faces swap while the tile is squashed, then it moves back
         * down 55 scaled units and returns to full scale. Null is passed as the listener so this
         * step does not run again, and touch is turned back on.
         */
        @Override
        public void onActionCompleted(Action action) {
            this.flip();
            moveAction = Actions.parallel(Actions.moveBy(0, AssetConfig.scale(-55), 0.15f), Actions.scaleTo(1, 1, 0.15f));
            this.group.addAction(moveAction, null);
            this.setTouchable(Touchable.enabled);
        }
    }
}
