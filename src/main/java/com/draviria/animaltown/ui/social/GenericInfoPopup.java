/*
 * Shows a title and a wrapped, centered description in a brown panel above an OK button, and hides
 * itself when OK is tapped.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.view.label.IntlLabel;

public class GenericInfoPopup extends PopUp{
	public String title;
	public String desc;
	public GenericInfoPopup(WidgetId widgetId,String title,String desc) {
		super(UiAsset.BACKGROUND_MEDIUM, widgetId);
		this.title = title;
		this.desc = desc;
		initializeLayout();
	}

	public void initializeLayout(){
		IntlLabel label = new IntlLabel(title, KiwiGame.getSkin().getStyle(LabelStyleName.BOLD_32_CUSTOM_BROWN), true);
		add(label).padTop(AssetConfig.scale(-10)).padBottom(AssetConfig.scale(10));
		row();
		Container descContainer = new Container(UiAsset.BACKGROUND_WINDOW_BROWN_SMALL2);
		IntlLabel label1 = new IntlLabel(desc, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_26_WHITE),true);
		label1.setAlignment(Align.center);
		// The fixed width lets setWrap below break long descriptions into lines no wider than
		// that.
		descContainer.add(label1).width(AssetConfig.scale(400));
		label1.setWrap(true);
		add(descContainer);
		row();
		addTextButton(UiAsset.BUTTON_MID,WidgetId.YES_BUTTON,UiText.OK.getText() , KiwiGame.getSkin().getStyle(TextButtonStyleName.RATE_APP_POPUP_BUTTON), true).padTop(AssetConfig.scale(7));
		// Routes taps on this popup's widgets, including OK, to click().
		setListener(this);
	}
	@Override
	protected void pushRequiredTextureAssets() {
	}
	
	@Override
	public void click(IWidgetId widgetId) {
		// Only YES_BUTTON is handled and super.click is not called, so any other id has no effect
		// in this method.
		switch((WidgetId)widgetId){
		case YES_BUTTON:
			this.stash();
			break;
		default:
			break;
		}
	}
}
