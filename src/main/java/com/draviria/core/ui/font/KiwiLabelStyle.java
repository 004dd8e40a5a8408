/*
 * Label style carrying a FontDecorationData record that tells KiwiBitmapFontCache which text
 * effects to draw: a stroke from a second font, a drop shadow and a two-colour gradient. The long
 * constructor sets every value. The shorter ones route into it or into the default record, turning
 * on at most one effect. The record's fields are final, so changing effects means assigning a new
 * fontDecorationData.
 */
package com.draviria.core.ui.font;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class KiwiLabelStyle extends Label.LabelStyle {

    /**
     * Default shadow shift for the four-argument shadow constructor: +1 in x and -1 in y, added to
     * the cache position when the shadow is drawn.
     */
    protected static final int DROP_SHADOW_OFFSET_X = 1;
    protected static final int DROP_SHADOW_OFFSET_Y = -1;

    /**
     * Every constructor assigns a record here, the all-off one by default.
     */
    public FontDecorationData fontDecorationData;

    /**
     * Holder of effect settings with final fields. As a non-static inner class it can only be
     * built with an enclosing style, which the constructors below supply.
     */
    public class FontDecorationData {
        private final boolean hasStroke;
        private final BitmapFont strokeFont;
        private final Color strokeFontColor;
        private final float strokeFontColorBits;
        private final float strokeOffsetX;
        private final float strokeOffsetY;
        private final boolean hasDropShadow;
        private final Color dropShadowColor;
        private final int dropShadowOffsetX;
        private final int dropShadowOffsetY;
        private final boolean hasGradient;
        private final Color gradientColor1;
        private final Color gradientColor2;

        protected FontDecorationData(final boolean hasStroke, final BitmapFont strokeFont, final Color strokeFontColor, final float strokeOffsetX, final float strokeOffsetY, final boolean hasDropShadow, final Color dropShadowColor, int dropShadowOffsetX, int dropShadowOffsetY, boolean hasGradient, final Color gradientColor1, final Color gradientColor2) {
            this.hasStroke = hasStroke;
            this.strokeFont = strokeFont;
            this.strokeFontColor = strokeFontColor;
            // Packed stroke colour cached at build time; 0 when no stroke colour is given.
            this.strokeFontColorBits = (this.strokeFontColor == null ? 0 : this.strokeFontColor.toFloatBits());
            this.strokeOffsetX = strokeOffsetX;
            this.strokeOffsetY = strokeOffsetY;
            this.hasDropShadow = hasDropShadow;
            this.dropShadowColor = dropShadowColor;
            this.dropShadowOffsetX = dropShadowOffsetX;
            this.dropShadowOffsetY = dropShadowOffsetY;
            this.hasGradient = hasGradient;
            this.gradientColor1 = gradientColor1;
            this.gradientColor2 = gradientColor2;
        }

        /**
         * Stroke-only record with zero offsets.
         */
        protected FontDecorationData(final BitmapFont strokeFont, final Color strokeFontColor) {
            this(true, strokeFont, strokeFontColor, 0.0f, 0.0f, false, null, 0, 0, false, null, null);
        }

        /**
         * Shadow-only record; the shadow is always enabled here.
         */
        protected FontDecorationData(final boolean hasDropShadow, final Color dropShadowColor, int dropShadowOffsetX, int dropShadowOffsetY) {
            this(false, null, null, 0.0f, 0.0f, true, dropShadowColor, dropShadowOffsetX, dropShadowOffsetY, false, null, null);
        }

        /**
         * Gradient-only record; the gradient is always enabled here.
         */
        protected FontDecorationData(final boolean hasGradient, final Color gradientColor1, final Color gradientColor2) {
            this(false, null, null, 0.0f, 0.0f, false, null, 0, 0, true, gradientColor1, gradientColor2);
        }

        /**
         * All effects off, with every reference null and every offset zero.
         */
        protected FontDecorationData() {
            this(false, null, null, 0.0f, 0.0f, false, null, 0, 0, false, null, null);
        }

        public boolean hasStroke() {
            return hasStroke;
        }

        public BitmapFont getStrokeFont() {
            return strokeFont;
        }

        /**
         * The getters return the stored Color objects themselves. A caller that changes one
         * changes it for every cache built from this style.
         */
        public Color getStrokeFontColor() {
            return strokeFontColor;
        }

        public float getStrokeFontColorBits() {
            return strokeFontColorBits;
        }

        public float getStrokeOffsetX() {
            return strokeOffsetX;
        }

        public float getStrokeOffsetY() {
            return strokeOffsetY;
        }

        public boolean hasDropShadow() {
            return hasDropShadow;
        }

        public Color getDropShadowColor() {
            return dropShadowColor;
        }
        
        public int getDropShadowOffsetX() {
            return dropShadowOffsetX;
        }
        
        public int getDropShadowOffsetY() {
            return dropShadowOffsetY;
        }

        public boolean hasGradient() {
            return hasGradient;
        }

        public Color getGradientColor1() {
            return gradientColor1;
        }

        public Color getGradientColor2() {
            return gradientColor2;
        }

    }

    /**
     * Style with no effects.
     */
    public KiwiLabelStyle() {
        super();
        this.fontDecorationData = new FontDecorationData();
    }

    public KiwiLabelStyle(final BitmapFont font, final Color color) {
        super(font, color);
        this.fontDecorationData = new FontDecorationData();
    }

    /**
     * Same as the full form with zero stroke offsets.
     */
    public KiwiLabelStyle(final BitmapFont font, final Color fontColor, final boolean hasStroke, final Color strokeColor, final BitmapFont strokeFont, final boolean hasGradient, final Color gradientColor1, final Color gradientColor2, boolean hasDropShadow, final Color dropShadowColor, int dropShadowOffsetX, int dropShadowOffsetY) {
        this(font, fontColor, hasStroke, strokeColor, strokeFont, 0f, 0f, hasGradient, gradientColor1, gradientColor2, hasDropShadow, dropShadowColor, dropShadowOffsetX, dropShadowOffsetY);
    }

    /**
     * Builds the plain style first, then replaces its default record with one holding every given
     * setting.
     */
    public KiwiLabelStyle(final BitmapFont font, final Color fontColor, final boolean hasStroke, final Color strokeColor, final BitmapFont strokeFont, final float strokeOffsetX, final float strokeOffsetY, final boolean hasGradient, final Color gradientColor1, final Color gradientColor2, boolean hasDropShadow, final Color dropShadowColor, int dropShadowOffsetX, int dropShadowOffsetY) {
        this(font, fontColor);
        this.fontDecorationData = new FontDecorationData(hasStroke, strokeFont, strokeColor, strokeOffsetX, strokeOffsetY, hasDropShadow, dropShadowColor, dropShadowOffsetX, dropShadowOffsetY, hasGradient, gradientColor1, gradientColor2);
    }

    /**
     * Passes no stroke font, so the stroke font is null and the offsets are zero.
     */
    public KiwiLabelStyle(final BitmapFont font, final Color fontColor, final boolean hasStroke, final Color strokeColor, final boolean hasGradient, final Color gradientColor1, final Color gradientColor2, final boolean hasDropShadow, final Color dropShadowColor, int dropShadowOffsetX, int dropShadowOffsetY) {
        this(font, fontColor, hasStroke, strokeColor, null, 0f, 0f, hasGradient, gradientColor1, gradientColor2, hasDropShadow, dropShadowColor, dropShadowOffsetX, dropShadowOffsetY);
    }

    /**
     * Stroke-only style with gradient and shadow off.
     */
    public KiwiLabelStyle(final BitmapFont font, final Color fontColor, final int strokeWeight, final Color strokeColor) {
        // strokeWeight is not used
        this(font, fontColor, true, strokeColor, false, null, null, false, null, 0, 0);
    }

    /**
     * Stroke-only shortcut that passes -1 as the weight.
     */
    public KiwiLabelStyle(final BitmapFont font, final Color fontColor, final Color strokeColor) {
        this(font, fontColor, -1, strokeColor);
    }

    /**
     * Gradient-only style. When KiwiBitmapFontCache draws it, gradientColor1 goes on the top
     * corners of each glyph and gradientColor2 on the bottom ones.
     */
    public KiwiLabelStyle(final BitmapFont font, final Color fontColor, final Color gradientColor1, final Color gradientColor2) {
        this(font, fontColor, false, null, true, gradientColor1, gradientColor2, false, null, 0, 0);
    }

    /**
     * Shadow-only style with explicit offsets.
     */
    public KiwiLabelStyle(final BitmapFont font, final Color fontColor, final Color dropShadowColor, final int dropShadowOffsetX, final int dropShadowOffsetY) {
        this(font, fontColor, false, null, false, null, null, true, dropShadowColor, dropShadowOffsetX, dropShadowOffsetY);
    }

    /**
     * Shadow-only style using the default offsets; the shadow is always on.
     */
    public KiwiLabelStyle(final BitmapFont font, final Color fontColor, final boolean hasDropShadow, final Color dropShadowColor) {
        this(font, fontColor, false, null, false, null, null, true, dropShadowColor, KiwiLabelStyle.DROP_SHADOW_OFFSET_X, KiwiLabelStyle.DROP_SHADOW_OFFSET_Y);
    }

}
