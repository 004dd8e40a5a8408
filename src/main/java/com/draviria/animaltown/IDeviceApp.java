package com.draviria.animaltown;

import com.draviria.animaltown.db.support.GenericDbHelper.DbType;
import com.draviria.util.UserPreference;

/**
 * What the game asks of the device it runs on (KiwiGame.deviceApp): the Android activity, its
 * preferences, databases, network and ad providers.
 */
public interface IDeviceApp {

	Object getContextObject();

	String getAppVersionName();

	Config.GameMode getGameMode();

	String getRealEnv();

	boolean isGoogleBuild();

	boolean isFirstTimePlay();

	UserPreference getPreference();

	String getPreferences(String key, String defaultValue);

	void setPreferences(String key, String value);

	void setLanguagePreferences(String localeCode, String value);

	String getGameDatabasePath();

	void getTempHelper(DbType type, Class<?> user);

	void releaseTempHelper(DbType type, Class<?> user);

	void clearApplicationDataBase();

	void onDbCorruption(Exception e);

	boolean handleMarketVersionError();

	boolean isNetworkConnected();

	void retryNetworkConnection();

	void initializeTapjoy();

	void initializeAdProviders();

	void hideWebView();
}
