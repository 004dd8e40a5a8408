/*
 * Runs the mystery box feature from static state that is polled every frame. checkandActivate
 * marks the feature running when the sale system reports it on. checkAssetsAndShowPopupOnAct then
 * adds up frame deltas and checks about every five seconds whether the feature's assets are
 * downloaded. Once they are, it places the HUD icon a single time and may schedule the intro
 * popup. disposeOnFinish clears all three flags so the cycle can start again. Separately, plan
 * purchases are matched against the active tickets to open the opening popup, and a debug routine
 * samples ticket rewards and logs their frequencies.
 */
package com.draviria.animaltown.feature.mysterybox;

import com.badlogic.gdx.Gdx;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.FeatureMetaData;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.popup.ScheduledPopup;
import com.draviria.core.utility.Utility;
import com.draviria.workers.CustomRunnable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MysteryBoxController {

    /**
     * Time added up from delta since the last asset check; when it reaches 5 the check runs and
     * the value is reset to 0.
     */
    static float lastCheckTime = 0;
    static boolean isFeatureRunning = false;
    /**
     * Makes sure the HUD icon is placed only once per feature run; only disposeOnFinish clears it.
     */
    static boolean placedHudIcon = false;

    static List<FeatureMetaData> getActiveTicketMetaDetas() {
        // Each returned metadata row is turned into one MysteryBoxTicket by the callers below.
        return AssetHelper.getFeatureMetaData(MysteryBoxConfig.featureAndSaleName, 1);
    }

    public static void checkandActivate(){
        if(SaleSystem.FeatureClass.mystery_box.isFeatureOn()){
            isFeatureRunning = true;
            // Setting this to 5 makes the next poll skip the wait and check the assets at once.
            lastCheckTime =5;
        }

    }

    /**
     * Called with each frame's delta. Any time beyond 5 is dropped by the reset, so checks are
     * spaced at least five delta units apart.
     */
    public static void checkAssetsAndShowPopupOnAct(float delta){
        if(lastCheckTime<5){
            lastCheckTime+=delta;
        }else{
            lastCheckTime=0;
            if(isFeatureRunning&&!placedHudIcon){
                // There is a sale running, check if fully downloaded.
                boolean showIntroPopup  = true;

                // Skip the intro popup if it was already seen within the progressive timer window
                long currentTime = Utility.getMainGame().getCurrentEpochTimeOnServer();
                // The value is written by the MysteryBoxIntroPopup constructor as server epoch
                // time. A missing key parses as 0.
                long lastSeen = Long.parseLong(User.getPreference(MysteryBoxConfig.popupSeenTimeKey, "0"));
                // Hides the popup while the last viewing is still inside the window. Example: seen
                // at 1000 with a timer of 600, at time 1400 the test 1400 < 1600 holds, so the
                // popup is skipped.
                if(currentTime<GameParameter.saleProgressiveTimer+lastSeen){
                   showIntroPopup = false;
                }

                String markerFileName = SaleSystem.FeatureClass.mystery_box.getExtraInfo();
                // Until the marker file reports the download as finished, placedHudIcon stays
                // false and the whole check repeats on the next cycle.
                if(MysteryBoxAssetDownloader.assetsDownloaded(markerFileName)) {
                    KiwiGame.uiStage.initializeHudInUIThread(MysteryBoxHudIcon.class);
                    // Set as soon as the icon is placed, so the intro popup is tried at most once
                    // per run even if the hiding window ends later.
                    placedHudIcon = true;
                    if(showIntroPopup){
                        showIntroPopup();
                    }
                }
            }
        }
    }

    /**
     * isLocationSwitch is ignored; every case clears all state, so a later checkandActivate starts
     * fresh.
     */
    public static void disposeOnFinish(Boolean isLocationSwitch){
        lastCheckTime = 0;
        isFeatureRunning = false;
        placedHudIcon = false;
    }

    public static void showIntroPopup(){
        try {
            // The popup goes through the group's schedule, and the end time is read only when the
            // group calls showPopup.
            PopupGroup.getInstance().schedulePopup(new ScheduledPopup() {

                          @Override
                          public void showPopup() {
                              try {
                                  MysteryBoxIntroPopup.show(SaleSystem.FeatureClass.mystery_box.getEndTime());
                              } catch (Exception e) {
                                  e.printStackTrace();
                              }
                          }
                      }
            );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Compares each active ticket's plan name with the purchased plan and stops at the first
     * match. Opening the popup is handed to CustomRunnable: any open mystery box popup is stashed
     * before the opening popup for that ticket is added. Returns false on every path.
     */
    public static boolean checkOnPlanPurchaseSuccess(final Plan plan) {
        List<FeatureMetaData> featureMetaDatas = getActiveTicketMetaDetas();
        for(FeatureMetaData fmt:featureMetaDatas) {
            final MysteryBoxTicket ticket = new MysteryBoxTicket(fmt);
            if(ticket.getPlan().name.equals(plan.name)) {
                CustomRunnable.setRunnable(new Runnable() {
                    @Override
                    public void run() {
                        BasePopUp popup = PopupGroup.getInstance().findPopUp(WidgetId.MYSTERY_BOX_POPUP);
                        if(popup!=null){
                            popup.stash(false);
                        }
                        PopupGroup.getInstance().addPopUp(new MysteryBoxOpeningPopup(ticket));
                    }
                });
                break;
            }
        }

        return false;
    }

    /**
     * Linear search by featureName. Returns the first match, or null if none matches.
     */
    static FeaturesAndSale getFeaturesAndSale(String name){
        List<FeaturesAndSale> fSList = AssetHelper.getFeaturesAndSale();
        for (FeaturesAndSale sale: fSList) {
            if(sale.featureName.equals(name))
                return sale;
        }
        return null;
    }

    /**
     * Debug aid that draws 100000 rewards per ticket. It tallies them once by reward name and once
     * by reward and quantity, and logs each count divided by the sample size; for example, 25000
     * hits prints 0.25. HashMap order decides the order of the printed lines.
     */
    public static void printProbabilitySimulation(){
        int numOfSamples = 100000;
        List<FeatureMetaData> featureMetaDatas = getActiveTicketMetaDetas();
        for(FeatureMetaData fmt:featureMetaDatas) {
            Map<String, Integer> totalRewardMap = new HashMap<>();
            Map<String, Integer> quantizedRrobMap = new HashMap<>();

            MysteryBoxTicket ticket = new MysteryBoxTicket(fmt);
            for(int i=0;i<numOfSamples;i++){
                FeatureReward fr = ticket.getReward();
                String  rewardName = fr.reward;
                if(totalRewardMap.get(rewardName)==null){
                    totalRewardMap.put(rewardName, 1);
                }else{
                    totalRewardMap.put(rewardName, totalRewardMap.get(rewardName)+1);
                }

                // Example: reward "gold" with quantity 50 is counted under "gold-50".
                rewardName = fr.reward+"-"+fr.quantity;
                if(quantizedRrobMap.get(rewardName)==null){
                    quantizedRrobMap.put(rewardName, 1);
                }else{
                    quantizedRrobMap.put(rewardName, quantizedRrobMap.get(rewardName)+1);
                }
            }

            String printString = "Prbability rewards For ticket:"+ticket.getName()+": \n";
            for(String key: totalRewardMap.keySet()){
                printString+=key+":"+((float)totalRewardMap.get(key))/(float)numOfSamples+"\n";
            }
            Gdx.app.log("Reward stats:", printString);

            printString = "Prbability rewards For ticket (in detail):"+ticket.getName()+": \n";
            for(String key: quantizedRrobMap.keySet()){
                printString+=key+":"+((float)quantizedRrobMap.get(key))/(float)numOfSamples+"\n";
            }
            Gdx.app.log("Reward stats:", printString);
        }
    }
}
