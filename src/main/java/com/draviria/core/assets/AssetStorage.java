/*
 * Maps relative asset paths onto one assets folder below an app package directory and returns
 * libGDX file handles for them, either relative to external storage or absolute, depending on the
 * constructor flag. The constructor builds packagePath, assetsRootPath and fileHandlePath once.
 * getFileHandle strips everything up to the assets-folder marker before joining. Static helpers
 * split paths into file names and parent folders. isExternal reads the packagePath of the storage
 * held in AssetConfig.assetStorage, so that field must be set first.
 */
package com.draviria.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class AssetStorage {
	public static String INTERNAL_ASSETS_FOLDER = "/files/assets/";
	private boolean isExternal = true;
	public String packagePath;
	public String assetsRootPath;
	private String fileHandlePath;
	
	public AssetStorage(String appPackageName, String rootPath, String relativePath, boolean isExternal) {
		// Example: package "app", root "/sdcard", relative "Android/data" gives packagePath
		// "/sdcard/Android/data/app" and assetsRootPath "/sdcard/Android/data/app/files/assets/".
		packagePath = rootPath + "/" + relativePath + "/" + appPackageName;
		assetsRootPath = packagePath + INTERNAL_ASSETS_FOLDER;
		
		if (isExternal) {
			// External handles drop rootPath because Gdx.files.external already resolves paths
			// against the external storage root, so the same example gives
			// "Android/data/app/files/assets/".
			fileHandlePath = relativePath + "/" + appPackageName + INTERNAL_ASSETS_FOLDER;
		} else {
			fileHandlePath = assetsRootPath;
		}
		this.isExternal = isExternal;
	}
	
	public FileHandle getAssetsFileHandle() {
		return isExternal ? Gdx.files.external(fileHandlePath) : Gdx.files.absolute(fileHandlePath);
	}
	
	public FileHandle getFileHandle(String path) {
		String fullPath = null;
		if (path.contains(INTERNAL_ASSETS_FOLDER)) {
			// Only the text after the first marker is kept, e.g. "/x/files/assets/bgs/a.png"
			// becomes "bgs/a.png", which is then appended to fileHandlePath.
			fullPath = fileHandlePath + path.split(INTERNAL_ASSETS_FOLDER)[1];
		} else {
			fullPath = fileHandlePath + path;
		}
		
		return isExternal ? Gdx.files.external(fullPath) : Gdx.files.absolute(fullPath);
	}
	
	public FileHandle getFileHandle(FileHandle handle) {
		return getFileHandle(handle.path());
	}
	
	public String getAbsoluteAssetPath(String assetRelativePath) {
		return assetRelativePath.startsWith("/")?
				assetsRootPath + assetRelativePath.substring(1) : assetsRootPath + assetRelativePath;
	}
	
	public static String getRelativeAssetPath(String path) {
		if (path.contains(INTERNAL_ASSETS_FOLDER)) {
			return path.split(INTERNAL_ASSETS_FOLDER)[1];
		} else {
			return path;
		}
	}
	
	public static String getRelativeAssetPath(FileHandle handle, String imageAssetPath) {
		return handle.parent().child(imageAssetPath).path();
	}

	@Override
	public String toString() {
		return "ASSET STORAGE\n" 
					+ "ASSET STORAGE FILE HANDLE PATH : " + fileHandlePath + "\n"
					+ "ASSET STORAGE PACKAGE PATH : " + packagePath + "\n"
					+ "ASSET STORAGE ASSETS PATH : " + assetsRootPath;
	}

	public static boolean isExternal(String path) {
		return path.contains(AssetConfig.assetStorage.packagePath);
	}

	public static String getFileName(String filePath) {
		int startIndex = filePath.lastIndexOf("/");
		int endIndex = filePath.lastIndexOf(".");
		startIndex = (startIndex == -1) ? 0 : startIndex + 1;
		// A dot that sits before the last slash is ignored, e.g. "dir/a.b/name" yields "name",
		// while "a/b.png" yields "b".
		endIndex = (endIndex == -1 || endIndex < startIndex) ? filePath.length() : endIndex;
		return filePath.substring(startIndex, endIndex);
	}
	
	public static String getParentPath(String filepath) {
		int endIndex = filepath.lastIndexOf("/");
		// A path with no slash has an empty parent.
		return endIndex == -1 ? "" : filepath.substring(0, endIndex);
	}
}
