/*
 * Draws one texture asset as a scene2d region drawable, fetching the asset's current region on
 * every draw, so nothing appears until the asset loads. Min size is the larger of the asset's size
 * and the region size, which is scaled up for a low-res asset in high-resolution mode. Total sizes
 * and hit tests build on that min size.
 */
package com.draviria.core.drawables;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.draviria.Log.Log;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.TextureAsset;

public class CoreTextureRegionDrawable extends TextureRegionDrawable implements CoreDrawable
{
    private float totalWidth;
    private float totalHeight;
    private TextureAsset asset;

    /**
     * Keeps only the first asset; extra ones are ignored and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public CoreTextureRegionDrawable(TextureAsset... assets)
    {
        this.asset = assets[0];
    }

    @Override public void setRegion(TextureRegion region)
    {
        if (region == null)
        {
            Log.i("CUSTOMDRAWABLE", "Region null for asset: "+(this.asset == null ? "Null Asset" : this.asset.getFileName()));
        }
        super.setRegion(region);
        // Only a low-res asset in high-resolution mode gets a scaled min size.
        if (AssetConfig.isHighResolution && this.asset != null && this.asset.isLowResAsset())
        {
            setMinWidth(AssetConfig.scale(region.getRegionWidth()));
            setMinHeight(AssetConfig.scale(region.getRegionHeight()));
        }
    }

    @Override
    public void draw(SpriteBatch batch, float x, float y, float width, float height)
    {
        if (isLoaded())
        {
            setRegion(asset.getTextureRegion());
            super.draw(batch, x, y, width, height);
        }
    }

    /**
     * E.g. a 32-wide asset with a scaled min of 64 reports 64.
     */
    @Override public float getMinWidth()
    {
        return Math.max(asset.getWidth(),super.getMinWidth());
    }

    @Override public float getMinHeight()
    {
        return Math.max(asset.getHeight(), super.getMinHeight());
    }

    @Override
    public void reset()
    {
        // Nothing to reset.
    }

    /**
     * A new one-element array on each call, so writing into it does not change the drawable.
     */
    @Override
    public TextureAsset[] getAssets()
    {
        return new TextureAsset[]{asset};
    }

    /**
     * A total left at 0 falls back to the min height.
     */
    @Override
    public float getTotalHeight()
    {
        return Math.max(getMinHeight(),totalHeight);
    }

    @Override
    public float getTotalWidth()
    {
        return Math.max(getMinWidth(),totalWidth);
    }

    @Override
    public void setTotalWidth(float width)
    {
        this.totalWidth = width;
    }

    @Override
    public void setTotalHeight(float height)
    {
        this.totalHeight = height;
    }

    @Override public boolean isLoaded()
    {
        return asset.isLoaded();
    }

    /**
     * A point is inside from 0 up to but not including the total size, so with a total width of
     * 64, x 64 misses; isTransparent here returns false, so only bounds decide.
     */
    @Override
    public boolean hit(float x, float y)
    {
        return x >= 0 && x < getTotalWidth() && y >= 0 && y < getTotalHeight() && !isTransparent((int)x, (int)y);
    }

    @Override
    public boolean isTransparent(int x, int y)
    {
        return false;
    }
}
