/*
 * Receives game-server responses for trail sweeper maps and applies the JSON carried in
 * response.itemId to the TrailSweeper singleton. A payload containing map_state_data updates each
 * listed map's state, then the group state, then sets the received flag. Any other payload
 * describes one map: each node gets its obstacle and rewards, then the map's display rewards are
 * set, and finally the map is marked loaded. Any exception is caught and printed, so a failure
 * partway leaves the updates already made in place.
 */
package com.draviria.animaltown.feature.trailsweeper;

import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrailSweeperMapNotifier implements GameServerNotifier
{
	
	private static TrailSweeperMapNotifier tNotifier;
	
	private TrailSweeperMapNotifier()
	{
		
	}
	
	/**
	 * Synchronized lazy creation, so concurrent first callers share one instance.
	 */
	public static synchronized TrailSweeperMapNotifier getInstance() 
	{
        if (tNotifier == null) 
        { 
        	tNotifier = new TrailSweeperMapNotifier();
        }      
        return tNotifier; 
    }
	
	@Override
    public void onGameServerResponse(GameResponse response)
    {
		String itemId = response.itemId;
		try
        {
			if (itemId != null) 
			{
				String mapId;
				JSONObject responseObj = new JSONObject(itemId);
				
				
				// The branch is chosen by a substring test on the raw JSON text, not by a key
				// lookup on responseObj.
				if (itemId.contains("map_state_data")) 
				{
					
					JSONArray mapStateData = responseObj.getJSONArray("map_state_data");
					for (int i = 0; i < mapStateData.length(); i++) 
					{
						// map_state is upper-cased to match MapState constant names. An unknown
						// value throws IllegalArgumentException, which is caught below and skips
						// the remaining entries.
						String mapState = mapStateData.getJSONObject(i).getString("map_state").toUpperCase();
						int entryId = mapStateData.getJSONObject(i).getInt("entry_id");
						int mapCompletedFreq = mapStateData.getJSONObject(i).getInt("map_completed_frequency");
						TrailSweeper.getInstance().updateMapState(mapStateData.getJSONObject(i).getString("map_id"),TrailSweeperMap.MapState.valueOf(mapState),entryId, mapCompletedFreq);
					}
					// Group state and the received flag change only after every entry has applied.
					TrailSweeper.getInstance().updateGroupState();
					TrailSweeper.isMapDataReceived = true;
				}
				else 
				{
					mapId = responseObj.getString("map_id");
					JSONArray nodes = responseObj.getJSONArray("nodes");
					JSONArray display_rewards = responseObj.getJSONArray("display_rewards");
					
					for(int i=0; i<nodes.length(); i++)
					{
						JSONObject node = nodes.getJSONObject(i);
						JSONArray node_rewards = node.getJSONArray("rewards");
						// Each node gets its own map. A reward_type of "resource", in any case, is
						// looked up as a DbResource and anything else as a Collectable. A repeated
						// reward id keeps the last quantity.
						Map<IGameItem, Integer> rewardMap = new HashMap<IGameItem, Integer>();
						for(int j = 0;j<node_rewards.length();j++)
						{
							JSONObject node_reward = node_rewards.getJSONObject(j);
							if(node_reward.getString("reward_type").equalsIgnoreCase("resource"))
								rewardMap.put(DbResource.findById(node_reward.getString("reward")), node_reward.getInt("quantity"));
							else
								rewardMap.put(Collectable.findById(node_reward.getString("reward")), node_reward.getInt("quantity"));
						}
						TrailSweeper.getInstance().assignObstacleAndRewardToNodeAndMap(node.getString("node_id"),node.getString("node_state"), node.getString("obstacle_id"), node.getInt("quantity"), rewardMap);
					}
					
					// Unlike node rewards, the value stored here is display_order, not a quantity.
					Map<IGameItem, Integer> rewardMap = new HashMap<IGameItem, Integer>();
					for(int i = 0;i<display_rewards.length();i++)
					{
						JSONObject display_reward = display_rewards.getJSONObject(i);
						if(display_reward.getString("reward_type").equalsIgnoreCase("resource"))
							rewardMap.put(DbResource.findById(display_reward.getString("reward")), display_reward.getInt("display_order"));
						else
							rewardMap.put(Collectable.findById(display_reward.getString("reward")), display_reward.getInt("display_order"));
					}
					
					TrailSweeper.getInstance().setMapReward(mapId, rewardMap);
					// Marked loaded only after the rewards are set, so an exception earlier leaves
					// the map unloaded.
					TrailSweeper.getInstance().setMapLoaded(mapId, true);
				}
            }
		}
		catch(Exception e){
			e.printStackTrace();
		}
    }
	 
	@Override
    public void onGameServerRequestFailure()
    {
		// A failed request is only logged; no TrailSweeper state changes.
		System.out.println("failed");
    }

	@Override
	public String updateUserAssetIdInUrl(String url) {
		// Returns the URL unchanged.
		return url;
	}
}
