/*
 * Builds the data for a purchase button that shows a resource-specific background image, a price
 * label and a "Buy" caption. Clicks go through a container listener that wraps the given click
 * listener. All values are fixed at construction, and no method changes them afterwards.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.animaltown.db.DbResource;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class BoostButtonData extends UICreatorDataProvider.UICreatorContainerData {
    private UICreatorContainerListener listener;
    private int cost;
    /**
     * Its name chooses the background texture, so it must be set before init runs, as the
     * constructor does.
     */
    private DbResource.Resource resource;

    public BoostButtonData (IClickListener listener, int cost, DbResource.Resource res) {
        this.listener = new UICreatorContainerListener(listener);
        this.cost = cost;
        this.resource = res;
        init();
    }

    protected void init() {
        UICreatorDataProvider.UICreatorButtonData dataMainButton00 = new UICreatorDataProvider.UICreatorButtonData();
        dataMainButton00.buttonText = "";
        dataMainButton00.clickListener = listener;

        UICreatorDataProvider.UICreatorImageData dataStar1 = new UICreatorDataProvider.UICreatorImageData();
        // The path is built from the lowercased resource name; for example, a name of Wood gives
        // ui/buttons/woodBG.png.
        dataStar1.asset = UICreatorContainer.getTextureAsset("ui/buttons/" + resource.getName().toLowerCase() + "BG.png", false);
        dataMainButton00.put("axeBg", dataStar1);

        put("mainButton", dataMainButton00);
        UICreatorDataProvider.UICreatorLabelData dataPriceLabel002 = new UICreatorDataProvider.UICreatorLabelData();
        // The cost is shown as plain decimal text with no formatting; for example, 150 shows as
        // "150".
        dataPriceLabel002.text = cost + "";
        dataMainButton00.put("priceLabel", dataPriceLabel002);
        UICreatorDataProvider.UICreatorLabelData dataLabel003 = new UICreatorDataProvider.UICreatorLabelData();
        dataLabel003.text = "Buy";
        dataMainButton00.put("label", dataLabel003);

    }

    protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
    }

}
