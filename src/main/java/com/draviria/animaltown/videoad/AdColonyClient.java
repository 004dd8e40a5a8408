/*
 * Wraps the AdColony SDK as one video ad provider behind BaseVideoAdClient. onCreate configures
 * the SDK from the static appKey and zoneId, so those must be set before it runs, and then
 * registers this object for reward and availability callbacks. Availability callbacks keep
 * videoAvailable current, and the manager polls it through isVideoAvailabe. playVideo builds and
 * shows a rewarded ad whose start and finish callbacks are forwarded to the shared videoAdManager.
 */
package com.draviria.animaltown.videoad;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.user.User;

/**
 * this class wraps the adcolony api
 */
public class AdColonyClient extends BaseVideoAdClient implements AdColonyAdListener, AdColonyV4VCListener,
        AdColonyAdAvailabilityListener {

    /**
     * Holds the ad built by the latest playVideo call; each call replaces it.
     */
    AdColonyV4VCAd v4vc_ad;
    public static final String ADCOLONY_APP_KEY = "adcolony_app_key";
    public static final String ADCOLONY_ZONE_ID = "adcolony_zone_id";

    /**
     * Static, so one value serves every instance; configure and playVideo both read these.
     */
    public static String appKey;
    public static String zoneId;

    /**
     * The priority is later overwritten by VideoAdManager.afterSecondRender; no video counts as
     * available until the SDK reports one.
     */
    public AdColonyClient(int priortiy) {
        this.priority = priortiy;
        videoAvailable = false;
    }

    @Override
    public boolean isVideoAvailabe() {
        return videoAvailable;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCreate() {

        // The cast requires the device context object to be an Activity; the same cast is repeated
        // in onResume and playVideo.
        AdColony.configure((Activity)KiwiGame.deviceApp.getContextObject(), "version:1.0,store:google", appKey, zoneId);
        AdColony.setCustomID(User.getUserId());

        // On phones the activity is locked to portrait; tablets keep their current orientation.
        if (!AdColony.isTablet()) {
            ((Activity)KiwiGame.deviceApp.getContextObject()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Without these registrations onAdColonyAdAvailabilityChange never fires and
        // videoAvailable stays false.
        AdColony.addV4VCListener(this);
        AdColony.addAdAvailabilityListener(this);
    }

    @Override
    public void onPause() {
        AdColony.pause();
    }

    @Override
    public void onResume() {
        AdColony.resume((Activity)KiwiGame.deviceApp.getContextObject());
    }

    @Override
    public void playVideo() {
        Activity activity = (Activity)KiwiGame.deviceApp.getContextObject();
        // Ad creation and show run on the Android UI thread, not on the caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // withListener routes the started and attempt-finished callbacks of this ad back
                // to this client.
                v4vc_ad = new AdColonyV4VCAd(zoneId).withListener(AdColonyClient.this);
                if (v4vc_ad != null) {
                v4vc_ad.show();
                }
            }
        });
    }

    @Override
    public void afterSecondRender() {

    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
        // The zone_id argument is not checked, so a change for any zone overwrites the flag.
        videoAvailable = available;
    }

    @Override
    public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {

    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
        // An attempt that ended without showing the ad is not reported, so it neither counts
        // toward the cap nor updates the last-played time.
        if (ad.shown()) {
            if (videoAdManager != null)
                videoAdManager.onVideoFinished();
        }
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd ad) {
        // videoAdManager is a static field set by VideoAdManager.initialize, so it stays null
        // until then.
        if (videoAdManager != null)
            videoAdManager.onVidoeStarted();
    }

    @Override
    public String getProviderName() {
        // Yields "adcolony", which afterSecondRender matches to choose
        // GameParameter.adColonyPriority.
        return VideoAdManager.VideoAdProviders.ADCOLONY.getName();
    }

    public void onV4VCResult(boolean success, String name, int amt) {
    }
}
