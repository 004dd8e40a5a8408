/*
 * Runs CustomRunnable tasks one at a time, in the order setRunnable queues them, on a single
 * executor thread that loops over a shared list. The head task stays in the list while it runs and
 * is removed only afterwards, so isDone stays false until the last task and its listener callback
 * finish. The loop waits on the list when it is empty, and setRunnable's notify wakes it.
 * getInstance lazily creates the shared pool, and disposeOnFinish drops it so the next call builds
 * a new one.
 */
package com.draviria.workers;

import com.draviria.crashreport.AndroidCustomLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkerPool{
	
	public static WorkerPool worker = null;
	public static boolean isGameExited = false;
	
	private ExecutorService workerService = null;
	private List<CustomRunnable> runnableQ = new ArrayList<CustomRunnable>();
	
	public WorkerPool(){
		// A new game's pool reports its tasks' failures, as a first start's does.
		isGameExited = false;
		workerService = Executors.newSingleThreadExecutor();
		workerService.execute(createWrapper());
	}
	
	public synchronized static WorkerPool getInstance(){
		if(worker == null){
			worker = new WorkerPool();
		}
		
		return worker;
	}
	
	
	private Runnable createWrapper(){
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				while (true) {
					CustomRunnable active = null;
					synchronized (runnableQ) {
						if (runnableQ.size() > 0) {
							active = runnableQ.get(0);
						}
						if(active == null){
							try {
								runnableQ.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
								// An interrupt during the wait, such as from shutdownNow, returns
								// and ends the executor's only thread.
								return;
							}
						}
					}
					
					if(active != null){
						try {
							active.run();
						} catch (Throwable e) {
							// Reported to the crash log; the worker goes on with the next task.
							if(!isGameExited ){
								AndroidCustomLogger.getInstance().handleException(e);
							}
						} finally{
							if(active.getListener() != null){
								// Called even when run threw, with whatever output was set before
								// the failure.
								active.getListener().finish(active.getOutput());
							}
							synchronized(runnableQ){
								if(runnableQ.size() > 0){
									runnableQ.remove(0);
								}
							}
						}
					}
				}
			}
		};
		
		return runnable;
	}
	
	public void setRunnable(CustomRunnable run){
		synchronized(runnableQ){
			runnableQ.add(run);
			runnableQ.notify();
			System.out.println("WORKERPOOL: runnableQ notified");
		}
	}

	public boolean isDone(){
		return runnableQ.size() == 0;
	}

	public void clear(){
		synchronized(runnableQ){
			runnableQ.clear();
		}
	}

	public static void disposeOnFinish(){
		isGameExited = true;
		if(worker != null){
			synchronized(worker.runnableQ){
				worker.runnableQ.clear();
			}
			worker.workerService.shutdownNow();
			worker = null;
		}
	}
}
