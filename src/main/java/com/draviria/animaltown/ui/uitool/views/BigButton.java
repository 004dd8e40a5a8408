/*
 * Builds a single image button captioned "Keep Playing" with a small cost badge showing "4" on its
 * left, all sized from the scale passed to the constructor. The constructor fixes the view's own
 * size and name. initializeLayout creates the button through addTextButton, then places the badge
 * and the caption as absolutely positioned children of that button. Neither scroll-pane hook has
 * anything to supply, because no scroll pane is added.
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

public class BigButton extends UICreatorContainer {
	
	public BigButton(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData uiCreatorDataProvider) {
		super(null, widgetId, scale, uiCreatorDataProvider);
		// The view area is 1200 by 780 design units times scale, so a scale of 0.5 gives 600 by
		// 390.
		setWidth(BigButton.this.scale * 1200);
		setHeight(BigButton.this.scale * 780);
		setName("BigButton");
		
			}
	
	@Override
	protected Actor getScrollPaneWidget(String scrollPaneName) {
		
		// initializeLayout creates no scroll pane, so there is no widget to hand back for any
		// name.
		return null;		
	}
	
	@Override
	protected void setScrollPaneCellProperties(Cell cell, String scrollPaneName) {
		
	}

	@Override
	protected void initializeLayout() {

//		Object instantiations
	
	CoreDrawable mainButton00BgDrawable = getBg("ui/buttons/btn_gameOver.png");

	
	// The drawable's total size matches the Size passed to addTextButton below, 233 by 63 units
	// times scale.
	mainButton00BgDrawable.setTotalWidth(233f * scale);
	mainButton00BgDrawable.setTotalHeight(63f * scale);

	
	TextButton.TextButtonStyle mainButton00Style = getTextButtonStyle("bold_10.fnt");
	
	mainButton00Style.up = mainButton00BgDrawable;
	Cell<TransformableButton> cellBigButton00  = addTextButton(
			ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(), 
		new Size((int)(233f * scale), (int)(63f * scale)), 
		mainButton00BgDrawable, null, null,
		"", mainButton00Style, false, false	);
	
	// The cell's widget is the TransformableButton itself. The badge and caption are added to it
	// as children, so their coordinates below are measured from the button's lower-left corner.
	TransformableButton mainButton00 = (TransformableButton) cellBigButton00.getWidget();
		Container container0002 = new Container(this);
		container0002.setBackground(getBg("ui/buttons/energyCost.png"));
		container0002.setWidth(75f * scale);
		container0002.setHeight(33f * scale);
		{
			KiwiLabelStyle styleContainer00020 =  new KiwiLabelStyle(getAssetHelper().getFont("normal_18.fnt"), new Color(1f, 1f, 1f, 1f));
			IntlLabel container00020 = new IntlLabel("", styleContainer00020, "container00020", false);
			container00020.setText("4", false, false);
			container00020.setAlignment(1, 1);
			container00020.setWrap(true);
			Cell  cellcontainer00020 = container0002.add(container00020);
			((Actor)cellcontainer00020.getWidget()).setName("container");
			
			cellcontainer00020.padBottom((float) (4f * scale));
			
			// Equal min, pref and max widths pin the digit's cell at 27 units times scale inside
			// the 75-wide badge.
			cellcontainer00020.prefWidth((float) (27f * scale));
			cellcontainer00020.minWidth((float) (27f * scale));
			cellcontainer00020.maxWidth((float) (27f * scale));
			cellcontainer00020.prefHeight((float) (52f * scale));
			
			
			
		}
		mainButton00.addActor(container0002);
		// The badge spans x 8 to 83, and the caption starts at 90, leaving a 7-unit gap inside the
		// 233-wide button. Its y of 18 plus a height of 33 ends at 51, below the 63-unit top.
		container0002.setX(8f * scale);
		container0002.setY(18f * scale);
		container0002.setWidth(75f * scale);
		container0002.setHeight(33f * scale);
		container0002.setName("container");
		KiwiLabelStyle stylelabel0003 =  new KiwiLabelStyle(getAssetHelper().getFont("bold_18.fnt"), new Color(0.48235294f, 0.24313726f, 0.1254902f, 1f));
		IntlLabel label0003 = new IntlLabel("", stylelabel0003, "label0003", false);
		label0003.setText("Keep Playing", false, false);
		label0003.setAlignment(1, 1);
		
		mainButton00.addActor(label0003);
		label0003.setX(90f * scale);
		label0003.setY(21f * scale);
		label0003.setWidth(131f * scale);
		label0003.setHeight(32f * scale);
		label0003.setName("label");
		
		((Actor)cellBigButton00.getWidget()).setName("mainButton");
			
	
	
}

}
