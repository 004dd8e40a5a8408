package com.draviria.animaltown.actors;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.popups.ExploreSinkerPopUp;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.assets.TiledAsset;

import java.util.HashMap;
import java.util.Map;

/**
 * A resource sink of a quest: while its quest task runs, a tap in the sink state offers to
 * explore it for the task's cost; exploring runs the reward state's activity, which pays the
 * task's rewards.
 */
public class SinkActor extends PlaceableActor {

	private AssetState sinkState;
	private AssetState rewardState;
	private Map<DbResource.Resource, Integer> sinkCost;
	private Map<DbResource.Resource, Integer> sinkRewards;
	private QuestTask questTask;

	public SinkActor(String name, TiledAsset asset, TiledAsset fallbackAsset, UserAsset userAsset, TileActor baseTile, boolean isFlipped) {
		super(name, asset, fallbackAsset, userAsset, baseTile, isFlipped);
	}

	/**
	 * Takes the quest task's sink: the states by name, and cost and rewards as
	 * "resource:quantity" lists separated by commas.
	 */
	public void populateSinkParams(String sinkState, String cost, String rewards, String rewardState, QuestTask questTask) {
		this.sinkState = AssetHelper.getAssetStateFromState(userAsset.getAsset(), sinkState);
		this.rewardState = AssetHelper.getAssetStateFromState(userAsset.getAsset(), rewardState);
		this.sinkCost = parse(cost);
		this.sinkRewards = parse(rewards);
		this.questTask = questTask;
	}

	/**
	 * Forgets the quest task's sink once the task is done.
	 */
	public void initializeSinkParams() {
		sinkState = null;
		rewardState = null;
		sinkCost = null;
		sinkRewards = null;
		questTask = null;
	}

	private static Map<DbResource.Resource, Integer> parse(String list) {
		Map<DbResource.Resource, Integer> map = new HashMap<DbResource.Resource, Integer>();
		if (list != null && list.trim().length() > 0) {
			for (String entry : list.split(",")) {
				String[] pair = entry.trim().split(":");
				map.put(DbResource.findByResourceId(pair[0]), Integer.parseInt(pair[1]));
			}
		}
		return map;
	}

	private boolean isSinkActive() {
		return sinkState != null && sinkState.equals(userAsset.getState()) && getStatus() == Status.IDLE;
	}

	@Override
	public void tap(float x, float y, int count) {
		if (!KiwiGame.gameStage.editMode && isSinkActive()) {
			ExploreSinkerPopUp.get(this, sinkCost);
		} else {
			super.tap(x, y, count);
		}
	}

	/**
	 * True when the player holds the whole cost; else the jam popup of the first missing resource
	 * shows.
	 */
	public boolean checkAndShowJamPopUp() {
		for (Map.Entry<DbResource.Resource, Integer> cost : sinkCost.entrySet()) {
			if (JamPopup.show(userAsset.getAsset(), cost.getKey(), cost.getValue(), JamPopup.JamPopupSource.OTHERS,
					questTask == null ? "" : questTask.getQuestId(), rewardState.getActivity().id)) {
				return false;
			}
		}
		return true;
	}

	public void deductCostsAndStartStateTransition() {
		startStateTransition(rewardState, sinkCost, rewardState.activityDuration);
	}

	@Override
	public Map<IGameItem, Integer> getAllStateRewards(AssetState aState, int level) {
		Map<IGameItem, Integer> rewards = super.getAllStateRewards(aState, level);
		if (sinkRewards != null && aState.equals(rewardState)) {
			for (Map.Entry<DbResource.Resource, Integer> reward : sinkRewards.entrySet()) {
				IGameItem item = DbResource.findById(reward.getKey().name().toLowerCase());
				Integer sum = rewards.get(item);
				rewards.put(item, (sum == null ? 0 : sum) + reward.getValue());
			}
		}
		return rewards;
	}
}
