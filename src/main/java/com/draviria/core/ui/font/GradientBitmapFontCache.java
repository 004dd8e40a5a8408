/*
 * Font cache that adds no behaviour of its own. Its one-argument constructor takes the
 * integer-position setting from the font.
 */
package com.draviria.core.ui.font;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;

public class GradientBitmapFontCache extends BitmapFontCache{

    public GradientBitmapFontCache(BitmapFont font) {
        this(font, font.usesIntegerPositions());
    }

    public GradientBitmapFontCache(BitmapFont font, boolean integer) {
        super(font, integer);
    }

}
