package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;

/**
 * A task the game walks the player through: the narrator points at the target of another kind of
 * task (guided_type) until the action is done. Forced tasks block other touches.
 */
@DatabaseTable(tableName = "guided_tasks")
public class GuidedTask extends BaseActivityTask<GuidedTask, Object, Object> {

	@DatabaseField(columnName = "guided_task_id", id = true)
	private int id;

	@DatabaseField(columnName = "guided_type")
	private String guidedType;

	@DatabaseField
	private String target;

	@DatabaseField
	private String action;

	@DatabaseField
	private String narrator;

	@DatabaseField(columnName = "narration_text")
	private String narrationText;

	@DatabaseField
	private boolean forced;

	@DatabaseField(columnName = "neighbor_location")
	private boolean neighborLocation;

	/**
	 * Not a column: set while the guide points at this task.
	 */
	public boolean isFocused = false;

	private QuestTask questTask;

	public GuidedTask() {
	}

	/**
	 * The kind of task guided, e.g. asset_activity.
	 */
	public ActivityTaskType getActivityTaskType() {
		return ActivityTaskType.getValue(guidedType);
	}

	@Override
	public Object getTarget() {
		return ActivityTask.resolveTarget(getActivityTaskType(), target);
	}

	@Override
	public Object getAction() {
		return ActivityTask.resolveAction(getActivityTaskType(), action);
	}

	@Override
	public String getTargetId() {
		return target;
	}

	public QuestTask getQuestTask() {
		return questTask;
	}

	public String getNarrator() {
		return narrator;
	}

	/**
	 * The narration's step at index (steps are split on Config.QUEST_DESCRIPTION_SPLITTER); "" past
	 * the last.
	 */
	public String getNarrationText(int index) {
		String[] steps = narrationText == null ? new String[0] : narrationText.split(Config.QUEST_DESCRIPTION_SPLITTER);
		return index < steps.length ? steps[index] : "";
	}

	public boolean isForced() {
		return forced;
	}

	public boolean isNeighborLocationTask() {
		return neighborLocation;
	}

	@Override
	public QuestTask.TaskMap<Object, Object> getNewTaskMap() {
		return new QuestTask.TaskMap<Object, Object>();
	}

	/**
	 * Hands the task to the guide for the quantity still to do.
	 */
	@Override
	public boolean activate(ActivityTaskType type, int completedQuantity, QuestTask questTask) {
		this.questTask = questTask;
		if (KiwiGame.uiStage != null && KiwiGame.uiStage.getGuidedTaskGroup() != null && completedQuantity < questTask.requiredQuantity) {
			KiwiGame.uiStage.getGuidedTaskGroup().addTask(this, questTask.requiredQuantity - completedQuantity);
		}
		return true;
	}

	/**
	 * A task of a quest the player had running goes to the guide again.
	 */
	@Override
	public boolean activateOnRestore(ActivityTaskType type, int completedQuantity, QuestTask questTask) {
		return activate(type, completedQuantity, questTask);
	}

	@Override
	public void onFinish(int totalQuantity) {
		if (KiwiGame.uiStage != null && KiwiGame.uiStage.getGuidedTaskGroup() != null) {
			KiwiGame.uiStage.getGuidedTaskGroup().onFinish(this, totalQuantity);
		}
	}
}
