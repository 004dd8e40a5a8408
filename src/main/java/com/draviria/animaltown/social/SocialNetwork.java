package com.draviria.animaltown.social;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.ProfilePic;
import com.draviria.animaltown.db.UserDataWrapper;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.social.SocialGift;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.SocialRegisterPopup;
import com.draviria.animaltown.ui.social.SocialWidget;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.FriendHandler;
import com.draviria.social.SocialErrors;
import com.draviria.social.SocialNetworkEmptyResponseListener;
import com.draviria.social.SocialNetworkResponseListener;
import com.draviria.social.data.AllNeighborsDetail;
import com.draviria.social.data.PendingSocialGift;
import com.draviria.social.data.PendingSocialNeighbor;
import com.draviria.social.data.PendingSocialRequest;
import com.draviria.social.data.SocialFriend;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.data.SocialUser;
import com.draviria.social.facebook.FacebookNetworkSocialHandler;
import com.draviria.social.kiwi.KiwiFriendHandler;
import com.draviria.social.kiwi.KiwiNetwork;
import com.draviria.workers.CustomRunnable;

import org.json.JSONObject;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's side of the social networks. The game's own network (KIWI) and the neighbors, gifts
 * and invitations live on the game server; Facebook is reached through its signed-in session,
 * which only the Facebook app gives (without it every Facebook call fails). A neighbor can be
 * sent one gift per gift send expiry time and asked for one per gift request expiry time.
 */
public class SocialNetwork {
	private static final KiwiNetwork kiwiNetwork = new KiwiNetwork();
	/** When each neighbor (by user id) was last asked for a gift, in server seconds. */
	private static final Map<Long, Long> lastRequestTimes = new HashMap<Long, Long>();

	public static boolean isLoggedIn(SocialNetworkName network) {
		if (User.socialProfiles.get(network.getSocialNetworkSource()) == null) {
			return false;
		}
		return network == SocialNetworkName.KIWI || FacebookNetworkSocialHandler.getSignedInUser() != null;
	}

	/**
	 * KIWI: asks the player for a PlayCove ID (SocialRegisterPopup), which registerKiwiId then
	 * registers. FACEBOOK: the signed-in Facebook user.
	 */
	public static void login(SocialNetworkName network, final SocialNetworkResponseListener<SocialUser> listener) {
		if (network == SocialNetworkName.KIWI) {
			CustomRunnable.setRunnable(new Runnable() {
				@Override
				public void run() {
					PopupGroup.getInstance().addPopUp(new SocialRegisterPopup(listener));
				}
			});
		} else if (Config.FACEBOOK_ENABLED && FacebookNetworkSocialHandler.getSignedInUser() != null) {
			listener.onSuccess(FacebookNetworkSocialHandler.getSignedInUser());
		} else {
			listener.onError(SocialErrors.NETWORK_ERROR);
		}
	}

	/**
	 * Creates the player's identity on the game's own network under kiwiId; the listener gets the
	 * user, whose networkUserId is "exists" when another player has that ID.
	 */
	public static void registerKiwiId(String kiwiId, final SocialNetworkResponseListener<SocialUser> listener) {
		final SocialUser socialUser = new SocialUser();
		socialUser.networkSource = SocialNetworkName.KIWI.getName();
		socialUser.setNetworkUserName(kiwiId);
		ServerApi.SocialServerApi.newKiwiUser(socialUser, new KiwiNetwork.KiwiNetworkRequestHandler() {
			@Override
			public void onGameServerResponse(GameResponse response) {
				try {
					JSONObject json = new JSONObject(response.itemId);
					socialUser.networkUserId = json.getString("id");
					socialUser.setNetworkUserName(json.optString("name", socialUser.getNetworkUserName()));
					listener.onSuccess(socialUser);
				} catch (Exception e) {
					listener.onError(e);
				}
			}

			@Override
			public void onGameServerRequestFailure() {
				super.onGameServerRequestFailure();
				listener.onError(SocialErrors.NETWORK_ERROR);
			}
		});
	}

	/**
	 * Forgets the player's profile on the network; the listener (if any) gets true.
	 */
	public static void logout(SocialNetworkName network, SocialNetworkEmptyResponseListener listener) {
		User.socialProfiles.remove(network.getSocialNetworkSource());
		if (network == SocialNetworkName.FACEBOOK) {
			FacebookNetworkSocialHandler.disposeOnFinish();
		}
		if (listener != null) {
			listener.onSuccess(Boolean.TRUE);
		}
	}

	/**
	 * The player's friends on the network: for KIWI the players the game server recommends.
	 */
	public static void requestSocialFriends(SocialNetworkName network, SocialUser socialUser, SocialNetworkResponseListener<List<SocialFriend>> listener) {
		final FriendHandler handler = new KiwiFriendHandler(kiwiNetwork, socialUser);
		handler.setListener(listener);
		if (network != SocialNetworkName.KIWI) {
			handler.onError(SocialErrors.NETWORK_ERROR);
			return;
		}
		ServerApi.SocialServerApi.socialAction(ServerAction.SOCIAL_KIWI_RECOMMEND_FRIENDS, null, new KiwiNetwork.KiwiNetworkRequestHandler() {
			@Override
			public void onGameServerResponse(GameResponse response) {
				handler.onComplete(response.itemId, null);
			}

			@Override
			public void onGameServerRequestFailure() {
				super.onGameServerRequestFailure();
				handler.onError(SocialErrors.NETWORK_ERROR);
			}
		});
	}

	/**
	 * The network's own invitation (the game server then records the invites). KIWI players are
	 * invited by the game server alone.
	 */
	public static void inviteFriends(SocialNetworkName network, Collection<SocialFriend> friends, SocialNetworkResponseListener<String> listener) {
		if (network == SocialNetworkName.KIWI) {
			listener.onSuccess("" + friends.size());
		} else {
			listener.onError(SocialErrors.NETWORK_ERROR);
		}
		listener.onComplete();
	}

	/** A friend can be invited unless they are the player, a neighbor or invited already. */
	public static boolean canInvite(SocialUser friend) {
		if (friend == null || ("" + friend.userId).equals(User.getUserId()) || friend.userId != 0 && SocialNeighbor.get(friend.userId) != null) {
			return false;
		}
		for (PendingSocialNeighbor sent : PendingSocialNeighbor.neighborRequestsSent) {
			if (String.valueOf(sent.networkUserId).equals(friend.networkUserId) || sent.userId != 0 && sent.userId == friend.userId) {
				return false;
			}
		}
		return !(friend instanceof SocialFriend) || !SocialNeighbor.isNeighbor((SocialFriend) friend);
	}

	public static boolean canGift(SocialNeighbor neighbor) {
		return neighbor != null && Utility.getCurrentEpochTimeOnServer() - neighbor.lastGiftTime >= AssetHelper.SocialHelper.getGiftSendExpiryTime();
	}

	public static boolean canRequest(SocialNeighbor neighbor) {
		if (neighbor == null || neighbor.isDefaultNeighbor) {
			return false;
		}
		Long lastRequest = lastRequestTimes.get(neighbor.userId);
		return lastRequest == null || Utility.getCurrentEpochTimeOnServer() - lastRequest >= AssetHelper.SocialHelper.getGiftRequestExpiryTime();
	}

	public static List<SocialNeighbor> getEligibleNeighborsForGift(String giftName) {
		List<SocialNeighbor> eligible = new ArrayList<SocialNeighbor>();
		for (SocialNeighbor neighbor : SocialNeighbor.getAllNeighbors()) {
			if (canGift(neighbor)) {
				eligible.add(neighbor);
			}
		}
		return eligible;
	}

	/** The neighbors (the game's default one aside) shown for asking for collectable. */
	public static List<SocialNeighbor> getEligibleNeighborsForRequest(Collectable collectable) {
		List<SocialNeighbor> eligible = new ArrayList<SocialNeighbor>();
		for (SocialNeighbor neighbor : SocialNeighbor.getAllNeighbors()) {
			if (!neighbor.isDefaultNeighbor) {
				eligible.add(neighbor);
			}
		}
		return eligible;
	}

	public static List<SocialGift> getSocialGifts() {
		try {
			return GenericDbHelper.getDao(GenericDbHelper.DbType.GAME_DB, SocialGift.class).queryForAll();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sends gift to each neighbor (status GIFTSEND) or asks them for it (GIFTREQUEST), and notes
	 * the time for canGift and canRequest.
	 */
	public static void giftNeighbors(Collection<SocialNeighbor> neighbors, SocialGift gift, GameServerNotifier notifier, int status) {
		long now = Utility.getCurrentEpochTimeOnServer();
		StringBuilder ids = new StringBuilder();
		for (SocialNeighbor neighbor : neighbors) {
			ids.append(ids.length() > 0 ? "," : "").append(neighbor.userId);
			if (status == PendingSocialGift.PendingSocialGiftStatus.GIFTREQUEST.getValue()) {
				lastRequestTimes.put(neighbor.userId, now);
			} else {
				neighbor.lastGiftTime = now;
			}
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("to_user_ids", ids.toString());
		params.put("gift_name", gift.name);
		params.put("gift_type", gift.type);
		params.put("quantity", "" + gift.quantity);
		params.put("expiry_time", "" + (now + gift.expiryTime));
		params.put("status", "" + status);
		ServerApi.SocialServerApi.socialAction(ServerAction.SOCIAL_SEND_GIFTS, params, notifier);
	}

	/** Drops the neighbors from the player's neighbors and tells the server their ids. */
	public static void removeNeighbors(List<SocialNeighbor> neighbors) {
		List<SocialNeighbor> kept = new ArrayList<SocialNeighbor>(SocialNeighbor.getAllNeighbors());
		kept.removeAll(neighbors);
		SocialNeighbor.setAllNeighbors(kept);
		StringBuilder ids = new StringBuilder();
		for (SocialNeighbor neighbor : neighbors) {
			ids.append(ids.length() > 0 ? "," : "").append(neighbor.userId);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("neighbor_ids", ids.toString());
		ServerApi.SocialServerApi.socialAction(ServerAction.SOCIAL_REMOVE_NEIGHBOURS, params, null);
	}

	/**
	 * The player's answer to a request. A neighbor invitation is answered with status (accepted
	 * ones join the neighbors); an accepted gift is credited (GIFTSENDACCEPTED), an accepted gift
	 * request sends the gift (GIFTSENTFROMREQUEST); an accepted team invitation joins the team.
	 * A refused gift or team invitation (sendResponse false) is only dropped here.
	 */
	public static void respondToRequest(PendingSocialRequest request, GameServerNotifier notifier, boolean sendResponse, int status, boolean accept) {
		if (request instanceof UserTeamInvite) {
			if (accept) {
				((UserTeamInvite) request).inviteAccepted();
			} else {
				((UserTeamInvite) request).status = UserTeamInvite.INVITE_REJECTED;
			}
		} else if (request instanceof AllNeighborsDetail && sendResponse) {
			AllNeighborsDetail invitation = (AllNeighborsDetail) request;
			invitation.status = status;
			Map<String, String> params = new HashMap<String, String>();
			params.put("from_user_id", "" + invitation.userId);
			params.put("network_source", invitation.networkSource);
			params.put("status", "" + status);
			ServerApi.SocialServerApi.socialAction(ServerAction.SOCIAL_INVITE_REQUESTS_RESPONSE, params, notifier);
			if (status == AllNeighborsDetail.NeighborRequestStatus.REQUESTACCEPTED.value && SocialNeighbor.get(invitation.userId) == null) {
				List<SocialNeighbor> neighbors = new ArrayList<SocialNeighbor>(SocialNeighbor.getAllNeighbors());
				neighbors.add(request.getRequestingNeighbor());
				SocialNeighbor.setAllNeighbors(neighbors);
			}
		} else if (request instanceof PendingSocialGift && accept) {
			PendingSocialGift gift = (PendingSocialGift) request;
			if (gift.getStatus() == PendingSocialGift.PendingSocialGiftStatus.GIFTREQUEST) {
				List<SocialNeighbor> requester = new ArrayList<SocialNeighbor>();
				requester.add(gift.getRequestingNeighbor());
				gift.status = PendingSocialGift.PendingSocialGiftStatus.GIFTSENTFROMREQUEST.getValue();
				giftNeighbors(requester, new SocialGift(gift.name, gift.quantity, gift.type), notifier, gift.status);
			} else {
				acceptGift(gift, notifier);
			}
		}
		request.complete(true);
	}

	/** Credits a received gift (a resource or a collectable) and tells the server. */
	private static void acceptGift(PendingSocialGift gift, GameServerNotifier notifier) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gift_id", "" + gift.id);
		params.put("from_user_id", "" + gift.fromUserId);
		gift.status = PendingSocialGift.PendingSocialGiftStatus.GIFTSENDACCEPTED.getValue();
		params.put("status", "" + gift.status);
		if (SocialGift.SocialGiftType.RESOURCE.getName().equalsIgnoreCase(gift.type)) {
			Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
			resourcesDifference.put(DbResource.findByResourceId(Utility.toLowerCase(gift.name)), gift.quantity);
			params.put("resources", ServerApi.resourcesParam(resourcesDifference));
			User.updateResourceCount(resourcesDifference);
		} else {
			String collectableId = Utility.toLowerCase(gift.name);
			int count = User.getCollectableCount(collectableId) + gift.quantity;
			User.updateCollectableCount(collectableId, count);
			params.put("collectable_id", collectableId);
			params.put("count", "" + count);
		}
		ServerApi.SocialServerApi.socialAction(ServerAction.SOCIAL_GIFT_ACCEPT, params, notifier);
	}

	/**
	 * Replaces the neighbors and pending requests with those the server sent (gifts from neighbors
	 * only); the social notification count follows the number of requests waiting for an answer.
	 */
	public static void populate(AllNeighborsDetail[] neighborDetails, PendingSocialGift[] pendingGifts) {
		int pendingBefore = PendingSocialNeighbor.all.size() + PendingSocialGift.all.size();
		if (neighborDetails != null) {
			List<SocialNeighbor> neighbors = new ArrayList<SocialNeighbor>();
			PendingSocialNeighbor.disposeOnFinish();
			for (AllNeighborsDetail detail : neighborDetails) {
				if (detail.status == AllNeighborsDetail.NeighborRequestStatus.REQUESTACCEPTED.value) {
					SocialNeighbor neighbor = new SocialNeighbor(detail.userId, detail.networkSource, detail.networkUserId, detail.getNetworkUserName(), detail.picture);
					neighbor.lastGiftTime = detail.lastGiftTime;
					neighbors.add(neighbor);
				} else if (detail.status != AllNeighborsDetail.NeighborRequestStatus.REQUESTREJECTED.value) {
					boolean sentByUser = detail instanceof PendingSocialNeighbor && ((PendingSocialNeighbor) detail).sentByUser;
					PendingSocialNeighbor.addPendingRequests(new PendingSocialNeighbor(detail.userId, detail.networkSource, detail.networkUserId, detail.getNetworkUserName(),
							detail.lastGiftTime, detail.neighborRequestSendTime, detail.status, detail.picture, sentByUser));
				}
			}
			SocialNeighbor.setAllNeighbors(neighbors);
		}
		if (pendingGifts != null) {
			PendingSocialGift.disposeOnFinish();
			for (PendingSocialGift gift : pendingGifts) {
				// The inbox names each gift's sender among the neighbors; a gift from anyone else waits.
				if (gift.getRequestingNeighbor() != null) {
					PendingSocialGift.all.add(gift);
				}
			}
		}
		User.socialNotificationCount = Math.max(0, User.socialNotificationCount - pendingBefore + PendingSocialNeighbor.all.size() + PendingSocialGift.all.size());
	}

	/**
	 * Visits the player (a neighbor, a team member): the game server sends the player's town,
	 * which takes the place of the player's own (kept in User.userData) until returnHome.
	 */
	public static void visitNeighbor(final SocialUser neighbor) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("neighbor_id", "" + neighbor.userId);
		ServerApi.SocialServerApi.socialAction(ServerAction.SOCIAL_VISIT_NEIGHBOR, params, new GameServerNotifier() {
			@Override
			public void onGameServerResponse(final GameResponse response) {
				KiwiGame.setRunnable(new Runnable() {
					@Override
					public void run() {
						if (!KiwiGame.isVisitingNeighbor) {
							User.userData.onVisitingNeighbor();
						}
						KiwiGame.isVisitingNeighbor = true;
						KiwiGame.gameStage.onVisitingNeighbor();
						QuestTask.onVisitingNeighbor();
						layTown(((UserDataWrapper) response.jsonObject).userAssets);
						SocialWidget socialWidget = KiwiGame.uiStage.activeModeHud.getSocialWidget();
						if (PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET) != null) {
							socialWidget.stash(false);
						}
						KiwiGame.uiStage.activeModeHud.showVisit(neighbor);
					}
				});
			}

			@Override
			public void onGameServerRequestFailure() {
			}

			@Override
			public String updateUserAssetIdInUrl(String url) {
				return url;
			}
		});
	}

	/** Lays the player's own town again, as it was when the visit began. */
	public static void returnHome() {
		KiwiGame.isVisitingNeighbor = false;
		layTown(User.userData.userAssets);
		// The player's own town gets its trail sweeper's cart back, as a location switch gives it.
		if (Config.CURRENT_LOCATION == GameLocation.DEFAULT) {
			TrailSweeper.isAlreadyActivated = false;
			TrailSweeper.checkAndPlaceCart();
		}
		KiwiGame.gameStage.onReturningHome();
		QuestTask.onReturningHome();
		KiwiGame.uiStage.activeModeHud.showVisit(null);
	}

	/** The town of the given assets in place of the one shown, on a visit or a location switch. */
	public static void layTown(UserAsset[] userAssets) {
		KiwiGame.gameStage.switchLocation();
		UserAsset.disposeOnFinish();
		UserAssetStaticRenderer.disposeAfterInitialize();
		User.userDataWrapper.userAssets = userAssets == null ? new UserAsset[0] : userAssets;
		KiwiGame.gameStage.initializeLocation(Config.currentLocation);
		UserAssetStaticRenderer.getInstance().initialize();
	}

	private static ProfilePic getProfilePic(String picture) {
		if (picture != null) {
			for (ProfilePic profilePic : AssetHelper.getProfilePics()) {
				if (picture.equals(profilePic.getId())) {
					return profilePic;
				}
			}
		}
		return null;
	}

	/** The background of the player's chosen picture; null for a network's own photo. */
	public static UiAsset getProfileBackgroundAsset(SocialUser socialUser) {
		ProfilePic profilePic = getProfilePic(socialUser.picture);
		return profilePic == null ? null : profilePic.getBackgroundAsset();
	}

	/** The market art of the player's chosen picture; the default neighbour image for one with none. */
	public static TextureAsset getProfilePicAsset(SocialUser socialUser) {
		Asset asset = socialUser.picture == null ? null : AssetHelper.getAsset(socialUser.picture);
		return asset == null ? UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getAsset() : asset.getMarketTextureAsset();
	}

	public static TextureAssetImage getProfilePicImage(SocialUser socialUser) {
		return new TextureAssetImage(getProfilePicAsset(socialUser), UiAsset.SOCIAL_NEIGHBOR_DEFAULT_IMAGE.getAsset(), true);
	}
}
