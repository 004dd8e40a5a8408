/*
 * Holds one round's state for flick-n-win: the flicks left, the axes uncovered so far, and the axe
 * reward table parsed from GameParameter.flickNWinRewardInfo. It also makes weighted random draws
 * over the feature's configured rewards. The grid container and its blocks read and update these
 * counters during play. The constructor sets the flick count to the configured total and the
 * uncovered count starts at zero, so each new model begins a fresh round.
 */
package com.draviria.animaltown.feature.flickNwin;

import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.util.DistributedProbabilityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FlickNWinModel { //model class to hold all information about the flick n win feature

	private DistributedProbabilityModel dpm;	
	private FeatureReward featureReward = null;
	private List<FeatureReward> featuredRewards;
	Map<Integer, Integer> rewardsMap;
	int remainingFlickCount;
	int uncoveredAxeBlockCount = 0;
	int minAxeUncoveredForRewardAllocation;
	String delimiterMain = ",";
	String delimiterSubMain = ":";
	
	public FlickNWinModel(String flickNwinFeature) {
		featuredRewards = AssetHelper.getFeaturedRewards(flickNwinFeature);
		remainingFlickCount = GameParameter.totalFlickCount;
		initRewardInfo();
	}
	
	/**
	 * Parses entries separated by "," whose fields are separated by ":". Field 0 is ignored, field
	 * 1 is the axe count and field 2 is its reward. For example, "a:3:5,b:5:10" yields {3=5, 5=10}
	 * and a threshold of 3. The threshold is the first entry's count, not the smallest, and a
	 * later entry with the same count overwrites the earlier reward. A non-numeric field throws
	 * NumberFormatException.
	 */
	private void initRewardInfo() {		
		if(rewardsMap == null) {
			rewardsMap = new HashMap<Integer, Integer>();
		}		
		String rewardsInfo = GameParameter.flickNWinRewardInfo;		
		String[] rewardInfo = rewardsInfo.split(delimiterMain);
		int i = 0;
		for(String infos : rewardInfo) {
			String[] info = infos.split(delimiterSubMain);
			int rewardsUncovored = Integer.parseInt(info[1]);
			int allotedRewardCount = Integer.parseInt(info[2]);	
			rewardsMap.put(rewardsUncovored,allotedRewardCount);
			if(i == 0) {
				minAxeUncoveredForRewardAllocation = rewardsUncovored;
			}
			i++;
		}			
	}
	
	public Map getRewardsMap() {
		return rewardsMap;
	}
	
	public int getMinAxeUncoveredForRewards() {
		return minAxeUncoveredForRewardAllocation;
	}
	
	/**
	 * Draws a reward by weight on every call. The probability model is built on the first call,
	 * while featureReward is still null, from each reward's probability in list order. Later calls
	 * reuse it because featureReward is then set.
	 */
	public FeatureReward getFeatureReward() {
		if (featureReward == null) {
			List<Float> probabilityList = new ArrayList<Float>();
			for(FeatureReward featuredReward : featuredRewards) {
				probabilityList.add(featuredReward.probability);
			}
			dpm =  new DistributedProbabilityModel(probabilityList, true);
		}
		featureReward = featuredRewards.get(dpm.getNextIndex());		
		return featureReward;
	}
	
	public int getRemainingFlickCount() {
		return remainingFlickCount;
	}
	
	public void setRemainingFlickCount(int remaininFlickCount) {
		this.remainingFlickCount = remaininFlickCount;
	}
	
	public void increaseUncoveredAxeBlockCount() {
		uncoveredAxeBlockCount++;
	}
	
	public int getUncoveredAxeBlockCount() {
		return uncoveredAxeBlockCount;
	}
		
	public void setUncoveredAxeBlockCount(int uncoveredAxeBlockCount) {
		this.uncoveredAxeBlockCount = uncoveredAxeBlockCount;
	}
	
	/**
	 * Debug check of the draw weights: it takes 100000 draws and logs each reward's share, first
	 * by name and then by name and quantity. For example, 25000 draws of one name log 0.25.
	 */
	public static void printProbabilitySimulation() {
		int numOfSamples = 100000;
		FlickNWinModel model = new FlickNWinModel("flick_n_win_mini_game");
		Map<String, Integer> totalRewardMap = new HashMap<String, Integer>();
		Map<String, Integer> quantizedRrobMap = new HashMap<String, Integer>();
		for (int i = 0; i < numOfSamples; i++) {
			FeatureReward fr = model.getFeatureReward();
			String rewardName = fr.reward;
			if (totalRewardMap.get(rewardName) == null)
				totalRewardMap.put(rewardName, 1);
			else
				totalRewardMap.put(rewardName, totalRewardMap.get(rewardName) + 1);

			rewardName = fr.reward + "-" + fr.quantity;
			if (quantizedRrobMap.get(rewardName) == null)
				quantizedRrobMap.put(rewardName, 1);
			else
				quantizedRrobMap.put(rewardName, quantizedRrobMap.get(rewardName) + 1);
		}
		String printString = "Prbability rewards : \n";
		Iterator<String> iterator = totalRewardMap.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			printString += key + ":" + ((float) totalRewardMap.get(key)) / numOfSamples + "\n";
		}
		Gdx.app.log("Reward stats:", printString);

		printString = "Prbability rewards (in detail) \n";
		iterator = quantizedRrobMap.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			printString += key + ":" + ((float) quantizedRrobMap.get(key)) / numOfSamples + "\n";
		}
		Gdx.app.log("Reward stats:", printString);
	}
	
}
