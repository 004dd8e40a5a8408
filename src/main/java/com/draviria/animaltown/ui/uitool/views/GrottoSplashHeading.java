/*
 * Lays out an 800x70 bar with no background passed to the superclass. The bar holds a back button
 * and a GrottoHeading template in a single table row, because neither cell calls row(). The class
 * calls no addScrollPaneCell, getScrollPaneWidget returns null, and setScrollPaneCellProperties
 * does nothing.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.uitool.ToolUtil;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.utility.Size;

public class GrottoSplashHeading extends UICreatorContainer{
	public GrottoSplashHeading(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData data){
		super(null , widgetId, scale, data);
	
		setWidth(this.scale * 800);
		setHeight(this.scale * 70);
		setName("GrottoSplashHeading");
	}
	@Override
	protected void initializeLayout() {
		{
			final CoreDrawable bg = getBg("ui/buttons/backbtn.png" 
					);
			// The drawable is sized 132x115, while the button below is given 66x60, exactly half
			// in each direction.
			bg.setTotalWidth(this.scale * 132);
			bg.setTotalHeight(this.scale * 115);
			final TextButton.TextButtonStyle textButtonStyle =  getTextButtonStyle("normal_24.fnt");
			textButtonStyle.up =  bg;
			// The empty string gives the button no caption, so only the backbtn.png image shows.
			Cell<TransformableButton> cell_7 = this.addTextButton(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(), 
					new Size((int)(66*this.scale)
							,(int)(60*this.scale)
					), 
			bg,
			null,
			null,
			"",
			textButtonStyle,false,false);
			TransformableButton button = cell_7.getWidget();
			cell_7.getWidget().setName("container");
			// A zero preferred size plus expandX lets this cell take whatever width is left beside
			// the 800-wide heading.
			cell_7.expandX();
			cell_7.prefWidth((float)(this.scale * 0));
			cell_7.prefHeight((float)(this.scale * 0));
		}
		{
			GrottoHeading container1 = new GrottoHeading(WidgetId.COMMON.setSuffix("container1" 
			), 
			this.scale , null);
			container1.useAsTemplate =  true;
			Cell cell_8 = this.add(container1);
			((Actor) cell_8.getWidget()).setName("container1");
			cell_8.prefWidth((float)(this.scale * 800));
			cell_8.prefHeight((float)(this.scale * 70));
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
