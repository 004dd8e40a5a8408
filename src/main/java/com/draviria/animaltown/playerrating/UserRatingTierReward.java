/*
 * Database row for a reward tied to a rating tier; it resolves its item as a collectable or a
 * resource, and its end time from the tier's season end.
 */
package com.draviria.animaltown.playerrating;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.Utility;

/**
 * Rewards for reaching a certain season rating tier.
 */
@DatabaseTable(tableName = "user_rating_tier_rewards")
public class UserRatingTierReward extends BaseDaoEnabled<UserRatingTierReward, String> {

	@DatabaseField(columnName = "user_rating_tier_reward_id", id = true)
	public int id;

	@DatabaseField(columnName = "tierid")
	public String tierid;

	@DatabaseField(columnName = "reward_type")
	public String rewardType;

	@DatabaseField(columnName = "reward")
	public String reward;

	@DatabaseField(columnName = "amount")
	public int amount;

	@DatabaseField(columnName = "duration")
	public int duration;

	/**
	 * Follows the tier to its season and adds duration times 3600 to the season end; with duration
	 * 2 the result is the end time plus 7200.
	 */
	public long getEndTime() {
		UserRatingTier userRatingTier = AssetHelper.getUserRatingTier(tierid);
		Season season = AssetHelper.getSeasonById(userRatingTier.season);
		return season.getSpecialTime("endTime") + (duration)*3600;
	}

	/**
	 * Counts as collectable when either the reward id ends with the collectable suffix or the
	 * reward type contains it.
	 */
	public boolean isCollectable() {
		return this.reward.endsWith(Config.COLLECTABLE_SUFFIX) || this.rewardType.contains(Config.COLLECTABLE_SUFFIX);
	}

	public IGameItem getReward() {
		if(isCollectable())
			return Collectable.findById(reward);
		else
			return DbResource.findById(reward);
	}

	public enum RewardType {
		RESOURCE,
		COLLECTABLE,
		ACTIVITY_BOOST,
		RESOURCE_BOOST,
		CHALLENGE_BOOST;

		/**
		 * Uppercases before valueOf, so "resource_boost" gives RESOURCE_BOOST and getName returns
		 * the lowercase form; unknown names throw IllegalArgumentException.
		 */
		public static RewardType getValue(String typeName) {
			return RewardType.valueOf(Utility.toUpperCase(typeName));
		}

		public String getName() {
			return Utility.toLowerCase(name());
		}

	}

}
