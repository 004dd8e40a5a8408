package com.draviria.core.particleeffects;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.AssetLogger;
import com.draviria.core.assets.AssetStorage;
import com.draviria.core.assets.TextureAsset;

import java.util.HashMap;
import java.util.Map;

/**
 * Asset for particle effects. Registers the pack file of each effect file and loads the effect
 * as {@link ParticleEffectData} through the asset manager.
 */
public class ParticleEffectAsset extends TextureAsset {

    /**
     * Particle effect
     **/
    protected ParticleEffect particleEffect;
    /**
     * Particle effect data class. This class has actual details about the particle effect like the effect file
     * and the packfile which has the texture required for loading the effect
     */
    protected ParticleEffectData particleEffectData;
    /**
     * Only the starting capacity; the map grows past it.
     */
    public static int ASSET_PACKFILE_MAP_SIZE = 3;
    /**
     * Map from effect file to its pack file
     */
    public static Map<String, String> assetPackFileMap = new HashMap<String, String>(ASSET_PACKFILE_MAP_SIZE);
    /**
     * Default pack file name extension
     **/
    public static final String PACKFILE_EXTENSION = ".atlas";
    /**
     * Separator used when building the image key of an effect with an explicit atlas.
     */
    public static final String ATLAS_KEY = "atlaskey";

    /**
     * Constructs a Particle effect asset and registers its pack file
     *
     * @param fileName
     */
    private ParticleEffectAsset(String fileName) {
        super(fileName, false);
        // Reuses any pack file already registered for this effect file. If none is registered, the
        // lookup gives null and the default path is used.
        addToPackFileMap(getPackFileName(fileName));
    }

    private ParticleEffectAsset(String fileName, String packFile) {
        super(fileName, false);
        addToPackFileMap(packFile);
    }

    /**
     * Fills in the default pack path when none was given: the effect's parent path, its file name
     * and ".atlas". It reads the inherited fileName field, so it only runs after the super
     * constructor.
     */
    private void addToPackFileMap(String packFile) {
        // Update the packfilemap for it's pack file
        String packFilePath = packFile == null ? AssetStorage.getParentPath(fileName) + "/" + AssetStorage.getFileName(fileName) + PACKFILE_EXTENSION : packFile;
        addToPackFileMap(fileName, packFilePath);
    }

    /**
     * Maps the effect file to its pack file
     *
     * @param fileName
     * @param packFile
     */
    public static void addToPackFileMap(String fileName, String packFile) {
        // One pack file per effect file. Registering a second pack for the same effect file
        // replaces the first in this shared static map.
        assetPackFileMap.put(fileName, packFile);
    }

    @Override
    public void setRegion(int docWidth, int docHeight) {

    }

    @Override
    public Texture getTexture() {
        // Effects have no single texture, because their images come from the pack file's atlas.
        // Callers must handle null here.
        return null;
    }

    @Override
    protected Class getAssetType() {
        // This type decides which loader the asset manager uses, so the effect is loaded as
        // ParticleEffectData and not as a texture.
        return ParticleEffectData.class;
    }

    @Override
    protected boolean hasTransparencyData() {
        return false;
    }

    /**
     * Gets the Particle effect data, and the effect it holds, from the asset manager
     */
    @Override
    protected void setTextureRegions() {
        // Fetched once and kept. The asset manager's get throws if the file has not finished
        // loading.
        if (particleEffectData == null) {
            particleEffectData = assetManager.get(fileName, ParticleEffectData.class);
            particleEffect = particleEffectData.getParticleEffect();
        }
    }

    @Override
    public void resetRegion() {
    }

    @Override
    protected void setTextureRegion(TextureRegion region) {
    }

    @Override
    public boolean isTransparent(int x, int y, boolean isFlipHorizontal) {
        return false;
    }

    /**
     * Adds the asset to the asset manager. Gives the particle effect parameters,
     * asset file name, and particle effect data class to the loader to load the particle effect
     */
    @Override
    protected void addToAssetManager() {
        // The filters travel in the parameter so the loader can hand them to the atlas dependency.
        // The pack file must already be in assetPackFileMap before load, because the loader's
        // getDependencies reads it. The constructors take care of that.
        ParticleEffectParameter effectParam = new ParticleEffectParameter();
        effectParam.minFilter = minFilter;
        effectParam.magFilter = magFilter;
        assetManager.load(fileName, ParticleEffectData.class, effectParam);
        AssetLogger.debug("Loading File  to Asset Manager : ", this);
    }

    /**
     * Returns the reference of the asset if already created or creates a new one. All the files are loaded only
     * once. This creates an unique key for each file and gives the reference of the Asset
     *
     * @param fileName
     */
    public static ParticleEffectAsset get(String fileName) {
        // The key is the file name alone, so every call without a pack file shares one asset.
        String fileKey = fileName; // Build the unique file key for each file
        ParticleEffectAsset asset = getExistingAsset(fileName, fileKey, ParticleEffectAsset.class);
        if (asset == null) {
            asset = new ParticleEffectAsset(fileName);
            asset.imageKey = fileKey;
        }
        return asset;
    }

    /**
     * Returns the reference of the asset if already created or creates a new one. All the files are loaded only
     * once. This creates an unique key for each file and gives the reference of the Asset
     *
     * @param fileName
     * @param packFileName
     */
    public static ParticleEffectAsset get(String fileName, String packFileName) {
        // The key is the effect file, then "atlaskey", then the pack file's name. The same effect
        // used with different atlases therefore gets separate assets.
        String fileKey = fileName + ATLAS_KEY + AssetStorage.getFileName(packFileName); // Build the unique file key for each file
        ParticleEffectAsset asset = getExistingAsset(fileName, fileKey, ParticleEffectAsset.class);
        if (asset == null) {
            asset = new ParticleEffectAsset(fileName, packFileName);
            asset.imageKey = fileKey;
        }
        return asset;
    }

    /**
     * Returns the type of drawable
     */
    @Override
    public BaseAssetDrawableType getDrawableType() {
        return BaseAssetDrawableType.PARTICLE_EFFECT_DRAWABLE;
    }

    /**
     * Returns the relative pack file path for the asset, built from its directory and its name without extension
     *
     * @param fileName
     */
    protected String getPackNameForAsset(String fileName) {
        // Backslashes are turned into "/" so lastIndexOf("/") also works on Windows paths. For
        // example "particles\\fire.p" becomes dirPath "particles", name "fire" and
        // "particles/fire.atlas". The name needs a "/" and a "." after it, or substring throws.
        fileName = fileName.replaceAll("\\\\", "/");
        // Split the file names considering "/" as it is applicable for both Windows and Linux
        String dirPath = fileName.substring(0, fileName.lastIndexOf("/"));
        String fileFinalPath = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.lastIndexOf("."));
        String packFilePath = dirPath + "/" + fileFinalPath + PACKFILE_EXTENSION;
        return AssetStorage.getRelativeAssetPath(packFilePath);
    }

    /**
     * Gets the pack file name registered for the asset, or null if none is registered
     *
     * @param asset
     */
    public static String getPackFileName(String asset) {
        // Returns null when the asset is null or when nothing is registered for it.
        return asset == null ? null : assetPackFileMap.get(asset);
    }

    public ParticleEffect getParticleEffect() {
        return particleEffect;
    }

    public static class ParticleEffectParameter extends AssetLoaderParameters<ParticleEffectData> {
        public Texture.TextureFilter minFilter = AssetConfig.DEFAULT_MIN_TEXTURE_FILTER;
        public Texture.TextureFilter magFilter = AssetConfig.DEFAULT_MAG_TEXTURE_FILTER;
        public Pixmap.Format format = Pixmap.Format.RGBA8888;
        public boolean genMipMaps = false;
    }

    @Override
    protected boolean isTextureDataInvalid() {
        return false;
    }

}
