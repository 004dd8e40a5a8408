package com.draviria.util;

/**
 * How a batch request to the server went: how many requests it held and how long the answer took.
 */
public class ServerResponseData {
	public int numberOfRequests;
	public int responseTimeMillis;

	public ServerResponseData(int numberOfRequests, int responseTimeMillis) {
		this.numberOfRequests = numberOfRequests;
		this.responseTimeMillis = responseTimeMillis;
	}
}
