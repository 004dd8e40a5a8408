/*
 * Lays out an 800 by 480 scaled frame whose one cell holds a GrottoSplash. The splash is created
 * with no container data and marked as a template.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class GrottoFrame extends UICreatorContainer {

    public GrottoFrame(IWidgetId widgetId, float scale, final UICreatorDataProvider.UICreatorContainerData containerData) {
        super(null, widgetId, scale, containerData);

        setWidth(this.scale * 800);
        setHeight(this.scale * 480);

        setName("GrottoFrame");
    }

    @Override
      protected void initializeLayout() {
        GrottoSplash container00 = new GrottoSplash(WidgetId.COMMON.setSuffix("container"), this.scale, null);

        container00.useAsTemplate = true;

        Cell<GrottoSplash> cellGrottoFrame00 = add(container00);

        cellGrottoFrame00.getWidget().setName("container");

        // The preferred size equals the frame's own size, so at scale 0.5 the splash cell asks for
        // 400 by 240 and fills the frame.
        cellGrottoFrame00.prefWidth(this.scale * 800);

        cellGrottoFrame00.prefHeight(this.scale * 480);

    }

    @Override
    protected void setScrollPaneCellProperties(Cell cell, String widgetIdName) {

    }

    @Override
    protected Actor getScrollPaneWidget(String paneId) {
        return null;
    }
}
