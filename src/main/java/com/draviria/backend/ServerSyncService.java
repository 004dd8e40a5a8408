/*
 * Bound Android service that passes task submission, pause and resume, flushing and the batch-mode
 * switches straight to one static SerialExecutor. Clients bind and reach the instance through
 * ServiceBinder.getService. While Config.listener is set, the service takes a USER_TABLES_DB
 * helper on create and releases it on destroy, after starting a forced sync. Because the executor
 * is static, every service instance and every getExecutor caller share the same queue.
 */
package com.draviria.backend;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.draviria.util.Config;

public class ServerSyncService extends Service {

  private final IBinder mBinder = new ServiceBinder();
  public static final String USER_TABLES_DB_TYPE = "USER_TABLES_DB";

  /**
   * Static, so queued work belongs to the class, not to a single service instance.
   */
  private static SerialExecutor executor = SerialExecutor.getExecutor();

  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }

  @Override
  public void onCreate() {
    if (Config.listener != null) {
      Config.listener.getHelper(USER_TABLES_DB_TYPE, getClass());
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // START_STICKY asks the system to restart the service if it is killed. The restart intent may
    // then be null, which is fine because the intent is not read.
    return START_STICKY;
  }

  public void forceSync() {
    executor.startForceSync();
  }

  @Override
  public void onDestroy() {
    // Runs before releaseHelper, so the forced sync is started while the database helper is still
    // held.
    forceSync();
    if (Config.listener != null) {
      Config.listener.releaseHelper(USER_TABLES_DB_TYPE, getClass());
    }
  }

  public void executeTask(ServerTask task) {
    executor.execute(task);
  }

  public void pause() {
    executor.pause();
  }

  public void resume(boolean shouldRetry) {
    // Set to false before resume, so the executor resumes in a not-exiting state.
    executor.gameExiting = false;
    executor.resume(shouldRetry);
  }

  public int pendingActions() {
    return executor.getPendingActions();
  }

  public void flush() {
    // Passes false to flushPendingActions.
    flush(false);
  }

  public void flush(boolean execute) {
    executor.flushPendingActions(execute);
  }

  public void notifyExit() {
    executor.notifyGameExit();
  }

  public void setSingleUrlBatchMode(boolean singleUrlBatchMode) {
    if (singleUrlBatchMode) {
      executor.enableSingleUrlBatchMode();
    } else {
      executor.disableSingleUrlBatchMode();
    }
  }

  public void setForcedBatchMode(boolean forcedBatchMode) {
    if (forcedBatchMode) {
      executor.enableForcedBatchMode();
    } else {
      executor.disableForcedBatchMode();
    }
  }

  public class ServiceBinder extends Binder {
    /**
     * Package-private, so only classes in this package can reach the service from the binder.
     */
    ServerSyncService getService() {
      return ServerSyncService.this;
    }
  }

  public static SerialExecutor getExecutor() {
    return executor;
  }
}
