package com.draviria.backend;

/**
 * A unit of work of the SerialExecutor: one request (ServerTask) or several sent as one batch
 * (BatchServerTask).
 */
public abstract class BaseServerTask {
	private boolean forcedBatchMode = false;
	private Runnable wrapperTask = null;

	public abstract void executeTask();

	public boolean isBatchTask() {
		return false;
	}

	public boolean isForcedBatchMode() {
		return forcedBatchMode;
	}

	public void setForcedBatchMode(boolean forcedBatchMode) {
		this.forcedBatchMode = forcedBatchMode;
	}

	/**
	 * Only a batch holds several urls, so a single request has nothing to change here.
	 */
	public void setSingleURLMode(boolean singleUrlMode) {
	}

	public Runnable getWrapperTask() {
		return wrapperTask;
	}

	public void setWrapperTask(Runnable runnable) {
		wrapperTask = runnable;
	}
}
