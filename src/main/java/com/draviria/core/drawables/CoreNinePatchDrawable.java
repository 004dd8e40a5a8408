/*
 * Draws a stretchable nine-part frame, either from one texture cut into nine regions at given
 * border sizes or from nine separate texture assets, one per slot in row-major order from the
 * top-left. Constructors record the border and middle sizes, then push the min size and padding
 * into the base drawable through setDimensions. The first draw after all assets load, or after
 * reset, cuts the single texture into patches. Each draw then keeps the corners at border size and
 * stretches the edges and center to fill the requested box, with an optional tint, blending switch
 * and padding offset.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.assets.TextureAsset;

public class CoreNinePatchDrawable extends CoreBaseDrawable
{
    /**
     * Slot indexes into both the asset array and patches, row-major from the top-left, so
     * MIDDLE_CENTER is 4.
     */
    public static final int TOP_LEFT = 0;
    public static final int TOP_CENTER = 1;
    public static final int TOP_RIGHT = 2;
    public static final int MIDDLE_LEFT = 3;
    public static final int MIDDLE_CENTER = 4;
    public static final int MIDDLE_RIGHT = 5;
    public static final int BOTTOM_LEFT = 6;
    public static final int BOTTOM_CENTER = 7;
    public static final int BOTTOM_RIGHT = 8;
    /**
     * Sub-regions cut from the single texture by initPatches; a slot stays null when its width or
     * height is zero, and drawing skips null slots.
     */
    protected TextureRegion[] patches;
    protected Color color;
    /**
     * Fixed-size overrides: any value above zero replaces the computed total in getTotalWidth and
     * getTotalHeight.
     */
    protected float totalWidth;
    protected float totalHeight;
    /**
     * When false, and both the batch and the tint are fully opaque, blending is turned off for the
     * whole patch and turned back on afterwards.
     */
    protected boolean blending = true;
    /**
     * Shifts the outer pieces inward by this many units without shrinking them.
     */
    int padding = 0;
    /**
     * Border sizes, where -1 means unset, so getLeftWidth and its siblings fall back to the sizes
     * of the edge assets. In single-texture mode they stay unscaled for low-res assets and are
     * already scaled otherwise.
     */
    protected int left = -1;
    protected int right = -1;
    protected int top = -1;
    protected int bottom = -1;
    /**
     * Size of the center cut in texture pixels; -1 makes the totals use the middle asset's size
     * instead.
     */
    protected int middleWidth = -1;
    protected int middleHeight = -1;
    /**
     * Chooses single-texture mode, cut into patches, over nine-asset mode.
     */
    protected boolean drawFromPatches = false;
    /**
     * Marks borders kept in de-scaled units, so the size getters pass this flag to
     * AssetConfig.scale.
     */
    protected boolean isLowResPatch = false;
    /**
     * Explicit padding values; -1 makes setDimensions use the matching border size.
     */
    protected int padLeft = -1;
    protected int padBottom = -1;
    protected int padRight = -1;
    protected int padTop = -1;
    /**
     * Set once the assets have loaded and the patches are cut; reset clears it.
     */
    private boolean isInitialized = false;

    /**
     * Single-texture form: the texture sits in the center slot and the other eight slots stay
     * empty, so isLoaded waits only on it. A low-res asset keeps the borders as given and measures
     * the middle in de-scaled texture size. Otherwise the borders are scaled first, e.g. a
     * 100-pixel texture with scaled left and right of 20 each gives middleWidth 60.
     */
    public CoreNinePatchDrawable(TextureAsset tAsset, int left, int right, int top, int bottom)
    {
        super(new TextureAsset[]{null, null, null, null, tAsset, null, null, null, null});
        tAsset.setFilters(AssetConfig.defaultUIBgMinTextureFilter, AssetConfig.defaultUIMagTextureFilter);
        if (tAsset.isLowResAsset())
        {
            this.middleWidth = (int)(AssetConfig.deScale(tAsset.getWidth()) - left - right);
            this.middleHeight = (int)(AssetConfig.deScale(tAsset.getHeight()) - top - bottom);
            this.isLowResPatch = true;
        }
        else
        {
            left = (int)AssetConfig.scale(left);
            right = (int)AssetConfig.scale(right);
            top = (int)AssetConfig.scale(top);
            bottom = (int)AssetConfig.scale(bottom);
            this.middleWidth = tAsset.getWidth() - left - right;
            this.middleHeight = tAsset.getHeight() - top - bottom;
        }
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.drawFromPatches = true;
        this.patches = new TextureRegion[9];
        (getAssets())[MIDDLE_CENTER] = tAsset;

        // Must run after the border fields are set, because the size getters read them.
        setDimensions();
    }
    /**
     * Allows for NinePatches to make use of the 9 assets in the sprite sheets
     */
    public CoreNinePatchDrawable(TextureAsset... assets)
    {
        // The base class receives the array before the checks below, which reject null and any
        // length other than nine; null entries are allowed and are simply not drawn.
        super(assets);
        if (assets == null)
        {
            throw new IllegalArgumentException("CoreNinePatchDrawable needs non null assets");
        }
        if (assets.length != 9)
        {
            throw new IllegalArgumentException("CoreNinePatchDrawable needs 1 or 9 non-null assets");
        }
        for (TextureAsset tAsset : getAssets())
        {
            if (tAsset != null)
            {
                tAsset.setFilters(AssetConfig.defaultUIBgMinTextureFilter, AssetConfig.defaultUIMagTextureFilter);
            }
        }
        (getAssets())[MIDDLE_CENTER].setFilters(AssetConfig.DEFAULT_OPTIMIZATED_FILTER, AssetConfig.DEFAULT_OPTIMIZATED_FILTER);
        setDimensions();
    }
    /**
     * Unwraps each UI asset to its texture asset; it needs at least nine entries, and entries past
     * index 8 are ignored.
     */
    public CoreNinePatchDrawable(BaseUiAsset... assets)
    {
        this(assets[0].getAsset(), assets[1].getAsset(), assets[2].getAsset(), assets[3].getAsset(), assets[4].getAsset(),
            assets[5].getAsset(), assets[6].getAsset(), assets[7].getAsset(), assets[8].getAsset());
    }
    /**
     * The tint is copied into a new Color so the copy can change it without touching the source's
     * color; a null tint stays null.
     */
    public CoreNinePatchDrawable(CoreNinePatchDrawable ninePatch)
    {
        this(ninePatch, ninePatch.color == null ? null : new Color(ninePatch.color));
    }
    /**
     * The asset slots, the borders and the drawing mode carry over, and the given color is used,
     * so a copy of a single-texture patch is still drawn as a nine-patch.
     */
    public CoreNinePatchDrawable(CoreNinePatchDrawable ninePatch, Color color)
    {
        // Runs the nine-asset constructor first, which applies filters and checks the length. The
        // fields below then overwrite its results, and setDimensions runs again with the copied
        // borders.
        this(ninePatch.getAssets());
        // Copies the slot references, so both drawables share the same texture assets.
        System.arraycopy(ninePatch.getAssets(), 0, getAssets(), 0, 9);
        this.color = color;
        this.left = ninePatch.left;
        this.right = ninePatch.right;
        this.top = ninePatch.top;
        this.bottom = ninePatch.bottom;
        this.middleWidth = ninePatch.middleWidth;
        this.middleHeight = ninePatch.middleHeight;
        this.isLowResPatch = ninePatch.isLowResPatch;
        this.drawFromPatches = ninePatch.drawFromPatches;
        // A fresh, empty patches array; the first draw fills it because isInitialized starts
        // false.
        this.patches = new TextureRegion[9];
        setDimensions();
    }
    /**
     * Later changes to totals or borders are not pushed into the base drawable unless this runs
     * again.
     */
    private void setDimensions()
    {
        setMinWidth(getTotalWidth());
        setMinHeight(getTotalHeight());
        setTopHeight(getPadTop());
        setRightWidth(getPadRight());
        setBottomHeight(getPadBottom());
        setLeftWidth(getPadLeft());
    }
    /**
     * A pad value of -1 falls back to the border size from the matching getter; the other three
     * helpers follow the same rule.
     */
    private float getPadLeft()
    {
        return (padLeft == -1) ? getLeftWidth() : padLeft;
    }
    private float getPadBottom()
    {
        return (padBottom == -1) ? getBottomHeight() : padBottom;
    }
    private float getPadRight()
    {
        return (padRight == -1) ? getRightWidth() : padRight;
    }
    private float getPadTop()
    {
        return (padTop == -1) ? getTopHeight() : padTop;
    }


    /**
     * Cuts the center slot's region into up to nine sub-regions in texture pixels, with x measured
     * from the left and y from the top. Columns split at left and left + middleWidth, rows at top
     * and top + middleHeight. E.g. with left 10, middleWidth 60, right 10 and top 8, the top-right
     * piece starts at x 70 and is 10 wide and 8 high.
     */
    private void initPatches()
    {
        TextureAsset[] assets = getAssets();
        // Top Row
        if (top > 0)
        {
            if (this.left > 0)
            {
                patches[TOP_LEFT] = new TextureRegion(assets[MIDDLE_CENTER].getTextureRegion(), 0, 0, left, top);
            }
            if (middleWidth > 0)
            {
                patches[TOP_CENTER] = new TextureRegion(assets[MIDDLE_CENTER].getTextureRegion(), left, 0, middleWidth,
                                                        top);
            }
            if (right > 0)
            {
                patches[TOP_RIGHT] = new TextureRegion(assets[MIDDLE_CENTER].getTextureRegion(), left + middleWidth, 0,
                                                       right, top);
            }
        }
        // Middle Row
        if (middleHeight > 0)
        {
            if (this.left > 0)
            {
                patches[MIDDLE_LEFT] = new TextureRegion(assets[MIDDLE_CENTER].getTextureRegion(), 0, top, left, middleHeight);
            }
            if (middleWidth > 0)
            {
                patches[MIDDLE_CENTER] = new TextureRegion(assets[MIDDLE_CENTER].getTextureRegion(), left, top, middleWidth,
                                                           middleHeight);
            }
            if (right > 0)
            {
                patches[MIDDLE_RIGHT] = new TextureRegion(assets[MIDDLE_CENTER].getTextureRegion(), left + middleWidth, top,
                                                          right, middleHeight);
            }
        }
        if (bottom > 0)
        {
            if (this.left > 0)
            {
                patches[BOTTOM_LEFT] = new TextureRegion(assets[MIDDLE_CENTER].getTextureRegion(), 0, top + middleHeight,
                                                         left, bottom);
            }
            if (middleWidth > 0)
            {
                patches[BOTTOM_CENTER] = new TextureRegion(assets[MIDDLE_CENTER].getTextureRegion(), left, top + middleHeight,
                                                           middleWidth, bottom);
            }
            if (right > 0)
            {
                patches[BOTTOM_RIGHT] = new TextureRegion(assets[MIDDLE_CENTER].getTextureRegion(), left + middleWidth, top +
                                                                                                                            middleHeight, right, bottom);
            }
        }
        // With no left column and no middle width, only the right column exists, so it moves into
        // the center slots and drawFromTextureRegions stretches it across the full width.
        if (left == 0 && middleWidth == 0)
        {
            patches[TOP_CENTER] = patches[TOP_RIGHT];
            patches[MIDDLE_CENTER] = patches[MIDDLE_RIGHT];
            patches[BOTTOM_CENTER] = patches[BOTTOM_RIGHT];

            patches[TOP_RIGHT] = null;
            patches[MIDDLE_RIGHT] = null;
            patches[BOTTOM_RIGHT] = null;
        }
        // Same collapse vertically: with no top row and no middle height, the bottom row moves
        // into the middle slots and is drawn at the middle row's position and height.
        if (top == 0 && middleHeight == 0)
        {
            patches[MIDDLE_LEFT] = patches[BOTTOM_LEFT];
            patches[MIDDLE_CENTER] = patches[BOTTOM_CENTER];
            patches[MIDDLE_RIGHT] = patches[BOTTOM_RIGHT];

            patches[BOTTOM_LEFT] = null;
            patches[BOTTOM_CENTER] = null;
            patches[BOTTOM_RIGHT] = null;
        }
    }
    /**
     * Nine-asset path: corners keep their border sizes, edge pieces stretch along one axis, and
     * the center fills the rest. E.g. x 0, width 100 and left and right of 12 give leftX 12,
     * rightX 88 and a middle 76 wide. Rows draw bottom, then middle, then top.
     */
    protected void drawFromTextureAssets(SpriteBatch batch, float x, float y, float width, float height)
    {
        float middleWidth = width - getLeftWidth() - getRightWidth();
        float middleHeight = height - getTopHeight() - getBottomHeight();
        float rightX = x + width - getRightWidth();
        float topY = y + height - getTopHeight();
        float leftX = x + getLeftWidth();
        float bottomY = y + getBottomHeight();

        // Set the color.
        if (color != null)
        {
            // The tint replaces the batch's RGB and multiplies its alpha, so a batch alpha of 0.5
            // and a tint alpha of 0.5 draw at 0.25.
            Color batchColor = batch.getColor();
            batch.setColor(color.r, color.g, color.b, batchColor.a * color.a);
        }
        if (!blending)
        {
            if (batch.getColor().a == 1 && color != null && color.a == 1)
            {
                batch.disableBlending();
            }
        }
        TextureAsset[] assets = getAssets();
        // Padding moves the left column right, the right column left, the bottom row up and the
        // top row down, with sizes unchanged; with padding 2 the bottom-left corner starts at x +
        // 2, y + 2.
        drawFromTextureAsset(batch, assets[BOTTOM_LEFT], x + padding, y + padding, leftX - x, bottomY - y);//Bottom Left
        drawFromTextureAsset(batch, assets[BOTTOM_CENTER], leftX, y + padding, middleWidth, bottomY - y);//Bottom middle
        drawFromTextureAsset(batch, assets[BOTTOM_RIGHT], rightX - padding, y + padding, x + width - rightX, bottomY - y);//Bottom right

        drawFromTextureAsset(batch, assets[MIDDLE_LEFT], x + padding, bottomY, leftX - x, middleHeight);//Middle left
        drawFromTextureAsset(batch, assets[MIDDLE_CENTER], leftX, bottomY, middleWidth, middleHeight);//Middle
        drawFromTextureAsset(batch, assets[MIDDLE_RIGHT], rightX - padding, bottomY, x + width - rightX, middleHeight);//Middle right

        drawFromTextureAsset(batch, assets[TOP_LEFT], x + padding, topY - padding, leftX - x, y + height - topY);//Top left
        drawFromTextureAsset(batch, assets[TOP_CENTER], leftX, topY - padding, middleWidth, y + height - topY);//Top middle
        drawFromTextureAsset(batch, assets[TOP_RIGHT], rightX - padding, topY - padding, x + width - rightX, y + height - topY);//Top right

        // Runs whenever blending is false, even if blending was not turned off above.
        if (!blending)
        {
            batch.enableBlending();
        }
    }
    /**
     * Null slots are skipped, while a slot whose region is missing throws and names the asset's
     * file. Opaque assets draw with blending off, and blending is switched back on right after.
     */
    protected void drawFromTextureAsset(SpriteBatch batch, TextureAsset asset, float x, float y, float width, float height)
    {
        if (asset == null)
        {
            return;
        }
        if (asset.getTextureRegion() == null)
        {
            throw new GdxRuntimeException("Failed to load custom nine patch " + asset.getFileName());
        }
        if (asset.hasTransparency)
        {
            batch.draw(asset.getTextureRegion(), x, y, width, height);
        }
        else
        {
            batch.disableBlending();
            batch.draw(asset.getTextureRegion(), x, y, width, height);
            batch.enableBlending();
        }
    }
    /**
     * Single-texture path with the same layout as drawFromTextureAssets, but it draws the cut
     * patches and skips null ones.
     */
    protected void drawFromTextureRegions(SpriteBatch batch, float x, float y, float width, float height)
    {
        float middleWidth = width - getLeftWidth() - getRightWidth();
        // When initPatches moved the right column into the center, the center spans the whole
        // width instead of the space between the borders.
        if (left == 0 && this.middleWidth == 0)
        {
            middleWidth = width;
        }
        float middleHeight = height - getTopHeight() - getBottomHeight();
        float rightX = x + width - getRightWidth();
        float topY = y + height - getTopHeight();
        float leftX = x + getLeftWidth();
        float bottomY = y + getBottomHeight();

        // Set the color.
        if (color != null)
        {
            Color batchColor = batch.getColor();
            batch.setColor(color.r, color.g, color.b, batchColor.a * color.a);
        }
        if (!blending)
        {
            if (batch.getColor().a == 1 && color != null && color.a == 1)
            {
                batch.disableBlending();
            }
        }

        if (patches[BOTTOM_LEFT] != null)
        {
            batch.draw(patches[BOTTOM_LEFT], x + padding, y + padding, leftX - x, bottomY - y);//Bottom Left
        }
        if (patches[BOTTOM_CENTER] != null)
        {
            batch.draw(patches[BOTTOM_CENTER], leftX, y + padding, middleWidth, bottomY - y);//Bottom middle
        }
        if (patches[BOTTOM_RIGHT] != null)
        {
            batch.draw(patches[BOTTOM_RIGHT], rightX - padding, y + padding, x + width - rightX, bottomY - y);//Bottom right
        }

        if (patches[MIDDLE_LEFT] != null)
        {
            batch.draw(patches[MIDDLE_LEFT], x + padding, bottomY, leftX - x, middleHeight);//Middle left
        }
        if (patches[MIDDLE_CENTER] != null)
        {
            batch.draw(patches[MIDDLE_CENTER], leftX, bottomY, middleWidth, middleHeight);//Middle
        }
        if (patches[MIDDLE_RIGHT] != null)
        {
            batch.draw(patches[MIDDLE_RIGHT], rightX - padding, bottomY, x + width - rightX, middleHeight);//Middle right
        }

        if (patches[TOP_LEFT] != null)
        {
            batch.draw(patches[TOP_LEFT], x + padding, topY - padding, leftX - x, y + height - topY);//Top left
        }
        if (patches[TOP_CENTER] != null)
        {
            batch.draw(patches[TOP_CENTER], leftX, topY - padding, middleWidth, y + height - topY);//Top middle
        }
        if (patches[TOP_RIGHT] != null)
        {
            batch.draw(patches[TOP_RIGHT], rightX - padding, topY - padding, x + width - rightX, y + height - topY);//Top right
        }

        if (!blending)
        {
            batch.enableBlending();
        }
    }

    @Override
    public void reset()
    {
        // Clearing the flag makes the next draw check loading again and cut the patches again.
        super.reset();
        this.isInitialized = false;
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float width, float height)
    {
        // Patches are cut only once, and only after every asset has loaded, because cutting needs
        // the texture region; until then draw does nothing.
        if (!this.isInitialized)
        {
            if (this.isLoaded() == false)
            {
                return;
            }

            if (drawFromPatches)
            {
                initPatches();
            }
            this.isInitialized = true;
        }

        if (drawFromPatches)
        {
            drawFromTextureRegions(batch, x, y, width, height);
        }
        else
        {
            drawFromTextureAssets(batch, x, y, width, height);
        }
    }

    @Override
    public float getLeftWidth()
    {
        // An explicit border wins and is scaled with the low-res flag. Otherwise the width comes
        // from the first non-null left-column asset, checked bottom first, or is 0 if there is
        // none.
        return left >= 0 ? AssetConfig.scale(left, isLowResPatch) : getAssets()[BOTTOM_LEFT] != null ? getAssets()[BOTTOM_LEFT].getWidth() :
                getAssets()[MIDDLE_LEFT] != null ? getAssets()[MIDDLE_LEFT].getWidth() :
                        getAssets()[TOP_LEFT] != null ? getAssets()[TOP_LEFT].getWidth() : 0;
    }

    @Override
    public float getRightWidth()
    {
        return right >= 0 ? AssetConfig.scale(right,isLowResPatch) : getAssets()[BOTTOM_RIGHT] != null ? getAssets()[BOTTOM_RIGHT].getWidth() :
                getAssets()[MIDDLE_RIGHT] != null ? getAssets()[MIDDLE_RIGHT].getWidth() :
                        getAssets()[TOP_RIGHT] != null ? getAssets()[TOP_RIGHT].getWidth() : 0;
    }

    @Override
    public float getTopHeight()
    {
        // Same rule as getLeftWidth, using the top row's assets from left to right.
        return top >= 0 ? AssetConfig.scale(top, isLowResPatch) : getAssets()[TOP_LEFT] != null ? getAssets()[TOP_LEFT].getHeight() :
                getAssets()[TOP_CENTER] != null ? getAssets()[TOP_CENTER].getHeight() :
                        getAssets()[TOP_RIGHT] != null ? getAssets()[TOP_RIGHT].getHeight() : 0;
    }

    @Override
    public float getBottomHeight()
    {
        return bottom >= 0 ? AssetConfig.scale(bottom, isLowResPatch) : getAssets()[BOTTOM_LEFT] != null ? getAssets()[BOTTOM_LEFT].getHeight() :
                getAssets()[BOTTOM_CENTER] != null ? getAssets()[BOTTOM_CENTER].getHeight() :
                        getAssets()[BOTTOM_RIGHT] != null ? getAssets()[BOTTOM_RIGHT].getHeight() : 0;
    }

    @Override
    public float getTotalHeight()
    {
        // A positive override from setTotalHeight wins. Otherwise the result is top plus bottom
        // plus the scaled middle height, or the center asset's height when middleHeight is -1;
        // e.g. 12-high border assets and a 40-high center asset give 64.
        if (this.totalHeight > 0f)
        {
            return this.totalHeight;
        }

        float height = getTopHeight() + getBottomHeight();
        if (this.middleHeight >= 0)
        {
            height += AssetConfig.scale(this.middleHeight, isLowResPatch);
        }
        else if (getAssets()[MIDDLE_CENTER] != null)
        {
            height += getAssets()[MIDDLE_CENTER].getHeight();
        }
        return height;
    }

    @Override
    public float getTotalWidth()
    {
        // Same rule as getTotalHeight, applied across the width.
        if (this.totalWidth > 0f)
        {
            return this.totalWidth;
        }
        float width = getLeftWidth() + getRightWidth();
        if (middleWidth >= 0)
        {
            width += AssetConfig.scale(middleWidth, isLowResPatch);
        }
        else if (getAssets()[MIDDLE_CENTER] != null)
        {
            width += getAssets()[MIDDLE_CENTER].getWidth();
        }
        return width;
    }

    /**
     * Returns the live array; entries stay null until the first draw after loading, and also for
     * any zero-size piece.
     */
    public TextureRegion[] getPatches()
    {
        return this.patches;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public Color getColor()
    {
        return this.color;
    }

    public void setBlending(boolean blending)
    {
        this.blending = blending;
    }

    /**
     * Returns this so calls can be chained.
     */
    public CoreNinePatchDrawable setPading(int padding)
    {
        this.padding = padding;
        return this;
    }

    public int getLeft()
    {
        return left;
    }

    public int getRight()
    {
        return right;
    }

    public int getBottom()
    {
        return bottom;
    }

    public int getTop()
    {
        return top;
    }

    /**
     * Only changes what getTotalWidth returns; the min width set in the constructor is not
     * updated.
     */
    @Override
    public void setTotalWidth(float totalWidth)
    {
        this.totalWidth = totalWidth;
    }

    @Override
    public void setTotalHeight(float totalHeight)
    {
        this.totalHeight = totalHeight;
    }

    /**
     * Empty slots are ignored, so a single-texture patch depends only on its one texture.
     */
    @Override public boolean isLoaded()
    {
        for (TextureAsset ta : getAssets())
        {
            if (ta != null && !ta.isLoaded())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Never reports a hit, whatever the point.
     */
    @Override public boolean hit(float x, float y)
    {
        return false;
    }

    @Override public boolean isTransparent(int x, int y)
    {
        return false;
    }
}
