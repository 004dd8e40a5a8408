package com.draviria.animaltown.tapjoy;

import android.content.Context;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.events.EventManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Tapjoy's video ads for players who have not paid. Placement events go to Tapjoy through
 * AndroidTapjoyEvents at most once per GameParameter.videoAdInterval seconds (counted from the
 * last event sent and from the last ad Tapjoy had or showed); while the video ads HUD icon is
 * present an ad Tapjoy has is held until the player taps the icon.
 */
public class TapjoyEventManager {
	private static final String VIDEO_AD_EVENT = "tapjoy_video_ad";
	private static TapjoyEventManager tapjoyEventManager;

	private AndroidTapjoyEvents tapjoyEvents;
	private boolean enablePreLoad = true;
	private boolean enableAutoPresent = false;
	private boolean hudIconPresent = false;
	private boolean adsAvailable = false;
	private long lastAdshownAt = 0;
	private long lastEventSentAt = 0;

	public static TapjoyEventManager getInstance() {
		if (tapjoyEventManager == null) {
			tapjoyEventManager = new TapjoyEventManager();
		}
		return tapjoyEventManager;
	}

	private AndroidTapjoyEvents getTapjoyEvents() {
		if (tapjoyEvents == null && KiwiGame.deviceApp != null) {
			tapjoyEvents = new AndroidTapjoyEvents((Context) KiwiGame.deviceApp.getContextObject());
		}
		return tapjoyEvents;
	}

	public boolean isEligibleForTapjoyAds() {
		return !User.isInAppPayer();
	}

	public void sendEventToTapjoy(String actionId, String incentivize) {
		long now = Utility.getCurrentEpochTimeMillisOnServer();
		long interval = GameParameter.videoAdInterval * 1000L;
		AndroidTapjoyEvents events = getTapjoyEvents();
		if (events == null || !isEligibleForTapjoyAds() || isVideoAdsAvailable() || now - lastEventSentAt < interval || now - lastAdshownAt < interval) {
			return;
		}
		lastEventSentAt = now;
		events.sendEvent(actionId, incentivize);
	}

	/**
	 * Shows the held ad; when none is held any more, the HUD icon stops offering one.
	 */
	public void showTapjoyAds() {
		AndroidTapjoyEvents events = getTapjoyEvents();
		if (events == null || !events.showTapjoyAds()) {
			setAdsAvailable(false);
		}
	}

	/**
	 * After a purchase: tells Tapjoy whether the player has paid, and a paying player is offered
	 * no more ads.
	 */
	public void validateUser() {
		boolean payer = User.isInAppPayer();
		AndroidTapjoyEvents events = getTapjoyEvents();
		if (events != null) {
			events.setIAPFlag(payer);
		}
		if (payer) {
			setAdsAvailable(false);
		}
	}

	public boolean isVideoAdsAvailable() {
		return adsAvailable && AndroidTapjoyEvents.isContentAvailable;
	}

	public void setAdsAvailable(boolean adsAvailable) {
		this.adsAvailable = adsAvailable;
	}

	public void onAdsShown() {
		setAdsAvailable(false);
	}

	public void adsStart(String eventName) {
		logAdsShownBIEvent(eventName, "start");
	}

	public boolean isHudIconPresent() {
		return hudIconPresent;
	}

	public void setHudIconPresent(boolean hudIconPresent) {
		this.hudIconPresent = hudIconPresent;
	}

	public void setLastAdshownAt(long lastAdshownAt) {
		this.lastAdshownAt = lastAdshownAt;
	}

	public boolean isEnablePreLoad() {
		return enablePreLoad;
	}

	public boolean isEnableAutoPresent() {
		return enableAutoPresent;
	}

	public void logBIEventHudIconClick(String from) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("from", from);
		params.put("available", isVideoAdsAvailable() ? "1" : "0");
		EventManager.logVideoAdEvent(VIDEO_AD_EVENT, User.getLevel(DbResource.Resource.XP), "click", params);
	}

	public void logAdsShownBIEvent(String actionId, String status) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action_id", actionId);
		EventManager.logVideoAdEvent(VIDEO_AD_EVENT, User.getLevel(DbResource.Resource.XP), status, params);
	}

	public void logContentNotAvailableEvent(String actionId) {
		logAdsShownBIEvent(actionId, "not_available");
	}
}
