package com.draviria.backend;

/**
 * Receives the outcome of a server request.
 */
public interface GameServerNotifier {
	public void onGameServerResponse(GameResponse response);

	public void onGameServerRequestFailure();

	/**
	 * Lets the notifier put ids known only now (e.g. a new asset's server id) into a queued url.
	 */
	public String updateUserAssetIdInUrl(String url);
}
