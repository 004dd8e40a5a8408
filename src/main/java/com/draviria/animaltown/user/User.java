package com.draviria.animaltown.user;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.PurchaseVerificationNotifier;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.Level;
import com.draviria.animaltown.db.UserDataWrapper;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.bonuscenter.BonusCenterModel;
import com.draviria.animaltown.location.UserData;
import com.draviria.animaltown.playerrating.Season;
import com.draviria.animaltown.playerrating.UserSeason;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.ChatBox;
import com.draviria.animaltown.ui.popups.HappinessPopUpAsync;
import com.draviria.animaltown.ui.popups.JackpotRewardPopup;
import com.draviria.animaltown.ui.popups.XpPopUpAsync;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.UserSocialData;
import com.draviria.social.data.SocialUser;
import com.draviria.util.UserPreference;
import com.draviria.workers.CustomRunnable;
import com.draviria.animaltown.social.SocialNetworkName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The player's state: resource counts and the levels they give, collectables, preferences, social
 * profiles and the data the server sent at start (userDataWrapper). Changes are made here first
 * and then sent to the server by the caller or, for collectables, by the methods below.
 */
public class User {

	/** Thrown when more of a collectable is taken than the player holds. */
	public static class NegativeCountException extends Exception {
		public NegativeCountException(String message) {
			super(message);
		}
	}

	public static UserDataWrapper userDataWrapper;
	public static UserData userData = new UserData();
	public static Map<DbResource.Resource, Level> currentLevelMap = new HashMap<DbResource.Resource, Level>();
	public static Map<SocialNetworkSource, SocialUser> socialProfiles = new HashMap<SocialNetworkSource, SocialUser>();
	/** Progress of the quest tasks the server holds, by task id. */
	public static Map<String, UserQuestTask> userQuestTaskMap = new HashMap<String, UserQuestTask>();
	public static UserSocialData userSocialData = new UserSocialData();
	public static UserFeatureMetaData[] userFeatureMetaDatas;
	public static UserFeaturesAndSale[] userFeaturesAndSales;
	public static List<Integer> userSegmentAction;
	public static int hackerFlag = 0;
	public static int houseCount = 0;
	public static int socialNotificationCount = 0;
	public static int trophiesForMyTier = 0;
	public static int trophiesForAboveTier = 0;
	public static boolean teamChallengeInitialized = false;

	private static final String PAYER_FLAG_KEY = "kiwi_payer_flag_007";
	private static final String SEEN_QUESTS_KEY = "kiwi_seen_quests";
	private static final String BONUS_CENTER_QUESTS_KEY = "bonus_center_quests";
	/** Game-play notifications of an asset get ids above this one, so they never meet the others. */
	private static final int GAME_PLAY_NOTIFICATION_ID_BASE = 100000;
	/**
	 * Notifications due sooner than this many seconds are not scheduled: a minute, the length of
	 * the shortest activities, whose end the player may be away for.
	 */
	private static final int MIN_TIME_DURATION_FOR_NOTIFICATION = 60;

	private static Map<DbResource.Resource, Integer> resources = new HashMap<DbResource.Resource, Integer>();
	private static Map<String, Integer> collectables = new HashMap<String, Integer>();
	private static List<Quest> bonusCenterQuests = new ArrayList<Quest>();
	private static UserPreference userPreferences;
	private static long maxUserAssetOrHelperId = 0;
	private static long maxUserTeamId = 0;

	/**
	 * Applies the data the server sent at start: resources, the levels they give, collectables,
	 * quest task progress, social data, the bonus center's quests and feature data, and flags.
	 * Called once userDataWrapper is set.
	 */
	public static void initializeUserData() {
		UserDataWrapper wrapper = userDataWrapper;
		resources.clear();
		collectables.clear();
		currentLevelMap.clear();
		userQuestTaskMap.clear();
		socialProfiles.clear();
		if (wrapper.serverEpochTimeAtSessionStart != null) {
			Utility.setServerEpochTime(wrapper.serverEpochTimeAtSessionStart);
		}
		if (wrapper.userResources != null) {
			for (UserResource userResource : wrapper.userResources) {
				resources.put(userResource.getResource(), userResource.quantity);
			}
		}
		if (wrapper.userCollectables != null) {
			for (UserCollectable userCollectable : wrapper.userCollectables) {
				collectables.put(userCollectable.getCollectableId(), userCollectable.getCount());
			}
		}
		if (wrapper.userQuestTasks != null) {
			for (UserQuestTask userQuestTask : wrapper.userQuestTasks) {
				userQuestTaskMap.put(userQuestTask.getQuestTaskId(), userQuestTask);
			}
		}
		int happinessLevel = 1;
		int xpLevel = 1;
		if (wrapper.userLevels != null && wrapper.userLevels.contains(",")) {
			String[] levels = wrapper.userLevels.split(",");
			happinessLevel = Integer.parseInt(levels[0].trim());
			xpLevel = Integer.parseInt(levels[1].trim());
		}
		setLevel(DbResource.Resource.HAPPINESS, happinessLevel);
		setLevel(DbResource.Resource.XP, xpLevel);
		if (wrapper.userSocialData != null) {
			userSocialData = wrapper.userSocialData;
		}
		if (wrapper.userSocialProfiles != null) {
			for (SocialUser socialUser : wrapper.userSocialProfiles) {
				socialProfiles.put(SocialNetworkSource.get(socialUser.networkSource), socialUser);
			}
		}
		userFeatureMetaDatas = wrapper.userFeatureMetaDatas;
		BonusCenterModel.populateFeatureMetaData();
		userFeaturesAndSales = wrapper.userFeaturesAndSales;
		if (wrapper.userSegmentAction != null) {
			userSegmentAction = new ArrayList<Integer>();
			for (Integer action : wrapper.userSegmentAction) {
				userSegmentAction.add(action);
			}
		}
		// The bonus center's quests are those its feature names, comma-separated in extra_info.
		bonusCenterQuests.clear();
		FeaturesAndSale bonusCenter = FeaturesAndSale.getFeaturesAndSale(BonusCenterModel.feature_type);
		if (bonusCenter != null && bonusCenter.extraInfo != null) {
			for (String questId : bonusCenter.extraInfo.split(",")) {
				Quest quest = AssetHelper.getQuest(questId.trim());
				if (quest != null) {
					bonusCenterQuests.add(quest);
				}
			}
		}
		hackerFlag = wrapper.hackerFlag;
		trophiesForMyTier = wrapper.trophiesForMyTier;
		trophiesForAboveTier = wrapper.trophiesForAboveTier;
		maxUserTeamId = wrapper.maxUserTeamIdOnServer;
		maxUserAssetOrHelperId = wrapper.maxUserAssetIdOnServer;
		if (wrapper.payerFlag != null && getUserPreferences() != null) {
			setPreference(PAYER_FLAG_KEY, wrapper.payerFlag);
		}
		if (wrapper.teamChallenges != null) {
			populateTeamChallenges(wrapper.teamChallenges, true);
		}
		if (wrapper.userSeasons != null) {
			UserSeason.userSeasons = new ArrayList<UserSeason>();
			for (UserSeason userSeason : wrapper.userSeasons) {
				UserSeason.userSeasons.add(userSeason);
			}
		}
		updateHudResources();
	}

	private static void setLevel(DbResource.Resource resource, int level) {
		Level levelObject = AssetHelper.getLevelObject(level, resource);
		if (levelObject != null) {
			currentLevelMap.put(resource, levelObject);
		}
	}

	public static String getUserId() {
		return com.draviria.util.Config.USER_ID;
	}

	/** The id this device made for the player, or the server's one when there is none. */
	public static String getClientSideUserId() {
		return getUserPreferences() == null ? getUserId() : getUserPreferences().getString("client_side_user_id", getUserId());
	}

	/* ----------------------------------------- resources ---------------------------------------- */

	public static Map<DbResource.Resource, Integer> getResources() {
		return resources;
	}

	public static int getResourceCount(DbResource.Resource resource) {
		Integer count = resources.get(resource);
		return count == null ? 0 : count;
	}

	/** An empty map of resource changes, for a caller to fill, apply and send to the server. */
	public static Map<DbResource.Resource, Integer> getNewResourceDifferenceMap() {
		return new HashMap<DbResource.Resource, Integer>();
	}

	public static void updateResourceCount(Map<DbResource.Resource, Integer> resourceDifference) {
		if (resourceDifference == null) {
			return;
		}
		for (Map.Entry<DbResource.Resource, Integer> entry : resourceDifference.entrySet()) {
			if (entry.getValue() != null) {
				updateResourceCount(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Adds quantity (negative to take) to the resource; a count never drops below zero. A leveled
	 * resource (XP, HAPPINESS) that reaches the next level's minimum moves the player up, one level
	 * at a time, each with its level-up popup, and the new levels are sent to the server. A new XP
	 * level turns on the features it unlocks and checks the jackpot.
	 */
	public static void updateResourceCount(DbResource.Resource resource, int quantity) {
		int newCount = Math.max(0, getResourceCount(resource) + quantity);
		resources.put(resource, newCount);
		updateHudResources();
		Level level = currentLevelMap.get(resource);
		if (level == null) {
			return;
		}
		boolean levelChanged = false;
		int previousLevel = level.level;
		Level nextLevel = level.getNextLevel();
		while (nextLevel != null && newCount >= nextLevel.minQuantity) {
			showLevelUpPopUp(resource, level.level, nextLevel);
			level = nextLevel;
			levelChanged = true;
			nextLevel = level.getNextLevel();
		}
		if (levelChanged) {
			currentLevelMap.put(resource, level);
			ServerApi.takeLevelUpdateAction(getLevel(DbResource.Resource.HAPPINESS) + "," + getLevel(DbResource.Resource.XP));
			if (resource == DbResource.Resource.XP) {
				SaleSystem.checkFeaturesUnlockedAfter(previousLevel);
				JackpotRewardPopup.check();
			}
		}
	}

	/** Shows the player's counts on the HUD, on the render thread. */
	private static void updateHudResources() {
		KiwiGame.setRunnable(new Runnable() {
			@Override
			public void run() {
				if (KiwiGame.uiStage != null) {
					KiwiGame.uiStage.updateResources();
				}
			}
		}, true);
	}

	/** Opens the popup of the level reached, on the render thread. */
	private static void showLevelUpPopUp(final DbResource.Resource resource, final int previousLevel, final Level level) {
		CustomRunnable.setRunnable(new Runnable() {
			@Override
			public void run() {
				PopupGroup.getInstance().addPopUp(resource == DbResource.Resource.HAPPINESS ? new HappinessPopUpAsync(previousLevel, level) : new XpPopUpAsync(level));
			}
		});
	}

	/** The player's level in a leveled resource; 1 before any level is known. */
	public static int getLevel(DbResource.Resource resource) {
		Level level = currentLevelMap.get(resource);
		return level == null ? 1 : level.level;
	}

	public static void addResourceCountFromMinigame(Map<DbResource.Resource, Integer> resourcesDifference, Map<String, String> extraParams) {
		updateResourceCount(resourcesDifference);
		ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", extraParams, true);
	}

	/** Houses the player may build at the current happiness level. */
	public static int getCurrentMaxHouseCount() {
		Level level = currentLevelMap.get(DbResource.Resource.HAPPINESS);
		return level == null ? 0 : level.maxHouseCount;
	}

	/* --------------------------------------- collectables --------------------------------------- */

	public static Map<String, Integer> getCollectables() {
		return collectables;
	}

	public static int getCollectableCount(String collectableId) {
		Integer count = collectables.get(collectableId);
		return count == null ? 0 : count;
	}

	/** Sets a collectable's count as the server gave it. */
	public static void updateCollectableCount(String collectableId, int count) {
		collectables.put(collectableId, count);
	}

	/** Adds to a collectable, capped at its maximum, and sends the new count to the server. */
	public static void addCollectableCount(Collectable collectable, int quantity, Map<DbResource.Resource, Integer> resourcesDifference, Map<String, String> extraParams) {
		int newCount = addCollectable(collectable, quantity);
		ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, collectable.id, quantity, newCount, resourcesDifference, true, extraParams);
	}

	public static void addCollectableCountFromMinigame(Collectable collectable, int quantity, Map<DbResource.Resource, Integer> resourcesDifference, Map<String, String> extraParams) {
		int newCount = addCollectable(collectable, quantity);
		ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, collectable.id, quantity, newCount, resourcesDifference, true, extraParams);
	}

	private static int addCollectable(Collectable collectable, int quantity) {
		int newCount = getCollectableCount(collectable.id) + quantity;
		if (collectable.maxCount > 0 && newCount > collectable.maxCount) {
			newCount = collectable.maxCount;
		}
		collectables.put(collectable.id, newCount);
		return newCount;
	}

	public static void reduceCollectableCount(Collectable collectable, int quantity, boolean updateServer) throws NegativeCountException {
		reduceCollectableCount(collectable, quantity, null, updateServer, null);
	}

	/**
	 * Takes quantity of a collectable, refusing to go below zero; with updateServer the use is sent
	 * to the server, without it the caller sends its own action.
	 */
	public static void reduceCollectableCount(Collectable collectable, int quantity, Map<DbResource.Resource, Integer> resourcesDifference, boolean updateServer, Map<String, String> extraParams) throws NegativeCountException {
		int newCount = reduceCollectable(collectable, quantity);
		if (updateServer) {
			ServerApi.takeAction(ServerAction.COLLECTABLE_CONSUMED, collectable.id, -quantity, newCount, resourcesDifference, true, extraParams);
		}
	}

	public static void reduceCollectableCountFromMinigame(Collectable collectable, int quantity, Map<DbResource.Resource, Integer> resourcesDifference, boolean async, Map<String, String> extraParams) throws NegativeCountException {
		int newCount = reduceCollectable(collectable, quantity);
		ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, collectable.id, -quantity, newCount, resourcesDifference, async, extraParams);
	}

	private static int reduceCollectable(Collectable collectable, int quantity) throws NegativeCountException {
		int newCount = getCollectableCount(collectable.id) - quantity;
		if (newCount < 0) {
			throw new NegativeCountException("Only " + getCollectableCount(collectable.id) + " of " + collectable.id + ", " + quantity + " asked");
		}
		collectables.put(collectable.id, newCount);
		return newCount;
	}

	public static int getIGameItemCount(IGameItem gameItem) {
		return gameItem.getUserCurrentQuantity();
	}

	public static void addIGameItemCount(IGameItem gameItem, int quantity, Map<String, String> extraParams) {
		if (gameItem instanceof Collectable) {
			addCollectableCountFromMinigame((Collectable) gameItem, quantity, null, extraParams);
		} else {
			Map<DbResource.Resource, Integer> resourcesDifference = getNewResourceDifferenceMap();
			resourcesDifference.put(((DbResource) gameItem).getResource(), quantity);
			addResourceCountFromMinigame(resourcesDifference, extraParams);
		}
	}

	/** Takes a collectable's count, or for a resource the changes in resourcesDifference. */
	public static void reduceIGameItemCount(Collectable collectable, int quantity, Map<DbResource.Resource, Integer> resourcesDifference, Map<String, String> extraParams) {
		try {
			reduceCollectableCountFromMinigame(collectable, quantity, resourcesDifference, true, extraParams);
		} catch (NegativeCountException e) {
			e.printStackTrace();
		}
	}

	public static void reduceIGameItemCount(DbResource resource, int quantity, Map<DbResource.Resource, Integer> resourcesDifference, Map<String, String> extraParams) {
		if (quantity > 0) {
			resourcesDifference.put(resource.getResource(), -quantity);
		}
		updateResourceCount(resourcesDifference);
		ServerApi.takeAction(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "deduct", extraParams, true);
	}

	public static int getCollectedOutfitsCount() {
		return getCollectedHelperOutfitsCount(null);
	}

	/** The outfits bought for the player's helpers of the helper's kind, of every kind when null. */
	public static int getCollectedHelperOutfitsCount(String helperId) {
		Set<String> outfits = new HashSet<String>();
		for (HelperActor helper : Helper.getAllHelpers()) {
			String kind = Helper.normalizeHelperId(helper.getHelperId());
			if (helperId == null || kind.equals(Helper.normalizeHelperId(helperId))) {
				for (Integer outfit : helper.purchasedOutfits) {
					outfits.add(kind + "_" + outfit);
				}
			}
		}
		return outfits.size();
	}

	/* ---------------------------------------- preferences --------------------------------------- */

	public static UserPreference getUserPreferences() {
		return userPreferences;
	}

	public static void setUserPreferences(UserPreference preferences) {
		userPreferences = preferences;
	}

	public static String getPreference(String key) {
		return userPreferences.getString(key, null);
	}

	public static String getPreference(String key, String defaultValue) {
		return userPreferences.getString(key, defaultValue);
	}

	public static void setPreference(String key, String value) {
		userPreferences.put(key, value);
	}

	public static void setPreference(String key, boolean value) {
		userPreferences.put(key, value);
	}

	public static void setPreference(String key, int value) {
		userPreferences.put(key, Integer.toString(value));
	}

	public static boolean getBooleanPreference(String key) {
		return userPreferences.getBoolean(key, false);
	}

	public static boolean getBooleanPreference(String key, boolean defaultValue) {
		return userPreferences.getBoolean(key, defaultValue);
	}

	public static int getIntPreference(String key) {
		String value = userPreferences.getString(key, "0");
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static String getReferrerPreference(String key) {
		return userPreferences.getReferrerDetails(key);
	}

	/* --------------------------------------- purchases ------------------------------------------ */

	public static boolean isInAppPayer() {
		return "1".equals(getPreference(PAYER_FLAG_KEY, "0"));
	}

	public static void setInAppPayerFlagAfterInAppTransaction() {
		setPreference(PAYER_FLAG_KEY, "1");
		com.draviria.util.Config.IS_PAYER = "1";
	}

	/**
	 * After a purchase: when its reward waits for the server's verification, asks the server
	 * whether the purchase is verified (PurchaseVerificationNotifier gives the reward then).
	 * resetCallCount starts a new round of verification calls.
	 */
	public static void blockUserAndMakeVerificationCall(boolean verificationNeeded, boolean resetCallCount, boolean async) {
		if (resetCallCount) {
			Config.CURRENT_INAPP_VERIFICATION_CALLS_COUNT = 0;
		}
		if (verificationNeeded) {
			ServerApi.takeActionForPurchaseVerification(ServerAction.PURCHASE_PLAN, PurchaseVerificationNotifier.getInstance(), !async);
		}
	}

	/* ------------------------------------------- ids -------------------------------------------- */

	/** A new id for a user asset or helper, above every id the server knows. */
	public static synchronized long getNextUserAssetOrHelperId() {
		if (maxUserAssetOrHelperId == 0) {
			maxUserAssetOrHelperId = Long.parseLong(getUserId()) * 1000000L;
		}
		return ++maxUserAssetOrHelperId;
	}

	/** The highest user asset id given out so far, saved as the server's maximum. */
	public static long getMaxUserAssetIdForSaving() {
		return maxUserAssetOrHelperId;
	}

	public static synchronized long getNextUserTeamId() {
		if (maxUserTeamId == 0) {
			maxUserTeamId = Long.parseLong(getUserId()) * 1000L;
		}
		return ++maxUserTeamId;
	}

	/** Notification id of an asset's game-play notification. */
	public static int getGamePlayNotificationId(long userAssetId) {
		return GAME_PLAY_NOTIFICATION_ID_BASE + (int) (userAssetId % GAME_PLAY_NOTIFICATION_ID_BASE);
	}

	public static int getMinTimeDurationForNotificaton() {
		return MIN_TIME_DURATION_FOR_NOTIFICATION;
	}

	/* ----------------------------------------- social ------------------------------------------- */

	public static boolean isRegisteredOnNetwork(SocialNetworkName network) {
		return socialProfiles.get(SocialNetworkSource.get(network.getName())) != null;
	}

	public static String getNetworkUserName(String networkSource) {
		SocialUser socialUser = socialProfiles.get(SocialNetworkSource.get(networkSource));
		return socialUser == null ? "" : socialUser.getNetworkUserName();
	}

	public static String getFBName() {
		return getNetworkUserName(SocialNetworkName.FACEBOOK.getName());
	}

	/** The identity shown to others: the Facebook profile when there is one, else the game's. */
	public static SocialUser PreferredUserSocialIdentity() {
		SocialUser socialUser = socialProfiles.get(SocialNetworkSource.get(SocialNetworkName.FACEBOOK.getName()));
		if (socialUser == null) {
			socialUser = socialProfiles.get(SocialNetworkSource.get(SocialNetworkName.KIWI.getName()));
		}
		return socialUser;
	}

	public static String getUserTownName() {
		SocialUser socialUser = PreferredUserSocialIdentity();
		return socialUser == null ? getUserId() : socialUser.getNetworkUserName();
	}

	/* -------------------------------------- quests and teams ------------------------------------ */

	/** Quests of the bonus center: those its feature names, filled as the player's data loads. */
	public static List<Quest> getBonusCenterQuests() {
		return bonusCenterQuests;
	}

	/**
	 * Forgets that the player saw the quest's intro, once it is completed. A preference store that
	 * keeps no string sets answers null: then there is nothing to forget.
	 */
	public static void deleteFromSeenQuests(Quest quest) {
		Set<String> stored = userPreferences.getStringSet(SEEN_QUESTS_KEY, new HashSet<String>());
		Set<String> seen = new HashSet<String>(stored == null ? new HashSet<String>() : stored);
		if (seen.remove(quest.id)) {
			userPreferences.put(SEEN_QUESTS_KEY, seen);
		}
	}

	/**
	 * Puts the server's team challenges in place of the ones held. A team that comes during play
	 * starts the team chat, as one held at the start does.
	 */
	public static void populateTeamChallenges(TeamChallenge[] challenges, boolean onGameStart) {
		if (!onGameStart) {
			TeamChallenge.teamChallenges.clear();
		}
		if (challenges != null) {
			for (TeamChallenge teamChallenge : challenges) {
				TeamChallenge.teamChallenges.put(teamChallenge.challengeId, teamChallenge);
			}
		}
		teamChallengeInitialized = true;
		if (!onGameStart && !TeamChallenge.teamChallenges.isEmpty()) {
			KiwiGame.setRunnable(new Runnable() {
				@Override
				public void run() {
					ChatBox.getChatBoxInstance();
				}
			});
		}
	}

	/**
	 * When the last season has ended and the player's season is not rewarded yet, marks it
	 * rewarded and tells the server.
	 */
	public static void checkAndGiveRewardForCurrentSeason(boolean sendToServer) {
		Season season = Season.lastEndedSeason();
		if (season == null || UserSeason.userSeasons == null) {
			return;
		}
		UserSeason userSeason = UserSeason.getUserSeasonById(season.id);
		if (userSeason != null && UserSeason.UserSeasonStatus.INITIALIZED.getName().equals(userSeason.status)) {
			userSeason.status = UserSeason.UserSeasonStatus.REWARDED.getName();
			if (sendToServer) {
				ServerApi.takeUserSeasonUpdateAction(userSeason);
			}
		}
	}
}
