package com.draviria.util;

import com.draviria.db.IGame;
import com.draviria.services.IDownloadListener;

import java.util.Map;

/**
 * The Class Config - Contains all the static configuration related information
 *
 */
public class Config {
	public static final String BUILD_ENV_CONFIG_FILE = "data/buildenv.properties";
	public static final String PUBLIC_KEY_FILE = "data/public.der";
	public static IDownloadListener downloadListener;
	
	public static enum RunningMode {
		DESKTOP,
		ANDROID,
	}
	
	public static final String CAMPAIGN_ID = "campaign_id";
	public static final String ADGROUP_ID = "adgroup_id";
	
	public static final String MOBILE_APP_INSTALL = "MOBILE_APP_INSTALL";
	
	/** The Constant HASHED_DEVICE_ID_KEY which is the value sent to the server to generate a device ID*/
	public static final String HASHED_DEVICE_ID_KEY = "hashed_device_id";
	
	/** The game app version name.*/
	public static String APP_VERSION;
	
	/** The application mode needs to be of type RunningMode - DESKTOP or ANDROID. */
	public static RunningMode MODE;
			
	public static Class STORAGE_CLASS;
		
	/** Storage path on external storage. */
	public static String EXTERNAL_STORAGE_PATH;
	
	/** Storage path on app data folder. */
	public static String EXTERNAL_STORAGE_APP_DATA;
	
	public static String PACKAGE_NAME;
	
	/** The base URL of the server. */
	public static String SERVER_BASE_URL;

	/** The URL of the events server. */
	public static String EVENTS_SERVER_URL;
	
	public static String URL_SECURITY_KEY;
	
	public static final String IS_FB = "is_fb";
	
	/** friend batch process request URL*/
	public static String FRIEND_BATCH_PROCESS_URL;
	
	/** Whether this user is a payer. */
	public static String IS_PAYER = "0";
	
	/** User Id */
	public static String USER_ID;
	
	public static String GCM_ID = "gcm_registration_id";
	
	public static String FRIEND_USER_ID;
	
	/** User shard */
	public static String USER_SHARD;
	
	public static String DEVICE_DETAILS;
	/** User Social shard */
	public static String USER_SOCIAL_SHARD;
	
	public static final String SHOW_AD_VALID_KEY = "show_ad_valid";
	
	public static String DEVICE_ID;
	/** The minimum size for storages that is needed for downloads.
	 */
	public static int MIN_SIZE_FOR_DOWNLOADS;

	/**
	 * Stays GOOGLE unless replaced at runtime. getValue also falls back to GOOGLE.
	 */
	public static EAPPSTORE_BUILD APPSTORE_BUILDTYPE = EAPPSTORE_BUILD.GOOGLE;
	
	public enum EAPPSTORE_BUILD {
		GOOGLE,
		AMAZON,
		NAVER,
		TSTORE,
		KAKAO;
		
		/**
		 * The name is upper-cased before the enum lookup, so "amazon" gives AMAZON. An unknown
		 * name prints the stack trace and gives GOOGLE instead of throwing.
		 */
		public static EAPPSTORE_BUILD getValue(String storeName){
			EAPPSTORE_BUILD buildType;
			try{
				buildType = EAPPSTORE_BUILD.valueOf(Utilities.toUpperCase(storeName));
			}catch(IllegalArgumentException exp){
				exp.printStackTrace();
				buildType = EAPPSTORE_BUILD.GOOGLE;
			}
			return buildType;
		}
	};
	
	/** The key that turns the xpromo ads on.
	 */
	public static final String TURN_ON_ADS_KEY = "turn_on_xpromo_ads";
	/** The key for the time interval to refresh Ad list from server.
	 */
	public static final String XPROMO_TARGET_GAMES_REFRESH_PERIOD_KEY = "target_games_refresh_time_period";
	
	/**
	 * The key to get target games list from sharedPrefs
	 */
	public static final String XPROMO_TARGET_GAMES_KEY = "target_games";
	
	/**
	 * Set this shared Pref key value if you have to Show fixed Ad Game
	 */
	public static final String XPROMO_FIXED_TARGET_GAMES_KEY = "xpromo_fixed_target_games";
	
	/**
	 * The interval to send installed apps. The value is represented in seconds.
	 */
	public static final int DEFAULT_SENDING_INSTALLED_APPS_INTERVAL = 2592000 /* 30 days */;
	
	/** The Country name key.*/
	public static final String COUNTRY_NAME_KEY = "kiwi_country_name_007";
	
	/**
	 * The interval time in seconds during which the xpromo ad is launched.
	 */
	public static final String XPROMO_AD_LAUNCH_TIME_PERIOD_KEY = "xpromo_ad_launch_time_period";
	/**
	 * Held as a string, in seconds per the key above: "600" is 10 minutes.
	 */
	public static final String XPROMO_DEFAULT_AD_LAUNCH_TIME_PERIOD = "600";
	/** Last Xpromo Ad Launch time
	 *	Used to save time at which last Xpromo Ad was launched 
	 */
	public static final String XPROMO_LAST_AD_LAUNCH_TIME_KEY = "xpromo_last_ad_launch_time";
	
	/** The Package name for Xpromo ads launcher application*/
	public static final String XPROMO_LAUNCHER_PKG_NAME_KEY = "com.android.launcher";
	
	/**
	 * These are mutable statics. Later code can change them at runtime, so their initial values
	 * are defaults only.
	 */
	public static boolean DEBUG = false;
	
    public static int MAX_SYNC_RETRIES = 5;
    /**
     * Lower than MAX_SYNC_RETRIES (5), so a request that has already failed gets fewer further
     * attempts.
     */
    public static int MAX_SYNC_RETRIES_ON_RETRY = 2;//maximum retries for requests that already failed
    public static int RETRY_INTERVAL = 300;
    
    // Whether batching should be enabled
    public static boolean BATCHING_ENABLED = false;
    
    // URL for batched requests
    public static String BATCH_REQUEST_URL = null;
    // time after which first batch request has to go to CDN BI server
    public static long WAIT_TIME_TO_SEND_FIRST_BATCH_REQUEST = 1000;
	// Request count to send CDN_BI 
	public static int requestCountToSendCDNBiEvent = 10; 
    // Whether new security V3 algorithm has to be used
    public static boolean NEW_SECURITY_V3 = false;

    public static String SECURITY_V3_USER_PRIVATE_KEY_NAME = "privatekey";
    
    // Log file path
    public static  String LOG_FILE_PATH = "";
	
    public static String POTENTIAL_HACKER = "potential_hacker";
    /**
     * Boxed Integer and Long. Code that unboxes them throws if they are ever set to null.
     */
    public static Integer maxConsecutiveFailuresOnPrimaryServer = 10;
    /**
     * 10 × 60 × 1000 = 600000 ms, which is 10 minutes.
     */
    public static Long maxTimeOnSecondaryServer = 10 * 60 * 1000L;
    // Whether new security V2 algorithm has to be used
    public static boolean NEW_SECURITY_V2 = false;	
    
    public static boolean INIT_COMPLETE = false;
        
    public static IGame listener = null;

	public static String DOWNLOAD_TAG = "GENERAL|DOWNLOADS";
	
	/**
	 * Used as a String.format pattern. The single %s takes one argument.
	 */
	public static String FACEBOOK_IMAGE_URL_FORMAT = "https://graph.facebook.com/%s/picture";
    public static final String FACEBOOK_API_BASE_URL = "https://graph.facebook.com/";

	
	/** Flag to turn server request logging on/off. */
	public static final boolean SERVER_REQUEST_LOGGING = false;
	
	public static final String SEND_AD_HIDE_EVENT = "xpromo_send_ad_hide_event";
	public static final String XPROMO_FORCECOPY_DATA = "xpromo_forcecopy_data";
	
	public static String SECURITY_KEY_VERIFIER_URL = null;   
	
	public static String[] validFileFormats = {".png",".jpg",".jpeg", ".cim", ".txt", ".json", "layout", "pack", ".etc1", ".map",".skel",".atlas"};
	
	public static Map<String, String> ASSET_DIRECTORIES;
	
	/**
	 * A value from 0 to 999999, drawn once when the class loads. It differs on every process
	 * start, so it cannot be compared across runs.
	 */
	public static final int OBFS_NUMBER = ((int)(Math.random() *1000000)); // random value fixed at class load
	

    /**
     * 24 × 60 × 60 × 1000 = 86400000 ms, one day. This is computed in int arithmetic, which still
     * fits, and then widened to long. A multi-day interval written the same way would overflow int
     * past about 24 days.
     */
    public static long ROOT_USER_CHECK_INTERVAL = 24 * 60 * 60 * 1000;
    public static String ROOT_USER_LAST_CHECK_TIME = "root_user";
    
    public static String FREEDOM_APP = "cc.cz.madkite.freedom";
    public static String icuLocale = "en_US";

	public static int MAX_DOWNLOAD_RETRIES = 2;
	public static int DOWNLOAD_RETRY_INTERVAL = 200;
	
	public static String HD_FLAG = "-1";
}
