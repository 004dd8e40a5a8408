/*
 * Builds a 190x70 power-up row with three parts: an image-only reveal button, a details column and
 * a quantity badge. The button and the details container share one table row. Inside the details
 * column, a wrapped caption is stacked over a BoostButton template. The badge is a
 * boostQuantity.png container holding a count label; it is added outside the table and placed by
 * coordinates. Both scroll-pane hooks return null or do nothing.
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
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.utility.Size;

public class PowerUpWidget extends UICreatorContainer{
	public PowerUpWidget(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData data){
		super(null , widgetId, scale, data);
	
		setWidth(this.scale * 190);
		setHeight(this.scale * 70);
		setName("PowerUpWidget");
	}
	@Override
	protected void initializeLayout() {
		{
			final CoreDrawable bg = getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() +"revealTwo.png" 
					);
			// The drawable and the button Size below both use 63x62, so the image is shown at its
			// full design size.
			bg.setTotalWidth(this.scale * 63);
			bg.setTotalHeight(this.scale * 62);
			final TextButton.TextButtonStyle textButtonStyle =  getTextButtonStyle("normal_14.fnt");
			textButtonStyle.up =  bg;
			Cell<TransformableButton> cell_12 = this.addTextButton(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(), 
					new Size((int)(63*this.scale)
							,(int)(62*this.scale)
					), 
			bg,
			null,
			null,
			"",
			textButtonStyle,false,false);
			TransformableButton button = cell_12.getWidget();
			cell_12.getWidget().setName("container2");
			// A zero preferred size with expandX makes this cell take the width left after the
			// details cell: 190 - 130 = 60 at design scale.
			cell_12.expandX();
			cell_12.prefWidth((float)(this.scale * 0));
			cell_12.prefHeight((float)(this.scale * 0));
		}
		{
			Container details = new Container(this);
			{
				// The colour components are red, green, blue and alpha in the 0 to 1 range, which
				// gives an opaque dark blue caption.
				KiwiLabelStyle labelStyle = new KiwiLabelStyle(getAssetHelper().getFont("normal_14.fnt"), new Color(0.0f, 0.1f,0.2f ,1));
				IntlLabel textLabel = new IntlLabel("", labelStyle, "TextLabel010", false);
				textLabel.setText("Reveal a tile", false, false);
				// 1 is libGDX Align.center, applied here both to the label and to its wrapped
				// lines.
				textLabel.setAlignment(1, 1);
				textLabel.setWrap(true);
				Cell cell_13 = details.add(textLabel);
				((Actor) cell_13.getWidget()).setName("TextLabel");
				cell_13.padLeft((float)(this.scale * 5));
				// The negative bottom padding lets the caption sit up to 5 units closer to the
				// BoostButton below it.
				cell_13.padBottom((float)(this.scale * -5));
				cell_13.spaceLeft((float)(this.scale * 5));
				cell_13.expandX();
				cell_13.expandY();
				cell_13.top();
				// row() puts the BoostButton on its own line beneath the caption.
				cell_13.row();
				cell_13.prefWidth((float)(this.scale * 160));
				cell_13.prefHeight((float)(this.scale * 24));
				cell_13.minHeight((float)(this.scale * 24));
			}
			{
				BoostButton boostButton = new BoostButton(WidgetId.COMMON.setSuffix("boostButton" 
				), 
				this.scale , null);
				boostButton.useAsTemplate =  true;
				Cell cell_14 = details.add(boostButton);
				((Actor) cell_14.getWidget()).setName("boostButton");
				cell_14.padLeft((float)(this.scale * 10));
				cell_14.prefWidth((float)(this.scale * 1200));
				cell_14.prefHeight((float)(this.scale * 780));
			}
			Cell cell_15 = this.add(details);
			cell_15.prefWidth((float)(this.scale * 130));
			// A minimum of 128 lets the details column give up at most 2 units of its 130
			// preferred width when space runs short.
			cell_15.minWidth((float)(this.scale * 128));
			cell_15.prefHeight((float)(this.scale * 70));
			cell_15.minHeight((float)(this.scale * 70));

			details.setName("Details");		}
		{
			Container container = new Container(this);
			container.setBackground(getBg(UiToolConfig.DirPathMacro.TOWER_TYPE_ASSETS.getValue() +"boostQuantity.png" )); 
container.setWidth((float)(this.scale * 24));
			container.setHeight((float)(this.scale * 22));
			{
				KiwiLabelStyle labelStyle = new KiwiLabelStyle(getAssetHelper().getFont("normal_14.fnt"), new Color(1.0f, 1.0f,1.0f ,1));
				IntlLabel label = new IntlLabel("", labelStyle, "label040", false);
				// The count shown is a fixed "10", drawn in white over the badge image.
				label.setText("10", false, false);
				label.setAlignment(1, 1);
				Cell cell_17 = container.add(label);
				((Actor) cell_17.getWidget()).setName("label");
				cell_17.padBottom((float)(this.scale * 10));
				cell_17.prefHeight((float)(this.scale * 24));
				cell_17.minHeight((float)(this.scale * 24));
			}
			this.addActor(container);
		// The badge spans x 48 to 72 and y 45 to 67 in this widget's own coordinates, inside the
		// 190x70 bounds.
		container.setX((float)(this.scale * 48));
			container.setY((float)(this.scale * 45));
			container.setWidth((float)(this.scale * 24));
			container.setHeight((float)(this.scale * 22));

			container.setName("container");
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
