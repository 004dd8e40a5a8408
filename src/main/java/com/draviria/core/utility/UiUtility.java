/*
 * Scene2D style helpers: one builds a new text button style from an existing one, the other looks
 * up a named label style in a skin.
 */
package com.draviria.core.utility;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class UiUtility {

	/**
	 * Only down, up, checked, font and fontColor are carried over; other fields keep their
	 * defaults.
	 */
	public static TextButton.TextButtonStyle cloneTextButtonStyle(TextButton.TextButtonStyle style) {
		TextButton.TextButtonStyle clonedStyle = new TextButton.TextButtonStyle(style.down, style.up, style.checked);
		clonedStyle.font = style.font;
		clonedStyle.fontColor = style.fontColor;
		return clonedStyle;
	}

	public static Label.LabelStyle getLabelStyle(Skin skin, String labelType) {
		return skin.get(labelType, Label.LabelStyle.class);
	}

}
