package com.draviria.workers;

/**
 * Told when a CustomRunnable of the WorkerPool has run, with the output it set.
 */
public interface WorkerListener {
	public void finish(Object output);
}
