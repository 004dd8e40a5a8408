package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A task counted by a named game event, e.g. team_challenge_gue; every event has the same target.
 */
@DatabaseTable(tableName = "game_event_tasks")
public class GameEventTask extends BaseActivityTask<GameEventTask, String, String> {
	public static final String TARGET = "game_event";

	@DatabaseField(columnName = "game_event_task_id", id = true)
	private int id;

	@DatabaseField
	private String event;

	public GameEventTask() {
	}

	@Override
	public String getTarget() {
		return TARGET;
	}

	@Override
	public String getAction() {
		return event;
	}

	@Override
	public String getTargetId() {
		return TARGET;
	}

	@Override
	public QuestTask.TaskMap<String, String> getNewTaskMap() {
		return new QuestTask.TaskMap<String, String>();
	}
}
