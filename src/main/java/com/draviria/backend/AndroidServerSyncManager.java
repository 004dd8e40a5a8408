/*
 * Queues server tasks and hands them to a bound ServerSyncService, binding to it on demand and
 * draining the queue once it connects. Callers submit through execute(), which pushes the task
 * onto tempTasks under its lock and then tries to dispatch; if the service is not yet connected
 * the tasks wait until onServiceConnected resumes the service and drains them. Most other calls
 * either forward to the service or, when it is absent, do nothing. Lookups made through
 * getServerSyncService() may start a rebind and throw once the connect timeout has elapsed.
 */
package com.draviria.backend;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.cedarsoftware.util.io.android.MyDeque;
import com.cedarsoftware.util.io.android.MyLinkedList;
import com.draviria.Log.Log;
import com.draviria.db.IGame;
import com.draviria.util.Config;

/**
 * Checks whether tasks are queued in the tempTask queue. If there are any tasks available in the temp task
 * queue it checks whether the service is running or not. If the service is running it executes them, otherwise it starts the service and executes the tasks once connected.
 * 
 *
 */
public class AndroidServerSyncManager implements ServerSyncManager {
	private static String TAG = "AndroidServerSyncManager";
	private Context context;

	/**
	 * Connect timeout in milliseconds, counted from the first lookup that found no service; 15000
	 * gives fifteen seconds before ensureServiceRunning throws.
	 */
	private static int SERVICE_CONNECT_TIMEOUT = 15000;

	/**
	 * Zero means no start request is pending; it is set on the first failed lookup and reset on
	 * connect or on timeout.
	 */
	private long serviceStartRequestTime;

	private ServerSyncService serverSyncService = null;
	private boolean isBound = false;
	/**
	 * Tasks submitted while no service is connected; every access synchronizes on this object so
	 * execute and the drain do not interleave.
	 */
	private final MyDeque<ServerTask> tempTasks = new MyLinkedList<ServerTask>();
	

	public AndroidServerSyncManager(Context context) {
		this.context = context;
		doBindService();

	}

	public AndroidServerSyncManager(Context context, IGame _listener) {
		this.context = context;
		Config.listener = _listener;
		doBindService();
	}

	void doBindService() {

		if (serverSyncService == null) {
			// OR-ing with the old value keeps isBound true if an earlier bind succeeded, so
			// doUnbindService still unbinds even when this call returns false.
			isBound = context.getApplicationContext().bindService(new Intent(context.getApplicationContext(), ServerSyncService.class), mConnection, Context.BIND_AUTO_CREATE) || isBound;
		}
	}

	void doUnbindService() {
		// Syncing first gives the service a chance to send pending work before the connection is
		// dropped.
		forceSync();
		if (isBound) {
			context.getApplicationContext().unbindService(mConnection);
			isBound = false;
		}
	}

	public void forceSync() {
		if (serverSyncService != null) {
			serverSyncService.setForcedBatchMode(false);
			serverSyncService.forceSync();
		}
	}

	/**
	 * Connection callbacks that bring the cached service reference up and down.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {

		public void onServiceConnected(ComponentName className, IBinder service) {
			serverSyncService = ((ServerSyncService.ServiceBinder) service).getService();
			Log.w(TAG, "Service is UP ... Firing/Executing Pending tasks initiated while Service was Down");
			// The service's one executor outlives a game: the one before may have left it paused.
			serverSyncService.resume(true);
			checkAndFirePendingTasks();
			// Clearing the timer means the next outage measures its timeout from scratch.
			serviceStartRequestTime = 0;
		}

		public void onServiceDisconnected(ComponentName className) {
			// Called when the connection with the service disconnects
			// unexpectedly
			serverSyncService = null;
		}
	};

	@Override
	public void onDestroy() {
		doUnbindService();

	}

	@Override
	public void syncActionWithURL(ServerAction action, GameServerNotifier notifier, String url, String batchUrlData) {
		ServerTask.takeActionWithURL(action, notifier, url, batchUrlData);
	}

	@Override
	public void execute(ServerTask task) {
		synchronized (tempTasks) {
			Log.d(TAG, task.serverRequest.url+" Pushed to TempTasks");
			tempTasks.offer(task);
		}
		// May throw a RuntimeException: if the service stays unbound, a first call at t=0 records
		// the time and a call at t=16000 exceeds the 15000 ms limit, resets the timer and throws.
		checkAndFirePendingTasks();
	}

	@Override
	public void pause() {
		if (serverSyncService != null) {
			serverSyncService.pause();
		}
	}

	@Override
	public void resume(boolean shouldRetry) {
		ServerSyncService service = getServerSyncService();
		if (service != null) {
			service.resume(shouldRetry);
		}
	}

	@Override
	public void flushPendingActions() {
		flushPendingActions(false);
	}

	@Override
	public void notifyGameExit() {
		if (serverSyncService != null) {
			serverSyncService.notifyExit();
		}
	}

	@Override
	public int pendingActions() {
		// Reports zero while unbound, even if tempTasks still holds tasks.
		return serverSyncService == null ? 0 : serverSyncService.pendingActions();
	}

	@Override
	public void setSingleURLMode(boolean singleURLMode) {
		ServerSyncService service = getServerSyncService();
		if (service != null) {
			service.setSingleUrlBatchMode(singleURLMode);
		}
	}

	@Override
	public void setForcedBatchMode(boolean forcedBatchMode) {
		ServerSyncService service = getServerSyncService();
		if (service != null) {
			service.setForcedBatchMode(forcedBatchMode);
		}
	}

	/**
	 * With ensureRunning true a bind is started when no service is cached, but binding is
	 * asynchronous, so the result can still be null.
	 */
	private ServerSyncService getServerSyncService(boolean ensureRunning) {
		if (ensureRunning) {
			ensureServiceRunning();
		}
		return serverSyncService;
	}

	private ServerSyncService getServerSyncService() {
		return getServerSyncService(true);
	}

	private void ensureServiceRunning() {
		if (serverSyncService == null) {
			doBindService();
			if (serviceStartRequestTime == 0) {
				serviceStartRequestTime = System.currentTimeMillis();
			}
			if (System.currentTimeMillis() - serviceStartRequestTime > SERVICE_CONNECT_TIMEOUT) {
				serviceStartRequestTime = 0;
				throw new RuntimeException("Could not start the server sync service");
			}
		}
	}

	@Override
	public void flushPendingActions(boolean execute) {

		// Passing false keeps flushing from triggering a rebind or the connect timeout.
		ServerSyncService service = getServerSyncService(false);
		if(service != null){
			service.flush(execute);
		}
	}

	public void checkAndFirePendingTasks() {
		synchronized (tempTasks) {
			// The lookup happens inside the lock, so a concurrent execute waits until this drain
			// finishes.
			ServerSyncService service = getServerSyncService();
			if (service != null) {
				// tempTasks is created as a MyLinkedList, so the cast holds; the queue is cleared
				// only after every task has been handed over.
				for (ServerTask srv : (MyLinkedList<ServerTask>) tempTasks) {
					Log.d(TAG, "Firing/Executing Pending tasks");
					service.executeTask(srv);
				}
				tempTasks.clear();
			} else {
				Log.w(TAG, "ServerSyncService is DOWN ... Request will be Processed Once Service is Connected");
			}
		}
	}

	@Override
	public String getCurrentServerTaskData() {
		// Reads the executor statically, without going through the binding, and yields an empty
		// string when there is none.
		SerialExecutor executor = ServerSyncService.getExecutor();
		return executor != null ?  executor.getCurrentTaskData():"";
	}

}
