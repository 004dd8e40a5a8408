/*
 * A shop tile that sells one helper asset for axes. The constructor stores the asset and applies
 * the lock overlay, then builds the layout right away only when isBlocking is set; otherwise the
 * layout waits for lazyInitialize. Whether the tile is locked comes from comparing the user's XP
 * level with the asset's minLevel, and checkAndLockItem adds or removes the overlay to match.
 * Clicking an unlocked tile first offers the sale through JamPopup. If that call returns false, a
 * confirmation popup opens with this tile as its callback, and onConfirm completes the purchase.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.common.IGenericConfirmationPopup;
import com.draviria.animaltown.ui.common.LazyLoader;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.UiUtility;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GenericConfirmationPopup;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

public class HelperAxeSaleItem extends Container implements IClickListener, LazyLoader, IGenericConfirmationPopup {
    String TAG = "HELPER-AXE-SALE-ITEM";
    public String loadedAssetId;
    public Asset backedAsset;
    private Container parentContainer;
    private TextureAssetImage itemImg = null;
    private Container overlayContainer;
    Label levelLabel;
    Label.LabelStyle statsStyle;
    private Label itemName;
    /**
     * Sized to the tile asset; the name label, the item image and the buy button go in here once
     * initializeLayout runs.
     */
    private VerticalContainer itemContainer = new VerticalContainer(UiAsset.SHOP_ITEM_TILE.getWidth(), UiAsset.SHOP_ITEM_TILE.getHeight());
    Group saleGroup = null;
    Container bundleExpiryBanner = null;
    public HelperAxeSaleItem(Container _parentContainer, Asset asset, boolean isBlocking) {
        // The widget id is given the asset id as a suffix.
        super(UiAsset.SHOP_ITEM_TILE, WidgetId.HELPER_AXE_SALE_ITEM.setSuffix(asset.id));
        this.add(itemContainer).expand().fill().center();
        parentContainer = _parentContainer;
        setBackedAsset(asset);
        // The lock check runs before any layout exists, so a tile whose layout is deferred still
        // shows its locked state.
        checkAndLockItem();
        // With isBlocking false, the name, image and button appear only after lazyInitialize is
        // called.
        if (isBlocking) {
            lazyInitialize();
        }
        // The label is added only when the limited-edition list exists and contains this asset id;
        // a null list skips it.
        if (GameParameter.limitedEditionAssets != null && GameParameter.limitedEditionAssets.contains(asset.id)) {
            IntlLabel limitedEdition = new IntlLabel(UiText.LIMITED_EDITION.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_ORANGE_RED), true);
            limitedEdition.setX(AssetConfig.scale(10));
            limitedEdition.setY(AssetConfig.scale(240));
            addActor(limitedEdition);
        }
    }

    private void setBackedAsset(Asset asset){
        this.backedAsset=asset;
    }

    @Override
    public void lazyInitialize() {
        // itemName stays null until initializeLayout runs, so it marks whether the layout exists;
        // any later call does nothing.
        if(itemName==null){
            initializeLayout();
            // Runs the lock check again after the layout is built, so a locked tile adds its
            // overlay again after the new children.
            checkAndLockItem();
            super.lazyInitialize();
        }
    }

    private void checkAndLockItem() {
        // The overlay and its level label are built only once. The placeholder "1" is replaced
        // with the real minLevel just below.
        if (overlayContainer == null) {
            if (isLocked()) {
                overlayContainer = new Container(UiAsset.SHOP_ITEM_TILE_LOCKED);
                overlayContainer.setX(-AssetConfig.scale(2));
                overlayContainer.setY(AssetConfig.scale(6));
                Label.LabelStyle levelLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.MARKET_LEVEL_TITLE);
                levelLabel = new Label(IntlTranslation.getTranslation(UiText.LEVEL.getText()).toUpperCase() + " " + 1, levelLabelStyle);
                overlayContainer.add(levelLabel).center().expand().padTop(AssetConfig.scale(75));
            }
        }
        // Each call refreshes the text from minLevel; for example, minLevel 12 gives the
        // translated, upper-cased "LEVEL" word followed by " 12".
        if (isLocked()) {
            levelLabel.setText(IntlTranslation.getTranslation(UiText.LEVEL.getText()).toUpperCase() + " " + backedAsset.minLevel);
            addActor(overlayContainer);
        } else {
            // remove the locked asset if needed
            for (Actor a : getChildren()) {
                if (a.equals(overlayContainer)) {
                    removeActor(overlayContainer);
                    overlayContainer = null;
                }
            }
        }
    }

    private void initializeLayout() {

        itemName = new IntlLabel(IntlTranslation.getTranslation(backedAsset.name).toUpperCase(),
                KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_CUSTOM_BROWN.getName(), Label.LabelStyle.class));
        itemContainer.add(itemName).top().expand().padTop(AssetConfig.scale(2)).padRight(AssetConfig.scale(13));
        itemImg = new MarketTextureAssetImage(backedAsset.getMarketTextureAsset());
        itemImg.setX(AssetConfig.scale(15));
        // Centres the image's scaled height in the container, then raises it by a scaled 25.
        itemImg.setY((itemContainer.getHeight() - AssetConfig.scale(Config.MARKET_ITEM_IMAGE_HEIGHT)) / 2 + AssetConfig.scale(25));
        itemContainer.addActor(itemImg);
        itemContainer.unsetRequiredAsset(itemImg.getAsset());
        int cost;
        UiAsset costButtonIcon = null;
        // An alternate axe cost of -1 picks the coin icon and any other value picks the axe icon;
        // in both cases the button text is the cost, for example 40 shows "40".
        cost=backedAsset.getAlternateCost(DbResource.Resource.AXE);
        if ( cost== -1) {
            costButtonIcon = UiAsset.SHOP_COIN_COST;
        } else {
            costButtonIcon = UiAsset.SHOP_AXE_COST;
        }
        itemContainer.addTextButton(costButtonIcon, WidgetId.SHOP_BUY_BUTTON, "" + cost, UiUtility.cloneTextButtonStyle(KiwiGame.getSkin().getStyle(Config.SHOP_BUY_BUTTON, TextButton.TextButtonStyle.class)), false).padBottom(AssetConfig.scale(25)).padRight(AssetConfig.scale(13));
        // The tile is its own click listener, so button and tile clicks arrive in click().
        setListener(this);
        addListener(getListener());
    }


    /**
     * Detaches the overlay once the level is reached. Unlike checkAndLockItem, it keeps the field
     * set.
     */
    public void unlockAtNewLevel() {
        if (!isLocked() && overlayContainer != null) {
            overlayContainer.remove();
        }
    }

    @Override
    public boolean isLocked() {
        // The test is strict: minLevel 10 at XP level 10 is unlocked, and at level 9 it is locked.
        return backedAsset.minLevel > User.getLevel(DbResource.Resource.XP);
    }

    @Override
    public void click(IWidgetId widgetId) {
        // Clicks on a locked tile are ignored.
        if (!isLocked()) {
            if (Config.DEBUG) {
                Gdx.app.debug(getClass().getName(), "Purchasing asset : " + backedAsset);
            }
            // The confirmation popup opens only when JamPopup reports it did not show the sale;
            // the "#" in the description becomes the translated asset name.
            if (!JamPopup.showHelperAxeSale(backedAsset, DbResource.Resource.AXE, backedAsset.getAlternateCost(DbResource.Resource.AXE), JamPopup.JamPopupSource.MARKET, "", "")) {
                PopupGroup.getInstance().addPopUp(new GenericConfirmationPopup(this, UiAsset.EVERYONE_IS_BUSY_ANNOUNCER, UiText.HELPER_SALE_CONFIRMATION_TITLE.getText(), IntlTranslation.getTranslation(UiText.HELPER_SALE_CONFIRMATION_DESC.getText()).replace("#", IntlTranslation.getTranslation(backedAsset.name))));
            }
        }
    }

    @Override
    public void unfocus() {

    }

    @Override
    public void focus() {

    }

    @Override
    public void onConfirm() {
        // Starts the purchase, closes the sale popup (found by widget id) if it is open, then
        // repopulates the asset's shop category.
        backedAsset.startAlternatePurchase();
        PopUp helperAxeSalePopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.HELPER_AXE_SALE_POPUP);
        if (helperAxeSalePopup != null) {
            helperAxeSalePopup.stash();
        }
        backedAsset.getAssetCategory().checkAndRepopulateShopCategory();
    }

    @Override
    public void onCancel() {

    }
}
