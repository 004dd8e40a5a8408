/*
 * Coordinates video ad providers through a single manager instance. initialize creates the shared
 * client list, gives every client a reference to this manager and delegates provider setup to the
 * device layer. Lifecycle calls are passed on to every client. afterSecondRender resets the view
 * count when the interval passes, reapplies priorities from GameParameter, drops clients whose
 * priority is not positive and sorts the rest highest first. isVideoAvailabe records the first
 * available client as currentAdClient, which playVideo then uses. Finished videos raise the count
 * and store the play time, and canShowAd and newVideoAdAvailabe check both.
 */
package com.draviria.animaltown.videoad;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.VideoAdActor;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.util.BuildEnvHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoAdManager {
	/**
	 * Cleared by onDestory, so the next getInstance call creates a new manager that needs
	 * initialize again.
	 */
	private static VideoAdManager videoAdManager;
	public static final String VIDEO_TEST_ENABLED ="video_test_enabled";
	/**
	 * Start of the current counting window, in server epoch time.
	 */
	private long lastRolloverTime;

	public enum VideoAdProviders {
		ADCOLONY, ADFLURRY;
		public String getName() {
			// For example ADCOLONY becomes "adcolony", which is compared with each client's
			// getProviderName.
			return Utility.toLowerCase(name());
		}
	}

	/**
	 * Shared and static; it is null before initialize and after onDestory, which is why every loop
	 * checks it first.
	 */
	static List<BaseVideoAdClient> vidoeAdClients;
	BaseVideoAdClient currentAdClient = null;
	private long videoCount;
	public static final VidoeClientComparator videoClientComparator = new VidoeClientComparator();

	public static VideoAdManager getInstance() {
		if (videoAdManager == null) {
			videoAdManager = new VideoAdManager();
		}
		return videoAdManager;
	}

	VideoAdManager() {

	}

	public void initialize(BuildEnvHelper buildEnv) {
		vidoeAdClients = new ArrayList<BaseVideoAdClient>();
		// Every client's callbacks report to this singleton through the static field.
		BaseVideoAdClient.videoAdManager = videoAdManager;
		KiwiGame.deviceApp.initializeAdProviders();
	}

	public void add(BaseVideoAdClient VidoeAdClient) {
		// Clients with a negative priority are never added. The insert keeps the list in
		// descending order: adding priority 3 to [5,3,1] stops at index 2 and gives [5,3,3,1], so
		// equal priorities go after existing ones.
		if (VidoeAdClient.priority >= 0) {
			int i = 0;
			if (vidoeAdClients != null) {
				for (i = 0; i < vidoeAdClients.size(); i++) {
					if (vidoeAdClients.get(i).priority < VidoeAdClient.priority) {
						break;
					}
				}
			}
			vidoeAdClients.add(i, VidoeAdClient);
		}

	}

	/**
	 * As a side effect this sets currentAdClient to the first available client in list order,
	 * which is the highest priority after sorting.
	 */
	public boolean isVideoAvailabe() {
		if (vidoeAdClients != null) {
			for (BaseVideoAdClient VidoeAdClient : vidoeAdClients) {
				if (VidoeAdClient.isVideoAvailabe()) {
					currentAdClient = VidoeAdClient;
					return true;
				}
			}
		}
		return false;
	}

	void onVidoeStarted() {

	}

	void onVideoFinished() {
		// The last-played time is stored as a string of the server epoch time, and
		// newVideoAdAvailabe parses it back.
		videoCount++;
		IUserPrefs.LAST_VIDEO_AD_PLAYED_TIME.setPrefsValue("",
				"" + Utility.getCurrentEpochTimeOnServer());
	}

	/**
	 * Giving users rewards
	 */
	void rewardCallback(String collectible_id, int amt) {
		// The reward is looked up by collectable id and amt is added to the user's count.
		Collectable collectible = AssetHelper.getCollectableById(collectible_id);
		User.addCollectableCount(collectible, amt, null, null);
	}

	public void onStart() {
		if (vidoeAdClients != null) {
			for (BaseVideoAdClient VidoeAdClient : vidoeAdClients) {
				VidoeAdClient.onStart();
			}
		}
	}

	public void onStop() {
		if (vidoeAdClients != null) {
			for (BaseVideoAdClient VidoeAdClient : vidoeAdClients) {
				VidoeAdClient.onStop();
			}
		}
	}

	public void onCreate() {
		if (vidoeAdClients != null) {
			for (BaseVideoAdClient VidoeAdClient : vidoeAdClients) {
				VidoeAdClient.onCreate();
			}
		}
	}

	public void onPause() {
		if (vidoeAdClients != null) {
			for (BaseVideoAdClient VidoeAdClient : vidoeAdClients) {
				VidoeAdClient.onPause();
			}
		}
	}

	public void onResume() {
		if (vidoeAdClients != null) {
			for (BaseVideoAdClient VidoeAdClient : vidoeAdClients) {
				VidoeAdClient.onResume();
			}
		}
	}

	/**
	 * checks the availability of the ad.
	 *
	 */
	public boolean canShowAd() {

		// Because of short-circuiting, isVideoAvailabe is not called once the cap is reached, so
		// currentAdClient stays as it was.
		if (videoCount < GameParameter.maxVideoAdCount && isVideoAvailabe()) {

			return true;
		} else {

			return false;
		}
	}

	/**
	 * checks the availability of the ad.
	 *
	 */
	public boolean newVideoAdAvailabe() {
		if (vidoeAdClients == null || vidoeAdClients.size() == 0 || !isVideoAvailabe()) {
			return false;
		}
		// An empty preference means no video was recorded; a time of 0 then makes any interval
		// count as elapsed.
		String prefs = IUserPrefs.LAST_VIDEO_AD_PLAYED_TIME.getPrefsValue("", "");
		long lastVideoAdPlayedTime = 0;
		if (!prefs.equals("")) {
			// A stored value that is not a number makes Long.parseLong throw
			// NumberFormatException.
			lastVideoAdPlayedTime = Long.parseLong(prefs);
		}
		// For example, with an interval of 3600, a last play at 1000 and the current time 4500,
		// 3500 is below 3600 and the method returns false.
		if (Utility.getCurrentEpochTimeOnServer() - lastVideoAdPlayedTime >= GameParameter.videoAdInterval) {
			return true;
		} else {
			return false;
		}
	}

	public void playVideo() {
		if (isVideoAvailabe()) {
			// On platforms other than Android nothing plays.
			if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
				currentAdClient.playVideo();
			}
		}
	}

	public static class VidoeClientComparator implements Comparator<BaseVideoAdClient> {
		@Override
		public int compare(BaseVideoAdClient VideoAdClient1, BaseVideoAdClient VideoAdClient2) {
			// Sorts in descending order: comparing 5 with 2 gives 2 - 5 = -3, so the priority 5
			// client comes first.
			return VideoAdClient2.priority - VideoAdClient1.priority;
		}
	}

	public void afterSecondRender() {
		long currTime = Utility.getCurrentEpochTimeOnServer();
		// The same videoAdInterval is used here for the cap window and in newVideoAdAvailabe for
		// spacing between plays.
		if (currTime - lastRolloverTime >= GameParameter.videoAdInterval) {
			videoCount = 0;
			lastRolloverTime = currTime;
		}
		if (vidoeAdClients != null) {
			List<BaseVideoAdClient> activeAdVidClients = new ArrayList<BaseVideoAdClient>();
			for (BaseVideoAdClient vidoeAdClient : vidoeAdClients) {
				// Priorities come from GameParameter on every call and replace the ones given at
				// construction or in add.
				if (vidoeAdClient.getProviderName().equals(VideoAdProviders.ADCOLONY.getName()))
					vidoeAdClient.priority=GameParameter.adColonyPriority;
				else if(vidoeAdClient.getProviderName().equals(VideoAdProviders.ADFLURRY.getName()))
					vidoeAdClient.priority=GameParameter.adFlurryPriority;

				// Clients with priority 0 or below are left out of the new list, so later calls
				// never see them again.
				if(vidoeAdClient.priority > 0) {
					activeAdVidClients.add(vidoeAdClient);
				}
			}
			Collections.sort(activeAdVidClients, videoClientComparator);
            vidoeAdClients = activeAdVidClients;

			if (vidoeAdClients.size() == 0) {
				return;
			}

			for (BaseVideoAdClient VidoeAdClient : vidoeAdClients) {
				VidoeAdClient.afterSecondRender();
			}
			// The result is ignored; the call only refreshes currentAdClient while under the cap.
			getInstance().canShowAd();
			if (Config.CURRENT_LOCATION == GameLocation.DEFAULT)
				if (GameParameter.videoAdActorAssetId != "" && AssetHelper.getAsset(GameParameter.videoAdActorAssetId) != null) {
					final int playerLevel = User.currentLevelMap.get(DbResource.Resource.XP).level;
					if (playerLevel >= 6) {
						VideoAdActor.place();
					}
				}
		}
	}

	/**
	 * clear the lists after use.
	 */
	public void onDestory() {
		// Clears the shared list and the singleton, so lifecycle calls do nothing until the
		// manager is initialized again.
		if (videoAdManager != null) {
			if (vidoeAdClients != null) {
				vidoeAdClients.clear();
			}
			vidoeAdClients = null;
		}
		videoAdManager = null;
	}

	/**
	 * Restores saved window state; a null or empty rollover time starts a new window at the
	 * current server time.
	 */
	public void initialize(String _lastRolloverTime, int _videoCount) {
		if(_lastRolloverTime != null && !_lastRolloverTime.equals(""))
			this.lastRolloverTime = Long.parseLong(_lastRolloverTime);
		else
			lastRolloverTime = Utility.getCurrentEpochTimeOnServer();
		this.videoCount = _videoCount;
	}
}
