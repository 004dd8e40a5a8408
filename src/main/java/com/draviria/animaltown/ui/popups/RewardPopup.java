/*
 * Shows how many of an item the player was rewarded, with a title, an announcer picture and the
 * item's icon on a glow background. The constructor only stores the item and quantity. Callers
 * must run initializeLayout first, because it creates the container that initializeContent fills,
 * and then pass initializeContent a message template holding "XX". Close only hides the popup. The
 * plant button hides it and opens the shop on the featured category.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.PackedAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class RewardPopup extends PopUp{

    private Container  content;

    private IGameItem rewardItem;
    private int rewardQuantity;
    public RewardPopup(IGameItem rewardItem, int rewardQantity, WidgetId widgetId) {
        super(UiAsset.BACKGROUND_LARGE, widgetId);
        this.rewardItem = rewardItem;
        this.rewardQuantity = rewardQantity;
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    protected void initializeLayout() {
        // The title sits at the popup height minus a scaled 80, and spans the popup width plus 20.
        initTitleAndCloseButton(UiText.GOLDEN_SEED_REWARD_POPUP_TITLE.getText(),
                (int)(getHeight() -AssetConfig.scale(80)),
                (int)getWidth() + 20, UiAsset.CLOSE_BUTTON_SMALL, LabelStyleName.BOLD_48_CUSTOM_BROWN, false);

        String announcerPath = "ui/announcers/cub.png";
        Image announcer = new TextureAssetImage(TextureAsset.get(announcerPath, false));
        announcer.setY(AssetConfig.scale(-60));
        announcer.setX(AssetConfig.scale(-10));
        addActor(announcer);
        content = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_MEDIUM_2);

        add(content).right().padRight(AssetConfig.scale(36)).padBottom(AssetConfig.scale(10));

    }

    protected void initializeContent(String harvestText) {
        // A quantity of 3 and an item id of "seed" give "3 seed", which replaces the first "XX" in
        // the caller's template.
        String rewardText = Integer.toString(rewardQuantity)+" ";
        rewardText = rewardText.concat(rewardItem.getId());
        String harvestMessage = harvestText.replaceFirst("XX", rewardText);
        Label harvestLabel = new Label(harvestMessage ,KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_WHITE));
        // The label is centred horizontally and placed a scaled 12 below the top of the content.
        // It is added as a free actor rather than a table cell, so it keeps these coordinates.
        harvestLabel.setX((content.getWidth() - harvestLabel.getWidth())/2);
        harvestLabel.setY(content.getHeight() - harvestLabel.getHeight() -AssetConfig.scale(12));

        Container payoutContainer = new Container(UiAsset.GOLDEN_SEED_REWARD_GLOW);
        // Resource items use the packed "resource" entry "3-<id>", falling back to "1-<id>".
        // Collectables use the item's own inventory textures. Any other item type leaves the glow
        // container empty.
        if(rewardItem.getGameItemType().equals(IGameItem.GameItemType.RESOURCE)) {
            rewardItem.getId();
            UiAsset specialItem = new UiAsset(PackedAsset.get("resource", "3-" + rewardItem.getId(), "1-" + rewardItem.getId()));
            TextureAssetImage img = new TextureAssetImage(specialItem);
            payoutContainer.add(img).center().expand();
        }
        if(rewardItem.getGameItemType().equals(IGameItem.GameItemType.COLLECTABLE)) {
            payoutContainer.addTextureAssetImage(rewardItem.getInventoryTextureAsset(),rewardItem.getDefaultInventoryTextureAsset()).center().expand();
        }

        content.add(payoutContainer).center().expand();
        content.addActor(harvestLabel);
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON:
                stash(false);
                break;
            case PLANT_BUTTON :
                WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
                // Setting the suffix on the shared enum constant tells openShopView which category
                // to show.
                categoryWidgetId.setSuffix(Config.AssetCategoryName.FEATUREDS.getName());
                Shop popUp = KiwiGame.uiStage.market;
                // This popup is hidden before the shop is pushed, and the shop view is opened only
                // after the shop has been added to the popup group.
                this.stash(false);
                PopupGroup.getInstance().addPopUp(popUp);
                popUp.openShopView(categoryWidgetId);
                break;
        }
    }

}
