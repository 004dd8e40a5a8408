package com.draviria.animaltown.social;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.UserDataWrapper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.SocialWidget;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.BaseSocialNetwork;

/**
 * Fetches the player's new social notifications (neighbors, neighbor invitations, gifts and team
 * invitations) from the game server and shows them in the social widget's tab shown.
 */
public class ATKiwirefreshNotifications implements GameServerNotifier {
	private SocialWidget socialWidget;

	public ATKiwirefreshNotifications(SocialWidget socialWidget) {
		this.socialWidget = socialWidget;
	}

	public void getNewSocialNotifications() {
		BaseSocialNetwork.onRequestStart();
		ServerApi.SocialServerApi.socialAction(ServerAction.SOCIAL_MORE_NOTIFICATIONS, null, this);
	}

	/**
	 * Takes the social part of the answer's user data into the game's lists, on the render thread,
	 * which walks them.
	 */
	static void applySocialData(GameResponse response) {
		if (response.jsonObject instanceof UserDataWrapper) {
			UserDataWrapper data = (UserDataWrapper) response.jsonObject;
			SocialNetwork.populate(data.userAllNeighborDetails, data.pendingSocialGifts);
			if (data.userTeamInvites != null) {
				UserTeamInvite.initInvites(data.userTeamInvites);
			}
		}
	}

	@Override
	public void onGameServerResponse(final GameResponse response) {
		BaseSocialNetwork.onRequestFinish();
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run() {
				applySocialData(response);
				KiwiGame.uiStage.updateSocialNotificationCount();
				if (socialWidget != null && PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET) != null) {
					socialWidget.refreshTabContainer(socialWidget.getLastSelectedTab());
					SocialWidget.isRefreshed = true;
				}
			}
		});
	}

	@Override
	public void onGameServerRequestFailure() {
		BaseSocialNetwork.onRequestFinish();
	}

	@Override
	public String updateUserAssetIdInUrl(String url) {
		return url;
	}
}
