package com.draviria.animaltown.actors;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.crafting.IGameItem;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.AssetStateReward;
import com.draviria.animaltown.db.AssetStateRewardCollectable;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.GoldenSeedRewardPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GoldenSeedActor extends AnimationActor {

    // Prefix for the seed assets.
    public static String GOLDEN_SEED_ASSET_PREFIX = "sw_golden_seed";
    // Game parameter prefix for the golden seed sale assets bundle.
    public static String GAMEPARAM_GOLDEN_SEED_ASSETS_PREFIX = "golden_seed_sale_assets_bundle";

    // Probability models for each asset.
    public static Map<Asset, DistributedProbabilityModel> probabilityModels = new HashMap<Asset, DistributedProbabilityModel>();
    // Rewards for each assetState.
    public static Map<AssetState, List<Reward>> rewardsMap = new HashMap<>();
    // Random object for cases the probabilityModel doesn't work.
    private static Random random = new Random();

    public GoldenSeedActor(String name, TiledAsset asset, TiledAsset previewAsset, UserAsset userAsset, TileActor basePrimaryTile, boolean isStateTransitioning) {
        super(name, asset, previewAsset, userAsset, basePrimaryTile, isStateTransitioning);
    }

    /**
     * Initializes the probability model for the asset type and the rewards.
     */
    @Override
    public void initializeStateTransitions() {
        super.initializeStateTransitions();
        initializeProbabilityModel();
    }

    /**
     * Built once per asset and shared by all seed actors, using the level of the first actor that
     * gets here. Index i of the probability list matches index i of the reward list: plain rewards
     * first, then collectables.
     */
    private void initializeProbabilityModel() {
        if (!probabilityModels.containsKey(userAsset.getAsset())) {
            AssetState harvestState = userAsset.getAsset().getStateFromActivity(Config.ActivityName.HARVEST);

            // Get the rewards of the state.
            List<AssetStateReward> rewards = harvestState.getAllRewards(userAsset.getLevel());
            List<AssetStateRewardCollectable> rewardCollectables = harvestState.getRewardCollectables(userAsset.getLevel());

            List<Float> rewardProbabilities = new ArrayList<>();
            List<Reward> stateRewards = new ArrayList<>();

            // Fill the rewards and their probabilities.
            for (AssetStateReward reward: rewards) {
                rewardProbabilities.add(reward.probability);
                stateRewards.add(new Reward(reward.getDbResource(), reward.quantity));
            }

            // Rewards may also include collectables.
            for (AssetStateRewardCollectable rewardCollectable: rewardCollectables) {
                rewardProbabilities.add(rewardCollectable.getProbability());
                stateRewards.add(new Reward(rewardCollectable.getReward(), rewardCollectable.quantity));
            }

            probabilityModels.put(userAsset.getAsset(), new DistributedProbabilityModel(rewardProbabilities, true));
            // Keyed by the harvest state, so getNextReward only finds rewards when it is given
            // that same state.
            rewardsMap.put(harvestState, stateRewards);
        }
    }

    @Override
    public Map<IGameItem, Integer> getAllStateRewards(AssetState aState, int level) {
        Map<IGameItem, Integer> map;
        if (aState.getActivity().isHarvest()) {
            map = new HashMap<IGameItem, Integer>() ;

            // With every reward a collectable whose quota is full there is nothing to give.
            boolean anyAvailable = false;
            for (Reward reward : rewardsMap.get(aState)) {
                anyAvailable |= !isQuotaFull(reward);
            }
            if (!anyAvailable) {
                return map;
            }
            Reward nextReward = getNextReward(aState);
            // In case of the rewards being a collectable also make sure the user's quota for it isn't full.
            while (isQuotaFull(nextReward))
                nextReward = getNextReward(aState);

            map.put(nextReward.item, nextReward.quantity);
            // A reward popup is queued every time harvest rewards are computed here.
            PopupGroup.getInstance().addPopUp(new GoldenSeedRewardPopup(nextReward.item, nextReward.quantity, WidgetId.GOLDEN_SEED_REWARD_POPUP));
        } else {
            map = super.getAllStateRewards(aState, level);
        }
        return map;
    }

    // A max count of 0 or less is no quota, as User.addCollectable has it.
    private boolean isQuotaFull(Reward reward) {
        return reward.item.getGameItemType().equals(IGameItem.GameItemType.COLLECTABLE) && ((Collectable)reward.item).maxCount > 0 &&
                (User.getCollectableCount(reward.item.getId()) >= ((Collectable)reward.item).maxCount);
    }

    private Reward getNextReward(AssetState aState) {
        DistributedProbabilityModel probabilityModel = probabilityModels.get(userAsset.getAsset());
        List<Reward> stateRewards = rewardsMap.get(aState);

        int rewardIdx = probabilityModel.getNextIndex();
        // In the case the above index isn't possible through the probabilityModel we use a Random object.
        if (rewardIdx < 0) {
            rewardIdx = random.nextInt(stateRewards.size());
        }

        return stateRewards.get(rewardIdx);
    }

    public static void disposeOnFinish() {
        // Clears the shared caches so the next session rebuilds them from current data.
        probabilityModels.clear();
        rewardsMap.clear();
    }

    private class Reward {
        IGameItem item;
        Integer quantity;

        public Reward(IGameItem _item, int _quantity) {
            item = _item;
            quantity = _quantity;
        }
    }
}
