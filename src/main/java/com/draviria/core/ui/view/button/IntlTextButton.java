/*
 * A text button whose label is an IntlLabel and whose text can go through the main game's
 * translation lookup. The main constructor, which every other constructor chains to, builds the
 * label and sizes the button to its preferred size. Then, if translation is on, it passes the text
 * through setText again so that the key gets translated. setText chooses between translating here
 * and leaving it to the label, and setTranslation re-applies the current text when translation is
 * switched on.
 */
package com.draviria.core.ui.view.button;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.core.ui.view.label.IntlLabel;
import com.draviria.core.utility.Utility;

public class IntlTextButton extends TextButton {

	private boolean mTranslate;

	public IntlTextButton(String text, TextButtonStyle style, Label.LabelStyle labelStyle, boolean isI18OnInGame) {
		super(style);
		if (labelStyle == null) {
			// Without a label style, one is built from the button style's font and font colour.
			labelStyle = new Label.LabelStyle(style.font, style.fontColor);
		} else {
			// A given label style overrides every font colour of the button style, so the text
			// keeps one colour in all states; the passed style object itself is changed.
			style.fontColor = labelStyle.fontColor;
			style.downFontColor = labelStyle.fontColor;
			style.overFontColor = labelStyle.fontColor;
			style.checkedFontColor = labelStyle.fontColor;
			style.checkedOverFontColor = labelStyle.fontColor;
			style.disabledFontColor = labelStyle.fontColor;
		}
		// label is the TextButton's own field, so the base class methods work on this IntlLabel.
		label = new IntlLabel(text, labelStyle);
		label.setAlignment(Align.center);
		add(label).expand().fill();
		setWidth(getPrefWidth());
		setHeight(getPrefHeight());
		mTranslate = isI18OnInGame;
		if (mTranslate) {
			setText(text);
		}
	}

	public IntlTextButton(String text, Skin skin) {
		// Skin constructors without a flag never translate.
		this(text, skin.get(TextButtonStyle.class), null, false);
		this.setSkin(skin);
	}

	public IntlTextButton(String text, Skin skin, String styleName) {
		this(text, skin.get(styleName, TextButtonStyle.class), null, false);
		this.setSkin(skin);
	}

	public IntlTextButton(String text, TextButtonStyle style) {
		this(text, style, null, false);

	}

	public IntlTextButton(String text, Skin skin, boolean isI18OnInGame) {
		this(text, skin.get(TextButtonStyle.class), null, isI18OnInGame);
		this.setSkin(skin);
	}

	public IntlTextButton(String text, Skin skin, String styleName, boolean isI18OnInGame) {
		this(text, skin.get(styleName, TextButtonStyle.class), null,isI18OnInGame);
	}

	public IntlTextButton(String text, TextButtonStyle style, boolean isI18OnInGame) {
		this(text, style, null, isI18OnInGame);
	}

    @Override
    public void setText(String text) {
		// The given text is used as the translation key. A label that translates its text itself
		// is given the key, so the text is not translated twice.
		super.setText(mTranslate && !((IntlLabel) label).isTranslate ? Utility.getMainGame().getTranslation(text) : text);
    }

	/**
	 * Activate the Button
	 */
	public void activate() {
		setVisible(true);
		// Visibility and touchability change together, so a hidden button takes no input and a
		// shown one does.
		setTouchable(Touchable.enabled);
	}

	/**
	 * Deactivate the Button
	 */
	public void deactivate() {
		setVisible(false);
		setTouchable(Touchable.disabled);
	}

	public boolean isTranslating() {
		return mTranslate;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
    
	public void setTranslation(boolean isTranslate) {
		if (mTranslate != isTranslate) {
			mTranslate = isTranslate;
			if (mTranslate) {
				// The current text is copied into a String and set again, now treated as a key.
				// Switching translation off leaves the displayed text as it is.
				setText("" + getText());
			}
		}
	}
}
