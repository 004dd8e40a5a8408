/*
 * Receives Google Cloud Messaging broadcasts and handles them by action. Registration intents send
 * a changed registration ID to the game server. Message intents are filtered by subtype, user
 * settings and a daily cap, then scheduled as local push notifications through
 * GameNotificationManager. Scheduled notifications name the alarm receiver class held in
 * preferences, so by default they come back through ATAlarmReceiver. Intents with any other action
 * are ignored.
 */
package com.draviria.animaltown.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.common.AndroidUserPreference;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserGameSettings;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.notifications.GameNotificationManager;
import com.draviria.notifications.NotificationType;
import com.rockyou.swnewworld.AndroidGame;

import java.util.Calendar;

public class ATGCMReceiver extends BroadcastReceiver {

	/**
	 * Action strings of the GCM broadcast intents; only these two actions are handled.
	 */
	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (REGISTRATION.equals(action)) {
			Log.d("GCMreceived","GCM registration received");
			handleRegistration(context, intent);
		} else if (RECEIVE.equals(action)) {
			Log.d("GCMreceived","GCM message received");
			handleMessage(context, intent);
		}
	}

	/**
	 * Does nothing unless GCM is enabled, the intent has no error and no unregistered flag, a
	 * registration ID is present, that ID differs from the one stored under Config.GCM_ID, and a
	 * user ID exists.
	 */
	public void handleRegistration(Context context, Intent intent) {
		if (Config.GCM_ENABLED) {
			String registration = intent.getStringExtra("registration_id");
			String error = intent.getStringExtra("error");
			// The returned preference object is not kept; the call is made before the stored ID is
			// read through User.getUserPreferences().
			AndroidUserPreference.getInstance(false, context);
			if (error == null && intent.getStringExtra("unregistered") == null) {
				if (registration != null) {
					String curreg = User.getUserPreferences().getString(Config.GCM_ID);
					if (curreg == null || !curreg.equals(registration)) {
						if (User.getUserId() != null) {
							try {
								// Kept as registered once the server has it, so that a call that fails is made
								// again at the next registration.
								ServerApi.takeAction(ServerAction.GCM_REGISTERATION, registration, new GameServerNotifier() {
									@Override
									public void onGameServerResponse(GameResponse response) {
										User.getUserPreferences().put(Config.GCM_ID, registration);
									}

									@Override
									public void onGameServerRequestFailure() {
									}

									@Override
									public String updateUserAssetIdInUrl(String url) {
										return url;
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Turns a push payload into a local notification scheduled after a delay in seconds, which
	 * defaults to 15.
	 */
	public void handleMessage(Context context, Intent intent) {
		Log.i("ATGCMReceiver", "Handle message called");
		int notificationDelay = 15;
		String nString = intent.getStringExtra("notificationString");
		String nTitle = intent.getStringExtra("notificationTitle");
		intent.getStringExtra("notificationDelay");
		String nType = intent.getStringExtra("notificationSubType");
		String nTime = intent.getStringExtra("notificationHourOfDay");
		String uid = intent.getStringExtra("ID");
		int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The notification key is the ID extra parsed in base 10; if that extra is missing or not
		// a number, the current hour (0-23) is kept instead.
		int notificationID = currentHour;
		try {
			notificationID = Integer.parseInt(uid, 10);
		} catch (Exception ex) {}
		
		// Uninstall messages are always dropped, and social messages are dropped when social
		// notifications are off; a missing subtype passes this check.
		if ((nType == null) || 
				(!nType.equalsIgnoreCase(NotificationSubtype.UNINSTALL.getValue()) && !(nType != null && nType.equalsIgnoreCase(NotificationSubtype.SOCIAL.getValue()) && !UserGameSettings.getSocialNotifications()))) {
			AndroidUserPreference userPreference = AndroidUserPreference.getInstance(false, context);
			boolean isPreProgramUser = userPreference.getBoolean("is_pre_program", false);
			// Second filter, by pre-program status: preprogram messages go only to pre-program
			// users, while liveops messages and messages with no or empty subtype go only to other
			// users.
			if(!(nType != null && nType.equalsIgnoreCase(NotificationSubtype.PREPROGRAM.getValue()) && !isPreProgramUser) && 
					!(nType != null && nType.equalsIgnoreCase(NotificationSubtype.LIVEOPS.getValue()) && isPreProgramUser)&&
					!((nType == null || nType.equalsIgnoreCase("")) && isPreProgramUser)) {
				if(nTime != null && nTime != "") {
					int hourOfDay = 0;
					try {
						hourOfDay = Integer.parseInt(nTime, 10);
					} catch (Exception e) {}
					// An hour of 0, an unparsable hour, or an hour already reached keeps the
					// 15-second default. Otherwise the delay counts whole hours from the current
					// hour and ignores minutes: at 09:40 with hour 18 it is 9 * 3600 = 32400
					// seconds, so the notification fires at 18:40.
					if(hourOfDay != 0) {
						if (currentHour < hourOfDay) {
							notificationDelay = (hourOfDay - currentHour) * 60 * 60;
						}
					}
				}
				// Messages without both a title and a body are not scheduled.
				if (nString != null && nTitle != null) {
					if(nType == null) nType = "";
					// Daily cap for social messages. The stored count is compared before it is
					// incremented, so with maxNotificationDaily 3, a stored 3 still shows and
					// becomes 4, and the next message returns early. Other subtypes skip this
					// counter.
					if(nType != null && nType.equalsIgnoreCase(NotificationSubtype.SOCIAL.getValue())) {
						if(User.getUserPreferences() != null) {
							int showednotifications = Integer.parseInt(User.getUserPreferences().getString("maxpushnotificationdaily", "0"));
							if(!(showednotifications > GameParameter.maxNotificationDaily && nType != null && nType.equalsIgnoreCase(NotificationSubtype.SOCIAL.getValue()))) {
								if(nType != null && nType.equalsIgnoreCase(NotificationSubtype.SOCIAL.getValue())) {
									showednotifications++;
									User.getUserPreferences().put("maxpushnotificationdaily", ""+showednotifications);
								}
							} else {
								return;
							}
						}
					}
					GameNotificationManager gnm = new GameNotificationManager(context, userPreference);
					try {
						// The receiver class is looked up by name from preferences, defaulting to
						// ATAlarmReceiver. The trailing array holds alternating extra keys and
						// values. Any failure here, including an unknown class name, is swallowed
						// and nothing is scheduled.
						gnm.scheduleEvent(Class.forName(userPreference.getString("game_receiver_class_name", "com.draviria.animaltown.notifications.ATAlarmReceiver")), notificationID,
							notificationDelay, AndroidGame.notificationIcon, new String[] { 
									"notificationType", NotificationType.PUSH_NOTIFICATION.getName(),
									"notificationTitle", nTitle, "notificationString",
									nString, "notificationPayload", nTitle, "notificationSubType", nType });
					} catch(Exception e) {
						
					}
				}
			}
		}
	}

	/**
	 * Subtype values are the lowercase constant names and are compared case-insensitively with the
	 * notificationSubType extra.
	 */
	public static enum NotificationSubtype {
		UNINSTALL, SOCIAL, PREPROGRAM, LIVEOPS, ALL;
		String getValue() {
			return this.name().toLowerCase();
		}
	}
}
