package com.draviria.core.particleeffects;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.draviria.core.assets.AssetStorage;
import com.draviria.core.assets.GameAssetManager;

/**
 * The data class for particle effect files.
 */
public class ParticleEffectData {
    private ParticleEffect particleEffect;
    private boolean initialized = false;
    private String effectFileName;
    // pack file name may be null. In that case get the name using effectFileName
    private String packFileName;

    public ParticleEffectData(String effectFileName, String packFileName) {
        this.effectFileName = effectFileName;
        this.packFileName = packFileName;
    }

    /**
     * Creates a particle effect.
     * Initializes with the particle effect file if not initialized.
     */
    public void initialize(AssetManager assetManager) {
        // Runs once. Later calls return without reloading.
        if (!initialized) {
            // get pack file name again if its still null.
            if (packFileName == null) {
                // The pack file may have been registered after this object was built, so it is
                // looked up again here.
                packFileName = ParticleEffectAsset.getPackFileName(effectFileName);
            }
            GameAssetManager.GameFileHandleResolver fileResolver = GameAssetManager.assetResolver;
            FileHandle effectHandle = fileResolver.resolve(effectFileName, false);
            particleEffect = new ParticleEffect();
            // Resolves the effect's images from the pack file's atlas, which the asset manager
            // loaded as the effect's dependency and disposes with it.
            particleEffect.load(effectHandle, assetManager.get(AssetStorage.getRelativeAssetPath(packFileName), TextureAtlas.class));
            // Set only after loading succeeds, so if the load throws, a later call tries again.
            initialized = true;
        }
    }

    public String getEffectFileName() {
        return effectFileName;
    }
    
    public ParticleEffect getParticleEffect() {
        return particleEffect;
    }
}
