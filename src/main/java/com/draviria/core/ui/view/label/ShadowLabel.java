/*
 * Draws the label text twice when the shadow is on. The first pass is offset one unit right and
 * one down, in the shadow colour, with the style font colour cleared so that only the actor colour
 * applies. The actor colour, font colour and position are then restored before the normal pass.
 */
package com.draviria.core.ui.view.label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.draviria.core.utility.Utility;

public class ShadowLabel extends IntlLabel{

    /**
     * Shared by reference until setShadowColor replaces it.
     */
    private Color mShadowColor = Color.BLACK;
    private Color mPreviousColor = new Color(1,1,1,1);

    protected boolean mDrawShadow;

    public ShadowLabel(String text, LabelStyle style, String name, boolean isTranslate, boolean drawShadow) {
        super(text, style, name, isTranslate);
        this.mDrawShadow = drawShadow;
    }

    public ShadowLabel(CharSequence txt, LabelStyle textLblStyle) {
        this(txt.toString(), textLblStyle,Utility.getMainGame().isI18On());
    }

    public ShadowLabel(String text, LabelStyle style, boolean isTranslate) {
        this(text,style,"", isTranslate);
    }

    public ShadowLabel(String text, LabelStyle style, String name, boolean isTranslate) {
        this(text,style,name,isTranslate, false);
    }

    @Override
    public void setColor(Color color) {
        super.setColor(color);
        // Kept by reference; draw() takes a fresh copy of the actor colour before the shadow pass.
        this.mPreviousColor = color;
    }

    public void setShadowColor( Color color){
        // Setting a shadow colour also turns the shadow on.
        mDrawShadow = true;
        mShadowColor = color;
    }

    public void setShadow( boolean value) {
        mDrawShadow = value;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        if( mDrawShadow){
            LabelStyle style = getStyle();
            Color color = style.fontColor;
            // With no font colour, the shadow colour is not tinted by the font colour; it is put
            // back after the shadow pass.
            style.fontColor = null;

            // A copy is needed because setColor writes into the actor's own colour object, which
            // getColor returns.
            mPreviousColor = new Color( getColor());
            // super.setColor skips the override, so mPreviousColor keeps the saved colour instead
            // of the shadow colour.
            super.setColor( mShadowColor);

            // The shadow is offset one unit right and one down; the same amounts are undone after
            // drawing.
            this.setX( this.getX() + 1);
            this.setY( this.getY() - 1);

            super.draw(batch, parentAlpha);

            super.setColor( mPreviousColor);
            style.fontColor = color;
            this.setX( this.getX() - 1);
            this.setY( this.getY() + 1);
        }

        // The normal pass always runs, with or without a shadow.
        super.draw(batch, parentAlpha);
    }
}
