/*
 * Loads a pack in two steps: getDependencies reads the pack file into the data field and lists
 * each page image as a texture dependency, then load gives each page the texture the asset manager
 * holds and builds the atlas. The data field links the two calls, so load must follow
 * getDependencies for the same file.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.HashSet;

/**
 * Loads a pack file (texture atlas). Its page images load first, as textures through the game's
 * texture loader, with the filters of the parameter. A page not at hand yet is asked for and the
 * pack fails to load until it has come.
 */
public class PackedAssetLoader extends SynchronousAssetLoader<TextureAtlas, TextureAtlasLoader.TextureAtlasParameter> {

	public static class PackedAssetParameter extends TextureAtlasLoader.TextureAtlasParameter {
		public Texture.TextureFilter minFilter = AssetConfig.DEFAULT_MIN_TEXTURE_FILTER;
		public Texture.TextureFilter magFilter = AssetConfig.DEFAULT_MAG_TEXTURE_FILTER;
	}

	/**
	 * Each getDependencies call replaces this, so it always holds the pack parsed last.
	 */
	private TextureAtlasData data;

	public PackedAssetLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle packFile, TextureAtlasLoader.TextureAtlasParameter parameter) {
		FileHandle file = resolve(fileName);
		// Page images are looked up beside the pack file; with a null parameter the pages are not
		// flipped.
		data = new TextureAtlasData(file, file.parent(), parameter != null && parameter.flip);
		Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>();
		for (TextureAtlasData.Page page : data.getPages()) {
			TextureLoader.TextureParameter textureParameter = new TextureLoader.TextureParameter();
			textureParameter.format = page.format;
			textureParameter.genMipMaps = page.useMipMaps;
			// A plain TextureAtlasParameter keeps the filters the pack file names for each page.
			if (parameter instanceof PackedAssetParameter) {
				textureParameter.minFilter = ((PackedAssetParameter) parameter).minFilter;
				textureParameter.magFilter = ((PackedAssetParameter) parameter).magFilter;
			} else {
				textureParameter.minFilter = page.minFilter;
				textureParameter.magFilter = page.magFilter;
			}
			String pagePath = getPagePath(page);
			// Passing true hands a page found nowhere to the missing-asset handler.
			if (!GameAssetManager.assetResolver.exists(pagePath, true)) {
				if (!GameAssetManager.packsWaitingForPage.containsKey(pagePath)) {
					GameAssetManager.packsWaitingForPage.put(pagePath, new HashSet<String>(1));
				}
				// The pack is recorded once even if it retries many times, as the entry is a set.
				GameAssetManager.packsWaitingForPage.get(pagePath).add(fileName);
				// The load stops at the first absent page; later pages of the pack are not checked
				// or recorded.
				throw new GdxRuntimeException("Page " + pagePath + " of " + fileName + " is not there yet");
			}
			dependencies.add(new AssetDescriptor(pagePath, Texture.class, textureParameter));
		}
		return dependencies;
	}

	@Override
	public TextureAtlas load(AssetManager assetManager, String fileName, FileHandle packFile, TextureAtlasLoader.TextureAtlasParameter parameter) {
		for (TextureAtlasData.Page page : data.getPages()) {
			// getPagePath gives the same key the dependency was loaded under.
			page.texture = assetManager.get(getPagePath(page), Texture.class);
		}
		return new TextureAtlas(data);
	}

	/**
	 * The page image's path relative to the assets, as the asset manager knows it.
	 */
	private static String getPagePath(TextureAtlasData.Page page) {
		// Backslashes become slashes so the key matches the one in getDependencies, e.g.
		// "a\\b.png" gives "a/b.png".
		return AssetStorage.getRelativeAssetPath(page.textureFile.path().replaceAll("\\\\", "/"));
	}
}
