/*
 * Shows a full-screen sale popup: a description, a countdown, an announcer image and a scrolling
 * grid of discounted market assets, with a button that leads into the market's featured category.
 * The constructor builds the background and the item container first, then fills that container,
 * because both later steps add to the container created in the first. Subclasses supply only the
 * widget id and the popup definition. The static checkandActivate makes sure the sale HUD icon
 * exists and throttles automatic popups using a timestamp kept in user prefs. When the sale's end
 * time is reached, the countdown closes the popup.
 */
package com.draviria.animaltown.ui.sale;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.PopupDefinition;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.Shop;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.GameStack;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

import java.util.List;

public abstract class BaseSalePopUp extends PopUp implements TimerListener{
    public static String BASE__SALE_POPUP_ID = "base_sale";
    /**
     * Created in initializeBackground. initItemContainer and initSaleItems add to it, so it must
     * exist before either of them runs.
     */
    Container itemContainer;
    PopupDefinition myDef;
    Label titleLabel;

    public BaseSalePopUp (WidgetId widgetId, PopupDefinition def) {
        super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
        this.myDef = def;

        initializeBackground();
        initItemContainer();
        initSaleItems();
    }

    private void initializeBackground () {
        GameStack titleStack = initTitleAndCloseButton(myDef.title.toUpperCase(), (int) AssetConfig.scale(410), (int)getWidth(),
                         UiAsset.CLOSE_BUTTON,LabelStyleName.BOLD_32_CUSTOM_BROWN, false);
        // The title label is looked up from the stack that initTitleAndCloseButton returns, so
        // setTitle can change its text later.
        titleLabel = (Label)titleStack.findActor(POPUP_TITLE);
        itemContainer = new Container(UiAsset.SHOP_SCROLL_WINDOW);
        // Centers the scroll window inside the full-screen popup on both axes.
        itemContainer.setX((getWidth() - itemContainer.getWidth()) / 2);
        itemContainer.setY((getHeight() - itemContainer.getHeight()) / 2);

        addActor(itemContainer);

        addTextButton(UiAsset.BUTTON_MEDIUM_LARGE, WidgetId.GO_TO_SHOP_BUTTON, UiText.GO_TO_MARKET.getText(),
            KiwiGame.getSkin().getStyle(TextButtonStyleName.SALE_TO_SHOP), true).bottom().expandY().padBottom(AssetConfig.scale(17));
    }


    private void initItemContainer () {
        Label announcement = new IntlLabel(myDef.description, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_18_WHITE), true);
        announcement.setAlignment(Align.bottom, Align.center);
        announcement.setWrap(true);

        // The announcement goes into the first cell of the container's table. initSaleItems adds
        // the scroll pane as the next cell, so the text sits to the left of the item grid.
        itemContainer.add(announcement).top().padTop(AssetConfig.scale(7)).left().padLeft(AssetConfig.scale(14)).prefWidth(AssetConfig.scale(258)).padRight(AssetConfig.scale(-10));

        TextureAssetImage timerIcon = new TextureAssetImage(UiAsset.LIMITED_TIME_ICON);
        timerIcon.setX(AssetConfig.scale(23));
        // Placed 35 scaled units plus the icon's own height below the container's top edge, which
        // puts the icon in the upper-left corner.
        timerIcon.setY(itemContainer.getHeight() - AssetConfig.scale(35) - timerIcon.getHeight());

        itemContainer.addActor(timerIcon);

        // The countdown uses the premium asset helper sale's end time and reports back to this
        // popup, so endTimer runs when that time is reached.
        TimerLabel counter = new TimerLabel(SaleSystem.FeatureClass.premium_asset_helper_sale.getEndTime(), KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_24_CUSTOM_YELLOW), this);
        counter.setTruncateSpace(false);
        counter.setShowMinutes(false);
        counter.setX(timerIcon.getX() + timerIcon.getWidth() + AssetConfig.scale(4));
        // The counter sits 4 scaled units to the right of the timer icon and is raised 24 units
        // from the icon's bottom edge.
        counter.setY(timerIcon.getY() + AssetConfig.scale(24));

        itemContainer.addActor(counter);


        String imagePath = Config.ANNOUNCERS_PATH + myDef.announcerImage;
        String defaultImagePath = Config.ANNOUNCERS_PATH + "panda.png";

        // announcerAsset is built from the definition's image name, with a fixed panda image as
        // the fallback; both use the same 256 by 512 region.
        TextureAsset announcerAsset = TextureAsset.get(imagePath, 0, 0, 256, 512, true);
        TextureAsset defaultAnnouncerAsset = TextureAsset.get(defaultImagePath, 0, 0, 256, 512, true);

        TextureAssetImage announcer =  new TextureAssetImage(announcerAsset, defaultAnnouncerAsset, true);
        announcer.setScaleX(0.7f);
        announcer.setScaleY(0.7f);
        announcer.setX(timerIcon.getX() + AssetConfig.scale(52));
        // The negative y lets the announcer image hang below the container's bottom edge.
        announcer.setY(AssetConfig.scale(-121));

        itemContainer.addActor(announcer);
    }

    private void initSaleItems () {
        Container saleItems = new Container();
        saleItems.padTop(AssetConfig.scale(24)).align(Align.top).left().padLeft(AssetConfig.scale(20));

        ScrollPane salePane = new ScrollPane(saleItems);
        // The pane takes the container's height minus 12 scaled units. expandX pushes it to the
        // right of the announcement cell.
        itemContainer.add(salePane).prefWidth(AssetConfig.scale(483)).prefHeight((int)itemContainer.getHeight() - AssetConfig.scale(12)).right().padRight(AssetConfig.scale(7)).expandX();

        List<Asset> saleAssets = getAllValidSaleAssets();
        int i = 0;
        // Lays the items out three per row. Example: items at i = 1 and 2 get left padding and i =
        // 0 does not; after the third item, i becomes 3 and row() starts a new line.
        for (Asset asset : saleAssets) {
            Cell<Container> cell = saleItems.add(new TransformableContainer(new SaleItem(asset)));

            if ((i % 3) != 0)
                cell.padLeft(AssetConfig.scale(19));
            cell.padBottom(AssetConfig.scale(4));

            i++;

            if ((i % 3) == 0)
                saleItems.row();
        }
    }

    @Override
    public void click(IWidgetId widgetId) {
        switch ((WidgetId)widgetId) {

            case CLOSE_BUTTON:
                stash(true);
                break;

            case GO_TO_SHOP_BUTTON:
                stash(false);
                // Closes this popup, then shows the shared market popup opened on the featured
                // category.
                Shop popUp = KiwiGame.uiStage.market;
                PopupGroup.getInstance().addPopUp(popUp);
                popUp.openShopView(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(Utility.toLowerCase(Config.AssetCategoryName.FEATUREDS.name())));
                KiwiGame.uiStage.market.openShopView(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(Utility.toLowerCase(Config.AssetCategoryName.FEATUREDS.name())));
                break;

            default:
                break;
        }
    }

    @Override
    protected void pushRequiredTextureAssets() {
    }

    public static void removeSalePopUp() {
        // Looks up the popup registered under SALE_POPUP. In the code shown, only GeneralSalePopUp
        // uses that id. Nothing happens if no such popup is open.
        PopUp salePopUp = (PopUp)(PopupGroup.getInstance().findPopUp(WidgetId.SALE_POPUP));

        if (salePopUp != null)
            salePopUp.stash(false);
    }

    @Override
    public void notifyTimerUpdate() {
    }

    @Override
    public void endTimer() {
        // Called by the TimerLabel when the sale ends, so an open popup does not go on showing an
        // expired offer.
        stash(false);
    }
    @Override
    protected void setTitle (String title) {
        titleLabel.setText(title);
    }
    public static List<Asset> getAllValidSaleAssets() {
        // Takes sale assets up to the player's XP level plus the market visibility offset, then
        // keeps only those that Shop.validateAssets accepts.
        List<Asset> saleAssets = AssetHelper.getAllSaleAssets(User.getLevel(DbResource.Resource.XP) + Config.MARKET_ASSET_VISIBILITY_LEVEL);
        return Shop.validateAssets(saleAssets);
    }

    public static void checkandActivate() {
        // Runs only while some asset is on sale. The HUD icon is added whenever it is missing, but
        // a popup is scheduled only after more than saleProgressiveTimer has passed since the
        // stored time. A missing pref counts as time 0, so the first check always passes.
        long currentEpochTime = Utility.getCurrentEpochTimeOnServer();
        if (SaleSystem.isAnyAssetOnSale()) {
            long lastSaleTime = 0;
            String lastSale = IUserPrefs.PREVIOUS_SALE_POPUP_TIME.getPrefsValue("","");
            if (!lastSale.equals("")) {
                lastSaleTime = Long.parseLong(lastSale);
            }
            if(!KiwiGame.uiStage.IsHUDPresent(WidgetId.BASE_SALE_HUD_ICON)) {
                KiwiGame.uiStage.initializeHudInUIThread(BaseSaleHUDIcon.class);
            }
            if((currentEpochTime - lastSaleTime)> GameParameter.saleProgressiveTimer) {
                // Chooses the popup from the time left. Example: if the sale ends in 50000, that
                // is under 86400, so the last-chance popup is scheduled; with 100000 left, the
                // general popup is scheduled.
                if(SaleSystem.FeatureClass.premium_asset_helper_sale.getEndTime() - currentEpochTime < 86400) { //24 hour
                    LastChanceSalePopUp.addLastChanceSalePopUp(true);
                }
                else {
                    GeneralSalePopUp.addGeneralSalePopUp(true);
                }
                // The current time is stored even when the general popup finds no definition and
                // shows nothing. This starts the throttle window again.
                IUserPrefs.PREVIOUS_SALE_POPUP_TIME.setPrefsValue("", "" + currentEpochTime);
            }
        }
    }
}
