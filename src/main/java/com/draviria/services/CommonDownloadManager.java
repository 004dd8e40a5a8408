/*
 * Downloads a file with HTTP GET to a local path, retrying and failing over between a primary URL
 * and an optional backup URL, then either moves the file or unzips it through CommonStorageManager
 * and reports the outcome to Config.downloadListener. downloadAndUnzip is the entry point: it
 * derives a relative name, deletes any old file, runs the recursive downloadFile and then
 * postProcessDownload. Counters indexed by server (0 primary, 1 backup), four file-name sets and
 * the failover flag are static, shared by every caller, and changed only inside blocks
 * synchronized on requestCount. logCDNMetrics sends those counters to EventManager once a server
 * reaches a request threshold, then clears them. getDownloadManager must run first, because it
 * also sets storageManager, which post-processing uses.
 */
package com.draviria.services;

import com.draviria.Log.Log;
import com.draviria.events.EventManager;
import com.draviria.util.Config;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CommonDownloadManager {
    private static CommonDownloadManager downloadManager;
    private static CommonStorageManager storageManager;
    /**
     * Per-server statistics: index 0 counts requests to the primary URL and index 1 counts
     * requests to the backup URL. logCDNMetrics zeroes them for a server each time it sends that
     * server's event.
     */
    private static volatile int[] downloadCount = new int[2];
    private static volatile int[] failureCount = new int[2];
    private static volatile long[] downloadedFilesSize = new long[2];
    private static volatile long[] timeTaken = new long[2];
    private static volatile int[] requestCount = new int[2];
    /**
     * When true, downloads that have a backup URL start on the backup server. It is set after
     * Config.maxConsecutiveFailuresOnPrimaryServer primary runs fail in a row, and it is cleared
     * once Config.maxTimeOnSecondaryServer milliseconds have passed since the switch.
     */
    private static volatile boolean useCloudFront = false;
    private static volatile int consecutiveFailuresOnPrimaryServer = 0;
    private static volatile long cloudFrontUsageStartTime = 0;
    /**
     * These sets hold relative names, with image extensions trimmed by addFilePathToList. They are
     * mutated only while holding the requestCount lock, and volatile covers only the reference,
     * not the contents.
     */
    private static volatile Set<String> successfullFileDownloadList = new HashSet<String>();
    private static volatile Set<String> failedFileDownloadList = new HashSet<String>();
    private static volatile Set<String> onDemandSuccessfullFileDownloadList = new HashSet<String>();
    private static volatile Set<String> onDemandFailedFileDownloadList = new HashSet<String>();
    private boolean desktopMode;

    private CommonDownloadManager(boolean desktopMode) {
        this.desktopMode = desktopMode;
        dataArr = new byte[4096];
    }

    /**
     * Creates the singleton lazily. Only the first call's desktopMode is used, and later calls
     * return the same instance whatever flag they pass.
     */
    public static synchronized CommonDownloadManager getDownloadManager(boolean desktopMode) {
        if (downloadManager == null) {
            downloadManager = new CommonDownloadManager(desktopMode);
            storageManager = CommonStorageManager.getStorageManager(desktopMode);
        }

        return downloadManager;
    }

    /**
     * Passes a null backup URL, so useCloudFront is ignored and no failover to a second server can
     * happen.
     */
    public boolean downloadAndUnzip(int id, String urlPath, String filePath, String unzipPath, String finalFileName, boolean postProcess, boolean onDemand) {

        return downloadAndUnzip(id, urlPath, null, filePath, unzipPath, finalFileName, postProcess, onDemand);
    }

    /**
     * Returns true only if the download succeeded and, when postProcess is set, the move or unzip
     * also succeeded. With postProcess false, a successful download returns true without calling
     * onDownloadComplete.
     */
    public boolean downloadAndUnzip(int id, String urlPath, String backupUrlPath, String filePath, String unzipPath, String finalFileName, boolean postProcess, boolean onDemand) {
        boolean result = false;

        // urlTail is null when no listener is registered or when the root-path substring is out of
        // range. In that case nothing is deleted or downloaded.
        String urlTail = getRelativePathName(filePath, unzipPath, finalFileName);
        if (urlTail == null) {
            Log.d("DOWNLOADDEBUG", "urlTail null for fileName: " + finalFileName);
            result = false;
        } else {


            // Removes any leftover file at the target path before a fresh download writes to it.
            CommonStorageManager.deleteExistingFile(filePath);

            // Start Download Process, retrying on failure

            DownloadManager.DownloadStatus downloadStatus = downloadFile(urlPath, backupUrlPath, filePath, onDemand, urlTail);
            // The listener receives the final status from the retry chain, which is either ERROR
            // or FILE_NOT_FOUND.
            if (downloadStatus != DownloadManager.DownloadStatus.SUCCESS) {
                result = false;
                if (Config.downloadListener != null)
                    Config.downloadListener.onDownloadFailed(urlTail, downloadStatus);
            } else {
                boolean postProcessStatus = false;
                // Post process the move/unzipping of files
                if (downloadStatus == DownloadManager.DownloadStatus.SUCCESS && postProcess) {
                    postProcessStatus = postProcessDownload(id, filePath, unzipPath, finalFileName, urlPath);
                }

                if (downloadStatus == DownloadManager.DownloadStatus.SUCCESS) {
                    if (postProcess) {
                        if (postProcessStatus) {
                            result = true;
                            if (Config.downloadListener != null)
                                Config.downloadListener.onDownloadComplete(urlTail);
                        } else {
                            result = false;
                            if (Config.downloadListener != null)
                                Config.downloadListener.onDownloadFailed(urlTail, DownloadManager.DownloadStatus.POST_DOWNLOAD_ERROR);
                        }
                    } else {
                        result = true;
                    }
                } else
                    result = false;
            }
        }
        return result;
    }

    /**
     * Strips the listener's assets root prefix from destDir and appends either finalFileName or
     * the tail of filePath. For example, a root of "/data/a/", a destDir of "/data/a/img/" and a
     * finalFileName of "x.png" give "img/x.png". The result is null when there is no listener or
     * when a substring index is out of range.
     */
    public String getRelativePathName(String filePath, String destDir, String finalFileName) {
        String relativePathName = null;
        if (Config.downloadListener != null) {
            String assetsRootPath = Config.downloadListener.getAssetsRootPath();
            try {
                if (finalFileName != null && !finalFileName.equals(""))
                    relativePathName = destDir.substring(assetsRootPath.length()) + finalFileName;
                else
                    relativePathName = destDir.substring(assetsRootPath.length()) + filePath.substring(destDir.length() - 1);
            } catch (StringIndexOutOfBoundsException ex) {
            }
        }
        return relativePathName;
    }

    /**
     * Starts with 2 retries, so up to 3 attempts are made per server. The first attempt goes to
     * the backup server only if a backup URL exists and useCloudFront is currently set.
     */
    private DownloadManager.DownloadStatus downloadFile(String urlPath, String backupUrlPath, String filePath, boolean onDemand, String urlTail) {
        return downloadFile(urlPath, backupUrlPath, filePath, 2, backupUrlPath == null ? false : useCloudFront, onDemand, urlTail);


    }

    /**
     * Recursive attempt chain. Starting on the primary server, retriesLeft runs 2, 1, 0 there; if
     * a backup URL exists, a fresh run of 2, 1, 0 follows on the backup, for at most 6 attempts.
     * Starting on the backup allows at most 3 attempts. Each failed attempt adds to both
     * failureCount and requestCount.
     */
    private DownloadManager.DownloadStatus downloadFile(String urlPath, String backupUrlPath, String filePath, int retriesLeft, boolean useBackupServer, boolean onDemand, String urlTail) {


        Log.d(Config.DOWNLOAD_TAG, "Common Download Manager downloading file: " + filePath);


        int serverIndex = useBackupServer ? 1 : 0;
        DownloadManager.DownloadStatus status;
        InputStream input = null;
        OutputStream output = null;


        try {

 /*
 * If the download thread has been interrupted, throw an
 * InterruptedException so the download is handled as failed.
 */
            if (Thread.interrupted()) throw new InterruptedException();
            URL url;
            if (useBackupServer)
                url = new URL(backupUrlPath);
            else
                url = new URL(urlPath);

            // The expiry is checked only on backup attempts. After the time limit, the flag is
            // cleared so that later downloads start on the primary server again, but this request
            // still uses the backup URL.
            synchronized (requestCount) {
                if (useBackupServer) {
                    if (useCloudFront && (System.currentTimeMillis() - cloudFrontUsageStartTime) > Config.maxTimeOnSecondaryServer) {
                        useCloudFront = false;
                        consecutiveFailuresOnPrimaryServer = 0;
                    }
                }
            }

            long t1, t2;
            t1 = System.currentTimeMillis();
            // Both timeouts are 20 seconds. No response code is read, so an HTTP error status
            // surfaces as an exception from getInputStream (for example FileNotFoundException for
            // 404) and goes through the failure path.
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setReadTimeout(20000);
            con.setConnectTimeout(20000);
            con.setRequestMethod("GET");
            con.connect();
            // Checks for interruption a second time, after the connection is made, so that an
            // interrupt during connect skips the transfer.
            if (Thread.interrupted()) throw new InterruptedException();
            input = new BufferedInputStream(con.getInputStream());

            // Create any parent folder if not already existing
            File folder = new File(filePath);
            // The result of mkdirs is not checked. If the folder cannot be created,
            // FileOutputStream throws and the attempt is counted as a failure.
            File parent = folder.getParentFile();
            parent.mkdirs();

            // Set the downloaded stream to file system
            output = new FileOutputStream(filePath);
            long fileSize = 0;
            int count = -1;
            // Each download reads into its own 4096-byte buffer.
            byte[] buffer = new byte[4096];
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
                fileSize = fileSize + count;
            }

            Log.d(Config.DOWNLOAD_TAG, "Download finished for " + filePath);

            t2 = System.currentTimeMillis();
            // The recorded time t2 - t1 includes both connecting and transferring. The metrics are
            // updated and possibly flushed under one lock, so a flush sees a consistent set of
            // counters.
            synchronized (requestCount) {
                downloadedFilesSize[serverIndex] += fileSize;
                timeTaken[serverIndex] += t2 - t1;
                downloadCount[serverIndex]++;
                requestCount[serverIndex]++;
                if (onDemand)
                    addFilePathToList(urlTail, onDemandSuccessfullFileDownloadList);
                else
                    addFilePathToList(urlTail, successfullFileDownloadList);


                // Only a primary success resets the run of consecutive failures, and a backup
                // success leaves it unchanged.
                if (!useBackupServer)
                    consecutiveFailuresOnPrimaryServer = 0;
                logCDNMetrics(useBackupServer, serverIndex);
            }


            // Close all streams and resources
            output.flush();
            output.close();
            input.close();
            Log.d(Config.DOWNLOAD_TAG, "DOWNLOAD SUCCESSFUL : " + url.toExternalForm());
            status = DownloadManager.DownloadStatus.SUCCESS;
        } catch (Exception e) {
            // Partial streams are closed, but any partly written file stays on disk until the next
            // downloadAndUnzip deletes it.
            closeQuietly(output);
            closeQuietly(input);
            String path;

            synchronized (requestCount) {
                if (useBackupServer)
                    path = backupUrlPath;
                else
                    path = urlPath;
                failureCount[serverIndex]++;
                requestCount[serverIndex]++;
                if (onDemand)
                    addFilePathToList(urlTail, onDemandFailedFileDownloadList);
                else
                    addFilePathToList(urlTail, failedFileDownloadList);
                logCDNMetrics(useBackupServer, serverIndex);
            }

            // Retries on the same server until retriesLeft reaches 0.
            if (retriesLeft > 0) {
                Log.d(Config.DOWNLOAD_TAG, "DOWNLOAD FAILED : " + path + " ::: Retry Counts Left - " + retriesLeft);
                status = downloadFile(urlPath, backupUrlPath, filePath, retriesLeft - 1, useBackupServer, onDemand, urlTail);
            } else if (retriesLeft == 0 && backupUrlPath != null && !useBackupServer) {
                synchronized (requestCount) {
                    consecutiveFailuresOnPrimaryServer++;
                    if (consecutiveFailuresOnPrimaryServer >= Config.maxConsecutiveFailuresOnPrimaryServer) {
                        cloudFrontUsageStartTime = System.currentTimeMillis();
                        useCloudFront = true;

                    }
                }
                Log.d(Config.DOWNLOAD_TAG, "DOWNLOAD FAILED : " + urlPath + " TRYING BACKUP : " + backupUrlPath);
                // Switches to the backup server with a fresh allowance of 2 retries.
                status = downloadFile(urlPath, backupUrlPath, filePath, 2, true, onDemand, urlTail);
            } else {
                Log.d(Config.DOWNLOAD_TAG, "DOWNLOAD FAILED FOREVER : " + path);
                e.printStackTrace();
                // Compares the exact exception class, so only a plain FileNotFoundException maps
                // to FILE_NOT_FOUND. An InterruptedException, for example, maps to ERROR.
                status = e.getClass().equals(FileNotFoundException.class) ? DownloadManager.DownloadStatus.FILE_NOT_FOUND : DownloadManager.DownloadStatus.ERROR;
            }
        }

        return status;
    }

    /**
     * The caller holds the requestCount lock. Reaching the threshold on one server sends and
     * zeroes only that server's counters, but all four name sets are shared and cleared together.
     * For example, with a threshold of 10, the 10th primary request triggers the primary event.
     */
    private void logCDNMetrics(boolean useBackupServer, int serverIndex) {
        if (requestCount[serverIndex] >= Config.requestCountToSendCDNBiEvent) {

            Log.d("BI EVENT", "logging cdn_metrics BI event; request count: " + requestCount[serverIndex] + " download count:" + downloadCount[serverIndex] + "failure count:" + failureCount[serverIndex] +
                    "  downloaded files size: " + downloadedFilesSize[serverIndex] + " time taken: " + timeTaken[serverIndex] + (useBackupServer ? " on secondary " : " on primary") + "server");
            Map<String, String> extraParams = new HashMap<String, String>();
            extraParams.put("request_count", "" + requestCount[serverIndex]);
            extraParams.put("download_count", "" + downloadCount[serverIndex]);
            extraParams.put("failure_count", "" + failureCount[serverIndex]);
            extraParams.put("secondary_flag", useBackupServer ? "1" : "0");
            addFileListParam(extraParams, successfullFileDownloadList, "successful_downloads");
            addFileListParam(extraParams, failedFileDownloadList, "failed_downloads");
            addFileListParam(extraParams, onDemandSuccessfullFileDownloadList, "ondemand_successful_downloads");
            addFileListParam(extraParams, onDemandFailedFileDownloadList, "ondemand_failed_downloads");
            EventManager.logCDNMetricsEvent(downloadedFilesSize[serverIndex], timeTaken[serverIndex], extraParams);
            requestCount[serverIndex] = 0;
            downloadedFilesSize[serverIndex] = timeTaken[serverIndex] = downloadCount[serverIndex] = failureCount[serverIndex] = 0;
            successfullFileDownloadList.clear();
            failedFileDownloadList.clear();
            onDemandFailedFileDownloadList.clear();
            onDemandSuccessfullFileDownloadList.clear();
        }
    }

    /**
     * Removes the last 4 characters from image names: "a/b.png" becomes "a/b", and "c.jpeg"
     * becomes "c.". Because the target is a set, a file that is downloaded repeatedly is listed
     * once.
     */
    private void addFilePathToList(String filePath, Set<String> list) {
        if (filePath.endsWith(".png") || filePath.endsWith(".jpg") || filePath.endsWith(".jpeg"))
            list.add(filePath.substring(0, filePath.length() - 4));
        else
            list.add(filePath);
    }

    /**
     * Joins the set with commas and drops the trailing comma, so {"a","b"} gives "a,b" in HashSet
     * iteration order. An empty set adds no key at all.
     */
    private void addFileListParam(Map<String, String> extraParams, Set<String> list, String paramKey) {
        if (!list.isEmpty()) {
            String finalFileString = "", fileString;
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                fileString = (String) it.next();
                finalFileString = finalFileString + fileString + ",";
            }
            extraParams.put(paramKey, finalFileString.substring(0, finalFileString.length() - 1));
        }
    }

    /**
     * The choice depends on the URL suffix, not on filePath. Suffixes in Config.validFileFormats
     * are moved as single files, ".zip" is extracted, and anything else fails. Both storage calls
     * remove the pending download entry even when they fail.
     */
    private boolean postProcessDownload(int downloadId, String filePath, String destDir, String finalFileName, String urlPath) {
        boolean result = false;


        for (String validFormat : Config.validFileFormats) {
            if (urlPath.endsWith(validFormat)) {
                result = storageManager.copyFileAndRemoveEntry(filePath, destDir, finalFileName, downloadId, true);
                return result;
            }
        }

        if (urlPath.endsWith(".zip")) {
            result = storageManager.unzipFileAndRemoveEntry(filePath, destDir, downloadId, true);
        } else {
            result = false;
            Log.d(Config.DOWNLOAD_TAG, "UNSUPPORTED FILE DOWNLOAD : " + filePath);
        }

        return result;
    }


    /**
     * Closes a stream after a failure without letting a close error replace the original
     * exception. A null argument is skipped.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Buffer allocated once per singleton; downloads read into their own local buffers.
     */
    byte[] dataArr;

}
