package com.draviria.core.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.ETC1TextureData;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * ETC1 texture data whose read failure names the file, so the loader can tell which file to
 * look up again.
 */
public class CustomETC1TextureData extends ETC1TextureData {
	private final FileHandle file;

	public CustomETC1TextureData(FileHandle file, boolean useMipMaps) {
		super(file, useMipMaps);
		this.file = file;
	}

	@Override
	public void prepare() {
		try {
			super.prepare();
		} catch (GdxRuntimeException e) {
			throw new GdxRuntimeException("Unable to read ETC1 file : " + file.path(), e);
		}
	}
}
