/*
 * Shows the reward won from a mystery box ticket and grants that reward as soon as the popup is
 * constructed. The constructor runs three steps in order. getDBData resolves the FeatureReward
 * into either an Asset or a resource and builds the texts. giveRewardsAndSendBiEvents applies the
 * reward locally and reports it through ServerApi, and initializeContent lays out the window.
 * Because granting happens in the constructor, each new instance grants again. The try-again
 * button reopens MysteryBoxPopup, the inventory button appears only for asset rewards, and each of
 * the three buttons stashes this popup.
 */
package com.draviria.animaltown.feature.mysterybox;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.InventoryCombinedPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;

import java.util.HashMap;
import java.util.Map;

public class MysteryBoxContratsPopup extends PopUp {

    VerticalContainer windowBg = null;
    TextureAssetImage glowImage = null;

    TextureAssetImage leavesDecorImage = null;

    float timeSpent = 0;

    FeatureReward featureReward = null;

    Asset rewardAsset = null;
    String bottomStr = "";
    String subtitleStr = "";

    DbResource.Resource rewardResource = null;
    /**
     * Quantity to grant; a resource reward of zero is not granted.
     */
    int rewardResourceCount = 0;

    /**
     * Picture shown in the window: the asset's market texture, or a per-resource reward image from
     * the mystery box subfolder.
     */
    TextureAsset rewardAssetImage = null;

    MysteryBoxTicket mysteryBoxTicket;

    public MysteryBoxContratsPopup(MysteryBoxTicket mysteryBoxTicket, FeatureReward reward) {
        super(UiAsset.BACKGROUND_LARGE, WidgetId.MYSTERY_BOX_CONGRATS_POPUP);
        featureReward = reward;
        this.mysteryBoxTicket = mysteryBoxTicket;
        // getDBData must run first: both the grant and the layout read the reward fields and texts
        // it fills.
        getDBData();
        giveRewardsAndSendBiEvents();

        initializeContent();
    }

    void initializeContent() {
        addTitle();
        addBackgroundWindow();
        addLabels();
        initImages();
        addLeaves();
        addButtons();
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    void getDBData() {
        // Every # in the subtitle becomes the ticket's short name.
        subtitleStr = UiText.MYSTERY_BOX_CONGRATS_SUBTITLE.getText().replace("#", mysteryBoxTicket.getShortName());

        // Only the types asset and resource are recognised; any other type leaves both reward
        // fields null and the bottom text empty.
        if (featureReward.rewardType.equals("asset")) {
            rewardAsset = AssetHelper.getAsset(featureReward.reward);
            if (null != rewardAsset) {
                // If the asset id is unknown the bottom text stays empty and no asset is granted.
                bottomStr = UiText.MYSTERY_BOX_CONGRATS_BOTTOM_ASSET_TEXT.getText().replace("#", rewardAsset.name);
            }
        } else if (featureReward.rewardType.equals("resource")) {
            rewardResource = DbResource.findByResourceId(featureReward.reward);
            rewardResourceCount = featureReward.quantity;
            // In the resource text # becomes the quantity and ? the plural display name, so a
            // quantity of 50 fills # with 50.
            bottomStr = UiText.MYSTERY_BOX_CONGRATS_BOTTOM_RESOURCE_TEXT.getText().replace("#", "" + featureReward.quantity).replace("?", "" + rewardResource.getDisplayCamelPlural());
        }

        if (rewardResource != null) {
            // Path is subfolder, resource name and _reward.png; a resource named x loads
            // ui/mysterybox/x_reward.png.
            rewardAssetImage = TextureAsset.get(MysteryBoxConfig.assetSubfolder + rewardResource.getName() + "_reward.png", false);
        }

        // The two branches above are exclusive, so at most one of these assignments applies.
        if (rewardAsset != null) {
            rewardAssetImage = rewardAsset.getMarketTextureAsset();
        }
    }

    void giveRewardsAndSendBiEvents() {
        // An asset reward takes precedence; a resource is granted only with a non-zero count.
        if (rewardAsset != null) {
            addRewardAssetToInventory();
        } else if (rewardResource != null && rewardResourceCount != 0) {
            AddRewardResources();
        }
    }

    private void addInventorySlotIfZero() {
        int oldCount = User.getCollectableCount(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID);
        // With no inventory slots the user gets one, stored locally and sent as a
        // COLLECTABLE_UPDATE with change 1 and new total 1; an existing count of one or more is
        // left unchanged.
        if (oldCount == 0) {
            int addInventoryCount = 1;
            int newCount = oldCount + addInventoryCount;
            Map<String, String> extraParams = new HashMap<String, String>();

            User.getCollectables().put(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID, newCount);
            ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID, addInventoryCount, newCount, null, true, extraParams);
        }
    }

    private void addRewardAssetToInventory() {

        addInventorySlotIfZero();

        // The new asset starts in its last state at position 0,0, is flagged as an inventory item,
        // added to the local inventory and then sent as ADD_SALE_ASSET.
        UserAsset newUserAsset = new UserAsset(rewardAsset.getLastState(), 0, 0);

        newUserAsset.setInventoryItem(true);
        newUserAsset.addUserAssetToInventory();
        ServerApi.takeAction(ServerAction.ADD_SALE_ASSET, newUserAsset, null, true);
    }

    /**
     * Tags the resource exchange as a free collect in the mystery box minigame, with the ticket id
     * as the source.
     */
    private Map<String, String> getExtraParamsMap() {
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("minigame_id", MysteryBoxConfig.minigame_id);
        extraParams.put("minigame_source", mysteryBoxTicket.getTicketId());
        extraParams.put("category", "minigame");
        extraParams.put("mode", "free");
        extraParams.put("activity_type", "collect");
        return extraParams;
    }

    private void AddRewardResources() {

        // The resource is looked up again with findById, and this local variable hides the field
        // of the same name.
        DbResource.Resource rewardResource = DbResource.findById(featureReward.reward).getResource();
        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        // The difference map holds the reward quantity for this one resource; the same map is sent
        // to the server and then applied to the local counts.
        resourcesDifference.put(rewardResource, featureReward.quantity);

        ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", getExtraParamsMap(), true);

        User.updateResourceCount(resourcesDifference);
    }

    void addTitle() {
        initTitleAndCloseButton(UiText.MYSTERY_BOX_CONGRATS_TITLE.getText(), (int) AssetConfig.scale(375), (int) (getWidth() - AssetConfig.scale(20)), UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_40_CUSTOM_BROWN, false, new boolean[]{false});
    }

    void addLeaves() {
        leavesDecorImage = new TextureAssetImage(UiAsset.MYSTERY_BOX_LEAVES_DECOR_BIG);
        windowBg.addActor(leavesDecorImage);
        // Positioned relative to windowBg, which addBackgroundWindow must create first.
        leavesDecorImage.setPosition(AssetConfig.scale(-25), AssetConfig.scale(220));
    }

    void addBackgroundWindow() {
        // The window is 620 by 280 scaled units, placed 50 right and 70 up in the popup.
        windowBg = new VerticalContainer(new InsetSize((int) AssetConfig.scale(620), (int) AssetConfig.scale(280)), UiAsset.SHOP_SCROLL_WINDOW);
        windowBg.setX(AssetConfig.scale(50));
        windowBg.setY(AssetConfig.scale(70));
        addActor(windowBg);
    }

    void addLabels() {
        Label subTitleLabel1 = new Label(subtitleStr, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_BROWN));
        windowBg.add(subTitleLabel1).expand().top().padTop(AssetConfig.scale(35));

        Label bottomLabel1 = null;
        // Texts longer than 30 characters use the 18 size font, so a 31-character line drops from
        // 20 to 18.
        if (bottomStr.length() > 30) {
            bottomLabel1 = new Label(bottomStr, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_CUSTOM_BROWN));
        } else {
            bottomLabel1 = new Label(bottomStr, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_20_CUSTOM_BROWN));
        }

        windowBg.add(bottomLabel1).expand().bottom().padBottom(AssetConfig.scale(10));
    }

    private void initImages() {
        // The glow is created once, and its origin is set to its centre so it spins in place at 30
        // degrees per half second, 60 per second.
        if (glowImage == null) {
            glowImage = new TextureAssetImage(UiAsset.GOLDEN_SEED_REWARD_GLOW);
        }

        Container cntr = new Container();
        cntr.add(glowImage);
        glowImage.setOrigin(glowImage.getWidth() / 2, glowImage.getHeight() / 2);

        Action rotate = Actions.forever(Actions.rotateBy(30, 0.5f));
        glowImage.addAction(rotate);

        Container imageCntr = new Container(Config.MARKET_ITEM_IMAGE_WIDTH, Config.MARKET_ITEM_IMAGE_HEIGHT);
        MarketTextureAssetImage assetImage = new MarketTextureAssetImage(rewardAssetImage);
        assetImage.setScale(1.1f);
        imageCntr.addActor(assetImage);
        imageCntr.unsetRequiredAsset(assetImage.getAsset());

        // Shifted 100 scaled units left and down inside the glow container.
        imageCntr.setPosition(-AssetConfig.scale(100), -AssetConfig.scale(100));

        cntr.addActor(imageCntr);
        cntr.setPosition(AssetConfig.scale(310), AssetConfig.scale(130));

        windowBg.addActor(cntr);
    }

    private void addButtons() {

        Container tryAgainButton = new Container();
        tryAgainButton.setListener(this);
        tryAgainButton.addTextButton(UiAsset.BUTTON_LARGE, WidgetId.MYSTERY_BOX_CONGRATS_POPUP_TRY_AGAIN_BUTTON, UiText.MYSTERY_BOX_CONGRATS_TRY_AGAIN.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true);
        tryAgainButton.setPosition(AssetConfig.scale(360), AssetConfig.scale(40));
        addActor(tryAgainButton);

        // The inventory shortcut appears only when an asset went to the inventory.
        if (null != rewardAsset) {
            Container inventoryButton = new Container();
            inventoryButton.setListener(this);
            inventoryButton.addButton(UiAsset.MYSTERY_BOX_INVENTORY_BUTTON, WidgetId.MYSTERY_BOX_CONGRATS_POPUP_INVENTORY_BUTTON);
            inventoryButton.setPosition(AssetConfig.scale(570), AssetConfig.scale(80));
            windowBg.addActor(inventoryButton);
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        switch (widgetIdEnum) {
            case MYSTERY_BOX_CONGRATS_POPUP_TRY_AGAIN_BUTTON:
                // Opens a fresh MysteryBoxPopup before stashing this one.
                MysteryBoxPopup.Show();
                stash();
                break;
            case MYSTERY_BOX_CONGRATS_POPUP_INVENTORY_BUTTON:
                KiwiGame.uiStage.initializeInventoryCombined(false);
                stash();
                break;
            case CLOSE_BUTTON:
                // Close stashes with true, unlike the other two buttons.
                stash(true);
                break;
            default:
                // Other ids go to PopUp's own handling.
                super.click(widgetId);
                break;
        }
    }
}
