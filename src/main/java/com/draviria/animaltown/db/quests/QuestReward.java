/*
 * Maps one quest_rewards row: the quest it belongs to, the resource by its id, and how many of it
 * the quest gives. getResource turns the stored id into a DbResource.Resource.
 */
package com.draviria.animaltown.db.quests;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.db.DbResource;

/**
 * A resource a quest gives when completed; a negative quantity takes it instead.
 */
@DatabaseTable(tableName = "quest_rewards")
public class QuestReward extends BaseDaoEnabled<QuestReward, Integer> {

	@DatabaseField(columnName = "quest_reward_id", id = true)
	public int id;

	@DatabaseField(columnName = "quest_id")
	public String questId;

	@DatabaseField(columnName = "resource_id")
	public String resourceId;

	@DatabaseField
	public int quantity;

	public QuestReward() {
	}

	/**
	 * Resolves resourceId again on every call.
	 */
	public DbResource.Resource getResource() {
		return DbResource.findByResourceId(resourceId);
	}
}
