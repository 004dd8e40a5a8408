package com.rockyou.swnewworld;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.IDeviceApp;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.animaltown.db.GameDbHelper;
import com.draviria.animaltown.db.UserDataTablesDbHelper;
import com.draviria.animaltown.db.support.DbManager;
import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.tapjoy.TapjoyConfig;
import com.draviria.animaltown.videoad.AdColonyClient;
import com.draviria.animaltown.videoad.AdFlurryClient;
import com.draviria.animaltown.videoad.VideoAdManager;
import com.draviria.gms.AndroidGoogleServiceManager;
import com.draviria.util.BuildEnvHelper;
import com.draviria.util.UserPreference;
import com.tapjoy.TapjoyConnect;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

/**
 * The Android activity that starts the game: it prepares the databases, hands itself to the game
 * as KiwiGame.deviceApp and runs KiwiGame through libGDX.
 */
public class AndroidGame extends AndroidApplication implements IDeviceApp {

	public static final String BUILD_ENV_FILE = "data/buildenv.properties";
	public static boolean isWindowFocused = false;
	public static int notificationIcon = android.R.drawable.sym_def_app_icon;

	private static boolean noSpaceErrorDialogSuppressed = false;
	private BuildEnvHelper buildEnvHelper;
	private boolean firstTimePlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		KiwiGame.deviceApp = this;
		buildEnvHelper = new BuildEnvHelper(BUILD_ENV_FILE, this);
		firstTimePlay = !DbManager.checkDataBase(this, GameDbHelper.NEW_GAME_DATABASE_NAME);
		if (!GameDbHelper.init(this) || !UserDataTablesDbHelper.init(this)) {
			if (!noSpaceErrorDialogSuppressed) {
				createDialog("Not enough space", "The game needs more free space on this device to start.");
			}
			return;
		}
		KiwiGame.googleServiceListener = new AndroidGoogleServiceManager(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// OpenGL ES 2.0 where the device has it; gdx falls back to its GL10 surface elsewhere.
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		config.useGL20 = activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
		initialize(new KiwiGame(), config);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		isWindowFocused = hasFocus;
	}

	public static boolean isUserDataInitialized() {
		return KiwiGame.dataLoaded;
	}

	/**
	 * Copies the static game database shipped in the app's assets to the path of the current
	 * database version. Returns false when the copy fails, for example for want of space.
	 */
	public boolean copyDatabases() {
		try {
			InputStream in = getAssets().open(GameDbHelper.APK_DATABASE_NAME);
			OutputStream out = new FileOutputStream(getActualDatabasePath(GameDbHelper.NEW_GAME_DATABASE_NAME));
			byte[] buffer = new byte[8192];
			for (int read; (read = in.read(buffer)) > 0;) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public String getActualDatabasePath(String databaseName) {
		getDatabasePath(databaseName).getParentFile().mkdirs();
		return getDatabasePath(databaseName).getAbsolutePath();
	}

	public void suppressNoSpaceErrorDialog() {
		noSpaceErrorDialogSuppressed = true;
	}

	public void createDialog(final String title, final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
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
		setPreferences(localeCode, value);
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
		clearApplicationDataBase();
		throw new RuntimeException(e);
	}

	@Override
	public boolean handleMarketVersionError() {
		return !isFinishing();
	}

	@Override
	public boolean isNetworkConnected() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	@Override
	public void retryNetworkConnection() {
		if (isNetworkConnected() && KiwiGame.serverSyncManager != null) {
			KiwiGame.serverSyncManager.resume(true);
		}
	}

	@Override
	public void initializeTapjoy() {
		TapjoyConnect.requestTapjoyConnect(this, TapjoyConfig.APP_ID, TapjoyConfig.APP_SECRET_KEY, new Hashtable<String, Object>());
	}

	@Override
	public void initializeAdProviders() {
		VideoAdManager.getInstance().add(new AdColonyClient(GameParameter.adColonyPriority));
		VideoAdManager.getInstance().add(new AdFlurryClient(GameParameter.adFlurryPriority));
	}

	@Override
	public void hideWebView() {
		// This activity shows no web view over the game, so there is none to hide.
	}
}
