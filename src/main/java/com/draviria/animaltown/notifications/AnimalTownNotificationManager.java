/*
 * Turns game events into scheduled local notifications by wrapping a GameNotificationManager. For
 * each kind it supplies a notification type, the throttling and count limits from GameParameter,
 * and the current icon. Reminder and pre-program schedules also require the
 * isReminderNotificationsOn preference, and gameplay schedules require harvest notifications to be
 * on. Scheduling and cancelling do nothing when the wrapped manager is null. registerGameClosed
 * also keeps the session timing fields on KiwiGame: it adds elapsed time at each close and resets
 * the totals on exit or crash.
 */
package com.draviria.animaltown.notifications;

import com.badlogic.gdx.Gdx;
import com.draviria.Log.Log;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserFeaturesAndSale;
import com.draviria.animaltown.user.UserGameSettings;
import com.draviria.animaltown.util.Utility;
import com.draviria.events.EventManager;
import com.draviria.notifications.GameNotificationManager;
import com.draviria.notifications.NotificationType;
import com.draviria.util.Constants;
import com.draviria.util.UserPreference;
import com.draviria.util.Utilities;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimalTownNotificationManager {
	public static int GAME_PLAY_MULTIPLIER = 1000000;

	/**
	 * Fixed title for reminder and gameplay notifications; the other kinds pass their own title.
	 */
	private String notificationTitle = Config.GAME_NAME;

	private String TAG = AnimalTownNotificationManager.class.getName();
	
	private GameNotificationManager gameNotificationManager = null;
	private int notificationIcon;

	public AnimalTownNotificationManager(GameNotificationManager gNM, int notificationIcon) {
		gameNotificationManager = gNM;
		this.notificationIcon = notificationIcon;
	}
	
	public boolean getReminderNotifications(UserPreference userPreference) {
		return userPreference.getBoolean("isReminderNotificationsOn");
	}

	/**
	 * Schedules one notification for each user sale that has not started yet, but only for
	 * pre-program users with reminders on.
	 */
	public void scheduleGamePreProgNotification(int prevNotificationId, UserPreference userPreference) {
				
			if (gameNotificationManager != null && getReminderNotifications(userPreference) && SaleSystem.isPreProgramUser()) {
				long currentTime = Utility.getCurrentEpochTimeOnServer();
				// An empty but non-null user sale array is filled from the sales currently
				// activated in SaleSystem, when there are any.
				if(User.userFeaturesAndSales != null && User.userFeaturesAndSales.length == 0) {
					if(SaleSystem.activatedFeatureAndSales.size() > 0) {
						User.userFeaturesAndSales = new UserFeaturesAndSale[SaleSystem.activatedFeatureAndSales.size()];
						User.userFeaturesAndSales = SaleSystem.activatedFeatureAndSales.toArray(User.userFeaturesAndSales);
					}
				}
				for(UserFeaturesAndSale userFeaturesAndSale:User.userFeaturesAndSales) {
					int delta;
					long featurestartTime = userFeaturesAndSale.getStartTime();
					// delta is the time left until the sale starts on the server clock; sales with
					// delta of 0 or less are skipped.
					delta = (int)((featurestartTime - currentTime));
					if(delta > 0) {
						FeaturesAndSale feature = SaleSystem.getFeatureFromId(userFeaturesAndSale.getFeaturesAndSaleId());
						// Only sales with no fixed start or end time and with notificationEnabled
						// equal to "true" in any case are scheduled.
						if(feature != null && feature.startTime == null && feature.endTime == null) {
							if(feature.notificationEnabled != null && feature.notificationEnabled.equalsIgnoreCase("true")) {
								if(SaleSystem.isSpecialFeatureAndSale(feature)) {
									String planName = feature.extraInfo;
									List<Plan> plans = AssetHelper.getPlanByID(planName, GenericDbHelper.DbType.GAME_DB);
									if(plans.size() > 0) {
										// For special sales whose first plan is not for payers,
										// users flagged as payers by either preference (any value
										// other than "0") are skipped.
										if(!plans.get(0).isForPayer) {
											boolean payerFlag = User.getUserPreferences().getString("payer_flag", "0").equals("0") ? false : true;
											int kiwiPayerFlag007 = User.getUserPreferences().getString("kiwi_payer_flag_007", "0").equals("0") ? 0 : 1;
											if(payerFlag || kiwiPayerFlag007 == 1) {
												continue;
											}
										}
									}
								}
								// Fires notificationDelay * 60 after the sale starts: with a delay
								// of 5 and a start 600 ahead, 300 + 600 = 900.
								int delay = 60 * feature.notificationDelay; 
								int finalDelay = delay + delta;
								Log.d(TAG, "Next reminder is : " + feature.featureName);
								// The key is the sale ID plus 1000, and the sale end time is
								// stored under preProgSaleEnd plus that key before scheduling.
								int notificationID = userFeaturesAndSale.getFeaturesAndSaleId()+1000;
								Log.d(TAG, "Scheduling KiwiGame PreProg alarm "+finalDelay);
								long featureEndTime = featurestartTime + feature.getDeltaTime();
								User.setPreference("preProgSaleEnd"+notificationID, Long.toString(featureEndTime));
								Log.d(TAG, "Notification end time id _ time "+notificationID + "  " + Long.toString(featureEndTime));
								gameNotificationManager.scheduleEvent(notificationID, NotificationType.GAME_PRE_PROGRAM, feature.notificationTitle, feature.notificationString,
														finalDelay + "", userFeaturesAndSale.getFeaturesAndSaleId() + "",	
														finalDelay, GameParameter.gamePreProgNotificationMinTime,
														GameParameter.gamePreProgNotificationThrottlingVelocity, GameParameter.gamePreProgNotificationThrottlingVolume,
														notificationIcon,
														GameParameter.gameReminderNotificationMaxCount);
							}
						}
					}
				}
			}
		}
	
	/**
	 * Schedules one reminder chosen by AssetHelper from prevNotificationId. Its id string serves
	 * both as the numeric key and as the payload, and its delay is multiplied by 60, so 10 becomes
	 * 600.
	 */
	public void scheduleGameReminderAlarm(int prevNotificationId, UserPreference userPreference) {
		if (gameNotificationManager != null && getReminderNotifications(userPreference)) {
			GameReminderNotification notification = AssetHelper.getRandomGameReminderNotification(prevNotificationId);
			if (notification != null) {
				Log.d(TAG, "Next reminder is : " + notification.notificationString);
				final int time = 60 * notification.notificationDelay;
				Log.d(TAG, "Scheduling KiwiGame reminder alarm "+time);
				gameNotificationManager.scheduleEvent(Integer.parseInt(notification.id), NotificationType.GAME_REMINDER, notificationTitle, notification.notificationString, time + "", notification.id,
														time, GameParameter.gameReminderNotificationMinTime,
														GameParameter.gameReminderNotificationThrottlingVelocity, GameParameter.gameReminderNotificationThrottlingVolume,
														notificationIcon,
														GameParameter.gameReminderNotificationMaxCount);
			}
		}
	}
	
	/**
	 * Uses the caller's title, event type and payload under the special-gameplay limits; unlike
	 * scheduleGamePlayNotification, it does not check the harvest setting.
	 */
	public void scheduleSpecialGamePlayNotification(String title, String notificationString, String notificationEventType,
			String payLoad, int time, int uniqueKey) {
		if (gameNotificationManager != null) {
			Log.d(TAG, "Scheduling Special Game Play Notification " + time);
			gameNotificationManager.scheduleEvent(uniqueKey, NotificationType.SPECIAL_GAME_PLAY, title, notificationString, notificationEventType,
					payLoad, time, GameParameter.specialGameplayNotificationMinTime,
					GameParameter.specialGameplayNotificationThrottlingVelocity, GameParameter.specialGameplayNotificationThrottlingVolume,
					notificationIcon, GameParameter.gameReminderNotificationMaxCount);
		}
	}
	
	/**
	 * Uses the fixed title and the lowercased event type name, and is skipped entirely when
	 * harvest notifications are off.
	 */
	public void scheduleGamePlayNotification(String notificationString, NotificationEventType notificationEventType, String payLoad,
			int time, int uniqueKey) {
		if (gameNotificationManager != null && UserGameSettings.getHarvestNotifications()) {
			Log.d(TAG, "Scheduling Game Play Notification " + time);
			gameNotificationManager.scheduleEvent(uniqueKey, NotificationType.GAME_PLAY, notificationTitle, notificationString, notificationEventType.getName(),
					payLoad, time, GameParameter.gameplayNotificationMinTime,
					GameParameter.gameplayNotificationThrottlingVelocity, GameParameter.gameplayNotificationThrottlingVolume,
					notificationIcon,
					GameParameter.gameReminderNotificationMaxCount);
		}
	}

	public void cancelNotification(int uniqueKey) {
		if (gameNotificationManager != null) {
			gameNotificationManager.cancelEvent(uniqueKey);
		}
	}
	
	public void cancelAllNotifications() {
		if (gameNotificationManager != null) {
			gameNotificationManager.cancelAllNotifications();
		}
	}
	
	/**
	 * Records the close time on the server clock and, if a session is open (start time nonzero),
	 * adds its length to the cumulative total.
	 */
	public void registerGameClosed(Constants.GAME_CLOSE_MODE mode) {
		if (gameNotificationManager != null) {
			
			KiwiGame.sessionPauseTime=Utility.getCurrentEpochTimeOnServer();
			// Captured before the reset below, so the original start can still be passed to the
			// session event.
			long sessionStartTime = KiwiGame.sessionStartTime;
			if(KiwiGame.sessionStartTime !=0){
				KiwiGame.sessionLengthCumulative += KiwiGame.sessionPauseTime-KiwiGame.sessionStartTime;
				
				// Sessions of 3600 or more are added to the total but not logged: a start of 1000
				// and a pause of 1600 add 600 and log 600.
				if(KiwiGame.sessionPauseTime-KiwiGame.sessionStartTime<3600)
					EventManager.logSessionPrimitiveLengthEvent(User.getUserPreferences(), (int)(KiwiGame.sessionPauseTime-KiwiGame.sessionStartTime), User.getLevel(DbResource.Resource.XP), Utilities.toLowerCase(mode.toString()), null);
				
				// Zeroing the start marks the session closed, so a second close before a new start
				// adds nothing.
				KiwiGame.sessionStartTime=0;
			}			
			
			Map<String, String> extra_params = new HashMap<String, String>();
			extra_params.put("level_xp", String.valueOf(User.getLevel(DbResource.Resource.XP)));
			int time;
			time = GameParameter.sessionResumeThreshold;
			// Non-exit closes schedule the session event after sessionResumeThreshold; an exit
			// schedules it with a delay of 0.
			if (mode != Constants.GAME_CLOSE_MODE.EXIT) {
				gameNotificationManager.scheduleSessionLengthEvent((int)KiwiGame.sessionLengthCumulative, mode, (int)sessionStartTime, time, 
						notificationIcon, 
						GameParameter.gameReminderNotificationMaxCount, extra_params);
			} else {
				if (Config.DEBUG) {
					Gdx.app.log("SESSION_LENGTH", "Cumulative Session Length: "+KiwiGame.sessionLengthCumulative);
				}
				gameNotificationManager.scheduleSessionLengthEvent ((int)KiwiGame.sessionLengthCumulative, mode, (int)sessionStartTime, 0, notificationIcon,
						GameParameter.gameReminderNotificationMaxCount, extra_params);
			}
			// Closing time is stored in seconds from the device clock, not from the server clock
			// used above.
			gameNotificationManager.setGameClosingTime(System.currentTimeMillis() / 1000L);
			// Only exit and crash end the cumulative session; other modes keep the total for the
			// next resume.
			if (mode == Constants.GAME_CLOSE_MODE.EXIT || mode == Constants.GAME_CLOSE_MODE.CRASH) {
				KiwiGame.sessionLengthCumulative = 0;
				KiwiGame.sessionPauseTime = 0;
			}
		}
	}
	
	public void setNotificationIcon(int icon) {
		this.notificationIcon = icon;
	}

	/**
	 * Fixed notification keys, each paired with the payload sent with it.
	 */
	public enum SpecialNotificationId {
		ENERGY_RECHARGE(-797, "energy_refilled");

		private int value;
		private String payload;
		SpecialNotificationId(int value, String payload) {
			this.value = value;
			this.payload = payload;
		}

		public int getValue() {
			return value;
		}

		public String getPayload() {
			return payload;
		}
	}
}
