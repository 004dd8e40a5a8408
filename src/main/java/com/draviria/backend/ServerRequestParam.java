package com.draviria.backend;

/**
 * One request to the game server: its action, url, optional post data and who hears the answer.
 */
public class ServerRequestParam {
	public ServerAction action;
	public GameServerNotifier notifier;
	public String url;
	public String batchUrlData;

	public ServerRequestParam(ServerAction action, GameServerNotifier notifier, String url, String batchUrlData) {
		this.action = action;
		this.notifier = notifier;
		this.url = url;
		this.batchUrlData = batchUrlData;
	}
}
