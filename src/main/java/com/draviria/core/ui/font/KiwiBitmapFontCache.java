/*
 * Caches vertex quads for a label's text, with an optional drop shadow, stroke and two-colour
 * vertical gradient read from a KiwiLabelStyle. As glyphs are laid out, addGlyph writes each text
 * quad into vertices and, when stroke is on, a matching quad from the stroke font into
 * strokeVertices at the same index. Both arrays therefore share idx, growth in require and shifts
 * in translate. draw renders the shadow (the text quads re-tinted and offset), then the stroke
 * quads with the stroke font's texture, then the text. It scales each layer's alpha by the given
 * modulation and restores every colour afterwards.
 */
package com.draviria.core.ui.font;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.NumberUtils;

public class KiwiBitmapFontCache extends GradientBitmapFontCache {

    protected KiwiLabelStyle labelStyle;
    /**
     * Optional tint multiplied into the shadow colour only; null leaves the shadow colour as
     * styled.
     */
    protected Color parentActorColor;
    /**
     * Decoration settings are copied once from the style. The Color fields are the style's own
     * objects, so draw changes their alpha in place and writes it back before returning.
     */
    private final boolean decorationHasStroke;
    private final BitmapFont decorationStrokeFont;
    private final Color decorationStrokeFontColor;
    private final float decorationStrokeOffsetX;
    private final float decorationStrokeOffsetY;
    private final boolean decorationHasDropShadow;
    private final Color decorationDropShadowColor;
    private final int decorationDropShadowOffsetX;
    private final int decorationDropShadowOffsetY;
    private final boolean decorationHasGradient;
    private final Color decorationGradientColor1;
    private final Color decorationGradientColor2;
    /**
     * Stroke quads in the same 20-floats-per-glyph layout as vertices, filled up to the shared
     * idx. It stays empty when stroke is off, because require only grows it then.
     */
    protected float[] strokeVertices;
    /**
     * Packed colours last written by the gradient setters, which the float overloads use to skip
     * an unchanged write. gradientColor1 starts at 0 and gradientColor2 at packed white.
     */
    protected float gradientColor1;
    protected float gradientColor2;
    /**
     * Reused result of getGradientColor2, overwritten on each call.
     */
    protected final Color tempColor2;

    public KiwiBitmapFontCache(KiwiLabelStyle labelStyle) {
        super(labelStyle.font);
        this.gradientColor2 = Color.WHITE.toFloatBits();
        this.tempColor2 = new Color(Color.WHITE);
        this.strokeVertices = new float[0];
        this.labelStyle = labelStyle;
        this.decorationHasStroke = labelStyle.fontDecorationData.hasStroke();
        this.decorationStrokeFont = labelStyle.fontDecorationData.getStrokeFont();
        this.decorationStrokeFontColor = labelStyle.fontDecorationData.getStrokeFontColor();
        this.decorationStrokeOffsetX = labelStyle.fontDecorationData.getStrokeOffsetX();
        this.decorationStrokeOffsetY = labelStyle.fontDecorationData.getStrokeOffsetY();
        this.decorationHasDropShadow = labelStyle.fontDecorationData.hasDropShadow();
        this.decorationDropShadowColor = labelStyle.fontDecorationData.getDropShadowColor();
        this.decorationDropShadowOffsetX = labelStyle.fontDecorationData.getDropShadowOffsetX();
        this.decorationDropShadowOffsetY = labelStyle.fontDecorationData.getDropShadowOffsetY();
        this.decorationHasGradient = labelStyle.fontDecorationData.hasGradient();
        this.decorationGradientColor1 = labelStyle.fontDecorationData.getGradientColor1();
        this.decorationGradientColor2 = labelStyle.fontDecorationData.getGradientColor2();
    }

    @Override
    public void draw(final SpriteBatch spriteBatch, final float alphaModulation) {
        // Captured once so each layer below can put the text colour back after tinting.
        Color color = this.getColor();

        if (this.decorationHasDropShadow) {
            // The shadow alpha is scaled only for this draw. A shadow alpha of 0.8 at modulation
            // 0.5 draws at 0.4, then 0.8 is written back.
            float originalAlpha = decorationDropShadowColor.a;
            decorationDropShadowColor.a *= alphaModulation;
            
            if (parentActorColor != null) {
            	// Color.tmp is a shared scratch colour; the product is used only for this one
            	// setColor call.
            	this.setColor(Color.tmp.set(decorationDropShadowColor).mul(parentActorColor));	
            } else {
            	this.setColor(decorationDropShadowColor);	
            }
            // The whole cache is moved by the shadow offset, drawn, then moved back, so the text
            // layer draws at its own place.
            this.setPosition(this.getX() + this.decorationDropShadowOffsetX, this.getY() + this.decorationDropShadowOffsetY);
            super.draw(spriteBatch);
            this.setColor(color);
            this.setPosition(this.getX() - this.decorationDropShadowOffsetX, this.getY() - this.decorationDropShadowOffsetY);
            decorationDropShadowColor.a = originalAlpha;
        }

        // The stroke is drawn after the shadow and before the text, so the text sits on top of its
        // outline.
        if (this.decorationHasStroke) {
            float originalAlpha = decorationStrokeFontColor.a;
            
            // At full alpha the stroke vertices already hold the style colour written by
            // addStrokeGlyph, so no rewrite is needed.
            if (alphaModulation < 1){
                decorationStrokeFontColor.a *= alphaModulation;
                this.setStrokeColor(decorationStrokeFontColor);
            }
            
            // Only the first idx floats are drawn, matching the number of text quads laid out.
            spriteBatch.draw(decorationStrokeFont.getRegion().getTexture(), strokeVertices, 0, idx);
            decorationStrokeFontColor.a = originalAlpha;
            // A faded stroke is applied again at full alpha, so the next full-alpha draw does not
            // keep the faded colour.
            if (alphaModulation < 1){
                this.setStrokeColor(decorationStrokeFontColor);
            }
        }

        // The Color overloads of the gradient setters always rewrite the vertices. After this
        // block the top corners hold colour 1 and the bottom corners colour 2, whatever setColor
        // wrote before them.
        if (this.decorationHasGradient) {
            Color c1 = decorationGradientColor1;
            Color c2 = decorationGradientColor2;
            float originalAlpha = color.a;
            color.a *= alphaModulation;
            float originalAlpha1 = c1.a;
            c1.a *= alphaModulation;
            float originalAlpha2 = c2.a;
            c2.a *= alphaModulation;
            this.setColor(color);
            this.setGradientColor1(c1);
            this.setGradientColor2(c2);
            super.draw(spriteBatch);
            // Alphas are restored and the restored colours written back, so the stored vertices
            // keep their unfaded values for the next draw.
            color.a = originalAlpha;
            c1.a = originalAlpha1;
            c2.a = originalAlpha2;
            this.setGradientColor1(c1);
            this.setGradientColor2(c2);
            this.setColor(color);
        } else {
            // Without a gradient, only the text colour is faded for this draw and then restored.
            float originalAlpha = color.a;
            color.a *= alphaModulation;
            this.setColor(color);
            super.draw(spriteBatch);
            color.a = originalAlpha;
            this.setColor(color);
        }
    }

    /**
     * Writes a packed colour into the top two corners of each quad, offsets 7 and 12 of every
     * 20-float block. The loop steps 5 then 15 more, so glyph 0 gets 7 and 12 and glyph 1 gets 27
     * and 32. The write is skipped when the value equals the cached gradientColor1.
     */
    public void setGradientColor1(final float color) {
        if (color != this.gradientColor1) {
            this.gradientColor1 = color;
            float[] vertices = this.vertices;
            int i = 7;

            for (int n = this.idx; i < n; i += 5) {
                vertices[i] = color;
                vertices[(i + 5)] = color;
                i += 15;
            }
        }
    }

    public void setGradientColor1(final float r, final float g, final float b, final float a) {
        // Packs the channels as ABGR, red in the low byte and alpha in the high byte, the layout
        // getGradientColor2 decodes. Opaque red gives 255 in bits 0 to 7 and 255 in bits 24 to 31.
        int intBits = (int) (255.0F * a) << 24 | (int) (255.0F * b) << 16 | (int) (255.0F * g) << 8 | (int) (255.0F * r);
        float color = NumberUtils.intToFloatColor(intBits);
        if (color != this.gradientColor1) {
            this.gradientColor1 = color;
            float[] vertices = this.vertices;
            int i = 7;

            for (int n = this.idx; i < n; i += 5) {
                vertices[i] = color;
                vertices[(i + 5)] = color;
                i += 15;
            }
        }
    }

    /**
     * Range form where start and end are glyph indices, end exclusive, with no cache check. Start
     * 1 and end 3 write indices 27, 32, 47 and 52.
     */
    public void setGradientColor1(final Color tint, final int start, final int end) {
        float color = tint.toFloatBits();
        float[] vertices = this.vertices;
        int i = start * 20 + 7;

        for (int n = end * 20; i < n; i += 5) {
            vertices[i] = color;
            vertices[(i + 5)] = color;
            i += 15;
        }
    }

    /**
     * Writes the bottom two corners, offsets 2 and 17 of each quad. After 2 and 17 the index
     * advances by 15 and 5 to 22, the next glyph's offset 2.
     */
    public void setGradientColor2(final float color) {
        if (color != this.gradientColor2) {
            this.gradientColor2 = color;
            float[] vertices = this.vertices;
            int i = 2;

            for (int n = this.idx; i < n; i += 5) {
                vertices[i] = color;
                vertices[(i + 15)] = color;
                i += 15;
            }
        }
    }

    /**
     * The Color overloads always rewrite, even when the packed value matches the cache, which draw
     * relies on when it restores colours.
     */
    public void setGradientColor1(final Color tint) {
        float color = tint.toFloatBits();
        this.gradientColor1 = color;
        float[] vertices = this.vertices;
        int i = 7;

        for (int n = this.idx; i < n; i += 5) {
            vertices[i] = color;
            vertices[(i + 5)] = color;
            i += 15;
        }
    }

    public void setGradientColor2(final Color tint) {
        float color = tint.toFloatBits();
        this.gradientColor2 = color;
        float[] vertices = this.vertices;
        int i = 2;

        for (int n = this.idx; i < n; i += 5) {
            vertices[i] = color;
            vertices[(i + 15)] = color;
            i += 15;
        }
    }

    public void setGradientColor2(final float r, final float g, final float b, final float a) {
        int intBits = (int) (255.0F * a) << 24 | (int) (255.0F * b) << 16 | (int) (255.0F * g) << 8 | (int) (255.0F * r);
        float color = NumberUtils.intToFloatColor(intBits);
        if (color != this.gradientColor2) {
            this.gradientColor2 = color;
            float[] vertices = this.vertices;
            int i = 2;

            for (int n = this.idx; i < n; i += 5) {
                vertices[i] = color;
                vertices[(i + 15)] = color;
                i += 15;
            }
        }
    }

    /**
     * Same glyph range rule as the ranged colour-1 setter; start 0 and end 1 write indices 2 and
     * 17.
     */
    public void setGradientColor2(final Color tint, final int start, final int end) {
        float color = tint.toFloatBits();
        float[] vertices = this.vertices;
        int i = start * 20 + 2;

        for (int n = end * 20; i < n; i += 5) {
            vertices[i] = color;
            vertices[(i + 15)] = color;
            i += 15;
        }
    }

    /**
     * Decodes the cached packed colour back into channels from its ABGR bytes. The returned object
     * is tempColor2 and changes on the next call.
     */
    public Color getGradientColor2() {
        int intBits = NumberUtils.floatToIntColor(this.gradientColor2);
        Color color = this.tempColor2;
        color.r = (intBits & 255) / 255.0F;
        color.g = (intBits >>> 8 & 255) / 255.0F;
        color.b = (intBits >>> 16 & 255) / 255.0F;
        color.a = (intBits >>> 24 & 255) / 255.0F;
        return color;
    }

    /**
     * Writes one stroke quad at the current idx without advancing it. The text quad written next
     * in addGlyph moves idx by 20, which keeps stroke quad n aligned with text quad n. Size and
     * UVs come from the stroke font's glyph for the same character, shifted by the stroke offsets,
     * and strokeVertices must already be sized by require.
     */
    protected void addStrokeGlyph(final char ch, final float x, final float y, final float width, final float height) {
        BitmapFont.Glyph g = this.decorationStrokeFont.getData().getGlyph(ch);
        float glyphWidth = g.width;
        float glyphHeight = g.height;
        float fx = x + this.decorationStrokeOffsetX;
        float fy = y + this.decorationStrokeOffsetY;
        float x2 = fx + glyphWidth;
        float y2 = fy + glyphHeight;
        float u = g.u;
        float u2 = g.u2;
        float v = g.v;
        float v2 = g.v2;
        float[] vertices = this.strokeVertices;

        // In integer mode the corners are rounded after offsetting, so 10.4 plus an offset of 0.3
        // becomes 11.
        if (this.integer) {
            fx = Math.round(fx);
            fy = Math.round(fy);
            x2 = Math.round(x2);
            y2 = Math.round(y2);
        }

        int idx = this.idx;
        // Every corner gets the style's stroke colour, which draw later fades through
        // setStrokeColor.
        float color = this.decorationStrokeFontColor.toFloatBits();
        vertices[(idx++)] = fx;
        vertices[(idx++)] = fy;
        vertices[(idx++)] = color;
        vertices[(idx++)] = u;
        vertices[(idx++)] = v;
        vertices[(idx++)] = fx;
        vertices[(idx++)] = y2;
        vertices[(idx++)] = color;
        vertices[(idx++)] = u;
        vertices[(idx++)] = v2;
        vertices[(idx++)] = x2;
        vertices[(idx++)] = y2;
        vertices[(idx++)] = color;
        vertices[(idx++)] = u2;
        vertices[(idx++)] = v2;
        vertices[(idx++)] = x2;
        vertices[(idx++)] = fy;
        vertices[(idx++)] = color;
        vertices[(idx++)] = u2;
        vertices[idx] = v;
    }

    @Override
    protected void addGlyph(final char ch, final BitmapFont.Glyph g, float x, float y, final float width, final float height) {
        // Stroke comes first because addStrokeGlyph reads idx before the text quad advances it.
        if (this.decorationHasStroke) {
            this.addStrokeGlyph(ch, x, y, width, height);
        }

        if (!this.decorationHasGradient) {
            super.addGlyph(ch, g, x, y, width, height);
        } else {
            // Gradient quads put gradientColor2 on the bottom corners and the plain text colour on
            // the top ones, which draw then overwrites with colour 1.
            float x2 = x + width;
            float y2 = y + height;
            float u = g.u;
            float u2 = g.u2;
            float v = g.v;
            float v2 = g.v2;
            float[] vertices = this.vertices;

            if (this.integer) {
                x = Math.round(x);
                y = Math.round(y);
                x2 = Math.round(x2);
                y2 = Math.round(y2);
            }

            int idx = this.idx;
            vertices[(idx++)] = x;
            vertices[(idx++)] = y;
            vertices[(idx++)] = this.gradientColor2;
            vertices[(idx++)] = u;
            vertices[(idx++)] = v;
            vertices[(idx++)] = x;
            vertices[(idx++)] = y2;
            vertices[(idx++)] = this.color;
            vertices[(idx++)] = u;
            vertices[(idx++)] = v2;
            vertices[(idx++)] = x2;
            vertices[(idx++)] = y2;
            vertices[(idx++)] = this.color;
            vertices[(idx++)] = u2;
            vertices[(idx++)] = v2;
            vertices[(idx++)] = x2;
            vertices[(idx++)] = y;
            vertices[(idx++)] = this.gradientColor2;
            vertices[(idx++)] = u2;
            vertices[idx] = v;
            // Advances by one quad of four vertices times five floats, the same step that require
            // reserves.
            this.idx += 20;
        }
    }

    /**
     * Grows the array to exactly the needed size, keeping the first idx floats. With idx 40 and 3
     * more glyphs it needs 100 floats, and nothing is reallocated when the current array is large
     * enough.
     */
    @Override
    protected void require(final int glyphCount) {
        int vertexCount = this.idx + glyphCount * 20;

        if (this.vertices == null || vertexCount > this.vertices.length) {
            float[] newVertices = new float[vertexCount];
            System.arraycopy(this.vertices, 0, newVertices, 0, this.idx);
            this.vertices = newVertices;

            // The stroke array grows only with stroke on, so its length tracks vertices only in
            // that case.
            if (this.decorationHasStroke) {
                float[] newStrokeVertices = new float[vertexCount];
                System.arraycopy(this.strokeVertices, 0, newStrokeVertices, 0, this.idx);
                this.strokeVertices = newStrokeVertices;
            }
        }
    }

    /**
     * Shifts the stored position and the x and y of every vertex, in both arrays when stroke is
     * on, and skips zero moves. In integer mode the amounts are rounded first, so 0.6 becomes 1
     * and 0.4 becomes 0.
     */
    @Override
    public void translate(float xAmount, float yAmount) {
        if (xAmount != 0.0F || yAmount != 0.0F) {
            if (this.integer) {
                xAmount = Math.round(xAmount);
                yAmount = Math.round(yAmount);
            }

            this.x += xAmount;
            this.y += yAmount;
            float[] vertices = this.vertices;
            int i = 0;
            int n = this.idx;

            for (; i < n; i += 5) {
                vertices[i] += xAmount;
                vertices[i + 1] += yAmount;
            }

            if (this.decorationHasStroke) {
                vertices = this.strokeVertices;

                for (i = 0; i < n; i += 5) {
                    vertices[i] += xAmount;
                    vertices[i + 1] += yAmount;
                }
            }
        }
    }
  
    /**
     * Writes the packed colour into the colour slot of each stroke vertex (offsets 2, 7, 12 and 17
     * of each quad) up to idx. draw calls this to fade the stroke and to restore it.
     */
    public void setStrokeColor(Color tint) {
        float color = tint.toFloatBits();
        if(color != this.color) {
            this.color = color;
            float[] vertices = this.strokeVertices;
            int i = 2;

            for(int n = this.idx; i < n; i += 5) {
                vertices[i] = color;
            }
        }
    }

    /**
     * Only the drop shadow uses this tint.
     */
    public void setParentActorColor(Color parentActorColor) {
		this.parentActorColor = parentActorColor;
	}
}
