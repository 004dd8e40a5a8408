package com.draviria.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.draviria.core.particleeffects.ParticleEffectAssetLoader;
import com.draviria.core.particleeffects.ParticleEffectData;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The asset manager the game loads through. Files are found by the shared resolver, first among
 * the app's own (internal) files, then in the asset storage (external, where downloads go); a file
 * found in neither is handed to the missing-asset handler.
 */
public class GameAssetManager extends AssetManager {

	/**
	 * Where a file was last found. A path with no entry, or UNKNOWN, is looked up again.
	 */
	public enum FileStatus {
		INTERNAL, EXTERNAL, DOWNLOADING, NOT_ON_CDN, UNKNOWN
	}

	public static final GameFileHandleResolver assetResolver = new GameFileHandleResolver();
	/**
	 * Transparency data to fill while an image loads, by file name.
	 */
	public static Map<String, TransparencyData> transparencyData = new ConcurrentHashMap<String, TransparencyData>();
	/**
	 * For each texture a timeline uses, the timeline files using it.
	 */
	public static Map<String, Set<String>> timelineAssetMap = new ConcurrentHashMap<String, Set<String>>();
	/**
	 * For each page image still to come, the pack files waiting for it.
	 */
	public static Map<String, Set<String>> packsWaitingForPage = new ConcurrentHashMap<String, Set<String>>();

	private final IMissingAssetHandler missingAssetHandler;

	public GameAssetManager(IMissingAssetHandler missingAssetHandler) {
		super(assetResolver);
		this.missingAssetHandler = missingAssetHandler;
		setLoader(Texture.class, new TransparencyTextureLoader(assetResolver));
		setLoader(TextureAtlas.class, new PackedAssetLoader(assetResolver));
		setLoader(TimelineAnimationAssetData.class, new TimelineAssetLoader(assetResolver));
		setLoader(ParticleEffectData.class, new ParticleEffectAssetLoader(assetResolver));
		setErrorListener(new AssetErrorListener() {
			@Override
			public void error(AssetDescriptor asset, Throwable throwable) {
				AssetLogger.error("Unable to load asset : " + asset.fileName, throwable);
				onLoadFailed(asset.fileName, asset.type);
			}
		});
	}

	public IMissingAssetHandler getMissingAssetHandler() {
		return missingAssetHandler;
	}

	/**
	 * The failed file is looked up again before its next load, and assets showing it fall back.
	 * A pack file that fails takes the particle effects using it along.
	 */
	protected void onLoadFailed(String fileName, Class type) {
		GameFileHandleResolver.updateFileInfoMap(fileName, FileStatus.UNKNOWN);
		TextureAsset.setFailedState(fileName);
		if (TextureAtlas.class.equals(type)) {
			ParticleEffectAssetLoader.notifyFailedAsset(fileName);
		}
	}

	/**
	 * The .cim twin of an image whose format can be stored as cim, e.g. "ui/a.png" gives
	 * "ui/a.cim". Other files have none (null).
	 */
	public static String getCimFilePath(String path) {
		int dot = path.lastIndexOf(".");
		if (dot == -1) {
			return null;
		}
		String extension = path.substring(dot + 1);
		for (String cimExtension : AssetConfig.CIM_IMAGE_EXTS) {
			if (cimExtension.equalsIgnoreCase(extension)) {
				return path.substring(0, dot) + ".cim";
			}
		}
		return null;
	}

	/**
	 * Resolves relative asset paths to the app's files or to the asset storage, and remembers
	 * where each was found.
	 */
	public static class GameFileHandleResolver implements FileHandleResolver {
		private static Map<String, FileStatus> fileInfoMap = new ConcurrentHashMap<String, FileStatus>();

		public static void updateFileInfoMap(String fileName, FileStatus status) {
			fileInfoMap.put(AssetStorage.getRelativeAssetPath(fileName), status);
		}

		public static void updateFileInfoMap(Set<String> fileNames, FileStatus status) {
			for (String fileName : fileNames) {
				updateFileInfoMap(fileName, status);
			}
		}

		public static void removeFromFileInfoMap(String fileName) {
			fileInfoMap.remove(AssetStorage.getRelativeAssetPath(fileName));
		}

		/**
		 * The recorded status; a path not known yet (or UNKNOWN) is looked for in the app's
		 * files and the asset storage first. Null when it is in neither and nothing was recorded.
		 */
		public static FileStatus getFileStatus(String fileName) {
			String path = AssetStorage.getRelativeAssetPath(fileName);
			FileStatus status = fileInfoMap.get(path);
			if (status == null || status == FileStatus.UNKNOWN) {
				FileStatus found = findFile(path);
				if (found != null) {
					fileInfoMap.put(path, found);
					status = found;
				}
			}
			return status;
		}

		private static FileStatus findFile(String path) {
			if (Gdx.files.internal(path).exists()) {
				return FileStatus.INTERNAL;
			}
			if (AssetConfig.assetStorage != null && AssetConfig.assetStorage.getFileHandle(path).exists()) {
				return FileStatus.EXTERNAL;
			}
			return null;
		}

		public boolean exists(String fileName, boolean notifyMissingAssetHandler) {
			return exists(fileName, notifyMissingAssetHandler, false);
		}

		/**
		 * With forceCheck, a file recorded as found or downloading is looked for again. A file
		 * found nowhere is handed to the missing-asset handler when notifyMissingAssetHandler is
		 * set (a download already running is not asked for twice).
		 */
		public boolean exists(String fileName, boolean notifyMissingAssetHandler, boolean forceCheck) {
			String path = AssetStorage.getRelativeAssetPath(fileName);
			FileStatus status = fileInfoMap.get(path);
			if (!forceCheck) {
				if (status == FileStatus.INTERNAL || status == FileStatus.EXTERNAL) {
					return true;
				}
				if (status == FileStatus.DOWNLOADING || status == FileStatus.NOT_ON_CDN) {
					return false;
				}
			} else if (status == FileStatus.EXTERNAL) {
				fileInfoMap.remove(path);
			}
			if (Gdx.files.internal(path).exists()) {
				fileInfoMap.put(path, FileStatus.INTERNAL);
				return true;
			}
			if (AssetConfig.assetStorage != null) {
				// Looks in the asset storage (its .cim twin first) and tells the handler if absent.
				FileSystemCheck.check(path, notifyMissingAssetHandler, false);
				FileStatus found = fileInfoMap.get(path);
				String cimPath = getCimFilePath(path);
				return found == FileStatus.EXTERNAL
						|| (AssetConfig.isCIMEnabled && cimPath != null && fileInfoMap.get(cimPath) == FileStatus.EXTERNAL);
			}
			IMissingAssetHandler handler = TextureAsset.getAssetManager() != null ? TextureAsset.getAssetManager().getMissingAssetHandler() : null;
			if (notifyMissingAssetHandler && handler != null) {
				handler.onMissingAsset(path);
			}
			return false;
		}

		@Override
		public FileHandle resolve(String fileName) {
			return resolve(fileName, true, false);
		}

		public FileHandle resolve(String fileName, boolean notifyMissingAssetHandler) {
			return resolve(fileName, notifyMissingAssetHandler, false);
		}

		/**
		 * A file found nowhere resolves to its (absent) handle among the app's files.
		 */
		public FileHandle resolve(String fileName, boolean notifyMissingAssetHandler, boolean forceCheck) {
			String path = AssetStorage.getRelativeAssetPath(fileName);
			if (exists(path, notifyMissingAssetHandler, forceCheck) && fileInfoMap.get(path) == FileStatus.EXTERNAL) {
				return AssetConfig.assetStorage.getFileHandle(path);
			}
			return Gdx.files.internal(path);
		}
	}
}
