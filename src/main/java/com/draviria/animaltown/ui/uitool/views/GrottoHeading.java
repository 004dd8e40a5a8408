/*
 * Builds an 800 by 70 scaled heading bar: a 569-wide HUD panel followed by a close button in one
 * row. Left to right, the panel holds an empty placeholder cell, a score box whose number starts
 * at "0", and a streak box. The streak box has an oyster icon, a "Current Streak: 0" caption, a
 * question-mark button and an image hanging below it. Each box is filled before it is added to its
 * parent, and each widget gets a name so it can be looked up later.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.actors.TextureAssetImage;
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

public class GrottoHeading extends UICreatorContainer {

    public GrottoHeading(IWidgetId widgetId, float scale, final UICreatorDataProvider.UICreatorContainerData containerData) {
        super(null, widgetId, scale, containerData);

        setWidth(this.scale * 800);
        setHeight(this.scale * 70);

        setName("GrottoHeading");
    }

    @Override
      protected void initializeLayout() {

        // The panel takes this heading as its owner; its width and height match the preferred size
        // its cell is given at the end, 569 by 68.
        Container container00 = new Container(this);
        container00.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "hudBG.png"));

        container00.setWidth(this.scale * 569);

        container00.setHeight(this.scale * 68);


        // An empty actor fills the first column, so the score and streak boxes come after it in
        // the panel's row.
        Cell<EmptyCellActor> cell0000 = container00.add(new EmptyCellActor());

        cell0000.getWidget().setName("container");

        Container labelContainer001 = new Container(this);
        labelContainer001.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "hudContainer.png"));

        labelContainer001.setWidth(this.scale * 158);

        labelContainer001.setHeight(this.scale * 30);


        KiwiLabelStyle stylelabel0010 = new KiwiLabelStyle(getAssetHelper().getFont("bold_16.fnt"), new Color(1.0f, 1.0f, 1.0f, 1.0f));
        IntlLabel label0010 = new IntlLabel("", stylelabel0010, "label0010", false);

        label0010.setText("0", false, false);

        // Alignment 1 is libGDX's centre, and wrap lets a long score break across lines inside the
        // fixed width.
        label0010.setAlignment(1, 1);
        label0010.setWrap(true);

        Cell<IntlLabel> celllabelContainer0010 = labelContainer001.add(label0010);

        celllabelContainer0010.getWidget().setName("label");

        // Setting pref, min and max all to 200 pins the label cell's width, so at scale 1 it stays
        // 200 wide whatever the text.
        celllabelContainer0010.prefWidth(this.scale * 200);

        celllabelContainer0010.minWidth(this.scale * 200);

        celllabelContainer0010.maxWidth(this.scale * 200);

        celllabelContainer0010.prefHeight(this.scale * 30);

        Cell<Container> cell0010 = container00.add(labelContainer001);

        cell0010.getWidget().setName("labelContainer");

        // The score box gets 20 of space on its left from the placeholder and 7 of padding beneath
        // it inside the panel.
        cell0010.padLeft(this.scale * 20);

        cell0010.padBottom(this.scale * 7);

        cell0010.prefWidth(this.scale * 158);

        cell0010.minWidth(this.scale * 158);

        cell0010.prefHeight(this.scale * 24);

        cell0010.minHeight(this.scale * 30);


        Container streak002 = new Container(this);
        streak002.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "hudContainer.png"));

        streak002.setWidth(this.scale * 158);

        streak002.setHeight(this.scale * 24);


        TextureAssetImage oysterImage0020 = new TextureAssetImage(getTextureAsset(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "oysterHud.png", false));
        Cell<TextureAssetImage> cellstreak0020 = streak002.add(oysterImage0020);

        cellstreak0020.getWidget().setName("oysterImage");

        // expandX with left() lets this cell take spare width while the icon stays at its left
        // edge; equal pref, min and max values fix the icon at 38 by 37.
        cellstreak0020.expandX();

        cellstreak0020.left();

        cellstreak0020.prefWidth(this.scale * 38);

        cellstreak0020.minWidth(this.scale * 38);

        cellstreak0020.maxWidth(this.scale * 38);

        cellstreak0020.prefHeight(this.scale * 37);

        cellstreak0020.minHeight(this.scale * 37);

        cellstreak0020.maxHeight(this.scale * 37);


        KiwiLabelStyle stylestreakLabel0021 = new KiwiLabelStyle(getAssetHelper().getFont("bold_10.fnt"), new Color(1.0f, 1.0f, 1.0f, 1.0f));
        IntlLabel streakLabel0021 = new IntlLabel("", stylestreakLabel0021, "streakLabel0021", false);

        streakLabel0021.setText("Current Streak: 0", false, false);

        streakLabel0021.setAlignment(1, 1);
        streakLabel0021.setWrap(true);

        // The caption cell is held at 120 wide by equal pref, min and max, and it expands in both
        // directions to take the box's spare space.
        Cell<IntlLabel> cellstreak0021 = streak002.add(streakLabel0021);

        cellstreak0021.getWidget().setName("streakLabel");

        cellstreak0021.padLeft(this.scale * 5);

        cellstreak0021.padBottom(this.scale * 5);

        cellstreak0021.expandX();

        cellstreak0021.expandY();

        cellstreak0021.prefWidth(this.scale * 120);

        cellstreak0021.minWidth(this.scale * 120);

        cellstreak0021.maxWidth(this.scale * 120);

        cellstreak0021.prefHeight(this.scale * 55);

        cellstreak0021.minHeight(this.scale * 20);


        // As with the close button, one drawable is both the button's given background and its up
        // state, sized 20 by 21 to match the Size below.
        CoreDrawable QButton0022BgDrawable = getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "qmark.png");
        QButton0022BgDrawable.setTotalWidth(this.scale * 20);
        QButton0022BgDrawable.setTotalHeight(this.scale * 21);
        TextButton.TextButtonStyle QButton0022Style = getTextButtonStyle("bold_10.fnt");
        QButton0022Style.up = QButton0022BgDrawable;

        // Size truncates to int: at scale 1.5, 20 by 21 becomes 30 by 31, since 31.5 drops to 31.
        Cell<TransformableButton> cellstreak0022 = streak002.addTextButton(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(),
                new Size((int)(this.scale * 20.0), (int)(this.scale * 21.0)), QButton0022BgDrawable, null, null,
                "", QButton0022Style, false, false);

        TransformableButton QButton0022 = cellstreak0022.getWidget();

        cellstreak0022.getWidget().setName("QButton");

        cellstreak0022.padBottom(this.scale * 2);

        cellstreak0022.expandX();

        cellstreak0022.left();

        cellstreak0022.prefWidth(this.scale * 20);

        cellstreak0022.minWidth(this.scale * 20);

        cellstreak0022.prefHeight(this.scale * 10);

        cellstreak0022.minHeight(this.scale * 21);



        // This image is added with addActor rather than a cell, so the box's table layout does not
        // move it. A y of -19 with a height of 30 makes it span from 19 below the box's bottom
        // edge to 11 above it, so it hangs under the streak box.
        TextureAssetImage image0026 = new TextureAssetImage(getTextureAsset(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "moreIn.png", false));
        streak002.addActor(image0026);

        image0026.setX(this.scale * 3);

        image0026.setY(this.scale * -19);

        image0026.setWidth(this.scale * 158);

        image0026.setHeight(this.scale * 30);

        image0026.setName("image");

        // The streak box joins the panel only after all its children are in place, as the third
        // column after the placeholder and the score box.
        Cell<Container> cell0020 = container00.add(streak002);

        cell0020.getWidget().setName("streak");

        cell0020.padLeft(this.scale * 20);

        cell0020.padBottom(this.scale * 15);

        cell0020.prefWidth(this.scale * 158);

        cell0020.minWidth(this.scale * 158);

        cell0020.prefHeight(this.scale * 24);

        cell0020.minHeight(this.scale * 24);


        Cell<Container> cellGrottoHeading00 = add(container00);

        cellGrottoHeading00.getWidget().setName("container");

        // expandX lets the panel's cell take the row's spare width, which pushes the close button
        // added next toward the right end of the 800-wide bar.
        cellGrottoHeading00.expandX();

        cellGrottoHeading00.prefWidth(this.scale * 569);

        cellGrottoHeading00.prefHeight(this.scale * 68);


        // The four numbers after the path match the 80 by 70 total size set on the drawable just
        // below.
        CoreDrawable container101BgDrawable = getBg("ui/buttons/closeButton.png", 0, 0, 80, 70);
        container101BgDrawable.setTotalWidth(this.scale * 80);
        container101BgDrawable.setTotalHeight(this.scale * 70);
        TextButton.TextButtonStyle container101Style = getTextButtonStyle("normal_14.fnt");
        container101Style.up = container101BgDrawable;

        Cell<TransformableButton> cellGrottoHeading01 = addTextButton(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(),
        		new Size((int)(this.scale * 80.0), (int)(this.scale * 70.0)), container101BgDrawable, null, null,
                "", container101Style, false, false);

        TransformableButton container101 = cellGrottoHeading01.getWidget();

        // The close button is named container1, so code that looks it up by name must use that
        // string.
        cellGrottoHeading01.getWidget().setName("container1");

        cellGrottoHeading01.prefWidth(this.scale * 0);

        cellGrottoHeading01.prefHeight(this.scale * 0);

    }

    @Override
    protected void setScrollPaneCellProperties(Cell cell, String widgetIdName) {

    }

    @Override
    protected Actor getScrollPaneWidget(String paneId) {
        return null;
    }
}
