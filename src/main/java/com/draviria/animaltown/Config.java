/*
 * Holds the game's global settings as static fields that other classes read and, for the non-final
 * ones, overwrite at run time: debug and feature flags, game ids and locale, asset paths, UI
 * sizes, static-data separators and ids, level thresholds and preference keys. The static
 * initializer fills ASSET_DIRECTORIES and hands that same map to the util Config, so both classes
 * share one map. The current location lives in currentLocation, set through setCurrentLocation,
 * and isBaseMode combines it with KiwiGame's neighbor flags. setLangSpecificValues copies the
 * chosen locale into LOCALE_CODE, which getLocaleExt formats into a URL parameter; until it runs,
 * the default en_US is used.
 */
package com.draviria.animaltown;

import com.badlogic.gdx.graphics.Pixmap;
import com.draviria.Log.LOG_LEVEL;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.location.BaseLocation;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.core.utility.Size;
import com.draviria.intl.IntlUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The game's static configuration: folders of the art, sizes of the UI, ids of the special
 * collectables and plans, the names of the BI events and the flags that turn features on.
 */
public class Config {

	/**
	 * These flags are public and mutable, so the values here are only start-up defaults;
	 * EventLogger, for one, writes debug lines only while DEBUG is true.
	 */
	public static boolean DEBUG = false;
	public static boolean SHOW_STATS = false;
	public static boolean DEBUG_USER_EXPANSION = false;
	public static boolean USE_USER_EXPANSION = false;
	public static boolean ENABLE_LOCAL_STORE_USER_DATA = true;
	public static boolean godMode = false;
	public static boolean isTestConsoleEnabled = false;
	public static boolean useNewDebrisImplementation = true;
	public static boolean DISABLE_DM = false;
	public static boolean ACHIEVEMENT_ENABLED = true;
	public static boolean SOCIAL_ENABLED = true;
	public static boolean FACEBOOK_ENABLED = true;
	public static boolean GCM_ENABLED = true;
	public static boolean MARKET_PURCHASE_ENABLED = true;
	public static boolean TEAM_FORMATION_GUE_IN_PROGRESS = false;
	public static boolean TEAM_ACTIVITY_STARTED_GUE_IN_PROGRESS = false;

	public static int LOG_LEVEL_2 = 0;
	/**
	 * Has no initializer, so it stays null until something assigns it; Log keeps its own level,
	 * changed only through Log.setLogLevel.
	 */
	public static LOG_LEVEL common_app_code_log_lvl;

	/** Game ids; GAME_ID is read from data/buildenv.properties at start when it is set there. */
	public static String GAME_ID = "18";
	public static final String IOS_GAME_ID = "200018";
	public static final String GAME_NAME = "AnimalTown";
	public static final String APP_PACKAGE_NAME = "com.draviria.animaltown";
	public static final String VERSION_STRING = "market_version";
	/**
	 * Stays en_US until setLangSpecificValues finds a non-empty IntlUtils.LOCALE; getLocaleExt
	 * puts this value into server URLs.
	 */
	public static String LOCALE_CODE = "en_US";

	/** Ad tracker registration; left empty, the tracker is a stand-in. */
	public static final String ADVERTISER_ID = "";
	public static final String CONVERSION_KEY_VALUE = "";
	/** Password of the chat's Redis; null when the server asks for none. */
	public static String JEDIS_AUTH = null;

	public enum GameMode {
		ANDROID,
		DESKTOP
	}

	public enum ActivityName {
		AUTO,
		BREAK,
		EXPLORE,
		FREE,
		HARVEST,
		LIMITEDHARVEST,
		POSTCONTRACT,
		SELL,
		UPGRADE,
		ZCONTRACT
	}

	public enum AssetCategoryName {
		BOUNDHELPERS,
		DEBRIS,
		FEATUREDS,
		GENERATORS,
		LOSTCARGOS,
		SPECIALS;

		public String getName() {
			return name().toLowerCase(Locale.ENGLISH);
		}
	}

	public enum GoogleServiceTarget {
		ACHIEVEMENTS
	}

	public enum GoogleServiceAction {
		UNLOCK,
		INCREMENT
	}

	public enum GooglePlus_BI_Events {
		SHOWN,
		GOOGLE_PLUS_IMAGE_CLICKED,
		OKAY_AND_PLUS_ONE;

		/**
		 * Same fixed-locale lowercasing as AssetCategoryName; OKAY_AND_PLUS_ONE gives
		 * okay_and_plus_one.
		 */
		public String getName() {
			return name().toLowerCase(Locale.ENGLISH);
		}
	}

	/** Chat channels of the Redis pub/sub. */
	public enum Channels {
		/**
		 * The channel id is stored apart from the constant's name, so renaming the constant leaves
		 * the id sent on the channel unchanged.
		 */
		ALLIANCE("alliance");

		private final String channelId;

		Channels(String channelId) {
			this.channelId = channelId;
		}

		public String getChannelId() {
			return channelId;
		}
	}

	/* Locations */
	public static GameLocation CURRENT_LOCATION = GameLocation.DEFAULT;
	/**
	 * Null until setCurrentLocation runs, which FluidStage.initializeLocation calls first;
	 * isBaseMode is false while it is null.
	 */
	public static BaseLocation.Location currentLocation;
	public static String CURRENT_STATIC_LOCATION = "static";
	public static final String STATIC_LOCATION_ENTRY_POINT_ASSET_PREFIX = "_entry_";

	public static void setCurrentLocation(BaseLocation.Location location) {
		currentLocation = location;
	}

	/** True while the player is in one of the player's own locations (not a visit or a static one). */
	public static boolean isBaseMode() {
		// Checking the location first means nothing counts as base mode before a location is set;
		// either neighbor flag on its own also makes the result false.
		return currentLocation != null && !KiwiGame.isVisitingNeighbor && !KiwiGame.isNeighborVillage;
	}

	/* Folders of the art */
	public static final String ASSET_FOLDER_ACTIVITIES = "ui/activities";
	public static final String ASSET_FOLDER_DEFAULTS = "ui/defaults";
	public static final String ASSET_FOLDER_DOOBERS = "ui/doobers";
	/**
	 * Some folder constants end in a slash and some do not; those with one take a file name
	 * appended directly, as QUEST_ICON_DEFAULT does with QUEST_ICON_FOLDER, while the others need
	 * a separator added.
	 */
	public static final String ASSET_FOLDER_FEATURES = "ui/feature/";
	public static final String ASSET_FOLDER_GUIDED_TASKS = "ui/guided_tasks";
	public static final String ASSET_FOLDER_INSPECTABLE_ASSET_POPUP = "ui/inspectable_assets";
	public static final String ASSET_FOLDER_QUEST_INTRO = "ui/quest_intro";
	public static final String ASSET_FOLDER_QUEST_TASKS = "ui/quest_tasks/";
	public static final String ASSET_FOLDER_RESOURCES = "ui/resource_icons";
	public static final String ASSET_FOLDER_SALEBALLOON = "ui/sale_balloon";
	public static final String ASSET_FOLDER_SPECIAL_ITEMS = "ui/special_items";
	public static final String ANNOUNCERS_PATH = "ui/announcers/";
	public static final String BGS_FOLDER = "bgs/";
	/** The island's background map; its tile sets' images are in the pack.atlas beside it. */
	public static final String ISLAND_MAP_FILE = BGS_FOLDER + "island/island.tmx";
	public static final String CRITTER_FOLDER = "critters";
	public static final String HELPER_FOLDER = "helpers";
	public static final String HOLIDAY_POPUP_FOLDER = "ui/holiday";
	public static final String HUD_ICON_PATH = "ui/hud/";
	public static final String LOCATIONS = "ui/locations";
	public static final String MORE_GAME_ICONS = "ui/more_games/";
	public static final String QUEST_ICON_FOLDER = "ui/quest_icons/";
	public static final String QUEST_ICON_DEFAULT = QUEST_ICON_FOLDER + "quest_imagePlaceholder.png";
	public static final String QUEST_ITEM_TILE_PATH = "ui/quest_item_tiles/";
	public static final String QUEST_ITEM_TILE_NAME = "quest_item_tile.png";
	public static final String BONUS_CENTER_ITEM_TILE_PATH = "ui/bonus_center/";
	public static final String BONUS_CENTER__ITEM_TILE_NAME = "bonus_center_item_tile.png";
	public static final String VIDEO_AD_FOLDER = "ui/video_ad/";
	public static final String RESOURCE_NAME = "resources";
	public static final String BASETILE_SPRITE_ASSET_NAME = "basetiles";
	public static final String BORDER_SPRITE_ASSET_NAME = "borders";
	public static final String LAND_BASE_TILE_NAME = "land";
	public static final String FINAL_BORDER_NAME = "border";
	public static final String FINAL_BORDER_FOG_NAME = "border-fog";
	public static final String FINAL_WATER_TILE_NAME = "water";
	/**
	 * Keyed by a symbolic directory name; the values reuse the folder constants where they exist,
	 * so renaming HELPER_FOLDER or CRITTER_FOLDER carries over here.
	 */
	public static final Map<String, String> ASSET_DIRECTORIES = new HashMap<String, String>();
	static {
		ASSET_DIRECTORIES.put("HELPERS_DIR", HELPER_FOLDER);
		ASSET_DIRECTORIES.put("CITIZENS_DIR", "citizens");
		ASSET_DIRECTORIES.put("COLLECTABLES", "ui/collectables");
		ASSET_DIRECTORIES.put("CRITTERS_DIR", CRITTER_FOLDER);
		// Gives the util Config this very map object, not a copy, so an entry put into either one
		// afterwards is seen through both.
		com.draviria.util.Config.ASSET_DIRECTORIES = ASSET_DIRECTORIES;
	}

	/**
	 * RGBA4444 stores four bits per channel, two bytes per pixel instead of four for RGBA8888,
	 * trading colour depth for texture memory; it is a plain field, so it can be replaced.
	 */
	public static Pixmap.Format DEFAULT_TEXTURE_FORMAT = Pixmap.Format.RGBA4444;

	/* Tiles */
	public static final int BASETILES_COUNT = 4;
	/**
	 * Private, and read only through the getters below.
	 */
	private static final int BEACH_BORDER_IMAGE_COUNT = 4;
	private static final int WATER_BORDER_IMAGE_COUNT = 4;
	/**
	 * 128 by 64 is a 2:1 isometric diamond, so a tile's height is half its width.
	 */
	public static final int BASETILE_IMAGE_WIDTH = 128;
	public static final int BASETILE_IMAGE_HEIGHT = 64;
	public static final float BASETILE_ADJUST_X = 0.01f;
	public static final float BASETILE_ADJUST_Y = 0.01f;
	public static float SCALE = 1f;
	public static float scaleX = 1f;
	public static float scaleY = 1f;
	public static final int FINAL_BORDER_START_ISOY = 0;
	/**
	 * FluidStage limits zoom with its own private MAX_ZOOM of 2, not with this value.
	 */
	public static final float MAX_ZOOM = 4f;

	public static int getBEACH_BORDER_IMAGE_COUNT() {
		return BEACH_BORDER_IMAGE_COUNT;
	}

	public static int getWATER_BORDER_IMAGE_COUNT() {
		return WATER_BORDER_IMAGE_COUNT;
	}

	/* Viewport and HUD */
	public static int VIEWPORT_DEFAULT_WIDTH = 800;
	public static int VIEWPORT_DEFAULT_HEIGHT = 480;
	/**
	 * FixedStage places the HUD icons against HUD_BOTTOM_WIDTH and HUD_LEFT_HEIGHT, final values
	 * equal to the 800 by 480 defaults here, so if the UI viewport size changes they no longer
	 * match it.
	 */
	public static int UI_VIEWPORT_WIDTH = 800;
	public static int UI_VIEWPORT_HEIGHT = 480;
	public static final float HUD_BASE_X = 0;
	public static final float HUD_BASE_Y = 0;
	public static final float HUD_BASE_MINUSY = -120;
	public static final float HUD_BOTTOM_WIDTH = 800;
	public static final float HUD_LEFT_HEIGHT = 480;
	public static final float HUD_HIDE_DURATION = 0.3f;
	public static final float FUE_PAN_TIME = 1f;

	/* Sizes of images and paddings */
	public static final int ACTIVITY_ICON_WIDTH = 64;
	public static final int ACTIVITY_ICON_HEIGHT = 64;
	public static final int FUE_INTRO_ICON_WIDTH = 64;
	public static final int FUE_INTRO_ICON_HEIGHT = 64;
	public static final int GUIDED_TASK_NARRATOR_ASSET_HEIGHT = 200;
	public static final int INSPECTABLE_ASSET_IMAGE_WIDTH = 256;
	public static final int INSPECTABLE_ASSET_IMAGE_HEIGHT = 256;
	public static final int INSPECTABLE_ASSET_NARRATOR_WIDTH = 200;
	public static final int INSPECTABLE_ASSET_NARRATOR_HEIGHT = 250;
	public static final int INSPECTABLE_ASSET_NARRATOR_IMAGE_WIDTH = 180;
	public static final int INSPECTABLE_ASSET_NARRATOR_IMAGE_HEIGHT = 230;
	public static final int MARKET_ITEM_IMAGE_WIDTH = 128;
	public static final int MARKET_ITEM_IMAGE_HEIGHT = 128;
	public static final int MARKET_BROWN_BG_Y = 20;
	public static final int MORE_GAME_ICON_WIDTH = 72;
	public static final int MORE_GAME_ICON_HEIGHT = 72;
	public static final int MORE_GAMES_BUTTON_BOTTOM_PADDING = 10;
	public static final int MORE_GAMES_BUTTON_RIGHT_PADDING = 10;
	public static final int MORE_GAMES_DESC_TOP_PADDING = 5;
	public static final int MORE_GAMES_DESC_WRAP_WIDTH = 300;
	public static final int MORE_GAMES_ITEMS_BOTTOM_PADDING = 5;
	public static final int MORE_GAMES_ITEM_LEFT_PADDING = 10;
	public static final int MORE_GAMES_ITEM_PADDING = 5;
	public static final int POPUP_CLOSE_BUTTON_RIGHT_PADDING = 10;
	public static final int POPUP_CLOSE_BUTTON_TOP_PADDING = 10;
	public static final int POPUP_CLOSE_BUTTON_RIGHT_PADDING_FULLSCREEN = 15;
	public static final int POPUP_CLOSE_BUTTON_TOP_PADDING_FULLSCREEN = 15;
	public static final int QUESTTASKUI_ICON_WIDTH = 60;
	public static final int QUESTTASKUI_ICON_HEIGHT = 60;
	public static final int QUEST_OUTRO_ICON_SIZE = 200;
	public static final int QUEST_SCROLL_BUTTON_LEFT_PADDING = 10;
	public static final int QUEST_SCROLL_UP_BUTTON_PADDING = 5;
	public static final int RESOURCE_BAR_ITEM_RIGHT_PADDING = 10;
	public static final int RESOURCE_ICON_WIDTH = 48;
	public static final int RESOURCE_ICON_HEIGHT = 48;
	public static final int SETTINGS_ITEM_BOTTOM_PADDING = 5;
	public static final String SETTINGS_MISC_BUTTON = "settingsmiscbutton";
	public static final int SETTINGS_SCROLL_PANE_BOTTOM_PADDING = 10;
	public static final int SETTINGS_WINDOW_BG_Y = 10;
	public static final int SHOP_PLAN_ITEM_WIDTH = 128;
	public static final int SHOP_PLAN_ITEM_HEIGHT = 128;
	public static final int ABOUT_KIWI_WEB_ADDRESS_BOTTOM_PADDING = 10;
	/** Icon size of each resource; a resource not in the map gets the default icon size. */
	public static final Map<DbResource.Resource, Size> RESOURCE_ICON_DIMENSIONS = new HashMap<DbResource.Resource, Size>() {
		// A missing key gives a new 48 by 48 Size instead of null, made afresh on each miss, while
		// a key that is present returns the one shared stored instance; containsKey still reports
		// only entries really put.
		@Override
		public Size get(Object key) {
			Size size = super.get(key);
			return size != null ? size : new Size(RESOURCE_ICON_WIDTH, RESOURCE_ICON_HEIGHT);
		}
	};

	/* Doobers */
	public static final float DOOBER_VELOCITY = 1f;
	public static final float DOOBER_SCALE = 1f;
	public static final float DOOBER_SCALE_TIME = 0.2f;
	public static final float DOOBER_JERK_SCALE = 1.2f;
	public static final float DOOBER_FALL_SCALE_X = 1.1f;
	public static final float DOOBER_FALL_SCALE_Y = 0.9f;
	public static final float DOOBER_DISAPPEAR_TIMEOUT = 5f;
	public static final float IDLE_DOOBER_SCALEX = 1.1f;
	public static final float IDLE_DOOBER_SCALEY = 1.1f;
	public static final float IDLE_DOOBER_SCALE_TIME = 0.3f;
	public static final float IDLE_DOOBER_WAIT_TIME = 1f;

	/* Skin style names */
	public static final String SKIN_FLOATING_TEXT_LABEL = "floating_text";
	public static final String SKIN_MARKET_ITEM_LOCKED_LEVEL_NAME = "market_item_locked_level";
	public static final String SKIN_POPUP_BUTTON = "popup_button";
	public static final String SKIN_POPUP_DESCRIPTION = "popup_description";
	public static final String SKIN_POPUP_SELL_BUTTON = "popup_sell_button";
	public static final String SKIN_POPUP_TITLE = "popup_title";
	public static final String SHOP_BUY_BUTTON = "shop_buy_button";

	/* Separators used in the static data */
	public static final String C_SEPERATOR = "#";
	public static final String P_SEPERATOR = "|";
	/**
	 * P_SEPERATOR is the literal pipe used for joining; P_DELIMITER escapes it for regex calls
	 * such as String.split, where "a|b".split("\\|") gives a and b but a bare | would split
	 * between every character.
	 */
	public static final String P_DELIMITER = "\\|";
	public static final String U_SEPERATOR = "_";
	public static final String QUEST_DESCRIPTION_SPLITTER = "##";
	public static final String LOCKED_QUEST_SUBSTRING = "_locked_";
	public static final String INVISIBLE_PREFIX_LOCKED_QUEST = "invisible_";
	public static final String COLLECTABLE_SUFFIX = "_collectable";
	public static final String CHALLENGE_POINTS = "challenge_points";
	public static final String ALTERNATE_COST_PREFIX = "alternate_cost";

	/* Ids in the static data */
	public static final String CRYSTALBALL_COLLECTABLE_ID = "crystalball_ticket";
	public static final String JACKPOT_COLLECTABLE_ID = "jackpot_ticket";
	public static final String THREE_DOOR_COLLECTABLE_ID = "three_door_key";
	public static final String ISLAND_DOLLAR_ID = "island_dollar";
	public static final String SOCIAL_NEIGHBOR_HELPER_COLLECTABLE = "neighbor_helper";
	public static final String JACKPOT_PLAN_ID = "jackpot";
	public static final String HELPER_WARDROBE_ASSETID = "wardrobe";
	public static final String TEAM_CHALLENGE_DEPENDENT_QUEST = "team_challenge_intro";
	public static final String DICE_GAME_BET_STEP = "dice_game_bet_step";
	public static final String DICE_GAME_CHARACTERS = "dice_game_characters";
	public static final String DICE_GAME_MAX_BET = "dice_game_max_bet";
	public static final String DICE_GAME_RESOURCE = "dice_game_resource";
	public static final String GUIDED_TASK_DEFAULT_NARRATOR_NAME = "cub";
	public static final String INSPECTABLE_ASSET_POPUP_DEFAULT_NARRATOR_NAME = "cub";
	/** The outfit of a helper id without an outfit number (Helper.getOutfitIdFromHelperId). */
	public static final int DEFAULT_OUTFIT_ID = 1;
	public static final Activity.HelperPosition DEFAULT_HELPER_POSITION = Activity.HelperPosition.FRONT;

	/* Levels, counts and intervals (seconds) */
	public static final int SOCIAL_MINIMUM_USER_LEVEL = 6;
	public static final int MARKET_ASSET_VISIBILITY_LEVEL = 2;
	public static final int MARKET_HELPER_VISIBILITY_LEVEL = 2;
	public static final int DEFAULT_LAST_GAME_PLAY_DEBRIS_COUNT = 10;
	public static final int PRS_BEFORE_COUNT = 10;
	public static final int PRS_AFTER_COUNT = 10;
	public static final int DOWNLOAD_BATCH_SIZE = 20;
	public static final int ON_DEMAND_DOWNLOADS_PRIORITY = 1;
	public static final int ON_DEMAND_DOWNLOADS_IN_NEIGHBOR_TOWN_PRIORITY = 2;
	public static final int minLevelForFirstDownloadSet = 5;
	public static final int minLevelForSecondDownloadSet = 10;
	public static final int maxPriorityForFirstDownloadSet = 10;
	public static final int maxPriorityForSecondDownloadSet = 15;
	public static final int levelIncrementForADownloadSet = 5;
	/**
	 * 24 * 60 * 60 is 86400 seconds, one day, computed in int and then widened to long, which is
	 * exact at this size.
	 */
	public static final long LOCATION_INTRO_POPUP_INTERVAL = 24 * 60 * 60;
	public static final int MAX_LOCATION_INTRO_POPUP_COUNT = 3;
	public static final long TRADE_INTRO_POPUP_INTERVAL = 24 * 60 * 60;
	public static final int MAX_TRADE_INTRO_POPUP_COUNT = 3;
	/**
	 * The only non-final value in this group; it starts at 0 in each process and whoever counts
	 * verification calls changes it here.
	 */
	public static int CURRENT_INAPP_VERIFICATION_CALLS_COUNT = 0;

	/* Preference keys */
	public static final String APP_CREATION_TIME = "app_creation_time";
	public static final String MUSIC_SETTING = "music_setting";
	public static final String SOUND_SETTING = "sound_setting";
	public static final String SHOW_GOOGLE_SIGN_IN_POP_UP = "show_google_sign_in_popup";
	/**
	 * Taken from the util Config, so both classes read and write the same preference key.
	 */
	public static final String GCM_ID = com.draviria.util.Config.GCM_ID;

	/* Event names */
	public static final String GENERIC_POPUP_SHOWN_EVENT = "generic_popup";
	/**
	 * Shares the name generic_popup with the shown event, so the event name alone does not tell
	 * opening from closing.
	 */
	public static final String GENERIC_POPUP_CLOSE_EVENT = "generic_popup";
	public static final String FOP_GROUP_ALLOCATE = "fop_group_allocate";
	public static final String VIDEO_OPEN = "video_open";

	/**
	 * The locale parameter of the server URLs, from the language the player chose, with the
	 * separator the next parameter follows: it comes right after a URL's "?".
	 */
	public static String getLocaleExt() {
		// Builds key=value& where the key is util Constants.LOCALE_CODE and the value this class's
		// LOCALE_CODE; with the default en_US the value part reads en_US followed by the &, ready
		// for the next parameter.
		return com.draviria.util.Constants.LOCALE_CODE + "=" + LOCALE_CODE + "&";
	}

	/** Reads the language chosen in the preferences into the values that depend on it. */
	public static void setLangSpecificValues() {
		// Read once into a local, so the null check, the length check and both assignments all see
		// the same value.
		String locale = IntlUtils.LOCALE;
		// A null or empty locale leaves LOCALE_CODE and the util icuLocale as they were, so the
		// previous choice or the default en_US stays in use.
		if (locale != null && locale.length() > 0) {
			LOCALE_CODE = locale;
			// Both locale fields are set only together here, which keeps the util Config's locale
			// in step with this one.
			com.draviria.util.Config.icuLocale = locale;
		}
	}
}
