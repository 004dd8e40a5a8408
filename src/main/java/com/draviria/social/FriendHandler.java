package com.draviria.social;

import com.draviria.social.data.SocialFriend;
import com.draviria.social.data.SocialUser;

import java.util.List;

/**
 * Handles a social network's answer to a friends request: a subclass reads the friends from
 * the answer (onComplete) and hands them on with setResponse, or reports onError.
 */
public abstract class FriendHandler {
	protected final ISocialNetwork network;
	protected final SocialUser socialUser;
	private SocialNetworkResponseListener<List<SocialFriend>> listener = null;

	public FriendHandler(ISocialNetwork network, SocialUser user) {
		this.network = network;
		this.socialUser = user;
	}

	public void setListener(SocialNetworkResponseListener<List<SocialFriend>> listener) {
		this.listener = listener;
	}

	public void onComplete(String response, Object state) {
		BaseSocialNetwork.onRequestFinish();
	}

	protected void setResponse(List<SocialFriend> friends) {
		if (listener != null) {
			listener.onSuccess(friends);
			listener.onComplete();
		}
	}

	public void onError(SocialErrors error) {
		BaseSocialNetwork.onRequestFinish();
		if (listener != null) {
			listener.onError(error);
			listener.onComplete();
		}
	}
}
