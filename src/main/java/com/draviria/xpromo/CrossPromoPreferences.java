package com.draviria.xpromo;

import android.content.Context;

/**
 * The cross promotion's settings, kept in the shared preferences "common_params".
 */
public class CrossPromoPreferences {
	/**
	 * The game's environment as stored, "true" for prod; the current environment when none is.
	 */
	public static String getGameEnv(Context ctx) {
		return ctx.getSharedPreferences(Constants.COMMON_PARAMS_SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).getString(Constants.GAME_ENV_KEY,
				String.valueOf(Config.IS_CURRENT_ENVIRONMENT_PROD));
	}
}
