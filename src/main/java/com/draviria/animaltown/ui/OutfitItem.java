/*
 * Shows one outfit of a helper as a shop tile and buys or applies it when tapped. The constructor
 * records the purchase state and whether this outfit is the helper's current one, then adds a
 * level lock overlay when the player's XP level is below the asset's minimum. The layout is built
 * at once for blocking items; otherwise it waits for lazyInitialize. A click on an unlocked,
 * inactive outfit buys it or switches to it, then sets a close payload on the parent and stashes
 * it. Both paths replace the helper actor on the map with a new actor for the chosen outfit and
 * send a server action. The parent must be a PopUp, and for outfit changes a HelperOutfitsPopup.
 */
package com.draviria.animaltown.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.UiUtility;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.HelperOutfitCompleteAssetPopup;
import com.draviria.animaltown.ui.popups.HelperOutfitsPopup;
import com.draviria.animaltown.user.User;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.List;

public class OutfitItem extends Container {
    Label levelLabel;
    public Asset backedAsset;
    private TextureAssetImage itemImg = null;
    private IntlLabel itemName;
    public String loadedAssetId;
    Label.LabelStyle statsStyle;
    private VerticalContainer itemContainer;
    private com.draviria.core.ui.basic.Container parentContainer;
    private Container overlayContainer;
    private boolean isPurchased;
    public HelperItem backedHelperItem;
    private boolean isActive;

    public OutfitItem(com.draviria.core.ui.basic.Container parent, Asset asset, HelperItem backedHelperItem, boolean isBlocking, boolean isPurchased) {
        // The widget id is suffixed with the outfit asset's id.
        super(UiAsset.SHOP_ITEM_TILE, WidgetId.MARKET_ITEM_PANEL.setSuffix(asset.id));

        itemImg = null;
        itemContainer = new VerticalContainer(UiAsset.SHOP_ITEM_TILE.getWidth(), UiAsset.SHOP_ITEM_TILE.getHeight());
        add(itemContainer).expand().fill().center();
        parentContainer = parent;
        this.isPurchased = isPurchased;
        this.backedHelperItem = backedHelperItem;
        setBackedAsset(asset);
        // This must follow setBackedAsset, because the comparison reads backedAsset.id.
        isActive = isActiveOutfit();
        checkAndLockItem();
        // Non-blocking items defer the name, image and button until lazyInitialize runs.
        if (isBlocking) {
            lazyInitialize();
        }
        addListener(getListener());
        // A tap on the buy or select button is the button's click alone, not the tile's too.
        getListener().setReceiveParentEvents(false);
        setTouchable(Touchable.enabled);
        // Both the disabled-style and the normal mid button assets are required, since the layout
        // may use either.
        setRequiredAsset(UiAsset.BUTTON_MID_D.getAsset(), UiAsset.BUTTON_MID.getAsset());
    }

    private void setBackedAsset(Asset asset) {
        this.backedAsset = asset;
    }

    @Override
    public void lazyInitialize() {
        // itemName is only assigned in initializeLayout, so this guard makes the layout build
        // happen once.
        if (itemName == null) {
            initializeLayout();
            checkAndLockItem();
            super.lazyInitialize();
        }
    }

    /**
     * Case-insensitive comparison of the helper actor's current helper id with this outfit asset's
     * id.
     */
    private boolean isActiveOutfit() {
        String activeOutfitId = backedHelperItem.backedHelperActor.getHelperId();
        String outfitId = backedAsset.id;
        return activeOutfitId.equalsIgnoreCase(outfitId);
    }

    /**
     * The overlay is created once, while it is missing and the item is locked. Its label starts as
     * level 1 and is immediately rewritten with the real minimum level, for example "Level 5".
     * When the item is unlocked, the overlay is detached if it is a child and the field is
     * cleared, so a later lock would build a new one.
     */
    private void checkAndLockItem() {
        if (overlayContainer == null && isLocked()) {
            overlayContainer = new Container(UiAsset.SHOP_ITEM_TILE_LOCKED);
            overlayContainer.setX(AssetConfig.scale(-2));
            overlayContainer.setY(AssetConfig.scale(6));

            Label.LabelStyle levelLabelStyle = KiwiGame.getSkin().getStyle(LabelStyleName.MARKET_LEVEL_TITLE);
            levelLabel = new Label(UiText.LEVEL.getText() + " 1", levelLabelStyle);
            overlayContainer.add(levelLabel).center().expand().padTop(AssetConfig.scale(75));
        }
        if (isLocked()) {
            levelLabel.setText(UiText.LEVEL.getText() + " " + backedAsset.minLevel);
            addActor(overlayContainer);
        } else {
            for (Actor actor : getChildren()) {
                if (actor.equals(overlayContainer)) {
                    removeActor(overlayContainer);
                    overlayContainer = null;
                }
            }
        }
    }

    private void initializeLayout() {
        String translatedText = IntlTranslation.getTranslation(backedAsset.name);
        // Only a name with exactly one ':' yields a specific outfit name, for example
        // "Kiwi:Pirate" gives "Pirate". Names with no colon, or with more than one, fall back to
        // the default outfit name.
        String[] helperName = translatedText.split(":");
        String displayName;
        if(helperName.length == 2) {
            displayName = helperName[1];
        } else {
            displayName = UiText.DEFAULT_OUTFIT_NAME.getText();
        }
        itemName = new IntlLabel(displayName, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_14_CUSTOM_BROWN.getName(), Label.LabelStyle.class));
        itemContainer.add(itemName).top().expand().padTop(AssetConfig.scale(2)).padRight(AssetConfig.scale(13));

        itemImg = new MarketTextureAssetImage(backedAsset.getMarketTextureAsset());
        itemImg.setX(AssetConfig.scale(15));
        itemImg.setY((itemContainer.getHeight() - AssetConfig.scale(Config.MARKET_ITEM_IMAGE_HEIGHT)) / 2 + AssetConfig.scale(25));
        itemContainer.addActor(itemImg);
        itemContainer.unsetRequiredAsset(itemImg.getAsset());
        // An owned outfit gets a select button, or, if it is the active outfit, a button using the
        // D variant of the mid button asset with the active outfit text. An unowned outfit gets a
        // buy button showing its island dollar cost.
        if(isPurchased) {
            if (isActive) {
                String buttonText = UiText.ACTIVE_OUTFIT.getText();
                itemContainer.addTextButton(UiAsset.BUTTON_MID_D, UiAsset.BUTTON_MID_D, WidgetId.OUTFIT_SELECT_BUTTON, buttonText, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padBottom(AssetConfig.scale(25)).padRight(AssetConfig.scale(13));
            } else {
                String buttonText = UiText.SELECT.getText();
                itemContainer.addTextButton(UiAsset.BUTTON_MID, WidgetId.OUTFIT_SELECT_BUTTON, buttonText, KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_18_CUSTOMBROWN), true).padBottom(AssetConfig.scale(25)).padRight(AssetConfig.scale(13));
            }
            if (isActive) {
            }
        } else {
            // The cost is the first collectable listed for the asset's last state.
            AssetStateCollectable cost = getAssetCollectableCostById(backedAsset, Collectable.findById(Config.ISLAND_DOLLAR_ID));
            // Stays 0 when the asset has no cost entry, so the buy button then reads "0".
            int assetCost = 0;
            UiAsset costButtonIcon;
            if (cost == null) {
                costButtonIcon = UiAsset.ISLAND_DOLLAR_COST_DISPLAY;
            } else {
                assetCost = cost.quantity;
                costButtonIcon = UiAsset.ISLAND_DOLLAR_COST_DISPLAY;
            }

            itemContainer.addTextButton(costButtonIcon, WidgetId.SHOP_BUY_BUTTON, assetCost + "", UiUtility.cloneTextButtonStyle(KiwiGame.getSkin().get(Config.SHOP_BUY_BUTTON, TextButton.TextButtonStyle.class)), false).padBottom(AssetConfig.scale(25)).padLeft(AssetConfig.scale(15)).padRight(AssetConfig.scale(0));
        }
        itemContainer.setListener(this);
        itemContainer.getListener().setReceiveParentEvents(false);

        setListener(this);
    }

    /**
     * Takes the last state's collectables for index 1 and returns the first one. It returns null
     * when that list is null or empty.
     */
    public AssetStateCollectable getAssetCollectableCostById(Asset asset, Collectable collectable) {
        List<AssetStateCollectable> assetStateCollCosts = asset.getLastState().getAllCollectables(1);
        return assetStateCollCosts != null && assetStateCollCosts.size() > 0 ? assetStateCollCosts.get(0) : null;
    }

    /**
     * Detaches the lock overlay once the player's level reaches the outfit's minimum.
     */
    public void unlockAtNewLevel() {
        if (!isLocked()) {
            if (overlayContainer != null)
                overlayContainer.remove();
        }
    }

    @Override
    public boolean isLocked() {
        // The level must reach minLevel to unlock. For example, minLevel 5 with XP level 5 is
        // unlocked, while XP level 4 is locked.
        return backedAsset.minLevel > User.getLevel(DbResource.Resource.XP);
    }


    @Override
    public void click(IWidgetId widgetId) {
        // Clicking the active outfit does nothing. A locked outfit neither buys nor switches, yet
        // the parent popup is still stashed, with no payload.
        if (!isActive) {
            boolean outfitPurchased = false;
            boolean outfitSwitch = false;
            if (!isLocked()) {
                if (!isPurchased) {
                    outfitPurchased = purchaseHelperOutfit();
                } else {
                    switchHelperOutfit();
                    outfitSwitch = true;
                }
            }
            if (parentContainer != null) {
                PopUp parentPopup = (PopUp) parentContainer;
                // "purchase" is set only when the purchase went through. When collectables fall
                // short, purchaseHelperOutfit opens a completion popup and returns false.
                if (outfitPurchased) {
                    parentPopup.setEventPayloadOnClose("purchase");
                }
                if (outfitSwitch) {
                    parentPopup.setEventPayloadOnClose("select");
                }
                parentPopup.stash(true);
            }
        }

    }

    public boolean canBuyHelperOutfit() {
        // Checks the same index-1 collectables of the last state that completeOutfitPurchase
        // deducts.
        AssetState assetState = backedAsset.getLastState();
        return assetState.areCollectablesSufficient(1);
    }

    public boolean purchaseHelperOutfit() {
        boolean purchased;
        if (canBuyHelperOutfit()) {
            completeOutfitPurchase();
            purchased = true;
        }else {
            PopupGroup.getInstance().addPopUp(new HelperOutfitCompleteAssetPopup(backedAsset, this.backedHelperItem.backedHelperActor));
            purchased = false;
        }
        return purchased;
    }

    /**
     * Deducts every required collectable, then records the outfit as purchased, makes it active
     * and reports the purchase to the server. A NegativeCountException is only printed, so the
     * remaining deductions and the purchase still go ahead.
     */
    public void completeOutfitPurchase() {
        List<AssetStateCollectable> requiredCollectables = backedAsset.getLastState().getAllCollectables(1);
        for (AssetStateCollectable assetStateCollectable : requiredCollectables) {
            try {
                User.reduceCollectableCount(assetStateCollectable.getCollectable(), assetStateCollectable.quantity, true);
            } catch (User.NegativeCountException e) {
                e.printStackTrace();
            }
        }

        // The server receives the outfit id derived from the asset id, together with the numeric
        // id of the helper's user animal helper record.
        String chosenOutfitId = Helper.getOutfitIdFromHelperId(backedAsset.id);
        long helperActorNumericId = backedHelperItem.backedHelperActor.getUserAnimalHelper().id;
        updatePurchasedOutfitsList(chosenOutfitId);
        updateActiveOutfit(backedAsset.id);
        ServerApi.takeAction(ServerAction.HELPER_OUTFIT_PURCHASE_AND_UPDATE, helperActorNumericId, chosenOutfitId);
    }

    /**
     * Switching to an already purchased outfit deducts nothing. It updates the local helper and
     * then sends the update action.
     */
    public void switchHelperOutfit() {
        String chosenOutfit = backedAsset.id;
        String chosenOutfitId = Helper.getOutfitIdFromHelperId(chosenOutfit);
        long helperActorNumericId = backedHelperItem.backedHelperActor.getUserAnimalHelper().id;
        updateActiveOutfit(chosenOutfit);
        ServerApi.takeAction(ServerAction.HELPER_OUTFIT_UPDATE, helperActorNumericId, chosenOutfitId);
    }

    public void updatePurchasedOutfitsList(String newOutfitId) {
        this.backedHelperItem.backedHelperActor.addPurchasedOutfit(newOutfitId);
    }

    /**
     * Removes the actor of the popup's selected helper and builds a new helper actor for the
     * outfit asset on the old actor's primary tile. The new actor carries over the user helper
     * record, the user asset, the outfit number and the purchased outfit list. A busy helper's
     * work assignment moves to the new actor, which then resumes the action on the placed actor.
     */
    private void updateActiveOutfit(String newOutfit) {
        this.backedHelperItem.backedHelperActor.updateActiveOutfit(Helper.getOutfitIdFromHelperId(newOutfit));
        HelperOutfitsPopup parentPopup = (HelperOutfitsPopup) parentContainer;
        parentPopup.selectedHelper.backedHelperActor.getHelperId();
        parentPopup.selectedHelper.backedHelperActor.remove();
        HelperActor oldHelperActor = parentPopup.selectedHelper.backedHelperActor;
        oldHelperActor.remove();
        TileActor tile = oldHelperActor.getBasePrimaryTile();
        // the new helper takes the old helper's tile
        HelperActor helperActor = AssetHelper.getHelper(newOutfit).initialize(tile, false);
        if(helperActor != null) {
            helperActor.setUserAnimalHelper(oldHelperActor.getUserAnimalHelper());
            helperActor.setUserAsset(oldHelperActor.userAsset);
            // Integer.parseInt throws NumberFormatException unless the outfit id part is numeric.
            helperActor.setActiveOutfit(Integer.parseInt(Helper.getOutfitIdFromHelperId(newOutfit)));
            // The new actor gets the same list object, not a separate copy, so both actors refer
            // to one list.
            helperActor.purchasedOutfits = oldHelperActor.purchasedOutfits;

            if (oldHelperActor.checkIfBusy()) {
                // The placed actor is read before the old key is removed, then re-registered under
                // the new helper actor.
                PlaceableActor placedActor = Helper.assignedHelpers.get(oldHelperActor);
                Helper.assignedHelpers.remove(oldHelperActor);
                Helper.assignedHelpers.put(helperActor, placedActor);
                helperActor.lastTargetActor = placedActor;
                placedActor.doHelperAction(helperActor);
            }
        }
    }

}
