/*
 * Turns game events into server calls. Each public method fills an ordered parameter map from
 * params(), usually adds the resource changes from resourcesParam and any caller extras, and picks
 * a url from urlOf, a fixed ServerConfig field or the action's path. Both go to send, the single
 * gate: it drops the call while server calls are off or the server is down, otherwise builds the
 * full url and either queues a ServerTask or runs it at once. The social and migration nested
 * classes use the same helpers.
 */
package com.draviria.animaltown.backend;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.minigame.SlotMachine;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.feature.Raid.UserKraken;
import com.draviria.animaltown.playerrating.UserSeason;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.popups.JackpotPopup;
import com.draviria.animaltown.ui.social.UserTeamInvite;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAnimalHelper;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServer;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.backend.ServerTask;
import com.draviria.social.data.SocialFriend;
import com.draviria.social.data.SocialUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's client of the game server. Each action becomes a url of ServerConfig with the
 * player's ids and the action's parameters; asynchronous ones are queued on the server sync
 * manager (batched and retried there), the others are sent at once on the calling thread. The
 * answer goes to the notifier given, or is only logged.
 */
public class ServerApi {

	/* ------------------------------------------ sending ----------------------------------------- */

	private static Map<String, String> params() {
		// A LinkedHashMap keeps parameters in the order they are put, so the url lists them in
		// that order; putting a key a second time changes its value but not its place.
		return new LinkedHashMap<String, String>();
	}

	/** The resource changes as "gold:-5,xp:10", the form the server reads. */
	public static String resourcesParam(Map<DbResource.Resource, Integer> resourcesDifference) {
		StringBuilder builder = new StringBuilder();
		// A null map and an empty one both give the empty string. Entries follow the map's own
		// iteration order, so a HashMap gives no fixed order.
		if (resourcesDifference != null) {
			for (Map.Entry<DbResource.Resource, Integer> entry : resourcesDifference.entrySet()) {
				// A comma goes before each entry but the first: for GOLD=-5 then XP=10, the
				// builder holds "gold:-5" and then appends ",xp:10".
				if (builder.length() > 0) {
					builder.append(',');
				}
				builder.append(Utility.toLowerCase(entry.getKey().name())).append(':').append(entry.getValue());
			}
		}
		return builder.toString();
	}

	private static String encode(String value) {
		try {
			// A null value becomes an empty parameter. URLEncoder form-encodes, so a space becomes
			// '+' and '&' or '=' inside a value are escaped and cannot split the query.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this wrap into an unchecked exception
			// only satisfies the checked signature.
			throw new RuntimeException(e);
		}
	}

	/** The url of the action: base url, the locale, the player's ids, then the parameters in order. */
	static String buildUrl(String baseUrl, Map<String, String> params) {
		StringBuilder url = new StringBuilder(baseUrl);
		// The '?' is added only when the base url has none, so a base that already carries a query
		// gets the locale text straight after its last character.
		if (baseUrl.indexOf('?') < 0) {
			url.append('?');
		}
		url.append(Config.getLocaleExt());
		url.append("user_id=").append(encode(User.getUserId()));
		url.append("&user_shard=").append(encode(com.draviria.util.Config.USER_SHARD));
		// The time is read when the url is built, which send does before queuing, so a queued task
		// carries the time of the call and not of its later sending.
		url.append("&time=").append(Utility.getCurrentEpochTimeOnServer());
		for (Map.Entry<String, String> param : params.entrySet()) {
			// Only values are encoded; keys go in as given.
			url.append('&').append(param.getKey()).append('=').append(encode(param.getValue()));
		}
		return url.toString();
	}

	private static void send(ServerAction action, String baseUrl, Map<String, String> params, GameServerNotifier notifier, boolean async) {
		// While calls are off or the server is down, the call is dropped: nothing is queued or
		// sent, and the notifier is never handed on.
		if (!ServerConfig.enableServerCalls || !ServerConfig.isServerUp()) {
			return;
		}
		String url = buildUrl(baseUrl, params);
		// An asynchronous call with no sync manager yet falls through to the synchronous path and
		// runs on the calling thread.
		if (async && KiwiGame.serverSyncManager != null) {
			KiwiGame.serverSyncManager.execute(new ServerTask(action, notifier, url, null));
		} else {
			ServerTask.takeActionWithURL(action, notifier, url, null);
		}
	}

	private static void putAll(Map<String, String> params, Map<String, String> extraParams) {
		// Extras go in after the method's own parameters, so an extra with a key already used
		// replaces that value in its earlier place; null extras add nothing.
		if (extraParams != null) {
			params.putAll(extraParams);
		}
	}

	private static String urlOf(ServerAction action) {
		// Maps a server action to its ServerConfig url. The two collectable actions share one url.
		// The two exchange actions, and any action without a case of its own, fall to the exchange
		// url, so a new action with no case is sent there.
		switch (action) {
			case ADD: return ServerConfig.ADD_ASSET_URL;
			case ADD_SALE_ASSET: return ServerConfig.ADD_SALE_ASSET;
			case PURCHASE: return ServerConfig.PURCHASE_ASSET_URL;
			case SELL: return ServerConfig.SELL_ASSET_URL;
			case DRAG: return ServerConfig.DRAG_ASSET_URL;
			case FLIP: return ServerConfig.FLIP_ASSET_URL;
			case CHANGE_ASSET_STATE: return ServerConfig.UPDATE_ASSET_URL;
			case ACTIVITY_START: return ServerConfig.UPDATE_ASSET_ACTIVITY_URL;
			case ACTIVITY_CANCEL: return ServerConfig.CANCEL_ASSET_ACTIVITY_URL;
			case HARVEST_AND_REMOVE: return ServerConfig.DELETE_ASSET_URL;
			case AUTO_GENERATED_ACTOR_CLEAR: return ServerConfig.AUTO_GENERATED_ACTOR_CLEAR_URL;
			case INVENTORY: return ServerConfig.INVENTORY_ASSET_URL;
			case QUEST_TASK_UPDATE: return ServerConfig.QUEST_TASK_UPDATE_URL;
			case QUEST_TASK_SKIP: return ServerConfig.QUEST_TASK_SKIP_URL;
			case QUEST_UPDATE: return ServerConfig.QUEST_UPDATE_URL;
			case QUEST_SKIP: return ServerConfig.QUEST_SKIP_URL;
			case QUEST_UPDATE_STATE: return ServerConfig.QUEST_UPDATE_STATE_URL;
			case QUEST_FORCE_UPDATE_STATE: return ServerConfig.QUEST_FORCE_UPDATE_STATE_URL;
			case COLLECTABLE_UPDATE:
			case COLLECTABLE_CONSUMED:
				return ServerConfig.COLLECTABLE_UPDATE_URL;
			case MINIGAME_COLLECTABLE_UPDATE: return ServerConfig.MINIGAME_COLLECTABLE_UPDATE_URL;
			case SOCIAL_TEAM_CREATE: return ServerConfig.SOCIAL_TEAM_CREATE_URL;
			case SOCIAL_TEAM_INVITE: return ServerConfig.SOCIAL_TEAM_INVITE_URL;
			case SOCIAL_TEAM_INVITE_ACCEPT: return ServerConfig.SOCIAL_TEAM_INVITE_ACCEPT_URL;
			case SOCIAL_TEAM_INVITE_REJECT: return ServerConfig.SOCIAL_TEAM_INVITE_REJECT_URL;
			case SOCIAL_RANDOM_TEAM_JOIN: return ServerConfig.SOCIAL_RANDOM_TEAM_JOIN_URL;
			case SOCIAL_TEAM_CHALLENGE_SET_STATUS: return ServerConfig.SOCIAL_TEAM_CHALLENGE_SET_STATUS_URL;
			case SOCIAL_TEAM_CHALLENGE_PROGRESS: return ServerConfig.SOCIAL_TEAM_CHALLENGE_PROGRESS_URL;
			case SOCIAL_TEAM_LOCK: return ServerConfig.SOCIAL_TEAM_LOCK_URL;
			case HELPER_PURCHASE: return ServerConfig.PURCHASE_ANIMAL_HELPER_URL;
			case HELPER_MOVE: return ServerConfig.MOVE_ANIMAL_HELPER_URL;
			case HELPER_ACT: return ServerConfig.ACT_ANIMAL_HELPER_URL;
			case HELPER_OUTFIT_PURCHASE_AND_UPDATE: return ServerConfig.PURCHASE_AND_UPDATE_ANIMAL_HELPER_OUTFIT;
			case HELPER_OUTFIT_UPDATE: return ServerConfig.UPDATE_ANIMAL_HELPER_OUTFIT;
			case BOGO_PURCHASE: return ServerConfig.PURCHASE_BOGO_ITEMS;
			case RATEAPP_RESOURCE_UPDATE: return ServerConfig.RATE_APP_UPDATE_RESOURCE_URL;
			case SEND_RESOURCES_TO_SERVER: return ServerConfig.SEND_ABS_RESOURCES_TO_SERVER_URL;
			case PURCHASE_PLAN: return ServerConfig.PURCHASE_PLAN_URL;
			case PURCHASE_PLAN_FAILURE: return ServerConfig.PURCHASE_PLAN_FAILURE_URL;
			case PLAYER_RATING_AROUND_ME: return ServerConfig.PLAYER_RATING_AROUND_ME_URL;
			case USER_SEASON_UPDATE_STATUS: return ServerConfig.UPDATE_USER_SEASON_STATUS_URL;
			case MINIGAME_SLOTS_SPIN: return ServerConfig.MGSLOTS_SPIN_URL;
			case GCM_REGISTERATION: return ServerConfig.GCM_REGISTRATION_URL;
			case RESET_USER_EXPANSION: return ServerConfig.RESET_USER_EXPANSION_URL;
			case LEVEL_UPDATE: return ServerConfig.UPDATE_LEVEL_URL;
			case JACKPOT: return ServerConfig.JACKPOT_DATA_URL;
			case RESOURCE_EXCHANGE:
			case SEND_EXCHANGE_RESOURCES:
			default:
				return ServerConfig.SEND_EXCHANGE_RESOURCES_TO_SERVER_URL;
		}
	}

	/* ------------------------------------------ assets ------------------------------------------ */

	private static Map<String, String> userAssetParams(UserAsset userAsset) {
		// Every single-asset call begins with these ten fields of the user asset, turned to text
		// by string concatenation, in this order.
		Map<String, String> params = params();
		params.put("user_asset_id", "" + userAsset.id);
		params.put("asset_id", userAsset.assetId);
		params.put("asset_state_id", userAsset.assetStateId);
		params.put("x", "" + userAsset.x);
		params.put("y", "" + userAsset.y);
		params.put("level", "" + userAsset.getLevel());
		params.put("inventory", "" + userAsset.inventoryItem);
		params.put("flipped", "" + userAsset.flipped);
		params.put("activity_start_time", "" + userAsset.activityStartTime);
		params.put("activity_end_time", "" + userAsset.activityEndTime);
		return params;
	}

	public static void takeAction(ServerAction action, PlaceableActor actor, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		// A null actor, or an actor with no user asset, fails with a NullPointerException once the
		// fields are read.
		takeAction(action, actor.userAsset, resourcesDifference, async);
	}

	public static void takeAction(ServerAction action, UserAsset userAsset, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		takeAction(action, userAsset, resourcesDifference, async, null);
	}

	public static void takeAction(ServerAction action, UserAsset userAsset, Map<DbResource.Resource, Integer> resourcesDifference, boolean async, Map<String, String> extraParams) {
		Map<String, String> params = userAssetParams(userAsset);
		// Resources follow the ten asset fields, and extras come last, where they can replace any
		// of them.
		params.put("resources", resourcesParam(resourcesDifference));
		putAll(params, extraParams);
		send(action, urlOf(action), params, null, async);
	}

	public static void takeAction(ServerAction action, List<UserAsset> userAssets, Map<DbResource.Resource, Integer> resourcesDifference, int bogoRatio, boolean async) {
		// The url is always the bogo items url, whatever action is passed. Each asset goes in as
		// id:stateId, so assets 7 in state s1 and 9 in state s2 give "7:s1,9:s2".
		Map<String, String> params = params();
		params.put("user_asset_ids", joinAssetIds(userAssets));
		params.put("resources", resourcesParam(resourcesDifference));
		params.put("bogo_ratio", "" + bogoRatio);
		send(action, ServerConfig.PURCHASE_BOGO_ITEMS, params, null, async);
	}

	public static void takeAction(ServerAction action, List<HelperActor> helpers, PlaceableActor actor, Map<DbResource.Resource, Integer> resourcesDifference, int bogoRatio, boolean async) {
		// All helpers go in one comma-separated list, sent with the ratio to the fixed bogo helper
		// url.
		Map<String, String> params = params();
		StringBuilder ids = new StringBuilder();
		for (HelperActor helper : helpers) {
			// Each helper as the single purchase names it: id, helper and tile (id:helper:x:y).
			UserAnimalHelper userAnimalHelper = helper.getUserAnimalHelper();
			ids.append(ids.length() > 0 ? "," : "").append(userAnimalHelper.id).append(':').append(userAnimalHelper.helperId)
					.append(':').append(userAnimalHelper.x).append(':').append(userAnimalHelper.y);
		}
		params.put("user_animal_helper_ids", ids.toString());
		params.put("resources", resourcesParam(resourcesDifference));
		params.put("bogo_ratio", "" + bogoRatio);
		send(action, ServerConfig.PURCHASE_BOGO_HELPER_URL, params, null, async);
	}

	public static void takeAction(ServerAction action, HelperActor helper, PlaceableActor actor, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		// The helper's record supplies its id, kind and tile every time. The user asset id goes
		// only when an actor is given, so a call without an actor sends no user_asset_id.
		Map<String, String> params = params();
		params.put("user_animal_helper_id", "" + helper.getUserAnimalHelper().id);
		params.put("helper_id", helper.getUserAnimalHelper().helperId);
		params.put("x", "" + helper.getUserAnimalHelper().x);
		params.put("y", "" + helper.getUserAnimalHelper().y);
		if (actor != null) {
			params.put("user_asset_id", "" + actor.userAsset.id);
		}
		params.put("resources", resourcesParam(resourcesDifference));
		send(action, urlOf(action), params, null, async);
	}

	public static void takeAction(ServerAction action, long userAnimalHelperId, String outfitId) {
		// Outfit calls are always queued and carry no resources; the action picks between the
		// purchase url and the update url.
		Map<String, String> params = params();
		params.put("user_animal_helper_id", "" + userAnimalHelperId);
		params.put("outfit_id", outfitId);
		send(action, urlOf(action), params, null, true);
	}

	public static void takeResetExpansionAction(ServerAction action, boolean async, GameServerNotifier notifier) {
		// Sends only the player's ids and the time, and the answer goes to the notifier.
		send(action, ServerConfig.RESET_USER_EXPANSION_URL, params(), notifier, async);
	}

	private static String joinAssetIds(Collection<UserAsset> userAssets) {
		// Joins each asset as id:assetStateId with commas; an empty collection gives an empty
		// string.
		StringBuilder ids = new StringBuilder();
		for (UserAsset userAsset : userAssets) {
			ids.append(ids.length() > 0 ? "," : "").append(userAsset.id).append(':').append(userAsset.assetStateId);
		}
		return ids.toString();
	}

	/* ------------------------------------ resources and collectables ---------------------------- */

	public static void takeAction(ServerAction action, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		// With no mode given, the changes are sent as an exchange with no extras.
		takeAction(action, resourcesDifference, "exchange", null, async);
	}

	/** Sends resource changes; mode says what they were for ("collect", "invest", "deduct", ...). */
	public static void takeAction(ServerAction action, Map<DbResource.Resource, Integer> resourcesDifference, String mode, Map<String, String> extraParams, boolean async) {
		Map<String, String> params = params();
		params.put("resources", resourcesParam(resourcesDifference));
		// The mode follows the resources, and extras come last, where they can replace either one.
		params.put("mode", mode);
		putAll(params, extraParams);
		send(action, urlOf(action), params, null, async);
	}

	/** Sends a collectable's change (delta) and the count the player now holds. */
	public static void takeAction(ServerAction action, String collectableId, int delta, int newCount, Map<DbResource.Resource, Integer> resourcesDifference, boolean async, Map<String, String> extraParams) {
		Map<String, String> params = params();
		// The caller works out both numbers; this method only sends them. Both collectable actions
		// reach one url through urlOf.
		params.put("collectable_id", collectableId);
		params.put("delta", "" + delta);
		params.put("count", "" + newCount);
		params.put("resources", resourcesParam(resourcesDifference));
		putAll(params, extraParams);
		send(action, urlOf(action), params, null, async);
	}

	public static void takeAction(ServerAction action, SlotMachine slotMachine, int wager, DbResource.Resource rewardResource, int rewardQuantity, Map<DbResource.Resource, Integer> resourcesDifference) {
		// Always queued to the slot spin url, whatever action is passed. A null reward resource
		// sends an empty reward_resource, and the reward quantity is still sent.
		Map<String, String> params = params();
		params.put("slot_machine_id", "" + slotMachine.id);
		params.put("wager", "" + wager);
		params.put("reward_resource", rewardResource == null ? "" : Utility.toLowerCase(rewardResource.name()));
		params.put("reward_quantity", "" + rewardQuantity);
		params.put("resources", resourcesParam(resourcesDifference));
		send(action, ServerConfig.MGSLOTS_SPIN_URL, params, null, true);
	}

	/** Tells the server the player's levels, "happiness,xp". */
	public static void takeLevelUpdateAction(String userLevels) {
		Map<String, String> params = params();
		// Always queued under LEVEL_UPDATE, with the levels text sent as given.
		params.put("levels", userLevels);
		send(ServerAction.LEVEL_UPDATE, ServerConfig.UPDATE_LEVEL_URL, params, null, true);
	}

	/* ------------------------------------------ quests ------------------------------------------ */

	public static void takeAction(ServerAction action, QuestTask questTask, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		Map<String, String> params = params();
		// The task's ids and the quantity done so far are read when send builds the url, which
		// happens before any queuing, so a later change to currentQuantity is not carried by this
		// call.
		params.put("quest_task_id", questTask.getId());
		params.put("quest_id", questTask.getQuestId());
		params.put("current_quantity", "" + questTask.currentQuantity);
		params.put("resources", resourcesParam(resourcesDifference));
		send(action, urlOf(action), params, null, async);
	}

	public static void takeAction(ServerAction action, Quest quest, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		// With no task list, the quest_tasks parameter is left out.
		takeAction(action, quest, null, resourcesDifference, async);
	}

	public static void takeAction(ServerAction action, Quest quest, List<QuestTask> questTasks, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		Map<String, String> params = params();
		params.put("quest_id", quest.id);
		// The status goes by its getName text.
		params.put("status", quest.getStatus().getName());
		params.put("actual_expiry_time", "" + quest.actualExpiryTime);
		// Tasks go only when there are some, each as id:quantity, so t1 at 3 and t2 at 0 give
		// "t1:3,t2:0". Otherwise the parameter is absent rather than empty.
		if (questTasks != null && !questTasks.isEmpty()) {
			StringBuilder tasks = new StringBuilder();
			for (QuestTask questTask : questTasks) {
				tasks.append(tasks.length() > 0 ? "," : "").append(questTask.getId()).append(':').append(questTask.currentQuantity);
			}
			params.put("quest_tasks", tasks.toString());
		}
		params.put("resources", resourcesParam(resourcesDifference));
		send(action, urlOf(action), params, null, async);
	}

	/* ----------------------------------------- purchases ---------------------------------------- */

	public static void takeAction(ServerAction action, Plan plan, String orderId, String source, String assetName, String questId, String activityId, Map<DbResource.Resource, Integer> resourcesDifference, boolean async, Map<String, String> extraParams) {
		// planParams puts plan, order and resources first, so they lead the url. Extras come last,
		// and the url is the plan purchase url whatever action is passed.
		Map<String, String> params = planParams(plan, orderId, resourcesDifference);
		params.put("source", source);
		params.put("asset_name", assetName);
		params.put("quest_id", questId);
		params.put("activity_id", activityId);
		putAll(params, extraParams);
		send(action, ServerConfig.PURCHASE_PLAN_URL, params, null, async);
	}

	public static void takeAction(ServerAction action, Plan plan, String orderId, String source, String assetName, String questId, String activityId, Map<DbResource.Resource, Integer> resourcesDifference, String packageName, String purchaseToken, String notificationId, String developerPayload, long purchaseTime, long nonce, String billingApiVersion, boolean async, Map<String, String> extraParams) {
		Map<String, String> params = planParams(plan, orderId, resourcesDifference);
		params.put("source", source);
		params.put("asset_name", assetName);
		params.put("quest_id", questId);
		params.put("activity_id", activityId);
		// The store's receipt fields follow the game's own purchase fields, with the numbers as
		// decimal text.
		params.put("package_name", packageName);
		params.put("purchase_token", purchaseToken);
		params.put("notification_id", notificationId);
		params.put("developer_payload", developerPayload);
		params.put("purchase_time", "" + purchaseTime);
		params.put("nonce", "" + nonce);
		params.put("billing_api_version", billingApiVersion);
		putAll(params, extraParams);
		send(action, ServerConfig.PURCHASE_PLAN_URL, params, null, async);
	}

	public static void takeAction(ServerAction action, Plan plan, String orderId, String failureReason, Map<DbResource.Resource, Integer> resourcesDifference, String billingApiVersion, boolean async) {
		// A failed purchase goes to its own url with the reason and the billing api version, and
		// with no source or quest fields.
		Map<String, String> params = planParams(plan, orderId, resourcesDifference);
		params.put("failure_reason", failureReason);
		params.put("billing_api_version", billingApiVersion);
		send(action, ServerConfig.PURCHASE_PLAN_FAILURE_URL, params, null, async);
	}

	/**
	 * Shared first parameters of the three purchase calls.
	 */
	private static Map<String, String> planParams(Plan plan, String orderId, Map<DbResource.Resource, Integer> resourcesDifference) {
		Map<String, String> params = params();
		// A failed purchase of a product the game does not know is still reported, without a plan.
		params.put("plan_id", plan == null ? "" : "" + plan.id);
		params.put("order_id", orderId);
		params.put("resources", resourcesParam(resourcesDifference));
		return params;
	}

	/** Asks whether the player's pending purchases are verified; the answer goes to notifier. */
	public static void takeActionForPurchaseVerification(ServerAction action, GameServerNotifier notifier, boolean async) {
		// Only the player's ids and the time are sent, and the answer goes to the notifier.
		send(action, ServerConfig.PURCHASE_VERIFICATION_URL, params(), notifier, async);
	}

	/* ------------------------------------------ teams ------------------------------------------- */

	public static void takeAction(ServerAction action, TeamChallenge team, GameServerNotifier notifier, UserTeamInvite invite, Map<String, String> extraParams, boolean async, boolean forceSync) {
		Map<String, String> params = params();
		params.put("team_id", "" + team.teamId);
		params.put("challenge_id", team.challengeId);
		params.put("status", team.status);
		params.put("locked", "" + team.lockedFlag);
		params.put("random", "" + team.randomFlag);
		// The invite's two user ids go only when there is an invite.
		if (invite != null) {
			params.put("to_user_id", "" + invite.toUserId);
			params.put("from_user_id", "" + invite.fromUserId);
		}
		putAll(params, extraParams);
		// forceSync overrides async: with async true and forceSync true, false is passed, and the
		// call runs on the calling thread even with a sync manager.
		send(action, urlOf(action), params, notifier, async && !forceSync);
	}

	public static void takeAction(ServerAction action, GameServerNotifier notifier, String tierId, long index, boolean scrolledUp, String seasonId, boolean async) {
		// The tier, the position and the scroll direction of the ranking page wanted go to the
		// fixed rating url, and the answer goes to the notifier.
		Map<String, String> params = params();
		params.put("tier_id", tierId);
		params.put("index", "" + index);
		params.put("scrolled_up", "" + scrolledUp);
		params.put("season_id", seasonId);
		send(action, ServerConfig.PLAYER_RATING_AROUND_ME_URL, params, notifier, async);
	}

	public static void takeUserSeasonUpdateAction(UserSeason userSeason) {
		// Always queued under the season status action.
		Map<String, String> params = params();
		params.put("season_id", userSeason.seasonId);
		params.put("status", userSeason.status);
		send(ServerAction.USER_SEASON_UPDATE_STATUS, ServerConfig.UPDATE_USER_SEASON_STATUS_URL, params, null, true);
	}

	/* ------------------------------------ features and minigames -------------------------------- */

	public static void takeAction(ServerAction action, Map<String, String> extraParams, GameServerNotifier notifier, boolean async, JackpotPopup.JackpotAction jackpotAction) {
		Map<String, String> params = params();
		putAll(params, extraParams);
		String url;
		// The jackpot action, not the server action, picks the url: user data and reward each have
		// their own, and every other value goes to the jackpot data url. A null jackpot action
		// throws a NullPointerException at the switch.
		switch (jackpotAction) {
			case USER_DATA: url = ServerConfig.JACKPOT_USER_DATA; break;
			case REWARD: url = ServerConfig.JACKPOT_CALCULATE_REWARDS; break;
			default: url = ServerConfig.JACKPOT_DATA_URL; break;
		}
		send(action, url, params, notifier, async);
	}

	public static void takeAction(ServerAction action, String registrationId, GameServerNotifier notifier) {
		Map<String, String> params = params();
		params.put("registration_id", registrationId);
		// Always queued to the registration url.
		send(action, ServerConfig.GCM_REGISTRATION_URL, params, notifier, true);
	}

	private static void featureAction(ServerAction action, String url, GameServerNotifier notifier, Map<String, String> extraParams, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		// Every feature call leads with its action's name in lower case under "action", then
		// extras, then resources. Because resources are put last, an extra named "resources" is
		// overwritten. An extra named "action" replaces the name but stays in first place.
		Map<String, String> params = params();
		params.put("action", Utility.toLowerCase(action.name()));
		putAll(params, extraParams);
		params.put("resources", resourcesParam(resourcesDifference));
		send(action, url, params, notifier, async);
	}

	/**
	 * This and the next four bonus center and raffle wrappers differ only in the ServerConfig url
	 * handed to featureAction.
	 */
	public static void addOrUpdateBonusCenterData(ServerAction action, GameServerNotifier notifier, Map<String, String> extraParams, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		featureAction(action, ServerConfig.BONUS_CENTER_ADD, notifier, extraParams, resourcesDifference, async);
	}

	public static void deleteBonusCenterData(ServerAction action, GameServerNotifier notifier, Map<String, String> extraParams, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		featureAction(action, ServerConfig.BONUS_CENTER_DELETE, notifier, extraParams, resourcesDifference, async);
	}

	public static void raffleTakeAction(ServerAction action, GameServerNotifier notifier, Map<String, String> extraParams, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		featureAction(action, ServerConfig.RAFFLE_UPDATE_URL, notifier, extraParams, resourcesDifference, async);
	}

	public static void raffleAddToInventory(ServerAction action, GameServerNotifier notifier, Map<String, String> extraParams, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		featureAction(action, ServerConfig.RAFFLE_INVENTORY_URL, notifier, extraParams, resourcesDifference, async);
	}

	public static void raffleReset(ServerAction action, GameServerNotifier notifier, Map<String, String> extraParams, Map<DbResource.Resource, Integer> resourcesDifference, boolean async) {
		featureAction(action, ServerConfig.RAFFLE_RESET_URL, notifier, extraParams, resourcesDifference, async);
	}

	public static void takeTrailSweeperAction(ServerAction action, Map<String, String> extraParams, GameServerNotifier notifier) {
		// Trail sweeper calls send no resources, and the map data request is always queued.
		featureAction(action, ServerConfig.TRAILSWEEPER_GET_MAP_DATA, notifier, extraParams, null, true);
	}

	public static void takeTrailSweeperUpdateUserMapAction(ServerAction action, Map<String, String> extraParams, GameServerNotifier notifier) {
		// Queued by default.
		takeTrailSweeperUpdateUserMapAction(action, extraParams, notifier, true);
	}

	public static void takeTrailSweeperUpdateUserMapAction(ServerAction action, Map<String, String> extraParams, GameServerNotifier notifier, boolean async) {
		featureAction(action, ServerConfig.TRAILSWEEPER_UPDATE_USER_MAP_DATA, notifier, extraParams, null, async);
	}

	public static void takeTrailSweeperResetMapAction(ServerAction action, Map<String, String> extraParams, boolean async) {
		// A reset passes no notifier.
		featureAction(action, ServerConfig.TRAILSWEEPER_RESET_MAP, null, extraParams, null, async);
	}

	/** Start or end time of a player's feature or sale (the action carries its path). */
	public static void takeFeatureTimeAction(ServerAction action, Map<String, String> extraParams) {
		// The url is the base url plus the action's own path; the call is always queued and
		// carries no resources.
		featureAction(action, ServerConfig.SERVER_BASE_URL + action.path, null, extraParams, null, true);
	}

	public static void updateUserSocialProperties(Map<String, String> extraParams, boolean async) {
		// Uses the same path-based url as the feature time calls.
		featureAction(ServerAction.USER_SOCIAL_PROPERTIES_UPDATE, ServerConfig.SERVER_BASE_URL + ServerAction.USER_SOCIAL_PROPERTIES_UPDATE.path, null, extraParams, null, async);
	}

	/* ------------------------------------------ kraken ------------------------------------------ */

	public static void createNewKraken(long userKrakenId, String krakenId, int maxPeopleSeeing, String challengeId, long endTime, String status) {
		// All six raid calls here are queued and carry no resources. Create, feed and expire pass
		// no notifier, while the other three hand their answers to one.
		Map<String, String> params = params();
		params.put("user_kraken_id", "" + userKrakenId);
		params.put("kraken_id", krakenId);
		params.put("max_people_seeing", "" + maxPeopleSeeing);
		params.put("challenge_id", challengeId);
		params.put("end_time", "" + endTime);
		params.put("status", status);
		send(ServerAction.CREATE_KRAKEN, ServerConfig.CREATE_KRAKEN_URL, params, null, true);
	}

	public static void feedKraken(long userKrakenId, int clams, String challengeId) {
		Map<String, String> params = params();
		params.put("user_kraken_id", "" + userKrakenId);
		params.put("clams", "" + clams);
		params.put("challenge_id", challengeId);
		send(ServerAction.FEED_KRAKEN, ServerConfig.FEED_KRAKEN_URL, params, null, true);
	}

	public static void expireKraken(long userKrakenId) {
		Map<String, String> params = params();
		params.put("user_kraken_id", "" + userKrakenId);
		send(ServerAction.EXPIRE_KRAKEN, ServerConfig.EXPIRE_KRAKEN_URL, params, null, true);
	}

	public static void updateKrakenStatus(UserKraken userKraken, GameServerNotifier notifier) {
		Map<String, String> params = params();
		params.put("user_kraken_id", "" + userKraken.getUser_kraken_id());
		// The status goes by its getName text.
		params.put("status", userKraken.getStatus().getName());
		send(ServerAction.UPDATE_KRAKEN_STATUS, ServerConfig.UPDATE_KRAKEN_STATUS_URL, params, notifier, true);
	}

	public static void getKrakensToShow(String challengeId, GameServerNotifier notifier) {
		Map<String, String> params = params();
		params.put("challenge_id", challengeId);
		send(ServerAction.GET_KRAKENS, ServerConfig.GET_KRAKENS_URL, params, notifier, true);
	}

	public static void getRaidPendingRewards(String challengeId, GameServerNotifier notifier) {
		Map<String, String> params = params();
		params.put("challenge_id", challengeId);
		send(ServerAction.GET_PENDING_REWARDS, ServerConfig.GET_RAID_PENDING_REWARDS_URL, params, notifier, true);
	}

	/* ---------------------------------------- preferences --------------------------------------- */

	public static void addUserPreferencesOnServer(String key, String value, boolean async) {
		Map<String, String> params = params();
		params.put("key", key);
		params.put("value", value);
		// Setting a preference sends the key and value; deleting one sends only the key.
		send(ServerAction.USER_PREFERENCE_ADD, ServerConfig.USER_PREFERENCE_SAVE_URL, params, null, async);
	}

	public static void deleteUserPreferencesOnServer(String key, boolean async) {
		Map<String, String> params = params();
		params.put("key", key);
		send(ServerAction.USER_PREFERENCE_DELETE, ServerConfig.USER_PREFERENCE_DELETE_URL, params, null, async);
	}

	/* -------------------------------------------- diffs ----------------------------------------- */

	/** Asks the server for a new player and gives its id (the answer's itemId); null when that fails. */
	public static String makeNewUserCall() {
		// Unlike every other call here, this goes straight to GameServer.parseResponse with the
		// bare url. It adds no player ids or time and does not look at whether server calls are
		// on. A null or failed response gives null.
		GameResponse response = GameServer.parseResponse(ServerConfig.NEW_USER_ID_URL, null);
		return response == null || response.failed ? null : response.itemId;
	}

	/** Asks for rows start to end of the player's data; the answer's jsonObject is a UserDataWrapper. */
	public static void makeChunkDiffCall(int start, int end, GameServerNotifier notifier) {
		Map<String, String> params = params();
		params.put("start_row", "" + start);
		params.put("end_row", "" + end);
		// Always synchronous, even when a sync manager exists.
		send(ServerAction.RESOURCES_DIFF, ServerConfig.USER_DIFF_DATA_URL, params, notifier, false);
	}

	public static void checkForExistingKiwiUser(GameServerNotifier notifier) {
		// Queued to the url from the action's path, with only the player's ids and the time.
		send(ServerAction.SOCIAL_CHECK_FOR_EXISTING_KIWI_USER, ServerConfig.SERVER_BASE_URL + ServerAction.SOCIAL_CHECK_FOR_EXISTING_KIWI_USER.path, params(), notifier, true);
	}

	/** The social network calls. */
	public static class SocialServerApi {

		private static void social(ServerAction action, Map<String, String> params, GameServerNotifier notifier) {
			// Every social call is queued to the base url plus the action's path.
			send(action, ServerConfig.SERVER_BASE_URL + action.path, params, notifier, true);
		}

		private static Map<String, String> userParams(SocialUser socialUser) {
			// The profile's network, id, name and picture, with the numeric id as text.
			Map<String, String> params = params();
			params.put("network_source", socialUser.networkSource);
			params.put("network_user_id", "" + socialUser.networkUserId);
			params.put("network_user_name", socialUser.getNetworkUserName());
			params.put("picture", socialUser.picture);
			return params;
		}

		public static void getTeamChallengeDiff(GameServerNotifier notifier) {
			social(ServerAction.TEAM_CHALLENGE_DIFF, params(), notifier);
		}

		/** A call of the game's own network or of the neighbors, with the given parameters. */
		public static void socialAction(ServerAction action, Map<String, String> extraParams, GameServerNotifier notifier) {
			Map<String, String> params = params();
			putAll(params, extraParams);
			social(action, params, notifier);
		}

		/** Registers the profile; the answer's user data holds the invitations waiting for it. */
		public static void registerUserCheckInvites(SocialUser socialUser, GameServerNotifier notifier) {
			social(ServerAction.SOCIAL_REGISTER_USER_RETURN_INVITE, userParams(socialUser), notifier);
		}

		public static void registerUser(SocialUser socialUser) {
			social(ServerAction.SOCIAL_REGISTER_USER, userParams(socialUser), null);
		}

		public static void newKiwiUser(SocialUser socialUser, GameServerNotifier notifier) {
			social(ServerAction.SOCIAL_NEW_KIWI_USER, userParams(socialUser), notifier);
		}

		public static void inviteFriends(SocialUser socialUser, Collection<SocialFriend> friends, GameServerNotifier notifier) {
			// Friend ids follow the profile fields, joined with commas; no friends gives an empty
			// friend_ids.
			Map<String, String> params = userParams(socialUser);
			StringBuilder ids = new StringBuilder();
			for (SocialFriend friend : friends) {
				ids.append(ids.length() > 0 ? "," : "").append(friend.networkUserId);
			}
			params.put("friend_ids", ids.toString());
			social(ServerAction.SOCIAL_INVITE_FRIENDS, params, notifier);
		}

		public static void inviteTeamMemberForNeighbor(TeamChallenge.TeamMember member, GameServerNotifier notifier) {
			// Reuses the invite friends action, but sends a team member's id and network in place
			// of a profile.
			Map<String, String> params = params();
			params.put("to_user_id", "" + member.userId);
			params.put("network_source", member.networkSource);
			social(ServerAction.SOCIAL_INVITE_FRIENDS, params, notifier);
		}

		public static void searchNeighbours(String name, String kiwiId, GameServerNotifier notifier) {
			Map<String, String> params = params();
			params.put("name", name);
			params.put("kiwi_id", kiwiId);
			social(ServerAction.SOCIAL_SEARCH_NEIGHBORS, params, notifier);
		}

		public static void sendGCMNotification(String toUserId, String title, String message, String type, long teamId, String challengeId) {
			Map<String, String> params = params();
			params.put("to_user_id", toUserId);
			params.put("title", title);
			params.put("message", message);
			params.put("type", type);
			params.put("team_id", "" + teamId);
			params.put("challenge_id", challengeId);
			// Goes to the GCM send url rather than an action path, and is queued with no notifier.
			send(ServerAction.GCM_SEND_NOTIFICATION, ServerConfig.GCM_SEND_NOTIFICATION_URL, params, null, true);
		}
	}

	/** The calls of the move of a player from the parent game. */
	public static class MigrationServerApi {

		public static String getMigrationRewardsURL() {
			// Builds the url but does not send it: it holds the player's ids and the time of this
			// call, with no other parameters and no check of the server flags.
			return buildUrl(ServerConfig.MIGRATION_POPUP_REWARD_URL, params());
		}

		public static void updateResourcesOnServer(ServerAction action, Map<DbResource.Resource, Integer> resourcesDifference, String mode, Map<String, String> extraParams, boolean async) {
			// Same shape as the resource call with a mode, but always sent to the migration
			// resource url.
			Map<String, String> params = params();
			params.put("resources", resourcesParam(resourcesDifference));
			params.put("mode", mode);
			putAll(params, extraParams);
			send(action, ServerConfig.MIGRATION_RESOURCE_UPDATE_URL, params, null, async);
		}
	}
}
