/*
 * Turns a JSON friend-list reply from the social network into a list of SocialFriend objects and
 * passes it to the base handler through setResponse. Entries whose id matches the current user are
 * left out, and repeated entries are dropped. If parsing fails, the error is logged and reported
 * through onError as IMPROPER_RESPONSE.
 */
package com.draviria.social.kiwi;

import com.draviria.Log.Log;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.FriendHandler;
import com.draviria.social.ISocialNetwork;
import com.draviria.social.SocialErrors;
import com.draviria.social.data.SocialFriend;
import com.draviria.social.data.SocialUser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Call back handler to manage the friends retrieved from the social network
 * 
 */
public class KiwiFriendHandler extends FriendHandler{

	public KiwiFriendHandler(ISocialNetwork network, SocialUser user) {
		super(network, user);
	}

	@Override
	public void onComplete(String response, Object state) {
		// The base handler's onComplete runs before any parsing here.
		super.onComplete(response, state);
		Log.d("SOCIAL", response + "Social network is " + network.getNetworkSource().getName());
		try {
			ArrayList<SocialFriend> installedFriends = new ArrayList<SocialFriend>();
			JSONObject json = new JSONObject(response);
			// getJSONArray throws JSONException when "data" is missing or is not an array, which
			// sends control to the catch below.
			JSONArray friendsJSONArray = json.getJSONArray("data");
			// Iterate and add each friend to a list
			for (int i = 0; i < friendsJSONArray.length(); ++i) 
			{
				JSONObject object = friendsJSONArray.getJSONObject(i);
				SocialFriend friend = new SocialFriend();
				friend.networkUserId = object.getString("id");
				// With no current user (socialUser null), no entry is skipped.
				if(socialUser != null && friend.networkUserId.equals(socialUser.networkUserId)){//if current user come across in the friendlist, skip him
					continue;
				}
				// getString throws on a missing "name" (as it does for "id"), which fails the
				// whole list, not just this entry.
				friend.setNetworkUserName(object.getString("name"));
				friend.networkSource = network.getNetworkSource().getName();
				// optString gives an empty string instead of throwing when "picture" is missing,
				// so a friend without a picture is still added.
				friend.picture = object.optString("picture");
				// Whether two friends count as duplicates depends on SocialFriend's equals.
				if( !installedFriends.contains(friend))
				{
					installedFriends.add(friend);
				}
			}
			setResponse(installedFriends); 
		} catch (JSONException ex) {
			Log.e(BaseSocialNetwork.LOGGING_TAG, "Error in getting the friends", ex);
			onError(SocialErrors.IMPROPER_RESPONSE);
		}
	}

}
