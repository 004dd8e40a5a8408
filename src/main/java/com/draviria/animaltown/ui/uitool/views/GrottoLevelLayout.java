/*
 * Builds an 800x480 level-select screen on the grotto background. A GrottoSplashHeading row sits
 * at the top. Below it is a horizontally scrolling pane registered as LevelPane01, whose item
 * template is a LevelItem that the hooks size to 182x231 scaled units.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.uitool.ui.UICreatorScrollPane;

public class GrottoLevelLayout extends UICreatorContainer {
    public GrottoLevelLayout(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData data) {
        super(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "bggrotto.png"), widgetId, scale, data);
        setWidth(this.scale * 800.0F);
        setHeight(this.scale * 480.0F);
        setName("GrottoLevelLayout");
    }

    protected void initializeLayout() {
        GrottoSplashHeading  Heading00=new GrottoSplashHeading(WidgetId.COMMON.setSuffix("Heading"), scale, null);
        Heading00.useAsTemplate=true;
        Cell cellGrottoLevelLayout00=add(Heading00);
         ((Actor)cellGrottoLevelLayout00.getWidget()).setName("Heading");
            cellGrottoLevelLayout00.top();
            cellGrottoLevelLayout00.row();
        cellGrottoLevelLayout00.prefWidth((float)(scale*800.0));
        // The heading asks for the full 800 width but may shrink to 80. Its height is held at 70
        // by matching pref and min values.
        cellGrottoLevelLayout00.minWidth((float)(scale*80.0));
        cellGrottoLevelLayout00.prefHeight((float)(scale*70.0));
        cellGrottoLevelLayout00.minHeight((float)(scale*70.0));
    Container containerLevelPane = new Container(this);
containerLevelPane.setName("containerLevelPane");
        UICreatorScrollPane LevelPane01 = new UICreatorScrollPane(containerLevelPane);
        LevelPane01.setScrollingDisabled(false, true);
        Cell cellGrottoLevelLayout01 = this.add(LevelPane01,"LevelPane01",this);
        this.addScrollPaneCell("LevelPane01");
         ((Actor)cellGrottoLevelLayout01.getWidget()).setName("LevelPane");
		 // A negative top pad of 5 pulls the pane up into the heading row. expandY gives the pane
		 // the leftover height, and top() keeps it against the heading. At scale 1 the layout asks
		 // for 70 + 320 - 5 = 385 of the 480 units.
		 cellGrottoLevelLayout01.padTop((float)(scale*-5.0));
		 cellGrottoLevelLayout01.expandY();
		 cellGrottoLevelLayout01.top();
        cellGrottoLevelLayout01.prefWidth((float)(scale*780.0));
        cellGrottoLevelLayout01.prefHeight((float)(scale*320.0));


    }

    protected Actor getScrollPaneWidget(String name) {
        Actor actor = null;
        if (name.equals("LevelPane01")) {
             LevelItem container0100=new LevelItem(WidgetId.COMMON.setSuffix("container"), scale, null);
            container0100.useAsTemplate=true;
            actor = container0100;
        }
        return (Actor)actor;
    }

    protected void setScrollPaneCellProperties(Cell cell, String name) {
        if (name.equals("LevelPane01")) {
        ((Actor)cell.getWidget()).setName("container");
        // At scale 1, 780 / 182 is about 4.3, so roughly four items show across the pane before it
        // needs to scroll.
        cell.prefWidth((float)(scale*182.0));
        cell.prefHeight((float)(scale*231.0));
        }
    }

}
