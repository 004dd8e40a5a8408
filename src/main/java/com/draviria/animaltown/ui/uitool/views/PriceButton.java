/*
 * Builds a 288x52 button body from genericbuttonmediumlarge.png; the four numbers passed with the
 * image match that 288x52 size. One table row holds two cells. The first is a left-aligned
 * container with a small price button labelled "2" and an energy icon; the second is a wrapped
 * "Go!" label. The icon is placed by coordinates inside the container rather than through a cell,
 * and both scroll-pane hooks return null or do nothing.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ToolUtil;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.utility.Size;

public class PriceButton extends UICreatorContainer{
	public PriceButton(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData data){
		super(getBg("ui/buttons/genericbuttonmediumlarge.png" ,0,0,288,52),widgetId, scale, data);
	
		setWidth(this.scale * 288);
		setHeight(this.scale * 52);
		setName("PriceButton");
	}
	@Override
	protected void initializeLayout() {
		{
			Container container = new Container(this);
	
			{
				final CoreDrawable bg = getBg("ui/buttons/price_bg.png" ,0,0,98,23
						);
				bg.setTotalWidth(this.scale * 98);
				bg.setTotalHeight(this.scale * 23);
				final TextButton.TextButtonStyle textButtonStyle =  getTextButtonStyle("bold_10.fnt");
				textButtonStyle.up =  bg;
				// This button goes into the inner container, not into PriceButton itself, so its
				// padding and size count against that container's 100-unit preferred width.
				Cell<TransformableButton> cell_19 = container.addTextButton(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(), 
						new Size((int)(98*this.scale)
								,(int)(23*this.scale)
						), 
				bg,
				null,
				null,
				"2",
				textButtonStyle,false,false);
				TransformableButton button = cell_19.getWidget();
				cell_19.getWidget().setName("Button");
				// The 10-unit left pad shifts the button right inside the container, where the
				// icon added below also sits.
				cell_19.padLeft((float)(this.scale * 10));
				cell_19.prefWidth((float)(this.scale * 0));
				cell_19.prefHeight((float)(this.scale * 0));
			}
			{
				TextureAssetImage image = new TextureAssetImage(getTextureAsset("ui/resource_icons/energy_button_large.png" ,false));
				// addActor keeps the icon out of the container's table, so only setX and its size
				// decide where it is drawn; no Y is set.
				container.addActor(image);
	// An X of -5 puts the icon's left edge 5 units outside the container, and with width 65 it
	// reaches x 60.
	image.setX((float)(this.scale * -5));
				image.setWidth((float)(this.scale * 65));
				image.setHeight((float)(this.scale * 45));

				image.setName("image");
			}
			Cell cell_20 = this.add(container);
			((Actor) cell_20.getWidget()).setName("container");
			cell_20.padLeft((float)(this.scale * 5));
			cell_20.padBottom((float)(this.scale * 5));
			cell_20.expandX();
			// expandX with left() gives this cell the spare width but keeps the container against
			// the left edge, after its 5-unit pad.
			cell_20.left();
			cell_20.prefWidth((float)(this.scale * 100));
			cell_20.minWidth((float)(this.scale * 50));
			cell_20.prefHeight((float)(this.scale * 30));
			cell_20.minHeight((float)(this.scale * 23));
		}
		{
			KiwiLabelStyle labelStyle = new KiwiLabelStyle(getAssetHelper().getFont("bold_14.fnt"), new Color(1.0f, 1.0f,1.0f ,1));
			IntlLabel label = new IntlLabel("", labelStyle, "Label01", false);
			label.setText("Go!", false, false);
			label.setAlignment(1, 1);
			label.setWrap(true);
			Cell cell_21 = this.add(label);
			((Actor) cell_21.getWidget()).setName("Label");
			cell_21.padBottom((float)(this.scale * 10));
			cell_21.expandX();
			cell_21.left();
			cell_21.prefWidth((float)(this.scale * 60));
			cell_21.minWidth((float)(this.scale * 60));
			// The width may range from 60 to 120, so the wrapped "Go!" text never spreads wider
			// than 120 units.
			cell_21.maxWidth((float)(this.scale * 120));
			cell_21.prefHeight((float)(this.scale * 50));
			cell_21.minHeight((float)(this.scale * 27));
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
