/*
 * Image button that pairs the standard scene2d disabled state with a grey overlay from
 * ButtonDisablingComponent.
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.utility.Size;

public class CustomDisablingImageButton extends ImageButton {

	private ButtonDisablingComponent buttonDisablingComponent;
	
	/**
	 * Only the style-and-asset constructor creates the overlay component. After either skin
	 * constructor it stays null, so setDisabled, setDisabledColor and updateDisabledImage need
	 * that constructor.
	 */
	public CustomDisablingImageButton(Skin skin)
	{
		super(skin);
	}
	
	public CustomDisablingImageButton(Skin skin, String styleName)
	{
		super(skin, styleName);
	}
	
	public CustomDisablingImageButton(ImageButtonStyle style, BaseUiAsset upButtonAsset)
	{
		super(style);
		// A null size leaves the overlay at the size the Image takes from the up drawable.
		buttonDisablingComponent = new ButtonDisablingComponent(this, null, upButtonAsset.getDrawable());
	}
	
	@Override
	public void setChecked(boolean isChecked){
		super.setChecked(isChecked);
	}
	
	public void setDisabledColor(Color disabledColor){
		buttonDisablingComponent.setDisabledColor(disabledColor);
	}
	
	@Override
	public void setDisabled(boolean disable){
		// The superclass flag is set first, then the overlay is added or removed and touch
		// switched to match.
		super.setDisabled(disable);
		buttonDisablingComponent.setDisabled(disable);
	}
	
	public void updateDisabledImage(Image overlayAsset, float x, float y){
		buttonDisablingComponent.updateDisabledImage(overlayAsset, x, y);
	}
	
	public void updateDisabledImage(Size btnSize, NinePatchDrawable background, float paddingAtBottom, float paddingLeftRight) {
		buttonDisablingComponent.updateDisabledImage(btnSize, background, paddingAtBottom, paddingLeftRight);
	}
}
