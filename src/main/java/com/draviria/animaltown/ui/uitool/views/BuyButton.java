/*
 * Lays out a price button and a "Go!" caption in one table row over a generic button background.
 * The price button shows "2" on a price backdrop, with an energy icon placed as an absolute child
 * that overhangs its corner. The button and caption are table cells, so their padding and pinned
 * widths decide where they sit. No scroll pane is used.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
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

public class BuyButton extends UICreatorContainer {
	
	public BuyButton(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData uiCreatorDataProvider) {
		// getBg runs as an argument to super, before this object exists, so Java requires it to be
		// static here.
		super(getBg("ui/buttons/genericbuttonmid.png"), widgetId, scale, uiCreatorDataProvider);
		// The view is 256 by 64 units times scale, so a scale of 2 gives 512 by 128.
		setWidth(BuyButton.this.scale * 256);
		setHeight(BuyButton.this.scale * 64);
		setName("BuyButton");
		
			}
	
	@Override
	protected Actor getScrollPaneWidget(String scrollPaneName) {
		
		return null;		
	}
	
	@Override
	protected void setScrollPaneCellProperties(Cell cell, String scrollPaneName) {
		
	}

	@Override
	protected void initializeLayout() {

//		Object instantiations
	
	CoreDrawable ResourceButton00BgDrawable = getBg("ui/buttons/price_bg.png", 0, 0, 100, 30);
	
	ResourceButton00BgDrawable.setTotalWidth(100f * scale);
	ResourceButton00BgDrawable.setTotalHeight(30f * scale);

	
	TextButton.TextButtonStyle ResourceButton00Style = getTextButtonStyle("normal_16.fnt");
	
	ResourceButton00Style.up = ResourceButton00BgDrawable;
	// The button's Size is 60 by 30 while its backdrop's total width is 100. The cell width set
	// below is also pinned at 60.
	Cell<TransformableButton> cellBuyButton00  = addTextButton(
			ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(), 
		new Size((int)(60f * scale), (int)(30f * scale)), 
		ResourceButton00BgDrawable, null, null,
		"2", ResourceButton00Style, false, false	);
	
	TransformableButton ResourceButton00 = (TransformableButton) cellBuyButton00.getWidget();
		Container ResourceIcon0002 = new Container(this);
		ResourceIcon0002.setBackground(getBg("ui/resource_icons/energy_button_large.png"));
		ResourceIcon0002.setWidth(25f * scale);
		ResourceIcon0002.setHeight(30f * scale);
		ResourceButton00.addActor(ResourceIcon0002);
		// A negative x puts the icon 5 units left of the button's edge. Its y of 10 plus a height
		// of 30 reaches 40, above the 30-unit button, so the icon overhangs two sides.
		ResourceIcon0002.setX(-5f * scale);
		ResourceIcon0002.setY(10f * scale);
		ResourceIcon0002.setWidth(25f * scale);
		ResourceIcon0002.setHeight(30f * scale);
		ResourceIcon0002.setName("ResourceIcon");
		
		((Actor)cellBuyButton00.getWidget()).setName("ResourceButton");
			
	cellBuyButton00.padLeft((float) (10f * scale));
	cellBuyButton00.expandX();
	cellBuyButton00.left();
	
	// With min, pref and max all at 60 times scale, expandX cannot widen the button. Its height
	// may range from 32 to a preferred 40.
	cellBuyButton00.prefWidth((float) (60f * scale));
	cellBuyButton00.minWidth((float) (60f * scale));
	cellBuyButton00.maxWidth((float) (60f * scale));
	cellBuyButton00.prefHeight((float) (40f * scale));
	cellBuyButton00.minHeight((float) (32f * scale));
		
		
	
	KiwiLabelStyle styleLabel01 =  new KiwiLabelStyle(getAssetHelper().getFont("bold_16.fnt"), new Color(1f, 1f, 1f, 1f));
	IntlLabel Label01 = new IntlLabel("", styleLabel01, "Label01", false);
	Label01.setText("Go!", false, false);
	Label01.setAlignment(1, 1);
	Label01.setWrap(true);
	
	Cell  cellBuyButton01 = add(Label01);
	Label01.setColor(0.4f, 0.28235295f, 0.09019608f, 1f);
	((Actor)cellBuyButton01.getWidget()).setName("Label");
		
	// A negative left pad of 100 times scale pulls the caption back over the price button's area
	// instead of placing it after the button.
	cellBuyButton01.padLeft((float) (-100f * scale));
	cellBuyButton01.padBottom((float) (10f * scale));
	cellBuyButton01.expandX();
	cellBuyButton01.left();
	
	cellBuyButton01.prefWidth((float) (120f * scale));
	cellBuyButton01.minWidth((float) (120f * scale));
	cellBuyButton01.maxWidth((float) (120f * scale));
	cellBuyButton01.prefHeight((float) (134f * scale));
	
	
}

}
