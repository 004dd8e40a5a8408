/*
 * A scene2d text field that, when built with either of the longer constructors, is its own
 * character filter and key listener. Each typed character is checked against the field type and a
 * length cap. Numeric text is regrouped after every key, and the current text is copied onto a
 * linked button. Enter or return hides the on-screen keyboard and, when a popup has been set,
 * stashes it.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.draviria.animaltown.ui.social.InputTextPopup;

import java.math.BigInteger;
import java.text.NumberFormat;

public class CustomTextField extends TextField implements TextField.TextFieldFilter, TextField.TextFieldListener{
	
	/**
	 * Selects which test acceptChar applies to each typed character; GENERAL accepts any
	 * character.
	 */
	public enum FieldType { GENERAL, NUMERIC, ALPHANUMERIC, ALPHABETIC,INCLUDESPECIALCHARACTERS }
	
	private FieldType fieldType = FieldType.GENERAL;
	/**
	 * Maximum text length checked before each character is accepted; 255 unless the longer
	 * constructor or the setter changes it.
	 */
	private int fieldLength = 255;
	/**
	 * Width and height are returned as the preferred size, so layouts size the field from these
	 * values instead of from the style.
	 */
	private float textFieldWidth = 500;
	private float textFieldHeight = 30;
	private TextButton textButton;
	private InputTextPopup parentPopup = null;
	
	/**
	 * This constructor registers no filter or listener, so field type, length cap and button
	 * mirroring have no effect on typing.
	 */
	public CustomTextField(Skin skin) {
		super("", skin);
	}
	
	public CustomTextField(String defaultText, String messageText, TextFieldStyle textFieldStyle, String name, FieldType fieldtype, int fieldlength) {
		super(defaultText, textFieldStyle);
		setMessageText(messageText);
		this.fieldType = fieldtype;
		this.fieldLength = fieldlength;
		// Registering this object as both filter and listener is what makes acceptChar and
		// keyTyped run for this field.
		this.setTextFieldFilter(this);
		this.setTextFieldListener(this);
	}
	
	public CustomTextField(String defaultText, String messageText, TextFieldStyle textFieldStyle, String name, FieldType fieldtype) {
		this(defaultText, messageText, textFieldStyle, name, fieldtype, 255);
	}
	
	@Override
	public float getPrefWidth() {
		return textFieldWidth;
	}
	
	@Override
	public float getPrefHeight() {
		return textFieldHeight;
	}
	
	public void setFieldType(FieldType fieldType) {
		this.fieldType = fieldType;
	}
	
	public void setFieldLength(int fieldLength) {
		this.fieldLength = fieldLength;
	}
	
	public void setTextFieldWidth(float textFieldWidth) {
		this.textFieldWidth = textFieldWidth;
	}

	public void setTextFieldHeight(float textFieldHeight) {
		this.textFieldHeight = textFieldHeight;
	}

	@Override
	public boolean acceptChar(TextField textField, char key) {
		boolean validChar = false;
		// The cap counts the text already present. With a length of 5 and "abcde" entered, a sixth
		// character is rejected whatever the type. For NUMERIC fields the separators inserted by
		// keyTyped count too, so "1,234" already uses five places.
		if(this.getText().length() < fieldLength) {
			switch (this.fieldType) {
                case ALPHABETIC:
                    validChar = Character.isLetter(key);
                    break;
                case ALPHANUMERIC:
                    validChar = Character.isLetterOrDigit(key);
                    break;
                case GENERAL:
                    validChar = true;
                    break;
                case NUMERIC:
                    validChar = Character.isDigit(key);
                    break;
                case INCLUDESPECIALCHARACTERS:
                    if (Character.isLetterOrDigit(key))
                        validChar = true;
                    else validChar = key == '_' || key == '-' || key == '.'|| key == ' ';
                    break;
				default:
					break;
			}
		}
		return validChar;
	}

	@Override
	public void keyTyped(TextField textfield, char key) {
		// Enter only adds keyboard hiding and stashing; processing continues, so the button text
		// is still updated below.
		if (key == '\n' || key == '\r') {
			textfield.getOnscreenKeyboard().show(false);
			if(parentPopup != null) {
				parentPopup.stash();
			}
		}
		if(fieldType == FieldType.NUMERIC && textfield.getText() != null && !textfield.getText().equals("")) {
			// Grouping separators are stripped and the number is regrouped with the default locale's format. In
			// a comma-grouping locale, typing 5 after "1,234" gives "12345", which is shown as
			// "12,345".
			textfield.setText(NumberFormat.getInstance().format(new BigInteger(textfield.getText().replaceAll("[^\\p{Nd}]", ""))));
			textfield.setCursorPosition(textfield.getText().length());
		}
		// setTextButton must have been called before any key is typed, since the button is used
		// here without a check.
		textButton.setText(textfield.getText());
	}

	@Override
	public void setMessageText(String messageText) {
		// Hyphens in the hint become spaces, so "first-name" is shown as "first name"; the
		// constructors pass through this override too.
		super.setMessageText(messageText.replaceAll("-", " "));
	}
	
	public void setTextButton(TextButton button) {
		this.textButton = button;
	}

	public void setParentPopup(InputTextPopup parentPopup) {
		this.parentPopup = parentPopup;
	}
}
