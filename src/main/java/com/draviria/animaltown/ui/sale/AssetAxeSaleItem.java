/*
 * One tile in the axe sale popup, showing an asset's name, image and price and buying it with its
 * alternate cost. The constructor takes the cost from the given map, applies the lock overlay and
 * builds the layout at once only when asked to. Otherwise lazyInitialize builds it later, just
 * once, because itemName guards it. A tile is locked while the asset's minimum level is above the
 * user's XP level. A click on an unlocked tile goes first to the JamPopup helper, and only when
 * that returns false does the tile start the purchase and stash the parent popup.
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
import com.draviria.animaltown.ui.common.LazyLoader;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.UiUtility;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.Map;

public class AssetAxeSaleItem extends Container implements IClickListener, LazyLoader {
    public Asset backedAsset;
    Label.LabelStyle statsStyle;
    private TextureAssetImage itemImg = null;
    /**
     * Sized to the shop tile asset so the name, image and button fit the tile.
     */
    private VerticalContainer itemContainer = new VerticalContainer(UiAsset.SHOP_ITEM_TILE.getWidth(), UiAsset.SHOP_ITEM_TILE.getHeight());
    private Container parentContainer;
    Group saleGroup = null;
    Container bundleExpiryBanner = null;
    private Label itemName;
    Label levelLabel;
    private Container overlayContainer;
    /**
     * A value of -1 selects the coin icon instead of the axe icon; either way the number is shown
     * as the price.
     */
    int alternateCost;
    String TAG = "ASSET-AXE-SALE-ITEM";
    public String loadedAssetId;

    public AssetAxeSaleItem(Container parent, Asset asset, boolean lazyInitialize, Map<String, Integer> alternateCosts) {
        super( UiAsset.SHOP_ITEM_TILE, WidgetId.ASSET_AXE_SALE_ITEM.setSuffix(asset.id));

        add(itemContainer).expand().fill().center();
        this.parentContainer = parent;

        // The map must hold an entry for this asset id, since unboxing a missing entry throws.
        alternateCost = alternateCosts.get(asset.id);
        setBackedAsset(asset);

        // Called again in lazyInitialize, so the overlay state is current when the layout is
        // built.
        checkAndLockItem();

        if(lazyInitialize)
            lazyInitialize();

        // The label is placed at scaled (10, 240) inside the tile, on top of the other content.
        if (GameParameter.limitedEditionAssets != null && GameParameter.limitedEditionAssets.contains(asset.id)) {
            IntlLabel limitedEditionLabel = new IntlLabel(UiText.LIMITED_EDITION.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_ORANGE_RED), true);
            limitedEditionLabel.setX(AssetConfig.scale(10));
            limitedEditionLabel.setY(AssetConfig.scale(240));
            addActor(limitedEditionLabel);
        }
    }

    private void setBackedAsset(Asset asset) {
        this.backedAsset = asset;
    }

    @Override
    public void lazyInitialize() {
        // itemName is set only by initializeLayout, so repeated calls do not rebuild the tile.
        if(itemName==null)
        {
            initializeLayout();
            checkAndLockItem();
            super.lazyInitialize();
        }
    }

    private void checkAndLockItem() {
        // The overlay is built once; the level 1 text is a placeholder that is replaced just
        // below.
        if(overlayContainer == null && isLocked()){
            overlayContainer = new Container(UiAsset.SHOP_ITEM_TILE_LOCKED);
            overlayContainer.setX(-AssetConfig.scale(2));
            overlayContainer.setY(AssetConfig.scale(6));
            Label.LabelStyle levelLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.MARKET_LEVEL_TITLE);
            levelLabel = new Label(IntlTranslation.getTranslation(UiText.LEVEL.getText()).toUpperCase()+ " " + 1, levelLabelStyle);
            overlayContainer.add(levelLabel).center().expand().padTop(AssetConfig.scale(75));
        }

        if (isLocked()){
            levelLabel.setText(IntlTranslation.getTranslation(UiText.LEVEL.getText()).toUpperCase()+ " " + backedAsset.minLevel);
            // Re-adding on a later call does not duplicate, because scene2d addActor first
            // detaches the actor from its current parent.
            addActor(overlayContainer);
        }
        else{
            // Once the overlay is found and removed, the field is null, so no later child matches.
            for (Actor actor : getChildren()) {
                if (actor.equals(overlayContainer)) {
                    removeActor(overlayContainer);
                    overlayContainer = null;
                }
            }
        }
    }

    private void initializeLayout() {
        itemName = new IntlLabel(IntlTranslation.getTranslation(backedAsset.name).toUpperCase(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_CUSTOM_BROWN.getName(), Label.LabelStyle.class));
        itemContainer.add(itemName).top().expand().padTop(AssetConfig.scale(2)).padRight(AssetConfig.scale(13));
        itemImg = new MarketTextureAssetImage(backedAsset.getMarketTextureAsset());
        itemImg.setX(AssetConfig.scale(15));
        // Centres a box of the market image height in the container, then raises it by 25 scaled
        // units.
        itemImg.setY((itemContainer.getHeight() - AssetConfig.scale(Config.MARKET_ITEM_IMAGE_HEIGHT)) / 2 + AssetConfig.scale(25));
        itemContainer.addActor(itemImg);
        itemContainer.unsetRequiredAsset(itemImg.getAsset());

        //PRICE
        UiAsset costButtonIcon;
        if (alternateCost == -1)
            costButtonIcon = UiAsset.SHOP_COIN_COST;
        else
            costButtonIcon = UiAsset.SHOP_AXE_COST;
        itemContainer.addTextButton(costButtonIcon, WidgetId.SHOP_BUY_BUTTON, ""+alternateCost,
                UiUtility.cloneTextButtonStyle(KiwiGame.getSkin().getStyle(Config.SHOP_BUY_BUTTON, TextButton.TextButtonStyle.class)), false).padBottom(AssetConfig.scale(25)).padRight(AssetConfig.scale(13));
        // Click handling is wired only when the layout is built, so a tile that is never lazily
        // initialised has no click listener from here.
        setListener(this);
        addListener(getListener());
    }


    public void unlockAtNewLevel() {
        // Removes the overlay from display but keeps the reference, unlike checkAndLockItem, which
        // also clears the field.
        if (!isLocked() && overlayContainer != null) {
            overlayContainer.remove();
        }
    }

    @Override
    public boolean isLocked() {
        // For example, minLevel 12 with a user XP level of 10 is locked, and the overlay reads the
        // translated LEVEL text followed by 12.
        return backedAsset.minLevel > User.getLevel(DbResource.Resource.XP);
    }

    @Override
    public void click(IWidgetId widgetId) {
        if (!isLocked()) {
            if (Config.DEBUG) {
                Gdx.app.debug(this.getClass().getName(), "Purchasing asset : " + backedAsset);
            }
            String iap = "";
            String popupSource = "";
            // Both the IAP id and the popup source are passed as empty strings; a true result
            // means this tile does nothing further.
            if (!JamPopup.showHelperAxeSale(backedAsset, DbResource.Resource.AXE, alternateCost, JamPopup.JamPopupSource.MARKET, iap, popupSource)) {
                backedAsset.startAlternatePurchase();
                ((AssetAxeSalePopup) parentContainer).stash(true);
            }
        }
    }

    /**
     * Focus changes have no visible effect on this tile.
     */
    @Override
    public void focus() {
    }

    @Override
    public void unfocus() {
    }
}
