package com.draviria.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draviria.Log.Log;
import com.draviria.services.PriorityIntentService;

/**
 * Resumes the downloads (which stop when the network goes away) once the device is online again.
 */
public class NetworkStatus extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			Log.d("DOWNLOADDEBUG", "Network connected, resuming downloads");
			PriorityIntentService.resumeDownloadmanager(context);
		}
	}
}
