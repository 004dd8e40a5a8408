/*
 * Builds fixed data for a resource button with an empty icon container and a "Go!" label. The
 * listener wraps this object itself, so clicks come back to its own click handling.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class BuyButtonData extends UICreatorDataProvider.UICreatorContainerData {

    private UICreatorContainerListener listener;

    public BuyButtonData () {
        this.listener = new UICreatorContainerListener(this);
        init();
    }

    protected void init() {
        UICreatorDataProvider.UICreatorButtonData dataResourceButton00 = new UICreatorDataProvider.UICreatorButtonData();
        dataResourceButton00.buttonText = "2";
        dataResourceButton00.clickListener = listener;
        put("ResourceButton", dataResourceButton00);
        UICreatorDataProvider.UICreatorContainerData dataResourceIcon001 = new UICreatorDataProvider.UICreatorContainerData();
        dataResourceButton00.put("ResourceIcon", dataResourceIcon001);
        // The label is put on this container rather than on the button, so it sits beside the
        // button in the tree.
        UICreatorDataProvider.UICreatorLabelData dataLabel01 = new UICreatorDataProvider.UICreatorLabelData();
        dataLabel01.text = "Go!";
        put("Label", dataLabel01);
    }

    protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
    }

}
