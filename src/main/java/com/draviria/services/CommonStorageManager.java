/*
 * Handles storage for downloaded content: it moves a single file into its destination or extracts
 * a zip archive into a directory. After either, it deletes any ".cim" file that sits beside an
 * image it wrote and removes the pending-download database entry. copyFileAndRemoveEntry and
 * unzipFileAndRemoveEntry are the entry points the download manager uses. It also checks free
 * space on internal data and external storage against Config.MIN_SIZE_FOR_DOWNLOADS and provides
 * recursive delete helpers. State is a lazily created singleton plus a static 16 KB buffer that
 * every unzip call reuses.
 */
package com.draviria.services;

import android.os.Environment;
import android.os.StatFs;

import com.draviria.Log.Log;
import com.draviria.db.PendingDownload;
import com.draviria.util.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CommonStorageManager {

    private static String TAG = "StorageManager";
    /**
     * One static buffer is shared by all unzip calls. It is allocated by the constructor or, if
     * still null, on first use inside unzip.
     */
    private static byte[] dataArr;

    private static CommonStorageManager storageManager = null;
    private boolean desktopMode = false;

    private CommonStorageManager(boolean desktopMode) {
        this.desktopMode = desktopMode;
        dataArr = new byte[16384];
    }

    /**
     * Lazy singleton: only the first call's desktopMode takes effect.
     */
    public static synchronized CommonStorageManager getStorageManager(boolean desktopMode) {
        if (storageManager == null) {
            storageManager = new CommonStorageManager(desktopMode);
        }
        return storageManager;
    }


    /**************************
     * UnZip Utilities
     *****************************/

    private static boolean unzipFile(String zipFile, String destDir) {
        // Returns false without any log of failure when the archive file is missing. IOExceptions
        // are handled inside unzip, so the catch here receives only other exceptions, such as
        // those raised by the listener callback.
        boolean result = false;
        Log.d(Config.DOWNLOAD_TAG, "Unzipping " + zipFile);
        try {
            File fileHandle = new File(zipFile);
            if (fileHandle.exists()) {
                result = unzip(zipFile, destDir);
            }
        } catch (Exception e) {
            Log.d(Config.DOWNLOAD_TAG, "****Unzipping FAILED**** : " + zipFile + " to destDir" + destDir + " Failed");
            result = false;
        }
        return result;
    }

    /**
     * Joins location and dir with no separator, so location must end with one. For example,
     * "/sdcard/app/" plus "img" writes "/sdcard/app/img/.nomedia". It returns true only if that
     * empty .nomedia file was written, which by Android convention keeps the media scanner out of
     * the folder.
     */
    protected boolean checkAndCreateDirectory(String dir, String location) {
        boolean result = false;
        try {
            Log.d(TAG, "Creating Directory : " + location + dir);
            File f = new File(location + dir);
            if (!f.exists())
                f.mkdirs();
            try {
                OutputStream out = new FileOutputStream(location + dir + "/.nomedia");
                out.flush();
                out.close();
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * For each entry, it builds the target path, canonicalizes it, rejects any entry outside dir,
     * writes file entries, deletes the matching .cim file and notifies the listener. The archive
     * is deleted only after every entry succeeds. On failure it returns false, and files already
     * extracted stay in place.
     */
    private static boolean unzip(String source, String dir) {
        boolean result;
        ZipFile zip = null;
        try {
            zip = new ZipFile(source);
            Enumeration zippedFiles = zip.entries();


            while (zippedFiles.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) zippedFiles.nextElement();
                InputStream is = zip.getInputStream(entry);
                String name = entry.getName();
                // Uses plain string concatenation, so dir must end with a separator. For example,
                // "/x/assets/" plus "img/a.png" gives "/x/assets/img/a.png".
                File outputFile = new File(dir + name);
                String outputPath = outputFile.getCanonicalPath();
                // An entry such as "../other.png" resolves to "/x/other.png", which lies outside
                // "/x/assets/". The IOException this raises fails the whole extraction.
                if (!isInsideDirectory(outputPath, dir)) {
                    is.close();
                    zip.close();
                    throw new IOException("Zip entry outside of destination directory: " + entry.getName());
                }
                // Splits the canonical path at its last separator into a parent folder and a bare
                // name, then rebuilds the target file from those two parts.
                name = outputPath.substring(outputPath.lastIndexOf(System.getProperty("file.separator")) + 1);
                outputPath = outputPath.substring(0, outputPath.lastIndexOf(System.getProperty("file.separator")));
                File outputDirectory = new
                        File(outputPath);
                outputFile = new File(outputPath, name);

                // Create any necessary intermediate directories.
                outputFile.getParentFile().mkdirs();

                // Skip writing if this entry is just a directory
                if (!entry.isDirectory()) {
                    FileOutputStream os = null;

                    os = new FileOutputStream(outputFile
                            .getAbsolutePath());

                    try {
                        // Read the zipped bytes and write to the destDir in file
                        // system
                        if (dataArr == null)
                            dataArr = new byte[16384];
                        int numread;
                        while (true) {
                            // Copies the entry in chunks the size of the buffer and stops when
                            // read returns 0 or -1.
                            if (!((numread = is.read(dataArr)) > 0)) break;
                            os.write(dataArr, 0, numread);
                        }

                        is.close();
                    } finally {
                        os.close();
                    }


// Delete the corresponding CIM file for this image from Disk
                    removeCorrespondingCimFile(outputFile.getAbsolutePath());
                    // Expects Config.downloadListener to be non-null. A NullPointerException here
                    // is not an IOException, so it escapes to unzipFile, which returns false after
                    // the finally block has closed the zip.
                    Config.downloadListener.onUnzip(outputFile.getPath());
                }
            }
            zip.close();

            File theZipFile = new File(source);
            // The archive is deleted only on the success path, after the ZipFile has been closed.
            theZipFile.delete();
            Log.d(Config.DOWNLOAD_TAG, "*****Unzipping SUCCESS *****sourceFile: " + source + " to destDir: " + dir);
            result = true;
        } catch (IOException ioe) {
            ioe.printStackTrace();

            Log.d(Config.DOWNLOAD_TAG, "***UnZipping FAILED for file *** : " + source);
            result = false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }


    /**
     * Adds a trailing separator to the base, so for a base of "/x/assets" a path such as
     * "/x/assets2/a" is not treated as inside it. The second clause accepts the base directory
     * itself.
     */
    private static boolean isInsideDirectory(String canonicalPath, String baseDir) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        if (!base.endsWith(File.separator))
            base = base + File.separator;
        return canonicalPath.startsWith(base) || (canonicalPath + File.separator).equals(base);
    }


    /***************** File System Utilities *******************************/

    public static String uniquifyFilepath(String filepath) {
        // Appends a counter directly after the full name, extension included. For example, if
        // "a.png" and "a.png1" both exist, the method returns "a.png2".
        String retVal = new String(filepath);
        File fileHandle = new File(retVal);

        int count = 0;
        while (fileHandle.exists()) {
            count++;
            retVal = filepath + Integer.toString(count);
            fileHandle = new File(retVal);
        }
        return retVal;
    }

    public static void deleteExistingFile(String filePath) {
        File fileHandle = new File(filePath);
        if (fileHandle.exists())
            fileHandle.delete();
    }

    /**
     * Returns true whenever the file existed, even if delete() itself returned false.
     */
    private boolean deleteFile(File file) {
        boolean result = false;
        Log.d(TAG, "Initiate : Deleting file: " + file.getName());
        try {
            if (file.exists()) {
                file.delete();
                result = true;
            }
        } catch (Exception e) {
            Log.d(TAG, "Failed : Deleting file: " + file.getName());
        }
        return result;
    }

    /**
     * Derives the .cim name by replacing the image extension, so "/a/b.png" maps to "/a/b.cim".
     * Files without a .png, .jpg or .jpeg ending are left alone.
     */
    private static void removeCorrespondingCimFile(String fileName) throws IOException {


        Log.d(Config.DOWNLOAD_TAG, "Removing CIM file for " + fileName);

        String endsWith = null;
        if (fileName.endsWith(".png"))
            endsWith = ".png";
        else if (fileName.endsWith(".jpg"))
            endsWith = ".jpg";
        else if (fileName.endsWith(".jpeg"))
            endsWith = ".jpeg";


// Delete the corresponding CIM file for the image from Disk
        if (endsWith != null) {
            File cimFile = new File(fileName.replace(endsWith, ".cim"));
            if (cimFile.exists()) {
                cimFile.delete();
                Log.d(Config.DOWNLOAD_TAG, "Removed the cim file " + cimFile.getAbsolutePath() + " - since we downloaded new version for this file");
            }
        }
    }

    private static boolean copyFileToAnotherDir(String filePath, String destDir, String fileName) {
        Log.d(Config.DOWNLOAD_TAG, "Copying file to dest dir: " + filePath);
        boolean result;
        try {

            File original = new File(filePath);
            // The destination is destDir/fileName, and fileName may contain subfolders, which
            // mkdirs creates. A null fileName makes the File constructor throw, and the method
            // returns false.
            File dstFile = new File(destDir, fileName);
            File parent = dstFile.getParentFile();
            parent.mkdirs();
            // renameTo moves the file rather than copying it; a failed rename is reported as a
            // failure and the source is kept.
            if (!original.renameTo(dstFile))
                throw new IOException("Could not move " + filePath + " to " + dstFile.getAbsolutePath());
            original.delete();
            Log.d(Config.DOWNLOAD_TAG, "*****Copying DONE *****sourceFile: " + filePath + " to destDir: " + destDir + " :: destFile: " + dstFile.getAbsolutePath());


// Delete the corresponding CIM file for the image from Disk
            removeCorrespondingCimFile(dstFile.getAbsolutePath());
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * Moves the contents of a directory up into its parent, then deletes the directory. For
     * example, "/s/app/assets" containing "img/a.png" and "b.txt" becomes "/s/app/img/a.png" and
     * "/s/app/b.txt". Only one level of subfolder contents is merged, and deeper folders move as
     * whole units. Rename results are ignored, so anything that failed to move is deleted along
     * with the folder, and all exceptions are swallowed.
     */
    private void reOrgAssetsFolder(
            String externalStoragePath) {

        try {
            File file = new File(externalStoragePath);
            File parentFile = new File(file.getParent());
            File[] list = file.listFiles();
            for (File tempFile : list) {
                if (tempFile.isDirectory()) {
                    File parentTempfile = new File(parentFile
                            .getAbsolutePath()
                            + "/" + tempFile.getName());

                    if (!parentTempfile.exists()) {
                        parentTempfile.mkdir();
                    }

                    File[] tempList = tempFile.listFiles();
                    for (File tempListFile : tempList) {
                        tempListFile
                                .renameTo(new File(parentTempfile
                                        .getAbsolutePath(), tempListFile
                                        .getName()));
                    }
                } else {
                    tempFile.renameTo(new File(parentFile
                            .getAbsolutePath(), tempFile.getName()));
                }

            }
            DeleteRecursive(file);
        } catch (Exception e) {
        }
    }


    /**
     * Checks whether the data directory has at least the minimum free space
     * required for downloads
     *
     * @return true if enough space is available
     */
    public static boolean isSpaceAvailableOnMemory() {
        // Available bytes are blocks times block size, converted to whole MB by integer division.
        // For example, 5000 blocks of 4096 bytes is 20,480,000 bytes, which becomes 19 MB before
        // being compared with the minimum.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        long sizeInMB = getSizeInMB((availableBlocks * blockSize));
        return sizeInMB >= Config.MIN_SIZE_FOR_DOWNLOADS;
    }

    /**
     * Deletes children depth-first, so each directory is already empty when deleteFile removes it.
     */
    private void DeleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                DeleteRecursive(child);

        deleteFile(fileOrDirectory);
    }

    /**
     * When removeFlag is set, the pending entry is removed even if extraction failed. The return
     * value reflects only the unzip result.
     */
    public boolean unzipFileAndRemoveEntry(String zippedFilePath, String destDir, int downloadId, boolean removeFlag) {
        boolean fileUnzipped = unzipFile(zippedFilePath, destDir);
        if (removeFlag) {
            Log.d(Config.DOWNLOAD_TAG, "Removing Pending Download Entry for " + zippedFilePath);
            removePendingDownloadEntry(downloadId, true);
        }
        return fileUnzipped;
    }

    /**
     * As with unzipping, the pending entry is removed regardless of whether the move succeeded.
     */
    public boolean copyFileAndRemoveEntry(String filePath, String destDir, String fileName, int downloadId, boolean removeFlag) {
        boolean fileCopied = copyFileToAnotherDir(filePath, destDir, fileName);
        if (removeFlag) {
            Log.d(Config.DOWNLOAD_TAG, "Removing Pending Download Entry for " + filePath);
            removePendingDownloadEntry(downloadId, true);
        }
        return fileCopied;
    }

    private void removePendingDownloadEntry(int downloadId, boolean removeFlag) {
        if (removeFlag) {
            PendingDownload.removeDownloadFromDb(downloadId);
        }
    }

    /**
     * Only MEDIA_MOUNTED counts as usable, so storage mounted read-only returns false.
     */
    public static boolean mediaUsable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false when external storage is not mounted. Otherwise it applies the same MB
     * calculation as the internal check.
     */
    public static boolean isSpaceAvailableOnMedia() {
        if (mediaUsable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            long sizeInMB = getSizeInMB((availableBlocks * blockSize));
            return sizeInMB >= Config.MIN_SIZE_FOR_DOWNLOADS;
        }
        return false;
    }

    public static long getSizeInMB(long size) {
        // Truncates toward zero, so 1,572,864 bytes gives 1.
        return size / (1024 * 1024);
    }


    /**
     * Stops at the first child that cannot be removed and returns false, leaving the directory and
     * any remaining children in place. Otherwise it returns the result of deleting the now-empty
     * directory.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }


}
