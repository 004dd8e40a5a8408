/*
 * Loads a timeline animation asset. getDependencies resolves and parses the .tween file into a
 * TimelineAnimationAssetData and returns one Texture dependency per image the timeline references.
 * It also records, in GameAssetManager.timelineAssetMap, which timeline files use each texture
 * path. loadAsync does no work, and loadSync hands back the data parsed earlier, so the
 * AssetManager must call getDependencies before loadSync for the same file.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.draviria.core.assets.utils.TweenFileUtils;

import java.util.HashSet;

public class TimelineAssetLoader extends
		AsynchronousAssetLoader<TimelineAnimationAssetData, TimelineAnimationAssetData.TimelineAnimationAssetParameter> {
	
	/**
	 * Written by getDependencies and returned by loadSync; it holds only the most recently parsed
	 * timeline.
	 */
	protected TimelineAnimationAssetData assetData;
	
	public TimelineAssetLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * Nothing to do here: parsing already happened in getDependencies, and the textures load as
	 * separate dependencies.
	 */
	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file,
		TimelineAnimationAssetData.TimelineAnimationAssetParameter parameter) {}

	@Override
	public TimelineAnimationAssetData loadSync(AssetManager manager, String fileName, FileHandle file,
		TimelineAnimationAssetData.TimelineAnimationAssetParameter parameter) {
		return assetData;
	}

	@Override
	/**
	 * @param - fileName : Relative path of timeline file. eg ui/splash/splash1/back1.tween
	 */
	public Array getDependencies(String fileName, FileHandle file,
			TimelineAnimationAssetData.TimelineAnimationAssetParameter parameter) {
		FileHandle tweenFileHandle = getTweenFile(fileName);
		// The data is rooted at the directory that contains the tween file.
		assetData = new TimelineAnimationAssetData(tweenFileHandle.parent().path());
		
		String tweenDump = TweenFileUtils.readFileToString(tweenFileHandle);
		
		try{
			TweenFileUtils.populateTimelineData(tweenDump, assetData);
		}
		catch(Exception e){
			// Any parse failure becomes an unchecked RuntimeException whose message carries only
			// the file name.
			throw new RuntimeException("TimelineAssetLoader Error while reading timeline file: " + fileName);
		}
		
		Array<AssetDescriptor> deps = new Array<AssetDescriptor>();
		for(String s : assetData.getAllAssetPaths()) {
			// Backslashes become forward slashes and ".cim" becomes ".png", so each dependency is
			// requested as a PNG; for example "ui\splash\a.cim" becomes "ui/splash/a.png".
			String pngFileName = s.replaceAll("\\\\", "/").replace(".cim", ".png");
			String relativeFileName = AssetStorage.getRelativeAssetPath(pngFileName);
			
			// Format, mipmaps and filters are copied from the timeline's parameter, so parameter
			// must be non-null here.
			TextureLoader.TextureParameter params = new TextureLoader.TextureParameter();
			params.format = parameter.format;
			params.genMipMaps = parameter.genMipMaps;
			params.minFilter = parameter.minFilter;
			params.magFilter = parameter.magFilter;
			
			AssetDescriptor dep = new AssetDescriptor(relativeFileName, Texture.class, params);
			// Builds a reverse index from texture path to the set of timeline files using it;
			// because it is a set, a timeline parsed twice is listed once.
			if(!GameAssetManager.timelineAssetMap.containsKey(relativeFileName)) {
				GameAssetManager.timelineAssetMap.put(relativeFileName, new HashSet<String>(1));
			}
			GameAssetManager.timelineAssetMap.get(relativeFileName).add(fileName);
			deps.add(dep);
			
		}
		return deps;
	}

	/**
	 * Throws GdxRuntimeException when the resolver returns null or a missing file, after logging
	 * at debug level.
	 */
	private FileHandle getTweenFile(String fileName) {
		FileHandle file = resolve(fileName);
		if(file == null || !file.exists()) {
			Gdx.app.debug("JSONMapLoader", "Timeline file not found:" + fileName);
			throw new GdxRuntimeException("TimelineAssetLoader File not found:" + fileName);
		}
		return file;
	}
}
