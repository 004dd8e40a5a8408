/*
 * Forwards billing callbacks to BaseInAppPurchaseClient.appBillingManager as success or failure
 * reports. Purchase state changes are deduplicated by order id, and the PURCHASED state is the
 * only one treated as success. Request responses report failures only for codes other than OK. The
 * billing-supported and restore callbacks do nothing.
 */
package com.draviria.billing.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.draviria.Log.Log;
import com.draviria.billing.BaseInAppPurchaseClient;
import com.draviria.util.Utilities;

import java.util.ArrayList;

public class AndroidPurchaseObserver extends PurchaseObserver{
	private static final String TAG = AndroidPurchaseObserver.class.toString();
	/**
	 * Order ids already handled by this instance; nothing removes entries, so each order id is
	 * acted on at most once per observer.
	 */
	private ArrayList<String> orderIdList;
	
    public AndroidPurchaseObserver(Context context, Handler handler) {
        // The context must be an Activity, or this cast throws ClassCastException.
        super((Activity)context, handler);
        orderIdList = new ArrayList<String>();
    }

    @Override
    public void onBillingSupported(boolean supported) {
    }

    @Override
    public void onPurchaseStateChange(Context context, BillingConfig.PurchaseState purchaseState, String itemId,
    	String orderId, int quantity, long purchaseTime, String developerPayload, String packageName, String purchaseToken, String notificationId, long nonce) {

    	Log.d(TAG, "onPurchaseStateChange() orderId: " + orderId + ", itemId: " + itemId + " " + purchaseState);
    	 // The check uses the raw order id, before null is mapped to "", so a null id is stored as
    	 // null and any later callback with a null id is skipped too.
    	 if(orderIdList.contains(orderId)) {
         	Log.w(TAG, "onPurchaseStateChange() fired again for orderId: " + orderId + ", itemId: " + itemId + ". Ignoring, doing nothing");
         	return;
         }
    	 orderIdList.add(orderId);
         // Nulls become empty strings so the manager gets non-null values for these three fields;
         // itemId, purchaseToken and notificationId pass through as given.
         developerPayload = ((developerPayload == null) ? "" : developerPayload);
         orderId = ((orderId == null) ? "" : orderId);
         packageName = ((packageName == null) ? "" : packageName);
        
        if(purchaseState == BillingConfig.PurchaseState.PURCHASED) {
            BaseInAppPurchaseClient.appBillingManager.onPurchaseSuccessful(itemId, orderId, developerPayload, 
            		packageName, purchaseToken, notificationId, purchaseTime, nonce);
        } else {
        	// Any state other than PURCHASED is reported as a failure, with the lower-cased state
        	// name as the reason.
        	BaseInAppPurchaseClient.appBillingManager.onPurchaseFailed(itemId, orderId, Utilities.toLowerCase(purchaseState.toString()));
        }
    }

    @Override
    public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
    		BillingConfig.ResponseCode responseCode) {
    	Log.d(TAG, request.mProductId + ": " + responseCode);
        if (responseCode == BillingConfig.ResponseCode.RESULT_OK) {
        	Log.d(TAG, "purchase was successfully sent to server");
        } else if (responseCode == BillingConfig.ResponseCode.RESULT_USER_CANCELED) {
        	Log.d(TAG, "user canceled purchase");
        } else {
        	Log.d(TAG, "purchase failed");
        }
        // User cancels count as failures too; no order exists at this point, so an empty order id
        // is passed.
        if(responseCode != BillingConfig.ResponseCode.RESULT_OK) {
        	BaseInAppPurchaseClient.appBillingManager.onPurchaseFailed(request.mProductId, "", Utilities.toLowerCase(responseCode.toString()));
        }
    }

    @Override
    public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
    		BillingConfig.ResponseCode responseCode) {
    }

}
