package com.draviria.core.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.draviria.core.assets.sound.SoundManager;
import com.draviria.core.assets.utils.RelativePosition;

import java.util.ArrayList;
import java.util.Arrays;

public class AssetConfig {
	public static final int MIN_HIGH_RES_DPI = 250;
	public static final String HD_FLAG = "hd_flag";
	public static AssetStorage assetStorage;
	public static SoundManager soundManager;
	public static float uiScaleFactor = 1;
    public static boolean isHighResolution = false;
    private static ArrayList<String> hDAssetsOnCDNFolderList = new ArrayList<String>();
    public static boolean isDesktopJar = false;
	public static boolean isHighResPathSuffixed = true;	// renames asset path... background10 => background10_highres instead of highres/background10
	public static boolean downloadHDAssetsFromCDN = true;
	
	public static boolean isDebug = false;
	public static boolean isCIMEnabled = true;
	
	/**
	 * Path of the external asset list.
	 */
	public static String externalAssetList = "info/assetList_v4";
	public static final String internalAssetList = "assetList";
	
	public static Pixmap.Format textureFormat = null;
	
	/**
	 * If more extension types are introduced.. 
	 * then add to corresponding list below
	 */
	public static final String IMAGE_EXTS[] = {"png", "jpg"};
	public static final String NON_TRANSPARENT_IMAGE_EXTS[] = {"jpg"}; 
	public static final String CIM_IMAGE_EXTS[] = {"png"}; 
	public static final String SKELETON_ASSET_EXTS[] = {"skel"};
	public static final String PARTICLE_ASSET_EXT = "particle";
	public static final Texture.TextureFilter DEFAULT_MIN_TEXTURE_FILTER = Texture.TextureFilter.Linear;
	public static final Texture.TextureFilter DEFAULT_MAG_TEXTURE_FILTER = Texture.TextureFilter.Linear;
	
	public static Texture.TextureFilter defaultUIMinTextureFilter = Texture.TextureFilter.Linear;
	public static Texture.TextureFilter defaultUIMagTextureFilter = Texture.TextureFilter.Linear;
	
	public static Texture.TextureFilter defaultUIBgMinTextureFilter = Texture.TextureFilter.Linear;
	public static Texture.TextureFilter defaultUIBgMagTextureFilter = Texture.TextureFilter.Linear;
	
	public static final Texture.TextureFilter DEFAULT_OPTIMIZATED_FILTER = Texture.TextureFilter.Nearest;
	
	public static boolean VERIFY_SKEL = false;
	public static String assetFolderBgs = "bgs";
	public static String assetFolderMisc = "misc";
	
	public static boolean shouldDeleteTransparencyData = false;
	public static boolean transparencyForTiledAsset = true;
	public static boolean shouldEnforcePotImages = false;
	
	/**
	 * Packed asset will have multiple asset images in single texture,
	 * this option decides the Y-Offset packing of the image,
	 * by default it will be packed to Bottom position ==> RelativePosition.BOTTOM
	 * can be changed to TOP
	 */
	public static RelativePosition packedAssetYOffSetPosition = RelativePosition.BOTTOM;
	public static RelativePosition assetImageAlignment = RelativePosition.TOP;
	
	/**
	 * Matches "highres" anywhere in the path, so both the suffixed and the prefixed layouts count.
	 */
	public static boolean isHighResPath(String filePath) {
		return filePath.contains("highres");
	}
	
	/**
	 * Example: "bgs/tree.png" becomes "bgs_highres/tree.png" when suffixed, and
	 * "highres/bgs/tree.png" otherwise. A path with no "/" gets the suffix after the whole name,
	 * as in "tree.png_highres".
	 */
	public static String getHighResFilePath(String lowResFilePath) {
        String highResFilePath;
        if (AssetConfig.isHighResPathSuffixed) {
            String assetsFolder = lowResFilePath.split("/")[0];
            highResFilePath = assetsFolder + "_highres" + lowResFilePath.substring(assetsFolder.length());
        } else {
            highResFilePath = "highres/" + lowResFilePath;
        }
        return highResFilePath;
	}
	
	/**
	 * Removes every occurrence of the marker, not just the first.
	 */
	public static String getLowResFilePath(String highResPath) {
		return (AssetConfig.isHighResPathSuffixed) ? highResPath.replace("_highres", "") 
				: highResPath.replace("highres/", "");
	}

    public static void addTohDAssetsOnCDNFolderList(String folderName) {
        hDAssetsOnCDNFolderList.add(folderName);
    }

    /**
     * An empty folder list means every high-res file counts as present on the CDN. Entries are
     * compared with their trailing slash, so folders must be added as "bgs/", not "bgs".
     */
    public static boolean isHighresFilePresentOnCDN(String filePath) {
        if (hDAssetsOnCDNFolderList.size() == 0) return true;
        if (AssetConfig.isHighResPathSuffixed) {
           return hDAssetsOnCDNFolderList.contains(filePath.split("/")[0].replace("_highres", "") + "/");
        } else {
          return hDAssetsOnCDNFolderList.contains(filePath.replace("highres/", "").split("/")[0] + "/");
        }
    }

    /**
     * Yields "&hd_flag=1" or "&hd_flag=0", ready to be appended to an existing query string.
     */
    public static String getHDFlagExt() {
       return "&" + AssetConfig.HD_FLAG + "=" + (AssetConfig.isHighResolution ? "1" : "0");
    }
    
    /**
     * Scales the supplied num to the current screen resolution
     */
    public static float scale(float num) {
    	return scale(num, true);
	}

    /**
     * Scales the supplied num to the current screen resolution if isScale is true
     * @param isScale - TRUE scales the num to current resolution and FALSE returns the same num
     */
	public static float scale(float num, boolean isScale) {
		// Example: with uiScaleFactor 2 and high resolution on, 10 becomes 20. In low resolution
		// the value is returned unchanged.
		return isHighResolution && isScale ? num * uiScaleFactor : num;
	}
    
	/**
	 * De-scales the supplied num to the current screen resolution
	 */
    public static float deScale(float num) {
    	return deScale(num, true);
	}
    
	/**
	 * De-scales the supplied num to the current screen resolution if isDeScale is true
	 * @param isDeScale - TRUE De-scales the num to current resolution and FALSE returns the same num
	 */
	public static float deScale(float num, boolean isDeScale) {
		// Inverse of scale: with uiScaleFactor 2, 20 becomes 10. A factor of 0 would give
		// infinity.
		return isHighResolution && isDeScale ? num / uiScaleFactor : num;
    }
    
    public static boolean DEBUG = true;
   
    public static FileHandle getFileHandle(String path) {
	   // When no storage is configured, the path is taken as an absolute file path.
	   return assetStorage != null ? assetStorage.getFileHandle(path) : Gdx.files.absolute(path);
    }
    
    public static boolean isSkeletonAsset(String assetPath) {
    	// Only the text after the last dot is compared. A path without a dot compares the whole
    	// path.
    	String[] assetParts = assetPath.split("\\.");
 	    int extIndex = assetParts.length - 1;
 	    
 	    return Arrays.asList(SKELETON_ASSET_EXTS).contains(assetParts[extIndex].trim()); 
    }
    
    public static boolean isParticleAsset(String assetPath) {
    	return assetPath.endsWith("." + PARTICLE_ASSET_EXT);
    }
    
    /**
     * Needs assetStorage to be set. The internal file is copied out only the first time; later
     * calls return the existing external copy.
     */
    public static FileHandle getForcedExternalHandleForFilePath(String relFilePath) {
    	FileHandle extHandle = assetStorage.getFileHandle(relFilePath);
    	if (!extHandle.exists()) {
    		FileHandle intHandle = Gdx.files.internal(relFilePath);
    		intHandle.copyTo(extHandle);
    	}
    	return extHandle;
    }
}
