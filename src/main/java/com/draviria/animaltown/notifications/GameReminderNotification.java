package com.draviria.animaltown.notifications;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A reminder to come back to the game, shown notificationDelay minutes after it is scheduled.
 * The id (a number) is the notification's id and its payload.
 */
@DatabaseTable(tableName = "game_reminder_notifications")
public class GameReminderNotification extends BaseDaoEnabled<GameReminderNotification, String> {
	public GameReminderNotification() {

	}

	@DatabaseField(columnName = "game_reminder_notification_id", id = true)	public String id;
	@DatabaseField(columnName = "notification_string")	public String notificationString;
	@DatabaseField(columnName = "notification_delay")	public int notificationDelay;
}
