/*
 * Writes a Java-serialized object to storage and reads one back, both through file handles from
 * AssetConfig.assetStorage. serialize writes to a file named with a "temp_" prefix first and moves
 * it onto the real name only after writeObject succeeds, so a failed write never reaches the
 * target file. Exceptions from the stream work are caught, printed only when AssetConfig.DEBUG is
 * set, and reported as false or null.
 */
package com.draviria.core.assets.utils;

import com.badlogic.gdx.files.FileHandle;
import com.draviria.core.assets.AssetConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class SerializeDeserializeUtil {

	/**
	 * Serializing an object to file.
	 * 
	 * @param fileName
	 * @param object
	 * @throws IOException
	 */
	public static boolean serialize(String fileName, Object object) throws IOException {
		OutputStream out = null;
		BufferedOutputStream bufferOutStream = null;
		FileHandle tempHandle = AssetConfig.assetStorage.getFileHandle("temp_" + fileName);
		boolean retVal = false;
		try {
			out = tempHandle.write(false);
			bufferOutStream = new BufferedOutputStream(out, 8192);
			ObjectOutputStream obOut = new ObjectOutputStream(bufferOutStream);
			obOut.writeObject(object);
			retVal = true;
		} catch (Exception ex) {
			if (AssetConfig.DEBUG)
				ex.printStackTrace();
		} finally {
			// The nested finally still closes out if flush throws, but an IOException from flush
			// or close escapes the method despite the catch above.
			try {
				if (bufferOutStream != null) {
					bufferOutStream.flush();
				}
			} finally {
				if (out != null) {
					out.close();
				}
			}

		}
		// The temp file replaces fileName only after a successful write, so a failed write leaves
		// the target file as it was.
		if (retVal)
			tempHandle.moveTo(AssetConfig.assetStorage.getFileHandle(fileName));
		return retVal;
	}

	/**
	 * Deserializing an object from the file.
	 * 
	 * @param fileName
	 * @return
	 * @throws IOException
	 */
	public static Object deserialize(String fileName) throws IOException {
		InputStream inStr = null;
		try {
			inStr = AssetConfig.assetStorage.getFileHandle(fileName).read();
			BufferedInputStream buffStr = new BufferedInputStream(inStr, 8192);
			ObjectInputStream in = new ObjectInputStream(buffStr);
			return in.readObject();
		} catch (Exception ex) {
			if (AssetConfig.DEBUG)
				ex.printStackTrace();
		} finally {
			if (inStr != null) {
				inStr.close();
			}
		}
		// Reached only when opening, reading or decoding failed; a stored null object also returns
		// null, so callers cannot tell the two apart.
		return null;
	}

}
