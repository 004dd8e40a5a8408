/*
 * Serves as its own input filter and listener, so character rules and post-typing reactions live
 * in one class. acceptChar rejects each character once the length cap is reached or when it does
 * not fit the FieldType. keyTyped runs after each key: Enter hides the onscreen keyboard and
 * stashes the parent popup, NUMERIC text is reformatted with locale digit grouping, and the text
 * is mirrored into an optional TextButton. Preferred size comes from settable fields, not from the
 * text.
 */
package com.draviria.core.ui.view.textfield;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.draviria.core.ui.popup.BasePopUp;

import java.math.BigInteger;
import java.text.NumberFormat;

public class CustomTextField extends TextField implements TextField.TextFieldFilter, TextField.TextFieldListener {
    private FieldType fieldType = FieldType.GENERAL;
    private int fieldLength = 255;

    public static enum FieldType {
        GENERAL, NUMERIC, ALPHANUMERIC, ALPHABETIC, UNICODE, INCLUDESPECIALCHARACTERS;
    }

    private float textFieldWidth = 500;
    private float textFieldHeight = 30;
    private TextButton textButton = null;
    private BasePopUp parentPopup = null;

    /**
     * This constructor does not install the filter or listener, so fieldType, fieldLength, the
     * Enter handling and the button mirroring have no effect on it.
     */
    public CustomTextField(Skin skin) {
        super("", skin);
    }

    public CustomTextField(String defaultText, String textFieldMessage, TextFieldStyle textFieldStyle, String textFieldName, FieldType fieldType) {
        this(defaultText, textFieldMessage, textFieldStyle, textFieldName, fieldType, 255);
    }

    public CustomTextField(String defaultText, String textFieldMessage,
                           TextFieldStyle textFieldStyle, String textFieldName,
                           FieldType fieldType, int fieldLength) {
        super(defaultText, textFieldStyle);
        this.setName(textFieldName);
        this.setMessageText(textFieldMessage);
        this.fieldType = fieldType;
        this.fieldLength = fieldLength;
        this.setTextFieldFilter(this);
        this.setTextFieldListener(this);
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

    public void setFieldLength(int length) {
        this.fieldLength = length;
    }

    public void setTextFieldWidth(float width) {
        this.textFieldWidth = width;
    }

    public void setTextFieldHeight(float height) {
        this.textFieldHeight = height;
    }

    @Override
    public boolean acceptChar(TextField textField, char ch) {
        boolean shouldAddCharacter = false;
        // Checks the length before the new character, so a field at fieldLength rejects
        // everything. In NUMERIC fields, grouping separators count too: "1,234" is 5 characters.
        if (this.getText().length() < this.fieldLength) {
            switch (fieldType) {
                case GENERAL:
                    shouldAddCharacter = true;
                    break;
                case NUMERIC:
                    shouldAddCharacter = Character.isDigit(ch);
                    break;
                case ALPHANUMERIC:
                    shouldAddCharacter = Character.isLetterOrDigit(ch);
                    break;
                case ALPHABETIC:
                    shouldAddCharacter = Character.isLetter(ch);
                    break;
                // UNICODE accepts everything, exactly like GENERAL.
                case UNICODE:
                    shouldAddCharacter = true;
                    break;
                case INCLUDESPECIALCHARACTERS:
                    if (Character.isLetterOrDigit(ch)) {
                        shouldAddCharacter = true;
                    } else if (ch == '_' || ch == '-' || ch == '.' || ch == ' ') {
                        shouldAddCharacter = true;
                    }
                    break;
                default:
                    break;
            }
        } else {
            shouldAddCharacter = false;
        }
        return shouldAddCharacter;
    }

    @Override
    public void keyTyped(TextField textfield, char key) {
        // Either line ending counts as Enter; the popup is stashed only if one was set with
        // setParentPopup.
        if (key == '\n' || key == '\r') {        //Enter/newline character
            textfield.getOnscreenKeyboard().show(false);
            if (parentPopup != null) {
                parentPopup.stash();
            }
        }

        if (fieldType == FieldType.NUMERIC) {
            if (textfield.getText() != null && !textfield.getText().equals("")) {
                // Strips every non-decimal-digit character, such as earlier grouping separators,
                // before reparsing. For example, "1,2345" becomes "12345" and is formatted as
                // "12,345" in a comma-grouping locale.
                String fieldText = textfield.getText().replaceAll("[^\\p{Nd}]", "");
                BigInteger convertedNumber = new BigInteger(fieldText);
                String formattedText = NumberFormat.getInstance().format(convertedNumber);
                textfield.setText(formattedText);
                // Formatting changes the length, so the cursor is moved to the end of the new
                // text.
                textfield.setCursorPosition(formattedText.length());
            }
        }

        if (textButton != null) {
            // Runs after formatting, so the button shows the grouped number.
            textButton.setText(textfield.getText());
        }
    }

    @Override
    public void setMessageText(String messageText) {
        // Hyphens in the hint are shown as spaces, e.g. "enter-name" shows "enter name".
        super.setMessageText(messageText.replaceAll("-", " "));
    }

    public void setTextButton(TextButton b) {
        this.textButton = b;
    }

    public void setParentPopup(BasePopUp p) {
        this.parentPopup = p;
    }
}
