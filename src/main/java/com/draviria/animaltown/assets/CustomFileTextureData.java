/*
 * Texture data that logs which file failed when its pixmap cannot be loaded, then lets the
 * original error carry on.
 */
package com.draviria.animaltown.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;

public class CustomFileTextureData extends FileTextureData {

	public CustomFileTextureData(FileHandle file, Pixmap preloadedPixmap, Pixmap.Format format, boolean useMipMaps) {
		super(file, preloadedPixmap, format, useMipMaps);
	}

	@Override
	public Pixmap consumePixmap() {
		try {
			return super.consumePixmap();
		} catch (GdxRuntimeException e) {
			// The logged exception carries only the file name, and the original
			// GdxRuntimeException is rethrown unchanged, so callers still see the failure.
			AndroidCustomLogger.getInstance().handleException(new PixmapConsumeException("Consume Pixmap Error for fileName :" + getFileHandle().name()), LogEventType.ASSET_LOADING_ERROR);
			throw e;
		}
	}
	
	private class PixmapConsumeException extends RuntimeException{

		PixmapConsumeException(String message) {
			super(message);
		}
		
	}
}
