package com.draviria.animaltown.tapjoy;

import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.util.Utility;
import com.tapjoy.TapjoyFullScreenAdNotifier;

/**
 * Hears Tapjoy's answer to the featured app wall: Tapjoy shows the full-screen ad itself, the
 * game notes when it did so that no video ad event follows right after it.
 */
public class AndroidTapjoyFullScreenAdNotifier implements TapjoyFullScreenAdNotifier {

	@Override
	public void getFullScreenAdResponse() {
		EventLogger.TAPJOY_EVENT.info("Full screen ad shown");
		TapjoyEventManager.getInstance().setLastAdshownAt(Utility.getCurrentEpochTimeMillisOnServer());
	}

	@Override
	public void getFullScreenAdResponseFailed(int error) {
		EventLogger.TAPJOY_EVENT.info("Full screen ad failed, error " + error);
	}
}
