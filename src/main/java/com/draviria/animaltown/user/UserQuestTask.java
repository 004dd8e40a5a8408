/*
 * Keeps one quest task's progress, set only by the constructor and read back through two getters;
 * nothing changes it afterwards.
 */
package com.draviria.animaltown.user;

/**
 * Saved progress of one quest task.
 */
public class UserQuestTask {
	private String questTaskId;
	private int currentQuantity;

	/**
	 * Leaves the id null and the quantity 0.
	 */
	public UserQuestTask() {
	}

	public UserQuestTask(String questTaskId, int currentQuantity) {
		this.questTaskId = questTaskId;
		this.currentQuantity = currentQuantity;
	}

	public String getQuestTaskId() {
		return questTaskId;
	}

	public int getCurrentQuantity() {
		return currentQuantity;
	}
}
