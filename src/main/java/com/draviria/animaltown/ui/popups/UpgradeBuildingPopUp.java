/*
 * Builds the pop-up that lists what an upgradeable actor needs for its next level and lets the
 * player buy what is missing with gold or start the upgrade. The constructor reads the asset's
 * upgrade state, then lays out the title, a preview of the next level, a column of requirement
 * tiles and a composite main button. The tiles gathered in requiredItemList feed both the total
 * gold cost and the checks that decide what the main button shows. A click on the main button
 * chooses its action by the button's current label text, so whatever the toggle logic last set as
 * the label also picks the action.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.actors.UpgradeableActor;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.AssetProperty;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.AssetStateCollectable;
import com.draviria.animaltown.db.AssetStateCost;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.RequiredCollectableTile;
import com.draviria.animaltown.ui.common.RequiredItemTile;
import com.draviria.animaltown.ui.common.RequiredResourceTile;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.view.button.CompositeButton;
import com.draviria.core.ui.view.label.IntlLabel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UpgradeBuildingPopUp extends PopUp implements IClickListener {

    protected CompositeButton mainButton;
    TextureAssetImage nextLevelImage;
    /**
     * Created when the field is initialised, before the constructor body runs, so its width is
     * already known when showCollectableItemsView sizes the tiles against it.
     */
    VerticalContainer requiredItemsVC = new VerticalContainer(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_3);
    /**
     * Stays null until showCollectableItemsView fills it, and getTotalValue, canBuyAllItems and
     * isAllRequiredItemsExist all iterate it, so none of them may run before that call.
     */
    protected List<RequiredItemTile> requiredItemList = null;
    UpgradeableActor actor;
    /**
     * The single source of both the collectable and the resource requirements, and also the state
     * handed to the actor when the upgrade is confirmed.
     */
    AssetState upgradeState;

    public UpgradeBuildingPopUp(UpgradeableActor actor, CustomSkin skin) {
        super(UiAsset.BACKGROUND_LARGE, WidgetId.UPGRADE_BUILDING_POPUP.setSuffix(actor.getName()));
        this.actor = actor;
        this.skin = skin;
        // Has to be set before initializePopup, because showCollectableItemsView reads it to build
        // the tiles.
        this.upgradeState = actor.userAsset.getAsset().getUpgradeState();
        initializePopup();
    }

    private void initializePopup() {
        // add title and close button
        initTitleAndCloseButton(IntlTranslation.getTranslation(actor.userAsset.getAsset().name) + " - " + UiText.LEVEL.getText() + " " + actor.userAsset.getLevel(),
                (int) AssetConfig.scale(370), (int) getWidth(), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_32_CUSTOM_BROWN, false);

        // The preview uses the last state's art for the level after the current one; for example,
        // at level 2 it shows the level 3 tiles.
        nextLevelImage = new MarketTextureAssetImage(actor.userAsset.getAsset().getLastState().getTiledAsset(actor.userAsset.getLevel() + 1));
        nextLevelImage.setX(AssetConfig.scale(15));
        nextLevelImage.setY(AssetConfig.scale(140));
        nextLevelImage.setScaleY(.92f);
        nextLevelImage.setScaleX(.92f);
        addActor(nextLevelImage);

        // Must run before the main button is built, since the button's first value label comes
        // from getTotalValue, which walks requiredItemList.
        showCollectableItemsView();
        requiredItemsVC.setX(AssetConfig.scale(250));
        requiredItemsVC.setY(AssetConfig.scale(90));
        addActor(requiredItemsVC);

        Label.LabelStyle mainButtonStyle = KiwiGame.getSkin().getStyle(LabelStyleName.COMPLETE_ASSET_BUTTON_LABEL);
        TextButton.TextButtonStyle subbuttonTextStyle = KiwiGame.getSkin().getStyle(TextButtonStyleName.COMPLETE_ASSET_SUB_BUTTON_LABEL);
        // The button starts in its buy-all form: a gold cost showing the summed skip costs, plus
        // the POPUP_BUY_ALL text that the click handler compares against.
        mainButton = new CompositeButton(UiAsset.BUTTON_XLARGE, mainButtonStyle, UiAsset.COST_DISPLAY_GOLD, subbuttonTextStyle,
                WidgetId.UPGRADE_CONFIRM_BUTTON, WidgetId.LABEL_NAME, WidgetId.SUB_BUTTON, "" + getTotalValue(), UiText.POPUP_BUY_ALL.getText(), this);
        mainButton.getSubButtonCell().padLeft(AssetConfig.scale(7));
        mainButton.getMainLabelCell().center().expand().padRight(AssetConfig.scale(30));
        mainButton.setListener(this);
        mainButton.addListener(mainButton.getListener());
        add(new TransformableContainer(mainButton)).right().padRight(AssetConfig.scale(77)).padBottom(AssetConfig.scale(24));
        // May replace the buy-all layout just built with an upgrade label, or lock the button,
        // depending on the player's items and level.
        checkAndToggleMainButton();
    }

    /**
     * Adds up every tile's skip cost; for example, tiles costing 10 and 25 give 35, and an empty
     * list gives 0.
     */
    private int getTotalValue() {
        int sum = 0;
        for(RequiredItemTile requiredItemTile : requiredItemList) {
            sum += requiredItemTile.getSkipCost();
        }
        return sum;
    }

    private void checkAndLockUpgradeButton() {

        // Takes the first min_game_level value stored for the next level; if the text is not a
        // number, parseInt throws NumberFormatException.
        int reqMinLevel = Integer.parseInt(AssetProperty.getValue(actor.userAsset.getAsset().id, actor.userAsset.getLevel()+1, "min_game_level").get(0).value);
        // Only when the player's XP level is below the requirement is the button cleared, disabled
        // and covered with a lock icon and an "unlock at level N" label; otherwise the button is
        // left as it is.
        if (User.getLevel(DbResource.Resource.XP) < reqMinLevel) {
            mainButton.clear();
            disableMainButton();
            Container overlayContainer = new Container();
            TextureAssetImage lockIcon = new TextureAssetImage(UiAsset.CRAFT_TAB_LOCK);
            IntlLabel levelLabel = new IntlLabel(UiText.UNLOCK_ASSET_AT_LEVEL.getText()+reqMinLevel, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE));
            overlayContainer.add(lockIcon);
            overlayContainer.add(levelLabel);
            mainButton.add(overlayContainer);
        }
    }

    /**
     * Stacks requirement tiles from the top of the panel downward, collectables first and then
     * resource costs. Measured in unscaled units, collectable tiles step down 82 (72 high plus a
     * 10 gap) and cost tiles step down 72 with no gap. For example, one collectable and two costs
     * land at y 160, 78 and 6.
     */
    private void showCollectableItemsView() {
        Collection<AssetStateCollectable> collectables = upgradeState.getAllCollectables(actor.getLevel());
        int tileX = (int) AssetConfig.scale(22);
        int tileY = (int) AssetConfig.scale(160);
        requiredItemList = new ArrayList<RequiredItemTile>();
        for (AssetStateCollectable collectableItem : collectables) {
            // Collectables with zero or negative quantity get no tile; resource costs below are
            // added without such a check.
            if (collectableItem.quantity <= 0) continue;
            RequiredCollectableTile itemView = new RequiredCollectableTile(collectableItem, this, actor, JamPopup.JamPopupSource.UPGRADE_ASSET);
            requiredItemList.add(itemView);
            // The width leaves a tileX margin on each side of the panel.
            itemView.setSize(requiredItemsVC.getWidth() - 2 * tileX, AssetConfig.scale(72));
            itemView.setX(tileX);
            itemView.setY(tileY);
            tileY -= AssetConfig.scale(82);
            requiredItemsVC.addActor(itemView);
        }
        Collection<AssetStateCost> resources = upgradeState.getAllCosts(actor.userAsset.getLevel());
        for (AssetStateCost costItem : resources) {
            RequiredResourceTile itemView = new RequiredResourceTile(costItem, this, actor, JamPopup.JamPopupSource.UPGRADE_ASSET);
            requiredItemList.add(itemView);
            itemView.setSize(requiredItemsVC.getWidth() - 2 * tileX, AssetConfig.scale(72));
            itemView.setX(tileX);
            itemView.setY(tileY);
            tileY -= AssetConfig.scale(72);
            requiredItemsVC.addActor(itemView);
        }
    }

    public Container getRequiredItemsVC() {
        return requiredItemsVC;
    }

    public void updateSkipCostLabel() {
        // The null check covers calls made while initializePopup is still building the tiles,
        // before the main button exists.
        if (mainButton != null) {
            mainButton.updateValueLabel("" + getTotalValue());
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    /**
     * An image that, on its first draw after its texture has loaded, scales itself to fit a 246 by
     * 189 box; for example, a 123-pixel-wide region gets scaleX 2. The flag is set only when the
     * real asset is showing, so a fallback keeps being rescaled on each draw until the real asset
     * takes over.
     */
    private class AssetScaledImage extends TextureAssetImage {

        boolean scaled = false;

        public AssetScaledImage(TextureAsset actualAsset, TextureAsset fallbackAsset, boolean tryLoadingActualAsset) {
            super(actualAsset, fallbackAsset, tryLoadingActualAsset);
        }

        @Override
        public void draw(SpriteBatch batch, float parentAlpha) {
            super.draw(batch, parentAlpha);
            if (getBackedAsset() != null && getBackedAsset().isLoaded() && !scaled) {
                TextureRegion region = getRegion();
                if (region != null) {
                    setScaleY(189 / getHeight());
                    setScaleX(246 / getWidth());
                    if (!isFallBackAssetActive()) scaled = true;
                }
            }
        }
    }

    @Override
    public void act(float delta) {
        // Runs every frame so the preview moves as soon as it switches between the fallback
        // texture and the real art: the fallback sits at (55, 160) and the real image at (15,
        // 140).
        super.act(delta);
        if (nextLevelImage.isFallBackAssetActive()) {
            nextLevelImage.setX(AssetConfig.scale(55));
            nextLevelImage.setY(AssetConfig.scale(160));
        }
        else {
            nextLevelImage.setX(AssetConfig.scale(15));
            nextLevelImage.setY(AssetConfig.scale(140));
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId id = (WidgetId) widgetId;
        switch (id) {
            case CLOSE_BUTTON:
                stash();
                break;
            case UPGRADE_CONFIRM_BUTTON:
                // The label text tells the two button modes apart: the buy-all text means missing
                // items are bought, and any other text means the upgrade starts.
                Label buttonLabel = (Label) mainButton.getCell(WidgetId.LABEL_NAME).getWidget();
                String text = buttonLabel.getText().toString();
                if(text.equals(UiText.POPUP_BUY_ALL.getText())) {
                    // If the player holds less gold than the total skip cost, the JamPopup is
                    // opened with that total instead of buying anything; otherwise each tile
                    // completes its own purchase.
                    if(User.getResourceCount(DbResource.Resource.GOLD) < getTotalValue())  {
                        JamPopup.show(actor.userAsset.getAsset(), DbResource.Resource.GOLD, getTotalValue(), JamPopup.JamPopupSource.UPGRADE_ASSET, "", "");
                    }
                    else {
                        for(RequiredItemTile requiredItemTile : requiredItemList) {
                            requiredItemTile.onPurchase();
                        }
                    }
                }
                else {
                    stash();
                    // The pop-up is stashed first, then the upgrade state transition starts, using
                    // the state's cost at the actor's current level.
                    actor.checkAndStartSpecifiedStateTransition(upgradeState, actor.getStateCost(upgradeState, actor.getLevel()));
                }
                break;
            default:
                break;
        }
    }

    protected void enableMainButton() {
        mainButton.enable();
    }

    protected void disableMainButton() {
        mainButton.disable();
    }
    /**
     * Returns false as soon as a tile is short and has no positive skip cost, meaning a missing
     * item cannot be bought; for example, required 5, held 3 and skip cost 0 gives false. An empty
     * list gives true.
     */
    private boolean canBuyAllItems() {
        for(RequiredItemTile requiredItemTile : requiredItemList) {
            if (requiredItemTile.getRequiredQuantity() > requiredItemTile.getCurrentQuantity() && requiredItemTile.getSkipCost() <= 0) return false;
        }
        return true;
    }
    /**
     * Returns true only when every tile holds at least its required quantity; an empty list also
     * gives true.
     */
    private boolean isAllRequiredItemsExist() {
        for(RequiredItemTile requiredItemTile : requiredItemList) {
            if(requiredItemTile.getRequiredQuantity()>requiredItemTile.getCurrentQuantity())  return false;
        }
        return true;
    }

    /**
     * Chooses one of three button states. When every item is held, the button gets an enabled
     * "upgrade to level N" label. When items are missing but all can be bought, the button keeps
     * its buy-all layout and its cost is refreshed. When something missing cannot be bought, the
     * upgrade label is shown disabled. Each branch ends with the level check, which can still lock
     * the button.
     */
    @Override
    public void checkAndToggleMainButton() {
        if(isAllRequiredItemsExist()) {
            mainButton.clear();
            mainButton.addLabel(UiText.UPGRADE_TO_LEVEL.getText()+" " + Integer.toString(actor.userAsset.getLevel() + 1), KiwiGame.getSkin().getStyle(
                    LabelStyleName.BUTTON_VIEW_TEXT), WidgetId.LABEL_NAME).padBottom(7).center().expand().padRight(AssetConfig.scale(6));
            enableMainButton();
            checkAndLockUpgradeButton();
        } else {
            if(canBuyAllItems()) {
                updateSkipCostLabel();
                checkAndLockUpgradeButton();
            } else {
                mainButton.clear();
                disableMainButton();
                mainButton.addLabel(UiText.UPGRADE_TO_LEVEL.getText() +" "+ Integer.toString(actor.userAsset.getLevel() + 1), KiwiGame.getSkin().getStyle(
                            LabelStyleName.BUTTON_VIEW_TEXT), WidgetId.LABEL_NAME).padBottom(AssetConfig.scale(7)).center().expand().padRight(AssetConfig.scale(6));
                checkAndLockUpgradeButton();
            }
        }
    }
}
