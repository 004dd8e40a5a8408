package com.draviria.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * One image (region) of a pack file (texture atlas). A pack named alone lives at
 * packs/<name>/pack.txt; a pack given by its path is that .txt file, or <path>/pack.txt.
 */
public class PackedAsset extends TiledAsset {
	public static final String PACKS_FOLDER = "packs/";
	public static final String PACK_FILE_NAME = "pack.txt";

	protected String assetName;
	/**
	 * Region shown when the pack has no region named assetName; may be null.
	 */
	protected String defaultAssetName;
	protected int givenWidth, givenHeight;

	protected PackedAsset(String fileName, String assetName, int tilesX, int tilesY, boolean checkTransparent) {
		super(fileName, tilesX, tilesY, checkTransparent);
		this.assetName = assetName;
	}

	/**
	 * Example: ("resource", false) gives "packs/resource/pack.txt"; ("ui/raid/fish", true) gives
	 * "ui/raid/fish/pack.txt"; ("bgs/a.txt", true) and ("bgs/island/pack.atlas", true) stay as
	 * they are.
	 */
	public static String getPackFilePath(String packPath, boolean isOriginalPackPath) {
		if (!isOriginalPackPath) {
			return PACKS_FOLDER + packPath + "/" + PACK_FILE_NAME;
		}
		return packPath.endsWith(".txt") || packPath.endsWith(".atlas") ? packPath : packPath + "/" + PACK_FILE_NAME;
	}

	private static PackedAsset get(String packFilePath, String assetName, String defaultAssetName, boolean checkTransparent,
			int width, int height, int tilesX, int tilesY) {
		String imageKey = packFilePath + assetName + "_" + defaultAssetName + "_" + width + "_" + height + "_" + tilesX + "_" + tilesY
				+ checkTransparent;
		PackedAsset asset = getExistingAsset(packFilePath, imageKey, PackedAsset.class);
		if (asset == null) {
			asset = new PackedAsset(packFilePath, assetName, tilesX, tilesY, checkTransparent);
			asset.defaultAssetName = defaultAssetName;
			asset.givenWidth = width;
			asset.givenHeight = height;
			asset.width = width;
			asset.height = height;
			asset.imageKey = imageKey;
		}
		return asset;
	}

	public static PackedAsset get(String packName, String assetName) {
		return get(getPackFilePath(packName, false), assetName, null, false, 0, 0, 1, 1);
	}

	public static PackedAsset get(String packName, String assetName, String defaultAssetName) {
		return get(getPackFilePath(packName, false), assetName, defaultAssetName, false, 0, 0, 1, 1);
	}

	/**
	 * Width and height (in screen units) are the size the asset reports, whatever the region's.
	 */
	public static PackedAsset get(String packName, String assetName, String defaultAssetName, int width, int height) {
		return get(getPackFilePath(packName, false), assetName, defaultAssetName, false, width, height, 1, 1);
	}

	public static PackedAsset get(String packName, String assetName, int width, int height) {
		return get(getPackFilePath(packName, false), assetName, null, false, width, height, 1, 1);
	}

	public static PackedAsset get(String packName, String assetName, int width, int height, boolean useOriginalPackPath) {
		return get(getPackFilePath(packName, useOriginalPackPath), assetName, null, false, width, height, 1, 1);
	}

	public static PackedAsset get(String packName, String assetName, boolean checkTransparent, int width, int height) {
		return get(getPackFilePath(packName, false), assetName, null, checkTransparent, width, height, 1, 1);
	}

	/**
	 * A region of the pack at packPath itself (not under packs/).
	 */
	public static PackedAsset getAbsolute(String packPath, String assetName) {
		return get(getPackFilePath(packPath, true), assetName, null, false, 0, 0, 1, 1);
	}

	/**
	 * A ground image covering tilesX by tilesY tiles, from the pack at packPath.
	 */
	public static PackedAsset getTiledAsset(String packPath, String assetName, int tilesX, int tilesY) {
		return get(getPackFilePath(packPath, true), assetName, null, AssetConfig.transparencyForTiledAsset, 0, 0, tilesX, tilesY);
	}

	@Override
	protected Class getAssetType() {
		return TextureAtlas.class;
	}

	@Override
	protected boolean hasHighResVersion() {
		return true;
	}

	@Override
	protected void addToAssetManager() {
		PackedAssetLoader.PackedAssetParameter parameter = new PackedAssetLoader.PackedAssetParameter();
		parameter.minFilter = minFilter;
		parameter.magFilter = magFilter;
		parameter.loadedCallback = AssetLoadListener.getInstance();
		assetManager.load(fileName, TextureAtlas.class, parameter);
		AssetLogger.debug("Loading File  to Asset Manager : ", this);
	}

	public TextureAtlas getTextureAtlas() {
		return assetManager.get(fileName, TextureAtlas.class);
	}

	/**
	 * A pack without the region (nor the default one) leaves the asset FAILED.
	 */
	@Override
	protected void setTextureRegions() {
		TextureAtlas atlas = getTextureAtlas();
		AtlasRegion atlasRegion = assetName != null ? atlas.findRegion(assetName) : atlas.getRegions().first();
		if (atlasRegion == null && defaultAssetName != null) {
			atlasRegion = atlas.findRegion(defaultAssetName);
		}
		if (atlasRegion == null) {
			AssetLogger.debug("Region not found in pack : ", fileName + " / " + assetName);
			state = AssetState.FAILED;
			return;
		}
		atlasRegion.getTexture().setFilter(minFilter, magFilter);
		setTextureRegion(atlasRegion);
		width = givenWidth > 0 ? givenWidth : (int) AssetConfig.scale(atlasRegion.packedWidth, isLowResAsset());
		height = givenHeight > 0 ? givenHeight : (int) AssetConfig.scale(atlasRegion.packedHeight, isLowResAsset());
	}

	/**
	 * Transparent margins the packer cut off the left of the image.
	 */
	@Override
	public int getLeftOffset() {
		return region instanceof AtlasRegion ? (int) AssetConfig.scale(((AtlasRegion) region).offsetX, isLowResAsset()) : 0;
	}

	@Override
	public int getRightOffset() {
		return region instanceof AtlasRegion
				? (int) AssetConfig.scale(((AtlasRegion) region).offsetX + ((AtlasRegion) region).packedWidth, isLowResAsset())
				: getWidth();
	}

	@Override
	public int getOriginalWidth() {
		return region instanceof AtlasRegion ? (int) AssetConfig.scale(((AtlasRegion) region).originalWidth, isLowResAsset()) : getWidth();
	}

	@Override
	public int getOriginalHeight() {
		return region instanceof AtlasRegion ? (int) AssetConfig.scale(((AtlasRegion) region).originalHeight, isLowResAsset()) : getHeight();
	}
}
