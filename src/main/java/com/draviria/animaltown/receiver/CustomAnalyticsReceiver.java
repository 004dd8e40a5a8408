/*
 * Passes each broadcast it receives first to MyAnalyticsReceiver and then to the MAT Tracker, so
 * both see the same intent; a new instance of each is created for every broadcast.
 */
package com.draviria.animaltown.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mobileapptracker.Tracker;

public class CustomAnalyticsReceiver  extends BroadcastReceiver {
    final static String TAG = "CustomAnalyticsReceiver";
  final static String INSTALL_REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER";


    @Override
    public void onReceive(Context context, Intent intent) {
    	MyAnalyticsReceiver anarec = new MyAnalyticsReceiver();
    	anarec.onReceive(context, intent);
    	
    	Log.i(TAG, "Sending intent to mobileapptracker (MAT)");
    	com.mobileapptracker.Tracker trackerReciever = new Tracker();
    	trackerReciever.onReceive(context, intent) ;
    }
}
