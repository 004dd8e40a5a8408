/*
 * Builds and shows the silver seed sale announcement, a full-screen popup whose Plant button leads
 * into the market's featured category. The static checkandActivate is the entry point: it marks
 * the feature active, records the player's XP level the first time it runs, adds the sale HUD icon
 * and schedules this popup at most once per saleProgressiveTimer interval. Scheduling and
 * de-duplication rely on three user preference keys, read and written as strings. The constructor
 * must lay out the frame before the content, because initializeContent fills the container that
 * initializeLayout creates.
 */
package com.draviria.animaltown.ui.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.sale.SilverSeedSaleHUDIcon;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.utility.Utility;

import java.util.ArrayList;

public class SilverSeedSalePopup extends PopUp {

    /**
     * Preference holding the server time at which the popup was last scheduled; a missing value
     * counts as 0, meaning never shown.
     */
    public static String SILVER_SEED_POPUP_PREFERENCE_KEY = "silverSeedPopupSeen";
    public static String SILVER_SEED_FEATURE_ACTIVE_STATUS = "silverSeedFeatureActiveStatus";
    /**
     * Preference holding the player's XP level when the event first activated for them; 0 is
     * treated as not yet recorded.
     */
    public static String SILVER_SEED_EVENT_USER_INITIAL_LEVEL = "silverSeedEventUserInitialLevel";
    /**
     * Brown window panel created in initializeLayout and filled in initializeContent, so it is
     * null until the layout step has run.
     */
    private Container content;

    public SilverSeedSalePopup() {
        super(UiAsset.BACKGROUND_FULLSCREEN, WidgetId.SILVER_SEED_INTRO_POPUP);
        initializeLayout();
        initializeContent();
    }

    /**
     * The title is placed 70 scaled units below the popup's top edge, and the announcer image is
     * given negative offsets so it sits past the left and bottom edges rather than inside the
     * table layout.
     */
    private void initializeLayout() {
        initTitleAndCloseButton(UiText.SILVER_SEED_INTRO_POPUP_TITLE.getText(),
                (int) (getHeight() - AssetConfig.scale(70)), (int) (getWidth() + AssetConfig.scale(20)),
                UiAsset.CLOSE_BUTTON, LabelStyleName.BOLD_36_CUSTOM_BROWN, false);
        String path = "ui/announcers/cub.png";
        Image announcer = new TextureAssetImage(TextureAsset.get(path, false));
        announcer.setX(AssetConfig.scale(-18));
        announcer.setY(-AssetConfig.scale(80));
        addActor(announcer);
        content = new Container(UiAsset.BACKGROUND_WINDOW_BROWN);
        add(content).top().padTop(AssetConfig.scale(-5)).right().padRight(AssetConfig.scale(36));
        addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.PLANT_BUTTON, UiText.PLANT.getText()
                , KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true).
                right().padRight(AssetConfig.scale(155)).bottom().padBottom(AssetConfig.scale(13));
    }

    /**
     * The content panel stacks three rows from the top: the intro text, the seed-to-items payout
     * graphic, and the golden seed availability line.
     */
    private void initializeContent() {
        content.top();
        Label announcement = new Label(UiText.SILVER_SEED_INTRO_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_WHITE));
        announcement.setAlignment(Align.left, Align.left);
        // The text width is the brown window's width minus 40 scaled units, so the wrapped intro
        // text stays inside the panel whatever the scale factor.
        content.add(announcement).padLeft(AssetConfig.scale(24)).padTop(AssetConfig.scale(10))
                .width(UiAsset.BACKGROUND_WINDOW_BROWN.getWidth() - AssetConfig.scale(40))
                .height(AssetConfig.scale(100));
        Container payoutContainer = new Container();
        Image silverSeedImage = new TextureAssetImage(UiAsset.SILVER_SEED_ICON);
        silverSeedImage.setScaleX(1.3f);
        silverSeedImage.setScaleY(1.3f);
        payoutContainer.add(silverSeedImage).bottom().padBottom(AssetConfig.scale(-9)).padRight(AssetConfig.scale(16));
        payoutContainer.addImage(UiAsset.ARROW_ICON).center();
        payoutContainer.addImage(UiAsset.SILVER_SEED_ITEMS).padLeft(AssetConfig.scale(20)).center();
        content.row();
        content.add(payoutContainer).padTop(AssetConfig.scale(40)).center();
        content.row();
        content.addLabel(UiText.GOLDEN_SEED_AVAILABILITY_TEXT.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), true)
                .padLeft(AssetConfig.scale(7)).center().padLeft(AssetConfig.scale(45));
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    /**
     * The feature flag, the HUD icon and the first-time level record are applied on every call;
     * only the popup itself is throttled by the timer.
     */
    public static void checkandActivate() {
        long currentTime = Utility.getMainGame().getCurrentEpochTimeOnServer();
        User.setPreference(SILVER_SEED_FEATURE_ACTIVE_STATUS, "true");
        // Because an unseen popup defaults to 0, the check below reduces to currentTime >=
        // saleProgressiveTimer on the first run.
        long silverSeedPopupSeen = Long.parseLong(User.getPreference(SILVER_SEED_POPUP_PREFERENCE_KEY, "0"));
        int initialSilverSeedEventUserLevel = Integer.parseInt(User.getPreference(SILVER_SEED_EVENT_USER_INITIAL_LEVEL, "0"));
        // The level is saved both locally and on the server once; later calls find a nonzero value
        // and keep the original level.
        if (initialSilverSeedEventUserLevel == 0) {
            User.setPreference(SILVER_SEED_EVENT_USER_INITIAL_LEVEL, User.getLevel(DbResource.Resource.XP));
            ServerApi.addUserPreferencesOnServer(SILVER_SEED_EVENT_USER_INITIAL_LEVEL, "" + User.getLevel(DbResource.Resource.XP), true);
        }
        KiwiGame.uiStage.initializeHudInUIThread(SilverSeedSaleHUDIcon.class);
        // Worked example: with saleProgressiveTimer 3600 and a last-seen value of 1000, the popup
        // is scheduled once the server time reaches 4600.
        if (currentTime >= GameParameter.saleProgressiveTimer + silverSeedPopupSeen) {
            ArrayList args = new ArrayList();
            args.add(WidgetId.SILVER_SEED_INTRO_POPUP);
            PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {
                @Override
                public void showPopup() {
                    PopupGroup.getInstance().addPopUp(new SilverSeedSalePopup());
                }
            });
            // The current time is stored right after scheduling, so the next popup has to wait a
            // full timer interval from this call.
            User.setPreference(SILVER_SEED_POPUP_PREFERENCE_KEY, Long.toString(currentTime));
        }
    }

    public void click(IWidgetId widgetId) {
        // Any widget id other than these two is ignored.
        switch ((WidgetId) widgetId) {
            case PLANT_BUTTON:
                WidgetId categoryWidgetId = WidgetId.MARKET_CATEGORY_BUTTON;
                // The suffix on the category id selects the featured category that openShopView
                // opens below.
                categoryWidgetId.setSuffix(Config.AssetCategoryName.FEATUREDS.getName());
                Shop popUp = KiwiGame.uiStage.market;
                setEventPayloadOnClose("plant");
                // This popup is stashed before the market is added, and the shop view is only
                // opened after the market joins the popup group.
                stash(true);
                PopupGroup.getInstance().addPopUp(popUp);
                popUp.openShopView(categoryWidgetId);
                break;
            case CLOSE_BUTTON:
                stash(true);
                break;
        }
    }
}
