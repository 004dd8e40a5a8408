/*
 * Builds an 800 by 463 scaled panel on a streak background. The panel holds a title row with a
 * heading and a close button, an empty spacer row, and a row of four StreakContainer columns side
 * by side. As in StreakContainer, every dimension is a base value times the constructor's scale,
 * and initializeLayout adds the rows from top to bottom, closing each with row().
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ToolUtil;
import com.draviria.core.uitool.ui.EmptyCellActor;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.utility.Size;

public class StreakRewardContainer extends UICreatorContainer
{
    public StreakRewardContainer(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData objectCreatorData)
    {
        // getBg is called inside the super(...) argument list, before the instance exists, so Java
        // requires it to be a static method.
        super(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"streakBG.png" ), widgetId, scale, objectCreatorData);
        setWidth(this.scale * 800);
        setHeight(this.scale * 463);
        setName("StreakRewardContainer");
    }

    @Override
    protected void initializeLayout()
    {
            // The title row is a nested table: a wrapped heading with a fixed 400-unit width,
            // pushed 100 units in from the left, followed by the close button in the same row.
            Container Title00 = new Container(this);
                    KiwiLabelStyle styleLabel000= new KiwiLabelStyle(getAssetHelper().getFont("bold_32.fnt"), new Color(0.0f, 0.2f, 0.4f, 1.0f));
            IntlLabel Label000 = new IntlLabel("", styleLabel000,"Label000", false);
            Label000.setText("You're on a Roll!",false,false);
            Label000.setAlignment(1, 1);
            Label000.setWrap(true);
            Cell cellTitle000 = Title00.add(Label000);
            ((Actor) cellTitle000.getWidget()).setName("Label");
            cellTitle000.padLeft((float)(scale*100.0));
            cellTitle000.expandX();
            cellTitle000.expandY();
            cellTitle000.prefWidth((float)(scale*400.0)).minWidth((float)(scale*400.0)).maxWidth((float)(scale*400.0)).prefHeight((float)(scale*40.0)).minHeight((float)(scale*40.0));
           
                CoreDrawable Button001BgDrawable = getBg("ui/buttons/closeButton.png", 0, 0, 73, 64);
                Button001BgDrawable.setTotalWidth( (float)(scale*73.0));
                Button001BgDrawable.setTotalHeight( (float)(scale*64.0));
                TextButton.TextButtonStyle Button001Style = getTextButtonStyle("bold_10.fnt");
                Button001Style.up = Button001BgDrawable;
                // addTextButton creates the button and returns its cell; the same drawable is
                // passed both as an argument and as the style's up state, with a shrink-expand
                // click effect and an empty label.
                Cell<TransformableButton> cellTitle001 = Title00.addTextButton(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(), new Size( (int)(scale*73.0), (int)(scale*64.0)), Button001BgDrawable, null, null, "", Button001Style, false, false);
                TransformableButton Button001 = cellTitle001.getWidget();
                cellTitle001.getWidget().setName("Button");
                cellTitle001.padRight((float)(scale*10.0));
                cellTitle001.expandY();
                // The button does not expand while the heading cell expands in x; right() aligns
                // the button to the right side of its cell, 10 units in from the edge.
                cellTitle001.right();
                cellTitle001.prefWidth((float)(scale*73.0)).minWidth((float)(scale*73.0)).prefHeight((float)(scale*64.0)).minHeight((float)(scale*64.0));
               
        Cell cellStreakRewardContainer00 = add(Title00);
        ((Actor) cellStreakRewardContainer00.getWidget()).setName("Title");
        // expandY with top() keeps the title row at the top of the panel, and the row requests the
        // full 800-unit width and 70 units of height.
        cellStreakRewardContainer00.expandY();
        cellStreakRewardContainer00.top();
        cellStreakRewardContainer00.row();
        cellStreakRewardContainer00.prefWidth((float)(scale*800.0)).prefHeight((float)(scale*70.0));
       

        // An EmptyCellActor fills a row of its own between the title and the columns, with no size
        // set on its cell.
        EmptyCellActor Streak01 = new EmptyCellActor();
        Cell cellStreakRewardContainer01 = add(Streak01);
        ((Actor) cellStreakRewardContainer01.getWidget()).setName("Streak");
        cellStreakRewardContainer01.row();
       
        // None of the column cells calls row(), so the four columns share a single row. At scale 1
        // they request 4 × 190 = 760 units inside the 780-unit cell, and expandX on each cell
        // shares out the leftover width.
        Container Streaks02 = new Container(this);
            // Each column is created with null creator data and flagged useAsTemplate; the suffix
            // passed to WidgetId.COMMON matches the name given to its cell.
            StreakContainer container020 = new StreakContainer(WidgetId.COMMON.setSuffix("container"), scale, null);
            container020.useAsTemplate = true;
            Cell cellStreaks020 = Streaks02.add(container020);
            ((Actor) cellStreaks020.getWidget()).setName("container");
            cellStreaks020.expandX();
            
            cellStreaks020.prefWidth((float)(scale*190.0)).prefHeight((float)(scale*350.0));
           
            StreakContainer container3021 = new StreakContainer(WidgetId.COMMON.setSuffix("container3"), scale, null);
            container3021.useAsTemplate = true;
            Cell cellStreaks021 = Streaks02.add(container3021);
            ((Actor) cellStreaks021.getWidget()).setName("container3");
            cellStreaks021.expandX();
            cellStreaks021.prefWidth((float)(scale*190.0)).prefHeight((float)(scale*350.0));
           
            StreakContainer container32022 = new StreakContainer(WidgetId.COMMON.setSuffix("container32"), scale, null);
            container32022.useAsTemplate = true;
            Cell cellStreaks022 = Streaks02.add(container32022);
            ((Actor) cellStreaks022.getWidget()).setName("container32");
            cellStreaks022.expandX();
            cellStreaks022.prefWidth((float)(scale*190.0)).prefHeight((float)(scale*350.0));
           
            StreakContainer container33023 = new StreakContainer(WidgetId.COMMON.setSuffix("container33"), scale, null);
            container33023.useAsTemplate = true;
            Cell cellStreaks023 = Streaks02.add(container33023);
            ((Actor) cellStreaks023.getWidget()).setName("container33");
            cellStreaks023.expandX();
            cellStreaks023.prefWidth((float)(scale*190.0)).prefHeight((float)(scale*350.0));
           
        Cell cellStreakRewardContainer02 = add(Streaks02);
        ((Actor) cellStreakRewardContainer02.getWidget()).setName("Streaks");
        cellStreakRewardContainer02.prefWidth((float)(scale*780.0)).prefHeight((float)(scale*380.0));
       
       
    }
   
    /**
     * As in StreakContainer, this returns null for every name, and setScrollPaneCellProperties
     * leaves scroll pane cells unchanged.
     */
    @Override
    protected Actor getScrollPaneWidget(String widgetName)
    {
        return null; 
    }
   
    @Override
    protected void setScrollPaneCellProperties(Cell scrollPaneCell, String widgetName)
    {
           
    }
   
}
