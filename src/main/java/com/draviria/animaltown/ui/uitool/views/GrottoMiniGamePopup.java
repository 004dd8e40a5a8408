/*
 * Lays out an 800x480 screen on the grotto background using only named placeholder cells: a title
 * row across the top, and a content row split into level-detail, grid and power-up columns. All
 * five inner actors are EmptyCellActor instances. No scroll pane is registered, so one hook always
 * returns null and the other does nothing.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.uitool.ui.EmptyCellActor;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class GrottoMiniGamePopup extends UICreatorContainer {
    public GrottoMiniGamePopup(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData data) {
        super(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "bggrotto.png"), widgetId, scale, data);
        setWidth(this.scale * 800.0F);
        setHeight(this.scale * 480.0F);
        setName("GrottoMiniGamePopup");
    }

    protected void initializeLayout() {
        EmptyCellActor  TitleContainer00=new EmptyCellActor();
        Cell cellGrottoMiniGamePopup00=add(TitleContainer00);
         ((Actor)cellGrottoMiniGamePopup00.getWidget()).setName("TitleContainer");
            // expandX with fillX stretches the empty title placeholder across the full width. Its
            // height comes from the actor itself.
            cellGrottoMiniGamePopup00.expandX();
            cellGrottoMiniGamePopup00.fillX();
            cellGrottoMiniGamePopup00.row();
        Container ContentContainer01=new Container(this);

        // Each of the three columns expands and fills in both directions. Any spare width in
        // ContentContainer01 is therefore shared evenly among them, and each fills the full row
        // height.
        EmptyCellActor  LevelDetailContainer010=new EmptyCellActor();
        Cell cellContentContainer010=ContentContainer01.add(LevelDetailContainer010);
         ((Actor)cellContentContainer010.getWidget()).setName("LevelDetailContainer");
            cellContentContainer010.expandX();
            cellContentContainer010.expandY();
            cellContentContainer010.fillX();
            cellContentContainer010.fillY();

        EmptyCellActor  GridContainer011=new EmptyCellActor();
        Cell cellContentContainer011=ContentContainer01.add(GridContainer011);
         ((Actor)cellContentContainer011.getWidget()).setName("GridContainer");
            cellContentContainer011.expandX();
            cellContentContainer011.expandY();
            cellContentContainer011.fillX();
            cellContentContainer011.fillY();

        EmptyCellActor  PowerUpContainer012=new EmptyCellActor();
        Cell cellContentContainer012=ContentContainer01.add(PowerUpContainer012);
         ((Actor)cellContentContainer012.getWidget()).setName("PowerUpContainer");
            cellContentContainer012.expandX();
            cellContentContainer012.expandY();
            cellContentContainer012.fillX();
            cellContentContainer012.fillY();
        Cell cellGrottoMiniGamePopup01=add(ContentContainer01);
         ((Actor)cellGrottoMiniGamePopup01.getWidget()).setName("ContentContainer");
            // The content row expands in both directions, while the title row expands only in x,
            // so the content row takes the leftover vertical space. It asks for 800x420, which
            // leaves 60 scaled units of the 480 height at scale 1.
            cellGrottoMiniGamePopup01.expandX();
            cellGrottoMiniGamePopup01.expandY();
            cellGrottoMiniGamePopup01.fillX();
            cellGrottoMiniGamePopup01.fillY();
        cellGrottoMiniGamePopup01.prefWidth((float)(scale*800.0));
        cellGrottoMiniGamePopup01.prefHeight((float)(scale*420.0));

    }

    /**
     * Always returns null, because this layout adds no scroll pane that a name could refer to.
     */
    protected Actor getScrollPaneWidget(String name) {
        Actor actor = null;
        return (Actor)actor;
    }

    protected void setScrollPaneCellProperties(Cell cell, String name) {
    }

}
