package com.draviria.backend;

import com.draviria.Log.Log;
import com.draviria.util.Config;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs the game's server tasks one at a time, in the order queued, on one background thread.
 * With batching on (Config.BATCHING_ENABLED or forced batch mode) requests are gathered into
 * BatchServerTasks, and a batch waits up to Config.WAIT_TIME_TO_SEND_FIRST_BATCH_REQUEST for more
 * requests unless a sync is forced. A task whose request fails is tried Config.MAX_SYNC_RETRIES
 * times (Config.MAX_SYNC_RETRIES_ON_RETRY once it has failed before); then the executor pauses
 * with the task still first in line and reports the error; resume(true) tries it again,
 * resume(false) drops it.
 */
public class SerialExecutor {
	private static final String TAG = "SerialExecutor";
	private static final int MAX_HISTORY = 20;
	private static SerialExecutor executor = null;

	public volatile boolean gameExiting = false;

	private final LinkedList<BaseServerTask> tasks = new LinkedList<BaseServerTask>();
	private final LinkedList<String> executedHistory = new LinkedList<String>();
	private BaseServerTask activeTask = null;
	private String activeTaskData = "";
	private long lastBatchStartTime = 0;
	private boolean paused = false;
	private boolean forceSync = false;
	private boolean failedBefore = false;
	private boolean singleUrlBatchMode = false;
	private boolean forcedBatchMode = false;

	public static synchronized SerialExecutor getExecutor() {
		if (executor == null) {
			executor = new SerialExecutor();
			Thread worker = new Thread(new Runnable() {
				@Override
				public void run() {
					executor.runTasks();
				}
			}, TAG);
			worker.setDaemon(true);
			worker.start();
		}
		return executor;
	}

	public synchronized void execute(ServerTask task) {
		if (Config.BATCHING_ENABLED || forcedBatchMode) {
			BaseServerTask last = tasks.peekLast();
			if (last instanceof BatchServerTask && last != activeTask && ((BatchServerTask) last).canAddRequestToBatch(task.serverRequest)) {
				((BatchServerTask) last).addRequestToBatch(task.serverRequest);
			} else {
				BatchServerTask batch = new BatchServerTask(task.serverRequest);
				batch.setForcedBatchMode(forcedBatchMode);
				batch.setSingleURLMode(singleUrlBatchMode);
				if (tasks.isEmpty()) {
					lastBatchStartTime = System.currentTimeMillis();
				}
				tasks.add(batch);
			}
		} else {
			tasks.add(task);
		}
		notifyAll();
	}

	private void runTasks() {
		while (true) {
			BaseServerTask task;
			int tries;
			synchronized (this) {
				try {
					long wait;
					while ((wait = waitTime()) != 0) {
						wait(Math.max(wait, 0));
					}
				} catch (InterruptedException e) {
					return;
				}
				task = tasks.getFirst();
				activeTask = task;
				activeTaskData = getTaskData(task);
				tries = 1 + (gameExiting ? 0 : failedBefore ? Config.MAX_SYNC_RETRIES_ON_RETRY : Config.MAX_SYNC_RETRIES);
			}
			ConnectionErrorType error = ConnectionErrorType.NO_ERROR;
			for (int i = 0; i < tries; i++) {
				GameServer.clearLastError();
				try {
					task.executeTask();
				} catch (RuntimeException e) {
					Log.e(TAG, "Server task failed", e);
				}
				error = GameServer.clearLastError();
				if (error == ConnectionErrorType.NO_ERROR) {
					break;
				}
				sleep(Config.RETRY_INTERVAL);
			}
			synchronized (this) {
				activeTask = null;
				if (error == ConnectionErrorType.NO_ERROR || gameExiting) {
					tasks.remove(task);
					addHistory(activeTaskData);
					failedBefore = false;
					if (tasks.isEmpty()) {
						forceSync = false;
					}
					lastBatchStartTime = System.currentTimeMillis();
				} else {
					failedBefore = true;
					paused = true;
				}
			}
			if (error != ConnectionErrorType.NO_ERROR && !gameExiting) {
				GameServer.reportConnectionError(error);
			}
		}
	}

	/**
	 * 0 when the first task may run now, -1 to wait until notified, else the milliseconds to wait
	 * for a batch to fill.
	 */
	private long waitTime() {
		if (paused || tasks.isEmpty()) {
			return -1;
		}
		BaseServerTask first = tasks.getFirst();
		if (forceSync || gameExiting || !(first instanceof BatchServerTask) || failedBefore) {
			return 0;
		}
		BatchServerTask batch = (BatchServerTask) first;
		if (tasks.size() > 1 || batch.getBatchRequestsCount() >= batch.getMaxBatchRequestsCount()) {
			return 0;
		}
		long left = lastBatchStartTime + Config.WAIT_TIME_TO_SEND_FIRST_BATCH_REQUEST - System.currentTimeMillis();
		return left > 0 ? left : 0;
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private static String getTaskData(BaseServerTask task) {
		if (task instanceof BatchServerTask) {
			return ((BatchServerTask) task).getBatchUrlData();
		}
		return task instanceof ServerTask ? ((ServerTask) task).serverRequest.url : String.valueOf(task);
	}

	private void addHistory(String data) {
		executedHistory.add(data);
		if (executedHistory.size() > MAX_HISTORY) {
			executedHistory.removeFirst();
		}
	}

	/** Sends the queued tasks now; with none queued, later tasks batch as before. */
	public synchronized void startForceSync() {
		forceSync = !tasks.isEmpty();
		notifyAll();
	}

	public synchronized void pause() {
		paused = true;
	}

	public synchronized void resume(boolean shouldRetry) {
		if (failedBefore && !shouldRetry && !tasks.isEmpty()) {
			Log.w(TAG, "Dropping failed task " + getTaskData(tasks.removeFirst()));
			failedBefore = false;
		}
		paused = false;
		notifyAll();
	}

	public synchronized int getPendingActions() {
		int count = 0;
		for (BaseServerTask task : tasks) {
			count += task instanceof BatchServerTask ? ((BatchServerTask) task).getBatchRequestsCount() : 1;
		}
		return count;
	}

	/**
	 * execute: send the queued tasks now; otherwise drop those not yet started.
	 */
	public synchronized void flushPendingActions(boolean execute) {
		if (execute) {
			startForceSync();
		} else {
			tasks.retainAll(activeTask == null ? new ArrayList<BaseServerTask>() : java.util.Collections.singletonList(activeTask));
			failedBefore = false;
		}
	}

	public synchronized void notifyGameExit() {
		gameExiting = true;
		notifyAll();
	}

	public synchronized void enableSingleUrlBatchMode() {
		singleUrlBatchMode = true;
		setBatchModes();
	}

	public synchronized void disableSingleUrlBatchMode() {
		singleUrlBatchMode = false;
		setBatchModes();
	}

	public synchronized void enableForcedBatchMode() {
		forcedBatchMode = true;
		setBatchModes();
	}

	public synchronized void disableForcedBatchMode() {
		forcedBatchMode = false;
		setBatchModes();
	}

	private void setBatchModes() {
		for (BaseServerTask task : tasks) {
			task.setForcedBatchMode(forcedBatchMode);
			task.setSingleURLMode(singleUrlBatchMode);
		}
	}

	public synchronized String getCurrentTaskData() {
		return activeTask != null ? activeTaskData : "";
	}

	/**
	 * The data of the last count tasks sent, oldest first.
	 */
	public synchronized List<String> getExecutedHistory(int count) {
		int from = Math.max(0, executedHistory.size() - count);
		return new ArrayList<String>(executedHistory.subList(from, executedHistory.size()));
	}
}
