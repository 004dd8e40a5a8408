package com.draviria.animaltown.receiver;

import android.content.Context;
import android.content.Intent;

import com.draviria.receiver.InstallReceiver;

/**
 * The game's install-referrer receiver: records the referrer (utm_* values) in the preferences
 * the game reads, then sends the app_install event with them to the event server.
 */
public class MyAnalyticsReceiver extends InstallReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		sendAppInstallEvent(context);
	}
}
