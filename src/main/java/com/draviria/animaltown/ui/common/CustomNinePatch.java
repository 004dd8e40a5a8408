/*
 * NinePatch variant with two drawing modes. Built from nine TextureAssets, or from one centre
 * asset, it stretches each non-null asset into its grid cell. Built from one asset plus left,
 * right, top and bottom insets, it cuts that asset into up to nine regions on the first draw and
 * draws those instead. Cell sizes come from the insets when set, otherwise from the corner and
 * edge assets, and each draw may tint the batch and switch off blending.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;

public class CustomNinePatch extends NinePatch {
    
    /**
     * ##WARNING## IMPORTANT ##WARNING##
     * center = 4
     * top_left = 0, top_center = 1, top_right = 2
     * middle_left = 3, middle_center = 4, middle_right = 5
     * bottom_left = 6, bottom_center = 7, bottom_right = 8
     */
    
    private TextureAsset[] assets;
    /**
     * When null the batch colour is left as it is; otherwise its rgb replaces the batch's and its
     * alpha multiplies the batch alpha.
     */
    private Color color;

    /**
     * When false, blending is turned off during a draw only if both the batch colour and color are
     * fully opaque.
     */
    private boolean blending = true;
    
    private TextureRegion[] patches;
    
    /**
     * Left-column pieces move right, right-column pieces left, bottom-row pieces up and top-row
     * pieces down by padding; sizes are unchanged.
     */
    int padding = 0;

    /**
     * A value of -1 means unset, which makes the size getters fall back to asset dimensions; only
     * the inset constructor sets these.
     */
    private int left = -1;
    private int right = -1;
    private int top = -1;
    private int bottom = -1;
    private int middleWidth = -1;
    private int middleHeight = -1;
    
    /**
     * Set at the end of initPatches, so the regions are cut only once.
     */
    private boolean patchesInitialized = false;

    /**
     * True only for the inset constructor; it selects drawFromPatches over drawFromAsset.
     */
    private boolean drawFromPatches = false;
    
    /**
     * Only the centre slot is filled, and every edge size then resolves to 0, so drawing at (0,0)
     * with size 100 by 50 stretches the asset over exactly that area.
     */
    public CustomNinePatch(TextureAsset tAsset) {
	super((TextureRegion)null);
        tAsset.setFilters(AssetConfig.DEFAULT_MIN_TEXTURE_FILTER, AssetConfig.DEFAULT_MAG_TEXTURE_FILTER);
        assets = new TextureAsset[9];
        assets[4] = tAsset;
    }

    public CustomNinePatch(TextureAsset tAsset, int left, int right, int top, int bottom) {
	super((TextureRegion)null);
        tAsset.setFilters(AssetConfig.DEFAULT_MIN_TEXTURE_FILTER, AssetConfig.DEFAULT_MAG_TEXTURE_FILTER);
        // A 64 by 64 asset with insets of 20 on each side leaves a 24 by 24 middle; the asset's
        // size is read here, at construction.
        this.middleWidth = tAsset.getWidth() - left - right;
        this.middleHeight = tAsset.getHeight() - top - bottom;
	this.left = left;
	this.right = right;
	this.top = top;
	this.bottom = bottom;
	this.patchesInitialized = false;
	this.drawFromPatches = true;
	assets = new TextureAsset[9];
	this.patches = new TextureRegion[9];
        assets[4] = tAsset;
    }
    
    public CustomNinePatch(TextureAsset ... assets) {
        super((TextureRegion)null);

        // A null array or any count other than nine is rejected, and every element must also be
        // non-null because setFilters is called on each.
        if (assets == null || assets.length != 9)
            throw new IllegalArgumentException("NinePatch needs nine Assets");

        this.assets = assets;
        for(int i=0; i<this.assets.length;i++){
            this.assets[i].setFilters(AssetConfig.DEFAULT_MIN_TEXTURE_FILTER, AssetConfig.DEFAULT_MAG_TEXTURE_FILTER);
        }
        this.assets[4].setFilters(AssetConfig.DEFAULT_MIN_TEXTURE_FILTER, AssetConfig.DEFAULT_MAG_TEXTURE_FILTER);
    }
    
    public CustomNinePatch(UiAsset ... assets) {
        // Reads only the first nine entries, so fewer than nine fails with an index error before
        // the nine-asset check runs, and extra entries are ignored.
        this(assets[0].getAsset(), assets[1].getAsset(), assets[2].getAsset(), 
             assets[3].getAsset(), assets[4].getAsset(), assets[5].getAsset(),
             assets[6].getAsset(), assets[7].getAsset(), assets[8].getAsset());
    }

    public CustomNinePatch (CustomNinePatch ninePatch) {
	// The colour is duplicated so that tinting one patch does not change the other; a null colour
	// stays null.
	this(ninePatch, ninePatch.color == null ? null : new Color(ninePatch.color));
    }

    public CustomNinePatch (CustomNinePatch ninePatch, Color color) {
	super();
	assets = new TextureAsset[9];
	// Only the nine asset references are copied; insets, padding and blending keep their defaults,
	// so the copy draws in asset mode.
	System.arraycopy(ninePatch.assets, 0, assets, 0, 9);
	this.color = color;
    }
    
    private void initPatches() {
	// Regions are measured from the top-left of the centre asset's region: with insets of 20 on a
	// 64 by 64 asset, slot 0 is (0,0,20,20), slot 4 is (20,20,24,24) and slot 8 is (44,44,20,20).
	// A band or column of zero size leaves its slots null, and the draw skips them.
	if (top > 0) {
	    if (left > 0) {
		patches[0] = new TextureRegion(assets[4].getTextureRegion(), 0, 0, left, top);
	    }
	    if (middleWidth > 0) {
		patches[1] = new TextureRegion(assets[4].getTextureRegion(), left, 0, middleWidth, top);
	    }
	    if (right > 0) {
		patches[2] = new TextureRegion(assets[4].getTextureRegion(), left + middleWidth, 0, right, top);
	    }
	}
	if (middleHeight > 0) {
	    if (left > 0) {
		patches[3] = new TextureRegion(assets[4].getTextureRegion(), 0, top, left, middleHeight);
	    }
	    if (middleWidth > 0) {
		patches[4] = new TextureRegion(assets[4].getTextureRegion(), left, top, middleWidth, middleHeight);
	    }
	    if (right > 0) {
		patches[5] = new TextureRegion(assets[4].getTextureRegion(), left + middleWidth, top, right, middleHeight);
	    }
	}
	if (bottom > 0) {
	    if (left > 0) {
		patches[6] = new TextureRegion(assets[4].getTextureRegion(), 0, top + middleHeight, left, bottom);
	    }
	    if (middleWidth > 0) {
		patches[7] = new TextureRegion(assets[4].getTextureRegion(), left, top + middleHeight, middleWidth, bottom);
	    }
	    if (right > 0) {
		patches[8] = new TextureRegion(assets[4].getTextureRegion(), left + middleWidth, top + middleHeight, right, bottom);
	    }
	}
	// With neither a left nor a middle column, the right column moves into the centre slots and is
	// drawn from x to the start of the right inset.
	if (left == 0 && middleWidth == 0) {
            patches[1] = patches[2];
            patches[4] = patches[5];
            patches[7] = patches[8];
            patches[2] = null;
            patches[5] = null;
            patches[8] = null;
          }
          // With neither a top nor a middle row, the bottom row moves into the middle slots and is
          // drawn from the bottom inset up to the top edge.
          if (top == 0 && middleHeight == 0) {
            patches[3] = patches[6];
            patches[4] = patches[7];
            patches[5] = patches[8];
            patches[6] = null;
            patches[7] = null;
            patches[8] = null;
          }
	this.patchesInitialized = true;
    }
    
    private void drawFromAsset (SpriteBatch batch, float x, float y, float width, float height) {
	// With x at 0, width 100 and 20-wide side columns, the centre column spans 20 to 80 and each
	// side column is 20 wide.
	float centerColumnX = x + getLeftWidth();
	float rightColumnX = x + width - getRightWidth();
	float middleRowY = y + getBottomHeight();
	float topRowY = y + height - getTopHeight();

	if (color != null) {
		Color batchColor = batch.getColor();
		batch.setColor(color.r, color.g, color.b, batchColor.a * color.a);
	}
	if (!blending && batch.getColor().a == 1 && color != null && color.a == 1)
	    batch.disableBlending();
        
	// Draws the bottom row first, then the middle row, then the top row.
	draw(batch, assets[6], x + padding, y  + padding, centerColumnX - x, middleRowY - y);
	draw(batch, assets[7], centerColumnX, y + padding, rightColumnX - centerColumnX, middleRowY - y);
	draw(batch, assets[8], rightColumnX - padding, y + padding, x + width - rightColumnX, middleRowY - y);

	draw(batch, assets[3], x + padding, middleRowY, centerColumnX - x, topRowY - middleRowY);
	draw(batch, assets[4], centerColumnX, middleRowY, rightColumnX - centerColumnX, topRowY - middleRowY);
	draw(batch, assets[5], rightColumnX - padding, middleRowY, x + width - rightColumnX, topRowY - middleRowY);

	draw(batch, assets[0], x + padding, topRowY - padding, centerColumnX - x, y + height - topRowY);
	draw(batch, assets[1], centerColumnX, topRowY - padding, rightColumnX - centerColumnX, y + height - topRowY);
	draw(batch, assets[2], rightColumnX - padding, topRowY - padding, x + width - rightColumnX, y + height - topRowY);

	if (!blending) batch.enableBlending();
    }

    private void draw(SpriteBatch batch, TextureAsset asset, float x, float y, float width, float height){
        // Empty slots are skipped; a slot whose region is null is logged through EventLogger and
        // then stops the draw with a GdxRuntimeException.
        if(asset != null){
            if (asset.getTextureRegion() == null) {
                EventLogger.EXCEPTION_HANDLER_BREADCRUMB.info("Custom Nine Patch asset not loaded : " + asset);
                throw new GdxRuntimeException("Failed to load custom nine patch");
            }
            batch.draw(asset.getTextureRegion(), x, y, width, height);
        }
    }

    private void drawFromPatches (SpriteBatch batch, float x, float y, float width, float height) {
	float centerColumnX = x + getLeftWidth();
	float rightColumnX = x + width - getRightWidth();
	float middleRowY = y + getBottomHeight();
	float topRowY = y + height - getTopHeight();

	if (color != null) {
		Color batchColor = batch.getColor();
		batch.setColor(color.r, color.g, color.b, batchColor.a * color.a);
	}
	if (!blending && batch.getColor().a == 1 && color != null && color.a == 1)
	    batch.disableBlending();

	if (patches[6] != null) batch.draw(patches[6], x + padding, y + padding, centerColumnX - x, middleRowY - y);
	if (patches[7] != null) batch.draw(patches[7], centerColumnX, y + padding, rightColumnX - centerColumnX, middleRowY - y);
	if (patches[8] != null) batch.draw(patches[8], rightColumnX - padding, y + padding, x + width - rightColumnX, middleRowY - y);

	if (patches[3] != null) batch.draw(patches[3], x + padding, middleRowY, centerColumnX - x, topRowY - middleRowY);
	if (patches[4] != null) batch.draw(patches[4], centerColumnX, middleRowY, rightColumnX - centerColumnX, topRowY - middleRowY);
	if (patches[5] != null) batch.draw(patches[5], rightColumnX - padding, middleRowY, x + width - rightColumnX, topRowY - middleRowY);

	if (patches[0] != null) batch.draw(patches[0], x + padding, topRowY - padding, centerColumnX - x, y + height - topRowY);
	if (patches[1] != null) batch.draw(patches[1], centerColumnX, topRowY - padding, rightColumnX - centerColumnX, y + height - topRowY);
	if (patches[2] != null) batch.draw(patches[2], rightColumnX - padding, topRowY - padding, x + width - rightColumnX, y + height - topRowY);

	if (!blending) batch.enableBlending();
    }
    
    @Override
    public void draw (SpriteBatch batch, float x, float y, float width, float height) {
	if (this.drawFromPatches) {
	    if (!patchesInitialized) initPatches();
	    drawFromPatches(batch, x, y, width, height);
	} else {
	    drawFromAsset(batch, x, y, width, height);
	}
    }

    @Override
    public float getLeftWidth() {
	    // A set inset wins; otherwise the first non-null of the bottom-left, middle-left and
	    // top-left assets gives the width, or 0 if all three are null.
	    return this.left >= 0 ? this.left :
			assets[6] != null ? assets[6].getWidth() :
			assets[3] != null ? assets[3].getWidth() :
			assets[0] != null ? assets[0].getWidth() :
			0;
    }

    @Override
    public float getRightWidth() {
	    return this.right >= 0 ? this.right :
			assets[8] != null ? assets[8].getWidth() :
			assets[5] != null ? assets[5].getWidth() :
			assets[2] != null ? assets[2].getWidth() :
			0;
    }

    @Override
    public float getTopHeight() {
	    return this.top >= 0 ? this.top :
			assets[0] != null ? assets[0].getHeight() :
			assets[1] != null ? assets[1].getHeight() :
			assets[2] != null ? assets[2].getHeight() :
			0;
    }

    @Override
    public float getBottomHeight() {
	    return this.bottom >= 0 ? this.bottom :
			assets[6] != null ? assets[6].getHeight() :
			assets[7] != null ? assets[7].getHeight() :
			assets[8] != null ? assets[8].getHeight() :
			0;
    }

    @Override
    public float getTotalHeight () {
	    float totalHeight = getTopHeight() + getBottomHeight();
	    // Inset mode adds the stored middle height; asset mode adds the centre asset's height when
	    // that asset is present.
	    if(this.middleHeight >= 0){
		totalHeight += this.middleHeight;
	    } else if (assets[4] != null) {
		totalHeight += assets[4].getHeight();
	    }
	    return totalHeight;
    }

    @Override
    public float getTotalWidth () {
	    float totalWidth = getLeftWidth() + getRightWidth();
	    // The test is on middleHeight, which only the inset constructor sets, and it sets
	    // middleWidth at the same time.
	    if(this.middleHeight >= 0){
		totalWidth += middleWidth;
	    } else if (assets[4] != null) {
		totalWidth += assets[4].getWidth();
	    }
	    return totalWidth;
    }
    
    /**
     * Both getters return the internal arrays, so changes made through them affect this patch;
     * patches is null outside inset mode.
     */
    public TextureAsset[] getAssets(){
	return assets;
    }
    
    public TextureRegion[] getPatches(){
	return patches;
    }
    
    @Override
    public void setColor(Color color){
	// The colour is kept by reference, so later edits to that Color object change the tint.
	this.color = color;
    }
    
    @Override
    public Color getColor(){
	return color;
    }
    
    public void setBlending(boolean blending){
	this.blending = blending;
    }
    
    public CustomNinePatch setPading(int padding){
        this.padding = padding;
        return this;
    }
}
