package com.draviria.core.ui.view.label;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.core.assets.utils.StringUtils;
import com.draviria.core.ui.basic.CachedDrawData;
import com.draviria.core.ui.basic.IDelayedDrawActor;
import com.draviria.core.ui.font.KiwiBitmapFontCache;
import com.draviria.core.ui.font.KiwiLabelStyle;
import com.draviria.core.utility.Utility;

/**
 * IntlLabel has a lot of features like text translation, fonts, etc.
 */
public class IntlLabel extends ClickLabel implements IDelayedDrawActor{
    public Color bottomColor;
    /**
     * <p>If {@link KiwiLabelStyle} is used</p>
     */
    protected boolean hasKiwiLabelStyle;

    /**
     * Flag is the label is in normal or darker color state
     */
    public boolean isDarken = false;

    /**
     * RGB of the label before it was darkened
     */
    private final Color undarkenedColor = new Color();

    /**
     * If the text is translate flag.
     */
    public boolean isTranslate = false;

    /**
     * If text is in upper case flag.
     */
    public boolean isUpperCase = false;

    /**
     * If text is in lower case flag.
     */
    public boolean isLowerCase = false;

    /**
     * If text is wrapped flag.
     */
    public boolean isWrapped = false;
    /**
     * Vertical align of label
     *
     */
    public int labelAlign = 8;
    /**
     * Horizontal align of label
     */
    public int lineAlign = 8;

	/**
	 * Delayed cached data complete to get render
	 */
	private CachedDrawData cachedDrawData = null;
	
	/**
	 * Is label is delayed for draw method
	 */
	private boolean isDelayed = false;
	
	/**
	 * The preferred draw layer of this actor
	 */
	private int layer = 3;
	
	/**
	 * Label is marked delayed for draw
	 */
	private boolean isMarkedForDelayedDraw = true;

    /**
     * Constructs a new Label.
     *
     * @param text
     *            the CharSequence used to display the Label.
     * @param style
     *            the LabelStyle for the Label.
     */
    public IntlLabel(String text, LabelStyle style, String name, boolean isTranslate) {
        // Text is translated before it reaches the label. Touch is off until a listener is set.
        super(isTranslate ? Utility.getMainGame().getTranslation(text) : text, style, name);
        this.setTouchable(Touchable.disabled);
        this.isTranslate = isTranslate;
    }

    public IntlLabel(CharSequence text, LabelStyle textLblStyle) {
        // Translation follows the game-wide i18n setting.
        this(text.toString(), textLblStyle, Utility.getMainGame().isI18On());
    }

    public IntlLabel(String text, LabelStyle style, boolean isTranslate) {
        this(text, style, "", isTranslate);
    }

    @Override
    public void setAlignment(int labelAlign, int lineAlign) {
        this.labelAlign = labelAlign;
        this.lineAlign = lineAlign;
        super.setAlignment(labelAlign, lineAlign);
    }

    @Override
    public void setText(CharSequence txt) {
        // A plain setText clears both case flags.
        this.setText(txt.toString(), false, false);
    }

    public void setText(String text, boolean isUpperCase, boolean isLowerCase) {
        this.isUpperCase = isUpperCase;
        this.isLowerCase = isLowerCase;

        // Translation comes before the case change, so the lookup uses the text as given. With
        // both flags set, lower case wins because it is applied last.
        text = isTranslate ? Utility.getMainGame().getTranslation(text) : text;
        text = isUpperCase ? StringUtils.toUpperCase(text) : text;
        text = isLowerCase ? StringUtils.toLowerCase(text) : text;
        super.setText(text);
    }

    @Override
    public void setWrap(boolean isWrapped) {
        super.setWrap(isWrapped);
        this.isWrapped = isWrapped;
    }

    @Override
    public String toString() {
        return getText().toString();
    }

    /**
     * Darken the label color factor or normalize the effect if label are at
     * normal color
     *
     * @param value
     *            darken value
     */
    public void darkenLabel(float value) {
        // Darkens only once, multiplying RGB by value; a call with exactly 1.0 while darkened
        // restores the RGB held before darkening, whatever value darkened it. Example: 0.5 takes
        // r 0.8 to 0.4 and restoring gives 0.8. Other calls change nothing.
        if (value < 1.0f && isDarken == false) {
            Color col = getColor();
            undarkenedColor.set(col);
            setColor(col.r * value, col.g * value, col.b * value, col.a);
            isDarken = true;
        } else if (value == 1.0f && isDarken == true) {
            Color col = getColor();
            setColor(undarkenedColor.r, undarkenedColor.g, undarkenedColor.b, col.a);
            isDarken = false;
        }
    }

    @Override
    public void setStyle(LabelStyle style) {
        if (style == null)
            throw new IllegalArgumentException("style cannot be null.");
        if (style.font == null)
            throw new IllegalArgumentException("Missing LabelStyle font.");
        this.style = style;
        // A KiwiLabelStyle gets its own font cache and skips Label's setStyle. Any other style
        // goes through the normal path.
        if (style instanceof KiwiLabelStyle) {
            cache = new KiwiBitmapFontCache((KiwiLabelStyle) style);
            hasKiwiLabelStyle = true;
        } else {
            super.setStyle(style);
            hasKiwiLabelStyle = false;
        }
        // Forces layout to be recomputed for the new style.
        invalidateHierarchy();
    }
    
    public void setBottomColor(Color bottomColor) {
        // Null clears the colour. The first non-null call stores a copy, later calls update it;
        // each replaces the style with a KiwiLabelStyle that uses the font colour on top and this
        // colour at the bottom.
        if(bottomColor == null) {
            this.bottomColor = null;
        } else if(this.bottomColor == null) {
            this.bottomColor = new Color(bottomColor);
            this.setStyle(new KiwiLabelStyle(this.style.font, this.style.fontColor, this.style.fontColor, this.bottomColor));
        } else {
            this.bottomColor.set(bottomColor);
            
            this.setStyle(new KiwiLabelStyle(this.style.font, this.style.fontColor, this.style.fontColor, this.bottomColor));
        }
    }
    
    public void setBottomColor(float r,float g,float b,float a) {
        if(this.bottomColor == null) {
            this.bottomColor = new Color(r,g,b,a);
            this.setStyle(new KiwiLabelStyle(this.style.font, this.style.fontColor, this.style.fontColor, this.bottomColor));
        } else {
            this.bottomColor.set(r, g, b, a);

            // The current Kiwi cache gets the new gradient colour before the style is rebuilt.
            if(this.hasKiwiLabelStyle) {
                ((KiwiBitmapFontCache)this.cache).setGradientColor2(this.bottomColor);
            }
            
            this.setStyle(new KiwiLabelStyle(this.style.font, this.style.fontColor, this.style.fontColor, this.bottomColor));
        }
    }
    
    public Color getBottomColor() {
        return bottomColor;
    }

	@Override
	public int getDrawLayer() {
		return this.layer;
	}

	@Override
	public void setDrawLayer(int layer) {
		// Clamps to 0..2, so 5 becomes 2 and -1 becomes 0. The initial value 3 lies outside that
		// range.
		if(layer > 2) {
			this.layer = 2;
		} else if (layer < 0) {
			this.layer = 0;
		} else {
			this.layer = layer;
		}
		
	}

	@Override
	public void setDelayed(boolean enable) {
		// The cache object is made once on first enable and kept when delaying is turned off.
		if(enable && cachedDrawData == null) {
			this.cachedDrawData = new CachedDrawData(this);
		}
		this.isDelayed = enable;
	}

	
	@Override
	public boolean isMarkedForDelayedDraw() {
		return this.isMarkedForDelayedDraw;
	}

	@Override
	public void markForDelayedDraw(boolean isMarkedForDelayedDraw) {
		this.isMarkedForDelayedDraw = isMarkedForDelayedDraw;
	}
	
	@Override
	public void delayedDraw(SpriteBatch batch) {
		// Replays the batch state captured in draw, draws, then puts the batch back.
		if(isDelayed && isMarkedForDelayedDraw) {
			float parentAlpha = cachedDrawData.restoreCachedData( batch);
			super.draw(batch,parentAlpha);
			cachedDrawData.restoreToOldState( batch);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if(isDelayed && isMarkedForDelayedDraw) {
			// While delayed, draw only records state; the real drawing happens in delayedDraw.
			cachedDrawData.cacheData(batch, parentAlpha);
		} else {
			// The Kiwi cache needs the actor colour before each draw.
			if (hasKiwiLabelStyle) {
				((KiwiBitmapFontCache)cache).setParentActorColor(getColor());
			}
			super.draw(batch, parentAlpha);
		}
	}	
}
