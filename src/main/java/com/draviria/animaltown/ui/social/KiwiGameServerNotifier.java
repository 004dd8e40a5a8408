package com.draviria.animaltown.ui.social;

import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.SocialNetworkName;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.SocialNetworkResponseListener;
import com.draviria.social.data.SocialUser;
import com.draviria.workers.CustomRunnable;

import org.json.JSONObject;

/**
 * Handles the game server reply to a social id lookup. The reply JSON arrives in response.itemId.
 */
public class KiwiGameServerNotifier implements GameServerNotifier {
	public SocialNetworkName target;
	public  SocialNetworkResponseListener<SocialUser> socialresponseListener;
	public KiwiGameServerNotifier(SocialNetworkName target,SocialNetworkResponseListener<SocialUser> socialresponseListener){
		this.target = target;
		this.socialresponseListener = socialresponseListener;
	}
	@Override
	public String updateUserAssetIdInUrl(String url) {
		// URLs pass through unchanged.
		return url;
	}

	@Override
	public void onGameServerResponse(GameResponse response) {
		String info = response.itemId;
		try {
			JSONObject responseObj = new JSONObject(info); 
			String type = responseObj.getString("type");
			// Marks the pending request finished once "type" is parsed, even when the social
			// widget is closed.
			BaseSocialNetwork.onRequestFinish();
			// Acts only while SOCIAL_WIDGET is open. Types other than "new" and "old" are ignored.
			if(PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET)!=null){ // if social popup is opened
				if(type.equals("new")){// if social id is new on the game server
					SocialNetwork.login(target,socialresponseListener);
				} 			
				else if(type.equals("old")){ // if social id is already known to the game server
					final SocialUser socialUser = new SocialUser();
					socialUser.networkUserId  = responseObj.getString("id");
					socialUser.setNetworkUserName(responseObj.getString("name"));
					// The listener (which updates the social widget) and then the profile picture
					// popup run on the render thread, through CustomRunnable.
					CustomRunnable.setRunnable(new Runnable() {
						@Override
						public void run() {
							socialresponseListener.onSuccess(socialUser);
							PopupGroup.getInstance().addPopUp(new SocialProfilePicPopup(socialUser,KiwiGameServerNotifier.this));
						}
					});
				}
			}
		} 
		catch (Exception e) {
			// A parse failure, including a missing "type", "id" or "name", is only printed. The
			// listener gets no callback.
			e.printStackTrace();
		}
	}

	/**
	 * Failures are ignored, and the listener is not told.
	 */
	@Override
	public void onGameServerRequestFailure() {

	}

}
