/*
 * Builds an 800x480 screen over the grotto_main.png background, with every design size multiplied
 * by the constructor's scale. initializeLayout stacks two full-width cells: a GrottoHeading
 * template 70 high and a scroll pane 323 high. The pane is registered under the custom cell id
 * "container101", and getScrollPaneWidget and setScrollPaneCellProperties answer only to that same
 * id, so all three strings must stay identical.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.UiToolConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.uitool.ui.EmptyCellActor;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.uitool.ui.UICreatorScrollPane;

public class GrottoSplash extends UICreatorContainer{
	public GrottoSplash(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData data){
		super(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() +"grotto_main.png") , widgetId, scale, data);
	
		// The heights add up: 70 heading + 5 padding + 323 pane + 82 padding = 480, the height set
		// below. With a scale of 1.5 the splash becomes 1200x720.
		setWidth(this.scale * 800);
		setHeight(this.scale * 480);
		setName("GrottoSplash");
	}
	@Override
	protected void initializeLayout() {
		{
			GrottoHeading container = new GrottoHeading(WidgetId.COMMON.setSuffix("container" 
			), 
			this.scale , null);
			container.useAsTemplate =  true;
			Cell cell_1 = this.add(container);
			((Actor) cell_1.getWidget()).setName("container");
			cell_1.padBottom((float)(this.scale * 5));
			cell_1.expandY();
			// row() ends the table row here, so the scroll pane goes below the heading rather than
			// beside it.
			cell_1.row();
			cell_1.prefWidth((float)(this.scale * 800));
			cell_1.prefHeight((float)(this.scale * 70));
		}
		{
			Container container1 = new Container(this);


	container1.setName("containercontainer1");			UICreatorScrollPane scrollPane = new UICreatorScrollPane(container1);
			// With the x flag false and the y flag true, only horizontal scrolling stays enabled.
			scrollPane.setScrollingDisabled(false, true);
			final Cell<UICreatorScrollPane> cell_2 = this.add(scrollPane,"container101",this);
			addScrollPaneCell("container101");
			cell_2.getWidget().setName("container1");
			cell_2.padBottom((float)(this.scale * 82));
			cell_2.expandY();
			cell_2.prefWidth((float)(this.scale * 800));
			cell_2.prefHeight((float)(this.scale * 323));
		}
		
	}
	@Override
	protected Actor getScrollPaneWidget(String customCellId) {
		Actor widget = null; 
		// Any id other than "container101" falls through and returns null.
		if(customCellId.equals("container101")){
		   EmptyCellActor container0100 = new EmptyCellActor();

				widget = container0100;
		}
		return widget;
	}
	
	@Override
	protected void setScrollPaneCellProperties(Cell customCell,String customCellId) {
		if(customCellId.equals("container101")){
			((Actor) customCell.getWidget()).setName("container");
		}
	}
}
