/*
 * Adapts the shared billing base class to the game: it logs each purchase request and outcome,
 * hands a successful purchase to Plan only once user data is initialized, and reports failures to
 * the server, the crash logger and Tapjoy. A lazily created static instance is handed out by
 * getInstance and cleared by onActivityDestroy, so the next getInstance after destruction builds a
 * new manager. onPurchaseSuccessful and onPurchaseFailed call the superclass before adding their
 * own handling.
 */
package com.draviria.animaltown.billing;

import com.draviria.animaltown.EventLogger;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.Plan;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.tapjoy.TapjoyEventManager;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.ATToastMessage;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerAction;
import com.draviria.billing.BaseAppBillingManager;
import com.draviria.billing.BaseInAppPurchaseClient;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.crashreport.LogEventType;
import com.draviria.events.EventManager;
import com.rockyou.swnewworld.AndroidGame;

public class ApplicationBillingManager extends BaseAppBillingManager {
    private final String TAG = "IAP_V3 - " + ApplicationBillingManager.class.toString();

    private static ApplicationBillingManager applicationBillingManager;
    /**
     * Creates the manager on first use and returns that same instance until onActivityDestroy
     * clears the field.
     */
    public static ApplicationBillingManager getInstance() {
        if(applicationBillingManager == null) {
            applicationBillingManager = new ApplicationBillingManager();
        }
        return applicationBillingManager;
    }

    @Override
    public boolean requestPurchase(String product, String devPayload) {
        // A null product becomes "-1", so both the log line and the superclass call receive a
        // non-null id.
        if (product == null) {
            product = "-1";
        }
        boolean result = false;
        try {
            EventLogger.IN_APP_BILLING.info("Product: "+product+"; devPayload: "+devPayload);
            result = super.requestPurchase(product, devPayload);
        }
        catch (NullPointerException e) {
            EventManager.logExceptionEvent(e, false, User.getLevel(DbResource.Resource.XP));
            ATToastMessage.displayMessage("Unable to load Android Market. Please check if Market has been activated and try again");
        }
        return result;
    }

    @Override
    public void onPurchaseSuccessful(String productId, String orderId, String developerPayload, String packageName,
            String purchaseToken, String notificationId, long purchaseTime, long nonce) {
        super.onPurchaseSuccessful(productId, orderId, developerPayload, packageName, purchaseToken, notificationId, purchaseTime, nonce);

        EventLogger.IN_APP_BILLING.info("PLAN PURCHASE SUCCESSFUL - PRODUCT_ID = "+productId+", orderId= "+orderId+"  devPayload= "+developerPayload);
        // When user data is not ready, the purchase is not credited through Plan; it is only
        // logged and reported to the crash logger as an exception.
        if(!AndroidGame.isUserDataInitialized()) {
            EventLogger.IN_APP_BILLING.info("AndroidGame.isUserDataInitialized = false. Return before calling Plan.onPurchaseSuccess.");
            String errorString = "AndroidGame.isUserDataInitialized=false for productId="+productId+". Return before Plan.onPurchaseSuccess.";
            AndroidCustomLogger.getInstance().log(TAG + errorString);
            AndroidCustomLogger.getInstance().handleException(new Exception("User Data not initialized"), LogEventType.IN_APP_PURCHASE);
            AndroidCustomLogger.getInstance().log(TAG + errorString);
        } else {
            Plan.onPlanPurchaseSuccess(orderId, productId, developerPayload, packageName, purchaseToken, notificationId, purchaseTime, nonce);
        }
    }

    @Override
    public void onPurchaseFailed(String productId, String orderId, String failureReason) {
        super.onPurchaseFailed(productId, orderId, failureReason);
        // Nulls are replaced before logging and before failureReason is lowercased for the server
        // call.
        if (productId == null) {
            productId = "-1";
        }
        if (failureReason == null) {
            failureReason = "";
        }
        EventLogger.IN_APP_BILLING.info("PLAN PURCHASE FAILED - PRODUCT_ID = "+productId+", orderId= "+orderId+"  failureReason= "+failureReason);
        AndroidCustomLogger.getInstance().log(TAG + " PLAN PURCHASE FAILED - PRODUCT_ID = "+productId+", orderId= "+orderId+"  failureReason= "+failureReason);

        // The server report needs deviceApp; without it, only the logging, the exception report
        // and the Tapjoy event happen.
        if (KiwiGame.deviceApp != null) {
            // A temporary game database helper, keyed by this class, is held around the plan
            // lookup and server call and released right after.
            KiwiGame.deviceApp.getTempHelper(GenericDbHelper.DbType.GAME_DB, this.getClass());
            // productId may be "-1" here when the store passed null.
            final Plan plan = AssetHelper.getPlansWithProductId(productId);
            ServerApi.takeAction(ServerAction.PURCHASE_PLAN_FAILURE, plan, orderId, Utility.toLowerCase(failureReason), null, BaseInAppPurchaseClient.appBillingManager.getBillingApiVersionTag(), true);
            KiwiGame.deviceApp.releaseTempHelper(GenericDbHelper.DbType.GAME_DB, this.getClass());
        }
        // Every failure is reported as an exception event, whether or not the server was told.
        AndroidCustomLogger.getInstance().handleException(new Exception("IN-APP PURCHASE FAILED " + failureReason), LogEventType.IN_APP_PURCHASE);
        TapjoyEventManager.getInstance().sendEventToTapjoy("inapp_failed", null);
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Clearing the static field lets getInstance create a fresh manager for the next activity.
        applicationBillingManager = null;
    }
}
