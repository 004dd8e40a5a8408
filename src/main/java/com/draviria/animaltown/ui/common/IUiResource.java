/*
 * Resolves an id of type T to the textures, label styles and text button styles used to draw it,
 * returning either the style object or its style name.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.TextButtonStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.assets.TextureAsset;

public interface IUiResource<T> {
    /**
     * Texture Assets
     */
    public UiAsset getUiAsset(T id);
    public TextureAsset getTextureAsset(T id);
    /**
     * Overload that also takes an animation type string when picking the texture.
     */
    public TextureAsset getTextureAsset(T id,String animationType);

    /**
     *  Label Styles
     */
    public Label.LabelStyle getLabelStyle(T id);
    public LabelStyleName getLabelStyleName(T id);

    /**
     * Button Styles
     */
    public TextButton.TextButtonStyle getTextButtonStyle(T id);
    public TextButtonStyleName getTextButtonStyleName(T id);

}
