/*
 * Builds a full-screen popup that announces the golden seed sale, using Christmas art and labels
 * when GameParameter.useChristmasUI is set and the brown window layout otherwise. The constructor
 * runs initializeLayout before either content builder, because the layout creates the content
 * container that both builders fill. The plant button stashes this popup and opens the market on
 * its featured category, while the close button only stashes it. The static checkandActivate and
 * check methods set up the HUD icon and schedule a new popup once per saleProgressiveTimer,
 * storing the server time of the last scheduling in a user preference.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.sale.GoldenSeedSaleHUDIcon;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.ShadowLabel;

public class GoldenSeedSalePopup extends PopUp {

    /**
     * Holds the server epoch time of the last scheduling as a string. A missing value reads as
     * "0", so the first check schedules the popup once the current time reaches
     * saleProgressiveTimer.
     */
    public static String GOLDEN_SEED_POPUP_PREFERENCE_KEY = "goldenSeedPopupSeen";

    private static String DEFAULT_GOLDEN_SEED_ASSET_ID  = "sw_golden_seed_orange";

    /**
     * Null until initializeLayout assigns it, so both content builders depend on running after it.
     */
    private Container content;
    protected VerticalContainer itemContainer;

    public GoldenSeedSalePopup() {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.GOLDEN_SEED_INTRO_POPUP);
        initializeLayout();
        // The same flag also picks the content background in initializeLayout, so the art and the
        // labels always match.
        if (GameParameter.useChristmasUI) {
            initializeContentChristmas();
        } else {
            initializeContent();
        }

    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    private void initializeLayout() {
        // Places the title relative to the popup's current height and width, 70 scaled units below
        // the top and 20 beyond the right edge.
        initTitleAndCloseButton(UiText.GOLDEN_SEED_INTRO_POPUP_TITLE.getText(), (int) (getHeight()-AssetConfig.scale(70)), (int)(getWidth()+ AssetConfig.scale(20)),UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false);
        // The negative x and y offsets let the announcer hang past the popup's left and bottom
        // edges.
        TextureAsset announcerAsset = TextureAsset.get("ui/announcers/cub.png", false);
        Image announcer = new TextureAssetImage(announcerAsset);
        announcer.setX(AssetConfig.scale(-18));
        announcer.setY(-AssetConfig.scale(80));
        addActor(announcer);
        if (GameParameter.useChristmasUI) {
            content = new Container(UiAsset.GOLDEN_SEED_BG);
        } else {
            content = new Container(UiAsset.BACKGROUND_WINDOW_BROWN);
        }
        // The negative top pad pulls the content 5 scaled units above its cell's top,
        // right-aligned 36 units in from the edge.
        add(content)
                .top()
                .padTop(AssetConfig.scale(-5))
                .right()
                .padRight(AssetConfig.scale(36));
        // This button sends PLANT_BUTTON, which click handles by opening the market.
        addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.PLANT_BUTTON, UiText.PLANT.getText(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true)
                 .right()
                 .padRight(AssetConfig.scale(155))
                 .bottom()
                 .padBottom(AssetConfig.scale(13));
    }

    private void initializeContentChristmas() {
        ShadowLabel announcement = new ShadowLabel(UiText.GOLDEN_SEED_INTRO_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_16_WHITE));
        announcement.setAlignment(Align.center, Align.center);
        announcement.setShadowColor(Color.BLACK);
        content.add(announcement)
                .padLeft(AssetConfig.scale(10))
                .padTop(-AssetConfig.scale(20))
                .width(UiAsset.GOLDEN_SEED_BG.getWidth() - AssetConfig.scale(40))
                .height(AssetConfig.scale(100));
        // One row holds the plant image, an arrow and the payout items, aligned separately so the
        // images line up along their edges.
        Container payoutContainer = new Container();
        payoutContainer.addImage(UiAsset.GOLDEN_SEED_PLANT_CHRISTMAS)
                .bottom()
                .padBottom(AssetConfig.scale(-9))
                .padLeft(AssetConfig.scale(6));
        payoutContainer.addImage(UiAsset.RED_ARROW_ICON).center();
        payoutContainer.addImage(UiAsset.GOLDEN_SEED_ITEMS_CHRISTMAS)
                .padLeft(AssetConfig.scale(10))
                .top()
                .padTop(-AssetConfig.scale(5));

        // Each row() call ends the current row, so the payout row sits below the announcement and
        // the availability text sits below that.
        content.row();
        content.add(payoutContainer).padTop(AssetConfig.scale(13)).center();
        content.row();
        ShadowLabel slabel = new ShadowLabel(UiText.GOLDEN_SEED_AVAILABILITY_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_LIGHT_YELLOW));
        // The shadow color is parsed from a hex RGB string.
        slabel.setShadowColor(Color.valueOf("a52a2a"));
        content.add(slabel)
                .padLeft(AssetConfig.scale(7))
                .top().padTop(-AssetConfig.scale(20))
                .padLeft(-AssetConfig.scale(10));
    }
    private void initializeContent() {

        Label announcement = new Label(UiText.GOLDEN_SEED_INTRO_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
        announcement.setAlignment(Align.left, Align.left);
        content.add(announcement)
                .padLeft(AssetConfig.scale(24))
                .padTop(AssetConfig.scale(6))
                .width(UiAsset.BACKGROUND_WINDOW_BROWN.getWidth() - AssetConfig.scale(40))
                .height(AssetConfig.scale(100));

        // The seed image comes from the market texture of the asset row with this id, not from a
        // UiAsset constant.
        Asset defaultGoldenSeedAsset = AssetHelper.getAsset(DEFAULT_GOLDEN_SEED_ASSET_ID);
        Container payoutContainer = new Container();
        TextureAssetImage goldenSeedImage = new TextureAssetImage(defaultGoldenSeedAsset.getMarketTextureAsset());
        // Scaling only enlarges how the image is drawn; its cell is still laid out from the
        // unscaled size.
        goldenSeedImage.setScaleX(1.3f);
        goldenSeedImage.setScaleY(1.3f);
        payoutContainer.add(goldenSeedImage).bottom().padBottom(AssetConfig.scale(-9)).padRight(AssetConfig.scale(16));
        payoutContainer.addImage(UiAsset.ARROW_ICON).center();
        payoutContainer.addImage(UiAsset.GOLDEN_SEED_ITEMS).padLeft(AssetConfig.scale(20)).center();

        content.row();
        content.add(payoutContainer).padTop(AssetConfig.scale(13)).center();
        content.row();
        content.addLabel(UiText.GOLDEN_SEED_AVAILABILITY_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), true)
                        .padLeft(AssetConfig.scale(7))
                        .center()
                        .padLeft(AssetConfig.scale(45));
    }

    @Override
    public void click(IWidgetId widgetId) {

        // The cast expects every id sent here to be a WidgetId; any other IWidgetId would throw
        // ClassCastException.
        switch ((WidgetId) widgetId) {
            case CLOSE_BUTTON :
                stash(true);
                break;
            case PLANT_BUTTON :
                // The suffix is set on the shared MARKET_CATEGORY_BUTTON enum constant itself, so
                // later users of that constant also see the featured category name.
                WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
                categoryWidgetId.setSuffix(Config.AssetCategoryName.FEATUREDS.getName());
                Shop popUp = KiwiGame.uiStage.market;
                // Gives "plant" as the close payload before stashing; the close-button path sets
                // no payload.
                this.setEventPayloadOnClose("plant");
                stash(true);
                // The shop is added to the popup group first, then told to show the featured
                // category.
                PopupGroup.getInstance().addPopUp(popUp);
                popUp.openShopView(categoryWidgetId);
                break;
            default:
                break;
        }
    }

    public static void checkandActivate() {
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        // A stored value that is not numeric makes parseLong throw NumberFormatException.
        long goldenSeedPopupSeen = Long.parseLong(User.getPreference(GOLDEN_SEED_POPUP_PREFERENCE_KEY, "0"));
        // The HUD icon is set up on every call, even when no popup gets scheduled.
        KiwiGame.uiStage.initializeHudInUIThread(GoldenSeedSaleHUDIcon.class);
        // Example: last seen at 1000 with a timer of 3600 means the popup is scheduled again once
        // the time reaches 4600. Storing the current time then starts the next wait from now.
        if (currentTime >= goldenSeedPopupSeen + GameParameter.saleProgressiveTimer) {
            PopupGroup.getInstance().schedulePopup(new GoldenSeedSalePopup());
            User.setPreference(GOLDEN_SEED_POPUP_PREFERENCE_KEY,Long.toString(currentTime));
        }
    }

    // Same as checkandActivate, but only while the sale is running.
    public static void check(){
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        // The start time is inclusive and the end time is exclusive. Outside that window, neither
        // the HUD icon nor the popup is touched.
        if (GameParameter.goldenSeedSaleStartTime <= currentTime && GameParameter.goldenSeedSaleEndTime > currentTime) {
            long goldenSeedPopupSeen = Long.parseLong(User.getPreference(GOLDEN_SEED_POPUP_PREFERENCE_KEY, "0"));
            KiwiGame.uiStage.initializeHudInUIThread(GoldenSeedSaleHUDIcon.class);
            if (currentTime >= goldenSeedPopupSeen + GameParameter.saleProgressiveTimer) {
                PopupGroup.getInstance().schedulePopup(new GoldenSeedSalePopup());
                User.setPreference(GOLDEN_SEED_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
            }
        }
    }
}
