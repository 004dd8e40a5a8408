package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;

/**
 * A task on a game object: target names an asset, category, resource, collectable or widget (by
 * the task's kind) and action the activity or state done to it, e.g. harvest of a farm.
 */
@DatabaseTable(tableName = "activity_tasks")
public class ActivityTask extends BaseActivityTask<ActivityTask, Object, Object> {

	@DatabaseField(columnName = "activity_task_id", id = true)
	private int id;

	@DatabaseField
	private String target;

	@DatabaseField
	private String action;

	private ActivityTaskType type;

	public ActivityTask() {
	}

	void setType(ActivityTaskType type) {
		this.type = type;
	}

	@Override
	public Object getTarget() {
		return resolveTarget(type, target);
	}

	/**
	 * The game object the target names for the kind of task.
	 */
	static Object resolveTarget(ActivityTaskType type, String target) {
		switch (type) {
		case ASSET_ACTIVITY:
		case ASSET_STATE:
		case ASSET_MOVE:
		case SPEED_UP:
			return AssetHelper.getAsset(target);
		case CATEGORY_ACTIVITY:
		case CATEGORY_STATE:
			return AssetHelper.getAssetCategory(target);
		case RESOURCE_ACTIVITY:
			return DbResource.findByResourceId(target);
		case COLLECTABLE_ACTIVITY:
			return AssetHelper.getCollectableById(target);
		case WIDGET_ACTIVITY:
			return WidgetId.getValue(target);
		default:
			return target;
		}
	}

	/**
	 * An Activity for the asset and category kinds, a WidgetActivity for widgets, otherwise the
	 * action's name (a state, a button).
	 */
	@Override
	public Object getAction() {
		return resolveAction(type, action);
	}

	static Object resolveAction(ActivityTaskType type, String action) {
		if (action != null && (type == ActivityTaskType.ASSET_ACTIVITY || type == ActivityTaskType.CATEGORY_ACTIVITY)) {
			Activity activity = AssetHelper.getActivity(action);
			return activity == null ? action : activity;
		}
		if (action != null && type == ActivityTaskType.WIDGET_ACTIVITY) {
			return WidgetActivity.valueOf(Utility.toUpperCase(action));
		}
		return action;
	}

	@Override
	public String getTargetId() {
		return target;
	}

	@Override
	public QuestTask.TaskMap<Object, Object> getNewTaskMap() {
		return new QuestTask.TaskMap<Object, Object>();
	}
}
