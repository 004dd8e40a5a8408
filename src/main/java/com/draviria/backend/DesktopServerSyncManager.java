/*
 * Forwards every sync-manager call directly to the shared SerialExecutor obtained when it is
 * constructed, with no service binding or local queue, so tasks passed to execute go straight to
 * that executor.
 */
package com.draviria.backend;

public class DesktopServerSyncManager implements ServerSyncManager {

	private SerialExecutor executor = null;

	public DesktopServerSyncManager() {
		executor = SerialExecutor.getExecutor();
	}

	@Override
	public void syncActionWithURL(ServerAction action, GameServerNotifier notifier, String url, String batchUrlData) {
		 ServerTask.takeActionWithURL(action, notifier, url, batchUrlData);

	}

	@Override
	public void execute(ServerTask task) {
		executor.execute(task);
	}

	@Override
	public void forceSync() {
		executor.startForceSync();
	}

	@Override
	public void pause() {
		executor.pause();
	}

	@Override
	public void resume(boolean shouldRetry) {
		executor.resume(shouldRetry);
	}

	@Override
	public int pendingActions() {
		return executor.getPendingActions();

	}

	@Override
	public void flushPendingActions() {
		flushPendingActions(false);

	}

	@Override
	public void notifyGameExit() {
		executor.notifyGameExit();

	}

	@Override
	public void onDestroy() {
		// Teardown here only forces a sync; nothing else is released.
		forceSync();

	}

	@Override
	public void setForcedBatchMode(boolean forcedBatchMode) {
		if(forcedBatchMode) executor.enableForcedBatchMode();
		else executor.disableForcedBatchMode();
	}

	@Override
	public void flushPendingActions(boolean execute) {
		executor.flushPendingActions(execute);
	}

	@Override
	public void setSingleURLMode(boolean singleURLMode) {
		if(singleURLMode) executor.enableSingleUrlBatchMode();
		else executor.disableSingleUrlBatchMode();
	}

	@Override
	public void checkAndFirePendingTasks() {

	}

	@Override
	public String getCurrentServerTaskData() {
		// Returns null when there is no executor.
		return executor!=null?executor.getCurrentTaskData():null;
	}
}
