/*
 * Decides whether the current user is in a player-segmentation sale program and, if so, schedules,
 * activates or ends each valid feature or sale for them. getUserState ranks four states from the
 * inherited pre-program test, the segment actions on User and a static list of entries already
 * activated on the server. check loads the valid features and sales and queues one runnable per
 * entry: the first-time path when no entries are held, the server-data path otherwise. Both paths
 * add to or remove from the shared static lists, and disposeOnFinish resets that state.
 */
package com.draviria.animaltown.sale;

import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserFeaturesAndSale;
import com.draviria.animaltown.util.Utility;
import com.draviria.crashreport.AndroidCustomLogger;

import java.util.ArrayList;
import java.util.List;

public class PlayerSegmentationSaleSystem extends SaleSystem {

    public static enum UserState {
        LIVE_OPS(0),PRE_PROGRAM(1),PLAY_SEG_ON(2),PLAY_SEG_EXPIRED(3);

        private int value;

        private UserState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static boolean checkingFirstTimeForSession = false;
    /**
     * Entries known to be active for this user, filled from the server response and from
     * first-time activations; whether it is empty decides PLAY_SEG_EXPIRED and which path check
     * takes.
     */
    private static List<UserFeaturesAndSale> activatedFeaturesAndSalesOnServer = new ArrayList<UserFeaturesAndSale>();
    /**
     * Set once the server-data path has re-run check after this list emptied, so that re-run
     * happens at most once until disposeOnFinish clears it.
     */
    private static boolean called = false;

    public static void setActivatingPlayerSegmentationSalesForFirstTimeInSession(boolean check) {
        // Reset to false when the user notifier responds; check() sets it to
        // true once it has run.
        PlayerSegmentationSaleSystem.checkingFirstTimeForSession = check;
    }
    /**
     * Appends without dropping older entries or duplicates; a null or empty array changes nothing,
     * and getUserFeatureAndSale resolves a duplicate id to the earliest entry.
     */
    public static void updateActivatedFeaturesAndSales(UserFeaturesAndSale[] userFeatureAndSaleArray)
    {
        if(userFeatureAndSaleArray!=null && userFeatureAndSaleArray.length>0) {
            for (UserFeaturesAndSale userFeaturesAndSale : userFeatureAndSaleArray) {
                activatedFeaturesAndSalesOnServer.add(userFeaturesAndSale);
            }
        }
    }

    public static UserState getUserState()
    {
        // Order matters: a pre-program user is PRE_PROGRAM even with segment actions, and
        // non-empty segment actions win over held entries. An empty segment list counts the same
        // as null.
        return isPreProgramUser() ? UserState.PRE_PROGRAM : (User.userSegmentAction != null && !User.userSegmentAction.isEmpty()) ? UserState.PLAY_SEG_ON : (!activatedFeaturesAndSalesOnServer.isEmpty()) ? UserState.PLAY_SEG_EXPIRED : UserState.LIVE_OPS;
    }

    public static void check() {
        if ((getUserState() != UserState.PLAY_SEG_ON) && (getUserState() != UserState.PLAY_SEG_EXPIRED)) {
            EventLogger.PLAYER_SEGMENTATION.info("player segmentation sale system: user state not segment related " + getUserState().toString());
        } else {
            // Refreshes the inherited featureAndSaleList; each runnable captures its own final
            // entry instead of reading the list later.
            featureAndSaleList = AssetHelper.getValidFeaturesAndSale();
            EventLogger.PLAYER_SEGMENTATION.info("player segmentation sale system: check called");
            // Nothing held from the server, so every entry goes through the first-time path, which
            // acts only on negative trigger levels.
            if (activatedFeaturesAndSalesOnServer.isEmpty()) {
                for (final FeaturesAndSale featuresAndSale : featureAndSaleList) {
                    KiwiGame.setRunnable(new Runnable() {
                        public void run() {
                            // Enable only those features whose trigger levels are set as
                            // -ve.
                            checkAndActivatePlayerSegmentationFeatureForFirstTime(featuresAndSale);
                        }
                    });// ENDS: SetRunnable.
                }
            } else {
                // Held entries already carry a start time, so each feature is checked against that
                // recorded start instead of being started again.
                for (final FeaturesAndSale featuresAndSale : featureAndSaleList) {
                    KiwiGame.setRunnable(new Runnable() {
                        public void run() {
                            checkAndActivatePlayerSegmentationFeatureFromServerData(featuresAndSale);
                        }
                    });// ENDS: SetRunnable.
                }
            }
            PlayerSegmentationSaleSystem.setActivatingPlayerSegmentationSalesForFirstTimeInSession(true);
        } // over if...
    }

    // THIS METHOD WILL CHECK AND ACTIVATE FEATURES AND SALES FOR USER
    // PLAYER_SEGMENTATION.
    public static void checkAndActivatePlayerSegmentationFeatureForFirstTime(FeaturesAndSale featuresAndSale) {
        // Entries with no trigger level are skipped before parsing; a non-integer value makes
        // parseInt throw NumberFormatException.
        if ((featuresAndSale.triggerLevel == null) || (featuresAndSale.triggerLevel.equals(""))) {
            return;
        }
        int triggerLevel = Integer.parseInt(featuresAndSale.triggerLevel);
        if (triggerLevel < 0) // Delta time is for trigger level -ve sales and
        // features.
        {

            EventLogger.PLAYER_SEGMENTATION.info("Player segmentation sale system: Activating sales/features for first time is :" + featuresAndSale.id);

            long curTime = Utility.getCurrentEpochTimeOnServer(); // in seconds
            long deltaTime = featuresAndSale.getDeltaTime();
            long leveltriggerOffsetTime = featuresAndSale.getLeveltriggerOffsetTime();
            // Example at curTime 1000: offset 600 and delta 3600 give start 1600 and end 5200, so
            // the sale is only scheduled; offset 0 gives 1000 to 4600 and activates at once;
            // offset -100 with delta 50 ends at 950 and nothing happens.
            long startTime = curTime + leveltriggerOffsetTime; // Start time in seconds.
            long endTime = startTime + deltaTime; // In seconds.
            long salestartDelta = startTime
                    - curTime;

            // A future start is scheduled and recorded in both lists, so the next check takes the
            // server-data path; only id and start are stored because the end is recomputed from
            // getDeltaTime.
            if (salestartDelta > 0)
            // Handle start triggers of sale.
            {
                SaleSystemNetwork.setSalestartTime(featuresAndSale, salestartDelta);
                // Keep a local copy of the activated entry.
                UserFeaturesAndSale userFeaturesAndSale = new UserFeaturesAndSale();
                userFeaturesAndSale.setFeaturesAndSaleId(featuresAndSale.id);
                userFeaturesAndSale.setStartTime(startTime);
                activatedFeatureAndSales.add(userFeaturesAndSale);
                activatedFeaturesAndSalesOnServer.add(userFeaturesAndSale);
                EventLogger.PLAYER_SEGMENTATION.info("Player segmentation sale system: Keep a copy of activated feature/sale");
            }

            // Never true after the branch above, since a positive offset puts curTime before
            // startTime; activateFeature runs only when checkAndActivateSpecialFeature returns
            // false.
            if ((curTime >= startTime) && (curTime < endTime)
                    ) // This is end time in seconds.
            {
                System.out.println("Activating player segmentation features/sales with id" + featuresAndSale.id);
                if (!checkAndActivateSpecialFeature(featuresAndSale, startTime, endTime, true)) {
                    activateFeature(featuresAndSale, startTime, endTime, true);
                }
            }
        }
    }


    public static void checkAndActivatePlayerSegmentationFeatureFromServerData(FeaturesAndSale featuresAndSale) {
        EventLogger.PLAYER_SEGMENTATION.info("Player segmentation sale system: Activating/Deactivating feature/sale using server data");
        long curTime = Utility.getCurrentEpochTimeOnServer(); // in seconds

        long startTime = 0,endTime = 0;

        startTime = featuresAndSale.getSpecialTime(FeaturesAndSale.START_DATE);
        endTime = featuresAndSale.getSpecialTime(FeaturesAndSale.END_DATE);

        UserFeaturesAndSale userFeaturesAndSale;

        // Features with no held entry skip every step below and reach only the empty-list check at
        // the end.
        userFeaturesAndSale = getUserFeatureAndSale(featuresAndSale.id);
        if (userFeaturesAndSale != null) {
            startTime = userFeaturesAndSale.getStartTime();
            endTime = startTime + featuresAndSale.getDeltaTime();

            // For an expired segment, an entry whose start is still ahead is ended, removed from
            // both lists and the method returns before the re-run check; a start already reached
            // is reported through AndroidCustomLogger and then falls through to the window test.
            if(getUserState() == UserState.PLAY_SEG_EXPIRED) {
                if (curTime < startTime)
                {
                    System.out.println("Deactivating features/sales through player segmentation with id" + featuresAndSale.id);
                    SaleSystemNetwork.setSaleEndTime(featuresAndSale);
                    //Remove the activated sale//
                    activatedFeatureAndSales.remove(userFeaturesAndSale);
                    activatedFeaturesAndSalesOnServer.remove(userFeaturesAndSale);
                    return;
                }
                else
                {
                    System.out.println("Not deactivating features/sales through player segmentation with id" + featuresAndSale.id + " startTime = " + startTime + "currentTime = " + curTime);
                    AndroidCustomLogger.getInstance().handleException(new Exception("PLAY_SEG_EXPIRED " + "featuresAndSale : " + featuresAndSale.id));

                }

            }

            // Example: start 1000 and delta 3600 give end 4600; curTime 2000 activates, curTime
            // 5000 ends the sale and drops the entry. At exactly 4600 neither branch runs unless
            // the second clock read has moved past endTime.
            if (( startTime <= curTime) && (curTime < endTime)) // This is end time in
            // seconds.
            {
                EventLogger.PLAYER_SEGMENTATION.info("Player segmentation sale system: Activating features/sales with id" + featuresAndSale.id);
                if (!checkAndActivateSpecialFeature(featuresAndSale, startTime, endTime, true)) {
                    activateFeature(featuresAndSale, startTime, endTime, true);
                }
            } else if (Utility.getCurrentEpochTimeOnServer() > endTime) {
                EventLogger.PLAYER_SEGMENTATION.info("Player segmentation sale system: Deactivating features/sales with id" + featuresAndSale.id);
                SaleSystemNetwork.setSaleEndTime(featuresAndSale);
                //Remove the activated sale//
                activatedFeatureAndSales.remove(userFeaturesAndSale);
                activatedFeaturesAndSalesOnServer.remove(userFeaturesAndSale);
            }
        }
        // Once every held entry is gone, check runs again once per session: with the list empty it
        // takes the first-time path if segment actions remain, and otherwise just logs the
        // non-segment state.
        if (activatedFeaturesAndSalesOnServer.isEmpty() && !called) {
            called = true;
            System.out
                    .println("First app init after pre-program end. Calling player segmentation check again");
            activatePlayerSegmentationSales();
        }
    }

    private static void activatePlayerSegmentationSales() {
        PlayerSegmentationSaleSystem.setActivatingPlayerSegmentationSalesForFirstTimeInSession(false);
        PlayerSegmentationSaleSystem.check();

    }

    private static UserFeaturesAndSale getUserFeatureAndSale(int featureAndSaleID) {

        if (activatedFeaturesAndSalesOnServer != null) {
            for (UserFeaturesAndSale sale : activatedFeaturesAndSalesOnServer) {
                if (sale.getFeaturesAndSaleId() == featureAndSaleID) {
                    return sale;
                }
            }
        }
        return null;
    }

    /**
     * Resets only this class's static fields; the inherited activatedFeatureAndSales and
     * featureAndSaleList are left untouched.
     */
    public static void disposeOnFinish() {
        checkingFirstTimeForSession = false;
        called = false;
        activatedFeaturesAndSalesOnServer.clear();
    }

}
