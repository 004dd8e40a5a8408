/*
 * Holds a queued task's type, input list, listener and output for the worker code, and also keeps
 * a separate static queue of plain Runnables. setRunnable appends to that queue under a lock, runQ
 * runs and removes only the head task per call, and disposeOnFinish empties it. runQ takes the
 * lock with tryLock, so a call made while another thread holds the lock returns without running
 * anything.
 */
package com.draviria.workers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class CustomRunnable implements Runnable {
	private static volatile List<Runnable> runnableQ = new ArrayList<Runnable>();
	private static ReentrantLock qLock = new ReentrantLock();
	/**
	 * Each setRunnable call resets this to false; while it is true, runQ swallows a task's failure
	 * instead of rethrowing it.
	 */
	public static volatile boolean isGameExited = false;
	public enum OpType {
		GENERAL, POPUP_LOAD, PLAYER_SEGMENT
	}
	
	private OpType opType = null;
	private WorkerListener listener = null;
	private Object outputObj = null;
	public List<Object> intputObjList = null;
	
	
	public CustomRunnable(){}
	
	public CustomRunnable(OpType _opType, WorkerListener _listener){
		opType = _opType;
		listener = _listener;
	}
	
	public CustomRunnable(OpType _opType, List<Object> input, WorkerListener _listener){
		opType = _opType;
		this.intputObjList = input;
		listener = _listener;
	}

	public CustomRunnable(List<Object> input) {
		this(OpType.GENERAL, input, null);
	}

	public WorkerListener getListener(){
		return listener;
	}
	
	public OpType getOpType(){
		return opType;
	}
	
	public Object getOutput(){
		return outputObj;
	}
	
	public void setOutput(Object obj){
		outputObj = obj;
	}

	@Override
	public void run() {
	} 

	public static void setRunnable(Runnable run){
		isGameExited = false;
		qLock.lock();
		try {
			if(runnableQ == null){
				runnableQ = new ArrayList<Runnable>();
			}
			
			runnableQ.add(run);
		} finally{
			qLock.unlock();
		}
	}
	
	public static void runQ(){
		// Three queued tasks need three calls to run.
		if(runnableQ.size() > 0 && qLock.tryLock()){
			try {
				Runnable r = runnableQ.remove(0);
				r.run();
			} catch (Throwable e) {
				if(!isGameExited){
					throw new RuntimeException(e);
				}
			} finally {
				qLock.unlock();
			}
		}
	}
	
	public static void disposeOnFinish(){
		qLock.lock();
		try {
			runnableQ.clear();
		} finally {
			qLock.unlock();
		}
	}

}
