/*
 * Supplies the data for the grotto main popup, made of a single GrottoSplashData child whose
 * clicks come back to this object. click either closes the popup or opens a grotto's level layout
 * by number. getExtraParams tags events with the source. The static show method builds the popup
 * only once challenge assets have been downloaded.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.animaltown.db.quests.Challenge;
import com.draviria.animaltown.db.quests.ChallengeAssetsDownloader;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.AssetsDownloadingPopup;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UICreatorHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.uitool.views.GrottoFrame;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

import java.util.Map;

public class GrottoFrameData extends UICreatorDataProvider.UICreatorContainerData {

    private UICreatorContainerListener listener;
    /**
     * Optional label for where the popup was opened from; null leaves out the sub_category
     * parameter.
     */
    private String                     source;

    public GrottoFrameData (String source) {
        this.listener = new UICreatorContainerListener(this);
        this.source = source;
        init();
    }

    protected void init() {
        GrottoSplashData dataContainer00 = new GrottoSplashData(this);
        this.put("container", dataContainer00);
        dataContainer00.clickListener = listener;
    }

    protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
    }

    @Override
    public void click(IWidgetId widgetId) {
        WidgetId widget = (WidgetId) widgetId;
        switch (widget) {
            case CLOSE_BUTTON:
                String closeStr = ((PopUp)((UICreatorContainer) getWidget()).getPopup()).getEventPayloadOnClose();
                // Any close payload that is already set is kept; only when none is set does the
                // close button record "close_button".
                if(closeStr == null || closeStr.isEmpty()) {
                    ((PopUp)((UICreatorContainer) getWidget()).getPopup()).setEventPayloadOnClose("close_button");
                }
                ((UICreatorContainer) getWidget()).getPopup().stash(true);
                break;
            case GROTTO_ITEM:
                // The widget id suffix is parsed as the grotto number, and a non-numeric suffix
                // makes Integer.valueOf throw NumberFormatException.
                GrottoLevelLayoutData.show(AssetHelper.getGrotto(Integer.valueOf(widget.getSuffix())));
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, String> getExtraParams(boolean isOnClose) {
        Map<String, String> extraParams = super.getExtraParams(isOnClose);
        if(source != null) {
            // Added on top of whatever the base class returns, replacing any sub_category value it
            // already set.
            extraParams.put("sub_category", source);
        }
        return extraParams;
    }

    public static void show(String source){
        // Without downloaded assets, a downloading popup under the same popup name is shown
        // instead of the frame.
        if (ChallengeAssetsDownloader.assetsDownloaded()) {
            // Team challenge assets are initialized before the frame is built.
            Challenge.initializeTeamChallengeAssets();
            GrottoFrame popup = new GrottoFrame(WidgetId.GROTTO_MAIN_POPUP, AssetConfig.scale(1.0F), new GrottoFrameData(source));
            PopupGroup.getInstance().addPopUp(UICreatorHelper.getInstance().getPopup(popup));
        } else {
            PopupGroup.getInstance().addPopUp(new AssetsDownloadingPopup(WidgetId.GROTTO_MAIN_POPUP.getName()));
        }
    }

}
