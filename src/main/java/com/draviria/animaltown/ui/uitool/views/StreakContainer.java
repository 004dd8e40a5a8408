/*
 * Builds one scaled reward column for a streak display: a wrapped heading label, a check-mark
 * image, a two-by-two grid of reward tiles that each carry a small count badge, and a thin
 * vertical divider. Every size and offset is a design value multiplied by the scale passed to the
 * constructor, so the whole column grows or shrinks uniformly. The constructor fixes the outer
 * size. initializeLayout then adds the label, the tick and the reward grid as three stacked table
 * rows, and finally places the divider outside the table by absolute coordinates.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;

public class StreakContainer extends UICreatorContainer
{
    /**
     * Passes null as the background to the superclass, so the column itself draws no backdrop; the
     * 190 by 350 base size matches the preferred cell size that StreakRewardContainer gives each
     * of its four columns.
     */
    public StreakContainer(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData objectCreatorData)
    {
        super(null, widgetId, scale, objectCreatorData);
        setWidth(this.scale * 190);
        setHeight(this.scale * 350);
        setName("StreakContainer");
    }

    @Override
    protected void initializeLayout()
    {
                // Fonts are looked up by file name through the asset helper, and the dark blue
                // colour is given as RGBA components in the 0 to 1 range.
                KiwiLabelStyle styleLabel00= new KiwiLabelStyle(getAssetHelper().getFont("normal_20.fnt"), new Color(0.0f, 0.2f, 0.4f, 1.0f));
        IntlLabel Label00 = new IntlLabel("", styleLabel00,"Label00", false);
        Label00.setText("# Oyster Streak",false,false);
        Label00.setAlignment(1, 1);
        Label00.setWrap(true);
        // Each add() puts the widget into the next cell of the current table row and returns that
        // cell, which is then named and constrained; calling row() on a cell closes the row, so
        // the next add() starts below it.
        Cell cellStreakContainer00 = add(Label00);
        ((Actor) cellStreakContainer00.getWidget()).setName("Label");
        cellStreakContainer00.top();
        cellStreakContainer00.row();
        // Equal preferred, minimum and maximum widths pin the heading to exactly 150 units wide
        // (150 pixels at scale 1), so wrapped text breaks at that width; the height prefers 80 but
        // may shrink to 32.
        cellStreakContainer00
            .prefWidth( (float)(scale*150.0))
            .minWidth( (float)(scale*150.0))
            .maxWidth( (float)(scale*150.0))
            .prefHeight( (float)(scale*80.0))
            .minHeight( (float)(scale*32.0));
       
        // A bare container whose background image is the check mark; it occupies the second row at
        // 64 by 56 scaled units.
        Container Tick01 = new Container(this);
        Tick01.setBackground(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"filledCheck.png" ));

        Tick01.setWidth(this.scale * 64);
        Tick01.setHeight(this.scale * 56);
        Cell cellStreakContainer01 = add(Tick01);
        ((Actor) cellStreakContainer01.getWidget()).setName("Tick");
        cellStreakContainer01.row();
        cellStreakContainer01.prefWidth((float)(scale*64.0)).prefHeight((float)(scale*56.0));
       
        // Rewards02 lays out four reward tiles with its own table; the row() call after the second
        // tile splits them into a two-by-two grid.
        Container Rewards02 = new Container(this);
            // Each tile is a 64 by 64 empty reward background. The icon and the count badge are
            // added to it as free children with addActor, so they are placed by coordinates rather
            // than by the tile's table.
            Container reward1020 = new Container(this);
            reward1020.setBackground(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"rewardBGEmpty.png" ));

            reward1020.setWidth(this.scale * 64);
            reward1020.setHeight(this.scale * 64);
                TextureAssetImage image0200 = new TextureAssetImage(getTextureAsset("ui/resource_icons/axe_button_large.png", false));
                reward1020.addActor(image0200);
                image0200.setWidth(this.scale * 64);
                image0200.setHeight(this.scale * 64);
                image0200.setName("image");
                // The badge is its own small table holding a white bold count label that starts
                // out showing "1".
                Container container0201 = new Container(this);
                container0201.setBackground(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"boostQuantity.png" ));

                container0201.setWidth(this.scale * 24);
                container0201.setHeight(this.scale * 22);
                    KiwiLabelStyle stylecontainer02010= new KiwiLabelStyle(getAssetHelper().getFont("bold_12.fnt"), new Color(1.0f, 1.0f, 1.0f, 1.0f));
            IntlLabel container02010 = new IntlLabel("", stylecontainer02010,"container02010", false);
            container02010.setText("1",false,false);
            container02010.setAlignment(1, 1);
            Cell cellcontainer02010 = container0201.add(container02010);
            ((Actor) cellcontainer02010.getWidget()).setName("container");
            cellcontainer02010.prefHeight((float)(scale*23.0));
           
                reward1020.addActor(container0201);
                // Positions are relative to the tile's bottom-left corner with y pointing up. At
                // scale 1 the 24 by 22 badge spans x 45 to 69 and y 50 to 72, so it overhangs the
                // tile's top-right corner by 5 and 8 units.
                container0201.setX( (float)(scale*45.0) );
            container0201.setY( (float)(scale*50.0) );
            container0201.setWidth( (float)(scale*24.0) );
            container0201.setHeight( (float)(scale*22.0) );
            container0201.setName("container");
            Cell cellRewards020 = Rewards02.add(reward1020);
            ((Actor) cellRewards020.getWidget()).setName("reward1");
        cellRewards020.prefWidth((float)(scale*64.0)).prefHeight((float)(scale*64.0));
            Container reward2021 = new Container(this);
            reward2021.setBackground(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"rewardBGEmpty.png" ));

            reward2021.setWidth(this.scale * 64);
            reward2021.setHeight(this.scale * 64);
                TextureAssetImage image0210 = new TextureAssetImage(getTextureAsset(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"revealTwo.png", false));
                reward2021.addActor(image0210);
                // This icon is sized 63 by 62, rather than the 64 by 64 used by the other three
                // tiles.
                image0210.setWidth(this.scale * 63);
                image0210.setHeight(this.scale * 62);
                image0210.setName("image");
                Container container0211 = new Container(this);
                container0211.setBackground(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"boostQuantity.png" ));

                container0211.setWidth(this.scale * 24);
                container0211.setHeight(this.scale * 22);
                    KiwiLabelStyle stylecontainer02110= new KiwiLabelStyle(getAssetHelper().getFont("bold_12.fnt"), new Color(1.0f, 1.0f, 1.0f, 1.0f));
            IntlLabel container02110 = new IntlLabel("", stylecontainer02110,"container02110", false);
            container02110.setText("1",false,false);
            container02110.setAlignment(1, 1);
            Cell cellcontainer02110 = container0211.add(container02110);
            ((Actor) cellcontainer02110.getWidget()).setName("container");
            cellcontainer02110.prefHeight((float)(scale*23.0));
           
                reward2021.addActor(container0211);
                container0211.setX( (float)(scale*45.0) );
            container0211.setY( (float)(scale*50.0) );
            container0211.setWidth( (float)(scale*24.0) );
            container0211.setHeight( (float)(scale*22.0) );
            container0211.setName("container");
            Cell cellRewards021 = Rewards02.add(reward2021);
            ((Actor) cellRewards021.getWidget()).setName("reward2");
        // The 10-unit left pad separates the second tile from the first, and row() here ends the
        // first row of the grid.
        cellRewards021.padLeft((float)(scale*10.0));
        cellRewards021.row();
        cellRewards021.prefWidth((float)(scale*64.0)).prefHeight((float)(scale*64.0));
            Container reward3022 = new Container(this);
            reward3022.setBackground(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"rewardBGEmpty.png" ));

            reward3022.setWidth(this.scale * 64);
            reward3022.setHeight(this.scale * 64);
                TextureAssetImage image0220 = new TextureAssetImage(getTextureAsset("ui/resource_icons/cheer_button_large.png", false));
                reward3022.addActor(image0220);
                image0220.setWidth(this.scale * 64);
                image0220.setHeight(this.scale * 64);
                image0220.setName("image");
                Container container0221 = new Container(this);
                container0221.setBackground(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"boostQuantity.png" ));

                container0221.setWidth(this.scale * 24);
                container0221.setHeight(this.scale * 22);
                    KiwiLabelStyle stylecontainer02210= new KiwiLabelStyle(getAssetHelper().getFont("bold_12.fnt"), new Color(1.0f, 1.0f, 1.0f, 1.0f));
            IntlLabel container02210 = new IntlLabel("", stylecontainer02210,"container02210", false);
            container02210.setText("1",false,false);
            container02210.setAlignment(1, 1);
            Cell cellcontainer02210 = container0221.add(container02210);
            ((Actor) cellcontainer02210.getWidget()).setName("container");
            cellcontainer02210.prefHeight((float)(scale*23.0));
           
                reward3022.addActor(container0221);
                container0221.setX( (float)(scale*45.0) );
            container0221.setY( (float)(scale*50.0) );
            container0221.setWidth( (float)(scale*24.0) );
            container0221.setHeight( (float)(scale*22.0) );
            container0221.setName("container");
            Cell cellRewards022 = Rewards02.add(reward3022);
            ((Actor) cellRewards022.getWidget()).setName("reward3");
        // The third tile starts the second row, padded 10 units below the first. The fourth is
        // padded both left and top, so at scale 1 the grid spans 64 + 10 + 64 = 138 units each way
        // inside the 180 by 180 cell requested below.
        cellRewards022.padTop((float)(scale*10.0));
        cellRewards022.prefWidth((float)(scale*64.0)).prefHeight((float)(scale*64.0));
            Container reward4023 = new Container(this);
            reward4023.setBackground(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"rewardBGEmpty.png" ));

            reward4023.setWidth(this.scale * 64);
            reward4023.setHeight(this.scale * 64);
                TextureAssetImage image0230 = new TextureAssetImage(getTextureAsset("ui/resource_icons/happiness_button_large.png", false));
                reward4023.addActor(image0230);
                image0230.setWidth(this.scale * 64);
                image0230.setHeight(this.scale * 64);
                image0230.setName("image");
                Container container0231 = new Container(this);
                container0231.setBackground(getBg( UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"boostQuantity.png" ));

                container0231.setWidth(this.scale * 24);
                container0231.setHeight(this.scale * 22);
                    KiwiLabelStyle stylecontainer02310= new KiwiLabelStyle(getAssetHelper().getFont("bold_12.fnt"), new Color(1.0f, 1.0f, 1.0f, 1.0f));
            IntlLabel container02310 = new IntlLabel("", stylecontainer02310,"container02310", false);
            container02310.setText("1",false,false);
            container02310.setAlignment(1, 1);
            Cell cellcontainer02310 = container0231.add(container02310);
            ((Actor) cellcontainer02310.getWidget()).setName("container");
            cellcontainer02310.prefHeight((float)(scale*23.0));
           
                reward4023.addActor(container0231);
                container0231.setX( (float)(scale*45.0) );
            container0231.setY( (float)(scale*50.0) );
            container0231.setWidth( (float)(scale*24.0) );
            container0231.setHeight( (float)(scale*22.0) );
            container0231.setName("container");
            Cell cellRewards023 = Rewards02.add(reward4023);
            ((Actor) cellRewards023.getWidget()).setName("reward4");
        cellRewards023.padLeft((float)(scale*10.0));
        cellRewards023.padTop((float)(scale*10.0));
        cellRewards023.prefWidth((float)(scale*64.0)).prefHeight((float)(scale*64.0));
       
        // The reward grid becomes the third row of the column; its cell does not call row(), so
        // any later add() would land beside it.
        Cell cellStreakContainer02 = add(Rewards02);
        ((Actor) cellStreakContainer02.getWidget()).setName("Rewards");
        cellStreakContainer02.prefWidth((float)(scale*180.0)).prefHeight((float)(scale*180.0));
       
        // The divider is added with addActor instead of add, so the table layout ignores it. Its x
        // stays at 0, the column's left edge, and before scaling it starts 38 units up and runs
        // 271 units high and 1 unit wide.
        TextureAssetImage Divider06 = new TextureAssetImage(getTextureAsset(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue()+"rewardDivider.png", false));
        addActor(Divider06);
        Divider06.setY( (float)(scale*38.0) );
        Divider06.setWidth( (float)(scale*1.0) );
        Divider06.setHeight( (float)(scale*271.0) );
        Divider06.setName("Divider");
       
    }
   
    /**
     * Returns null for every name, so this column supplies no widget for a scroll pane, and
     * setScrollPaneCellProperties below leaves any cell unchanged.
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
