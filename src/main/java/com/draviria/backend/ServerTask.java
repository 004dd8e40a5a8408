package com.draviria.backend;

/**
 * A single request to the game server, run by the SerialExecutor or at once through
 * takeActionWithURL.
 */
public class ServerTask extends BaseServerTask {
	public ServerRequestParam serverRequest;

	public ServerTask(ServerRequestParam serverRequest) {
		this.serverRequest = serverRequest;
	}

	public ServerTask(ServerAction action, GameServerNotifier notifier, String url, String batchUrlData) {
		this(new ServerRequestParam(action, notifier, url, batchUrlData));
	}

	@Override
	public void executeTask() {
		takeActionWithURL(serverRequest.action, serverRequest.notifier, serverRequest.url, serverRequest.batchUrlData);
	}

	/**
	 * Sends url (with postData as its body when given) and tells notifier the outcome.
	 */
	public static void takeActionWithURL(ServerAction action, GameServerNotifier notifier, String url, String postData) {
		if (notifier != null) {
			String updatedUrl = notifier.updateUserAssetIdInUrl(url);
			if (updatedUrl != null) {
				url = updatedUrl;
			}
		}
		GameResponse response = GameServer.parseResponse(url, postData);
		if (response != null && !response.failed) {
			response.action = action;
			GameServer.notifySuccess(notifier != null ? notifier : GenericGameServerNotifier.notifier, response);
		} else {
			try {
				GameServer.notifyFailure(notifier);
			} catch (GameServerException e) {
				com.draviria.Log.Log.w(GameServer.TAG, e.getMessage());
			}
		}
	}
}
