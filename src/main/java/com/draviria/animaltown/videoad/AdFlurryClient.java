/*
 * Flurry video provider client that tracks ad availability from fetch callbacks and retries failed
 * fetches a limited number of times. A received ad marks the client available and clears the retry
 * count. A failed fetch marks it unavailable and requests another ad. A completed video is
 * reported to the shared manager so it counts toward the view cap.
 */
package com.draviria.animaltown.videoad;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * this class wraps the adflurry api
 */
public class AdFlurryClient extends BaseVideoAdClient {

    FrameLayout mBanner = null;
    Context ctx = null;
    public static final String FLURRY_API_KEY = "flurry_api_key";
    public static final String FLURRY_AD_SPACE = "flurry_ad_space";
    public static String kApiKey = "";
    public static String adSpace;
    /**
     * Consecutive failed fetches since the last success.
     */
    private int retryCount;

    public AdFlurryClient(int priortiy) {
        this.priority = priortiy;
        videoAvailable = false;
    }

    @Override
    public boolean isVideoAvailabe() {
        return videoAvailable;
    }

    @Override
    public void playVideo() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    public void onAdClicked(String adSpaceName) {

    }

    public void onAdClosed(String adSpaceName) {

    }

    public void onAdOpened(String adSpaceName) {

    }

    public void onApplicationExit(String adSpaceName) {

    }

    public void onRenderFailed(String adSpaceName) {

    }

    public void onVideoCompleted(String adSpaceName) {
        // Hands completion to the manager, which increments its view count and stores the play
        // time.
        videoAdManager.onVideoFinished();
    }

    public void spaceDidFailToReceiveAd(String adSpaceName) {
        videoAvailable = false;
        retryCount++;
        // Failures one through four each trigger another fetchAd; the fifth leaves retryCount at 5
        // and stops retrying until a success resets it to 0.
        if (retryCount < 5) {
            fetchAd();
        }

    }

    public void spaceDidReceiveAd(String adSpaceName) {
        videoAvailable = true;
        retryCount = 0;

    }

    @Override
    public String getProviderName() {
        // Yields "adflurry", which afterSecondRender matches to choose
        // GameParameter.adFlurryPriority.
        return VideoAdManager.VideoAdProviders.ADFLURRY.getName();
    }


    @Override
    public void afterSecondRender() {

    }

    public void fetchAd() {

    }
}
