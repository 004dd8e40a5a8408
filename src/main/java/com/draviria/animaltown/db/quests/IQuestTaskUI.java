package com.draviria.animaltown.db.quests;

/**
 * The view of a quest task, told when its count changes.
 */
public interface IQuestTaskUI {
	void updateTaskQuantity(int quantity);
}
