/*
 * Forwards gameplay and purchase milestones to tracking SDKs and sets up ad-network SDKs at
 * startup. The tracking methods act only when ServerConfig.isProduction() is true.
 * initializeAdNetworks runs in every build and posts its SDK calls to the supplied Handler, so
 * they run on that Handler's thread. appCtx is set only by the four-argument constructor, and the
 * IMAdTracker path reads it.
 */
package com.draviria.game.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.amazon.device.ads.AdRegistration;
import com.fiksu.asotracking.FiksuTrackingManager;
import com.inmobi.adtracker.androidsdk.IMAdTracker;
import com.draviria.adnetwork.IAnalyticsTracker;
import com.draviria.animaltown.AdNetworkConfig;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.user.User;
import com.draviria.util.BuildEnvHelper;

public class AndroidAnalyticsTracker implements IAnalyticsTracker{
	private static final String AMAZON_APP_ID = "AMAZON_APP_ID_PLACEHOLDER" ;
	private static final String AMAZON_APP_KEY = "AMAZON_APP_KEY_PLACEHOLDER";
	private static final String APPSTORE_AMAZON = "amazon";
	private static final String APPSTORE_GOOGLE = "google";
	private static final String INMOBI = "inmobi";
	
	
	Context ctx;
	Context appCtx;
	BuildEnvHelper buildEnvHelper;
	private final Handler handler;
	public AndroidAnalyticsTracker(Context ctx, Context appCtx,
			BuildEnvHelper buildEnvHelper, Handler handler) {
		this.ctx = ctx;
		this.appCtx = appCtx;
		this.buildEnvHelper = buildEnvHelper;
		this.handler = handler;
	}

	public AndroidAnalyticsTracker(Context ctx, BuildEnvHelper buildEnvHelper, Handler handler) {
		this.ctx = ctx;
		this.buildEnvHelper = buildEnvHelper;
		this.handler = handler;
	}

	public void destroyTracker() {
		if (ServerConfig.isProduction()) {
		}
	}

	@Override
	public void trackPageView(String pageId) {
	}

	@Override
	public void trackPayerFlag() {
		if (ServerConfig.isProduction()) {			
			trackGoogleAnalyticsEvent(AdNetworkConfig.ANALYTICS_MONETIZATION_CATEGORY, AdNetworkConfig.ANALYTICS_PAYER_FLAG_EVENT, "", 0);
			Log.d("GOOGLE_ANALYTICS","Logged payer flag event to google analytics");
		}
	}

	@Override
	public void trackLevelUpgrade(int level) {
		if (ServerConfig.isProduction()) {						
			trackGoogleAnalyticsEvent(AdNetworkConfig.ANALYTICS_GAME_PLAY_CATEGORY, AdNetworkConfig.ANALYTICS_LEVEL_EVENT, "Level " + level, 0);
			Log.d("GOOGLE_ANALYTICS","Logged levelup event to google analytics");
			// The FiksuTrackingManager registration is sent only when the new level equals
			// AdNetworkConfig.FIKSU_REGISTRATION_LEVEL, in addition to the level event.
			if(level == AdNetworkConfig.FIKSU_REGISTRATION_LEVEL){
				FiksuTrackingManager.uploadRegistrationEvent(ctx, "");
				Log.d("FIKSU","Logged registration event to Fiksu");
			}
		}
	}

	@Override
	public void trackInappPurchase(String paymentid, String category, double gemAmount) {
		if (ServerConfig.isProduction()) {
			// Reuses the category as the product name and leaves the reporting to the
			// four-argument overload.
			trackInappPurchase(paymentid, category, category, gemAmount);
		}
	}

	@Override
	public void trackInappPurchase(String paymentid, String category, String product, double gemAmount) {
		if (ServerConfig.isProduction()) {
			// The amount is divided by 100 before it is reported as USD, so 499 is sent as 4.99.
			// paymentid, category and product are not sent.
			FiksuTrackingManager.uploadPurchaseEvent(ctx, "", gemAmount/100, "USD");
			Log.d("FIKSU","Logged inapp purchase event to Fiksu");
		}
	}

	@Override
	public void trackTapjoyTransaction(String offerId, double gemAmount) {
	}


	private void trackGoogleAnalyticsEvent(String category, String event, String label, long value) {
	}

	@Override
	public void onResumeEvents() {
		if (ServerConfig.isProduction()) {
		}
	}

	@Override
	public void onPauseEvents() {
		if (ServerConfig.isProduction()) {
		}
	}

	@Override
	public void initializeAdNetworks() {
		
		// AdRegistration setup runs only when the build's appstore name matches "amazon", ignoring
		// case. getAppstoreName must not return null here.
		if(buildEnvHelper.getAppstoreName().equalsIgnoreCase(APPSTORE_AMAZON)){
			handler.post(new Runnable(){
				@Override
				public void run() {
					// SDK failures are printed and absorbed so that startup continues.
					try {
						//Initializing amazon ads
						System.out.println("Register:dummy message");
						AdRegistration.enableLogging(ctx, true);
						AdRegistration.enableTesting(ctx, true);
						AdRegistration.setAppKey(ctx, AMAZON_APP_KEY);
						AdRegistration.registerApp(ctx);
						System.out.println("Sending: dummy message");						
					} catch (Exception ex) {
						System.out.println("Exception in Amazon Jar");
						ex.printStackTrace();
					}
				}
			});
		}
		
		//Inmobi tracker event
		String utmSource = User.getUserPreferences().getReferrerDetails("utm_source");
		Log.d("INMOBI", "utm source: " + utmSource);
		if((utmSource != null) && (utmSource.equalsIgnoreCase(INMOBI))){
			handler.post(new Runnable(){
				@Override
				public void run() {
					try {
						// appCtx and the inmobi_app_id build property are read when the posted
						// task runs, not when it is posted.
						IMAdTracker.getInstance().init(appCtx, buildEnvHelper.getProperty("inmobi_app_id"));
						IMAdTracker.getInstance().reportAppDownloadGoal();
						Log.d("INMOBI", "Logged install event to inmobi");
					} catch (Exception e) {
						System.out.println("ADNETWORKS:: Exception while reporting to inmobi. But it is caught. Game should run fine.");
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	@Override
	public void onDestroyEvents() {
		if (ServerConfig.isProduction()) {
		}
	}
}
