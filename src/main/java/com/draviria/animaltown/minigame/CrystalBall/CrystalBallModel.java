/*
 * Holds the state and rules of one crystal ball session: ticket counts, ticket purchase, the free
 * first ticket, fortune texts and reward draws. The constructor reads the game mode, loads the
 * ticket plans, builds a probability model over the featured rewards and then derives the paying
 * resource from the plans. Ticket changes update the user's collectables locally and are reported
 * to the server with MINIGAME_COLLECTABLE_UPDATE, tagged with the parent popup's minigame source.
 * The first-ticket and first-reward flags live in user preferences and are cleared both locally
 * and on the server once used.
 */
package com.draviria.animaltown.minigame.CrystalBall;

import com.draviria.animaltown.Config;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.popups.FeatureRewardsTestHelper;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.DistributedProbabilityModel;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.backend.ServerAction;
import com.draviria.core.utility.Utility;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrystalBallModel implements FeatureRewardsTestHelper.IReward {
    
    /**
     * Preference keys; a missing, empty or true value means the free first ticket or the first
     * reward has not been given yet.
     */
    private static String USER_FIRST_TIME_REWARD_KEY = "crystal_ball_user_first_time_reward";
    private static String USER_FIRST_TICKET_KEY = "crystal_ball_user_first_ticket";
    
    /**
     * Draws indexes into featuredRewards; both are built together, so index i matches reward i.
     */
    DistributedProbabilityModel dpm;
    List<FeatureReward> featuredRewards;
    CrystalBallGameMode gameMode;
    
    private List<Plan> plans = null;
    private int ticketCount = 0;
    /**
     * Index of the fortune shown last, reloaded from preferences on each getFortuneText call.
     */
    int previousShownFortuneId = -1;
    /**
     * Currency for the ticket plans, set once by getResource and used by checkAndPurchase; it
     * stays null when no plans exist.
     */
    DbResource.Resource resource = null;
    CrystalBallPopup parentPopup;
    /**
     * Server epoch time at construction, sent as session_id when a ticket is consumed.
     */
    long sessionId;
    
    public CrystalBallModel(CrystalBallPopup _parentPopup) {
        this.parentPopup = _parentPopup;
        initializeGameMode();
        initializePlans();
        initializeDPM();
        // Must follow initializePlans, since the resource is derived from the first plan.
        getResource();
        sessionId = Utility.getMainGame().getCurrentEpochTimeOnServer();
    }
    
    private void initializeGameMode() { 
        gameMode = CrystalBallGameMode.fromInteger(GameParameter.crystalBallGameMode);
    }
    
    public long getSessionId() {
        return sessionId;
    }
    
    public void consumeTicket() {
        try {
            Map<String , String> extraParams = new HashMap<String, String>();
            extraParams.put("session_id", "" + sessionId);
            extraParams.put("minigame_source", parentPopup.getMinigameSource());
            extraParams.put("minigame_id", CrystalBallConfig.minigame_id);
            extraParams.put("category", CrystalBallConfig.category);
            extraParams.put("mode", "used");
            // Lowers the local count by one first, so the total sent next is already reduced; for
            // example, 4 tickets become 3 and the server gets delta -1 with total 3. A
            // NegativeCountException skips the server report.
            User.reduceCollectableCount(AssetHelper.getCollectableById(Config.CRYSTALBALL_COLLECTABLE_ID), 1, null, false, null);
            ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, Config.CRYSTALBALL_COLLECTABLE_ID , -1 , User.getCollectableCount(Config.CRYSTALBALL_COLLECTABLE_ID), null, true, extraParams);
        } catch (User.NegativeCountException e) {
            e.printStackTrace();
        }
    }
    
    public int getTicketCount() {
        // On the first ticket query the flag is cleared locally and on the server before anything
        // else, so a later call sees false and grants nothing; paid modes clear the flag without
        // granting a ticket.
        if(isFirstTicket()) {
            ServerApi.addUserPreferencesOnServer(USER_FIRST_TICKET_KEY, "false", true);
            User.setPreference(USER_FIRST_TICKET_KEY, "false");
            if(gameMode == CrystalBallGameMode.FIRST_PLAY_FREE_FIXED_REWARD || gameMode == CrystalBallGameMode.FIRST_PLAY_FREE_PROBABILITY_REWARD) {
                awardFreeFortuneTicket();
            }
        }
        
        // The count is read after the possible free ticket, so it already includes it.
        ticketCount = User.getCollectableCount(Config.CRYSTALBALL_COLLECTABLE_ID);
        return ticketCount;
    }

    public String testCrystalBall() {
        HashMap <String, String> extraParams = new HashMap<String, String>();
        // Fixed sample values passed to the reward test helper along with this model and its
        // probability model.
        extraParams.put("quantity_required", "50");
        extraParams.put("resourceType", "gold");
        extraParams.put("no_of_tickets", "10");
        return FeatureRewardsTestHelper.testFeatureRewardPopUps(this, dpm, null, "", extraParams);
    }
    
    public DbResource.Resource getResource() {
        if(this.resource == null) {
            if(!(plans == null || plans.size() <= 0)) {
                // The first plan decides the currency: a positive gold cost means GOLD, and
                // otherwise AXE.
                if(plans.get(0).getCostGold() > 0) {
                    this.resource = DbResource.Resource.GOLD;
                } else {
                    this.resource = DbResource.Resource.AXE;
                }
            }
        }
        return this.resource;
    }
        
    public List<Plan> getPlans() {
        return plans;
    }
    
    private void initializePlans () {
        plans = AssetHelper.getPlansWithName("crystalball_ticket");
        // Missing plans are only reported; plans stays null or empty, which leaves resource null.
        if(plans == null || plans.size() == 0) {
            AndroidCustomLogger.getInstance().handleException(
                    new Exception("Unreachable Code: plans for crystal ball are not"
                    + "addded in : " + Config.LOCALE_CODE), LogEventType.SCRATCH_OFF);
        }
    }
    
    public static void clearAllCrystalBallTickets() {
        try {
            // Reduces by the whole current count, so the stored count goes to zero.
            User.reduceCollectableCount(AssetHelper.getCollectableById(Config.CRYSTALBALL_COLLECTABLE_ID), User.getCollectableCount(Config.CRYSTALBALL_COLLECTABLE_ID), null, true, null);
        } catch (User.NegativeCountException e) {
            e.printStackTrace();
        }
    }
    
    public static CrystalBallGameMode getGameMode() {
        return CrystalBallGameMode.fromInteger(GameParameter.crystalBallGameMode);
    }
    
    public int getCost(Plan plan , DbResource.Resource resource) {
        return resource == DbResource.Resource.GOLD ? plan.getCostGold() : plan.getCostAxe();
    }
    
    public String getFortuneText() {
        // Cycles through the fortune list: with the default -1 the first text shown is index 0,
        // and with a stored 4 and five texts the index wraps from 5 to 0.
        previousShownFortuneId = Integer.parseInt( IUserPrefs.SHOWN_FORTUNE_ID.getPrefsValue("", "-1"));
        previousShownFortuneId ++;
        
        if(previousShownFortuneId == FortuneText.fortuneTexts.size()) {
            previousShownFortuneId = 0;
        }
        IUserPrefs.SHOWN_FORTUNE_ID.setPrefsValue("", "" + previousShownFortuneId);
        return FortuneText.getFortune(previousShownFortuneId);
    }

    @Override
    public List<FeatureReward> getRewards() {
        return AssetHelper.getFeaturedRewards("crystal_ball");
    }
    
    private void initializeDPM() {
        featuredRewards = getRewards();
        List<Float> probabilityList = new ArrayList<Float>();
        for (FeatureReward featuredReward : featuredRewards) {
            probabilityList.add(featuredReward.probability);
        }
        dpm = new DistributedProbabilityModel(probabilityList, true);
    }

    public static boolean isFirstReward() {
        String pref = User.getPreference(USER_FIRST_TIME_REWARD_KEY, "");
        return pref == null || "".equals(pref) || "true".equals(pref);
    }

    public static boolean isFirstTicket() {
        String pref = User.getPreference(USER_FIRST_TICKET_KEY, ""); 
        return pref == null || "".equals(pref) || "true".equals(pref);
    }  
    
    @Override
    public FeatureReward getFeatureReward() {
        FeatureReward reward;
        
        if(isFirstReward()) {
            // The flag is cleared before the reward is chosen, so only the first call takes this
            // branch.
            ServerApi.addUserPreferencesOnServer(USER_FIRST_TIME_REWARD_KEY, "false", true);
            User.setPreference(USER_FIRST_TIME_REWARD_KEY, "false");
            // Fixed modes give the configured reward on the first play; probability modes draw
            // from the model like every later play.
            if(gameMode == CrystalBallGameMode.FIRST_PLAY_FREE_FIXED_REWARD || gameMode == CrystalBallGameMode.FIRST_PLAY_PAID_FIXED_REWARD ) {
                reward = freeFixedReward();
            } else {
                reward = featuredRewards.get(dpm.getNextIndex()); 
            }
        } else {
            reward = featuredRewards.get(dpm.getNextIndex());
        }
 
        return reward;
        
    }

    private FeatureReward freeFixedReward() {
        String freeRewardString;
        if (gameMode == CrystalBallGameMode.FIRST_PLAY_FREE_FIXED_REWARD) {
            freeRewardString = GameParameter.crystalBallFirstFreeplayFixedReward;
        } else {
            freeRewardString = GameParameter.crystalBallFirstPaidplayFixedReward;
        }
        // The parameter is read as type:name:quantity; for example, resource:gold:50 gives
        // rewardType resource, reward gold and quantity 50.
        String[] rew = freeRewardString.split(":");
        
        String rewType = rew[0];
        String rewName = rew[1];
        String quant = rew[2];
        
        FeatureReward freeFeatureReward = new FeatureReward();
        freeFeatureReward.reward = rewName;
        freeFeatureReward.rewardType = rewType;
        freeFeatureReward.quantity = Integer.parseInt(quant);
        freeFeatureReward.featureType = "crystal_ball";
        return freeFeatureReward;
        
    }
    
    public int checkAndPurchase(Plan selectedPlan) {
        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        // resource comes from getResource in the constructor, so cost is the gold or axe price of
        // the chosen plan.
        int cost = getCost(selectedPlan, resource);
        // The number of tickets bought is the quantity of the plan's first item.
        int buyTicketCount = ((PlanItem) selectedPlan.getPlanItems().get(0)).getQuantity(); 
        int i;
        // For example, with 3 tickets, a plan of 5 tickets costing 100, and 150 of the resource,
        // the server gets delta 5, total 8 and a resource change of -100, and 8 is returned.
        if(User.getResourceCount(resource) >= cost) {
            resourcesDifference.put(resource, (0 - cost));
            int oldTicketCount = User.getCollectableCount(Config.CRYSTALBALL_COLLECTABLE_ID);
            i = oldTicketCount + buyTicketCount;
            Map<String , String> extraParams = new HashMap<String, String>();
            extraParams.put("session_id", ""  + Utility.getCurrentEpochTime());
            extraParams.put("minigame_source", parentPopup.getMinigameSource());
            extraParams.put("minigame_id", CrystalBallConfig.minigame_id);
            extraParams.put("category", CrystalBallConfig.category);
            extraParams.put("mode", "purchased");
            extraParams.put("activity_type", "invest");
            extraParams.put("item_type_1", "" + buyTicketCount);
            ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, 
            		Config.CRYSTALBALL_COLLECTABLE_ID , buyTicketCount , i , resourcesDifference, true, extraParams);
            // The server call comes before the local update, and both use the same new total.
            User.getCollectables().put(Config.CRYSTALBALL_COLLECTABLE_ID , i);
            User.updateResourceCount(resourcesDifference);

        } else {
            // Not having enough of the resource opens the jam popup for the cost and returns -1
            // without changing anything.
            JamPopup.show(null, this.resource, cost, JamPopup.JamPopupSource.CRYSTAL_BALL, "", "");
            i = -1;
        }
        return i;
    }
    
    private void awardFreeFortuneTicket() {
        int oldTicketCount = User.getCollectableCount(Config.CRYSTALBALL_COLLECTABLE_ID);
        int newTicketCount = oldTicketCount + 1;
        // Adds one ticket locally, then reports delta 1 with the new total under mode freeticket.
        User.getCollectables().put(Config.CRYSTALBALL_COLLECTABLE_ID,newTicketCount);
        
        Map<String , String> extraParams = new HashMap<String, String>();
        extraParams.put("session_id", ""  + Utility.getCurrentEpochTime());
        extraParams.put("minigame_source", parentPopup.getMinigameSource());
        extraParams.put("minigame_id", CrystalBallConfig.minigame_id);
        extraParams.put("category", CrystalBallConfig.category);
        extraParams.put("mode", "freeticket");
        ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, Config.CRYSTALBALL_COLLECTABLE_ID , 1 , newTicketCount, null, true, extraParams);
        
    }

    @Override
    public FeatureReward getFeatureReward(String round) {
        // The round is ignored; both round overloads fall back to the single-round behaviour.
        return getFeatureReward();
    }

    @Override
    public List<FeatureReward> getRewards(String round) {
        // Returns the list cached at construction rather than querying the rewards again.
        return featuredRewards;
    }
}
