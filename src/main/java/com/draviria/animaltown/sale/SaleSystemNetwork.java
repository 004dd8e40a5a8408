package com.draviria.animaltown.sale;

import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.backend.ServerAction;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the server when a player's feature or sale starts and ends.
 */
public class SaleSystemNetwork {

	/** The feature starts startDelta seconds from now. */
	public static void setSalestartTime(FeaturesAndSale featuresAndSale, long startDelta) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("feature_id", "" + featuresAndSale.id);
		params.put("start_delta", "" + startDelta);
		ServerApi.takeFeatureTimeAction(ServerAction.SALES_AND_FEATURE_SET_START_TIME, params);
	}

	public static void setSaleEndTime(FeaturesAndSale featuresAndSale) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("feature_id", "" + featuresAndSale.id);
		ServerApi.takeFeatureTimeAction(ServerAction.SALES_AND_FEATURE_SET_END_TIME, params);
	}
}
