package com.draviria.core.ui.view.selectbox;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Drop-down box of items of one type, each shown by its text, with its list drawn in the
 * {@link NewList.NewListStyle} given in its style. It starts empty; setItems fills it.
 */
public class NewSelectBox<T> extends SelectBox {

	public NewSelectBox(NewSelectBoxStyle style) {
		super(new Object[0], style);
	}

	public static class NewSelectBoxStyle extends SelectBoxStyle {

		public NewSelectBoxStyle(BitmapFont font, Color fontColor, Drawable background, ScrollPane.ScrollPaneStyle scrollStyle,
				NewList.NewListStyle listStyle) {
			super(font, fontColor, background, scrollStyle, listStyle);
		}
	}
}
