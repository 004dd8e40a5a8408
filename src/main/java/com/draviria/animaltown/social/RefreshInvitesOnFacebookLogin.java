package com.draviria.animaltown.social;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.ui.social.ISocialRegistration;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.social.BaseSocialNetwork;
import com.draviria.social.data.SocialUser;

/**
 * Registers a newly signed-in Facebook user with the game server, which answers with the
 * neighbor invitations and gifts waiting for that Facebook account; then completes the
 * registration in the widget and makes it touchable again.
 */
public class RefreshInvitesOnFacebookLogin implements GameServerNotifier {
	private ISocialRegistration parentWidget;
	private SocialUser socialUser;

	public RefreshInvitesOnFacebookLogin(ISocialRegistration parentWidget, SocialUser socialUser) {
		this.parentWidget = parentWidget;
		this.socialUser = socialUser;
	}

	public void registerUserOnserver() {
		ServerApi.SocialServerApi.registerUserCheckInvites(socialUser, this);
	}

	@Override
	public void onGameServerResponse(final GameResponse response) {
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run() {
				ATKiwirefreshNotifications.applySocialData(response);
				parentWidget.setTouchable(Touchable.enabled);
				parentWidget.onRegisterationComplete(socialUser);
				KiwiGame.uiStage.updateSocialNotificationCount();
			}
		});
	}

	@Override
	public void onGameServerRequestFailure() {
		BaseSocialNetwork.onRequestFinish();
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run() {
				parentWidget.setTouchable(Touchable.enabled);
			}
		});
	}

	@Override
	public String updateUserAssetIdInUrl(String url) {
		return url;
	}
}
