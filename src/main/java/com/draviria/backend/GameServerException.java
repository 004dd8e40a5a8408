package com.draviria.backend;

/**
 * A server request failed and no notifier was there to be told.
 */
public class GameServerException extends Exception {
	public GameServerException(String message) {
		super(message);
	}
}
