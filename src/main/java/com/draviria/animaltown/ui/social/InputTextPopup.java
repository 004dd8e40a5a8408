/*
 * Fullscreen popup holding one alphanumeric text field for editing the text of a given button. The
 * field starts with the button's current text, is capped at maxTextLen characters, and takes
 * keyboard focus with the cursor at the end. It also keeps references to the button and this
 * popup. show adds a new instance to the popup group.
 */
package com.draviria.animaltown.ui.social;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.ui.common.CustomTextField;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.core.ui.popup.PopupGroup;

public class InputTextPopup extends PopUp {
	
	private CustomTextField textField;
	/**
	 * The constructor always replaces this default of 10 with textLen before the layout reads it.
	 */
	private int maxTextLen = 10;
	private TextButton textButton;

	public InputTextPopup(WidgetId widgetId ,int textLen, TextButton b) {
		super(UiAsset.BACKGROUND_FULLSCREEN, widgetId);
		textButton = b;
		maxTextLen = textLen;
		inititializeLayout();
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}

	public void inititializeLayout(){
		TextField.TextFieldStyle textFieldStyle = new TextField.TextFieldStyle(KiwiGame.getSkin().get("default", TextField.TextFieldStyle.class));
		textField = new CustomTextField(textButton.getText().toString(), "", textFieldStyle, WidgetId.TEXT_FIELD_WIDGET.getName(), CustomTextField.FieldType.ALPHANUMERIC);
		register(WidgetId.TEXT_FIELD_WIDGET, textField);
		textField.setFieldLength(maxTextLen);
		textField.setTextFieldWidth(UiAsset.BACKGROUND_FULLSCREEN.getWidth());
		textField.setTextButton(textButton);
		textField.setParentPopup(this);
		// Puts the cursor after the last pre-filled character, so typing appends to the existing
		// text.
		textField.setCursorPosition(textButton.getText().length());
		KiwiGame.uiStage.setKeyboardFocus(textField);
		add(textField).top();
	}
	public static void show(int textLen, TextButton b, WidgetId widgetId){
			PopupGroup.getInstance().addPopUp(new InputTextPopup(widgetId, textLen, b));
	}

	public CustomTextField getTextField(){
		return textField;
	}
}
