// Stand-in for Tapjoy's install referrer receiver: keeps the referrer it was relayed.
package com.tapjoy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TapjoyReferralTracker extends BroadcastReceiver {
	public static final String PREFS = "tjcPrefrences";
	public static final String REFERRER_KEY = "InstallReferral";

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra("referrer");
		if (referrer != null) {
			context.getSharedPreferences(PREFS, 0).edit().putString(REFERRER_KEY, referrer).commit();
		}
	}
}
