/*
 * Texture loader for the AssetManager that builds TextureData on the loading thread and turns it
 * into a Texture in loadSync. For one file name it tries an ETC1 variant, then a .cim variant,
 * then the file's own extension. With each decoded pixmap it fills any pending TransparencyData,
 * queues a background CIM copy through CimWriter, and resets GameFileHandleResolver status entries
 * when an external file fails or is converted. AsyncTextureLoader lets a pool thread load into a
 * TextureParameter while loadAsync waits on that parameter's monitor until the pending marker is
 * replaced. Static helpers batch-convert directory trees between image files and CIM.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Pool;
import com.draviria.core.assets.GameAssetManager.FileStatus;
import com.draviria.core.assets.GameAssetManager.GameFileHandleResolver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TransparencyTextureLoader extends 
AsynchronousAssetLoader<Texture, TextureParameter>{
	
	/**
	 * Identity markers stored in TextureParameter.textureData: the first means a background load
	 * is pending, the second that it failed; they are compared with ==, so their contents never
	 * matter.
	 */
	private static final TextureData ASYNC_MARKER_TEXTURE_DATA = new FileTextureData(null, null, null, false);
	private static final TextureData ASYNC_MARKER_ERROR_TEXTURE_DATA = new FileTextureData(null, null, null, false);
	/**
	 * Two minutes in milliseconds; an external file that fails to load is deleted only if it was
	 * last modified longer ago than this.
	 */
	private static long WAIT_TIME_BEFORE_FILE_DELETE = 120000;
	
	public TransparencyTextureLoader(FileHandleResolver resolver) {
		super(resolver);
	}

	/**
	 * Acts only on entries already registered in GameAssetManager.transparencyData under the
	 * requested path and not yet prepared, so each image's data is computed at most once, keyed by
	 * the original path rather than the variant path.
	 */
	private void updateTransparencyData(String fileName, Pixmap pixmap) {
		if(GameAssetManager.transparencyData.containsKey(fileName)) {
			TransparencyData tData = GameAssetManager.transparencyData.get(fileName);
			if(!tData.isPrepared()) {
				AssetLogger.debug("Starting Transparency Data Calculation for Asset : ", fileName);
				tData.update(pixmap);
			}
		}
	}
	
	
	/**
	 * Tries one format variant and returns true only when parameter.textureData was built; a null
	 * extn keeps the file's own extension.
	 */
	boolean load(String relativePath, String extn, TextureParameter parameter, Pixmap.Format format, boolean genMipMaps) {
		FileHandle fileHandle;
		if(extn == null)
			extn = relativePath.substring(relativePath.lastIndexOf(".") + 1);
		
		// Swaps the extension after the last dot; for example "ui/a.png" with "cim" gives
		// "ui/a.cim", and only a variant whose status is INTERNAL or EXTERNAL is attempted.
		String newPath = relativePath.substring(0, relativePath.lastIndexOf(".") + 1) + extn;
		FileStatus status = GameFileHandleResolver.getFileStatus(newPath);
		boolean textureLoaded = false;
		if(status == FileStatus.INTERNAL || status == FileStatus.EXTERNAL) {
			// Desktop jar builds resolve through assetResolver, passing whether this variant is
			// the requested file itself; elsewhere the handle comes from internal files or from
			// asset storage, depending on the status.
			if(AssetConfig.isDesktopJar && Gdx.app.getType() == ApplicationType.Desktop) {
				fileHandle = GameAssetManager.assetResolver.resolve(newPath, relativePath.endsWith(extn), false);
			} else {
				if(status == FileStatus.INTERNAL) {
					fileHandle = Gdx.files.internal(newPath);
				} else {
					fileHandle = AssetConfig.assetStorage.getFileHandle(newPath);
				}
			}
						
			try {
				// ETC1 data is prepared right away on this thread and a CIM copy is queued; no
				// pixmap is decoded, so TransparencyData is not filled for this format.
				if(extn == "etc1") {
					parameter.textureData  = new CustomETC1TextureData(fileHandle, genMipMaps);
					parameter.textureData.prepare();
					CimWriter.writeCIM(fileHandle);
				} 
				else if(extn == "cim") {
					// Already in CIM form, so no writer is queued.
					Pixmap pixmap = PixmapIO.readCIM(fileHandle);
					parameter.textureData = new FileTextureData(fileHandle, pixmap , format, genMipMaps);
					updateTransparencyData(relativePath, pixmap);
				} else {
					// Any other format is decoded through Pixmap, and a CIM copy is queued for
					// later loads.
					Pixmap pixmap = new Pixmap(fileHandle);
					parameter.textureData = new FileTextureData(fileHandle, pixmap, format, genMipMaps);
					updateTransparencyData(relativePath, pixmap);
					CimWriter.writeCIM(fileHandle);
				}
				textureLoaded = true;
			} catch(Throwable e) {
				// Every Throwable is caught so the caller can move on to the next format; an
				// external variant is reset to UNKNOWN. For example, a file modified 180000 ms ago
				// is deleted because 180000 > 120000, while one modified 60000 ms ago is kept.
				if(status == FileStatus.EXTERNAL) {
					try{ 
						long fileLastModified = fileHandle.lastModified();
						// It stays 0 when lastModified is unknown, so such a file is never deleted
						// here.
						long msSinceFileModified = 0;
						if(fileLastModified > 0) {
							 msSinceFileModified = (System.currentTimeMillis() - fileLastModified);
						}
						boolean fileExists = fileHandle.exists();
						if(fileExists && msSinceFileModified > WAIT_TIME_BEFORE_FILE_DELETE) {
							fileHandle.delete();
							GameFileHandleResolver.updateFileInfoMap(newPath, FileStatus.UNKNOWN);
						} else {
							GameFileHandleResolver.updateFileInfoMap(newPath, FileStatus.UNKNOWN);
						}
					} catch(GdxRuntimeException e1) {
						AssetLogger.error("Unable to delete the file : " + fileHandle.name(), e1);
					}
				}
			}
		} else {
			// When the variant has no usable status but is the file's own extension, the resolver
			// is still asked to resolve it; the result is discarded and false is returned.
			if(relativePath.endsWith(extn))
				GameAssetManager.assetResolver.resolve(relativePath, true, false);
		}
		return textureLoaded;

	}
	
	/**
	 * The first format that loads wins. If none loads, a GdxRuntimeException is thrown; other
	 * exceptions are printed and swallowed, leaving textureData as it was.
	 */
	private void load(String fileName, TextureParameter parameter) {
		try {
			// A parameter without a callback gets the shared AssetLoadListener.
			if(parameter != null && parameter.loadedCallback == null) {
				parameter.loadedCallback = AssetLoadListener.getInstance();
			}
			
			Format format = null;
			boolean genMipMaps = false;
			if(parameter!= null) {
				format = parameter.format;
				genMipMaps = parameter.genMipMaps;
			}
			// Read before the attempts, because each failed attempt on an external variant can
			// reset the map to UNKNOWN.
			FileStatus originalStatus = GameFileHandleResolver.getFileStatus(fileName);
			// Order is etc1, then cim, then the own extension; "ui/a.png" tries ui/a.etc1,
			// ui/a.cim and ui/a.png, stopping at the first success.
			if(!load(fileName, "etc1", parameter, format, genMipMaps)) {
				if( !load(fileName, "cim", parameter, format, genMipMaps)) {
					if(!load(fileName, null, parameter, format, genMipMaps)) {
						// None of the formats could be loaded, so an external file is marked as unknown
						if(originalStatus == FileStatus.EXTERNAL) {
							GameFileHandleResolver.updateFileInfoMap(fileName, FileStatus.UNKNOWN);
						}
						throw new GdxRuntimeException("Unable to load asset : " + fileName);
						
					}
				}
			}
		} catch (GdxRuntimeException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Preset textureData means the data came from elsewhere: this thread waits on the parameter's
	 * monitor while the pending marker is set, paired with notifyAll in AsyncTextureLoader.run.
	 * Otherwise the load runs here. An interrupt is logged and the wait resumes. parameter must be
	 * non-null.
	 */
	@Override
	public void loadAsync(AssetManager manager, String fileName, FileHandle file,
			TextureParameter parameter) {
		if (parameter.textureData != null) {
			synchronized (parameter) {

				while (parameter.textureData == ASYNC_MARKER_TEXTURE_DATA) {
					try {
						AssetLogger.debug(
								"AsyncTextureLoader : Waiting on asset : "
										+ fileName);
						parameter.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			// Either marker means no usable data, so the load fails; any other value is real
			// TextureData for loadSync.
			if (parameter.textureData == ASYNC_MARKER_ERROR_TEXTURE_DATA
					|| parameter.textureData == ASYNC_MARKER_TEXTURE_DATA) {
				throw new GdxRuntimeException("Unable to load asset : "
						+ fileName);
			}
		} else {
			load(fileName, parameter);
		}
	}

	@Override
	public Texture loadSync(AssetManager manager, String fileName, FileHandle file,
			TextureParameter parameter) {
		// A texture supplied in the parameter is reloaded with the new data instead of creating a
		// new Texture.
		Texture texture = parameter.texture;
		if (texture != null) {
			texture.load(parameter.textureData);
		} else {
			texture = new Texture(parameter.textureData);
		}

		if (parameter != null) {
			texture.setFilter(parameter.minFilter, parameter.magFilter);
			texture.setWrap(parameter.wrapU, parameter.wrapV);
		}
		return texture;
	}

	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file,
			TextureParameter parameter) {
		// No dependencies; the AssetManager treats null as none.
		return null;
	}
	
	/**
	 * Background conversion of a loaded image into a .cim file in asset storage, followed by
	 * removal of the source; writers are pooled and run on a fixed pool of two threads.
	 */
	private static class CimWriter implements Runnable {
	
		private static CimWriterPool pool = new CimWriterPool();
		private static ExecutorService cimWriterservice = Executors.newFixedThreadPool(2);
		private FileHandle fileHandle;
		
		
		/**
		 * Does nothing unless AssetConfig.isCIMEnabled; the pool is shared with the worker threads
		 * that free writers, so both sides lock it.
		 */
		public static void writeCIM(FileHandle fileHandle) {
			if(AssetConfig.isCIMEnabled) {
				CimWriter writer;
				synchronized (pool) {
					writer = pool.obtain();
				}
				writer.reset(fileHandle);
				cimWriterservice.submit(writer);
			}
		}
		
		
		public void reset(FileHandle fileHandle) {
			this.fileHandle = fileHandle;
		}
		
		@Override
		public void run() {
			String fileName = AssetStorage.getRelativeAssetPath(fileHandle.path());
			try {
				// For example "ui/a.png" gives "ui/a.cim"; an existing CIM is not rewritten, but
				// it is still registered as EXTERNAL and the source is still deleted.
				String newPath = fileName.substring(0, fileName.lastIndexOf(".")) + ".cim";
				FileHandle cimFileHandle = AssetConfig.getFileHandle(newPath);
				if(!cimFileHandle.exists()) {
					Pixmap pixmap = getPixmap(fileHandle);
					try {
						PixmapIO.writeCIM(cimFileHandle, pixmap);
					} finally {
						pixmap.dispose();
					}
				}
				String relativeFilePath = AssetStorage.getRelativeAssetPath(cimFileHandle.path());
				GameFileHandleResolver.updateFileInfoMap(relativeFilePath, FileStatus.EXTERNAL);
				AssetLogger.debug("CIM file written succesfully : " + cimFileHandle.path());
				try {
					// If deletion fails, only a log entry is written and the CIM stays registered;
					// the source entry is dropped from the map unless its status is INTERNAL.
					AssetConfig.assetStorage.getFileHandle(fileName).delete();
					FileStatus fs =  GameFileHandleResolver.getFileStatus(fileName);
					if(fs != FileStatus.INTERNAL){
						GameFileHandleResolver.removeFromFileInfoMap(fileName);
					}
				} catch (GdxRuntimeException e) {
					AssetLogger.error("Unable to delete the PNG format for : " + fileName, e);
				}
				
			} catch (GdxRuntimeException ex) {
				AssetLogger.error("Unable to switch to CIM format for : " + fileName, ex);
			}
			// The writer goes back to the pool after each run for reuse.
			synchronized (pool) {
				pool.free(this);
			}
		}
		
		private static class CimWriterPool extends Pool<CimWriter> {

			@Override
			protected CimWriter newObject() {
				return new CimWriter();
			}
			
		}
	}

	/**
	 * Pooled runnable that performs a pending load while holding the parameter's monitor and then
	 * wakes waiters in loadAsync.
	 */
	public static class AsyncTextureLoader implements Runnable {
		
		private static AsyncTextureLoaderPool pool = new AsyncTextureLoaderPool();
		/**
		 * Four daemon threads, so pending loads do not keep the JVM alive.
		 */
		private static ExecutorService asyncTextureLoaderService = Executors.newFixedThreadPool(4, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "AsyncTextureLoader-Thread");
				t.setDaemon(true);
				return t;
			}
		});
	
		private String fileName;
		private TextureParameter textureParameter;
		
		public static void add(String fileName, TextureParameter textureParameter) {
		}
		
		/**
		 * Acts only while the pending marker is set, using a fresh loader built on
		 * GameAssetManager.assetResolver; a GdxRuntimeException or an unchanged marker becomes the
		 * error marker, so waiters never see the pending marker again.
		 */
		private void load() {
			AssetLogger.debug("AsyncTextureLoader : Starting loading asset : ", fileName);
			
			if(textureParameter.textureData == ASYNC_MARKER_TEXTURE_DATA) {
				TransparencyTextureLoader loader = new TransparencyTextureLoader(GameAssetManager.assetResolver);
				try {
					loader.load(fileName, textureParameter);
				} catch(GdxRuntimeException e) {
					textureParameter.textureData = ASYNC_MARKER_ERROR_TEXTURE_DATA;
				}
				if(textureParameter.textureData == ASYNC_MARKER_TEXTURE_DATA) {
					textureParameter.textureData = ASYNC_MARKER_ERROR_TEXTURE_DATA;
				}
			} 
			AssetLogger.debug("AsyncTextureLoader : Finished loading asset : ", fileName);
		}
		
		@Override
		public void run() {
			// The monitor is held for the whole load, so a waiting loadAsync cannot re-check until
			// the result is in place; notifyAll wakes every waiter on this parameter.
			synchronized (textureParameter) {
				load();
				AssetLogger.debug("AsyncTextureLoader : Notifying for asset : " + fileName);
				textureParameter.notifyAll();
			}
			pool.free(this);
		}
		
		private static class AsyncTextureLoaderPool extends Pool<AsyncTextureLoader> {

			@Override
			protected AsyncTextureLoader newObject() {
				return new AsyncTextureLoader();
			}
		}
	}
	
	
	/**
	 * Recursive walk: directories descend into every child, and files with an extension in
	 * CIM_IMAGE_EXTS (ignoring case) get a sibling .cim. checkExistance skips files whose CIM
	 * already exists. writeCimAndDelete removes the source and its map entry unless that entry is
	 * INTERNAL. Read failures are printed and the file is skipped.
	 */
	public static void convertImagesToCim(com.badlogic.gdx.files.FileHandle file, int level, 
			boolean writeCimAndDelete,boolean checkExistance){
		if(file.isDirectory()){
			for(FileHandle child : file.list()){
				convertImagesToCim(child,level++,writeCimAndDelete, checkExistance);
			}
		} else {
			//skip files whose extension is not one of the convertible image formats
			boolean isConvertible  = false;
			for(int i=0;i<AssetConfig.CIM_IMAGE_EXTS.length;i++) {
				if(file.extension().equalsIgnoreCase(AssetConfig.CIM_IMAGE_EXTS[i])) {
					isConvertible = true;
					break;
				}
			}
			if(!isConvertible) {
				return;
			}
			AssetLogger.debug("Converting image " + file.path() +  " to cim format...index : " + level);

			// For example "img/b.jpg" gives "img/b.cim" in the same directory.
			FileHandle cimFileHandle = file.parent().child(file.nameWithoutExtension() + ".cim");
			if(checkExistance && cimFileHandle.exists())
				return;
			Pixmap pixmap = null;
			try {			
				pixmap = getPixmap(file);
			}catch(Exception e) {
				e.printStackTrace();
				return;
			}
				PixmapIO.writeCIM(cimFileHandle, pixmap);
				pixmap.dispose();
				GameFileHandleResolver.updateFileInfoMap(cimFileHandle.path(), FileStatus.EXTERNAL);
				if(writeCimAndDelete){
					file.delete();
					FileStatus fs = GameFileHandleResolver.getFileStatus(file.path());
					if(fs != FileStatus.INTERNAL)
						GameFileHandleResolver.removeFromFileInfoMap(file.path());
				}
				AssetLogger.debug("CIM file written successfully : " + cimFileHandle.path());
		}	
	}
	
	
	/**
	 * Reverse walk: every .cim file gets a sibling .png, with checkExistance skipping those
	 * already present.
	 */
	public static void convertCimImagesToPng(com.badlogic.gdx.files.FileHandle file, int level, 
			boolean deletePng,boolean checkExistance){
		if(file.isDirectory()){
			for(FileHandle child : file.list()){
				convertCimImagesToPng(child,level++,deletePng,checkExistance);
			}	
		}else{
			if(file.extension().equalsIgnoreCase("cim")){
				AssetLogger.debug("Converting image " + file.path() +  " to png format...index : " + level);
				FileHandle pngFileHandle = file.parent().child(file.nameWithoutExtension() + ".png");
				if(checkExistance && pngFileHandle.exists())
					return;
				Pixmap pixmap = TransparencyTextureLoader.readCIM(file);
				PixmapIO.writePNG(pngFileHandle, pixmap);
				pixmap.dispose();
				// When deletePng is true, the .cim file itself is deleted.
				if(deletePng)
					file.delete();
				AssetLogger.debug("PNG file written successfully : " + pngFileHandle.path());
			}
		}
	}
	
	/**
	 * Both helpers check that the file exists through the resolver, using its relative path, and
	 * throw GdxRuntimeException before decoding when it does not.
	 */
	protected static Pixmap getPixmap(FileHandle fileHandle) {
		String fileName = AssetStorage.getRelativeAssetPath(fileHandle.path());
		if(!GameAssetManager.assetResolver.exists(fileName, false)) {
			throw new GdxRuntimeException("Cannot create pixmap!");
		}
		return new Pixmap(fileHandle);
	}
	
	protected static Pixmap readCIM(FileHandle fileHandle) {
		String fileName = AssetStorage.getRelativeAssetPath(fileHandle.path());
		if(!GameAssetManager.assetResolver.exists(fileName, false)) {
			throw new GdxRuntimeException("Cannot create pixmap from CIM!");
		}
		return PixmapIO.readCIM(fileHandle);
	}
	
}
