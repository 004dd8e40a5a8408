/*
 * Maps a row of item_rewards: a reward for an item, given by reward type and name, an addition
 * factor, a multiplication factor and a quantity. It only holds the data and exposes getters for
 * most of it.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "item_rewards")
public class ItemReward extends BaseDaoEnabled<ItemReward, String> {

	@DatabaseField(columnName = "item_reward_id", id = true)
	public int id;

	@DatabaseField(columnName = "item_type")
	public String itemType;

	@DatabaseField(columnName = "itemid")
	public String itemid;

	@DatabaseField(columnName = "item_reward_type")
	public String itemRewardType;
	
	@DatabaseField(columnName = "item_reward_name")
	public String itemRewardName;

	@DatabaseField(columnName = "reward_addition_factor")
	public int rewardAdditionFactor;

	@DatabaseField(columnName = "reward_multiplication_factor")
	public int rewardMultiplicationFactor;

	
	/**
	 * This field has no getter, so callers read the public field directly.
	 */
	@DatabaseField(columnName = "item_quantity")
	public int itemQuantity;

	/* Empty Constructor */
	public ItemReward() {
	}

	/* Constructor to create ItemReward Object */
	public ItemReward(int id, String itemId, String rewardName, String rewardType, int rewardAdditionFactor, int rewardMultiplicationFactor) {
		// The itemType and itemQuantity fields are not set here, so objects built this way keep
		// null and 0 until they are assigned.
		this.id = id;
		this.itemid = itemId;
		this.itemRewardName = rewardName;
		this.itemRewardType = rewardType;
		this.rewardAdditionFactor = rewardAdditionFactor;
		this.rewardMultiplicationFactor = rewardMultiplicationFactor;
	}

	
	public String getItemId() {
		return itemid;
	}

	public String getRewardName() {
		return itemRewardName;
	}
	
	public String getRewardType() {
		return itemRewardType;
	}

	public int getRewardAdditionFactor() {
		return rewardAdditionFactor;
	}

	public int getRewardMultiplicationFactor() {
		return rewardMultiplicationFactor;
	}

}
