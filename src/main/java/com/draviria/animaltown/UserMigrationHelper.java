/*
 * Grants a one-time reward when a user reaches a set XP level or completes a set quest.
 * checkAndGiveRewards checks a stored preference and the GameParameter settings. On a new thread
 * it then fetches the reward list from the migration server and scales each quantity by a bonus
 * percentage. It sends the exchange to the server, updates the local counts and queues a popup
 * through CustomRunnable. An AtomicBoolean keeps at most one request running, and the
 * GameServerNotifier callbacks only log.
 */
package com.draviria.animaltown;

import com.draviria.Log.Log;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.ui.popups.MigrationRewardPopup;
import com.draviria.animaltown.user.User;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.backend.Utility;
import com.draviria.workers.CustomRunnable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserMigrationHelper implements GameServerNotifier {

    private static UserMigrationHelper instance = new UserMigrationHelper();
    private String TAG = UserMigrationHelper.class.getName();
    private String MIGRATION_REWARD_GIVEN_KEY = "migration_reward_given";
    /**
     * Set by compareAndSet when a request thread starts and cleared in its finally block. A
     * qualifying call made while a request runs is ignored, and a request that fails with an
     * exception can be retried on a later call.
     */
    private final AtomicBoolean rewardRequestInProgress = new AtomicBoolean(false);

    public static UserMigrationHelper getInstance() {
        if(instance == null) {
            instance = new UserMigrationHelper();
        }
        return instance;
    }

    @Override
    public void onGameServerRequestFailure() {
        Log.e(TAG, "Http request failure!!");
    }

    @Override
    public void onGameServerResponse(GameResponse response) {
        Log.e(TAG, "Http request failure!!");
    }

    @Override
    public String updateUserAssetIdInUrl(String url) {
        return null;
    }

    private Map<String,String> getExtraParamsMap() {
        Map<String, String> extraParams = new HashMap<String, String>();
        extraParams.put("category","transfer");
        extraParams.put("subcategory", "fruityfunlavaisland");
        extraParams.put("activity_type", "collect");

        return  extraParams;
    }

    /**
     * Called from the request thread, so the popup is handed to CustomRunnable to run rather than
     * built on that thread.
     */
    private void showRewardPopupInMainThread() {
        CustomRunnable.setRunnable(new Runnable() {
            @Override
            public void run() {
                MigrationRewardPopup.showRewardPopup();
            }
        });
    }

    /**
     * Qualifies only when the stored flag is not "true", the feature is enabled, and either
     * questCompleted is non-empty and equals the configured quest or xpLevel equals the configured
     * level. compareAndSet comes last, so the in-progress flag is claimed only after every other
     * test passes.
     */
    public void checkAndGiveRewards(int xpLevel, String questCompleted) {
        boolean rewardedAlready = Boolean.parseBoolean(User.getPreference(MIGRATION_REWARD_GIVEN_KEY, "false"));
         if(!rewardedAlready && GameParameter.migrationRewardEnabled &&
                ((questCompleted != null && questCompleted.length() != 0 && questCompleted.equals(GameParameter.migrationRewardQuest)) || xpLevel==GameParameter.migrationRewardLevel)
                && rewardRequestInProgress.compareAndSet(false, true)) {
            Thread thread = new Thread(){
                public void run(){
                    String url = ServerApi.MigrationServerApi.getMigrationRewardsURL();

                    try {
                        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
                        String response = Utility.readFromUrl(url, null, false);
                        JSONObject responseObj = new JSONObject(response);
                        if(responseObj!=null) {
                            // Only the text "true", in any case, counts as yes. When the server
                            // says no, the preference stays unset and a later qualifying call asks
                            // again.
                            boolean shouldReward = Boolean.parseBoolean(responseObj.getJSONObject("jsonObject").getString("should_give_rewards"));
                            boolean isRewardNonZero = false;
                            if(shouldReward) {
                                JSONArray rewardArray = responseObj.getJSONArray("rewards");
                                for(int i=0; i<rewardArray.length(); i++) {
                                    JSONObject rewardItem = rewardArray.getJSONObject(i);
                                    String resourceId = rewardItem.getString("resourceId");
                                    // Entries with an unknown resourceId are skipped. A resourceId
                                    // listed twice keeps the later quantity because put replaces
                                    // the earlier one.
                                    DbResource dbRes = DbResource.findById(resourceId);
                                    if(dbRes!=null) {
                                        DbResource.Resource rsc = dbRes.getResource();
                                        int quantity = rewardItem.getInt("quantity");
                                        // Apply the configured bonus percentage
                                        quantity = (int) (quantity*(1+GameParameter.migrationRewardBonus/100f));
                                        if(quantity>0)
                                            isRewardNonZero = true;
                                        resourcesDifference.put(rsc, quantity);
                                    }
                                }
                                // Nothing is sent or shown when every quantity is zero or less,
                                // yet the flag below is still set, so such a reward is not
                                // requested again.
                                if(isRewardNonZero) {
                                    ServerApi.MigrationServerApi.updateResourcesOnServer(ServerAction.RESOURCE_EXCHANGE, resourcesDifference, "collect", getExtraParamsMap(), true);
                                    User.updateResourceCount(resourcesDifference);
                                    showRewardPopupInMainThread();
                                }
                                User.setPreference(MIGRATION_REWARD_GIVEN_KEY, "true");
                                ServerApi.addUserPreferencesOnServer(MIGRATION_REWARD_GIVEN_KEY, "true", true);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        rewardRequestInProgress.set(false);
                    }
                }
            };
            thread.start();
        }
    }

}
