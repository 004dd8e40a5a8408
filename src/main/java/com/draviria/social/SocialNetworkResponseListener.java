package com.draviria.social;

/**
 * Hears the outcome of a social network request that answers with a T.
 */
public interface SocialNetworkResponseListener<T> {
	public void onSuccess(T response);

	public void onError(SocialErrors error);

	public void onError(Exception exception);

	public void onComplete();
}
