/*
 * A thin IntlTextButton subclass. The skin constructors start with empty text, and the style
 * constructors set the actor name. The four-argument style constructor always passes false for
 * translation, whatever isTranslate is.
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class CustomTextButton extends IntlTextButton {

	public CustomTextButton(Skin skin) {
		this(skin, false);
	}

	public CustomTextButton(String text, TextButtonStyle style, String name) {
		this(text, style, name, false);
	}

	public CustomTextButton(Skin skin, boolean isTranslate) {
		super("", skin, isTranslate);
	}

	public CustomTextButton(String text, TextButtonStyle style,
			String name, boolean isTranslate) {
		super(text, style, false);
		setName( name);
	}
}
