/*
 * In onCreate the activity works out its storage paths, reads the build settings and the saved
 * locale, and sets the server URLs. It then opens the game and user databases. It fills KiwiGame's
 * static fields with the objects for notifications, Google services, intents, sync, network,
 * billing, Tapjoy and analytics, and hands a new KiwiGame to libGDX. The other methods serve the
 * game through IDeviceApp and IGame: preferences go through AndroidUserPreference and database
 * helpers through DbManager, and they also cover connectivity, dialogs and the back key. The
 * lifecycle callbacks track window focus and release billing.
 */
package com.rockyou.swnewworld;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.IDeviceApp;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.animaltown.downloads.ATStorageManager;
import com.draviria.animaltown.notifications.ATAlarmReceiver;
import com.draviria.animaltown.notifications.AnimalTownNotificationManager;
import com.draviria.backend.GameServer;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.AssetStorage;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.game.utils.ATCustomExceptionHandler;
import com.draviria.notifications.GameNotificationManager;
import com.draviria.util.Constants;
import com.draviria.animaltown.backend.NetworkMonitorImpl;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.billing.ApplicationBillingManager;
import com.draviria.animaltown.db.GameDbHelper;
import com.draviria.animaltown.db.UserDataTablesDbHelper;
import com.draviria.animaltown.db.support.DatabaseLoader;
import com.draviria.animaltown.db.DbManager;
import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.intl.IntlTranslation;
import com.draviria.animaltown.tapjoy.AndroidTapjoyTasks;
import com.draviria.animaltown.tapjoy.TapjoyConfig;
import com.draviria.animaltown.ui.popups.ExitGamePopup;
import com.draviria.animaltown.videoad.AdColonyClient;
import com.draviria.animaltown.videoad.AdFlurryClient;
import com.draviria.animaltown.videoad.VideoAdManager;
import com.draviria.backend.AndroidServerSyncManager;
import com.draviria.db.IGame;
import com.draviria.game.utils.AndroidAnalyticsTracker;
import com.draviria.games.common.AndroidIntentSender;
import com.draviria.gms.AndroidGoogleServiceManager;
import com.draviria.animaltown.user.UserGameSettings;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;
import com.draviria.util.BuildEnvHelper;
import com.draviria.util.UserPreference;
import com.tapjoy.TapjoyConnect;

import java.io.File;
import java.util.Hashtable;

/**
 * The Android activity that starts the game: it prepares the databases, hands itself to the game
 * as KiwiGame.deviceApp and runs KiwiGame through libGDX.
 */
public class AndroidGame extends AndroidApplication implements IDeviceApp, IGame {

	/**
	 * Asset path that BuildEnvHelper loads in onCreate.
	 */
	public static final String BUILD_ENV_FILE = "data/buildenv.properties";
	/**
	 * Holds the last value passed to onWindowFocusChanged, readable without a reference to the
	 * activity.
	 */
	public static boolean isWindowFocused = false;
	/**
	 * Handed to the notification manager in onCreate, so a change must be made before that call.
	 */
	public static int notificationIcon = android.R.drawable.sym_def_app_icon;

	/**
	 * Because it is static, a call to suppressNoSpaceErrorDialog also holds for later instances of
	 * this activity in the same process.
	 */
	private static boolean noSpaceErrorDialogSuppressed = false;
	private BuildEnvHelper buildEnvHelper;
	/**
	 * Set in onCreate from a check made before GameDbHelper.init runs.
	 */
	private boolean firstTimePlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so later steps that call back into the game find this activity.
		KiwiGame.deviceApp = this;
		// For a files dir of /data/data/app/files, dataDir is /data/data/app, and AssetStorage
		// gets "app", "/data" and "data".
		File dataDir = getFilesDir().getParentFile();
		AssetConfig.assetStorage = new AssetStorage(dataDir.getName(), dataDir.getParentFile().getParent(), dataDir.getParentFile().getName(), false);
		// Throws IllegalStateException if the properties asset cannot be read, which stops the
		// start here.
		buildEnvHelper = new BuildEnvHelper(BUILD_ENV_FILE, this);
		// The saved locale is used, or English when none is stored; the language values and
		// translations below need it set first.
		IntlUtils.LOCALE = getPreferences(Constants.LOCALE_CODE, IntlFontGenerator.IntlLanguages.ENGLISH.getLocaleCode());
		Config.setLangSpecificValues();
		IntlTranslation.activateLanguages();
		ServerConfig.initializeServerBaseUrls(buildEnvHelper, null);
		// If the game database file is absent at launch, this counts as first-time play.
		firstTimePlay = !DbManager.checkDataBase(this, GameDbHelper.NEW_GAME_DATABASE_NAME);
		// The || skips the user-data init when the game database fails. On either failure no game
		// objects are registered and libGDX is not started for this onCreate.
		if (!GameDbHelper.init(this) || !UserDataTablesDbHelper.init(this)) {
			if (!noSpaceErrorDialogSuppressed) {
				createDialog("Not enough space", "The game needs more free space on this device to start.");
			}
			return;
		}
		// The first call passes true, while getPreference passes false.
		UserPreference preference = AndroidUserPreference.getInstance(true, this);
		UserGameSettings.initialize();
		Constants.GAME_ACTIVITY_CLASS = AndroidGame.class;
		Constants.GAME_ALARM_RECEIVER_CLASS = ATAlarmReceiver.class;
		com.draviria.util.Config.STORAGE_CLASS = ATStorageManager.class;
		AndroidCustomLogger.getInstance().setExceptionHandler(new ATCustomExceptionHandler());
		KiwiGame.atNotificationManager = new AnimalTownNotificationManager(new GameNotificationManager(this, preference), notificationIcon);
		KiwiGame.googleServiceListener = new AndroidGoogleServiceManager(this);
		KiwiGame.intentSender = new AndroidIntentSender(this);
		KiwiGame.serverSyncManager = new AndroidServerSyncManager(this, this);
		KiwiGame.networkMonitor = new NetworkMonitorImpl();
		// GameServer keeps its own reference to the same monitor.
		GameServer.networkMonitor = KiwiGame.networkMonitor;
		KiwiGame.appBillingManager = ApplicationBillingManager.getInstance();
		// Paired with onActivityDestroy in onDestroy.
		KiwiGame.appBillingManager.onActivityCreate(this);
		KiwiGame.tapjoyInstance = new AndroidTapjoyTasks();
		// Each key is read as build_env + "." + key, for example local.tapjoy_gold_currency_id,
		// and is null when absent.
		TapjoyConfig.initializeCurrencyMap(buildEnvHelper.getEnvProperty("tapjoy_diamond_currency_id"), buildEnvHelper.getEnvProperty("tapjoy_gold_currency_id"),
				buildEnvHelper.getEnvProperty("tapjoy_cheer_currency_id"), buildEnvHelper.getEnvProperty("tapjoy_axe_currency_id"),
				buildEnvHelper.getEnvProperty("tapjoy_energy_currency_id"));
		// The Handler is bound to the thread running onCreate, which is the main thread.
		AndroidAnalyticsTracker tracker = new AndroidAnalyticsTracker(this, getApplicationContext(), buildEnvHelper, new Handler());
		tracker.initializeAdNetworks();
		KiwiGame.analyticsTracker = tracker;
		IUserPrefs.STATIC_DIFF_URL.setPrefsValue("", ServerConfig.STATIC_DIFF_DATA_URL);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// OpenGL ES 2.0 where the device has it; gdx falls back to its GL10 surface elsewhere.
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 is 2.0 and
		// higher versions also pass.
		config.useGL20 = activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
		// This is the last step, reached only when both databases initialised.
		initialize(new KiwiGame(), config);
	}

	@Override
	protected void onDestroy() {
		// Null when onCreate returned early on a database failure, because the manager is set only
		// after that check.
		if (KiwiGame.appBillingManager != null) {
			KiwiGame.appBillingManager.onActivityDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		isWindowFocused = hasFocus;
	}

	/**
	 * The back key goes, on the render thread, to the popup on top; with none open it asks, by the
	 * goodbye popup, whether to leave the game.
	 */
	@Override
	public void onBackPressed() {
		// The work is queued for the libGDX render thread. Super is not called, so the back key
		// does not finish the activity here.
		postRunnable(new Runnable() {
			@Override
			public void run() {
				PopupGroup popupGroup = PopupGroup.getInstance(false);
				// A missing popup group counts the same as having no popup open.
				BasePopUp popUp = popupGroup == null ? null : popupGroup.getCurrentPopUp();
				if (popUp != null) {
					popUp.onBackPressed();
				} else {
					ExitGamePopup.get();
				}
			}
		});
	}

	public static boolean isUserDataInitialized() {
		// Reflects the flag KiwiGame keeps for loaded user data.
		return KiwiGame.dataLoaded;
	}

	/**
	 * Builds the static game database of the current version from the seed data shipped in the
	 * app's assets. Returns false when that fails, for example for want of space.
	 */
	public boolean copyDatabases() {
		return DbManager.get(DbType.GAME_DB).copyDatabase(this);
	}

	public String getActualDatabasePath(String databaseName) {
		// Makes the database directory if it is missing, so callers can open the returned path
		// directly.
		getDatabasePath(databaseName).getParentFile().mkdirs();
		return getDatabasePath(databaseName).getAbsolutePath();
	}

	public void suppressNoSpaceErrorDialog() {
		noSpaceErrorDialogSuppressed = true;
	}

	public void createDialog(final String title, final String message) {
		// The dialog is built on the UI thread, so any thread may call this.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The OK button has no listener, so it only dismisses the dialog.
				new AlertDialog.Builder(AndroidGame.this).setTitle(title).setMessage(message)
						.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}

	public void showGoogleServicesUpdateDialogPopup(boolean serviceMissing) {
		createDialog("Google Play services", serviceMissing ? "Google Play services are missing." : "Google Play services need an update.");
	}

	@Override
	public void clearApplicationDataBase() {
		// Deletes every database this context lists, game and user data alike.
		for (String database : databaseList()) {
			deleteDatabase(database);
		}
	}

	@Override
	public Object getContextObject() {
		return this;
	}

	@Override
	public String getAppVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	@Override
	public Config.GameMode getGameMode() {
		return Config.GameMode.ANDROID;
	}

	@Override
	public String getRealEnv() {
		// The raw build_env value, such as qa, local or prod.
		return buildEnvHelper.getBuildEnvType();
	}

	@Override
	public boolean isGoogleBuild() {
		return buildEnvHelper.isGoogleBuild();
	}

	@Override
	public boolean isFirstTimePlay() {
		return firstTimePlay;
	}

	@Override
	public UserPreference getPreference() {
		// Passes false, unlike the true passed in onCreate.
		return AndroidUserPreference.getInstance(false, this);
	}

	@Override
	public String getPreferences(String key, String defaultValue) {
		return getPreference().getString(key, defaultValue);
	}

	@Override
	public void setPreferences(String key, String value) {
		getPreference().put(key, value);
	}

	@Override
	public void setLanguagePreferences(String localeCode, String value) {
		// Stores only the locale code under Constants.LOCALE_CODE, which onCreate reads on the
		// next start.
		setPreferences(Constants.LOCALE_CODE, localeCode);
	}

	@Override
	public String getGameDatabasePath() {
		return getActualDatabasePath(GameDbHelper.NEW_GAME_DATABASE_NAME);
	}

	@Override
	public void getTempHelper(DbType type, Class<?> user) {
		DbManager.get(type).getHelper(this, user);
	}

	@Override
	public void releaseTempHelper(DbType type, Class<?> user) {
		DbManager.get(type).releaseHelper(user);
	}

	@Override
	public void onDbCorruption(Exception e) {
		// Every database is deleted before the exception is rethrown, so the next launch finds no
		// game database and counts as first-time play.
		clearApplicationDataBase();
		throw new RuntimeException(e);
	}

	@Override
	public Object getHelper(String dbType, Class<?> holder) {
		// dbType must be the name of a DbType constant, or valueOf throws
		// IllegalArgumentException.
		return DbManager.get(DbType.valueOf(dbType)).getHelper(this, holder);
	}

	@Override
	public void releaseHelper(String dbType, Class<?> holder) {
		DbManager.get(DbType.valueOf(dbType)).releaseHelper(holder);
	}

	@Override
	public boolean handleMarketVersionError() {
		// Reports the error as handled only while the activity is not finishing.
		return !isFinishing();
	}

	@Override
	public boolean isNetworkConnected() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	@Override
	public void retryNetworkConnection() {
		// Resumes sync only when a network is connected and the sync manager has been set.
		if (isNetworkConnected() && KiwiGame.serverSyncManager != null) {
			KiwiGame.serverSyncManager.resume(true);
		}
	}

	@Override
	public void initializeTapjoy() {
		// The empty table passes no extra connect flags.
		TapjoyConnect.requestTapjoyConnect(this, TapjoyConfig.APP_ID, TapjoyConfig.APP_SECRET_KEY, new Hashtable<String, Object>());
	}

	@Override
	public void initializeAdProviders() {
		// Both clients get priorities read from GameParameter at the time of this call.
		VideoAdManager.getInstance().add(new AdColonyClient(GameParameter.adColonyPriority));
		VideoAdManager.getInstance().add(new AdFlurryClient(GameParameter.adFlurryPriority));
	}

	@Override
	public void hideWebView() {
		// This activity shows no web view over the game, so there is none to hide.
	}
}
