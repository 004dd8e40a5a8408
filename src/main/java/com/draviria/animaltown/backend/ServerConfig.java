/*
 * Holds the client's server addresses as mutable static fields: per-game base urls, the asset
 * server, the cache host, and the long list of REST endpoint urls built from the base. At class
 * load the static block calls useLocalServer. That method reads the base from a system property,
 * copies it into every base-url field and into com.draviria.util.Config, derives the asset url
 * from its scheme and host, and rebuilds every endpoint through updateServerUrls.
 * initializeServerBaseUrls picks the environment from a BuildEnvHelper, stores it in usedServer
 * for the is* checks, and ends by running useLocalServer again. The two ByGameId lookups find a
 * per-game base url by reflection on the SERVER_BASE_URL_<gameId> fields and fall back to this
 * game's own endpoint.
 */
package com.draviria.animaltown.backend;

import java.lang.reflect.Field;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.util.Utility;
import com.draviria.util.BuildEnvHelper;

public class ServerConfig {
    /** Constant flags */
    public static final String BACKEND_TAG = "AT_BACKEND";
    public static final boolean SHOW_CONNECTION_ERROR_POPUP = true;

    /**
     * The literal defaults here, and the one for ASSET_SERVER_URL, are replaced during class
     * loading. The static block further down runs after these field initializers in textual order
     * and calls useLocalServer, which assigns all of them.
     */
    public static String SERVER_BASE_URL =  "http://qa3.gameserver.example/g18/index.php/";
    /**
     * Fields named SERVER_BASE_URL_ plus a game id (18, 100018, 200018) are found by name in
     * getNeighborDiffUrlByGameId and getBatchProcessUrlByGameId. Renaming one silently sends that
     * game id to the fallback url.
     */
    public static String SERVER_BASE_URL_18 =  "http://qa3.gameserver.example/g18/index.php/";
    public static String SERVER_BASE_URL_100018 =  "http://qa3.gameserver.example/g100018/index.php";
    public static String SERVER_BASE_URL_200018 =  "http://qa6.gameserver.example/g200018/index.php/";
    public static String PARENT_GAME_SERVER_BASE_URL = "http://qa3.gameserver.example/g18/index.php/";
    public static String ASSET_SERVER_URL =  "http://static-qa01.gameserver.example/g64qa/assets/";
    public static String ASSET_BACKUP_SERVER_URL =  null;


    //REST endpoints
    public static String NEW_USER_ID_URL;
    /**
     * Each endpoint field that updateServerUrls assigns stays null until that method runs, which
     * first happens through the static block. A url is plain concatenated text, so it does not
     * follow a later change to SERVER_BASE_URL unless updateServerUrls runs again.
     */
    public static String USER_DIFF_DATA_URL;
    public static String TOTAL_DIFF_DATA_URL;
    public static String STATIC_DIFF_DATA_URL;
    public static String NEIGHBOR_DIFF_DATA_URL;
    public static String ADD_ASSET_URL;
    public static String ADD_SALE_ASSET;
    public static String ADD_HAPPINESS_ASSET_URL;
    public static String PURCHASE_ASSET_URL;
    public static String UPDATE_ASSET_URL;
    public static String UPDATE_ASSET_ACTIVITY_URL;
    public static String SPEED_UP_ASSET_URL;
    public static String CANCEL_ASSET_ACTIVITY_URL;
    public static String DRAG_ASSET_URL;
    public static String BULK_FLIP_ASSET_URL;
    public static String SELL_ASSET_URL;
    public static String FLIP_ASSET_URL;
    public static String DELETE_ASSET_URL;
    public static String FEATURE_RESOURCE_UPDATE;
    public static String MINIGAME_RESOURCE_UPDATE_URL;
    public static String JACKPOT_DATA_URL;
    public static String JACKPOT_USER_DATA;
    public static String JACKPOT_CALCULATE_REWARDS;
    public static String DAILY_BONUS_UPDATE_URL;
    public static String EVENTS_SERVER_URL;
    public static String EVENTS_BATCH_SERVER_URL;
    public static String MARKET_UPDATE_URL;
    public static final long MARKET_VERSION_FOR_PACKED_EN_DB = 0L;
    public static long MARKET_VERSION_PACKED_DB = 0;
    public static boolean LOAD_DB_FROM_JSON = false;
    public static String LOCAL_JSON_FILE = "data/at_localdb.json";
    public static String RESOURCE_UPDATE_URL;
    public static String REWARDS_UPDATE_URL;
    public static boolean COPY_DATABASE_TO_SDCARD = false;
    public static String SEND_ABS_RESOURCES_TO_SERVER_URL;
    public static String SEND_EXCHANGE_RESOURCES_TO_SERVER_URL;
    public static String PURCHASE_PLAN_URL;
    public static String PURCHASE_PLAN_FAILURE_URL;
    public static String FEED_KRAKEN_URL;
    public static String EXPIRE_KRAKEN_URL;
    public static String GET_QUALIFIED_KRAKEN;
    public static String PURCHASE_VERIFICATION_URL;
    public static String QUEST_TASK_UPDATE_URL;
    public static String USER_CHALLENGE_UPDATE_URL;
    public static String PLAYER_RATING_UPDATE_URL;
    public static String PLAYER_RATING_AROUND_ME_URL;
    public static String UPGRADE_LEVEL_URL;
    public static String UPDATE_RATING_URL;
    public static String BATCH_REQUESTS_URL;
    public static String SOCIAL_TEAM_CHALLENGE_SET_STATUS_URL;
    public static String SOCIAL_TEAM_CHALLENGE_PROGRESS_URL;
    public static String SOCIAL_TEAM_LOCK_URL;
    public static String SOCIAL_TEAM_INVITE_ACCEPT_URL;
    public static String SOCIAL_TEAM_INVITE_URL;
    public static String SOCIAL_TEAM_INVITE_REJECT_URL;
    public static String SOCIAL_RANDOM_TEAM_JOIN_URL;
    public static String SOCIAL_TEAM_CREATE_URL;
    public static String TEAM_INVITE_ALL_NEIGHBORS_URL;
    public static String QUEST_TASK_SKIP_URL;
    public static String QUEST_UPDATE_URL;
    public static String QUEST_UPDATE_STATE_URL;
    public static String QUEST_SKIP_URL;
    public static String QUEST_FORCE_UPDATE_STATE_URL;
    public static String QUEST_SET_ACTUAL_EXPIRY_URL;
    public static String QUEST_PRE_ACTIVATE_URL;
    public static String QUEST_EXPRIY_RESTORE_URL;
    public static String USER_PREFERENCE_SAVE_URL;
    public static String USER_PREFERENCE_DELETE_URL;
    public static String RATE_APP_UPDATE_RESOURCE_URL;
    public static String DIFF_ACKNOWLEDGEMENT_URL;
    public static String CREATE_KRAKEN_URL;
	public static String EXPANSION_URL;
	public static String USER_EXPANSION_URL;
	public static String JAM_POPUP_URL;
	public static String PURCHASE_ANIMAL_HELPER_URL;
    public static String ADD_ANIMAL_HELPER_URL;
    public static String MOVE_ANIMAL_HELPER_URL;
	public static String ACT_ANIMAL_HELPER_URL;
    public static String FINISH_ACT_ANIMAL_HELPER_URL;
	public static String PURCHASE_AND_UPDATE_ANIMAL_HELPER_OUTFIT;
	public static String UPDATE_ANIMAL_HELPER_OUTFIT;
	public static String UNLOCKED_CITIZEN_URL;
	public static String COLLECTABLE_UPDATE_URL;
	public static String AUTO_GENERATED_ACTOR_CLEAR_URL;
	public static String INVENTORY_ASSET_URL;
	public static String UPDATE_LEVEL_URL;
	public static String UPDATE_MAX_REGENERATE_COUNT_URL;
    public static String TRADE_CONTRACT_START_URL;
	public static String RESET_USER_EXPANSION_URL;
    public static String DIFF_LOGGER_URL;
    public static String ACRA_LOGGER_URL;
    public static String COLLECTABLE_ADD_URL;
    public static String GCM_REGISTRATION_URL;
    public static String GCM_SEND_NOTIFICATION_URL;
    public static String MGSLOTS_SPIN_URL;
    public static String PURCHASE_BOGO_ITEMS;
    public static String PURCHASE_BOGO_HELPER_URL;
    public static String MIGRATION_POPUP_REWARD_URL;
    public static String MIGRATION_RESOURCE_UPDATE_URL;
    public static String MINIGAME_COLLECTABLE_UPDATE_URL;
    public static String JACKPOT_RESOURCE_UPDATE_URL;
    public static String MINI_GAME_RESOURCE_UPDATE;
    public static String MINI_GAME_RESOURCE_UPDATE_URL;
    public static String CHANGED_ENVIRONMENT_KEY = "client_set_env";
    /**
     * This host is replaced in useLocalServer by the animaltown.redis system property, or by the
     * loopback default when that property is unset.
     */
    public static String REDIS_SERVER = "cache01.gameserver.example";
    public static int REDIS_PORT = 6379;
    public static String UPDATE_KRAKEN_STATUS_URL;
    public static String GET_KRAKENS_URL;
    public static String GET_RAID_PENDING_REWARDS_URL;
    public static String GET_AROUND_ME_USERS_URL;

    //Raffle Urls
    public static String RAFFLE_UPDATE_URL;
    public static String RAFFLE_INVENTORY_URL;
    public static String RAFFLE_RESET_URL;

    public static String TRAILSWEEPER_GET_MAP_DATA;
    public static String TRAILSWEEPER_STORE_NODE_PROGRESS;
    public static String TRAILSWEEPER_RESET_MAP;
    public static String TRAILSWEEPER_UPDATE_USER_MAP_DATA;
    public static String TRAILSWEEPER_GET_USER_MAP_LIST;
    public static String BONUS_CENTER_ADD;
    public static String BONUS_CENTER_DELETE;

	public static String UPDATE_USER_SEASON_STATUS_URL;

    /**
     * initializeServerBaseUrls lower-cases the chosen constant's name to form the key passed to
     * BuildEnvHelper.getServerBaseUrlForEnv, so STAGE_NO_BI becomes stage_no_bi. Renaming a
     * constant therefore changes the key it looks up.
     */
    public enum IntegratedServer{
        QA,
        DEV,
        DEV1,
        DEV2,
        SWANN,
        CMS,
        LOCAL,
        PROD_NO_BI,
        STAGE,
        STAGE_NO_BI,
        PROD,
        SPARROW,
        TURNER;

        /**
         * The text goes through Utility.toUpperCase before valueOf. A string that names no
         * constant makes valueOf throw IllegalArgumentException, which is printed and answered
         * with QA instead of being passed to the caller. For example, getValue("STAGE") gives
         * STAGE and getValue("nowhere") gives QA.
         */
        public static IntegratedServer getValue(String str){
            IntegratedServer value = null;
            try {
                value = IntegratedServer.valueOf(Utility.toUpperCase(str));
            }catch (IllegalArgumentException e){
                e.printStackTrace();
                value = QA;
            }
            return value;
        }
    }
    /**
     * Stays null until initializeServerBaseUrls runs, because the static block does not set it.
     * Before that, isProduction, isQA, isDEV and isStage all return false, and getAssetServerUrl
     * takes its non-production branch.
     */
    public static IntegratedServer usedServer;
    public static boolean UPDATE_MARKET = true;
    public static boolean SEND_ACTION_TO_SERVER = true;
    public static boolean CHECK_INCONSTENT_DATA = false;
    public static boolean BATCHING_ENABLED = true;
    public static boolean DEBUG_MODE = true;
    public static boolean enableServerCalls = true;

    /**
     * Each is* check matches one exact constant, so PROD_NO_BI does not count as production here
     * and STAGE_NO_BI does not count as stage.
     */
    public static boolean isProduction(){
        return usedServer == IntegratedServer.PROD;
    }
    public static boolean isQA(){
        return usedServer == IntegratedServer.QA;
    }
    public static boolean isDEV(){
        return usedServer == IntegratedServer.DEV;
    }
    public static boolean isStage(){
        return usedServer == IntegratedServer.STAGE;
    }
    /**
     * Reads the environment from KiwiGame.deviceApp instead of usedServer, so it ignores any
     * switch applied through changedBuildEnv. A name that matches no constant counts as QA through
     * getValue and gives false.
     */
    public static boolean isRealEnvProduction(){
        return IntegratedServer.getValue(KiwiGame.deviceApp.getRealEnv()).equals(IntegratedServer.PROD);
    }
    public static void initializeServerBaseUrls(BuildEnvHelper buildEnvHelper, String changedBuildEnv){
        usedServer = IntegratedServer.getValue(buildEnvHelper.getBuildEnvType());
        // A production build ignores changedBuildEnv. Any other build switches to it when it is
        // non-null; for example, a QA build given changedBuildEnv "STAGE" ends with usedServer
        // STAGE.
        if(!usedServer.equals(IntegratedServer.PROD) && changedBuildEnv!=null){
            usedServer = IntegratedServer.getValue(changedBuildEnv);
        }
        SERVER_BASE_URL = buildEnvHelper.getServerBaseUrlForEnv(usedServer.name().toLowerCase());
        // These three assignments fill the SERVER_BASE_URL_<gameId> fields that the reflection
        // lookups at the end of the class read.
        SERVER_BASE_URL_18 = buildEnvHelper.getServerBaseUrl("google");
        PARENT_GAME_SERVER_BASE_URL = buildEnvHelper.getEnvProperty("parent_game_server_base_url");
        SERVER_BASE_URL_100018 = buildEnvHelper.getServerBaseUrl("amazon");
        SERVER_BASE_URL_200018 = buildEnvHelper.getServerBaseUrl("ios");
        // Runs last, so every base url assigned above is replaced by the system-property base, and
        // all endpoints are rebuilt from it. Of the values this method sets, only usedServer keeps
        // what was chosen here.
        useLocalServer();
    }
    /**
     * Points the game server, asset server and chat Redis at this machine: the base url comes
     * from the system property animaltown.server (default the game-server stand-in on loopback),
     * the asset server is /assets/ on the same host, the Redis host comes from animaltown.redis
     * (default 127.0.0.1).
     */
    public static void useLocalServer() {
        // The system property wins when set; otherwise the loopback default is used, so no
        // configuration is needed to reach a server on the same machine.
        String base = System.getProperty("animaltown.server", "http://127.0.0.1:8980/g18/index.php/");
        SERVER_BASE_URL = base;
        // Mirrors the base into the util Config class, so code reading that class targets the same
        // server as this one.
        com.draviria.util.Config.SERVER_BASE_URL = base;
        SERVER_BASE_URL_18 = base;
        SERVER_BASE_URL_100018 = base;
        SERVER_BASE_URL_200018 = base;
        PARENT_GAME_SERVER_BASE_URL = base;
        ASSET_SERVER_URL = base.replaceFirst("(//[^/]*).*", "$1") + "/assets/";
        REDIS_SERVER = System.getProperty("animaltown.redis", "127.0.0.1");
        // Must come after SERVER_BASE_URL is assigned, since every endpoint is concatenated from
        // the current base.
        updateServerUrls();
    }

    static {
        // This block sits after all field initializers, so its values win over the literals above.
        // Moving it above them would let those literals overwrite the local-server settings.
        useLocalServer();
    }

    public static boolean isServerUp() {
        // Returns true only while both UPDATE_MARKET and SEND_ACTION_TO_SERVER are set; clearing
        // either one makes the server count as down.
        return UPDATE_MARKET && SEND_ACTION_TO_SERVER;
    }

    public static void readAssetURLFromGameparamsForProd(){
    }

    public static String getAssetServerUrl(){
        ASSET_SERVER_URL =  "http://static-qa01.gameserver.example/g64qa/assets/";
        if(usedServer == IntegratedServer.PROD || usedServer == IntegratedServer.PROD_NO_BI )
            ASSET_SERVER_URL = "http://assets-cdn.gameserver.example/g64/assets/";
        // The returned value is derived from the current SERVER_BASE_URL with the same
        // scheme-and-host regex used in useLocalServer, and it is also written back into
        // ASSET_SERVER_URL.
        ASSET_SERVER_URL = SERVER_BASE_URL.replaceFirst("(//[^/]*).*", "$1") + "/assets/";
        return ASSET_SERVER_URL;
    }

    public static void updateServerUrls() {
        // Only the single-event url carries Config.getLocaleExt() after the "?"; the batch variant
        // does not. The single-event url is then copied into the util Config so both classes
        // agree.
        EVENTS_SERVER_URL = SERVER_BASE_URL+ "/clientevents?"+ Config.getLocaleExt();
        EVENTS_BATCH_SERVER_URL = SERVER_BASE_URL + "/clientevents/batch?";
        com.draviria.util.Config.EVENTS_SERVER_URL = EVENTS_SERVER_URL;
        // Each endpoint below ends in "?" (a few as "?locale_code=ios&" elsewhere), so callers can
        // append query parameters directly.
        MARKET_UPDATE_URL = SERVER_BASE_URL+ "/diff?";
        RESOURCE_UPDATE_URL = SERVER_BASE_URL+ "/diff/resources?";
        REWARDS_UPDATE_URL = SERVER_BASE_URL+ "/diff/rewards?";
        SEND_ABS_RESOURCES_TO_SERVER_URL = SERVER_BASE_URL+ "/resources/set_resources?";
        SEND_EXCHANGE_RESOURCES_TO_SERVER_URL = SERVER_BASE_URL+ "/resources/exchange_resources?";
        NEW_USER_ID_URL = SERVER_BASE_URL+ "/users/new?";
        BATCH_REQUESTS_URL = SERVER_BASE_URL+ "/batch/process?";
        ADD_ASSET_URL = SERVER_BASE_URL + "/assets/add?";
        ADD_SALE_ASSET = SERVER_BASE_URL + "/assets/add?";
        PURCHASE_ASSET_URL = SERVER_BASE_URL + "/assets/purchase?";
        UPDATE_ASSET_URL = SERVER_BASE_URL + "/assets/update?";
        UPDATE_ASSET_ACTIVITY_URL = SERVER_BASE_URL + "/assets/update_activity?";
        CANCEL_ASSET_ACTIVITY_URL = SERVER_BASE_URL + "/assets/cancel_activity?";
        DRAG_ASSET_URL = SERVER_BASE_URL + "/assets/bulk_drag?";
        BULK_FLIP_ASSET_URL = SERVER_BASE_URL + "/assets/bulk_flip?";
        SELL_ASSET_URL = SERVER_BASE_URL + "/assets/sell?";
        FLIP_ASSET_URL = SERVER_BASE_URL + "/assets/flip?";
        DELETE_ASSET_URL = SERVER_BASE_URL + "/assets/delete?";
        ADD_HAPPINESS_ASSET_URL = SERVER_BASE_URL + "/assets/add_happiness?";
        SPEED_UP_ASSET_URL = SERVER_BASE_URL + "/assets/speed_up?";
        UPGRADE_LEVEL_URL = SERVER_BASE_URL + "/assets/upgrade_level?";
        PURCHASE_PLAN_URL = SERVER_BASE_URL + "/plans/purchase?";
        PURCHASE_PLAN_FAILURE_URL = SERVER_BASE_URL + "/plans/failure?";
        PURCHASE_VERIFICATION_URL = SERVER_BASE_URL + "/plans/verify_purchase?";
        QUEST_TASK_UPDATE_URL = SERVER_BASE_URL + "/questtasks/progress?";
        SOCIAL_TEAM_CHALLENGE_SET_STATUS_URL = SERVER_BASE_URL + "/teamchallenges/set_status?";
        SOCIAL_TEAM_CHALLENGE_PROGRESS_URL = SERVER_BASE_URL + "/teamchallenges/progress?";
        SOCIAL_TEAM_LOCK_URL = SERVER_BASE_URL + "/teamchallenges/team_lock?";
        SOCIAL_TEAM_INVITE_ACCEPT_URL = SERVER_BASE_URL + "/teamchallenges/accept_invite?";
        SOCIAL_TEAM_INVITE_URL = SERVER_BASE_URL + "/teamchallenges/invite?";
        SOCIAL_TEAM_INVITE_REJECT_URL = SERVER_BASE_URL + "/teamchallenges/reject_invite?";
        SOCIAL_RANDOM_TEAM_JOIN_URL = SERVER_BASE_URL + "/teamchallenges/random_team_join?";
        SOCIAL_TEAM_CREATE_URL = SERVER_BASE_URL + "/teamchallenges/create_team?";
        USER_CHALLENGE_UPDATE_URL = SERVER_BASE_URL + "/challenges/update?";
        PLAYER_RATING_UPDATE_URL = SERVER_BASE_URL+ "/userratings/update_rating?";
        PLAYER_RATING_AROUND_ME_URL = SERVER_BASE_URL+"/userratings/get_around_me?";
        UPDATE_USER_SEASON_STATUS_URL = SERVER_BASE_URL+"/userratings/update_status?";
        TEAM_INVITE_ALL_NEIGHBORS_URL = SERVER_BASE_URL + "/teamchallenges/invite_all?";
        QUEST_TASK_SKIP_URL = SERVER_BASE_URL + "/questtasks/skip?";
        QUEST_UPDATE_URL = SERVER_BASE_URL + "/quests/progress_complete?";
        QUEST_UPDATE_STATE_URL = SERVER_BASE_URL + "/quests/update_state?";
        QUEST_SKIP_URL = SERVER_BASE_URL + "/quests/skip?";
        QUEST_FORCE_UPDATE_STATE_URL = SERVER_BASE_URL + "/quests/force_update_state?";
        QUEST_SET_ACTUAL_EXPIRY_URL	= SERVER_BASE_URL+ "/quests/set_actual_expiry?";
        QUEST_PRE_ACTIVATE_URL = SERVER_BASE_URL+ "/quests/pre_activate?";
        QUEST_EXPRIY_RESTORE_URL = SERVER_BASE_URL + "/quests/restore?";
        DAILY_BONUS_UPDATE_URL = SERVER_BASE_URL + "/dailybonuses/update?";
        PURCHASE_ANIMAL_HELPER_URL = SERVER_BASE_URL + "/animalhelpers/purchase?";
        ADD_ANIMAL_HELPER_URL = SERVER_BASE_URL + "/animalhelpers/add?";
        MOVE_ANIMAL_HELPER_URL = SERVER_BASE_URL + "/animalhelpers/move?";
		ACT_ANIMAL_HELPER_URL = SERVER_BASE_URL + "/animalhelpers/act?";
        FINISH_ACT_ANIMAL_HELPER_URL = SERVER_BASE_URL+ "/animalhelpers/finish_act?";
		PURCHASE_AND_UPDATE_ANIMAL_HELPER_OUTFIT = SERVER_BASE_URL + "/animalhelpers/purchase_and_update_outfit?";
		UPDATE_ANIMAL_HELPER_OUTFIT = SERVER_BASE_URL + "/animalhelpers/update_outfit?";
		UPDATE_LEVEL_URL = SERVER_BASE_URL + "/levels/update_level_string?";
		UNLOCKED_CITIZEN_URL = SERVER_BASE_URL + "/animalcitizens/unlocked?";
		COLLECTABLE_UPDATE_URL = SERVER_BASE_URL + "/collectables/update?";
		JAM_POPUP_URL = SERVER_BASE_URL + "/jam/popup?";
		EXPANSION_URL = SERVER_BASE_URL + "/assets/expansion?";
		USER_EXPANSION_URL = SERVER_BASE_URL + "/assets/user_expansion?";
		INVENTORY_ASSET_URL = SERVER_BASE_URL + "/assets/inventory?";
		UPDATE_MAX_REGENERATE_COUNT_URL = SERVER_BASE_URL + "/assets/updateregeneratecount?";
        DIFF_LOGGER_URL = SERVER_BASE_URL + "/logger/difflog?";
        COLLECTABLE_ADD_URL = SERVER_BASE_URL + "/collectables/createusercollectable?";
        ACRA_LOGGER_URL = SERVER_BASE_URL + "/logger/log?";
        GCM_REGISTRATION_URL = SERVER_BASE_URL + "/gcm/save_registration_id?";
        GCM_SEND_NOTIFICATION_URL = SERVER_BASE_URL + "/gcm/send_notification?";
        MGSLOTS_SPIN_URL = SERVER_BASE_URL + "/mgslots/spin?";
        AUTO_GENERATED_ACTOR_CLEAR_URL = SERVER_BASE_URL + "/assets/debris_clear?";
        RESET_USER_EXPANSION_URL = SERVER_BASE_URL + "/assets/reset_user_expansion?";
        TRADE_CONTRACT_START_URL  = SERVER_BASE_URL + "/assets/trade_contract_start?";
        TOTAL_DIFF_DATA_URL = SERVER_BASE_URL+ "/diff/batch_diff_totaldata?";
        USER_DIFF_DATA_URL = SERVER_BASE_URL+ "/diff/batch_diff_userdata?";
        NEIGHBOR_DIFF_DATA_URL = SERVER_BASE_URL+ "/diff/batch_diff_neighbor?";
        STATIC_DIFF_DATA_URL = SERVER_BASE_URL+ "/diff/diff_staticdata?";
        PURCHASE_BOGO_ITEMS = SERVER_BASE_URL+ "/assets/purchase_bogo?";
        PURCHASE_BOGO_HELPER_URL = SERVER_BASE_URL+ "/animalhelpers/purchase_bogo?";
        FEATURE_RESOURCE_UPDATE = SERVER_BASE_URL+ "/feature/resource_update?";
		MINIGAME_RESOURCE_UPDATE_URL = SERVER_BASE_URL + "/feature/mini_game_resource_update?";
		JACKPOT_RESOURCE_UPDATE_URL = SERVER_BASE_URL + "/feature/jackpot_resource_update?";
        MINIGAME_COLLECTABLE_UPDATE_URL = SERVER_BASE_URL + "/minigamecollectables/mini_game_collectable_update?";
        PURCHASE_BOGO_ITEMS = SERVER_BASE_URL+ "/assets/purchase_bogo?";
        PURCHASE_BOGO_HELPER_URL = SERVER_BASE_URL+ "/animalhelpers/purchase_bogo?";
        FEATURE_RESOURCE_UPDATE = SERVER_BASE_URL+ "/feature/resource_update?";
        JACKPOT_DATA_URL = SERVER_BASE_URL+ "/jackpot/fetch_jackpot?";
        JACKPOT_CALCULATE_REWARDS = SERVER_BASE_URL+ "/jackpot/calculate_rewards?";
        JACKPOT_USER_DATA = SERVER_BASE_URL+ "/jackpot/fetch_user_reward?";
        MINI_GAME_RESOURCE_UPDATE = SERVER_BASE_URL + "/feature/mini_game_resource_update?";
        MINI_GAME_RESOURCE_UPDATE_URL = SERVER_BASE_URL + "/feature/mini_game_resource_update?";
		USER_PREFERENCE_SAVE_URL = SERVER_BASE_URL + "/userpreferences/addPreference?";
		USER_PREFERENCE_DELETE_URL = SERVER_BASE_URL + "/userpreferences/delete?";
        RATE_APP_UPDATE_RESOURCE_URL = SERVER_BASE_URL + "rateapp/update_resource?";
		DIFF_ACKNOWLEDGEMENT_URL = SERVER_BASE_URL + "/diff/diff_ack?";
        CREATE_KRAKEN_URL = SERVER_BASE_URL+ "/userKrakens/createKraken?";
        FEED_KRAKEN_URL = SERVER_BASE_URL+ "/userKrakenFeeds/feedKraken?";
        EXPIRE_KRAKEN_URL = SERVER_BASE_URL+ "/userKrakenFeeds/expireKraken?";
        UPDATE_KRAKEN_STATUS_URL = SERVER_BASE_URL+ "/userKrakens/updateStatus?";
        GET_QUALIFIED_KRAKEN = SERVER_BASE_URL +"/userKrakens/feedKraken?";
        GET_KRAKENS_URL = SERVER_BASE_URL + "/userKrakens/getQualifiedKrakens?";
        GET_RAID_PENDING_REWARDS_URL = SERVER_BASE_URL + "/userKrakens/getPendingRewards?";
        // Migration rewards are the one endpoint built from PARENT_GAME_SERVER_BASE_URL rather
        // than SERVER_BASE_URL. Changing the parent base therefore moves only this request.
        MIGRATION_POPUP_REWARD_URL = PARENT_GAME_SERVER_BASE_URL+ "/migrationreward/getrewards?";
        MIGRATION_RESOURCE_UPDATE_URL = SERVER_BASE_URL + "/migrationreward/resource_update?";
        RAFFLE_UPDATE_URL = SERVER_BASE_URL + "/raffle/add_user_raffle?";
        RAFFLE_INVENTORY_URL = SERVER_BASE_URL + "/raffle/add_asset_to_inventory?";
        RAFFLE_RESET_URL = SERVER_BASE_URL + "raffle/remove_raffle_data?";
		TRAILSWEEPER_GET_MAP_DATA = SERVER_BASE_URL + "/trailsweeper/get_map_data?";
		TRAILSWEEPER_STORE_NODE_PROGRESS = SERVER_BASE_URL + "/trailsweeper/store_node_progress?";
		TRAILSWEEPER_RESET_MAP = SERVER_BASE_URL + "/trailsweeper/reset_map?";
		TRAILSWEEPER_UPDATE_USER_MAP_DATA = SERVER_BASE_URL + "/trailsweeper/update_user_map_table?";
		TRAILSWEEPER_GET_USER_MAP_LIST = SERVER_BASE_URL + "/trailsweeper/get_map_list?";
		BONUS_CENTER_ADD = SERVER_BASE_URL + "bonuscenter/add_user_bonus_center?";
		BONUS_CENTER_DELETE = SERVER_BASE_URL + "bonuscenter/remove_bonus_center_data?";
    }

    public static boolean SAVE_DIFF_DATA_LOCAL = false;

    /**
     * Builds the neighbor diff url for another game by reading that game's base url from the
     * SERVER_BASE_URL_<gameId> field. For example, gameId "100018" reads SERVER_BASE_URL_100018
     * and yields that base plus "/diff/batch_diff_neighbor?".
     */
    public static String getNeighborDiffUrlByGameId(String gameId){
        String neighborDiffDataURL = null;
        try{
            // base url of the given game is kept in the field SERVER_BASE_URL_<gameId>
            String server_base_url_field_name = "SERVER_BASE_URL_"+gameId;
            // A game id without a matching field makes getDeclaredField throw
            // NoSuchFieldException. A null gameId becomes the name "SERVER_BASE_URL_null" and
            // fails the same way. Both cases end in the catch below.
            Field f = ServerConfig.class.getDeclaredField(server_base_url_field_name);
            // The null receiver works only because the field is static. A non-String field of that
            // name would throw ClassCastException, which the catch also absorbs.
            String server_base_url = (String) f.get(null);
            // Only the iOS game id gets "locale_code=ios&" added to the query. The trailing "&"
            // lets callers append further parameters, just as the plain "?" does in the other
            // branch.
            if (gameId.equals(Config.IOS_GAME_ID)){
                neighborDiffDataURL =  server_base_url+ "/diff/batch_diff_neighbor?locale_code=ios&";
            }else {
                neighborDiffDataURL =  server_base_url+ "/diff/batch_diff_neighbor?";
            }
        }catch(Exception e){
            // Any failure falls back to this game's own neighbor endpoint as last built by
            // updateServerUrls. A wrong game id is therefore answered with the current server
            // instead of an error.
            neighborDiffDataURL =  NEIGHBOR_DIFF_DATA_URL;
        }
        return neighborDiffDataURL;
    }

    /**
     * Works like getNeighborDiffUrlByGameId but for the batch endpoint: the field
     * SERVER_BASE_URL_<gameId> gives the base, and "/batch/process?" is appended. For example,
     * gameId "18" yields SERVER_BASE_URL_18 plus "/batch/process?".
     */
    public static String getBatchProcessUrlByGameId(String gameId){
        String batchProcessURL = null;
        try{
            String server_base_url_field_name = "SERVER_BASE_URL_"+gameId;
            Field f = ServerConfig.class.getDeclaredField(server_base_url_field_name);
            String server_base_url = (String) f.get(null);
            // Only the iOS game id adds "locale_code=ios&", ending the query with "&" so more
            // parameters can follow.
            if (gameId.equals(Config.IOS_GAME_ID)){
                batchProcessURL =  server_base_url+ "/batch/process?locale_code=ios&";
            }else {
                batchProcessURL =  server_base_url+ "/batch/process?";
            }
        }catch(Exception e){
            // Any failure in the lookup, such as an unknown or null game id, returns
            // BATCH_REQUESTS_URL, which updateServerUrls built from the current SERVER_BASE_URL.
            batchProcessURL =  BATCH_REQUESTS_URL;
        }

        return batchProcessURL;
    }

}
