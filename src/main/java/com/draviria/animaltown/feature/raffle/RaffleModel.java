/*
 * Runs a raffle split into time slots: the feature's start time is divided into slots of
 * raffleDuration minutes, and each slot cycles through the raffle's metadata rows to get per-asset
 * ticket values. Instances parse that metadata, count the user's tickets and buy more, while
 * static state holds the user's per-asset percentages, the shared value map, a pending reward task
 * and once-only flags. When the scheduled task fires, or when a previous raffle is found in the
 * user's saved metadata, calculateAndGiveRewardForRaffle draws winners, adds them to inventory and
 * deducts placed tickets. refreshRaffleData then clears the percentages and refreshes an open
 * raffle popup, and disposeOnFinish resets the flags and timer for the next raffle.
 */
package com.draviria.animaltown.feature.raffle;

import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeatureMetaData;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.notifications.NotificationEventType;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.InventoryCombinedPopup;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.user.UserFeatureMetaData;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimerTask;

public class RaffleModel {
    List<Plan> rafflePlans;
    DbResource.Resource resource;
    int raffleDuration;
    /**
     * Second field of the feature's extra info 2, which selects the metadata rows.
     */
    int raffleID;
    int raffleSubID;
    List<FeatureMetaData> featureMetaData;
    private Map<String, Float> raffleNextAssetTicketMap;
    /**
     * Reused list of winning asset ids, cleared on each draw and handed to the reward popup.
     */
    private static List<String> rewardedAssets;
    protected static Random random = new Random(System.currentTimeMillis());
    private static boolean isNotificationScheduled = false;
    /**
     * Static and shared: the live model fills it with the current slot's values, and old-raffle
     * settlement overwrites it with the old slot's values.
     */
    private static Map<String, Float> raffleAssetTicketMap;
    /**
     * User's placed percentage per asset id; its emptiness decides whether a draw happens at all.
     */
    private static Map<String, Float> userRaffleAssetPercetageMap = new HashMap<String, Float>(5);
    private static boolean oldRaffleRewarded = false;
    static boolean showOldRaffleReward = false;
    /**
     * Snapshot of the user's raffle collectable count, refreshed by addOrUpdateRaffleAssetsData
     * and increased by purchases.
     */
    private int colletableTicketCount = 0;
    /**
     * Tickets placed locally since the last refresh, subtracted from the snapshot in
     * getTicketCount.
     */
    private int assetTicketCount = 0;
    /**
     * At most one pending reward task; null means none is scheduled.
     */
    private static TimerTask task = null;

    public RaffleModel() {
        initializeModel();
    }

    private void initializeModel() {
        rafflePlans = AssetHelper.getPlansWithName(RaffleConfig.RAFFLE_PLAN_ID);
        // Extra info is split on ':' and the second field is parsed, so "x:30" gives a slot length
        // of 30 minutes.
        raffleDuration = Integer.parseInt(SaleSystem.FeatureClass.raffle_mini_game.getExtraInfo().split(":")[1]);
        raffleID = Integer.parseInt(SaleSystem.FeatureClass.raffle_mini_game.getExtraInfo2().split(":")[1]);
        featureMetaData = AssetHelper.getFeatureMetaData(RaffleConfig.RAFFLE_FEATURE_TYPE, raffleID);
        addOrUpdateRaffleAssetsData();
    }

    /**
     * Rebuilds the current slot's value map and, unless this is the final slot, the next slot's
     * map. Each matching metadata value is parsed as comma-separated "asset:number" pairs. In the
     * final slot the next map keeps its previous contents, or stays null if it was never built.
     */
    public void addOrUpdateRaffleAssetsData() {
        colletableTicketCount = User.getCollectableCount(RaffleConfig.RAFFLE_COLLECTABLE_ID);

        if (raffleAssetTicketMap == null) {
            raffleAssetTicketMap = new HashMap<String, Float>(4);
        } else {
            raffleAssetTicketMap.clear();
        }
        boolean isLastRaffleActive = isLastRaffleActive();
        if (!isLastRaffleActive) {
            // Next slot chances are kept in a separate map so the current slot's chances are not overwritten
            if (raffleNextAssetTicketMap == null) {
                raffleNextAssetTicketMap = new HashMap<String, Float>(4);
            } else {
                raffleNextAssetTicketMap.clear();
            }
        }
        String currentRaffleSubTypeString = RaffleConfig.RAFFLE_FEATURE_TYPE + "_" + getCurrentRaffleModuloID();
        String nextRaffleSubTypeString = RaffleConfig.RAFFLE_FEATURE_TYPE + "_" + getNextRaffleModuloID();
        for (FeatureMetaData raffleMetaData : featureMetaData) {
            if (raffleMetaData.getFeatureSubType().equals(currentRaffleSubTypeString)) {
                String[] values = raffleMetaData.getValue().split(",");
                for (String s : values) {
                    String[] temp = s.split(":");
                    raffleAssetTicketMap.put(temp[0], Float.parseFloat(temp[1]));
                }
            }
            if (!isLastRaffleActive && raffleMetaData.getFeatureSubType().equals(nextRaffleSubTypeString)) {
                String[] values = raffleMetaData.getValue().split(",");
                for (String s : values) {
                    String[] temp = s.split(":");
                    raffleNextAssetTicketMap.put(temp[0], Float.parseFloat(temp[1]));
                }
            }
        }

        // Local placements are reset because the collectable snapshot above is fresh.
        assetTicketCount = 0;
    }

    /**
     * Schedules at most once until disposeOnFinish clears the flag. The delay is the number of
     * seconds left until the current slot ends, and the current server time cast to int serves as
     * the key.
     */
    public void scheduleNotification() {
        if (!isNotificationScheduled) {
            int uniqueKey = (int) Utility.getCurrentEpochTimeOnServer();
            int time = (int) (getCurrentRaffleSubTypeEndTime() - Utility.getCurrentEpochTimeOnServer());
            KiwiGame.atNotificationManager.scheduleGamePlayNotification(GameParameter.raffleNotification, NotificationEventType.ASSET_ACTIVITY, RaffleConfig.RAFFLE_FEATURE_TYPE+"_"+getCurrentRaffleId(), time, uniqueKey);
            isNotificationScheduled = true;
        }
    }

    /**
     * Slot N ends at start + N·duration·60 seconds, capped at the feature end; for example slot 3
     * of 30 minutes ends 5400 s after start.
     */
    public long getCurrentRaffleSubTypeEndTime() {
        long SubTypeEndTime = SaleSystem.FeatureClass.raffle_mini_game.getStartTime() + raffleDuration * 60 * getCurrentRaffleSubTypeId(raffleDuration);
        if (SubTypeEndTime > SaleSystem.FeatureClass.raffle_mini_game.getEndTime()) {
            SubTypeEndTime = SaleSystem.FeatureClass.raffle_mini_game.getEndTime();
        }
        return SubTypeEndTime;
    }

    public int getTicketCount() {
        return (colletableTicketCount - assetTicketCount);
    }

    /**
     * Adds to the running total rather than replacing it, so callers pass a delta.
     */
    public void updateAssetTicketCount(int assetTicketCount) {
        this.assetTicketCount += assetTicketCount;
    }

    public Map<String, Float> getRaffleAssetsData() {
        return raffleAssetTicketMap;
    }

    public Map<String, Float> getNextRaffleAssetsData() {
        return raffleNextAssetTicketMap;
    }

    /**
     * Caches the first plan's cost resource on first use; it returns null while there are no
     * plans.
     */
    public DbResource.Resource getCostResource() {
        if (resource == null && rafflePlans != null && rafflePlans.size() > 0) {
            resource = rafflePlans.get(0).getCostResource();
        }

        return resource;
    }

    public List<Plan> getPlans() {
        return rafflePlans;
    }

    /**
     * Spends the plan cost when the user can afford it, grants the first plan item's quantity of
     * tickets on the server and locally, and returns true. Otherwise it opens the
     * insufficient-resource popup and returns false.
     */
    public boolean checkAndPurchase(Plan selectedPlan, Long sessionId, String mini_game_source, String mini_game_id) {
        boolean result;
        Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();
        int value = selectedPlan.getCost();
        int buyTicketCount = ((PlanItem) selectedPlan.getPlanItems().get(0)).getQuantity();
        // This call also fills the cached resource field that the else branch passes to JamPopup.
        if (User.getResourceCount(getCostResource()) >= value) {
            result = true;
            // The map holds a negative delta, so the server action and updateResourceCount both
            // subtract the cost.
            resourcesDifference.put(getCostResource(), 0 - value);
            int oldTicketCount = User.getCollectableCount(RaffleConfig.RAFFLE_COLLECTABLE_ID);

            int newTicketCount = oldTicketCount + buyTicketCount;
            Map<String, String> extraParams = Utility.getExtraParamMap();
            extraParams.put("session_id", sessionId + "");
            extraParams.put("minigame_source", mini_game_source);
            extraParams.put("minigame_id", mini_game_id);
            extraParams.put("category", "minigame");
            extraParams.put("mode", "purchased");
            extraParams.put("activity_type", "invest");
            extraParams.put("item_type_1", buyTicketCount + "");
            extraParams.put("item_type_5", getCurrentRaffleSubTypeId(raffleDuration) + "");
            extraParams.put("position", getCurrentRaffleId() + "");
            ServerApi.takeAction(ServerAction.MINIGAME_COLLECTABLE_UPDATE, RaffleConfig.RAFFLE_COLLECTABLE_ID, buyTicketCount, newTicketCount, resourcesDifference, true, extraParams);
            User.getCollectables().put(RaffleConfig.RAFFLE_COLLECTABLE_ID, newTicketCount);
            User.updateResourceCount(resourcesDifference);
            // Keeps getTicketCount in step without a full refresh.
            colletableTicketCount += buyTicketCount;

        } else {
            result = false;
            JamPopup.show(null, resource, value, JamPopup.JamPopupSource.MG_RAFFLE, "", "");
        }
        return result;
    }

    /**
     * Maps the 1-based slot onto 1..size so that slots cycle through the metadata rows; with 4
     * rows, slot 6 gives (5 % 4) + 1 = 2. featureMetaData must be non-empty, or the modulo divides
     * by zero.
     */
    public int getCurrentRaffleModuloID() {
        int size = featureMetaData.size();

         return (getCurrentRaffleSubTypeId(raffleDuration)-1) % size + 1;
    }

    /**
     * Wraps after the last row; with 4 rows, current 4 gives 1.
     */
    private int getNextRaffleModuloID() {
        int size = featureMetaData.size();
        int currentRaffleNumber = getCurrentRaffleModuloID();

        return (currentRaffleNumber) % size + 1;
    }

    /**
     * True when fewer whole minutes than one slot remain before the feature ends; with 30-minute
     * slots, 29 min 59 s left gives 29 < 30.
     */
    public boolean isLastRaffleActive() {
        return convertSecondsIntoMinutes(SaleSystem.FeatureClass.raffle_mini_game.getEndTime() - Utility.getCurrentEpochTimeOnServer()) < raffleDuration;
    }

    private static int convertSecondsIntoMinutes(long seconds) {
        // Integer division drops partial minutes.
        return (int) (seconds / 60L);
    }

    public int getCurrentRaffleId() {
        return raffleID;
    }

    /**
     * Number of whole slots elapsed plus one, so the first slot is 1; with 30-minute slots and 75
     * minutes elapsed, 75 / 30 + 1 = 3.
     */
    public static int getCurrentRaffleSubTypeId(int raffleDuration) {
        int raffleCompletedMinutes = convertSecondsIntoMinutes(Utility.getCurrentEpochTimeOnServer() - SaleSystem.FeatureClass.raffle_mini_game.getStartTime());
        return (raffleCompletedMinutes / raffleDuration) + 1;
    }

    /**
     * Always returns false; the work lies in its side effects. It reads the saved raffle id, slot
     * and per-asset percentages from the user's metadata. If the assets are downloaded, it settles
     * that raffle when the feature is off, when the raffle id has changed, or when the saved slot
     * is no longer the current one. The rewarded flag is set only after the assets are present, so
     * an earlier call without assets gets repeated later.
     */
    public static boolean isOldRaffleActive() {
        if (!oldRaffleRewarded) {
            int oldRaffleId = 0, oldRaffleSubID = 0, tempOldRaffleModulo;
            userRaffleAssetPercetageMap.clear();
            if (User.userFeatureMetaDatas != null) {
                for (UserFeatureMetaData userFeatureMetaData : User.userFeatureMetaDatas) {
                    if (userFeatureMetaData.getFeatureType().equals(RaffleConfig.RAFFLE_FEATURE_TYPE)) {
                        String featureSubType = userFeatureMetaData.getFeatureSubType();
                        if (featureSubType.equals("raffle_id")) {
                            oldRaffleId = Integer.parseInt(userFeatureMetaData.getValue());
                        } else if (featureSubType.equals("raffle_sub_type")) {
                            oldRaffleSubID = Integer.parseInt(userFeatureMetaData.getValue());
                        } else {
                            // Any other subtype is taken as an asset id holding the user's
                            // percentage.
                            userRaffleAssetPercetageMap.put(featureSubType, Float.parseFloat(userFeatureMetaData.getValue()));
                            showOldRaffleReward = true;
                        }
                    }
                }
                boolean assetDownloaded = RaffleAssetsDownloader.assetsDownloaded();
                if (assetDownloaded) {
                    if (oldRaffleId > 0) {
                        // Uses the old raffle's own row count to reduce the saved slot to its
                        // metadata row.
                        tempOldRaffleModulo = (oldRaffleSubID - 1) % AssetHelper.getFeatureMetaData(RaffleConfig.RAFFLE_FEATURE_TYPE, oldRaffleId).size() + 1;
                        fillRaffleAssetTicketMap(oldRaffleId, tempOldRaffleModulo);
                        if (!SaleSystem.FeatureClass.raffle_mini_game.isFeatureOn()) {
                            calculateAndGiveRewardForRaffle(oldRaffleId, oldRaffleSubID);
                        } else if (oldRaffleId != Integer.parseInt(SaleSystem.FeatureClass.raffle_mini_game.getExtraInfo2().split(":")[1])) {
                            calculateAndGiveRewardForRaffle(oldRaffleId, oldRaffleSubID);
                        } else if (oldRaffleSubID > 0 && oldRaffleSubID != getCurrentRaffleSubTypeId(Integer.parseInt(SaleSystem.FeatureClass.raffle_mini_game.getExtraInfo().split(":")[1]))) {
                            calculateAndGiveRewardForRaffle(oldRaffleId, oldRaffleSubID);
                        }
                    }
                    // Set even when no old raffle id was found, so the scan runs once until
                    // disposeOnFinish.
                    showOldRaffleReward = false;
                    oldRaffleRewarded = true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces the shared value map with the given raffle slot's pairs; the lookup must find a
     * row, or getValue is called on null.
     */
    private static void fillRaffleAssetTicketMap(int oldRaffleId, int oldRaffleModuleSubID) {
        if (raffleAssetTicketMap == null) {
            raffleAssetTicketMap = new HashMap<String, Float>(5);
        } else {
            raffleAssetTicketMap.clear();
        }
        FeatureMetaData raffleMetaData = AssetHelper.getFeatureMetaDataWithFeatureSubtype(RaffleConfig.RAFFLE_FEATURE_TYPE, oldRaffleId, RaffleConfig.RAFFLE_FEATURE_TYPE + "_" + oldRaffleModuleSubID);
        String[] values = raffleMetaData.getValue().split(",");
        for (String s : values) {
            String[] temp = s.split(":");
            raffleAssetTicketMap.put(temp[0], Float.parseFloat(temp[1]));
        }
    }

    /**
     * A percentage of 100 or more always wins. Otherwise a draw is made in [1, 100) and the asset
     * wins when the draw is at most the percentage, so 40 wins about 39/99 of the time and
     * anything below 1 never wins. With no percentages, it only refreshes, with no popup, server
     * reset or deduction.
     */
    private static void calculateAndGiveRewardForRaffle(final int raffleID, final int raffleSubID) {
        if (rewardedAssets == null) {
            rewardedAssets = new ArrayList<String>();
        } else {
            rewardedAssets.clear();
        }
        Set<String> keys = userRaffleAssetPercetageMap.keySet();
        float percent, index;
        for (String assetId : keys) {
            percent = userRaffleAssetPercetageMap.get(assetId);
            if (percent >= 100) {
                rewardedAssets.add(assetId);
            } else {
                index = random.nextFloat() * 99 + 1;
                if (index > 0 && index <= percent) {
                    rewardedAssets.add(assetId);
                }
            }
        }
        if (userRaffleAssetPercetageMap.size() == 0) {
            refreshRaffleData();
        } else {
            showRewardAndAddinInventory(raffleID, raffleSubID);
        }
    }

    /**
     * Absent assets count as 0, which deductPlacedTickets relies on to skip them.
     */
    public static float getRaffleAssetPercentage(String asset_id) {
        Float percentage = userRaffleAssetPercetageMap.get(asset_id);
        return percentage == null ? 0 : percentage;
    }

    /**
     * For each winner it creates the asset in its "last" state, sends it to the server inventory,
     * adds an inventory slot if none is free and the user has no copy of that asset in inventory,
     * and stores it locally. Afterwards it posts the reward popup and resets the raffle on the
     * server.
     */
    private static void showRewardAndAddinInventory(int raffleID, int raffleSubID) {
        Map<String, String> extraParams = Utility.getExtraParamMap();
        UserAsset userAsset;
        for (String assetId : rewardedAssets) {
            userAsset = new UserAsset(AssetHelper.getAssetStateFromName(assetId, "last"), 0, 0);
            extraParams.put("asset_id", assetId);
            extraParams.put("ticket_count", String.valueOf(raffleAssetTicketMap.get(assetId)));
            extraParams.put("feature_id", raffleID + "");
            extraParams.put("feature_sub_id", raffleSubID + "");
            extraParams.put("user_asset_id", userAsset.id + "");
            extraParams.put("add_inventory_slot", "no");
            ServerApi.raffleAddToInventory(ServerAction.ADD, null, extraParams, null, true);

            // One params map is reused for every winner and emptied after each send.
            extraParams.clear();
            if ((User.getCollectableCount(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID) - InventoryCombinedPopup.occupiedSlotCount) <= 0 && UserAsset.getInventoryUserAssetList(userAsset.getAsset()) == null) {
                int oldCount = User.getCollectableCount(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID);
                int newCount = oldCount + 1;
                User.getCollectables().put(InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID, newCount);
                ServerApi.takeAction(ServerAction.COLLECTABLE_UPDATE, InventoryCombinedPopup.INVENTORY_COLLECTABLE_ID, 1, newCount, null, true, null);
            }

            userAsset.setInventoryItem(true);
            userAsset.addUserAssetToInventory();
        }

        KiwiGame.setRunnable(new Runnable() {
            @Override
            public void run() {
                PopupGroup.getInstance().addPopUp(new RaffleRewardPopup(rewardedAssets));
            }
        }, true);
        ServerApi.raffleReset(ServerAction.MINIGAME_COMPLETE, null, null, null, true);
        // Must come before refreshRaffleData, because that clears the percentages this deduction
        // reads.
        deductPlacedTickets(raffleID, raffleSubID);
        refreshRaffleData();
    }

    /**
     * The tickets placed on each asset are recovered as ceil(percentage / value), so 12.5 / 5
     * gives 3; assets with no percentage give 0 and send nothing.
     */
    private static void deductPlacedTickets(int raffleID, int raffleSubID) {
        if(raffleAssetTicketMap != null) {
            Map<String, String> extraParams;
            int ticketPlaced;
            for (String assetId : raffleAssetTicketMap.keySet()) {
                ticketPlaced = (int) Math.ceil(getRaffleAssetPercentage(assetId) / raffleAssetTicketMap.get(assetId));
                if (ticketPlaced > 0) {
                    extraParams = Utility.getExtraParamMap();
                    extraParams.put("minigame_id", RaffleConfig.MINI_GAME_ID);
                    extraParams.put("item_type_1", assetId);
                    extraParams.put("item_type_5", raffleSubID+"");
                    extraParams.put("position", raffleID+"");
                    try {
                        User.reduceCollectableCountFromMinigame(AssetHelper.getCollectableById(RaffleConfig.RAFFLE_COLLECTABLE_ID), ticketPlaced, null, true, extraParams);
                    } catch (User.NegativeCountException e) {
                        // Caught for each asset so that the remaining assets are still deducted.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Ignored while a task is pending; duration is the delay handed to the timer, and any
     * exception from the reward run is caught and printed inside the task.
     */
    public static void scheduleRaffleRewardTime(long duration, final int raffleID, final int raffleSubID) {
        if (task == null) {
            task = new TimerTask() {
                public void run() {
                    try {
                        calculateAndGiveRewardForRaffle(raffleID, raffleSubID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            KiwiGame.getTimerObject().schedule(task, duration);
        }
    }

    /**
     * Clears the flags so that the next raffle can schedule its notification and settle old
     * rewards again.
     */
    public static void disposeOnFinish() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        oldRaffleRewarded = false;
        showOldRaffleReward = false;
        isNotificationScheduled = false;
    }

    /**
     * A zero removes an existing key, but a zero for an absent key is stored and makes the map
     * non-empty for the draw check.
     */
    public static void updateUserRaffleAssetPercetageMap(String key, Float value) {
        if (value == 0.0f && userRaffleAssetPercetageMap.containsKey(key)) {
            userRaffleAssetPercetageMap.remove(key);
        } else {
            userRaffleAssetPercetageMap.put(key, value);
        }
    }

    /**
     * Drops the pending task so that a new one can be scheduled, clears the percentages, and posts
     * a refresh to the main raffle popup if it is open.
     */
    private static void refreshRaffleData() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        userRaffleAssetPercetageMap.clear();
        KiwiGame.setRunnable(new Runnable() {
            @Override
            public void run() {
                PopUp popup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.MG_RAFFLE_MAIN_POPUP);
                if(popup != null && popup instanceof RafflePopup){
                    ((RafflePopup) popup).refreshRaffleAssets();
                }
            }
        }, true);
    }
}
