package com.draviria.core.particleeffects;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.draviria.core.assets.AssetLoadListener;
import com.draviria.core.assets.AssetStorage;
import com.draviria.core.assets.GameAssetManager;
import com.draviria.core.assets.PackedAssetLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A particle effect loader - load the effect file and the texture files.
 * The pack file is loaded as a dependency with {@link PackedAssetLoader} parameters.
 * The effect file will be loaded after textures are loaded.
 */
public class ParticleEffectAssetLoader extends AsynchronousAssetLoader<ParticleEffectData, ParticleEffectAsset.ParticleEffectParameter> {

    /**
     * Set of dependencies for the particle effect
     **/
    public static Map<String, Set<String>> particleEffectAssetMap = new HashMap<String, Set<String>>();
    /**
     * Holds the data between loadAsync and loadSync. It relies on loadSync running for the same
     * file before the next loadAsync.
     */
    protected ParticleEffectData particleEffectData;

    /**
     * Sets the filehandlerresolver for the asset manger
     *
     * @param resolver
     */
    public ParticleEffectAssetLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * Returns the dependency needed to load the effect file: an asset descriptor for the pack file
     * of the effect, so the asset manager loads its textures first.
     *
     * @param fileName
     * @param loadParams
     */
    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, ParticleEffectAsset.ParticleEffectParameter loadParams) {
        Array<AssetDescriptor> assetDescriptors = new Array<AssetDescriptor>();
        // The pack file comes from ParticleEffectAsset's static map, so it must be registered
        // before this load is queued.
        String relativeFileName = AssetStorage.getRelativeAssetPath(ParticleEffectAsset.getPackFileName(fileName));
        PackedAssetLoader.PackedAssetParameter packedAssetParam = new PackedAssetLoader.PackedAssetParameter();
        // The filters are passed on so the atlas textures are filtered the same way as the effect
        // asked.
        packedAssetParam.minFilter = loadParams.minFilter;
        packedAssetParam.magFilter = loadParams.magFilter;

        // Declared as a dependency, so the asset manager loads the atlas before loadAsync is
        // called for the effect.
        AssetDescriptor descriptor = new AssetDescriptor<TextureAtlas>(relativeFileName, TextureAtlas.class, packedAssetParam);
        assetDescriptors.add(descriptor);
        return assetDescriptors;
    }

    /**
     * Creates the particle effect data which has the details about the particle effect to be loaded and its pack file.
     *
     * @param assetManager
     * @param fileName
     * @param loadParams
     */
    @Override
    public void loadAsync(AssetManager assetManager, String fileName, FileHandle file, ParticleEffectAsset.ParticleEffectParameter loadParams) {
        // Only records the file names. loadAsync runs off the GL thread, so the atlas and effect
        // are built in loadSync.
        particleEffectData = new ParticleEffectData(fileName, ParticleEffectAsset.getPackFileName(fileName));
    }

    /**
     * Sets the default loaded callback if none is set and initializes the particle effect data.
     *
     * @param assetManager
     * @param fileName
     * @param loadParams
     */
    @Override
    public ParticleEffectData loadSync(AssetManager assetManager, String fileName, FileHandle file, ParticleEffectAsset.ParticleEffectParameter loadParams) {
        // loadParams can be null. A callback the caller already set is kept.
        if (loadParams != null && loadParams.loadedCallback == null) {
            loadParams.loadedCallback = AssetLoadListener.getInstance();
        }
        // Builds the ParticleEffect on the atlas loaded as its dependency. This needs the GL
        // thread, which loadSync runs on.
        particleEffectData.initialize(assetManager);
        return particleEffectData;
    }

    /**
     * Called when a pack file failed to load. Marks the files associated with it in
     * particleEffectAssetMap as unknown.
     *
     * @param packFile
     */
    public static void notifyFailedAsset(String packFile) {
        // A pack file with no entry in the map is ignored.
        if (particleEffectAssetMap.containsKey(packFile)) {
            GameAssetManager.GameFileHandleResolver.updateFileInfoMap(particleEffectAssetMap.get(packFile), GameAssetManager.FileStatus.UNKNOWN);
        }
    }

    /**
     * Clears the particle effect map
     */
    public static void dispose() {
        particleEffectAssetMap.clear();
    }
}
