/*
 * Runs a reward-drawing simulation and reports it as text. testFeatureRewardPopUps applies the
 * extra parameters to the shared static settings, draws rewards from the listener for each test
 * run and ticket, and tallies hits per reward id. calculatePayout turns those tallies into totals
 * per reward key and an axe-equivalent payout, dividing by the cost that effectiveCostIncurred
 * derives from the plans. The static fields are shared by all three methods and keep their values
 * between calls, so a run without plans or extra parameters reuses the earlier settings.
 */
package com.draviria.animaltown.ui.popups;

import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.animaltown.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeatureRewardsTestHelper 
{
	
	/**
	 * Cost per game play. It is recomputed from plans when they are given; otherwise it is set
	 * through extra parameters or left from an earlier call.
	 */
	static public float quantity_required = 0;
	/**
	 * Currency of that cost. Only GOLD and AXE are converted, so any other type gives a
	 * transformed cost of zero.
	 */
	static public DbResource.Resource resourceType = DbResource.Resource.AXE;
	static public String round = "";
	static public int no_of_tickets = 1;
	
	/**
	 * Case-sensitive substring test: any key containing "collectable" counts as a collectable, and
	 * everything else, including unknown keys, counts as a resource.
	 */
	public static IGameItem.GameItemType getGameItemType(String val) {
		return val.contains("collectable") ? IGameItem.GameItemType.COLLECTABLE : IGameItem.GameItemType.RESOURCE; 
	}

	public static String[] effectiveCostIncurred(List<Plan> plans, String collectable_id) {
		String retval = "";
		float goldToAxeCostRatio = 0.625f;
		float cost = 0;
		float collectableCount = 0;
		if (plans != null) {
			// Costs add up over all plans, but the cost resource is overwritten on each pass, so
			// the last plan decides the currency.
			for (Plan plan : plans) {
				cost += plan.getCost();
				List<PlanItem> pItems = plan.getPlanItems();
				resourceType = plan.getCostResource();
				for (PlanItem item : pItems) {
					if (item.getCollectable() != null)
						if (item.getCollectable().id.equalsIgnoreCase(collectable_id)) {
							collectableCount += item.getQuantity();
						}
				}
			}
			// Example: plans costing 50 in total that yield 10 of the collectable give 5 per play.
			// With no matching items this is a float division by zero, which gives Infinity, or
			// NaN when the cost is also zero.
			quantity_required = (cost / collectableCount);
		}
		float transformedQuantity = 0;
		switch(resourceType) {
			// Gold is converted to axes at 0.625, so 5 gold per play counts as 3.125 axes.
			case GOLD:  transformedQuantity = (quantity_required * goldToAxeCostRatio);
					break;
			case AXE:	transformedQuantity = quantity_required;
					break;
			default	: break;
		}
		
		// Truncated to int: with 1000 test runs and 3.125 axes per play this is 3125. Element 0 of
		// the result prints the unconverted cost, while element 1 carries this converted total.
		int fillTotalCostIncurred =(int) (ProbabilityTestConsole.getTestCount() * transformedQuantity);
		retval += "Cost for single Game Play : " + resourceType.name() +":  " + quantity_required +"\n";
		retval += "Cost for Total test Game Play : " + resourceType.name() +":  " + (quantity_required * (ProbabilityTestConsole.getTestCount()))+"\n";
		
		String[] finalRetVal = new String[2];
		finalRetVal[0] = retval;
		finalRetVal[1] = fillTotalCostIncurred + "";
		return finalRetVal;
	}
	
	public static String calculatePayout(List<FeatureReward> featuredRewards, HashMap<Integer, Integer> featureRewardTestSample, List<Plan> plans, String collectable_id) {
		String retVal = "Test Run Count :" + ProbabilityTestConsole.getTestCount() + "\n";
		
		float goldToAxeCostRatio = 0.625f;
		String[] costString = effectiveCostIncurred(plans, collectable_id);
		// Reads back the converted total that effectiveCostIncurred stored as text in element 1.
		int totalCostIncurred = Integer.parseInt(costString[1]);
		retVal += costString[0];

		HashMap<String, Integer> gameItemMap = new HashMap<String, Integer>();
		for (FeatureReward featuredReward : featuredRewards) {
			
			// Rewards that were never drawn count as zero hits.
			int count = featureRewardTestSample.get(featuredReward.id) == null ? 0 : featureRewardTestSample.get(featuredReward.id);
			int totalReward = count * featuredReward.quantity;
			// Several reward entries can share one reward key, and their totals are merged here.
			if (gameItemMap.get(featuredReward.reward) == null) {
				gameItemMap.put(featuredReward.reward, totalReward);
			}
			else {
				int gameItemCount = gameItemMap.get(featuredReward.reward);
				gameItemMap.put(featuredReward.reward, gameItemCount += totalReward);
			}
		}	
		
		int finalCummulativeReward = 0;
		retVal += "Rewards Recieved in test Run :- \n";
		for(String val : gameItemMap.keySet()) {
			DbResource resource = null;
			int quantity = gameItemMap.get(val);
			IGameItem.GameItemType type = getGameItemType(val);
			
			switch(type) {
				case RESOURCE:
					resource = DbResource.findById(val);
				break;
				case COLLECTABLE: 
					Collectable.findById(val);
				break;
			}
			
			retVal += val + "   " + quantity + "\n";
			
			// Only resources add to the payout. Collectables, and resources that findById does not
			// find, leave resource null and are only listed.
			if(resource != null) {
				switch(resource.getResource()) {
					// The compound assignment adds in float and then truncates to int, so adding 3
					// gold to 0 gives 1, not 1.875.
					case GOLD:  finalCummulativeReward += (quantity * goldToAxeCostRatio);
								break;
					case AXE:	finalCummulativeReward += quantity;
								break;
					default:	break;
				}
			}
		}
		
		retVal += "Total Effective Axe rewarded :- " + finalCummulativeReward + "\n";
		// The payout is axes rewarded per axe spent. A zero cost gives Infinity or NaN rather than
		// an exception.
		retVal += "Expected Payout :-  " + (finalCummulativeReward * 1f)/ totalCostIncurred + "\n";
		
		return retVal;
	}
	
	/**
	 * Keys match case-insensitively and unknown keys are ignored. Numeric values go through
	 * Integer.parseInt, which throws NumberFormatException on anything that is not an integer.
	 */
	static void processExtraParams(Map<String, String> extraParams) {
		if (extraParams == null || extraParams.size() == 0)
			return;

		for (String key : extraParams.keySet()) {
			String val = extraParams.get(key);
			if (key.equalsIgnoreCase("quantity_required"))
				quantity_required = Integer.parseInt(val);
			if (key.equalsIgnoreCase("resourceType"))
				resourceType = DbResource.findByResourceId(val);
			if(key.equalsIgnoreCase("round"))
				round = val;
			if(key.equalsIgnoreCase("no_of_tickets"))
				no_of_tickets = Integer.parseInt(val);
		}
	}
	/**
	 * Extra parameters must be applied first, because the round they set selects both the reward
	 * list and each draw.
	 */
	public static String testFeatureRewardPopUps(IReward listener, DistributedProbabilityModel dpm, List<Plan> plans, String collectable_id, Map<String, String> extraParams) {
		float totalProbabilityCount = 0;
		processExtraParams(extraParams);
		List<FeatureReward> featuredRewards = listener.getRewards(round);

		// The model only supplies the weights that are summed below; the draws themselves come
		// from the listener.
		if (dpm == null) {
			List<Float> probabilityList = new ArrayList<Float>();
			for (FeatureReward featuredReward : featuredRewards)
				probabilityList.add(featuredReward.probability);
			dpm = new DistributedProbabilityModel(probabilityList, true);
		}
		
		// Sums the weights, so weights of 30 and 70 total 100, and 0.5 and 0.5 total 1.
		for (Float prob : dpm.getProbabilityDist())
			totalProbabilityCount += prob;
		
		HashMap<Integer, Integer> featureRewardTestSample = new HashMap<Integer, Integer>();
		// Each test run draws no_of_tickets rewards, so the tally holds test count times tickets
		// hits in all.
		for (int i = 0; i < ProbabilityTestConsole.getTestCount(); i++) {
			for(int j=0;j<no_of_tickets;j++){
				int id = listener.getFeatureReward(round).id;
				if (featureRewardTestSample.get(id) == null) {
					featureRewardTestSample.put(id, 1);
				}
				else {
					int count = featureRewardTestSample.get(id);
					featureRewardTestSample.put(id, ++count);
				}
			}
		}

		String outString = "";
		outString += Utility.getFixedString("id") + "    " +  Utility.getFixedString("reward.") + "    " + Utility.getFixedString("prob.") + "    " + Utility.getFixedString("quantity") + " \n";
		
		for (FeatureReward featuredReward : featuredRewards) {
			int count = featureRewardTestSample.get(featuredReward.id) == null ? 0 : featureRewardTestSample.get(featuredReward.id);
			// 250 hits out of 1000 runs with a total of 100 gives 25. With
			// several tickets per run the values can exceed the total.
			float normalizedValue = (count * totalProbabilityCount) / ProbabilityTestConsole.getTestCount();
			outString += Utility.getFixedString(featuredReward.id + "") + "    " +  Utility.getFixedString(featuredReward.reward + "") + "    " + Utility.getFixedString(normalizedValue+"") + "    " + Utility.getFixedString(featuredReward.quantity + "") + " " + "\n"; 
		}
		// The payout summary comes before the per-reward table in the returned text.
		return  calculatePayout(featuredRewards, featureRewardTestSample, plans, collectable_id) + outString;
	}
	
	/**
	 * Source of rewards. This class calls only the overloads that take a round.
	 */
	public interface IReward {
	
		public FeatureReward getFeatureReward();

		public List<FeatureReward> getRewards();

		public FeatureReward getFeatureReward(String round);

		public List<FeatureReward> getRewards(String round);
	}
}
