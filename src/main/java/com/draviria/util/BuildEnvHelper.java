package com.draviria.util;

import android.content.Context;

import com.badlogic.gdx.Gdx;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the build's settings (data/buildenv.properties in the app's assets): build_env names the
 * server environment (qa, local, prod, ...), appstore the store built for, and a key prefixed
 * with an environment and a dot ("local.server_base_url") holds that environment's value.
 */
public class BuildEnvHelper {
	public static final String BUILD_ENV_KEY = "build_env";
	public static final String APPSTORE_KEY = "appstore";
	public static final String SERVER_BASE_URL_KEY = "server_base_url";
	public static final String PROD_ENV = "prod";
	public static final String GOOGLE_APPSTORE = "google";

	private final Properties properties = new Properties();

	public BuildEnvHelper(String path, Context context) {
		try {
			load(context.getAssets().open(path));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
	}

	/**
	 * Reads path through libGDX, where no Android context is at hand.
	 */
	public BuildEnvHelper(String path) {
		try {
			load(Gdx.files.internal(path).read());
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
	}

	private void load(InputStream in) throws IOException {
		try {
			properties.load(in);
		} finally {
			in.close();
		}
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public String getBuildEnvType() {
		return getProperty(BUILD_ENV_KEY);
	}

	public String getEnvProperty(String key) {
		return getProperty(getBuildEnvType() + "." + key);
	}

	public String getServerBaseUrlForEnv(String env) {
		return getProperty(env + "." + SERVER_BASE_URL_KEY);
	}

	public String getServerBaseUrl() {
		return getServerBaseUrlForEnv(getBuildEnvType());
	}

	/**
	 * The base url of this game's server for another platform (google, amazon, ios).
	 */
	public String getServerBaseUrl(String platform) {
		return getEnvProperty(SERVER_BASE_URL_KEY + "_" + platform);
	}

	public String getAppstoreName() {
		return getProperty(APPSTORE_KEY);
	}

	public boolean isGoogleBuild() {
		return GOOGLE_APPSTORE.equalsIgnoreCase(getAppstoreName());
	}

	public boolean isEnvProduction() {
		return PROD_ENV.equalsIgnoreCase(getBuildEnvType());
	}

	public boolean showAdsEnabled() {
		return Boolean.parseBoolean(getProperty("show_ads"));
	}

	public boolean sendAppsDataEnabled() {
		return Boolean.parseBoolean(getProperty("send_apps_data"));
	}

	public boolean sendActiveAppsDataEnabled() {
		return Boolean.parseBoolean(getProperty("send_active_apps_data"));
	}
}
