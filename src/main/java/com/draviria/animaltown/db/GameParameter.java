/*
 * Maps the game_parameters table (id to string value) and exposes it in two ways. GameParam reads
 * one row by key through AssetHelper on each call, and initializeOnCreate pushes the rows into the
 * public static fields by reflection. A field's row name comes from KEYED_FIELDS for the four
 * fields listed there, and from toKey for every other field. parse turns the text into the field's
 * type. A row with a bad value is logged and leaves its field as it was.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.db.support.AssetHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named setting of the game ("game_parameters" table). initializeOnCreate copies the rows into
 * the static fields below: each field reads the row named as the field in snake case
 * (energyAutoGenTime reads energy_auto_gen_time) and keeps its default when there is none.
 */
@DatabaseTable(tableName = "game_parameters")
public class GameParameter extends BaseDaoEnabled<GameParameter, String> {

	@DatabaseField(columnName = "game_parameter_id", id = true)
	public String id;

	@DatabaseField
	public String value;

	public GameParameter() {
	}

	/**
	 * Parameters read on demand by key.
	 */
	public enum GameParam {
		FUE_BI_EVENT_BATCH_SIZE, INITIAL_DEBRIS_BATCH_COUNT, JACKPOT_STARTING_TIME, JACKPOT_EXPIRY_TIME,
		LE_HELPER_SALE_START_TIME, LE_HELPER_SALE_END_TIME, LE_HELPER_SALE_HELPER_ID, LE_START_INDEX,
		MANDATORY_FORCE_UPDATE_REQUIRED_VERSIONS, MAX_FB_INVITES, MAX_SOCIAL_INVITES, RESOURCE_UPSELL_PROBABILITY,
		SOCIAL_INVITE_TIMEOUT, SOCIAL_INVITE_TIMEOUT_FOR_FB, TAPJOY_SALE_PERCENTAGE, TAPJOY_SALE_RESOURCE;

		public String getKey() {
			// MAX_FB_INVITES reads the row max_fb_invites.
			return name().toLowerCase();
		}

		/**
		 * The row's value, or null when there is no row.
		 */
		public String getValue() {
			// Passes a null default, so a missing row and a row whose value is null both give
			// null.
			return getValue((String) null);
		}

		public String getValue(String defaultValue) {
			GameParameter param = AssetHelper.getGameParameter(getKey());
			// A row whose value column is null counts as missing and also gives the default.
			return param == null || param.value == null ? defaultValue : param.value;
		}

		/**
		 * Value of the row <key>_<suffix>, e.g. one per app store.
		 */
		public String getValue(String suffix, String defaultValue) {
			// MAX_FB_INVITES with suffix s reads the row max_fb_invites_s. There is no fallback to
			// the row without a suffix.
			GameParameter param = AssetHelper.getGameParameter(getKey() + "_" + suffix);
			return param == null || param.value == null ? defaultValue : param.value;
		}

		public int getIntValue(int defaultValue) {
			try {
				// The default is passed as text, so a missing row parses back to it. trim allows
				// spaces around the number, but quoted text such as '60', or any other non-number,
				// falls back to the default.
				return Integer.parseInt(getValue("" + defaultValue).trim());
			} catch (NumberFormatException e) {
				return defaultValue;
			}
		}
	}

	/**
	 * Fields whose row has a name other than the field's.
	 */
	private static final Map<String, GameParam> KEYED_FIELDS = new HashMap<String, GameParam>();
	static {
		// These names would miss their rows through toKey: jackpotStartTime gives
		// jackpot_start_time, not jackpot_starting_time. maxfbinvites has no capitals, so it would
		// stay maxfbinvites, not max_fb_invites.
		KEYED_FIELDS.put("jackpotStartTime", GameParam.JACKPOT_STARTING_TIME);
		KEYED_FIELDS.put("jackpotEndTime", GameParam.JACKPOT_EXPIRY_TIME);
		KEYED_FIELDS.put("maxfbinvites", GameParam.MAX_FB_INVITES);
		KEYED_FIELDS.put("maxsocialinvites", GameParam.MAX_SOCIAL_INVITES);
	}

	// Sales and events (times are epoch seconds, durations seconds)
	public static int saleProgressiveTimer = 86400;
	/**
	 * The initial values are defaults that hold until initializeOnCreate finds a row for the
	 * field.
	 */
	public static int holidayProgressiveTimer = -1;
	public static long holidayEndTime;
	public static long resourceSaleEndTime;
	public static int resourceUpsellResetTimer = 86400;
	public static long goldenSeedSaleStartTime;
	public static long goldenSeedSaleEndTime;
	public static long bogoEndTime;
	public static String bogocategory = "";
	public static int bogoratio = 50;
	public static boolean notbogofeatured;
	/**
	 * initializeOnCreate replaces a list field with a new list built by parse, so code that kept
	 * the old list object still sees the old entries.
	 */
	public static List<String> limitedEditionAssets = new ArrayList<String>();
	public static float preProgramFeatureAndSaleDurationTimeUnit = 3600;
	public static boolean useChristmasUI;
	public static boolean showLocationIcon;

	// Jackpot
	public static long jackpotStartTime;
	public static long jackpotEndTime;
	public static int jackpot_id;
	/**
	 * A String field receives the row's raw value, with quotes and spaces kept, because parse
	 * returns it unchanged.
	 */
	public static String jackpot_initial_reward = "gold:0";
	public static int jackpot_user_contribution = 1;
	public static int jackpot_data_interval = 60000;

	// Energy, debris and the map
	public static int energyAutoGenTime = 300;
	public static boolean enableDebrisResourceDrop;
	public static String debrisResouceDropList = "";
	public static String debrisResourceDropLimit = "";
	public static String debrisResourceDropTime = "";
	public static boolean resetFinalBorderActorIssue;
	public static int crystalBallXPos;
	public static int crystalBallYPos;
	public static int crystalBallGameMode;
	public static String crystalBallFirstFreeplayFixedReward = "";
	public static String crystalBallFirstPaidplayFixedReward = "";
	public static boolean trailSweeperEnabled;
	public static int trailSweeperMinLevel = 10;

	// Mini games
	public static String flickNWinRewardInfo = "";
	public static String flickNwinBuyPlayAxeCount = "1";
	public static int totalAxeBlockCount;
	public static int totalFlickCount = 3;
	public static int memoryMiniGamePlayableGrids = 1;
	public static String memoryMiniGameStartingGrid = "3,3";
	public static float punchToPlayRatio = 1;
	public static int mysteryBoxOpeningTime = 3;
	public static int testConsoleVersion = -1;
	public static List<String> genericPopupActivatedEvents = new ArrayList<String>();
	public static List<String> genericPopupCloseEvents = new ArrayList<String>();

	// Raid
	public static String raidTheme = "default";
	public static String cageCostString = "";
	public static String fishingCostString = "";
	public static String netCostString = "";
	public static String raidCagePointsRange = "0-0";
	public static String raidNetPointsRange = "0-0";
	public static int raidDiffLongInterval = 60;
	public static int raidDiffShortInterval = 10;
	public static int raidDiffWaitInterval = 60;
	public static int raidFailureProbability;
	public static int maxUserFoundKrakens = 1;
	public static int krakenGenerationMinTimeMargin;
	public static String krakenHappinessMileStones = "";

	// Social and challenges
	public static int maxfbinvites = 50;
	public static int maxsocialinvites = 50;
	public static int maxteaminvites = 5;
	public static int fbQuestActivateCount;
	public static int activeFbDuration;
	public static boolean enableOldTeamChallengesFlow;
	public static int congratulationsPopupWaitTime;
	public static String fourthReward;
	public static int chatWindowSize = 20;
	public static int chatServerHistorySize = 100;

	// Notifications
	public static int maxNotificationDaily = 5;
	public static int sessionResumeThreshold = 3600;
	public static int gameplayNotificationMinTime;
	public static int gameplayNotificationThrottlingVelocity;
	public static int gameplayNotificationThrottlingVolume;
	public static int specialGameplayNotificationMinTime;
	public static int specialGameplayNotificationThrottlingVelocity;
	public static int specialGameplayNotificationThrottlingVolume;
	public static int gamePreProgNotificationMinTime;
	public static int gamePreProgNotificationThrottlingVelocity;
	public static int gamePreProgNotificationThrottlingVolume;
	public static int gameReminderNotificationMinTime;
	public static int gameReminderNotificationThrottlingVelocity;
	public static int gameReminderNotificationThrottlingVolume;
	public static int gameReminderNotificationMaxCount = 1;
	public static String raffleNotification = "";
	public static int saleBalloonNotificationTimeBeforeSaleEnd = 3600;
	public static int saleBalloonAppearLimit = 3;
	public static int saleBalloonActorDelayBeforeAppearance = 10;
	public static int saleBalloonActorTimeOnStage = 30;

	// Video ads
	public static int adColonyPriority = 1;
	public static int adFlurryPriority = 2;
	public static int maxVideoAdCount;
	public static int videoAdInterval = 3600;
	public static int videoAdRewardCount;
	public static String videoAdCollectable = "";
	public static String videoAdActorAssetId = "";

	// Purchases and migration
	public static int inappValidationPoolingInverval = 30;
	public static int minHackerFlagValue = 1;
	public static boolean verifyAndProcessInappTransactionEnabled;
	public static boolean migrationRewardEnabled;
	public static int migrationRewardBonus;
	public static int migrationRewardLevel;
	public static String migrationRewardQuest = "";

	/**
	 * Called at each game start (InitializationHandler) once the game database is open.
	 */
	public static void initializeOnCreate() {
		// All rows are gathered first, so each field costs one map lookup. If two rows had the
		// same id, the later one in AssetHelper's list would win.
		Map<String, String> values = new HashMap<String, String>();
		for (GameParameter param : AssetHelper.getAllGameParameters()) {
			values.put(param.id, param.value);
		}
		// getDeclaredFields also returns KEYED_FIELDS and the instance columns id and value. The
		// modifier test keeps only fields that are public, static and not final.
		for (Field field : GameParameter.class.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (!Modifier.isStatic(modifiers) || !Modifier.isPublic(modifiers) || Modifier.isFinal(modifiers)) {
				continue;
			}
			GameParam param = KEYED_FIELDS.get(field.getName());
			// A KEYED_FIELDS entry takes priority over the snake-case name. A field with no row,
			// or whose row value is null, keeps its current value.
			String value = values.get(param != null ? param.getKey() : toKey(field.getName()));
			if (value == null) {
				continue;
			}
			try {
				// The fields are static, so the target is null. A parse failure, such as abc in an
				// int field, is caught below and logged, and the field is left unchanged.
				field.set(null, parse(field.getType(), value));
			} catch (Exception e) {
				EventLogger.INIT_DATABASE.error("Game parameter " + field.getName() + " has a bad value: " + value, e);
			}
		}
	}

	/**
	 * energyAutoGenTime gives energy_auto_gen_time; jackpot_id stays as it is.
	 */
	static String toKey(String fieldName) {
		// Puts an underscore between a lower-case letter or digit and the capital after it, then
		// lower-cases everything. flickNwinBuyPlayAxeCount gives flick_nwin_buy_play_axe_count.
		return fieldName.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
	}

	/**
	 * Numbers may come quoted ('1420070400'); a list is comma separated.
	 */
	private static Object parse(Class<?> type, String value) {
		// Quotes are removed anywhere in the text, not only at the ends. The stripped text is used
		// only for the typed cases; other types fall through to the raw value.
		String plain = value.replace("'", "").trim();
		if (type == int.class) {
			// An empty or non-numeric value throws NumberFormatException here, which
			// initializeOnCreate catches.
			return Integer.parseInt(plain);
		} else if (type == long.class) {
			return Long.parseLong(plain);
		} else if (type == float.class) {
			return Float.parseFloat(plain);
		} else if (type == boolean.class) {
			// Any other text, including 0, false, yes or an empty value, gives false.
			return plain.equals("1") || plain.equalsIgnoreCase("true");
		} else if (type == List.class) {
			// Blank items are dropped, so "a,,b ," gives [a, b] and an empty value gives an empty
			// list.
			List<String> list = new ArrayList<String>();
			for (String item : Arrays.asList(plain.split(","))) {
				if (item.trim().length() > 0) {
					list.add(item.trim());
				}
			}
			return list;
		}
		return value;
	}
}
