/*
 * Shows the reward after a sale balloon is caught. The reward is either a bundle discount on a
 * plan or a percentage discount on one resource, with a countdown to the sale's end and a spinning
 * glow behind a reward picture. The constructor stores the sale details, then initializeContent
 * builds the parts in an order the code depends on. Each click on the popup also asks
 * SaleBalloonController to open the shop or the bundle popup. The timer callbacks do nothing.
 */
package com.draviria.animaltown.feature.saleballoon;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.VerticalContainer;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.TimerLabel;
import com.draviria.core.ui.view.label.TimerListener;

public class SaleBalloonCongratsPopup extends PopUp implements TimerListener {
    private VerticalContainer windowBg;
    private boolean isBundleSale = false;
    private DbResource.Resource discountRes = null;
    private int discountPercentage = 0;
    private Plan discountedPlan = null;
    TextureAssetImage glowImage = null;
    Label discountDescription = null;
    private long  endEpochTime;

    /**
     * The plan is read only when isBundleSale is true, and endTime is the epoch time the countdown
     * label runs toward.
     */
    public SaleBalloonCongratsPopup(boolean isBundleSale_, DbResource.Resource discountRes_, int discountPercentage_, Plan bundleDiscountplan_, long endTime) {
        super(UiAsset.BACKGROUND_LARGE, WidgetId.SALE_BALLOON_CONGRATS_POPUP);
        isBundleSale = isBundleSale_;
        discountedPlan = bundleDiscountplan_;
        discountRes = discountRes_;
        discountPercentage = discountPercentage_;
        endEpochTime = endTime;
        initializeContent();
    }

    public static void TESTUI() {
        // This builds a sample popup with the axe resource at 50 percent, the first plan with id
        // "exclusive_axe", and an end time 3000 past the current server epoch time.
        SaleBalloonCongratsPopup popup = new SaleBalloonCongratsPopup(false, DbResource.findById("axe").getResource(), 50, AssetHelper.getPlanByID("exclusive_axe", GenericDbHelper.DbType.GAME_DB).get(0), Utility.getCurrentEpochTimeOnServer() + 3000L);
        PopupGroup.getInstance().addPopUp(popup);
    }

    @Override
    protected void pushRequiredTextureAssets() {

    }

    /**
     * The background window must come before the subtitle, description, timer and button, because
     * they are added to it. The description must come before the timer, which centres itself on
     * it. The title and reward image attach to the popup itself.
     */
    void initializeContent() {
        addTitle();
        addBackgroundWindow();
        addSubtitle();
        addDiscountDescription();
        addTimer();
        initRewardImage();
        addThanksButton();
    }

    void addTitle() {
        initTitle(UiText.SALE_BALLOON_CONGRATS_POPUP_TITLE.getText(), (int)AssetConfig.scale(375), (int)(this.getWidth()-AssetConfig.scale(20)), LabelStyleName.BOLD_40_CUSTOM_BROWN,false);
    }

    void addBackgroundWindow() {
        windowBg = new VerticalContainer(InsetSize.SALE_BALLOON_INSET, UiAsset.SHOP_SCROLL_WINDOW);
        windowBg.setX(AssetConfig.scale(40));
        windowBg.setY(AssetConfig.scale(50));
        addActor(windowBg);
    }

    void addSubtitle() {
        Label subTitle = new Label(UiText.SALE_BALLOON_CONGRATS_POPUP_SUBTITLE.getText(), KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE));
        subTitle.setPosition(AssetConfig.scale(80), AssetConfig.scale(280));

        windowBg.addActor(subTitle);
    }

    void addDiscountDescription() {
        String text = "";
        // A bundle with a plan fills "#" with the plan's discount cost. Otherwise a resource fills
        // "#" with the percentage and "@" with its camel-case name, so 50 and a resource named axe
        // fill both markers with those values. With neither, the text stays empty, but the label
        // is still added so addTimer can position against it.
        if(isBundleSale && discountedPlan != null){
            text = UiText.SALE_BALLOON_CONGRATS_POPUP_DESCRIPTION_BUNDLE.getText().replace("#", "" + discountedPlan.getDiscountCost());
        } else {

            if(discountRes != null) {
                text = UiText.SALE_BALLOON_CONGRATS_POPUP_DESCRIPTION_RESOURCE.getText().replace("#", "" + discountPercentage).replace("@", discountRes.getCamelName());
            }
        }

        discountDescription = new Label(text, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_24_LIGHT_YELLOW));
        discountDescription.setPosition(AssetConfig.scale(330), AssetConfig.scale(160));
        discountDescription.setAlignment(Align.center);
        windowBg.addActor(discountDescription);
    }

    void addTimer() {
        Container timerContainer = new Container();
        timerContainer.setBackground(UiAsset.SALE_TIMER_MEDIUM);

        TimerLabel counter = new TimerLabel(endEpochTime, "", false, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_16_WHITE), this);
        counter.setTruncateSpace(false);
        counter.setShowMinutes(true);

        timerContainer.add(counter);
        timerContainer.setPosition(AssetConfig.scale(380), AssetConfig.scale(110));
        // This centres the timer under the description: x equals the description's x, plus half
        // its width, minus half the timer's width. For example, a description at 330 with width
        // 200 and a timer 100 wide gives 330 + 100 - 50 = 380.
        timerContainer.setPosition(discountDescription.getX() + (discountDescription.getWidth() / 2) - (timerContainer.getWidth() / 2), AssetConfig.scale(110));


        windowBg.addActor(timerContainer);
    }

    private void initRewardImage(){

        // The glow image is created only once and reused if this method runs again.
        if(glowImage == null){
            glowImage = new TextureAssetImage(UiAsset.SALE_BALLOON_GLOW);
        }

        Container cntr = new Container();
        cntr.addActor(glowImage);
        // Setting the origin to the image centre makes the rotation spin in place. The action
        // turns 30 degrees every 0.5 seconds with no end, which is 60 degrees per second.
        glowImage.setOrigin(glowImage.getWidth() / 2, glowImage.getHeight() / 2);
        Action rotate = Actions.forever(Actions.rotateBy(30, 0.5f));
        glowImage.addAction(rotate);

        TextureAssetImage rewardAssetImage;
        // The picture is chosen by whether a resource is set, not by isBundleSale. A resource uses
        // its name plus "_reward.png" in the sale balloon folder; otherwise bundle_reward.png is
        // used.
        if(discountRes != null){
            rewardAssetImage = new TextureAssetImage(TextureAsset.get(Config.ASSET_FOLDER_SALEBALLOON + "/" + discountRes.getName() + "_reward.png", true));
        } else {
            rewardAssetImage = new TextureAssetImage(TextureAsset.get(Config.ASSET_FOLDER_SALEBALLOON + "/"+"bundle_reward.png", true));
        }

        rewardAssetImage.setPosition(AssetConfig.scale(0), AssetConfig.scale(0));
        cntr.addActor(rewardAssetImage);
        cntr.setPosition(AssetConfig.scale(110), AssetConfig.scale(130));
        addActor(cntr);
    }

    private void addThanksButton(){
        Container buttonCntr = new Container();
        // The container's listener is this popup, so the thanks button's click is delivered to
        // click below.
        buttonCntr.setListener(this);
        buttonCntr.addTextButton(UiAsset.BUTTON_MID, WidgetId.SALE_BALLOON_CONGRANTS_THANKS_BUTTON, UiText.SALE_BALLOON_CONGRATS_POPUP_BUTTON_TEXT.getText().toUpperCase(), KiwiGame.getSkin().getStyle(TextButtonStyleName.BOLD_24_CUSTOMBROWN), true);
        buttonCntr.setPosition(AssetConfig.scale(320), AssetConfig.scale(40));
        windowBg.addActor(buttonCntr);
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId widgetIdEnum = (WidgetId) widgetId;
        switch (widgetIdEnum) {
            // Both the thanks button and the close button just stash the popup.
            case SALE_BALLOON_CONGRANTS_THANKS_BUTTON:
                stash(true);
                break;
            case CLOSE_BUTTON:
                stash(true);
                break;
            default:
                break;
        }
        // This runs after the switch for every click, including ids that reach the default case.
        // It passes the congrats popup name as the source.
        SaleBalloonController.openShopOrBundlePopup(SaleBalloonBIEventManager.popupNameCongrats);
    }

    @Override
    public void notifyTimerUpdate() {

    }

    @Override
    public void endTimer(){

    }
}
