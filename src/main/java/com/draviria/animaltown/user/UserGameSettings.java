/*
 * Holds the player's music, sound, HD and notification toggles in static fields, writing defaults
 * into user preferences on the first run and reading them back on every call to initialize.
 * initialize must run before any getter, because the static flags stay false until
 * loadUserGameSettings copies them in. Music and sound are kept in SoundConfig's shared flags
 * rather than here, so the sound manager reads them directly. The music, sound and notification
 * setters compare against the current flag. Only on a real change do they write the preference and
 * then either pause or resume the matching sound class or log a notification event.
 */
package com.draviria.animaltown.user;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.sound.AmbientSoundName;
import com.draviria.core.assets.sound.BackgroundSoundName;
import com.draviria.core.assets.sound.SoundConfig;
import com.draviria.el.SharedConfig;
import com.draviria.events.EventManager;

public class UserGameSettings {

	private static boolean isHDSupportOn;
	private static boolean isReminderNotificationsOn;
	private static boolean isSocialNotificationsOn;
	private static boolean isHarvestNotificationsOn;
	private static boolean showGoogleSignInPopup;
	
	private static int googleSignInPopupShownCount;

	public static void initialize() {
		// A missing creation time marks a first launch. Only then are defaults written, so later
		// launches keep whatever the player chose.
		if (User.getPreference(Config.APP_CREATION_TIME) == null) {
			User.setPreference(Config.APP_CREATION_TIME, String.valueOf(Utility.getCurrentEpochTimeOnServer()));
			User.setPreference(Config.MUSIC_SETTING, true);
			User.setPreference(Config.SOUND_SETTING, true);
			User.setPreference("isSocialNotificationsOn", true);
			User.setPreference("isHarvestNotificationsOn", true);
			User.setPreference("isReminderNotificationsOn", true);
			User.setPreference(Config.SHOW_GOOGLE_SIGN_IN_POP_UP, true);
			User.setPreference(Config.SHOW_GOOGLE_SIGN_IN_POP_UP, "0");
			
		}

		// Runs on every call, first launch or not, so the static flags mirror the stored
		// preferences once initialize returns.
		loadUserGameSettings();
	}

	private static void loadUserGameSettings() {
 		SoundConfig.isMusicOn = User.getBooleanPreference(Config.MUSIC_SETTING);
		// HD support lives in a separate preference store as the strings "true" or "false". Any
		// value other than exactly "true", including the "false" fallback, reads as off.
		isHDSupportOn = IUserPrefs.IS_HD_SUPPORT_ON.getPrefsValue("", "false").equals("true");
		SoundConfig.isSoundOn = User.getBooleanPreference(Config.SOUND_SETTING);
		isSocialNotificationsOn = User.getBooleanPreference("isSocialNotificationsOn");
		isHarvestNotificationsOn = User.getBooleanPreference("isHarvestNotificationsOn");
		isReminderNotificationsOn = User.getBooleanPreference("isReminderNotificationsOn");
		loadGoogleSignInPrefs();
	}
	
	private static void loadGoogleSignInPrefs() {
		// When nothing is stored under the popup key, the count starts at zero and the popup flag
		// is on.
		if (User.getPreference(Config.SHOW_GOOGLE_SIGN_IN_POP_UP) != null) {
			googleSignInPopupShownCount = Integer.parseInt(User.getPreference(Config.SHOW_GOOGLE_SIGN_IN_POP_UP));
			showGoogleSignInPopup = Boolean.parseBoolean(User.getPreference(Config.SHOW_GOOGLE_SIGN_IN_POP_UP));
		} else {
			googleSignInPopupShownCount = 0;
			showGoogleSignInPopup =true;
		}
	}
	
	public static void setMusic(boolean isMusicOn) {
		// The guard skips both the preference write and the pause or resume when the value is
		// unchanged, so setting the same state twice does nothing the second time.
		if(!(SoundConfig.isMusicOn == isMusicOn)) {
			SoundConfig.isMusicOn = isMusicOn;
			User.setPreference(Config.MUSIC_SETTING, isMusicOn);
			// Music controls only the background sound class; ambient sounds belong to setSound.
			if(isMusicOn)
				SharedConfig.soundManager.resume(BackgroundSoundName.class);
			else
				SharedConfig.soundManager.pause(BackgroundSoundName.class);
		}
	}
	
	/**
	 * Updates the in-memory count and persists it under the same key that loadGoogleSignInPrefs
	 * reads from.
	 */
	public static void setGoogleSignInPopupShownCount(int val) {
		googleSignInPopupShownCount = val;
		User.setPreference(Config.SHOW_GOOGLE_SIGN_IN_POP_UP, val);
	}
	
	public static void setGoogleSignInPopupShow(boolean val) {
		showGoogleSignInPopup = val;
		User.setPreference(Config.SHOW_GOOGLE_SIGN_IN_POP_UP, googleSignInPopupShownCount);
	}
	
	public static int getGoogleSignInPopupShownCount() {
		return googleSignInPopupShownCount;
	}
	
	/**
	 * Writes even when the value is unchanged, since this setter has no comparison guard like the
	 * music, sound and notification setters.
	 */
	public static void setHDSupport(boolean isHDSupportOn) {
		UserGameSettings.isHDSupportOn = isHDSupportOn;
		String prefsValue = isHDSupportOn ? "true" : "false";
		IUserPrefs.IS_HD_SUPPORT_ON.setPrefsValueOnInit("", prefsValue);
	}
	
	public static void setSound(boolean isSoundOn) {
		if(!(SoundConfig.isSoundOn == isSoundOn)) {
			SoundConfig.isSoundOn = isSoundOn;
			User.setPreference(Config.SOUND_SETTING, isSoundOn);
			if(isSoundOn)
				SharedConfig.soundManager.resume(AmbientSoundName.class);
			else
				SharedConfig.soundManager.pause(AmbientSoundName.class);
		}
	}

	/**
	 * Each notification setter logs the change with the player's XP level and a category label.
	 * Social uses "Social", harvest logs as "game_play" and reminder as "game_reminder".
	 */
	public static void setSocialNotifications(boolean isSocialNotificationsOn) {
		if(!(UserGameSettings.isSocialNotificationsOn==isSocialNotificationsOn)) {
			UserGameSettings.isSocialNotificationsOn = isSocialNotificationsOn;
			User.setPreference("isSocialNotificationsOn", isSocialNotificationsOn);
			EventManager.logNotificationSettingEvent(User.getLevel(DbResource.Resource.XP), "Social", isSocialNotificationsOn);
		}
	}

	public static void setHarvestNotifications(boolean isHarvestNotificationsOn) {
		if(!(UserGameSettings.isHarvestNotificationsOn==isHarvestNotificationsOn)) {
			UserGameSettings.isHarvestNotificationsOn = isHarvestNotificationsOn;
			User.setPreference("isHarvestNotificationsOn", isHarvestNotificationsOn);
			EventManager.logNotificationSettingEvent(User.getLevel(DbResource.Resource.XP), "game_play", isHarvestNotificationsOn);
		}
	}

	public static void setReminderNotifications(boolean isReminderNotificationsOn) {
		if(!(UserGameSettings.isReminderNotificationsOn==isReminderNotificationsOn)) {
			UserGameSettings.isReminderNotificationsOn = isReminderNotificationsOn;
			User.setPreference("isReminderNotificationsOn", isReminderNotificationsOn);
			EventManager.logNotificationSettingEvent(User.getLevel(DbResource.Resource.XP), "game_reminder", isReminderNotificationsOn);
		}
	}

	public static boolean getMusic() {
		return SoundConfig.isMusicOn;
	}

	public static boolean getHDSupport() {
		return isHDSupportOn;
	}
	
	/**
	 * Returns the fixed labels "ON" or "OFF" for the HD flag rather than a boolean.
	 */
	public static String getHDSupportText() {
		return isHDSupportOn ? "ON" : "OFF";
	}
	
	public static boolean getSound() {
		return SoundConfig.isSoundOn;
	}
	
	public static boolean getSocialNotifications() {
		return isSocialNotificationsOn;
	}

	public static boolean getHarvestNotifications() {
		return isHarvestNotificationsOn;
	}

	public static boolean getReminderNotifications() {
		return isReminderNotificationsOn;
	}
	
	
}
