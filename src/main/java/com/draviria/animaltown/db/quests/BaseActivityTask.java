/*
 * Defaults shared by task rows: no starting progress, activation always succeeds, a restore does
 * not reactivate, and the lifecycle callbacks do nothing. Subclasses override only the steps they
 * need.
 */
package com.draviria.animaltown.db.quests;

import com.j256.ormlite.misc.BaseDaoEnabled;

/**
 * A task row that counts each notification and needs nothing on the lifecycle steps.
 */
public abstract class BaseActivityTask<C, T, A> extends BaseDaoEnabled<C, Integer> implements IActivityTask<T, A> {

	@Override
	public int getInitialQuantity(ActivityTaskType activityType) {
		return 0;
	}

	@Override
	public boolean activate(ActivityTaskType type, int completedQuantity) {
		return true;
	}

	@Override
	public boolean activate(ActivityTaskType type, int completedQuantity, QuestTask questTask) {
		// Drops the QuestTask and defers to the two-argument form, so a subclass that overrides
		// only that form covers both.
		return activate(type, completedQuantity);
	}

	@Override
	public boolean activateOnRestore(ActivityTaskType type, int completedQuantity, QuestTask questTask) {
		return false;
	}

	@Override
	public void onComplete(ActivityTaskType type) {
	}

	@Override
	public void onFinish(int totalQuantity) {
	}

	@Override
	public void onVisitingNeighbor() {
	}

	@Override
	public void onReturningHome() {
	}
}
