/*
 * Builds the main grotto screen at 800x480 scaled units on the grotto background. Its panels are
 * placed by absolute position, not table cells: a GrottoGameLayout block in the middle, a
 * GrottoHeading strip across the top, a level column on the left, a boosts column on the right and
 * a DiscoveredPatternPanel pushed mostly off the left edge. Every size and offset is multiplied by
 * scale, so at scale 0.5 the whole screen is 400x240. The two scroll-pane hooks at the end do
 * nothing because this layout adds no scroll pane.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ui.EmptyCellActor;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class GrottoLayout extends UICreatorContainer {
    public GrottoLayout(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData data) {
        // The background path is built from the tower-type asset directory in UiToolConfig. The
        // fixed 800x480 size is applied after super, using the inherited scale field.
        super(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "bggrotto.png"), widgetId, scale, data);
        setWidth(this.scale * 800.0F);
        setHeight(this.scale * 480.0F);
        setName("GrottoLayout");
    }

    protected void initializeLayout() {
        GrottoGameLayout container00=new GrottoGameLayout(WidgetId.COMMON.setSuffix("container"), scale, null);
        container00.useAsTemplate=true;
        addActor(container00);
        // Positions are scaled parent coordinates with y measured from the bottom, as in scene2d.
        // This 401x401 block spans x 200 to 601 and y 10 to 411, which places it between the left
        // column (ending at 198) and the right column (starting at 605).
        container00.setX(scale*200.0F);
        container00.setY(scale*10.0F);
        container00.setWidth(scale*401.0F);
        container00.setHeight(scale*401.0F);
        container00.setName("container");


        GrottoHeading container101=new GrottoHeading(WidgetId.COMMON.setSuffix("container1"), scale, null);
        container101.useAsTemplate=true;
        addActor(container101);
        container101.setX(scale*20.0F);
        // At y 410 with height 70, the heading strip ends exactly at the 480 top edge.
        container101.setY(scale*410.0F);
        container101.setWidth(scale*780.0F);
        container101.setHeight(scale*70.0F);
        container101.setName("container1");


        // The boosts column is a table-style Container whose cells stack vertically, with one
        // row() call per item, over the moduleBG background. Its size is set here, before any
        // cells are added, and set again after addActor below.
        Container powerup02=new Container(this);
        powerup02.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "moduleBG.png"));
        powerup02.setWidth(scale*196.0F);
        powerup02.setHeight(scale*401.0F);


            KiwiLabelStyle styleBoostLabel020 = new KiwiLabelStyle(this.getAssetHelper().getFont("bold_18.fnt"), new Color(0.0F, 0.0F, 0.4F, 1.0F));
            // Each label is built with an empty string and an internal name, then given its text
            // and renamed BoostLabel through its cell. Every label in this file follows the same
            // pattern.
            IntlLabel BoostLabel020=new IntlLabel("",styleBoostLabel020,"BoostLabel020",false);
            BoostLabel020.setText("Boosts", false, false);
            BoostLabel020.setAlignment(1,1);
        Cell cellpowerup020=powerup02.add(BoostLabel020);
         ((Actor)cellpowerup020.getWidget()).setName("BoostLabel");
            cellpowerup020.row();
        // Only the height is fixed, at 28 scaled units. The width is left to the label and the
        // column.
        cellpowerup020.prefHeight((float)(scale*28.0));

        // Five PowerUpWidget rows follow, each asking for 190x75 scaled units inside the 196-wide
        // column. At scale 1 that leaves 6 units of slack across the column.
        PowerUpWidget  Reveal1021=new PowerUpWidget(WidgetId.COMMON.setSuffix("Reveal1"), scale, null);
        Reveal1021.useAsTemplate=true;
        Cell cellpowerup021=powerup02.add(Reveal1021);
         ((Actor)cellpowerup021.getWidget()).setName("Reveal1");
            cellpowerup021.row();
        cellpowerup021.prefWidth((float)(scale*190.0));
        cellpowerup021.prefHeight((float)(scale*75.0));

        PowerUpWidget  Reveal3022=new PowerUpWidget(WidgetId.COMMON.setSuffix("Reveal3"), scale, null);
        Reveal3022.useAsTemplate=true;
        Cell cellpowerup022=powerup02.add(Reveal3022);
         ((Actor)cellpowerup022.getWidget()).setName("Reveal3");
            cellpowerup022.row();
        cellpowerup022.prefWidth((float)(scale*190.0));
        cellpowerup022.prefHeight((float)(scale*75.0));

        PowerUpWidget  TwoMoves023=new PowerUpWidget(WidgetId.COMMON.setSuffix("TwoMoves"), scale, null);
        TwoMoves023.useAsTemplate=true;
        Cell cellpowerup023=powerup02.add(TwoMoves023);
         ((Actor)cellpowerup023.getWidget()).setName("TwoMoves");
            cellpowerup023.row();
        cellpowerup023.prefWidth((float)(scale*190.0));
        cellpowerup023.prefHeight((float)(scale*75.0));

        PowerUpWidget  ClearRow024=new PowerUpWidget(WidgetId.COMMON.setSuffix("ClearRow"), scale, null);
        ClearRow024.useAsTemplate=true;
        Cell cellpowerup024=powerup02.add(ClearRow024);
         ((Actor)cellpowerup024.getWidget()).setName("ClearRow");
            cellpowerup024.row();
        cellpowerup024.prefWidth((float)(scale*190.0));
        cellpowerup024.prefHeight((float)(scale*75.0));

        PowerUpWidget  RevealPearl025=new PowerUpWidget(WidgetId.COMMON.setSuffix("RevealPearl"), scale, null);
        RevealPearl025.useAsTemplate=true;
        Cell cellpowerup025=powerup02.add(RevealPearl025);
         ((Actor)cellpowerup025.getWidget()).setName("RevealPearl");
        // The last boost row needs no row() call because nothing is added after it. padBottom
        // keeps 5 scaled units below it.
        cellpowerup025.padBottom((float)(scale*5.0));
        cellpowerup025.prefWidth((float)(scale*190.0));
        cellpowerup025.prefHeight((float)(scale*75.0));

        addActor(powerup02);
        // The boosts column spans x 605 to 801 and y 10 to 411 in scaled units.
        powerup02.setX(scale*605.0F);
        powerup02.setY(scale*10.0F);
        powerup02.setWidth(scale*196.0F);
        powerup02.setHeight(scale*401.0F);
        powerup02.setName("powerup");


        // The level column uses the same background and 196x401 size as the boosts column, but
        // stacks a level title, a moves section and an objectives section.
        Container level03=new Container(this);
        level03.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() + "moduleBG.png"));
        level03.setWidth(scale*196.0F);
        level03.setHeight(scale*401.0F);


            KiwiLabelStyle styleLevelLabel030 = new KiwiLabelStyle(this.getAssetHelper().getFont("bold_18.fnt"), new Color(0.0F, 0.0F, 0.4F, 1.0F));
            IntlLabel LevelLabel030=new IntlLabel("",styleLevelLabel030,"LevelLabel030",false);
            LevelLabel030.setText("Level 1", false, false);
            LevelLabel030.setAlignment(1,1);
        Cell celllevel030=level03.add(LevelLabel030);
         ((Actor)celllevel030.getWidget()).setName("LevelLabel");
            // padTop together with top() keeps the level title 10 scaled units below the column's
            // upper edge.
            celllevel030.padTop((float)(scale*10.0));
            celllevel030.top();
            celllevel030.row();
        celllevel030.prefHeight((float)(scale*28.0));


            KiwiLabelStyle styleMovesLabel031 = new KiwiLabelStyle(this.getAssetHelper().getFont("normal_14.fnt"), new Color(0.0F, 0.1F, 0.2F, 1.0F));
            IntlLabel MovesLabel031=new IntlLabel("",styleMovesLabel031,"MovesLabel031",false);
            MovesLabel031.setText("Moves:", false, false);
            MovesLabel031.setAlignment(1,1);
        Cell celllevel031=level03.add(MovesLabel031);
         ((Actor)celllevel031.getWidget()).setName("MovesLabel");
            celllevel031.padTop((float)(scale*10.0));
            celllevel031.row();
        celllevel031.prefHeight((float)(scale*24.0));

        // MovesPB is an empty placeholder cell. No preferred size is set, so the cell takes
        // whatever size the EmptyCellActor reports.
        EmptyCellActor  MovesPB032=new EmptyCellActor();
        Cell celllevel032=level03.add(MovesPB032);
         ((Actor)celllevel032.getWidget()).setName("MovesPB");
            celllevel032.row();

            KiwiLabelStyle styleObjectiveLabel033 = new KiwiLabelStyle(this.getAssetHelper().getFont("normal_14.fnt"), new Color(0.0F, 0.1F, 0.2F, 1.0F));
            IntlLabel ObjectiveLabel033=new IntlLabel("",styleObjectiveLabel033,"ObjectiveLabel033",false);
            ObjectiveLabel033.setText("Objectives:", false, false);
            ObjectiveLabel033.setAlignment(1,1);
        Cell celllevel033=level03.add(ObjectiveLabel033);
         ((Actor)celllevel033.getWidget()).setName("ObjectiveLabel");
            // The objectives heading gets 30 scaled units of space above and 10 below, which
            // separates it from the moves section.
            celllevel033.padTop((float)(scale*30.0));
            celllevel033.padBottom((float)(scale*10.0));
            celllevel033.row();
        celllevel033.prefHeight((float)(scale*24.0));

        EmptyCellActor  Objectives034=new EmptyCellActor();
        Cell celllevel034=level03.add(Objectives034);
         ((Actor)celllevel034.getWidget()).setName("Objectives");
		// 2 is libGDX's Align.top value. It gathers the stacked rows at the top of the 401-high
		// column instead of centring them.
		level03.align(2);

        addActor(level03);
        level03.setX(scale*2.0F);
        level03.setY(scale*10.0F);
        level03.setWidth(scale*196.0F);
        level03.setHeight(scale*401.0F);
        level03.setName("level");


        DiscoveredPatternPanel  DiscoveredPanel04=new DiscoveredPatternPanel(WidgetId.COMMON.setSuffix("DiscoveredPanel"), scale, null);
        DiscoveredPanel04.useAsTemplate=true;
        addActor(DiscoveredPanel04);
        // Only x and size are set. At x -200 with width 203, the panel covers -200 to 3 in scaled
        // units, so all but its rightmost 3 units lie left of the screen's 0 edge. Its y is left
        // unchanged here.
        DiscoveredPanel04.setX(scale*-200.0F);
        DiscoveredPanel04.setWidth(scale*203.0F);
        DiscoveredPanel04.setHeight(scale*480.0F);
        DiscoveredPanel04.setName("DiscoveredPanel");

    }



    /**
     * Because no scroll pane is added, this hook leaves every cell as it is, and the next hook
     * returns null for any name.
     */
    protected void setScrollPaneCellProperties(Cell cell, String name) {
    }

    protected Actor getScrollPaneWidget(String name) {
        return null;
    }

}
