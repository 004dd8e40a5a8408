/*
 * Maps each notification kind to the type string carried in alarm extras and to the preference
 * keys its counting rules use: the on/off setting, today's count, when that count started and when
 * one was last shown. fromName turns the string from the extras back into a constant, and getName
 * gives the string back.
 */
package com.draviria.notifications;

import com.draviria.util.Constants;

/**
 * The kinds of notifications, each with its on/off setting and the preference keys of its daily
 * count, count start time and last shown time. SESSION_LENGTH is never shown: it ends a session.
 */
public enum NotificationType {
	PUSH_NOTIFICATION("push_notification", Constants.SOCIAL_SETTING, Constants.NOTIFICATIONS_TODAY_TAG,
			Constants.NOTIFICATIONS_COUNTER_START_TIME, Constants.LAST_NOTIFICATION_TAG),
	/**
	 * GAME_PLAY and SPECIAL_GAME_PLAY share the harvest setting key but keep separate counters and
	 * last-shown keys.
	 */
	GAME_PLAY("game_play", Constants.HARVEST_SETTING, Constants.GAME_PLAY_NOTIFICATIONS_TODAY_TAG,
			Constants.GAME_PLAY_NOTIFICATIONS_COUNTER_START_TIME, Constants.GAME_PLAY_LAST_NOTIFICATION_TAG),
	SPECIAL_GAME_PLAY("special_game_play", Constants.HARVEST_SETTING, Constants.SPECIAL_GAME_PLAY_NOTIFICATIONS_TODAY_TAG,
			Constants.SPECIAL_GAME_PLAY_NOTIFICATIONS_COUNTER_START_TIME, Constants.SPECIAL_GAME_PLAY_LAST_NOTIFICATION_TAG),
	GAME_REMINDER("game_reminder", Constants.REMINDERS_SETTING, Constants.GAME_REMINDER_NOTIFICATIONS_TODAY_TAG,
			Constants.GAME_REMINDER_NOTIFICATIONS_COUNTER_START_TIME, Constants.GAME_REMINDER_LAST_NOTIFICATION_TAG),
	GAME_PRE_PROGRAM("game_pre_program", Constants.PRE_PROG_SETTING, Constants.GAME_PRE_PROG_NOTIFICATIONS_TODAY_TAG,
			Constants.GAME_PRE_PROG_NOTIFICATIONS_COUNTER_START_TIME, Constants.GAME_PRE_PROG_LAST_NOTIFICATION_TAG),
	SESSION_LENGTH("session_length", null, null, null, null);

	private final String name;
	/**
	 * Package-private so code in this package reads the keys directly; all four keys are null for
	 * SESSION_LENGTH.
	 */
	final String settingKey;
	final String todayCountKey;
	final String counterStartKey;
	final String lastShownKey;

	private NotificationType(String name, String settingKey, String todayCountKey, String counterStartKey, String lastShownKey) {
		this.name = name;
		this.settingKey = settingKey;
		this.todayCountKey = todayCountKey;
		this.counterStartKey = counterStartKey;
		this.lastShownKey = lastShownKey;
	}

	public String getName() {
		return name;
	}

	/**
	 * Linear scan with an exact, case-sensitive match; "Game_Reminder" finds nothing and gives
	 * null. A null name does not throw, because equals is called on the constant's own name and
	 * returns false.
	 */
	public static NotificationType fromName(String name) {
		for (NotificationType type : values()) {
			if (type.name.equals(name)) {
				return type;
			}
		}
		return null;
	}
}
