package com.draviria.core.utility;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The game's skin, as far as core code asks it for fonts.
 */
public interface ISkin {

	BitmapFont getFont(String fontName, int fontSize);
}
