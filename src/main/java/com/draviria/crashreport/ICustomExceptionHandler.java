package com.draviria.crashreport;

/**
 * The game's crash hook: uncaughtException for crashes, handleException for errors the game
 * caught and reports on its own.
 */
public interface ICustomExceptionHandler extends Thread.UncaughtExceptionHandler {
	public void handleException(Throwable ex);
}
