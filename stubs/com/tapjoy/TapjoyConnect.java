// Stand-in for Tapjoy's connection. There is no ad or offer service here: it keeps the user id and
// the completed actions, full-screen ads fail for want of an ad, and the offer wall has no offers
// to show.
package com.tapjoy;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class TapjoyConnect {
	public static final int NO_AD_AVAILABLE = 1;
	private static TapjoyConnect instance = null;

	private final String appId;
	private String userId = null;
	private final List<String> completedActions = new ArrayList<String>();

	private TapjoyConnect(String appId) {
		this.appId = appId;
	}

	public static synchronized void requestTapjoyConnect(Context context, String appId, String secretKey, Hashtable<String, Object> flags) {
		if (instance == null) {
			instance = new TapjoyConnect(appId);
		}
	}

	public static synchronized TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setUserID(String userId) {
		this.userId = userId;
	}

	public synchronized void actionComplete(String actionId) {
		completedActions.add(actionId);
	}

	public void showOffersWithCurrencyID(String currencyId, boolean enableCurrencySelector) {
		android.util.Log.i("TapjoyConnect", "No offers for " + appId + " in currency " + currencyId);
	}

	public void getFullScreenAdWithCurrencyID(String currencyId, TapjoyFullScreenAdNotifier notifier) {
		notifier.getFullScreenAdResponseFailed(NO_AD_AVAILABLE);
	}
}
