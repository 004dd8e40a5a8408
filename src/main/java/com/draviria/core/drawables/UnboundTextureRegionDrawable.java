/*
 * Draws an asset's texture through a region whose size comes from the first draw after
 * initialization rather than from the asset's bounds, built lazily once the asset has loaded. The
 * minimum size is set by the constructors and scaled in setRegion for low-res assets in high-res
 * mode. Total size and hit testing reuse that minimum size and treat every pixel as opaque. reset
 * clears the initialized flag so the next draw rebuilds the region for the current size and
 * texture.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;

public class UnboundTextureRegionDrawable extends TextureRegionDrawable implements CoreDrawable {

    private boolean isInitialized = false;
    protected TextureAsset asset;
    private TextureRegion unboundRegion;

    public UnboundTextureRegionDrawable(TextureAsset _asset, int width, int height) {
        asset = _asset;
        setMinWidth(width);
        setMinHeight(height);
    }

    /**
     * Only the first asset is used; an empty argument list throws ArrayIndexOutOfBoundsException.
     */
    public UnboundTextureRegionDrawable(TextureAsset... _asset) {
        asset = _asset[0];
        setMinWidth(asset.getWidth());
        setMinHeight(asset.getHeight());
    }

    @Override
    public void setRegion(TextureRegion region) {
        super.setRegion(region);
        // Scales the current minimum size, so the factor applies on top of whatever size is in
        // place at that moment.
        if (AssetConfig.isHighResolution && asset != null && asset.isLowResAsset()) {
            setMinWidth(AssetConfig.scale(getMinWidth()));
            setMinHeight(AssetConfig.scale(getMinHeight()));
        }
    }


    @Override
    public void draw (SpriteBatch batch, float x, float y, float width, float height) {
        // Nothing is drawn until the asset reports it has loaded.
        if (isLoaded()) {
            if (!isInitialized) {
                if (unboundRegion == null) {
                    float regionWidth = width;
                    float regionHeight = height;
                    if (AssetConfig.isHighResolution) {
                        // High-res mode halves the region; a 200x100 draw gives a 100x50 region,
                        // while the draw itself keeps the full size.
                        regionWidth /= 2f;
                        regionHeight /= 2f;
                    }
                    unboundRegion = new TextureRegion(asset.getTexture(), (int) regionWidth, (int) regionHeight);
                } else {
                    unboundRegion.setRegion(asset.getTexture());
                    unboundRegion.setRegionWidth((int) width);
                    unboundRegion.setRegionHeight((int) height);
                }
                // Routed through setRegion so the low-res size scaling also applies to this
                // region.
                setRegion(unboundRegion);
                isInitialized = true;
            }
            super.draw(batch, x, y, width, height);
        }
    }

    @Override
    public float getMinWidth() {
        return super.getMinWidth();
    }

    @Override
    public float getMinHeight() {
        return super.getMinHeight();
    }

    @Override
    public boolean isLoaded() {
        return asset.isLoaded();
    }

    @Override
    public void setTotalWidth(float totalWidth) { }

    @Override
    public void setTotalHeight(float totalHeight) { }

    @Override
    public float getTotalHeight() {
        return super.getMinHeight();
    }

    @Override
    public float getTotalWidth() {
        return super.getMinWidth();
    }

    @Override
    public boolean hit (float x, float y) {
        // Bounds are half-open: with a minimum width of 100, x 99.9 hits and x 100 misses.
        return x >= 0 && x < getTotalWidth() && y >= 0 && y < getTotalHeight() && !isTransparent((int) x, (int) y);
    }

    @Override
    public boolean isTransparent(int x, int y) {
        return false;
    }

    @Override
    public void reset() {
        isInitialized = false;
    }

    @Override
    public TextureAsset[] getAssets() {
        // A new one-element array is built on each call.
        return new TextureAsset[] { asset };
    }
}
