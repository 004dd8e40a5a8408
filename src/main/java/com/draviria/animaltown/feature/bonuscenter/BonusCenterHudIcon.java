/*
 * Shows the bonus center sale on the HUD as an icon with a countdown to the feature's end time and
 * a badge showing how many rewards can be claimed. A click opens the bonus center popup if the
 * assets are present and otherwise shows a downloading popup. Once per second it refreshes the
 * badge from the model and checks again whether the assets have arrived. When the timer ends, it
 * removes itself from the HUD and stashes the popup if that popup is open.
 */
package com.draviria.animaltown.feature.bonuscenter;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.AssetsDownloadingPopup;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.SaleHUDIcon;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.ui.view.label.TimerLabel;

public class BonusCenterHudIcon extends SaleHUDIcon{

    Label                      count;
    TimerLabel                 counter;
    TextureAssetImage          timerIcon;
    BonusCenterModel           model;
    boolean hideTimer;
    /**
     * Construction order: the base icon is built first, then the badge with the starting count,
     * then the timer is hidden if asked, and last the downloaded flag is recorded.
     */
    public BonusCenterHudIcon(BonusCenterModel model,boolean hideTimer){
        super(WidgetId.BONUS_CENTER_HUD_ICON, WidgetId.MG_BONUS_CENTER_FULLGAME_POPUP, getHudIconUiAsset(), SaleSystem.FeatureClass.bonus_center.getEndTime());
        this.model = model;
        this.hideTimer = hideTimer;
        addCountContainer(model.getClaimRewardCount());
        updateView();
        setAssetsDownloadedFlag(BonusCenterAssetsDownloader.assetsDownloaded());
    }

    static UiAsset getHudIconUiAsset() {
        return UiAsset.BONUS_CENTER_HUD_ICON;
    }

    void addCountContainer(int initialRewardClaimCount){
        // The badge image is drawn at layer 2, above the sale asset's layer 1, and the count label
        // sits on it at a scaled (60, 54).
        TextureAssetImage img = new TextureAssetImage(UiAsset.BUNDLE_SALE_ALERT);
        img.setX(AssetConfig.scale(50));
        img.setY(AssetConfig.scale(48));
        addActor(img);
        count = new IntlLabel("" + initialRewardClaimCount ,KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_12_WHITE));
        count.setX(AssetConfig.scale(60));
        count.setY(AssetConfig.scale(54));
        addActor(count);
        img.markForDelayedDraw(true);
        img.setDrawLayer(2);

    }

    /**
     * Relies on timerIcon and counter already having been created by initializeView. They are
     * hidden and made untouchable rather than removed, so they do not catch taps.
     */
    void updateView(){
        if(hideTimer){
            timerIcon.setTouchable(Touchable.disabled);
            timerIcon.setVisible(false);
            counter.setTouchable(Touchable.disabled);
            counter.setVisible(false);
        }
    }


    @Override
    protected void initializeView(WidgetId widgetId, TextureAssetImage saleAsset, long saleEndTime) {
        // The icon listens for its own clicks, and the same listener is added to saleAsset below
        // so taps on the image reach click too.
        setListener(this);
        addListener(getListener());
        this.widgetId = widgetId;
        timerIcon       = new TextureAssetImage(UiAsset.SALE_TIMER);

        timerIcon.setX(-AssetConfig.scale(5));
        timerIcon.setY(-AssetConfig.scale(7));

        addActor(timerIcon);

        // Centres the sale image inside the quest icon background area. For example, a background
        // 100 wide with an image 80 wide gives x = 10.
        saleAsset.setY((UiAsset.QUEST_ICON_BG.getHeight() - saleAsset.getHeight())/ 2.0f);
        saleAsset.setX((UiAsset.QUEST_ICON_BG.getWidth() - saleAsset.getWidth())/ 2.0f);

        addActor(saleAsset);
        timerIcon.setX(AssetConfig.scale(-5));
        timerIcon.setY(AssetConfig.scale(-12));
        addActor(timerIcon);
        setRequiredAsset(saleAsset.getAsset());
        // Counts down to saleEndTime in minutes and reports back to this icon, which reacts in
        // endTimer.
        counter = new TimerLabel(saleEndTime, "" , true ,KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_10_WHITE),this);

        counter.setShowMinutes(true);

        counter.setX(AssetConfig.scale(10));
        counter.setY(AssetConfig.scale(-2));
        addActor(counter);

        saleAsset.addListener(getListener());
        saleAsset.markForDelayedDraw(true);
        saleAsset.setDrawLayer(1);
    }


    @Override
    public void unfocus() {

    }


    @Override
    public void focus() {

    }

    @Override
    public void click(IWidgetId widgetId) {
        // Only the HUD icon id is handled, and any other id falls through with no effect.
        switch ((WidgetId) widgetId) {
            case BONUS_CENTER_HUD_ICON:
                // Uses the flag stored on the icon, which actPerSecond updates once the downloader
                // reports the files.
                if(assetsDownloaded()){
                    BonusCenterPopUp.showBonusCenterPopup("icon", true,model);
                }else{
                    PopupGroup.getInstance().addPopUp(new AssetsDownloadingPopup(UiText.BONUS_CENTER.getText()));
                }
                break;
        }
    }

    @Override
    public void endTimer() {
        KiwiGame.uiStage.removeFromHudIcons(WidgetId.BONUS_CENTER_HUD_ICON);
        // findPopUp returns null when the bonus center popup is not open, so stash is called only
        // when it is shown.
        PopUp bonusCenterPopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.MG_BONUS_CENTER_FULLGAME_POPUP);
        if(bonusCenterPopup != null)
            bonusCenterPopup.stash(false);
    }

    @Override
    public void notifyTimerUpdate() {

    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    public void updateCount(BonusCenterModel model){
        // Reads the count from the model passed in, not from the field.
        count.setText(""+model.getClaimRewardCount());
    }

    @Override
    protected void actPerSecond() {
        super.actPerSecond();
        updateCount(model);

        // Fires when the stored flag is still false but the downloader now reports the assets as
        // present.
        if ( !assetsDownloaded() && BonusCenterAssetsDownloader.assetsDownloaded() ) {
            onAssetsDownload();
        }
    }
}
