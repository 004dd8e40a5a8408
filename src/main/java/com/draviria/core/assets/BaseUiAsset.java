/*
 * Wraps one TextureAsset for UI use, applies the UI texture filters from AssetConfig on
 * construction, and caches drawables built from that asset in an IntMap keyed by DrawableType
 * ordinal. getDrawable builds a missing entry through DrawableType. The nine-patch, tiled
 * nine-patch and unbound getters first replace the cached entry when the requested insets or size
 * differ, then read it back through getDrawable. The texture region is loaded on demand the first
 * time it is requested.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.IntMap;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.drawables.CoreNinePatchDrawable;
import com.draviria.core.drawables.CoreTextureRegionDrawable;
import com.draviria.core.drawables.CoreTiledNinePatchDrawable;
import com.draviria.core.drawables.DrawableType;
import com.draviria.core.drawables.UnboundTextureRegionDrawable;

public class BaseUiAsset {
	protected TextureAsset asset;
	protected Class<? extends CoreDrawable> defaultDrawableClazz = CoreTextureRegionDrawable.class;
	
	/**
	 * Holds one drawable per DrawableType ordinal; a later request with different parameters
	 * replaces the earlier entry rather than adding another.
	 */
	IntMap<CoreDrawable> drawables;
	
	public BaseUiAsset(TextureAsset asset) {
		drawables = new IntMap<CoreDrawable>(1);
		this.asset = asset;
		this.asset.setFilters(AssetConfig.defaultUIMinTextureFilter, AssetConfig.defaultUIMagTextureFilter);
	}
	
	public BaseUiAsset(String fileName, int originX, int originY, int width, int height, boolean checkTransparent) {
		drawables = new IntMap<CoreDrawable>(1);
		asset = TextureAsset.get(fileName, originX, originY, width, height, checkTransparent);
		asset.setFilters(AssetConfig.defaultUIMinTextureFilter, AssetConfig.defaultUIMagTextureFilter);
	}
	
	/**
	 * The packed constructors fetch the asset by pack and entry name through PackedAsset.get,
	 * passing width, height, the transparency check and the original-path flag through unchanged.
	 */
	public BaseUiAsset(String packName, String assetName) {
		drawables = new IntMap<CoreDrawable>(1);
		asset = PackedAsset.get(packName, assetName);
		asset.setFilters(AssetConfig.defaultUIMinTextureFilter, AssetConfig.defaultUIMagTextureFilter);
	}
	
	public BaseUiAsset(String packName, String assetName, int width, int height) {
		drawables = new IntMap<CoreDrawable>(1);
		asset = PackedAsset.get(packName, assetName, width, height);
		asset.setFilters(AssetConfig.defaultUIMinTextureFilter, AssetConfig.defaultUIMagTextureFilter);
	}
	
	public BaseUiAsset(String packName, String assetName, int width, int height, boolean useOriginalPackPath) {
		drawables = new IntMap<CoreDrawable>(1);
		asset = PackedAsset.get(packName, assetName, width, height, useOriginalPackPath);
		asset.setFilters(AssetConfig.defaultUIMinTextureFilter, AssetConfig.defaultUIMagTextureFilter);
	}
	
	public BaseUiAsset(String packName, String assetName, boolean checkTransperency, int width, int height) {
		drawables = new IntMap<CoreDrawable>(1);
		asset = PackedAsset.get(packName, assetName, checkTransperency, width, height);
		asset.setFilters(AssetConfig.defaultUIMinTextureFilter, AssetConfig.defaultUIMagTextureFilter);
	}
	
	public TextureAsset getAsset() {
		return asset;
	}
	
	public boolean isLoaded() {
		// A null asset counts as not loaded instead of throwing, whereas getWidth and getHeight
		// dereference the asset directly.
		return asset != null && asset.isLoaded();
	}
	
	public int getWidth() {
		return asset.getWidth();
	}
	
	public int getHeight() {
		return asset.getHeight();
	}
	
	protected void load() {
		// Loading runs only while no texture region exists, so repeated getTextureRegion calls do
		// not reload the asset.
		if (asset.getTextureRegion() == null) {
			asset.load();	
		}
	}
	
	public TextureRegion getTextureRegion() {
		load();
		return asset.getTextureRegion();
	}
	
	public <T extends CoreDrawable> void setDefaultDrawableClass(Class<T> clazz) {
		defaultDrawableClazz = clazz;
	}
	
	public CoreDrawable getDrawable() {
		return getDrawable(defaultDrawableClazz);
	}
	
	public UnboundTextureRegionDrawable getUnboundDrawable(int originX, int originY, int width, int height) {
		DrawableType drawableType = DrawableType.getDrawableType(UnboundTextureRegionDrawable.class);
		CoreDrawable coreDrawable = drawables.get(drawableType.ordinal());
		// The cached unbound drawable is rebuilt whenever its min width or height differs from the
		// request. For example, asking for 64x32 after 64x64 replaces the entry, so every caller
		// sharing this object now sees the newer size.
		if (coreDrawable == null 
		|| ((UnboundTextureRegionDrawable) coreDrawable).getMinHeight() != height 
		|| ((UnboundTextureRegionDrawable) coreDrawable).getMinWidth() != width) {
			
			UnboundTextureRegionDrawable drawable = new UnboundTextureRegionDrawable(getAsset(), width, height);
			drawables.put(DrawableType.UNBOUND_TEXTUREREGION.ordinal(), drawable);
			
		}
		// getDrawable now finds the entry just stored and returns it without building another.
		return (UnboundTextureRegionDrawable) getDrawable(UnboundTextureRegionDrawable.class);
	}
	
	public CoreDrawable getPatch() {
		return getDrawable(CoreTextureRegionDrawable.class);
	}
	
	public <T extends CoreDrawable> T getDrawable(Class<T> clazz) {
		DrawableType type = DrawableType.getDrawableType(clazz);
		CoreDrawable drawable = drawables.get(type.ordinal());
		if (drawable == null) {
			// A nine-patch needs four insets that DrawableType cannot supply, so this getter
			// refuses to create one; getNinePatch must store it first.
			if (clazz.equals(CoreNinePatchDrawable.class)) {
				throw new IllegalArgumentException("getNinePatch method must be called once before calling getDrawable with CoreNinePatchDrawable.class argument");
			}
			// Every other kind is built by DrawableType from the asset alone and stored under its
			// ordinal for reuse.
			CoreDrawable newDrawable = type.getDrawable(asset);
			drawables.put(type.ordinal(), newDrawable);
		}
		
		// clazz.cast throws ClassCastException if the stored drawable is not of the requested
		// class.
		return clazz.cast(drawables.get(type.ordinal()));
	}
	
	public CoreNinePatchDrawable getNinePatch(int left, int right, int top, int bottom) {
		DrawableType drawableType = DrawableType.getDrawableType(CoreNinePatchDrawable.class);
		CoreDrawable coreDrawable = drawables.get(drawableType.ordinal());
		// A change in any of left, right, top or bottom rebuilds the nine-patch; identical insets
		// reuse the cached one.
		if (coreDrawable == null 
		|| ((CoreNinePatchDrawable) coreDrawable).getLeft() != left 
		|| ((CoreNinePatchDrawable) coreDrawable).getRight() != right
		|| ((CoreNinePatchDrawable) coreDrawable).getBottom() != bottom
		|| ((CoreNinePatchDrawable) coreDrawable).getTop() != top) {
			CoreNinePatchDrawable ninePatchDrawable = new CoreNinePatchDrawable(getAsset(), left, right, top, bottom);
			drawables.put(DrawableType.NINEPATCH.ordinal(), ninePatchDrawable);
		}
		return (CoreNinePatchDrawable) getDrawable(CoreNinePatchDrawable.class);
	}
	
	public CoreTiledNinePatchDrawable getTiledNinePatch(int left, int right, int top, int bottom) {
		DrawableType drawableType = DrawableType.getDrawableType(CoreTiledNinePatchDrawable.class);
		CoreDrawable coreDrawable = drawables.get(drawableType.ordinal());
		// The same check applies to the tiled nine-patch, which is stored under TILEDNINEPATCH, a
		// different key from NINEPATCH.
		if (coreDrawable == null 
		|| ((CoreTiledNinePatchDrawable) coreDrawable).getLeft() != left 
		|| ((CoreTiledNinePatchDrawable) coreDrawable).getRight() != right
		|| ((CoreTiledNinePatchDrawable) coreDrawable).getBottom() != bottom
		|| ((CoreTiledNinePatchDrawable) coreDrawable).getTop() != top) {
			CoreTiledNinePatchDrawable ninePatchDrawable = new CoreTiledNinePatchDrawable(getAsset(), left, right, top, bottom);
			drawables.put(DrawableType.TILEDNINEPATCH.ordinal(), ninePatchDrawable);
		}
		return (CoreTiledNinePatchDrawable) getDrawable(CoreTiledNinePatchDrawable.class);
	}
}
