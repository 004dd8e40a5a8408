package com.draviria.core.ui.view.selectbox;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * List of items of one type, each shown by its text; the drop-down of {@link NewSelectBox}.
 */
public class NewList<T> extends List {

	public NewList(T[] items, NewListStyle style) {
		super(items, style);
	}

	public static class NewListStyle extends ListStyle {

		public NewListStyle(BitmapFont font, Color fontColorSelected, Color fontColorUnselected, Drawable selection) {
			super(font, fontColorSelected, fontColorUnselected, selection);
		}
	}
}
