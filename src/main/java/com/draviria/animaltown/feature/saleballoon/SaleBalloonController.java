/*
 * Drives the sale balloon offer: from the sale window and stored user preferences it decides
 * whether to show the discount countdown icon or to fetch assets and place a balloon bird actor.
 * Later it opens either the resource shop or a bundle popup for the discount the player won. The
 * active discount lives in two user preferences, a reward string and an end time.
 * saveActiveDiscount writes them and the getters here read them back. checkandActivate sets the
 * static assetCitizen and citizenFlippable, which the timer tasks read later, so it has to run
 * before actor placement.
 */
package com.draviria.animaltown.feature.saleballoon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.draviria.Log.Log;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.SaleBalloonBirdActor;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.Citizen;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.FeaturesAndSale;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.SpriteAnimation;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.notifications.NotificationEventType;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.ActiveModeHud;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.sale.BundleSalePopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.actors.ActionActorComponent;
import com.draviria.core.assets.GameAssetManager;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.List;

public class SaleBalloonController {
    /**
     * Citizen drawn as the balloon bird, reset on each checkandActivate; actor placement is
     * skipped while it is null.
     */
    public static Citizen assetCitizen;
    public static String assetSubfolder = "ui/sale_balloon/";
    public static String assetUrlTail = assetSubfolder + "sale_balloon.zip";
    /**
     * Holds either "resourceId:percentage" for a resource discount or a plain feature name for a
     * bundle discount, as written by saveActiveDiscount.
     */
    public static String SALEBALLOON_ACTIVE_DISCOUNT_PREFERENCE = "SALEBALLOON_ACTIVE_SALE";
    public static String SALEBALLOON_NUMBER_OF_TIMES_SEEN = "saleballoon_number_of_times_seen";

    /**
     * Discount end in server epoch time, stored as a decimal string; when absent, readers here
     * parse the default "0".
     */
    public static String SALEBALLOON_ACTIVE_DISCOUNT_END_TIME_PREFERENCE = "saleballoon_active_sale_end_time";
    public static String SALEBALLOON_LAST_SEEN_TIME = "saleballoon_last_seen_time";
    public static String saleBalloonFeatureType = "saleballoon";
    public static String citizenAssetFolder = "citizens/";
    /**
     * Second part of the sale's extra info, handed to the balloon actor; false unless that info
     * has the two-part form.
     */
    public static boolean citizenFlippable = false;
    private static String MARKER_FILE_NAME = "marker.txt";


    /**
     * Returns the sale_balloon feature flag, except it returns false early when this sale's
     * balloon was already claimed or shown too often; placing the actor happens later on timers.
     */
    public static boolean checkandActivate() {
        boolean isActive = false;
        boolean saleConsumed = true;
        // Missing preferences parse as 0, which falls before any sale window, so they count as not
        // consumed and not seen.
        Long activeDiscountEndTime = Long.parseLong(User.getPreference(SALEBALLOON_ACTIVE_DISCOUNT_END_TIME_PREFERENCE, "0"));
        long lastSeenTime = Long.parseLong(User.getPreference(SALEBALLOON_LAST_SEEN_TIME, "0"));
        String citizenName = getCitizenName();
        citizenFlippable = getCitizenFlippable();
        assetCitizen = AssetHelper.getCitizen(citizenName);
        // A running discount takes priority: only the countdown icon is shown and no balloon is
        // placed.
        if (getIsDiscountActive()) { // showing hud icon
            KiwiGame.uiStage.initializeHudInUIThread(SaleBalloonHudIcon.class, new Class<?>[]{long.class}, new Object[]{activeDiscountEndTime});
        }
        else if (SaleSystem.FeatureClass.sale_balloon.isFeatureOn()) {
            long saleStartTime = SaleSystem.FeatureClass.sale_balloon.getStartTime();
            long saleEndTime = SaleSystem.FeatureClass.sale_balloon.getEndTime();
            int numberOfTimesSeen = User.getIntPreference(SALEBALLOON_NUMBER_OF_TIMES_SEEN);

            // Both bounds are exclusive. Example: with window 1000..2000, a stored end of 1500
            // means this sale's discount was already won, while 2000 or 0 counts as not consumed.
            if (activeDiscountEndTime > saleStartTime && activeDiscountEndTime < saleEndTime) {
                saleConsumed = true;
            }
            else {
                saleConsumed = false;
            }

            // Already seen during this window: place again only if unclaimed and under the
            // appearance limit, otherwise report false without reaching the final feature check.
            if (lastSeenTime > saleStartTime && lastSeenTime < saleEndTime) { // the sale is still going on and if the sale icon is not showing
                if (!saleConsumed && numberOfTimesSeen < GameParameter.saleBalloonAppearLimit) {
                    downloadAssetsAndPlaceActor();
                }
                else {
                    return false;
                }
            }
            else { // a new sale starts
                // A last-seen time outside the window means a new sale, so the appearance counter
                // restarts from zero before placing.
                User.setPreference(SALEBALLOON_NUMBER_OF_TIMES_SEEN, 0);
                downloadAssetsAndPlaceActor();
            }
        }

        isActive = SaleSystem.FeatureClass.sale_balloon.isFeatureOn();
        return isActive;
    }

    /**
     * Unlike getIsDiscountActive, this accepts the exact end second (<=), so the icon is still
     * shown when currentTime equals the end.
     */
    public static void checkAndShowHUDIcon() {
        String activeDiscount = User.getPreference(SALEBALLOON_ACTIVE_DISCOUNT_PREFERENCE, null);
        long currentTime = Utility.getCurrentEpochTimeOnServer();
        Long activeDiscountEndTime = Long.parseLong(User.getPreference(SALEBALLOON_ACTIVE_DISCOUNT_END_TIME_PREFERENCE, "0"));
        if (activeDiscount != null && currentTime <= activeDiscountEndTime) {
            // showing hud icon
            KiwiGame.uiStage.initializeHudInUIThread(SaleBalloonHudIcon.class, new Class<?>[]{long.class}, new Object[]{activeDiscountEndTime});
        }
    }

    public static void check() {
        checkAndShowHUDIcon();
    }

    public static void refreshShopForActiveSale() {
        DbResource.Resource rewardResource = SaleBalloonController.getActiveDiscountResource();
        if (rewardResource != null) {
            WidgetId resWidget = ActiveModeHud.getResourceButton(rewardResource);
            KiwiGame.uiStage.market.refreshResourceTab(resWidget);
        }
    }

    /**
     * Chooses the popup from the stored discount string. A "resource:percentage" value with a
     * nonzero percentage opens the market on that resource; anything else is treated as a bundle
     * feature name. triggerSource is passed through to the popup.
     */
    public static void openShopOrBundlePopup(String triggerSource) {
        String endTimeStr = User.getPreference(SALEBALLOON_ACTIVE_DISCOUNT_END_TIME_PREFERENCE, null);
        DbResource.Resource rewardResource = SaleBalloonController.getActiveDiscountResource();
        int rewardPercentage = getActiveDiscountPercentage();
        if ((rewardResource == null) || (rewardPercentage == 0)) { // bundle popup
            FeaturesAndSale featureAndSale = getActiveFeatureAndSaleByBalloonSale();
            // Parsing happens before the bundle lookup, so a missing end-time preference throws
            // NumberFormatException even when no popup would be shown.
            long endTime = Long.parseLong(endTimeStr);
            if (featureAndSale != null) {
                Plan rewardPlan = getPlanForFeatureAndSale(featureAndSale);
                if (rewardPlan != null) {
                    // The popup countdown runs from the current server time to the stored end.
                    PopupGroup.getInstance().addPopUp(new BundleSalePopup(rewardPlan,
                            Utility.getCurrentEpochTimeOnServer(),
                            endTime,
                            featureAndSale, triggerSource));
                }
            }
        }
        else { // resource popup
            Long.parseLong(endTimeStr);
            // The market is added as a popup first, then its resource tab is refreshed and opened
            // on the discounted resource.
            PopupGroup.getInstance().addPopUp(KiwiGame.uiStage.market);
            refreshShopForActiveSale();
            KiwiGame.uiStage.market.initResourceShop(rewardResource, triggerSource);
        }
    }

    /**
     * Polls every 5 seconds until the balloon asset zip reports ready, then places the actor and
     * cancels the task; even the first check waits 5 seconds.
     */
    public static void downloadAssetsAndPlaceActor() {
        Timer.schedule(new Timer.Task() {

            @Override
            public void run() {
                try {
                    String downloadSubFolder = citizenAssetFolder + assetCitizen.id;
                    String zipName = downloadSubFolder + ".zip";

                    if (SaleballoonAssetsDownloader.checkAssets(assetSubfolder, "", assetUrlTail)) {
                        placeBalloonActorInUIThread();
                        cancel();
                        if (Config.DEBUG) {
                            Gdx.app.log("SaleBalloonController.java:", "Schedule to place saleballoon");
                        }
                    }
                    else {
                        // Reschedules this same task, which forms the polling loop; an exception
                        // inside the try ends the loop because the catch does not reschedule.
                        Timer.schedule(this, 5);
                    }
                }
                catch (Exception e) {
                    if (Config.DEBUG) {
                        Gdx.app.log("SaleBalloonWheelPopup.java:", "Exception:" + e.getMessage());
                    }
                }
            }

        }, 5);
    }


    /**
     * Runs after saleBalloonActorDelayBeforeAppearance seconds, truncated to whole seconds by the
     * cast, on the libGDX Timer, whose tasks execute on the render thread where stage changes
     * belong.
     */
    public static void placeBalloonActorInUIThread() {
        if (assetCitizen != null) {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    try {
                        // Scans the bird group so that repeated calls add at most one balloon
                        // actor at a time.
                        Array<Actor> birdActors = KiwiGame.gameStage.getBirdGroup().getChildren();
                        boolean alreadyPresent = false;
                        for (Actor actor : birdActors) {
                            if (actor instanceof SaleBalloonBirdActor) {
                                alreadyPresent = true;
                            }
                        }

                        if (!alreadyPresent) {
                            SpriteAnimation walkAnimation = SpriteAnimation.getAnimation(assetCitizen, ActionActorComponent.ActionType.WALK_DOWNLEFT);
                            // The same walk-down-left texture fills both asset arguments; the
                            // actor's time on stage comes from GameParameter.
                            SaleBalloonBirdActor bActor = new SaleBalloonBirdActor(assetCitizen, walkAnimation.getAsset(false), walkAnimation.getAsset(false), false, GameParameter.saleBalloonActorTimeOnStage, citizenFlippable);
                            KiwiGame.gameStage.getBirdGroup().addActor(bActor);
                            // Logs the appearance with the actor's iso coordinates truncated to
                            // whole numbers.
                            SaleBalloonBIEventManager.logBalloonAppeared((long) bActor.getIsoPosition().x, (long) bActor.getIsoPosition().y);
                        }

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        if (Config.DEBUG) {
                            Gdx.app.log("SaleBalloonWheelPopup.java:", "SaleBalloon Exception:" + e.getMessage());
                        }
                    }
                }

            }, (long) GameParameter.saleBalloonActorDelayBeforeAppearance);
        }

    }

    /**
     * Treats marker.txt in the subfolder as proof that the assets are present. When it is missing,
     * this starts a download and returns false, so the caller must check again later.
     */
    protected static boolean checkAndDownloadAssets(String subFolderName, String urlTail) {
        boolean ready = true;
        String markerFilePath = subFolderName + "/" + MARKER_FILE_NAME;
        if (!GameAssetManager.assetResolver.exists(markerFilePath, false, true)) {
            downloadFeatureAssets(urlTail);
            ready = false;
        }

        return ready;
    }

    static void downloadFeatureAssets(String urlTail) {
        // Hands the URL tail to the asset manager's missing-asset handler to fetch it.
        TextureAsset.getAssetManager().getMissingAssetHandler().onMissingAsset(urlTail);
    }

    static FeaturesAndSale getActiveFeatureAndSaleByBalloonSale() {
        String activeDiscountStr = User.getPreference(SALEBALLOON_ACTIVE_DISCOUNT_PREFERENCE, null);
        return getFeaturesAndSale(activeDiscountStr);
    }


    /**
     * Null for bundle discounts, since their stored value has no colon.
     */
    public static DbResource.Resource getActiveDiscountResource() {
        String activeDiscountStr = User.getPreference(SALEBALLOON_ACTIVE_DISCOUNT_PREFERENCE, null);
        return getResourceFromDelimiterString(activeDiscountStr);
    }


    /**
     * Returns 0 when nothing is stored or the value is a bundle name; openShopOrBundlePopup treats
     * 0 as a bundle.
     */
    public static int getActiveDiscountPercentage() {
        String activeDiscountStr = User.getPreference(SALEBALLOON_ACTIVE_DISCOUNT_PREFERENCE, null);
        return getResourceQuantityFromDelimiterString(activeDiscountStr);
    }

    public static Plan getActiveBundlePlan() {
        FeaturesAndSale featureAndSale = getActiveFeatureAndSaleByBalloonSale();
        Plan bundlePlan = null;
        if (featureAndSale != null) {
            bundlePlan = getPlanForFeatureAndSale(featureAndSale);
        }

        return bundlePlan;
    }


    public static long getActiveDiscountEndTime() {
        Long activeDiscountEndTime = Long.parseLong(User.getPreference(SALEBALLOON_ACTIVE_DISCOUNT_END_TIME_PREFERENCE, "0"));
        return activeDiscountEndTime;
    }

    /**
     * Active only while server time is strictly before the stored end; with no end stored it reads
     * 0 and is never active.
     */
    public static boolean getIsDiscountActive() {
        String activeDiscount = User.getPreference(SALEBALLOON_ACTIVE_DISCOUNT_PREFERENCE, null);
        return (activeDiscount != null && Utility.getCurrentEpochTimeOnServer() < getActiveDiscountEndTime());
    }


    /**
     * Example: ("gold", true, 20, 5000) stores "gold:20" and "5000", while a bundle stores just
     * its name. Both preferences are written locally and sent to the server before the
     * notification is scheduled, because scheduleNotificationForActiveSale reads them back.
     */
    public static void saveActiveDiscount(String rewardName, boolean isResource, int percentage, long endTime) {
        String preferenceValue;
        String prefEndTime = "" + endTime;
        if (isResource) {
            preferenceValue = rewardName + ":" + percentage;
        }
        else {
            preferenceValue = rewardName;
        }
        User.setPreference(SALEBALLOON_ACTIVE_DISCOUNT_PREFERENCE, preferenceValue);
        User.setPreference(SALEBALLOON_ACTIVE_DISCOUNT_END_TIME_PREFERENCE, prefEndTime);
        ServerApi.addUserPreferencesOnServer(SALEBALLOON_ACTIVE_DISCOUNT_PREFERENCE, preferenceValue, true);
        ServerApi.addUserPreferencesOnServer(SALEBALLOON_ACTIVE_DISCOUNT_END_TIME_PREFERENCE, prefEndTime, true);
        scheduleNotificationForActiveSale();
    }

    static void scheduleNotificationForActiveSale() {
        DbResource.Resource rewardResource = SaleBalloonController.getActiveDiscountResource();
        long endTime = SaleBalloonController.getActiveDiscountEndTime();
        int rewardPercentage = getActiveDiscountPercentage();
        int secondsBeforeSaleEnd = GameParameter.saleBalloonNotificationTimeBeforeSaleEnd;
        String displayStr = "";
        String payLoad = "sale_balloon";
        if ((rewardResource != null) && (rewardPercentage != 0)) { // resource sale
            String rewardName = rewardResource.getName();
            // Placeholders in the localized text: ? becomes the percentage, # the resource name
            // and & the lead time in whole minutes, so 1800 seconds gives 30.
            displayStr = UiText.SALE_BALLOON_NOTIFICATION_RESOURCESALE_TEXT.getText().replace("?", rewardPercentage + "").replace("#", rewardName).replace("&", (secondsBeforeSaleEnd / 60) + "");
        }
        else {
            // bundlesale
            FeaturesAndSale featureAndSale = getActiveFeatureAndSaleByBalloonSale();
            if (featureAndSale != null) {
                Plan rewardPlan = getPlanForFeatureAndSale(featureAndSale);
                if (rewardPlan != null) {
                    // For bundles ? becomes the plan's discount cost.
                    displayStr = UiText.SALE_BALLOON_NOTIFICATION_BUNDLESALE_TEXT.getText().replace("?", rewardPlan.getDiscountCost() + "").replace("&", (secondsBeforeSaleEnd / 60) + "");
                }
            }
        }
        // Delay in seconds until the reminder: an end of 10000, now 2000 and a lead of 1800 give
        // 6200.
        int time = ((int) (endTime) - ((int) Utility.getCurrentEpochTimeOnServer()) - secondsBeforeSaleEnd);
        Log.d("sale_balloon notification debug log", Integer.toString(time));
        // Current server time serves as the notification key, so calls in different seconds get
        // different keys.
        int uniqueKey = (int) Utility.getCurrentEpochTimeOnServer();

        KiwiGame.atNotificationManager.scheduleGamePlayNotification(displayStr, NotificationEventType.SALE_BALLOON_SALE_EXPIRATION, payLoad, time, uniqueKey);

    }

    /**
     * extraInfo2 is read as "citizen:flag", so "owl:true" gives owl; any other number of parts
     * gives null.
     */
    static String getCitizenName() {
        String[] res = SaleSystem.FeatureClass.sale_balloon.getExtraInfo2().split(":");
        return res.length == 2 ? res[0] : null;
    }

    /**
     * Same string as getCitizenName: "owl:true" gives true, and anything without exactly two parts
     * gives false.
     */
    static boolean getCitizenFlippable() {
        String[] res = SaleSystem.FeatureClass.sale_balloon.getExtraInfo2().split(":");
        return res.length == 2 ? Boolean.parseBoolean(res[1]) : false;
    }

    /**
     * Looks up the first part by id; a string that does not split into exactly two parts yields
     * null.
     */
    static DbResource.Resource getResourceFromDelimiterString(String resourceStr) {
        DbResource.Resource resource = null;
        if (resourceStr != null && resourceStr.length() != 0) {
            String[] res = resourceStr.split(":");
            if (res.length == 2) {
                resource = DbResource.findById(res[0]).getResource();
            }
        }
        return resource;
    }

    /**
     * "gold:20" gives 20; a non-numeric second part throws NumberFormatException.
     */
    static int getResourceQuantityFromDelimiterString(String resourceStr) {
        int quantity = 0;
        if (resourceStr != null && resourceStr.length() != 0) {
            String[] res = resourceStr.split(":");
            if (res.length == 2) {
                quantity = Integer.parseInt(res[1]);
            }
        }
        return quantity;
    }

    /**
     * Linear search by featureName where the first match wins; null when no entry matches,
     * including a null name.
     */
    static FeaturesAndSale getFeaturesAndSale(String name) {
        List<FeaturesAndSale> fSList = AssetHelper.getFeaturesAndSale();
        for (FeaturesAndSale sale : fSList) {
            if (sale.featureName.equals(name)) {
                return sale;
            }
        }
        return null;
    }

    /**
     * extraInfo holds the plan id; only the first plan found is used, and null is returned when
     * there is none.
     */
    static Plan getPlanForFeatureAndSale(FeaturesAndSale featureAndSale) {
        String planName = featureAndSale.extraInfo;
        List<Plan> salePlans = AssetHelper.getPlanByID(planName, GenericDbHelper.DbType.GAME_DB);
        return (salePlans == null || salePlans.size() == 0) ? null : salePlans.get(0);
    }

}
