package com.draviria.backend;

/**
 * The game's side of connection errors: shows and hides the error popup and tells whether the
 * device is online.
 */
public interface NetworkMonitor {
	public void blockOnConnectionError(ConnectionErrorType connectionErrorType);

	public void hideConnectionErrorPopup();

	public boolean isConnectionError();

	public boolean isNetworkConnected();
}
