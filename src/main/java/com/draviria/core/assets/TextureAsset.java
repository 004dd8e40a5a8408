package com.draviria.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An image file (or a part of one) that the game shows. Assets are shared: get returns the one
 * asset made for a path and key. An asset loads through the shared GameAssetManager when it is
 * first asked whether it is loaded (or told to load); a file that is found nowhere leaves it
 * MISSING until the missing-asset handler reports the file downloaded (setLoadedState).
 */
public class TextureAsset {

	/**
	 * Which BaseAssetDrawable shows an asset.
	 */
	public enum BaseAssetDrawableType {
		TEXTURE_ASSET_DRAWABLE, SPRITE_OFFSET_DRAWABLE, PARTICLE_EFFECT_DRAWABLE, SKELETAL_ASSET_DRAWABLE,
		SPRITE_ASSET_DRAWABLE, IMAGE_OFFSET_DRAWABLE, SPRITE_SINGLE_FRAME_DRAWABLE
	}

	/**
	 * UNLOADED: not asked for yet (or to be asked again). QUEUED: in the asset manager. LOADED:
	 * the region is set. MISSING: the file is nowhere yet. FAILED: the file did not load.
	 */
	public enum AssetState {
		UNLOADED, QUEUED, LOADED, MISSING, FAILED
	}

	protected static GameAssetManager assetManager;
	/**
	 * The thread the assets are made and loaded on (the one that initialized them).
	 */
	private static Thread renderThread;
	/**
	 * Every asset made, by the path it was made for.
	 */
	private static Map<String, List<TextureAsset>> assetsByPath = new HashMap<String, List<TextureAsset>>();

	protected String fileName;
	protected final String requestedFileName;
	protected String imageKey;
	public TextureRegion region;
	protected int originX, originY;
	/**
	 * Size in screen units; 0 until known.
	 */
	protected int width, height;
	protected final boolean isPartOfTexture;
	protected boolean checkTransparent;
	public boolean hasTransparency;
	/**
	 * When set, the size is taken from the loaded image instead of the size given.
	 */
	public boolean autoCalculateDimensions = false;
	protected Texture.TextureFilter minFilter = AssetConfig.DEFAULT_MIN_TEXTURE_FILTER;
	protected Texture.TextureFilter magFilter = AssetConfig.DEFAULT_MAG_TEXTURE_FILTER;
	protected boolean isBlocking = false;
	protected boolean isDisposable = true;
	protected AssetState state = AssetState.UNLOADED;

	protected TextureAsset(String fileName, boolean checkTransparent) {
		this(fileName, 0, 0, 0, 0, checkTransparent, false);
	}

	/**
	 * The part of the image at originX, originY (from its top left) of the given size, in
	 * low-resolution design units.
	 */
	protected TextureAsset(String fileName, int originX, int originY, int width, int height, boolean checkTransparent) {
		this(fileName, originX, originY, width, height, checkTransparent, true);
	}

	private TextureAsset(String fileName, int originX, int originY, int width, int height, boolean checkTransparent,
			boolean isPartOfTexture) {
		this.fileName = fileName;
		this.requestedFileName = fileName;
		this.originX = originX;
		this.originY = originY;
		this.width = (int) AssetConfig.scale(width);
		this.height = (int) AssetConfig.scale(height);
		this.isPartOfTexture = isPartOfTexture;
		this.checkTransparent = checkTransparent;
		String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
		this.hasTransparency = !Arrays.asList(AssetConfig.NON_TRANSPARENT_IMAGE_EXTS).contains(extension.toLowerCase());
		List<TextureAsset> assets = assetsByPath.get(fileName);
		if (assets == null) {
			assets = new ArrayList<TextureAsset>(1);
			assetsByPath.put(fileName, assets);
		}
		assets.add(this);
	}

	/**
	 * Makes the shared asset manager, in place of the one of an earlier session; the start calls
	 * this before any asset loads. The earlier one is not cleared: its textures went with the
	 * earlier session's GL context, and its loads may still be half done. Assets queued in the
	 * earlier one, missing while their files were being downloaded, or failed there (a load cut
	 * short by the session's end), are asked for again.
	 */
	public static void initialize(IMissingAssetHandler missingAssetHandler) {
		assetManager = new GameAssetManager(missingAssetHandler);
		renderThread = Thread.currentThread();
		for (List<TextureAsset> assets : assetsByPath.values()) {
			for (TextureAsset asset : assets) {
				if (asset.state == AssetState.QUEUED || asset.state == AssetState.MISSING || asset.state == AssetState.FAILED) {
					asset.state = AssetState.UNLOADED;
				}
			}
		}
	}

	public static GameAssetManager getAssetManager() {
		return assetManager;
	}

	/**
	 * The asset of the given class made for this path under this key, or null.
	 */
	protected static <T extends TextureAsset> T getExistingAsset(String path, String key, Class<T> clazz) {
		List<TextureAsset> assets = assetsByPath.get(path);
		if (assets != null && key != null) {
			for (TextureAsset asset : assets) {
				if (key.equals(asset.imageKey) && clazz.equals(asset.getClass())) {
					return clazz.cast(asset);
				}
			}
		}
		return null;
	}

	public static TextureAsset get(String imagePath, boolean checkTransparent) {
		String imageKey = imagePath + checkTransparent;
		TextureAsset asset = getExistingAsset(imagePath, imageKey, TextureAsset.class);
		if (asset == null) {
			asset = new TextureAsset(imagePath, checkTransparent);
			asset.imageKey = imageKey;
		}
		return asset;
	}

	public static TextureAsset get(String imagePath, int originX, int originY, int width, int height, boolean checkTransparent) {
		String imageKey = imagePath + originX + "_" + originY + "_" + width + "_" + height + checkTransparent;
		TextureAsset asset = getExistingAsset(imagePath, imageKey, TextureAsset.class);
		if (asset == null) {
			asset = new TextureAsset(imagePath, originX, originY, width, height, checkTransparent);
			asset.imageKey = imageKey;
		}
		return asset;
	}

	/**
	 * The asset of imagePath when that file is at hand; otherwise (the missing file is asked
	 * for) the asset of defaultImagePath.
	 */
	public static TextureAsset get(String imagePath, String defaultImagePath, boolean checkTransparent) {
		return get(exists(imagePath) ? imagePath : defaultImagePath, checkTransparent);
	}

	public static TextureAsset get(String imagePath, String defaultImagePath, int originX, int originY, int width, int height,
			boolean checkTransparent) {
		return get(exists(imagePath) ? imagePath : defaultImagePath, originX, originY, width, height, checkTransparent);
	}

	/**
	 * Whether the file is at hand; a missing file is handed to the missing-asset handler.
	 */
	public static boolean exists(String imagePath) {
		return exists(imagePath, true);
	}

	public static boolean exists(String imagePath, boolean notifyMissingAssetHandler) {
		return GameAssetManager.assetResolver.exists(imagePath, notifyMissingAssetHandler);
	}

	/**
	 * Called when a file has arrived (downloaded): assets of that file, or of the packs waiting for
	 * it as their page, that were missing or had failed load again when next asked. Called on
	 * another thread (a download's), it runs on the render thread, where the assets are made and a
	 * pack whose page is missing fails.
	 */
	public static void setLoadedState(final String filePath) {
		if (Thread.currentThread() != renderThread && Gdx.app != null) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					setLoadedState(filePath);
				}
			});
			return;
		}
		String path = AssetStorage.getRelativeAssetPath(filePath);
		for (TextureAsset asset : getAssetsForFile(path)) {
			if (asset.state == AssetState.MISSING || asset.state == AssetState.FAILED) {
				asset.fileName = asset.requestedFileName;
				asset.state = AssetState.UNLOADED;
			}
		}
		Set<String> packs = GameAssetManager.packsWaitingForPage.remove(path);
		if (packs != null) {
			for (String pack : packs) {
				setLoadedState(pack);
			}
		}
	}

	/**
	 * Called when the asset manager could not load a file.
	 */
	static void setFailedState(String filePath) {
		for (TextureAsset asset : getAssetsForFile(filePath)) {
			if (asset.state == AssetState.QUEUED && asset.fileName.equals(filePath)) {
				asset.state = AssetState.FAILED;
			}
		}
	}

	/**
	 * Assets made for this path, or whose high-resolution or .cim version it is.
	 */
	private static List<TextureAsset> getAssetsForFile(String path) {
		List<TextureAsset> found = new ArrayList<TextureAsset>();
		String lowResPath = AssetConfig.getLowResFilePath(path);
		String cimBase = path.endsWith(".cim") ? path.substring(0, path.length() - 4) : null;
		for (Map.Entry<String, List<TextureAsset>> entry : assetsByPath.entrySet()) {
			String assetPath = entry.getKey();
			if (assetPath.equals(path) || assetPath.equals(lowResPath)
					|| (cimBase != null && assetPath.startsWith(cimBase + ".")
					|| (cimBase != null && assetPath.startsWith(AssetConfig.getLowResFilePath(cimBase) + ".")))) {
				found.addAll(entry.getValue());
			}
		}
		return found;
	}

	/**
	 * Forgets every asset made; the asset manager's files are unloaded.
	 */
	public static void disposeOnFinish() {
		assetsByPath.clear();
		GameAssetManager.transparencyData.clear();
		if (assetManager != null) {
			assetManager.clear();
		}
	}

	public AssetState getState() {
		return state;
	}

	public String getFileName() {
		return fileName;
	}

	public BaseAssetDrawableType getDrawableType() {
		return BaseAssetDrawableType.TEXTURE_ASSET_DRAWABLE;
	}

	protected Class getAssetType() {
		return Texture.class;
	}

	protected boolean hasTransparencyData() {
		return checkTransparent;
	}

	/**
	 * Images may have a high-resolution version, timelines and effects not.
	 */
	protected boolean hasHighResVersion() {
		return getAssetType() == Texture.class;
	}

	/**
	 * Queues the file in the asset manager (a blocking asset is loaded at once). In high
	 * resolution the high-resolution file is used when it is at hand. A file found nowhere makes
	 * the asset MISSING and is asked for.
	 */
	public void load() {
		if (state != AssetState.UNLOADED) {
			return;
		}
		if (AssetConfig.isHighResolution && hasHighResVersion() && !AssetConfig.isHighResPath(fileName)) {
			String highResPath = AssetConfig.getHighResFilePath(fileName);
			if (GameAssetManager.assetResolver.exists(highResPath,
					AssetConfig.downloadHDAssetsFromCDN && AssetConfig.isHighresFilePresentOnCDN(highResPath))) {
				fileName = highResPath;
			}
		}
		if (!GameAssetManager.assetResolver.exists(fileName, true)) {
			state = AssetState.MISSING;
			AssetLogger.debug("Missing file for asset : ", fileName);
			return;
		}
		if (hasTransparencyData() && !GameAssetManager.transparencyData.containsKey(fileName)) {
			GameAssetManager.transparencyData.put(fileName, new TransparencyData());
		}
		state = AssetState.QUEUED;
		addToAssetManager();
		if (isBlocking) {
			assetManager.finishLoading();
		}
	}

	protected void addToAssetManager() {
		TextureLoader.TextureParameter parameter = new TextureLoader.TextureParameter();
		parameter.minFilter = minFilter;
		parameter.magFilter = magFilter;
		parameter.format = AssetConfig.textureFormat;
		parameter.loadedCallback = AssetLoadListener.getInstance();
		assetManager.load(fileName, Texture.class, parameter);
		AssetLogger.debug("Loading File  to Asset Manager : ", this);
	}

	/**
	 * Starts the load when the asset was not asked for yet, and takes the loaded file from the
	 * asset manager once it is there.
	 */
	public boolean isLoaded() {
		if (state == AssetState.LOADED && isTextureDataInvalid()) {
			state = AssetState.UNLOADED;
			region = null;
		}
		if (state == AssetState.UNLOADED) {
			load();
		}
		if (state == AssetState.QUEUED && assetManager.isLoaded(fileName, getAssetType())) {
			setTextureRegions();
			// setTextureRegions may find the file unusable and mark the asset FAILED.
			if (state == AssetState.QUEUED) {
				state = AssetState.LOADED;
				reset();
			}
		}
		return state == AssetState.LOADED;
	}

	/**
	 * Whether the asset is loaded, without starting its load when it was not asked for yet.
	 */
	public boolean isLoadedAvoidLoad() {
		return state != AssetState.UNLOADED && isLoaded();
	}

	/**
	 * True once the file was unloaded from the asset manager (e.g. by its clear) while the
	 * region still points at it.
	 */
	protected boolean isTextureDataInvalid() {
		return !assetManager.isLoaded(fileName, getAssetType());
	}

	/**
	 * Called once the regions are set after a load; subclasses build what depends on them.
	 */
	protected void reset() {
	}

	protected void setTextureRegions() {
		Texture texture = assetManager.get(fileName, Texture.class);
		texture.setFilter(minFilter, magFilter);
		if (isPartOfTexture && !autoCalculateDimensions) {
			setTextureRegion(new TextureRegion(texture, toPixels(AssetConfig.scale(originX)), toPixels(AssetConfig.scale(originY)),
					toPixels(width), toPixels(height)));
		} else {
			setTextureRegion(new TextureRegion(texture));
			width = (int) AssetConfig.scale(texture.getWidth(), isLowResAsset());
			height = (int) AssetConfig.scale(texture.getHeight(), isLowResAsset());
		}
	}

	/**
	 * Screen units to pixels of the loaded file: a low-resolution file in high resolution is
	 * shown scaled up, so it has fewer pixels.
	 */
	private int toPixels(float screenUnits) {
		return (int) AssetConfig.deScale(screenUnits, isLowResAsset());
	}

	protected void setTextureRegion(TextureRegion region) {
		this.region = region;
	}

	/**
	 * Shows only the bottom left part of the image of the given size (in screen units).
	 */
	public void setRegion(int regionWidth, int regionHeight) {
		if (isLoaded()) {
			setTextureRegions();
			int fullHeight = region.getRegionHeight();
			int pixelHeight = toPixels(regionHeight);
			region.setRegion(region.getRegionX(), region.getRegionY() + fullHeight - pixelHeight, toPixels(regionWidth), pixelHeight);
		}
	}

	/**
	 * Shows the whole image again after setRegion.
	 */
	public void resetRegion() {
		if (isLoaded()) {
			setTextureRegions();
		}
	}

	/**
	 * The region, loaded now when its file is queued (a caller asking for the region uses it at
	 * once); null only while the file is missing or failed.
	 */
	public TextureRegion getTextureRegion() {
		if (!isLoaded() && state == AssetState.QUEUED) {
			assetManager.finishLoading();
			isLoaded();
		}
		return region;
	}

	public Texture getTexture() {
		TextureRegion textureRegion = getTextureRegion();
		return textureRegion != null ? textureRegion.getTexture() : null;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getOriginalWidth() {
		return getWidth();
	}

	public int getOriginalHeight() {
		return getHeight();
	}

	public int getLeftOffset() {
		return 0;
	}

	public int getRightOffset() {
		return getWidth();
	}

	public float getOffsetX(boolean isFlipped) {
		return 0;
	}

	public float getOffsetY(boolean isFlipped) {
		return 0;
	}

	/**
	 * True when the game runs in high resolution but the file shown is the low-resolution one,
	 * so it is drawn scaled up.
	 */
	public boolean isLowResAsset() {
		return AssetConfig.isHighResolution && !AssetConfig.isHighResPath(fileName);
	}

	/**
	 * Whether the point (in screen units, from the bottom left) is on a transparent pixel. Only
	 * assets made with checkTransparent know; the others are opaque everywhere.
	 */
	public boolean isTransparent(int x, int y, boolean isFlipped) {
		TransparencyData data = GameAssetManager.transparencyData.get(fileName);
		if (data == null || !data.isPrepared() || !isLoaded()) {
			return false;
		}
		int pixelX = toPixels(x);
		int pixelY = toPixels(y);
		if (isFlipped) {
			pixelX = region.getRegionWidth() - 1 - pixelX;
		}
		return data.isTransparent(region.getRegionX() + pixelX, region.getRegionY() + region.getRegionHeight() - 1 - pixelY, isFlipped);
	}

	public void setFilters(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter) {
		this.minFilter = minFilter;
		this.magFilter = magFilter;
		if (state == AssetState.LOADED && region != null) {
			region.getTexture().setFilter(minFilter, magFilter);
		}
	}

	/**
	 * A blocking asset is loaded at once when asked, not over the next frames.
	 */
	public void setAsBlockingAsset() {
		isBlocking = true;
		if (state == AssetState.QUEUED) {
			assetManager.finishLoading();
		}
	}

	public boolean isBlockingAsset() {
		return isBlocking;
	}

	public void setAsDisposableAsset() {
		isDisposable = true;
	}

	public void setAsInDisposableAsset() {
		isDisposable = false;
	}

	public boolean isDisposable() {
		return isDisposable;
	}

	@Override
	public String toString() {
		return fileName + (imageKey != null ? " [" + imageKey + "]" : "") + " " + state;
	}
}
