package com.draviria.core.particleeffects;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
    public void initialize() {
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
            FileHandle packHandle = fileResolver.resolve(packFileName, false);
            particleEffect = new ParticleEffect();
            // Builds a TextureAtlas of its own from the pack file and resolves the effect's images
            // from it.
            particleEffect.load(effectHandle, new TextureAtlas(packHandle));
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
