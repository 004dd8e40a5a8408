/*
 * Bitmap font read from an internal font file whose glyphs sit in a UI asset's texture region,
 * loaded unflipped. It keeps that region's texture asset. When the asset is low resolution, it
 * sets the font scale to AssetConfig.scale(1f).
 */
package com.draviria.core.ui.font;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.assets.TextureAsset;

public class ResolutionBitmapFont extends BitmapFont {

    private TextureAsset asset;

    public ResolutionBitmapFont(String fontFileName, BaseUiAsset asset) {
        super(Gdx.files.internal(fontFileName), asset.getTextureRegion(), false);
        this.asset = asset.getAsset();
        if(asset.getAsset().isLowResAsset()) {
            this.setScale(AssetConfig.scale(1f));
        }
    }


    public TextureAsset getAsset() {
        return asset;
    }
}
