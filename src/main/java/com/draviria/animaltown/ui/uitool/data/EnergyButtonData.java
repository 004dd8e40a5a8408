/*
 * Builds the data for a single "Go!" button that carries a price label. It tags the button with
 * the BUY_BUTTON widget id and routes its clicks through a container listener that wraps the
 * caller's click listener.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class EnergyButtonData extends UICreatorDataProvider.UICreatorContainerData {

    private UICreatorContainerListener listener;
    private int                        cost;

    public EnergyButtonData (IClickListener listener, int cost) {
        this.listener = new UICreatorContainerListener(listener);
        this.cost = cost;
        init();
    }

    protected void init() {
        UICreatorDataProvider.UICreatorButtonData dataGoButton00 = new UICreatorDataProvider.UICreatorButtonData();
        dataGoButton00.buttonText = "";
        dataGoButton00.clickListener = listener;
        put("goButton", dataGoButton00);
        // Every instance uses the same BUY_BUTTON id; only the price text and the listener vary
        // between instances.
        dataGoButton00.setWidgetId(WidgetId.BUY_BUTTON);
        UICreatorDataProvider.UICreatorLabelData dataGoLabel002 = new UICreatorDataProvider.UICreatorLabelData();
        dataGoLabel002.text = "Go!";
        dataGoButton00.put("goLabel", dataGoLabel002);
        UICreatorDataProvider.UICreatorLabelData dataPriceLabel003 = new UICreatorDataProvider.UICreatorLabelData();
        // The cost is fixed at construction as decimal text; for example, 25 shows as "25".
        dataPriceLabel003.text = cost + "";
        dataGoButton00.put("priceLabel", dataPriceLabel003);
    }

    protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {

    }

}
