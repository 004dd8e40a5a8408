/*
 * Quest task row for mini games. Its target is the mini game id, and its action is a
 * MiniGameActivity parsed from the stored text. Starting progress, activation and the lifecycle
 * steps come from BaseActivityTask's defaults.
 */
package com.draviria.animaltown.db.minigame;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.quests.BaseActivityTask;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.util.Utility;

/**
 * A task done by playing or completing a mini game (its id, or "minigame" for any).
 */
@DatabaseTable(tableName = "mini_game_activity_tasks")
public class MiniGameActivityTask extends BaseActivityTask<MiniGameActivityTask, String, MiniGameActivityTask.MiniGameActivity> {

	public enum MiniGameActivity {
		PLAY, COMPLETE
	}

	@DatabaseField(columnName = "mini_game_activity_task_id", id = true)
	private int id;

	@DatabaseField(columnName = "mini_game_id")
	private String miniGameId;

	@DatabaseField(columnName = "mini_game_activity")
	private String miniGameActivity = MiniGameActivity.PLAY.name();

	public MiniGameActivityTask() {
	}

	@Override
	public String getTarget() {
		return miniGameId;
	}

	@Override
	public MiniGameActivity getAction() {
		// The stored text is upper-cased before valueOf, so "play" and "complete" both match. Text
		// naming neither constant makes valueOf throw IllegalArgumentException.
		return MiniGameActivity.valueOf(Utility.toUpperCase(miniGameActivity));
	}

	@Override
	public String getTargetId() {
		// Target and target id are the same string, because the target is kept as the raw mini
		// game id.
		return miniGameId;
	}

	@Override
	public QuestTask.TaskMap<String, MiniGameActivity> getNewTaskMap() {
		return new QuestTask.TaskMap<String, MiniGameActivity>();
	}
}
