/*
 * Adds the video ads HUD icon when the user is eligible for video ads.
 */
package com.draviria.animaltown.ui.sale;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.VideoAdActor;
import com.draviria.animaltown.tapjoy.TapjoyEventManager;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;

public class VideoAdsPopUp extends PopUp {
	static boolean show = false;
	public VideoAdsPopUp() {
		super(WidgetId.VIDEO_ADS_POPUP);
	}

	@Override
	protected void pushRequiredTextureAssets() {
	}
		
	/**
	 * When eligible, this adds the HUD icon, marks it as present in the event manager and places
	 * the video ad actor; otherwise it only logs in debug builds.
	 */
	public static void checkandActivate() {
		if (TapjoyEventManager.getInstance().isEligibleForTapjoyAds()) {
			KiwiGame.uiStage.initializeHudInUIThread(VideoAdsHudIcon.class);
			TapjoyEventManager.getInstance().setHudIconPresent(true);
			VideoAdActor.place();
		} else {
			if (Config.DEBUG)
				EventLogger.TAPJOY_EVENT.debug("Video Ads Popup: User is not eligible for video ads");
		}
	}	
}
