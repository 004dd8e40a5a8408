/*
 * Holds Tapjoy credentials, preference keys and per-server currency IDs. It also parses the
 * level-to-action mapping string used when a level change is reported. currencyMap starts empty
 * and is filled per server by initializeCurrencyMap.
 */
package com.draviria.animaltown.tapjoy;

import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.DbResource;

import java.util.HashMap;
import java.util.Map;

public class TapjoyConfig {
	public static String APP_ID = "YOUR_TAPJOY_APP_ID";
	public static String APP_SECRET_KEY = "YOUR_TAPJOY_APP_SECRET_KEY";
	public static String TAPJOY_LEVEL_PPA_MAP = "google_tapjoy_level_ppa_map";
	public static String TAPJOY_PARAM_LEVEL_PPA_MAP = "tapjoy_level_ppa_param_param";
	
	public static int FEATURED_APP_DISPLAY_COUNT = 10;

	public static final String TJC_REACH_LEVEL_ACTION_ID = "YOUR_TAPJOY_REACH_LEVEL_ACTION_ID";
	public static Map<ServerConfig.IntegratedServer, Map<DbResource.Resource, String>> currencyMap = new HashMap<ServerConfig.IntegratedServer, Map<DbResource.Resource, String>>();
	public static final String TAPJOY_TAG = "TAPJOY";
	public static final String TAPJOY_LEVEL_UPDATE_EVENT = "reach_level_n";
	
	
	
	/**
	 * Stores the map under ServerConfig.usedServer as it is at call time, replacing any earlier
	 * map for that server. The resource keys take the parameters in listed order: GOLD the first,
	 * SILVER the second, then CHEER, AXE and ENERGY.
	 */
	public static void initializeCurrencyMap(String diamondCurrencyId, String goldCurrencyId, String cheerCurrencyId, String axeCurrencyId,
			String energyCurrencyId) {
		Map<DbResource.Resource, String> currencyMapForEnv = new HashMap<DbResource.Resource, String>();
		currencyMapForEnv.put(DbResource.Resource.GOLD, diamondCurrencyId);
		currencyMapForEnv.put(DbResource.Resource.SILVER, goldCurrencyId);
		currencyMapForEnv.put(DbResource.Resource.CHEER, cheerCurrencyId);
		currencyMapForEnv.put(DbResource.Resource.AXE, axeCurrencyId);
		currencyMapForEnv.put(DbResource.Resource.ENERGY, energyCurrencyId);
		currencyMap.put(ServerConfig.usedServer, currencyMapForEnv);
	}
	
	// Parses a comma separated "level,ppa,level,ppa,..." string
	public static Map<Integer, String> getTapjoyLevelPpaMap(String levelPpaMapString) {
		Map<Integer, String> ppaLevelMap = new HashMap<Integer, String>();
		if (levelPpaMapString != null && !levelPpaMapString.trim().equals("")) {
			String[] levelPpas = levelPpaMapString.split(",");
			// Items are read in pairs, so a trailing odd item is ignored: "5,a,7" has three items,
			// i runs only at 0, and the result is {5=a}. A non-numeric level makes
			// Integer.parseInt throw NumberFormatException, and a repeated level keeps its last
			// action.
			for (int i = 0; i < levelPpas.length - 1; i = i + 2) {
				ppaLevelMap.put(Integer.parseInt(levelPpas[i]), levelPpas[i + 1]);
			}
		}
		return ppaLevelMap;
	}
}
