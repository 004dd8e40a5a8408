package com.draviria.core.assets;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Pool;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @class FileSystemCheck
 * <p>
 * Used to find if a asset exists or not
 * Runs in a separate thread when called as async
 * Use FileSystemCheck.check to queue a file exist scan
 * (if called with the file scan already in progress will not do anything)
 * When a file exists we update the record of its path in the relevant hash maps
 */
public class FileSystemCheck implements Runnable {
    /**
     * A single worker thread runs async checks one at a time, in submission order.
     */
    private static ExecutorService fileExistservice = Executors.newFixedThreadPool(1);
    private static FileCheckPool pool = new FileCheckPool();
    private static HashSet<String> fileNameHashSet = new HashSet<String>(10);
    private String path;
    private boolean notifyMissingAssetHandler = false;

    /**
     * Checks if the given path is valid on the filesystem, if it is then add it to the relevant map.
     */
    private boolean checkOnFileSystem(String path, boolean notifyHandler) {
        FileHandle fileHandle = AssetConfig.assetStorage.getFileHandle(path);
        FileHandle result = null;
        if ((fileHandle != null) && fileHandle.exists()) {
            result = fileHandle;
        }

        IMissingAssetHandler handler = TextureAsset.getAssetManager().getMissingAssetHandler();
        String name = AssetStorage.getRelativeAssetPath(path);

        boolean exists;
        if (result == null) {
            // If we are looking for a cim file then don't notify if it is missing.
            if (notifyHandler && notifyMissingAssetHandler && (handler != null)) {
                handler.onMissingAsset(name);
            }
            exists = false;
        } else {
            // Only paths found on disk are recorded; a miss leaves the map unchanged.
            GameAssetManager.GameFileHandleResolver.updateFileInfoMap(name, GameAssetManager.FileStatus.EXTERNAL);
            exists = true;
        }
        return exists;
    }

    @Override
    public void run() {
        boolean res = false;
        String cimPath = GameAssetManager.getCimFilePath(path);
        // A found cim file counts as the asset, so the plain path is then skipped; a missing cim
        // file never notifies the handler.
        if (AssetConfig.isCIMEnabled && (null != cimPath)) {
            res = checkOnFileSystem(cimPath, false);
        }
        if (!res) {
            checkOnFileSystem(path, true);
        }
        synchronized (fileNameHashSet) {
            // Removing the path lets a later call check it again; until then repeat calls for it
            // are ignored.
            fileNameHashSet.remove(path);
            // Must stay last, under the same lock as check's obtain: once freed, this instance can
            // be handed to another check and its fields overwritten.
            pool.free(this);
        }
    }

    public void reset(String path, boolean notifyMissingAssetHandler) {
        this.path = path;
        this.notifyMissingAssetHandler = notifyMissingAssetHandler;
    }

    /**
     * Null or empty paths are ignored.
     */
    public static void check(String path, boolean notifyMissingAssetHandler, boolean async) {
        if (path != null && path.length() > 0) {
            synchronized (fileNameHashSet) {
                if (!fileNameHashSet.contains(path)) {
                    FileSystemCheck fileCheck = pool.obtain();
                    if (fileCheck != null) {
                        fileCheck.reset(path, notifyMissingAssetHandler);
                        fileNameHashSet.add(path);
                        if (async) {
                            fileExistservice.submit(fileCheck);
                        } else {
                            // Runs on the caller's thread while the set lock is held; run locks
                            // the same set again, which Java allows for the holding thread.
                            fileCheck.run();
                        }
                    }
                }
            }
        }
    }

    private static class FileCheckPool extends Pool<FileSystemCheck> {
        @Override
        protected FileSystemCheck newObject() {
            return new FileSystemCheck();
        }
    }
}
