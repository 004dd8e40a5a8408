/*
 * Builds service endpoint strings for the cross-promotion code by picking a production or QA base
 * and appending a relative path. Most getters take isProd from the caller. getTfaBaseUrl reads it
 * from the stored game environment instead, and only the text "true", in any case, selects
 * production. Relative paths without a leading slash are joined to bases that end in "/".
 * getCreditedDealsUrl adds a path starting with "/" to a base the caller supplies.
 */
package com.draviria.xpromo;

import android.content.Context;

public class Config {
	/*
	 * QA URLS
	 */
	private static final String QA_BASE_URL = "http://qa6.vendor.example/g102/";
	private static final String XPROMO_ASSET_QA_URL = "http://assets.vendor.example/inxp/assets/views/";

	/*
	 * PROD URLS
	 */
	private static final String PROD_BASE_URL = "http://g102-live.vendor.example/g102/";
	private static final String XPROMO_ASSET_PROD_URL = "http://assets.vendor.example/inxp/assets/views/";

	//RELATIVE URLS
	public static final String XPROMO_CLIENT_EVENTS_SUB_URL = "/clientevents";
	public static final String XPROMO_REWARDS_SUB_URL = "/inxpkiwirewards/give_incentive_to_source";
	private static final String CREDITED_DEALS_RELATIVE_URL = "/inxppromo/get_credited_deals";
	private static final String DIFF_RELATIVE_URL = "diff";
	private static final String XPROMO_AFTER_POPUP_SHOWN_SUB_URL = "xpromoservice/trigger_xpromo_impression";
	private static final String XPROMO_TIME_TRACK_SUB_URL = "xpromoservice/time_track"; 
	public static final String PAYER_FLAG_KEY = "kiwi_payer_007";

	public static boolean IS_CURRENT_ENVIRONMENT_PROD = true;
	public static String GAME_ID = "";
	
	
//  g21 tfa service urls
	
	private static final String TFA_QA_BASE_URL = "http://qa6.vendor.example/g21-cms/";
	private static final String TFA_PROD_BASE_URL = "http://g21-live.vendor.example/g21/";
	

	public static String getBaseUrl(boolean isProd){
		return isProd ? PROD_BASE_URL : QA_BASE_URL;
	}

	public static String getBaseAssetsUrl(boolean isProd){
		// The QA and production asset bases are the same string, so isProd does not change this
		// result.
		return isProd ? XPROMO_ASSET_PROD_URL : XPROMO_ASSET_QA_URL;
	}

	public static String getDiffUrl(boolean isProd){
		// Appends "diff" directly after the base's trailing slash, giving the base followed by
		// diff.
		return getBaseUrl(isProd)+DIFF_RELATIVE_URL;
	}

	public static String getCreditedDealsUrl(String gameBaseUrl){
		return gameBaseUrl+CREDITED_DEALS_RELATIVE_URL;
	}

	/**
	 * Joins the prefix, an underscore and the id: dealId "7" gives "xpromo_deal_7", and
	 * getDealCountKey gives "xpromo_deal_count_7".
	 */
	public static String getDealKey(String dealId) {
		return Constants.DEAL_KEY_PREFIX+"_"+dealId;
	}

	public static String getDealCountKey(String dealId) {
		return Constants.DEAL_COUNT_KEY_PREFIX+"_"+dealId;
	}

	public static String getXpromoAfterPopupShownUrl(boolean isProd){
		return getBaseUrl(isProd)+XPROMO_AFTER_POPUP_SHOWN_SUB_URL;
	}


	public static String getXpromoTimeTrackUrl(boolean isProd){
		return getBaseUrl(isProd)+XPROMO_TIME_TRACK_SUB_URL;
	}
	

	public static String getTfaBaseUrl(Context ctx){
		// Any other stored value selects the QA base.
		boolean isProd = CrossPromoPreferences.getGameEnv(ctx).equalsIgnoreCase("true");
		return isProd ? TFA_PROD_BASE_URL : TFA_QA_BASE_URL;
	}
}
