/*
 * Defines a square 401 by 401 scaled board drawn with the gameboard background image from the
 * tower-type asset folder. initializeLayout adds nothing, so the board has no children of its own.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class GrottoGameLayout extends UICreatorContainer {

    public GrottoGameLayout(IWidgetId widgetId, float scale, final UICreatorDataProvider.UICreatorContainerData containerData) {
        // getBg runs before super returns, which Java allows only for a static method, so the
        // background is built without touching this instance.
        super(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "gameboardbg.png"), widgetId, scale, containerData);

        setWidth(this.scale * 401);
        setHeight(this.scale * 401);

        setName("GrottoGameLayout");
    }

    @Override
      protected void initializeLayout() {

    }

    @Override
    protected void setScrollPaneCellProperties(Cell cell, String widgetIdName) {

    }

    @Override
    protected Actor getScrollPaneWidget(String paneId) {
        return null;
    }
}
