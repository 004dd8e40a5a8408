/*
 * Holds one entry of a server response as deserialized arrays, plus helpers that turn those arrays
 * into lookup maps. Each getter builds a new map on every call and returns an empty map when the
 * array it reads is null. The failed flag and action are what the batch dispatcher reads and sets
 * when matching this entry to its request.
 */
package com.draviria.backend;

import java.util.HashMap;
import java.util.Map;

public class GameResponse<T> {
	public String itemId;
	public Reward[] rewards;
	public Parameter[] parameters;
	public SourceTypeRewardArray[] sourceTypeRewardArrays;
	public SourceResourceArray[] sourceResourceArrays;

	/**
	 * Generic per-response payload whose type is chosen by the caller.
	 */
	public T jsonObject;

	/**
	 * Set by the batch dispatcher from the matching request, not read from the response.
	 */
	public ServerAction action;
	/**
	 * A true value makes the batch dispatcher resend this request on its own.
	 */
	public boolean failed = false;
	
	public static void main(String[] args) {
		
	}
	
	@Override
	public String toString() {
		String text = "{GameResponse:: rewards: [";
		if(rewards != null)
		for(Reward resource : rewards){
			text += resource.resourceId + ": "+resource.quantity;
		}
		text += "], itemId: "+itemId+" }";
		return text;
	}
	
	/**
	 * Maps resource id to quantity; if an id repeats, the later entry overwrites the earlier one.
	 */
	public Map<String, Integer> getRewards() {
		Map<String, Integer> rewardsMap = new HashMap<String, Integer>();
		if (rewards != null) {
			for (Reward reward : rewards) {
				rewardsMap.put(reward.resourceId, reward.quantity);
			}
		}
		return rewardsMap;
	}
	
	public Map<String, String> getParameters() {
		Map<String, String> params = new HashMap<String, String>();
		if (parameters != null) {
			for (Parameter param : parameters) {
				params.put(param.key, param.value);
			}
		}
		return params;
	}
	
	/**
	 * Builds source → type → id → value, for example one source holding one type with a reward id
	 * mapped to its value.
	 */
	public HashMap<String, HashMap<String, HashMap<String, Integer>>> getSourceTypeRewards() {
		HashMap<String, HashMap<String, HashMap<String, Integer>>> sourceTypeRewardsMap = new HashMap<String, HashMap<String, HashMap<String, Integer>>>();
		if(sourceTypeRewardArrays != null){
			for (SourceTypeRewardArray obj : sourceTypeRewardArrays) {
				HashMap<String, HashMap<String, Integer>> innerMap = new HashMap<String, HashMap<String, Integer>>();
				for (TypeReward rewardObj : obj.value) {
					HashMap<String, Integer> newRewardsMap = new HashMap<String, Integer>();
					for (NewReward reward : rewardObj.value) {
						newRewardsMap.put(reward.id, reward.value);
					}
					innerMap.put(rewardObj.type, newRewardsMap);
				}
				sourceTypeRewardsMap.put(obj.source, innerMap);
			}
		}
		return sourceTypeRewardsMap;
	}

	/**
	 * Maps each key to its resource quantities; an entry with a null value array still appears,
	 * paired with an empty map.
	 */
	public HashMap<String, Map<String, Integer>> getSourceResources() {
		HashMap<String, Map<String, Integer>> sourceResourceMap = new HashMap<String, Map<String, Integer>>();
		if (sourceResourceArrays != null) {
			for (SourceResourceArray obj : sourceResourceArrays) {
				HashMap<String, Integer> innerMap = new HashMap<String, Integer>();
				if (obj.value != null) {
					for (Reward rewardObj : obj.value) {
						innerMap.put(rewardObj.resourceId, rewardObj.quantity);

					}
				}
				sourceResourceMap.put(obj.key, innerMap);
			}
		}
		return sourceResourceMap;
	}

}
