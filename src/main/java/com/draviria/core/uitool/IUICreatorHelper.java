/*
 * Declares what the UI creation code needs from its host: event handlers, UI and texture assets
 * looked up by name, fonts and the list of font names, label and text button styles, popups built
 * from a UICreatorContainer, default button widget ids and a loader image.
 */
package com.draviria.core.uitool;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.assets.SkeletalAsset;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.uitool.ui.UICreatorContainer;

public interface IUICreatorHelper {

    public SkeletalAsset.IEventHandler getEventHandler();

    public BaseUiAsset getUiAsset(String name, boolean recent);

    public TextureAsset getTextureAsset(String name, boolean recent);

    public BitmapFont getFont(String name);

    public Array<String> getAvailableFonts();

    public Label.LabelStyle getLabelStyleByName(String name);

    /**
     * Builds a style from a font name and colour, while the next method looks up a whole style by
     * its name.
     */
    public TextButton.TextButtonStyle getTextButtonStyle(String fontName, Color fontColor);

    public TextButton.TextButtonStyle getTextButtonStyleByName(String textButtonStyleName);

    public BasePopUp getPopup(UICreatorContainer popupContainer);

    public IWidgetId getDefaultButtonWidgetId(String buttonType);

    public TextureAssetImage getLoaderImage();
}
