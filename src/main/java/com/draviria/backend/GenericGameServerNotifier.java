package com.draviria.backend;

import com.draviria.Log.Log;

/**
 * Notifier of requests sent without one of their own: their outcome is only logged.
 */
public class GenericGameServerNotifier implements GameServerNotifier {
	public static GameServerNotifier notifier = new GenericGameServerNotifier();

	@Override
	public void onGameServerResponse(GameResponse response) {
		Log.d(GameServer.TAG, "Response for " + response.action + ": " + response);
	}

	@Override
	public void onGameServerRequestFailure() {
		Log.w(GameServer.TAG, "Request failed");
	}

	@Override
	public String updateUserAssetIdInUrl(String url) {
		return url;
	}
}
