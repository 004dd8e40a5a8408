/*
 * Android Service that, on each start command, sends one "client_active_event" to the events
 * server with the user and game ids read from stored preferences. It also shows a toast when it
 * starts and when it stops. Returning START_STICKY asks the system to restart it after it is
 * killed.
 */
package com.draviria.games.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.events.EventManager;

import java.util.HashMap;

public class HeartBeatService extends Service{
    
    @Override
    public IBinder onBind(Intent arg0) {
        // Returning null refuses binding, so the service can only be run through start commands.
        return null;
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Toast.makeText(this, "Service Started", Toast.LENGTH_LONG).show();
        System.out.println("tester:testing:start heatbeat service");
        AndroidUserPreference userPreferences = AndroidUserPreference.getInstance(false, getApplicationContext());
        // The URL is null when no value was ever stored, and it is passed on as is.
        String eventServerUrl = userPreferences.getString("events_server_url", null);
        HashMap<String, String> extraParams = new HashMap<String, String>();
        // Missing ids are sent as empty strings.
        extraParams.put("user_id", userPreferences.getString("user_id", ""));
        extraParams.put("game_id", userPreferences.getString("game_id", ""));
        EventManager.logEvent(eventServerUrl, userPreferences, "client_active_event", extraParams);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Toast.makeText(this, "Service Stopped", Toast.LENGTH_LONG).show();
    }

    
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
