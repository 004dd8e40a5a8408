/*
 * Any broadcast it receives switches the app's static debug settings on for the rest of the
 * process: debug mode, stats and LOG_LVL1 logging. Config.DEBUG is also the flag handed to
 * JsonReader when leaderboard data is parsed.
 */
package com.draviria.animaltown.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draviria.Log.LOG_LEVEL;
import com.draviria.Log.Log;
import com.draviria.animaltown.Config;
import com.draviria.core.assets.AssetConfig;

public class CustomAndroidLoggerEnableReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Log.i("Debug Intent Receiver", "Received Intent");
		Config.DEBUG = true;
		AssetConfig.DEBUG = true;
		Config.SHOW_STATS = true;
		Config.DEBUG_USER_EXPANSION = false;
		Config.LOG_LEVEL_2 = 3;
		Config.common_app_code_log_lvl = LOG_LEVEL.LOG_LVL1;
		Log.setLogLevel(LOG_LEVEL.LOG_LVL1);
		// Market purchases are enabled only when the intent carries a "market_enabled" extra,
		// whatever its value.
		if (intent.hasExtra("market_enabled"))
		Config.MARKET_PURCHASE_ENABLED = true;
	}

}
