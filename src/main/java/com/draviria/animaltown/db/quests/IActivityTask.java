package com.draviria.animaltown.db.quests;

/**
 * What a quest task counts: an action on a target, e.g. harvesting (Activity) a farm (Asset).
 */
public interface IActivityTask<T, A> {

	T getTarget();

	A getAction();

	String getTargetId();

	/**
	 * Progress the task has when it starts, e.g. 1 when the target is already in the asked state.
	 */
	int getInitialQuantity(ActivityTaskType activityType);

	QuestTask.TaskMap<T, A> getNewTaskMap();

	/**
	 * Returns false when the task needs no notifications (it is done or can't count).
	 */
	boolean activate(ActivityTaskType type, int completedQuantity);

	boolean activate(ActivityTaskType type, int completedQuantity, QuestTask questTask);

	boolean activateOnRestore(ActivityTaskType type, int completedQuantity, QuestTask questTask);

	void onComplete(ActivityTaskType type);

	void onFinish(int totalQuantity);

	void onVisitingNeighbor();

	void onReturningHome();
}
