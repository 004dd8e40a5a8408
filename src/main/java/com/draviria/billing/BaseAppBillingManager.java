/*
 * Connects the game to in-app purchases. onActivityCreate builds a BaseInAppPurchaseClient, which
 * points its static appBillingManager at this manager and registers its observer with
 * BillingService. requestPurchase goes through that client, and onActivityDestroy unregisters and
 * drops it. Purchase outcomes arrive in onPurchaseSuccessful and onPurchaseFailed, which only log
 * here, so subclasses override them.
 */
package com.draviria.billing;

import android.app.Activity;

import com.draviria.Log.Log;

/**
 * The game's side of in-app purchases: the game makes one, hands it the activity with
 * onActivityCreate, and hears purchase outcomes by overriding onPurchaseSuccessful and
 * onPurchaseFailed.
 */
public abstract class BaseAppBillingManager {
	private static final String TAG = "BaseAppBillingManager";
	public static final String BILLING_API_VERSION_TAG = "v2";

	private BaseInAppPurchaseClient purchaseClient = null;

	public void onActivityCreate(Activity activity) {
		purchaseClient = new BaseInAppPurchaseClient(activity, this);
	}

	public BaseInAppPurchaseClient getBaseInAppPurchaseClient() {
		return purchaseClient;
	}

	public String getBillingApiVersionTag() {
		return BILLING_API_VERSION_TAG;
	}

	/**
	 * Needs a call to onActivityCreate first and none to onActivityDestroy since, because
	 * purchaseClient is null outside that span.
	 */
	public boolean requestPurchase(String productId, String developerPayload) {
		return purchaseClient.requestPurchase(productId, developerPayload);
	}

	public void onPurchaseSuccessful(String productId, String orderId, String developerPayload, String packageName, String purchaseToken,
			String notificationId, long purchaseTime, long nonce) {
		Log.i(TAG, "Purchase of " + productId + " done, order " + orderId);
	}

	public void onPurchaseFailed(String productId, String orderId, String failureReason) {
		Log.w(TAG, "Purchase of " + productId + " failed: " + failureReason);
	}

	public void onActivityDestroy() {
		// The null check lets this run before onActivityCreate or twice in a row.
		if (purchaseClient != null) {
			purchaseClient.destroy();
			purchaseClient = null;
		}
	}
}
