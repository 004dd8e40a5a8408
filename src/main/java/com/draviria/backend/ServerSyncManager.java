/*
 * Declares the calls through which the game's server actions are queued, sent, paused, resumed and
 * flushed; it carries no behaviour of its own, so what each call does depends on the class that
 * implements it.
 */
package com.draviria.backend;

/**
 * Sends the game's server actions in order, batching them where allowed.
 */
public interface ServerSyncManager {
	/**
	 * Takes the same four values as a ServerRequestParam, and ServerTask.takeActionWithURL takes
	 * them in this order too.
	 */
	public void syncActionWithURL(ServerAction action, GameServerNotifier notifier, String url, String batchUrlData);

	public void execute(ServerTask task);

	public void forceSync();

	public void pause();

	public void resume(boolean shouldRetry);

	public int pendingActions();

	public void flushPendingActions();

	public void flushPendingActions(boolean execute);

	public void notifyGameExit();

	public void onDestroy();

	public void setForcedBatchMode(boolean forcedBatchMode);

	public void setSingleURLMode(boolean singleURLMode);

	public void checkAndFirePendingTasks();

	public String getCurrentServerTaskData();
}
