package com.draviria.animaltown.db.quests;

import com.draviria.animaltown.db.minigame.MiniGameActivityTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.util.Utility;

import java.sql.SQLException;

/**
 * The kinds of quest task, each with the table that holds its tasks. A quest task names its kind
 * (activity_task_type) and the row of that table (task_activity).
 */
public enum ActivityTaskType {
	ASSET_ACTIVITY(ActivityTask.class), ASSET_STATE(ActivityTask.class), ASSET_MOVE(ActivityTask.class),
	CATEGORY_ACTIVITY(ActivityTask.class), CATEGORY_STATE(ActivityTask.class), RESOURCE_ACTIVITY(ActivityTask.class),
	COLLECTABLE_ACTIVITY(ActivityTask.class), SPEED_UP(ActivityTask.class), FLIP_BUTTON(ActivityTask.class),
	OKAY_BUTTON(ActivityTask.class), EXPANSION(ActivityTask.class), WIDGET_ACTIVITY(WidgetActivityTask.class),
	SOCIAL_ACTIVITY(SocialActivityTask.class), SINK_ACTIVITY(SinkActivityTask.class), GAME_EVENT(GameEventTask.class),
	MINI_GAME_ACTIVITY(MiniGameActivityTask.class), POPUP_DESC(PopupDescTask.class), ASSET_INSPECT(AssetInspectTask.class),
	GUIDED(GuidedTask.class);

	private final Class<? extends IActivityTask> taskClass;

	ActivityTaskType(Class<? extends IActivityTask> taskClass) {
		this.taskClass = taskClass;
	}

	public String getName() {
		return Utility.toLowerCase(name());
	}

	public static ActivityTaskType getValue(String name) {
		return valueOf(Utility.toUpperCase(name));
	}

	/**
	 * The task row of this kind, or null when there is none.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IActivityTask getActivityTask(int taskActivity) {
		try {
			IActivityTask task = (IActivityTask) AssetHelper.getDao(GenericDbHelper.DbType.GAME_DB, (Class) taskClass).queryForId(taskActivity);
			if (task instanceof ActivityTask) {
				((ActivityTask) task).setType(this);
			}
			return task;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
}
