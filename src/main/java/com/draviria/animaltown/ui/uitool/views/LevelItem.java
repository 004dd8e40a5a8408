/*
 * Builds a 182x231 level card over levelBG.png. Two table cells are stacked: a closed-oyster image
 * on top and an EnergyButton template beneath it. A "you are here" bubble is added outside the
 * table at fixed coordinates. Both scroll-pane hooks return null or do nothing, and the class
 * registers no custom cells.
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

public class LevelItem extends UICreatorContainer{
	public LevelItem(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData data){
		super(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() +"levelBG.png") , widgetId, scale, data);
	
		setWidth(this.scale * 182);
		setHeight(this.scale * 231);
		setName("LevelItem");
	}
	@Override
	protected void initializeLayout() {
		{
			Container container = new Container(this);
			container.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() +"oysterClosed.png" )); 
container.setWidth((float)(this.scale * 120));
			container.setHeight((float)(this.scale * 95));


	container.setName("OysterContainer");			Cell cell_10 = this.add(container);
			cell_10.padBottom((float)(this.scale * 10));
			cell_10.expandY();
			// bottom() together with expandY pins the oyster to the bottom of the extra vertical
			// space, so it rests just above the button instead of being centred.
			cell_10.bottom();
			// row() starts a new row, so the button sits below the oyster.
			cell_10.row();
			cell_10.prefWidth((float)(this.scale * 120));
			cell_10.prefHeight((float)(this.scale * 95));
		}
		{
			EnergyButton goButton = new EnergyButton(WidgetId.COMMON.setSuffix("goButton" 
			), 
			this.scale , null);
			goButton.useAsTemplate =  true;
			Cell cell_11 = this.add(goButton);
			((Actor) cell_11.getWidget()).setName("goButton");
			cell_11.padBottom((float)(this.scale * 15));
			cell_11.prefWidth((float)(this.scale * 169));
			// Equal preferred and minimum widths of 169 keep the button from narrowing. Its
			// height, however, may drop from 50 to 46.
			cell_11.minWidth((float)(this.scale * 169));
			cell_11.prefHeight((float)(this.scale * 50));
			cell_11.minHeight((float)(this.scale * 46));
		}
		{
			Container hereBubble = new Container(this);

			hereBubble.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() +"youareHere_bubble.png")); 
hereBubble.setWidth((float)(this.scale * 145));
			hereBubble.setHeight((float)(this.scale * 100));
			// addActor keeps the bubble out of the table layout, so no cell settings move it; only
			// setX and setY decide its place.
			this.addActor(hereBubble);
		hereBubble.setX((float)(this.scale * 45));
			// 170 equals the stacked cells below it, 95 oyster + 10 + 50 button + 15. With a
			// height of 100, the bubble's top reaches 270, above the card's 231.
			hereBubble.setY((float)(this.scale * 170));
			hereBubble.setWidth((float)(this.scale * 145));
			hereBubble.setHeight((float)(this.scale * 100));

			hereBubble.setName("HereBubble");
		}
		
	}
	@Override
	protected Actor getScrollPaneWidget(String customCellId) {
		Actor widget = null; 
		return widget;
	}
	
	@Override
	protected void setScrollPaneCellProperties(Cell customCell,String customCellId) {
	}
}
