/*
 * Carries out Tapjoy tasks on Android: offer and featured walls, level-reached actions, and the
 * user ID string sent with each. Every wall display sets the user ID first.
 * getTapjoyConnectInstance initializes Tapjoy through the device app when no connect instance
 * exists yet. Referral and payer values are read from preferences once and cached in fields.
 */
package com.draviria.animaltown.tapjoy;

import com.draviria.Log.Log;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.events.EventManager;
import com.draviria.util.UserPreference;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyFullScreenAdNotifier;

import java.util.Map;
import java.util.Random;

public class AndroidTapjoyTasks implements ITapjoyTasks {

	String utmSource;
	String utmCampaign;
	String utmMedium;
	String utmContent;
	String payerFlag;
	boolean isFirstTime;
	private TapjoyFullScreenAdNotifier tapjoyFeaturedAppNotifier = new AndroidTapjoyFullScreenAdNotifier();

	/**
	 * Only a null utmSource triggers the reload, so if that preference comes back null, all values
	 * are read again on the next call.
	 */
	public void initializeValues() {
		if (null == utmSource) {
			utmSource = User.getReferrerPreference("utm_source");
			utmCampaign = User.getReferrerPreference("utm_campaign");
			utmMedium = User.getReferrerPreference("utm_medium");
			utmContent = User.getReferrerPreference("utm_content");
			payerFlag = User.getPreference("kiwi_payer_flag_007");
			isFirstTime = KiwiGame.deviceApp.isFirstTimePlay();
		}
	}

	private TapjoyConnect getTapjoyConnectInstance() {
		TapjoyConnect tapjoy = TapjoyConnect.getTapjoyConnectInstance();
		if (tapjoy == null) {
			KiwiGame.deviceApp.initializeTapjoy();
			tapjoy = TapjoyConnect.getTapjoyConnectInstance();
		}
		return tapjoy;
	}

	@Override
	public void notifyOnLevelChange(int gameLevel) {
		Log.d(TapjoyConfig.TAPJOY_TAG, "current level: " + gameLevel);
		String levelPpa = AssetHelper.getTapjoyLevelPpaMapString();
		Map<Integer, String> tapjoyLevelPpaMap = TapjoyConfig.getTapjoyLevelPpaMap(levelPpa);

		Log.d(TapjoyConfig.TAPJOY_TAG, "getting levelPPA map string: " + TapjoyConfig.TAPJOY_LEVEL_PPA_MAP + " - got " + levelPpa);
		// Only levels listed in the asset-driven map report an action. For example, the map string
		// "5,a,10,b" fires action b at level 10 and does nothing at level 7.
		if (tapjoyLevelPpaMap.keySet().contains(gameLevel)) {
			Log.d(TapjoyConfig.TAPJOY_TAG, "current level: " + gameLevel + ", ppa - " + tapjoyLevelPpaMap.get(gameLevel));
			getTapjoyConnectInstance().actionComplete(tapjoyLevelPpaMap.get(gameLevel));
			EventManager.logTapjoyEventNotification(TapjoyConfig.TAPJOY_LEVEL_UPDATE_EVENT, tapjoyLevelPpaMap.get(gameLevel), gameLevel);
		}
	}

	@Override
	public void displayTapjoyOfferWall(DbResource.Resource resource, String devPayLoad) {
		initializeValues();
		// Looks up the currency by current server and requested resource, so initializeCurrencyMap
		// must have run for that server first.
		String currencyID = TapjoyConfig.currencyMap.get(ServerConfig.usedServer).get(resource);
		TapjoyConnect tapjoy = getTapjoyConnectInstance();
		setTapjoyUserId(devPayLoad);
		tapjoy.showOffersWithCurrencyID(currencyID, false);
	}

	@Override
	public void displayTapjoyFeatureWall(String questId) {
		// Skipped during first-time play and for quests not in the configured list.
		if (!KiwiGame.deviceApp.isFirstTimePlay() && AssetHelper.getQuestIdForTapjoyWall().contains(questId)) {
			displayTapjoyFeatureWall();
		}
	}

	@Override
	public void displayTapjoyFeatureWall() {
		Map<DbResource.Resource, String> currencyIdMap = TapjoyConfig.currencyMap.get(ServerConfig.usedServer);
		String[] currencyArr = currencyIdMap.values().toArray(new String[currencyIdMap.size()]);
		Random rand = new Random();
		// Picks one of the server's currency IDs at random; an empty currency map makes nextInt
		// throw.
		int randomNumber = rand.nextInt(currencyArr.length);
		String featuredCurrencyId = currencyArr[randomNumber];
		String placement = "tapjoy_feature_wall";
		String devPayLoad = placement + "|" + "|" + "|";
		TapjoyConnect tapjoy = getTapjoyConnectInstance();
		setTapjoyUserId(devPayLoad);
		tapjoy.getFullScreenAdWithCurrencyID(featuredCurrencyId, tapjoyFeaturedAppNotifier);
	}

	@Override
	public void setTapjoyUserId(String devPayLoad) {
		initializeValues();
		UserPreference userPreferences = KiwiGame.deviceApp.getPreference();
		TapjoyConnect tapjoy = getTapjoyConnectInstance();
		String xpLevel = "" + User.getLevel(DbResource.Resource.XP);
		// Joins twelve fields with pipes. Because devPayLoad itself holds three pipes, e.g.
		// "tapjoy_feature_wall|||", the final string has fifteen pipe-separated parts.
		String tapjoyUserId = User.getUserId() + "|" + xpLevel + "|" + payerFlag + "|" + devPayLoad + "|" + isFirstTime + "|"
				+ utmSource + "|" + utmCampaign + "|" + utmMedium + "|" + utmContent + "|" + userPreferences.getADID() + "|"
				+ userPreferences.getIsLimitTrackingEnabled() + "|" + userPreferences.getGooglePlayServicesVersion();
		tapjoy.setUserID(tapjoyUserId);
	}
}
