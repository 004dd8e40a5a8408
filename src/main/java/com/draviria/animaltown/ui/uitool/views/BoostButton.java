/*
 * Builds a small buy button, 102 by 27 units times scale, whose face carries an axe backdrop with
 * a price digit "1" over it and the word "Buy" to its right. The constructor sets the view's size
 * and name. initializeLayout creates the button with addTextButton, then adds the three
 * decorations as absolutely positioned children of it. No scroll pane is used, so both scroll-pane
 * hooks do nothing.
 */
package com.draviria.animaltown.ui.uitool.views;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.esotericsoftware.tablelayout.Cell;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.basic.TransformableButton;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.uitool.ToolUtil;
import com.draviria.core.uitool.ui.UICreatorContainer;
import com.draviria.core.uitool.ui.UICreatorDataProvider;
import com.draviria.core.utility.Size;

public class BoostButton extends UICreatorContainer {
	
	public BoostButton(IWidgetId widgetId, float scale, UICreatorDataProvider.UICreatorContainerData uiCreatorDataProvider) {
		super(null, widgetId, scale, uiCreatorDataProvider);
		setWidth(BoostButton.this.scale * 1200);
		setHeight(BoostButton.this.scale * 780);
		setName("BoostButton");
		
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
	
	CoreDrawable mainButton00BgDrawable = getBg("ui/buttons/btn_buyBoost.png");

	
	// This is the same 102 by 27 size as the Size passed to addTextButton below.
	mainButton00BgDrawable.setTotalWidth(102f * scale);
	mainButton00BgDrawable.setTotalHeight(27f * scale);

	
	TextButton.TextButtonStyle mainButton00Style = getTextButtonStyle("bold_10.fnt");
	
	mainButton00Style.up = mainButton00BgDrawable;
	Cell<TransformableButton> cellBoostButton00  = addTextButton(
			ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect(), 
		new Size((int)(102f * scale), (int)(27f * scale)), 
		mainButton00BgDrawable, null, null,
		"", mainButton00Style, false, false	);
	
	TransformableButton mainButton00 = (TransformableButton) cellBoostButton00.getWidget();
		TextureAssetImage axeBg0002 = new TextureAssetImage(getTextureAsset("ui/buttons/axeBG.png", false));
	{
		
		// Children take coordinates relative to the button, so the backdrop covers x 3 to 47 and y
		// 6 to 26.
		mainButton00.addActor(axeBg0002);
		axeBg0002.setX(3f * scale);
		axeBg0002.setY(6f * scale);
		axeBg0002.setWidth(44f * scale);
		axeBg0002.setHeight(20f * scale);
		axeBg0002.setName("axeBg");
		KiwiLabelStyle stylepriceLabel0003 =  new KiwiLabelStyle(getAssetHelper().getFont("normal_16.fnt"), new Color(1f, 1f, 1f, 1f));
		IntlLabel priceLabel0003 = new IntlLabel("", stylepriceLabel0003, "priceLabel0003", false);
		priceLabel0003.setText("1", false, false);
		priceLabel0003.setAlignment(1, 1);
		
		mainButton00.addActor(priceLabel0003);
		// The price label spans x 23 to 31, over the right half of the axe backdrop. Starting at y
		// 3 with a height of 28, it reaches y 31, a little past the 27-unit button top.
		priceLabel0003.setX(23f * scale);
		priceLabel0003.setY(3f * scale);
		priceLabel0003.setWidth(8f * scale);
		priceLabel0003.setHeight(28f * scale);
		priceLabel0003.setName("priceLabel");
	}
	// This caption uses the same text colour as BigButton's caption, but the smaller bold_10 font.
	KiwiLabelStyle stylelabel0004 =  new KiwiLabelStyle(getAssetHelper().getFont("bold_10.fnt"), new Color(0.48235294f, 0.24313726f, 0.1254902f, 1f));
		IntlLabel label0004 = new IntlLabel("", stylelabel0004, "label0004", false);
		label0004.setText("Buy", false, false);
		label0004.setAlignment(1, 1);
		
		mainButton00.addActor(label0004);
		// "Buy" spans x 60 to 82, clear of the backdrop's right edge at 47.
		label0004.setX(60f * scale);
		label0004.setY(6f * scale);
		label0004.setWidth(22f * scale);
		label0004.setHeight(20f * scale);
		label0004.setName("label");
		
		((Actor)cellBoostButton00.getWidget()).setName("mainButton");
			
	
	
}

}
