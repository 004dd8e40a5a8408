/*
 * Extends the internationalised text button with a disabled look, and lets touches pass through
 * transparent parts of the up drawable. Each behaviour lives in a helper component built from the
 * style's up drawable. Only the constructors taking a Size create these components, so the other
 * constructors leave both fields null. setDisabled updates the base button state first and then
 * the disabling component. hit runs the base hit test first and then drops any hit that the
 * transparency component reports as transparent.
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.utility.Size;
import com.draviria.core.utility.Utility;

/**
 * This button is derived from the {@link TextButton} class Add disabling of the
 * button
 */
public class CustomDisablingTextButton extends IntlTextButton {

	/**
	 * Created only by the Size-taking constructors. setDisabled, setDisabledColor and
	 * updateDisabledImage call it without a null check, while resize checks for null.
	 */
	private ButtonDisablingComponent	buttonDisablingComponent ;
	
	/**
	 * Null means every hit inside the bounds counts. It is set by the Size constructors when
	 * hasTransparency is true, and by setTransparency.
	 */
	private ButtonTransparencyComponent buttonTransparencyComponent;

	public CustomDisablingTextButton(String text, Skin skin) {
		// The translation flag defaults to the main game's current i18n setting.
		this(text, skin, Utility.getMainGame().isI18On());
	}

	public CustomDisablingTextButton(String text, Skin skin, String styleName) {
		this(text, skin, styleName, Utility.getMainGame().isI18On());
	}

	public CustomDisablingTextButton(String text, TextButtonStyle style) {
		this(text, style, Utility.getMainGame().isI18On());
	}

	public CustomDisablingTextButton(String text, Skin skin, boolean isTranslate) {
		super(text, skin , isTranslate);
	}

	public CustomDisablingTextButton(String text, Skin skin, String styleName, boolean isTranslate) {
		super(text, skin, styleName, isTranslate);
		// The style-name and style constructors add a scaled 4 units of padding under the label;
		// the plain skin constructor does not.
		getLabelCell().padBottom(AssetConfig.scale(4.0F));
	}

	public CustomDisablingTextButton(String text, TextButtonStyle style, boolean isTranslate) {
		super(text, style, isTranslate);
		getLabelCell().padBottom(AssetConfig.scale(4.0F));
	}
	
	public CustomDisablingTextButton(Size btnSize, String buttonLabel, TextButtonStyle style, boolean isI18OnInGame) {
		// Transparency hit-testing is on by default.
		this(btnSize, buttonLabel, style, isI18OnInGame, true);
	}
	
	public CustomDisablingTextButton(Size btnSize, String buttonLabel, TextButtonStyle style, boolean isI18OnInGame, boolean hasTransparency) {
		// A null label style makes the base class build one from the button style's font and font
		// colour.
		this(btnSize, buttonLabel, style, (Label.LabelStyle) null, isI18OnInGame, hasTransparency);
	}

	public CustomDisablingTextButton(Size btnSize, String buttonLabel, TextButtonStyle style, Label.LabelStyle labelStyle, boolean isI18OnInGame, boolean hasTransparency) {
		super(buttonLabel, style, labelStyle, isI18OnInGame);
		buttonDisablingComponent = new ButtonDisablingComponent(this , btnSize, style.up);
		if (hasTransparency) {
			buttonTransparencyComponent = new ButtonTransparencyComponent(style.up);
		}
		
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Transparency is tested only after the base hit test succeeds, using the same local x and
		// y. A transparent point returns null, so the touch can reach actors behind the button.
		Actor hit = super.hit(x, y, touchable);
		if (hit == null) {
			return null;
		} else if (buttonTransparencyComponent != null && buttonTransparencyComponent.isTransparent(x, y)) {
			return null;
		}
		return hit;
	}
	
	@Override
	public void setChecked(boolean isChecked) {
		super.setChecked( isChecked);
	}
	

	public void setDisabledColor(Color disabledColor) {
		buttonDisablingComponent.setDisabledColor(disabledColor);
	}

	@Override
	public void setDisabled(boolean isDisable) {
		super.setDisabled(isDisable);
		buttonDisablingComponent.setDisabled(isDisable);
	}

	public void updateDisabledImage(Image overlayAsset, float x, float y){
		buttonDisablingComponent.updateDisabledImage(overlayAsset, x, y);
	}
	
	public void updateDisabledImage(Size buttonSize, NinePatchDrawable drawable, float x, float y){
		buttonDisablingComponent.updateDisabledImage(buttonSize, drawable, x, y);
	}

	public void resize(Size btnSize){
		if(buttonDisablingComponent != null) {
			buttonDisablingComponent.resize(btnSize);
		}
	}

	public void setTransparency(boolean hasTransparency) {
		// Returns early when the requested state already holds, so an existing component is never
		// rebuilt.
		if ((hasTransparency && buttonTransparencyComponent != null)
				|| (!hasTransparency && buttonTransparencyComponent == null)) {
			return;
		} else if (hasTransparency) {
			// Built from the current style's up drawable, which can differ from the style given at
			// construction.
			buttonTransparencyComponent = new ButtonTransparencyComponent(getStyle().up);
		} else {
			buttonTransparencyComponent = null;
		}
	}
}
