/*
 * Rows of feature_rewards, each a weighted reward of a resource or collectable for a feature.
 * getFeatureReward picks one row at random by its probability. On the first call for a feature id,
 * it builds and caches a probability model and the reward list for that id. disposeOnFinish clears
 * only the models, so the next call for an id rebuilds the model and replaces the list.
 */
package com.draviria.animaltown.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.VerifiableDaoEnabled;
import com.draviria.animaltown.util.DistributedProbabilityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@DatabaseTable(tableName = "feature_rewards")
public class FeatureReward extends
		VerifiableDaoEnabled<FeatureReward, Integer> {

	@DatabaseField(columnName = "feature_reward_id", id = true)
	public int id;

	@DatabaseField(columnName = "feature_type")
	public String featureType;

	@DatabaseField(columnName = "reward_type")
	public String rewardType;

	@DatabaseField
	public String reward;

	@DatabaseField
	public int quantity;

	@DatabaseField
	public float probability;

	@DatabaseField
	public int minLevel;

	@DatabaseField(columnName = "imagename")
	public String imagename;

	private static HashMap<String, DistributedProbabilityModel> dpmList = new HashMap<String, DistributedProbabilityModel>(
			4);
	private static HashMap<String, List<FeatureReward>> rewardsListById = new HashMap<String, List<FeatureReward>>(
			4);

	public boolean isCollectable() {
		// A reward counts as a collectable if either its reward name ends with the suffix or its
		// reward type contains it; otherwise it is looked up as a resource.
		return reward.endsWith(Config.COLLECTABLE_SUFFIX)
				|| rewardType.contains(Config.COLLECTABLE_SUFFIX);
	}

	public IGameItem getReward() {
		return isCollectable() ? Collectable.findById(reward)
				: DbResource.findById(reward);
	}

	@Override
	public String getMD5HashString() {
		// minLevel and imagename are not part of the hashed text, so changes to them leave the
		// hash the same.
		return featureType + rewardType + reward + quantity + probability;
	}

	public static List<FeatureReward> getRewards(String id) {
		return AssetHelper.getFeaturedRewards(id);
	}

	public static FeatureReward getFeatureReward(List<FeatureReward> rewards,
			String id) {
		if (dpmList == null) {
			dpmList = new HashMap<String, DistributedProbabilityModel>(4);
		}
		if (rewardsListById == null) {
			rewardsListById = new HashMap<String, List<FeatureReward>>(4);
		}

		// The rewards argument is used only when the id has no model yet. Later calls ignore it
		// and pick from the cached list.
		if (dpmList.get(id) == null) {
			List<Float> probabilityList = new ArrayList<Float>();
			// A null or empty argument makes the method load the list for this id from
			// AssetHelper.
			if (rewards == null || rewards.isEmpty()) {
				rewards = getRewards(id);
			}
			for (FeatureReward r : rewards) {
				probabilityList.add(r.probability);
			}
			rewardsListById.put(id, rewards);
			DistributedProbabilityModel dpm = new DistributedProbabilityModel(
					probabilityList, true);
			dpmList.put(id, dpm);
		}

		// The model returns an index into the list cached under the same id, so the two maps must
		// stay in step.
		return rewardsListById.get(id).get(dpmList.get(id).getNextIndex());
	}


	public static void disposeOnFinish() {
		// Clears only the models. The next call for each id rebuilds its model and overwrites its
		// cached list.
		dpmList.clear();
	}
}
