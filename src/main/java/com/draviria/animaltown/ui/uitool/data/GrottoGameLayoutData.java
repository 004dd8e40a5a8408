/*
 * Holds an empty data tree for the grotto game layout: init adds nothing, so the only setup is a
 * listener that wraps this object.
 */
package com.draviria.animaltown.ui.uitool.data;

import com.draviria.core.uitool.ui.UICreatorContainerListener;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class GrottoGameLayoutData extends UICreatorDataProvider.UICreatorContainerData {

    private UICreatorContainerListener listener;

    public GrottoGameLayoutData () {
        this.listener = new UICreatorContainerListener(this);
        init();
    }

    protected void init() {
    }

    protected void addScrollPaneData(String scrollPaneName, UICreatorDataProvider.UICreatorScrollPaneData scrollerData) {
    }

}
