/*
 * Builds a text button that shows an icon to the left of its text. The label cell's widget is
 * replaced by a container holding the icon image and then the label, padded a scaled 10 units to
 * the icon's right.
 */
package com.draviria.core.ui.view.button;

import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.ui.basic.Container;

public class IconButton extends IntlTextButton {

	public IconButton(String text, TextButtonStyle style, String name,
			BaseUiAsset icon, float iconScaleX, float iconScaleY) {
		this(text, style, name, icon, iconScaleX, iconScaleY, false);
	}

	public IconButton(String text, TextButtonStyle style, String name,
			BaseUiAsset icon, float iconScaleX, float iconScaleY,
			boolean isTranslate) {
		super(text, style, isTranslate);
		setName( name);

		TextureAssetImage iconImage = new TextureAssetImage(icon);
		Container container = new Container();
		// Icon size is the image size times the scale, cut to an int; for example, width 64 with
		// scale 0.5 gives 32.
		container.add(iconImage).size((int)(iconImage.getWidth() * iconScaleX), (int)(iconImage.getHeight() * iconScaleY));
		container.add(getLabel()).padLeft(AssetConfig.scale(10.0F));
		getLabelCell().setWidget(container);
	}
}
