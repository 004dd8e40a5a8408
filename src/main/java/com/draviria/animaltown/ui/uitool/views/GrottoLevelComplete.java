/*
 * Builds a 536x376 popup on the mid popup background with four stacked rows: a title row holding a
 * heading label and a close button, a wrapped description, a horizontally scrolling pattern pane,
 * and a row of two BigButton templates. The pattern pane is registered under the name
 * PatternsPane02. The two hooks at the end respond only to that exact string, supplying the pane's
 * placeholder content and naming its cell widget.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.ui.common.WidgetId;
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
import com.draviria.core.uitool.ui.UICreatorScrollPane;
import com.draviria.core.utility.Size;

public class GrottoLevelComplete extends UICreatorContainer {
    public GrottoLevelComplete(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData data) {
        // The 0,0,536,376 background region matches the popup's unscaled size. The actor's own
        // size is then scaled.
        super(getBg("ui/backgrounds/popupbg_mid.png", 0, 0, 536, 376), widgetId, scale, data);
        setWidth(this.scale * 536.0F);
        setHeight(this.scale * 376.0F);
        setName("GrottoLevelComplete");
    }

    protected void initializeLayout() {
        Container Title00=new Container(this);



            KiwiLabelStyle styleTitleLabel000 = new KiwiLabelStyle(this.getAssetHelper().getFont("bold_42.fnt"), new Color(0.4F, 0.2F, 0.0F, 1.0F));
            IntlLabel TitleLabel000=new IntlLabel("",styleTitleLabel000,"TitleLabel000",false);
            TitleLabel000.setText("So Close!", false, false);
            TitleLabel000.setAlignment(1,1);
            TitleLabel000.setWrap(true);
        Cell cellTitle000=Title00.add(TitleLabel000);
         ((Actor)cellTitle000.getWidget()).setName("TitleLabel");
            cellTitle000.padLeft((float)(scale*20.0));
            cellTitle000.expandX();
        // With pref, min and max width all set to 400, the title cell is pinned to 400 scaled
        // units. The wrapped text therefore breaks within that width instead of widening the row.
        cellTitle000.prefWidth((float)(scale*400.0));
        cellTitle000.minWidth((float)(scale*400.0));
        cellTitle000.maxWidth((float)(scale*400.0));
        cellTitle000.prefHeight((float)(scale*70.0));

        CoreDrawable CloseButton001BgDrawable=getBg("ui/buttons/closeButton.png",0 ,0 , 73, 64);
        CloseButton001BgDrawable.setTotalWidth((float)(scale*73.0));
        CloseButton001BgDrawable.setTotalHeight((float)(scale*64.0));
        TextButton.TextButtonStyle CloseButton001Style=getTextButtonStyle("bold_42.fnt");
        CloseButton001Style.up=CloseButton001BgDrawable;
        // The button Size takes ints, so fractional scaled sizes are truncated. At scale 1.5 the
        // drawable is 109.5x96 but the Size is 109x96.
        Cell<TransformableButton> cellTitle001=Title00.addTextButton(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(), new Size((int)(scale*73.0), (int)(scale*64.0)),CloseButton001BgDrawable,null,null,"",CloseButton001Style, false, false);
        TransformableButton CloseButton001 = cellTitle001.getWidget();
         cellTitle001.getWidget().setName("CloseButton");
		 cellTitle001.padRight((float)(scale*10.0));
		 // Both title cells call expandX, so spare width is split between them. right() pushes the
		 // close button to the right edge of its share, 10 scaled units in.
		 cellTitle001.expandX();
		 cellTitle001.right();
        Cell cellGrottoLevelComplete00=add(Title00);
         ((Actor)cellGrottoLevelComplete00.getWidget()).setName("Title");
            // top() pins the title row to the top of the popup. row() ends that row so the
            // description starts a new one.
            cellGrottoLevelComplete00.top();
            cellGrottoLevelComplete00.row();
        cellGrottoLevelComplete00.prefWidth((float)(scale*536.0));
        cellGrottoLevelComplete00.prefHeight((float)(scale*64.0));


            KiwiLabelStyle styleDescription01 = new KiwiLabelStyle(this.getAssetHelper().getFont("normal_16.fnt"), new Color(0.4F, 0.2F, 0.0F, 1.0F));
            IntlLabel Description01=new IntlLabel("",styleDescription01,"Description01",false);
            Description01.setText("You didn't find all the patterns in this level", false, false);
            Description01.setAlignment(1,1);
            Description01.setWrap(true);
        Cell cellGrottoLevelComplete01=add(Description01);
         ((Actor)cellGrottoLevelComplete01.getWidget()).setName("Description");
            cellGrottoLevelComplete01.row();
        cellGrottoLevelComplete01.prefWidth((float)(scale*400.0));
        cellGrottoLevelComplete01.minWidth((float)(scale*400.0));
        cellGrottoLevelComplete01.maxWidth((float)(scale*400.0));
        cellGrottoLevelComplete01.prefHeight((float)(scale*60.0));

        // The pane wraps containerPatternsPane. By the x, y argument order of
        // setScrollingDisabled, horizontal scrolling stays enabled and vertical scrolling is
        // disabled.
        Container containerPatternsPane =new Container(this);
containerPatternsPane.setName("containerPatternsPane");
        UICreatorScrollPane PatternsPane02 = new UICreatorScrollPane(containerPatternsPane);
        PatternsPane02.setScrollingDisabled(false, true);
        // The name passed here and to addScrollPaneCell must match the string tested in the hooks
        // below. If it does not, getScrollPaneWidget returns null for it.
        Cell cellGrottoLevelComplete02 = this.add(PatternsPane02,"PatternsPane02",this);
        this.addScrollPaneCell("PatternsPane02");
         ((Actor)cellGrottoLevelComplete02.getWidget()).setName("PatternsPane");
            cellGrottoLevelComplete02.row();
        cellGrottoLevelComplete02.prefWidth((float)(scale*400.0));
        cellGrottoLevelComplete02.prefHeight((float)(scale*160.0));

        Container Buttons03=new Container(this);

        BigButton  retryButton030=new BigButton(WidgetId.COMMON.setSuffix("retryButton"), scale, null);
        retryButton030.useAsTemplate=true;
        Cell cellButtons030=Buttons03.add(retryButton030);
         ((Actor)cellButtons030.getWidget()).setName("retryButton");
        // The two 250-wide buttons sit side by side with no row() between them, which exactly
        // fills the 500-wide Buttons cell.
        cellButtons030.prefWidth((float)(scale*250.0));
        cellButtons030.prefHeight((float)(scale*60.0));

        BigButton  movesButton031=new BigButton(WidgetId.COMMON.setSuffix("movesButton"), scale, null);
        movesButton031.useAsTemplate=true;
        Cell cellButtons031=Buttons03.add(movesButton031);
         ((Actor)cellButtons031.getWidget()).setName("movesButton");
        cellButtons031.prefWidth((float)(scale*250.0));
        cellButtons031.prefHeight((float)(scale*60.0));
        Cell cellGrottoLevelComplete03=add(Buttons03);
         ((Actor)cellGrottoLevelComplete03.getWidget()).setName("Buttons");
        cellGrottoLevelComplete03.prefWidth((float)(scale*500.0));
        cellGrottoLevelComplete03.prefHeight((float)(scale*60.0));

    }

    /**
     * Returns a new EmptyCellActor for PatternsPane02 and null for any other name. The name must
     * not be null, because equals is called on it.
     */
    protected Actor getScrollPaneWidget(String name) {
        Actor actor = null;
        if (name.equals("PatternsPane02")) {
             Actor container0200=new EmptyCellActor();
            actor = container0200;
        }
        return (Actor)actor;
    }

    /**
     * Only the PatternsPane02 cell is changed, by renaming its widget to container. Cells for any
     * other name pass through untouched.
     */
    protected void setScrollPaneCellProperties(Cell cell, String name) {
        if (name.equals("PatternsPane02")) {
        ((Actor)cell.getWidget()).setName("container");
        }
    }

}
