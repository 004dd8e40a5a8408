/*
 * Polls the game server until an in-app purchase is verified, applies the rewards the server
 * grants, then closes the verification wait popup. A single lazily created instance receives the
 * server callbacks, and a failed request schedules another call. An empty response closes the
 * popup. Any other response is parsed as JSON whose rewards update the user's resources,
 * collectables and purchased plans before polling continues or stops. Retries run on KiwiGame's
 * shared timer after the configured interval and stop calling the server once Config's counter
 * reaches seven.
 */
package com.draviria.animaltown;

import com.draviria.Log.Log;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.PlanItem;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.mysterybox.MysteryBoxController;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONObject;

public class PurchaseVerificationNotifier implements GameServerNotifier {
    /**
     * Lazily created by getInstance and cleared by disposeOnFinish; onGameServerResponse does
     * nothing while it is null.
     */
    private static PurchaseVerificationNotifier pvNotifier;

    private PurchaseVerificationNotifier() {
    }

    public static synchronized PurchaseVerificationNotifier getInstance() {
        if (pvNotifier == null) {
            pvNotifier = new PurchaseVerificationNotifier();
        }
        return pvNotifier;
    }

    @Override
    public void onGameServerRequestFailure() {
        if (Config.DEBUG) {EventLogger.PURCHASE_VERIFICATION.debug("onGameServerRequestFailure");}
        // A failed request takes the same timer path as a response that asks to keep polling, so
        // failures count toward the seven-call cap.
        makeVerificationCall();
    }

    public List<Plan> getPlansFromResponse(String planStr) {
        List<Plan> plans = new ArrayList<Plan>();
        // Null or empty input gives an empty list. An id that fails to parse or look up is logged
        // and skipped, so "3,x,5" gives plans 3 and 5.
        if (planStr == null || planStr.length() == 0) return plans;
        String[] planIds = planStr.split(",");
        for (String planId : planIds) {
            try {
                Plan plan = AssetHelper.getPlan(Integer.parseInt(planId));
                plans.add(plan);
            } catch (Exception e) {
                Log.e("PurchaseVerification.java:", "Getting plan", e);
            }
        }
        return plans;
    }

    @Override
    public void onGameServerResponse(GameResponse response) {
        final String itemId = response.itemId;
        if (Config.DEBUG) {EventLogger.PURCHASE_VERIFICATION.debug(itemId);}

        if (pvNotifier != null) {
            // An empty item id closes the wait popup without any parsing.
            if (itemId.equals("")) {
                removeVericationPopUp();
            } else {
                try {
                    JSONObject object = new JSONObject(itemId);
                    Boolean continuePooling = object.getBoolean("continue_pooling");
                    // These two values are not kept, but org.json throws when a key is missing. A
                    // response lacking either key therefore ends in the catch before any reward is
                    // applied.
                    object.getBoolean("unrewarded_hacked_transaction");
                    int hackerFlag = object.getInt("hacker_flag");
                    object.getString("reverted_plans");
                    String rewardedPlansStr = object.getString("rewarded_plans");
                    String resourceRewards = object.getString("resource_rewards");
                    String collectableRewards = object.getString("collectable_rewards");

                    // The server's hacker flag overwrites the user's stored value on every parsed
                    // response.
                    User.hackerFlag = hackerFlag;

                    Map<DbResource.Resource, Integer> resourcesDifference = User.getNewResourceDifferenceMap();

                    // Rewards arrive as comma-separated "name=count" pairs such as "xp=50". Names
                    // are upper-cased to match DbResource.Resource constants, and an unknown name
                    // or a malformed pair throws, skipping every later step.
                    if (resourceRewards.length() > 0) {
                        String resrouces[] = resourceRewards.split(",");
                        for (String resourceReward : resrouces) {
                            String temp[] = resourceReward.split("=");
                            resourcesDifference.put(DbResource.Resource.valueOf(Utility.toUpperCase(temp[0])), Integer.parseInt(temp[1]));
                        }
                        User.updateResourceCount(resourcesDifference);
                    }

                    // Collectable pairs use the same format, but their names are passed on as
                    // sent.
                    if (collectableRewards.length() > 0) {
                        String collectables[] = collectableRewards.split(",");
                        for (String collectable : collectables) {
                            String temp[] = collectable.split("=");
                            User.updateCollectableCount(temp[0], Integer.parseInt(temp[1]));
                        }
                    }

                    List<Plan> rewardedPlans = getPlansFromResponse(rewardedPlansStr);
                    for (Plan plan : rewardedPlans) {
                        // Each rewarded plan goes to MysteryBoxController after all resource and
                        // collectable rewards have been applied.
                        MysteryBoxController.checkOnPlanPurchaseSuccess(plan);
                    }

                    // The server decides whether polling goes on; otherwise the popup is closed.
                    if (continuePooling) {
                        makeVerificationCall();
                    } else {
                        removeVericationPopUp();
                    }
                    if (Config.DEBUG) {EventLogger.PURCHASE_VERIFICATION.debug("verification notifier completed");}
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void removeVericationPopUp() {
        // The popup lookup and stash are queued through KiwiGame.setRunnable rather than done
        // inside the server callback.
        KiwiGame.setRunnable(new Runnable() {
            @Override
            public void run() {
                PopUp varificationPopup = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.VERIFICATION_WAIT_POPUP);
                // Finding no open verification popup is not treated as an error.
                if (varificationPopup != null) {varificationPopup.stash();}
            }
        });
    }

    private static void makeVerificationCall() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                try {
                    if (Config.DEBUG) {EventLogger.PURCHASE_VERIFICATION.debug("Continue pooling...verying purchase again");}
                    // The counter lives in Config and is shared across instances. Once it reaches
                    // seven, the task still runs and purges the timer but no longer contacts the
                    // server.
                    if (Config.CURRENT_INAPP_VERIFICATION_CALLS_COUNT < 7) {
                        Config.CURRENT_INAPP_VERIFICATION_CALLS_COUNT++;
                        ServerApi.takeActionForPurchaseVerification(
                                ServerAction.PURCHASE_PLAN, null, true);
                    }
                    // Timer.purge removes cancelled tasks from the shared timer's queue.
                    KiwiGame.getTimerObject().purge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The interval is multiplied by 1000 because Timer.schedule takes milliseconds.
        KiwiGame.getTimerObject().schedule(task, GameParameter.inappValidationPoolingInverval * 1000);
    }

    /**
     * Puts each plan item's quantity in the map, negated when removing, then applies the map in
     * one resource update; an item that appears twice overwrites its earlier entry.
     */
    private void updateUserResourceforPlan(Map<DbResource.Resource, Integer> resourcesDifference, int planId, boolean isAdding) {
        List<PlanItem> planItemList = AssetHelper.getPlanItemFC(AssetHelper.getPlan(planId));

        for (PlanItem planItem : planItemList) {
            if (isAdding) {
                resourcesDifference.put(DbResource.Resource.valueOf(planItem.itemId), planItem.getQuantity());
            } else {
                resourcesDifference.put(DbResource.Resource.valueOf(planItem.itemId), -planItem.getQuantity());
            }
        }
        User.updateResourceCount(resourcesDifference);
    }

    @Override
    public String updateUserAssetIdInUrl(String url) {
        // URLs are returned unchanged.
        return url;
    }

    public static void disposeOnFinish(Boolean isLocationSwitch) {
        // A location switch keeps the instance, so responses are still handled. Any other finish
        // clears it, and the next getInstance builds a new one.
        if (!isLocationSwitch) {
            pvNotifier = null;
        }
    }
}
