/*
 * Tracks the play and punch ticket counts for the punch-out minigame, loads its plan lists and
 * weighted rewards from asset data, and reports every count change to the server and the user's
 * local collectables. The constructor stops early if either plan list is empty. Otherwise it picks
 * the spend resource and reads both counts, then calls clearOldPunches, which spends a play ticket
 * on leftover punches. Last, it grants punchToPlayRatio punches while plays remain. Each punch
 * change that is reported goes through setPunchCount, and the two purchase methods spend gold or
 * axes only when the user has enough, otherwise opening JamPopup.
 */
package com.draviria.animaltown.feature.punch;

import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.backend.ServerAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PunchModel {
    private FeatureReward featureReward = null;
    private DbResource.Resource resource;
    private String playCollectableId;
    private String punchCollectableId;
    private String playPlanId;
    private String punchPlanId;
    private List<Plan> playPlans = null;
    private List<Plan> punchPlans = null;
    private String punchOutFeatureType;
    private List<FeatureReward> featuredRewards;
    private DistributedProbabilityModel dpm;
    private int punchCount;
    private int playCount = 0;
    /**
     * The initial 3 never survives construction, because the constructor overwrites it with
     * GameParameter.punchToPlayRatio, truncated to int.
     */
    private int punchToPlayRatio = 3;

    public PunchModel(String featureType, String _playCollectableId, String _punchCollectableId, String _playPlanId, String _punchPlanId) {
        this.playCollectableId = _playCollectableId;
        this.punchCollectableId = _punchCollectableId;
        this.playPlanId = _playPlanId;
        this.punchPlanId = _punchPlanId;
        this.punchOutFeatureType = featureType;
        this.punchToPlayRatio=(int) GameParameter.punchToPlayRatio;
        punchPlans = AssetHelper.getPlansWithName(punchPlanId);
        // Returning here leaves playPlans, resource, featuredRewards and both counts at their
        // defaults, so isDataValid reports false for a missing punch plan list as well.
        if(punchPlans == null || punchPlans.size() == 0)
            return;
        this.playPlans = AssetHelper.getPlansWithName(playPlanId);
        if(playPlans == null|| playPlans.size() == 0)
            return;
        if (playPlans != null && playPlans.size() > 0) {
            // The first play plan decides the currency for every purchase: any gold cost means
            // GOLD, a zero gold cost means AXE.
            boolean isPlayGold = playPlans.get(0).getCostGold() > 0;
            if (isPlayGold)
                this.resource = DbResource.Resource.GOLD;
            else
                this.resource = DbResource.Resource.AXE;
        }
        this.featuredRewards = getRewards();
        playCount = User.getCollectableCount(playCollectableId);
        punchCount = User.getCollectableCount(punchCollectableId);
        // Leftover punches cost a play ticket. With 2 plays and 2 punches stored, clearOldPunches
        // leaves 1 play and 0 punches, and the block below then sets punches to the ratio.
        clearOldPunches();
        if (this.playCount > 0) {
            Map<String, String> extraParam2 = new HashMap<String, String>();
            extraParam2.put("session_id", PunchOutConfig.session_id);
            extraParam2.put("minigame_source", PunchOutConfig.minigame_source);
            extraParam2.put("minigame_id", PunchOutConfig.play_collectable);
            extraParam2.put("category", PunchOutConfig.minigame);
            extraParam2.put("mode", PunchOutConfig.recieved);
            // A non-null map makes this grant go to the server as a MINIGAME_COLLECTABLE_UPDATE
            // with mode "recieved".
            setPunchCount(punchToPlayRatio, extraParam2, null);
        }
    }

    public void clearOldPunches() {
        // With no punches stored there is nothing to clear, and no play ticket is consumed.
        if (getPunchCount() == 0)
            return;
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("session_id",PunchOutConfig.session_id);
        extraParams.put("minigame_source",PunchOutConfig.minigame_source);
        extraParams.put("minigame_id",PunchOutConfig.minigame_id);
        try{
            // The server-side reduction runs only while the user's stored play count is positive,
            // but the local playCount below is decremented on its own check.
            if (User.getCollectableCount(getPlayCollectable().id)>0)
                User.reduceCollectableCountFromMinigame(getPlayCollectable(), 1, null, true, extraParams);
        }catch(User.NegativeCountException e){
            // A negative-count failure is only logged. The local playCount below still drops by
            // one either way while it is above zero.
            e.printStackTrace();
        }
        if (getPlayCount() > 0)
            setPlayCount(getPlayCount() - 1);
        Map<String, String> extraParam2 = new HashMap<String, String>();
        extraParam2.put("session_id", PunchOutConfig.session_id);
        extraParam2.put("minigame_source", PunchOutConfig.minigame_source);
        extraParam2.put("minigame_id",  PunchOutConfig.minigame_id);
        extraParam2.put("category", PunchOutConfig.minigame);
        extraParam2.put("mode", "unused");
        // Resetting to zero with mode "unused" reports the discarded punches as a negative delta.
        setPunchCount(0, extraParam2, null);
    }

    public FeatureReward getFeatureReward() {
        // Only the first call builds the probability model from each reward's weight, in list
        // order. featureReward is set right after, so later calls reuse the same dpm.
        // featuredRewards must already be loaded by a full constructor run.
        if (featureReward == null) {
            List<Float> probabilityList = new ArrayList<Float>();
            for (FeatureReward featuredReward : featuredRewards) {
                probabilityList.add(featuredReward.probability);
            }
            dpm = new DistributedProbabilityModel(probabilityList, true);
        }
        // Each call draws a fresh index, so repeated calls can return different rewards.
        featureReward = featuredRewards.get(dpm.getNextIndex());
        return featureReward;
    }

    public boolean isDataValid(){
        if(playPlans == null || playPlans.size() == 0 )
            return false;
        else
            return true;
    }

    public List<Plan> getPlayPlans() {
        return playPlans;
    }

    public List<Plan> getPunchPlans() {
        return punchPlans;
    }


    public List<FeatureReward> getRewards() {
        return AssetHelper.getFeaturedRewards(punchOutFeatureType);
    }

    public DbResource.Resource getResource() {
        return resource;
    }

    public int getPunchCount() {
        return punchCount;
    }

    /**
     * With extraParams null only the local field changes and nothing is sent. Otherwise the server
     * gets delta = val - punchCount and the final value; for example, going from 3 to 2 sends -1
     * and 2. A null resourcesDifference is replaced with a new map from User.
     */
    public void setPunchCount(int val, Map<String, String> extraParams, Map<DbResource.Resource, Integer> resourcesDifference) {
        if (extraParams != null) {
            if (resourcesDifference == null) {
                resourcesDifference = User.getNewResourceDifferenceMap();
            }
            int deltaCount = val - punchCount;
            int finalCount = val;
            ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, punchCollectableId, deltaCount, finalCount, resourcesDifference, true, extraParams);
            // The user's collectable map is written with the final count so the local copy matches
            // what was sent.
            User.getCollectables().put(punchCollectableId, finalCount);
        }
        this.punchCount = val;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int val) {
        this.playCount = val;
    }

    public int getPunchToPlayRatio() {
        return punchToPlayRatio;
    }

    public Collectable getPlayCollectable(){
        // Looked up from asset data on every call rather than cached.
        return AssetHelper.getCollectableById(playCollectableId);
    }

    public Collectable getPunchCollectable(){
        return AssetHelper.getCollectableById(punchCollectableId);
    }

    /**
     * The ticket quantity comes from the plan's first item, and the price comes from getCost in
     * the currency chosen by the constructor.
     */
    public void checkAndPurchasePlay(Plan selectedPlan, Long sessionId, String mini_game_source, String mini_game_id) {
        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        int value = selectedPlan.getCost();
        int buyTicketCount = ((PlanItem) selectedPlan.getPlanItems().get(0)).getQuantity();

        if (User.getResourceCount(getResource()) >= value) {
            // The price is entered as a negative difference, so a cost of 50 gold becomes -50 in
            // the map sent to updateResourceCount and then to the server.
            resourcesDifference.put(getResource(), 0 - value);
            User.updateResourceCount(resourcesDifference);


            // The new total starts from the user's stored count, not from the local playCount:
            // stored 2 plus a 1-ticket plan sends delta 1 and final 3.
            int oldTicketCount = User.getCollectableCount(playCollectableId);
            int newTicketCount = oldTicketCount + buyTicketCount;
            Map<String, String> extraParams = new HashMap<String, String>();

            extraParams.put("session_id", PunchOutConfig.session_id);
            extraParams.put("minigame_source", PunchOutConfig.play);
            extraParams.put("minigame_id", PunchOutConfig.minigame_id);
            extraParams.put("category", PunchOutConfig.minigame);
            extraParams.put("mode", PunchOutConfig.purchased);
            extraParams.put("activity_type", PunchOutConfig.invest);

            ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, playCollectableId, buyTicketCount, newTicketCount, resourcesDifference, true, extraParams);
            User.getCollectables().put(playCollectableId, newTicketCount);

            setPlayCount(getPlayCount() + buyTicketCount);
            // A play bought while no punches are held and the popup is still in its NEW state also
            // grants a full set of punchToPlayRatio punches.
            if (getPunchCount() == 0 && PunchPopup.gameState.name().equalsIgnoreCase((PunchPopup.MGState.NEW.name()))) {
                Map<String, String> extraParam2 = new HashMap<String, String>();
                extraParam2.put("session_id", PunchOutConfig.session_id);
                extraParam2.put("minigame_source", PunchOutConfig.punch);
                extraParam2.put("minigame_id", PunchOutConfig.play_collectable);
                extraParam2.put("category", PunchOutConfig.minigame);
                extraParam2.put("mode", PunchOutConfig.recieved);
                setPunchCount(getPunchToPlayRatio(), extraParam2, null);
            }
        } else {
            JamPopup.show(null, getResource(), value, JamPopup.JamPopupSource.PUNCH_TICKETS, "", "");
        }
    }

    public boolean checkAndPurchasePunch(Plan selectedPlan) {
        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        int value = selectedPlan.getCost();
        int buyTicketCount = ((PlanItem) selectedPlan.getPlanItems().get(0)).getQuantity();

        // On success this sets the punch count to the plan quantity instead of adding it to the
        // current count. The resource difference is passed through so the same server update
        // carries the cost, and true is returned. Too few resources opens JamPopup and returns
        // false.
        if (User.getResourceCount(getResource()) >= value) {
            resourcesDifference.put(getResource(), 0 - value);

            User.updateResourceCount(resourcesDifference);
            Map<String, String> extraParams = new HashMap<String, String>();
            extraParams.put("session_id", PunchOutConfig.session_id);
            extraParams.put("minigame_source", PunchOutConfig.punch);
            extraParams.put("minigame_id", PunchOutConfig.minigame_id);
            extraParams.put("category", PunchOutConfig.minigame);
            extraParams.put("mode",  PunchOutConfig.purchased);

            setPunchCount(buyTicketCount, extraParams, resourcesDifference);
            return true;
        } else {
            JamPopup.show(null, getResource(), value, JamPopup.JamPopupSource.PUNCH_TICKETS, "", "");
        }
        return false;
    }
}
