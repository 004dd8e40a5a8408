/*
 * Holds one quest task row with its runtime progress, plus a static index of active tasks that
 * game code feeds through notifyAction. activate loads the activity task and restores progress
 * from the player's saved quest tasks or from the task's initial quantity. It then enters the task
 * into activeTasks under the type it listens for. notifyAction finds the waiting tasks by target
 * and action and calls updateQuantity, which caps progress at requiredQuantity, reports it to the
 * server and, once the task is done, calls finish. finish and deactivate take the task out of the
 * index, and disposeOnFinish empties the index for every type at once.
 */
package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Activity;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserQuestTask;
import com.draviria.backend.ServerAction;
import com.draviria.core.assets.TextureAsset;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One task of a quest: requiredQuantity times the action of its activity task (of kind
 * activity_task_type, row task_activity). Active tasks are indexed by kind, target and action, so
 * notifyAction finds the ones a game action counts for.
 */
@DatabaseTable(tableName = "quest_tasks")
public class QuestTask extends BaseDaoEnabled<QuestTask, String> {

	/**
	 * Set from the quest_icon_type column during activate; stays OTHER when that column is null.
	 */
	public enum QuestIconType {
		ASSET, RESOURCE, COLLECTABLE, OTHER
	}

	/**
	 * Active tasks of one kind, by target and action.
	 */
	@SuppressWarnings("serial")
	public static class TaskMap<T, A> extends HashMap<T, Map<A, List<QuestTask>>> {

		/**
		 * Creates the target and action levels on first use. It skips a task that is already
		 * listed, and equals compares tasks by id, so activating the same task twice leaves one
		 * entry.
		 */
		void add(T target, A action, QuestTask task) {
			Map<A, List<QuestTask>> actions = get(target);
			if (actions == null) {
				actions = new HashMap<A, List<QuestTask>>();
				put(target, actions);
			}
			List<QuestTask> tasks = actions.get(action);
			if (tasks == null) {
				tasks = new ArrayList<QuestTask>();
				actions.put(action, tasks);
			}
			if (!tasks.contains(task)) {
				tasks.add(task);
			}
		}

		/**
		 * Returns a copy. A caller can therefore loop over it while finish removes tasks from the
		 * stored list. An unknown target or action gives an empty list, never null.
		 */
		List<QuestTask> find(Object target, Object action) {
			Map<A, List<QuestTask>> actions = get(target);
			List<QuestTask> tasks = actions == null ? null : actions.get(action);
			return tasks == null ? new ArrayList<QuestTask>() : new ArrayList<QuestTask>(tasks);
		}

		/**
		 * Scans every target and action, because the task's target and action are not kept with
		 * it. Lists and maps that become empty stay in place.
		 */
		void remove(QuestTask task) {
			for (Map<A, List<QuestTask>> actions : values()) {
				for (List<QuestTask> tasks : actions.values()) {
					tasks.remove(task);
				}
			}
		}
	}

	/**
	 * Keyed by the type a task listens for (getListenedType), which for a guided task differs from
	 * its own type. The maps are raw because each activity task builds its own map with its own
	 * key types.
	 */
	@SuppressWarnings("rawtypes")
	private static final Map<ActivityTaskType, TaskMap> activeTasks = new EnumMap<ActivityTaskType, TaskMap>(ActivityTaskType.class);

	@DatabaseField(columnName = "quest_task_id", id = true)
	private String id;

	@DatabaseField(columnName = "quest_id")
	private String questId;

	@DatabaseField(columnName = "activity_task_type")
	private String activityTaskType;

	@DatabaseField(columnName = "task_activity")
	public int taskActivity;

	@DatabaseField(columnName = "required_quantity")
	public int requiredQuantity = 1;

	@DatabaseField(columnName = "skip_cost")
	private int skipCost;

	@DatabaseField(columnName = "front_description")
	public String frontDescription;

	@DatabaseField(columnName = "back_description")
	public String backDescription;

	@DatabaseField(columnName = "icon_image")
	private String iconImage;

	@DatabaseField(columnName = "quest_icon_type")
	private String iconType;

	@DatabaseField(columnName = "link_to_market")
	public boolean linkToMarket;

	/**
	 * Runtime progress, not a column. activate takes the larger of this and the saved or initial
	 * value, so activating again never lowers it.
	 */
	public int currentQuantity = 0;
	public QuestIconType questIconType = QuestIconType.OTHER;
	@SuppressWarnings("rawtypes")
	public IActivityTask activityTask;
	/**
	 * Set by activate and cleared by deactivate. finish leaves it as it is.
	 */
	private boolean activated = false;
	private Quest quest;

	public QuestTask() {
	}

	public String getId() {
		return id;
	}

	public String getQuestId() {
		return questId;
	}

	/**
	 * AssetHelper caches quests, so every task of a quest resolves to the same Quest object, which
	 * holds the progress.
	 */
	public Quest getQuest() {
		if (quest == null) {
			quest = AssetHelper.getQuest(questId);
		}
		return quest;
	}

	void setQuest(Quest quest) {
		this.quest = quest;
	}

	public ActivityTaskType getActivityTaskType() {
		return ActivityTaskType.getValue(activityTaskType);
	}

	public int getSkipCost() {
		return skipCost;
	}

	public String getIconImage() {
		return iconImage;
	}

	public TextureAsset getQuestTaskIcon() {
		return TextureAsset.get(Config.QUEST_ICON_FOLDER + iconImage + ".png", false);
	}

	public boolean isActivated() {
		return activated;
	}

	/**
	 * Uses >=, so a requiredQuantity of 0 or less counts as done as soon as the task is activated.
	 */
	public boolean isCompleted() {
		return currentQuantity >= requiredQuantity;
	}

	/**
	 * Loads the activity task, takes the saved progress (or the task's initial one) and, unless
	 * done, listens for its action. Returns true when the task is already done.
	 */
	@SuppressWarnings("unchecked")
	boolean activate(boolean restore) {
		// Looks up row taskActivity in the activity table of the task's type.
		activityTask = getActivityTaskType().getActivityTask(taskActivity);
		if (activityTask == null) {
			throw new IllegalStateException("Quest task " + id + " has no " + activityTaskType + " row " + taskActivity);
		}
		if (iconType != null) {
			// valueOf needs an exact constant name after upper-casing, so an unknown icon type
			// throws IllegalArgumentException.
			questIconType = QuestIconType.valueOf(iconType.toUpperCase());
		}
		UserQuestTask saved = User.userQuestTaskMap.get(id);
		// Example: saved progress 3 with currentQuantity 5 keeps 5. With nothing saved, an initial
		// quantity of 2 and currentQuantity 0, the result is 2.
		currentQuantity = Math.max(currentQuantity, saved != null ? saved.getCurrentQuantity() : activityTask.getInitialQuantity(getActivityTaskType()));
		activated = true;
		boolean listen = true;
		// On restore the task always listens. Otherwise the result of the activity task's activate
		// decides whether it listens.
		if (restore) {
			activityTask.activateOnRestore(getActivityTaskType(), currentQuantity, this);
		} else {
			listen = activityTask.activate(getActivityTaskType(), currentQuantity, this);
		}
		// Only unfinished tasks that listen enter the index. The first task of a listened type
		// creates that type's map through its own activity task.
		if (listen && !isCompleted()) {
			TaskMap map = activeTasks.get(getListenedType());
			if (map == null) {
				map = activityTask.getNewTaskMap();
				activeTasks.put(getListenedType(), map);
			}
			map.add(activityTask.getTarget(), activityTask.getAction(), this);
		}
		return isCompleted();
	}

	/**
	 * The kind of action the task counts: a guided task's is the kind it guides, which the guide
	 * reports when the player has done it.
	 */
	private ActivityTaskType getListenedType() {
		return activityTask instanceof GuidedTask ? ((GuidedTask) activityTask).getActivityTaskType() : getActivityTaskType();
	}

	/**
	 * Counts quantity of the action on the target for every active task that waits for it.
	 */
	@SuppressWarnings("rawtypes")
	public static void notifyAction(ActivityTaskType type, Object target, Object action, int quantity) {
		// No map means no active task waits for this type, so the action is dropped.
		TaskMap map = activeTasks.get(type);
		if (map == null) {
			return;
		}
		List<QuestTask> tasks = map.find(target, action);
		// When nothing is indexed under the Activity object itself, the lookup is retried with its
		// id, so tasks indexed by the id also count the action.
		if (tasks.isEmpty() && action instanceof Activity) {
			tasks = map.find(target, ((Activity) action).id);
		}
		// Loops over the copy from find, because a task that completes here removes itself from
		// the stored list.
		for (QuestTask task : tasks) {
			task.updateQuantity(quantity);
		}
	}

	public static void notifyAction(ActivityTaskType type, Object target, Object action) {
		notifyAction(type, target, action, 1);
	}

	/**
	 * Adds progress, tells the server, and completes the task (and maybe its quest) when done.
	 */
	void updateQuantity(int quantity) {
		// A completed task ignores further actions, so the server is not told again.
		if (isCompleted()) {
			return;
		}
		// Example: required 5, current 3, quantity 4 gives min(5, 7) = 5, so the task finishes.
		currentQuantity = Math.min(requiredQuantity, currentQuantity + quantity);
		ServerApi.takeAction(ServerAction.QUEST_TASK_UPDATE, this, null, true);
		if (isCompleted()) {
			finish();
		} else if (KiwiGame.uiStage != null) {
			getQuest().getQuestUI().showProgressAnimation();
		}
	}

	/**
	 * Completes the task at once, e.g. when skipped with gold.
	 */
	public void forceFinishQuestTask(boolean notifyServer, boolean checkQuest) {
		if (isCompleted()) {
			return;
		}
		// Jumps straight to the required amount. With notifyServer false no update is sent.
		currentQuantity = requiredQuantity;
		if (notifyServer) {
			ServerApi.takeAction(ServerAction.QUEST_TASK_UPDATE, this, null, true);
		}
		finish();
	}

	@SuppressWarnings("rawtypes")
	private void finish() {
		// Removed from the index first, so no later action reaches a finished task. The activity
		// task's hooks run next, and the quest checks its own completion last.
		TaskMap map = activeTasks.get(getListenedType());
		if (map != null) {
			map.remove(this);
		}
		if (activityTask != null) {
			activityTask.onComplete(getActivityTaskType());
			activityTask.onFinish(currentQuantity);
		}
		getQuest().checkAndComplete();
	}

	/**
	 * Stops listening, when the quest ends.
	 */
	@SuppressWarnings("rawtypes")
	void deactivate() {
		// Progress in currentQuantity is kept, so a later activate starts from it.
		TaskMap map = activeTasks.get(getListenedType());
		if (map != null) {
			map.remove(this);
		}
		activated = false;
	}

	public static void onVisitingNeighbor() {
		// Tasks that were never activated have no activity task and are skipped.
		for (Quest quest : Quest.activeQuests) {
			for (QuestTask task : quest.getQuestTasks()) {
				if (task.activityTask != null) {
					task.activityTask.onVisitingNeighbor();
				}
			}
		}
	}

	public static void onReturningHome() {
		for (Quest quest : Quest.activeQuests) {
			for (QuestTask task : quest.getQuestTasks()) {
				if (task.activityTask != null) {
					task.activityTask.onReturningHome();
				}
			}
		}
	}

	public static void disposeOnFinish() {
		// Empties the index for all types. The tasks' activated flags and progress are left
		// untouched.
		activeTasks.clear();
	}

	@Override
	public int hashCode() {
		// Matches equals: both use only the quest_task_id, which TaskMap relies on to find
		// duplicates and to remove entries.
		return id == null ? 0 : id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof QuestTask && id != null && id.equals(((QuestTask) obj).id);
	}
}
