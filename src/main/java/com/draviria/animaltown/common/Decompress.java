package com.draviria.animaltown.common;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts the zip file at zipFile into the folder location (which ends with "/"), creating the
 * folders the entries name. An entry that would land outside location is skipped.
 */
public class Decompress {
	private static final String TAG = "Decompress";
	private String zipFile;
	private String location;

	public Decompress(String zipFile, String location) {
		this.zipFile = zipFile;
		this.location = location;
		dirChecker("");
	}

	/**
	 * Returns false when the file could not be read to the end.
	 */
	public boolean unzip() {
		ZipInputStream zin = null;
		try {
			zin = new ZipInputStream(new FileInputStream(zipFile));
			String root = new File(location).getCanonicalPath() + File.separator;
			byte[] buffer = new byte[1024];
			ZipEntry ze;
			while ((ze = zin.getNextEntry()) != null) {
				File target = new File(location + ze.getName());
				if (!(target.getCanonicalPath() + (ze.isDirectory() ? File.separator : "")).startsWith(root)) {
					Log.w(TAG, "Skipping entry outside the target folder: " + ze.getName());
					continue;
				}
				if (ze.isDirectory()) {
					dirChecker(ze.getName());
				} else {
					target.getParentFile().mkdirs();
					FileOutputStream fout = new FileOutputStream(target);
					int read;
					while ((read = zin.read(buffer)) != -1) {
						fout.write(buffer, 0, read);
					}
					fout.close();
				}
				zin.closeEntry();
			}
			return true;
		} catch (IOException e) {
			Log.e(TAG, "unzip of " + zipFile + " failed", e);
			return false;
		} finally {
			if (zin != null) {
				try {
					zin.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void dirChecker(String dir) {
		File f = new File(location + dir);
		if (!f.isDirectory()) {
			f.mkdirs();
		}
	}
}
