package com.draviria.social;

/**
 * What all social networks share: the log tag and the count of requests under way, which the
 * game shows as busy while it is above zero.
 */
public abstract class BaseSocialNetwork implements ISocialNetwork {
	public static final String LOGGING_TAG = "SOCIAL";
	private static int requestsInProgress = 0;

	public static synchronized void onRequestStart() {
		requestsInProgress++;
	}

	public static synchronized void onRequestFinish() {
		if (requestsInProgress > 0) {
			requestsInProgress--;
		}
	}

	/**
	 * A cancelled request is finished too.
	 */
	public static void onRequestCancel() {
		onRequestFinish();
	}

	public static synchronized boolean isRequestInProgress() {
		return requestsInProgress > 0;
	}
}
