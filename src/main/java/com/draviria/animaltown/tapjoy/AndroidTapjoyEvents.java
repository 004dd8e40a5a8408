/*
 * Requests Tapjoy event content for an action, then decides in the SDK callbacks whether to show
 * it at once or hold it for a later showTapjoyAds call. The held event and its availability flag
 * are static, so all instances share one pending event. When preloading is enabled, contentIsReady
 * acts on the content; otherwise sendEventCompleted does, and only when content came back. Nothing
 * is shown or stored while KiwiGame.isPaused is true. Timing of shown ads and BI logging go
 * through the TapjoyEventManager singleton.
 */
package com.draviria.animaltown.tapjoy;

import android.content.Context;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.util.Utility;
import com.tapjoy.TJError;
import com.tapjoy.TJEvent;
import com.tapjoy.TJEventCallback;
import com.tapjoy.TJEventRequest;
import com.tapjoy.TapjoyConnect;

import java.util.Hashtable;

public class AndroidTapjoyEvents
{
	public static TJEvent	event						= null;
	public static boolean	isContentAvailable			= false;
	Context					ctx							= null;
	/**
	 * Placement tag followed by three empty pipe-separated fields. It is passed as the payload
	 * part of the Tapjoy user ID before every request or show.
	 */
	String					devPayLoad					= "tapjoy_direct_play" + "|" + "|" + "|";

	
	public AndroidTapjoyEvents(Context ctx)
	{
		this.ctx = ctx;
	}

	/**
	 * Reconnects to Tapjoy with an iap segmentation flag, nested as segmentation_params inside the
	 * connect options.
	 */
	public void setIAPFlag(boolean isIAP)
	{
		Hashtable<String, Object> Tapjoyhash = new Hashtable<String, Object>();
		Hashtable<String, Object> segmentationhash = new Hashtable<String, Object>();
		segmentationhash.put("iap", isIAP);
		Tapjoyhash.put("segmentation_params", segmentationhash);
		TapjoyConnect.requestTapjoyConnect(ctx, TapjoyConfig.APP_ID, TapjoyConfig.APP_SECRET_KEY, Tapjoyhash);
	}

	public void sendEvent(final String actionID, final String incentivize)
	{
		
		TJEventCallback callback = new TJEventCallback(){
			@Override
			public void contentDidDisappear(TJEvent callbackEvent)
			{
				if(Config.DEBUG)
					EventLogger.TAPJOY_EVENT.debug("Content Disappear event:" + callbackEvent.getName());
				
				TapjoyEventManager.getInstance().setLastAdshownAt(Utility.getCurrentEpochTimeMillisOnServer());
			}

			@Override
			public void contentDidShow(TJEvent callbackEvent)
			{
				if(Config.DEBUG)
					EventLogger.TAPJOY_EVENT.debug("Content Did show event:" + callbackEvent.getName());
				
				TapjoyEventManager.getInstance().onAdsShown();
				TapjoyEventManager.getInstance().setLastAdshownAt(Utility.getCurrentEpochTimeMillisOnServer());
				TapjoyEventManager.getInstance().logAdsShownBIEvent(actionID, "shown");
			}

			@Override
			public void contentIsReady(TJEvent callbackEvent, int status)
			{
				if(Config.DEBUG)
					EventLogger.TAPJOY_EVENT.debug("Content Ready event:" + callbackEvent.getName());
				
				// When a HUD icon is present, the content is kept for the player to open later;
				// without one it is shown right away.
				if (TapjoyEventManager.getInstance().isEnablePreLoad() && !KiwiGame.isPaused)
				{
					TapjoyEventManager.getInstance().setLastAdshownAt(Utility.getCurrentEpochTimeMillisOnServer());
					
					if(TapjoyEventManager.getInstance().isHudIconPresent())
					{
						TapjoyEventManager.getInstance().setAdsAvailable(true);
						event = callbackEvent;
						isContentAvailable = true;
					}
					else
					{
					KiwiGame.tapjoyInstance.setTapjoyUserId(devPayLoad);
					callbackEvent.showContent();
					}
				}
			}

			@Override
			public void didRequestAction(TJEvent callbackEvent, TJEventRequest request)
			{
				if(Config.DEBUG)
					EventLogger.TAPJOY_EVENT.debug("Did Request Action called");
			}

			@Override
			public void sendEventCompleted(TJEvent callbackEvent, boolean contentAvailable)
			{
				if(Config.DEBUG)
					EventLogger.TAPJOY_EVENT.debug("Event:" + callbackEvent.getName() + " Completed Content Available:" + contentAvailable);
				
				// Content arriving here is used only when preloading is off, since contentIsReady
				// handles the preloaded case. An empty result is logged against the action ID.
				if (contentAvailable && !TapjoyEventManager.getInstance().isEnablePreLoad() && !KiwiGame.isPaused)
				{
					
					TapjoyEventManager.getInstance().setLastAdshownAt(Utility.getCurrentEpochTimeMillisOnServer());
					if(TapjoyEventManager.getInstance().isHudIconPresent())
					{
						TapjoyEventManager.getInstance().setAdsAvailable(true);
						event = callbackEvent;
						isContentAvailable = true;
					}
					else
					{
						KiwiGame.tapjoyInstance.setTapjoyUserId(devPayLoad);
						callbackEvent.showContent();
					}
				}
				else if(!contentAvailable){
					TapjoyEventManager.getInstance().logContentNotAvailableEvent(actionID);
				}
			}

			@Override
			public void sendEventFail(TJEvent callbackEvent, TJError error)
			{
				if(Config.DEBUG)
					EventLogger.TAPJOY_EVENT.debug("Event Failed" + callbackEvent + error.message);
			}
		};

		KiwiGame.tapjoyInstance.setTapjoyUserId(devPayLoad);
		TJEvent tjEvent = new TJEvent(ctx, actionID, incentivize, callback);
		tjEvent.enablePreload(TapjoyEventManager.getInstance().isEnablePreLoad());
		tjEvent.enableAutoPresent(TapjoyEventManager.getInstance().isEnableAutoPresent());
		// Reset before sending, so showTapjoyAds returns false until a callback for this request
		// marks content available.
		AndroidTapjoyEvents.isContentAvailable=false;
		tjEvent.send();
	}
	
	/**
	 * Shows the held event at most once: it clears the availability flag and the manager's
	 * ads-available state but leaves the event reference set. Returns true only when content was
	 * shown.
	 */
	public boolean showTapjoyAds()
	{
		boolean isAllowed = false;
		
		if (event != null && isContentAvailable)
		{
			KiwiGame.tapjoyInstance.setTapjoyUserId(devPayLoad);
			event.showContent();
			TapjoyEventManager.getInstance().setAdsAvailable(false);
			TapjoyEventManager.getInstance().adsStart(event.getName());
			isContentAvailable =false;
			isAllowed=true;
		}
		
		return isAllowed;
	}
}
