package com.draviria.billing;

import android.app.Activity;
import android.os.Handler;

import com.draviria.billing.android.AndroidPurchaseObserver;
import com.draviria.billing.android.BillingService;

/**
 * The billing client of the running activity: sends purchase requests to the store's billing and
 * routes its answers (through AndroidPurchaseObserver) to appBillingManager.
 */
public class BaseInAppPurchaseClient {
	public static BaseAppBillingManager appBillingManager = null;

	private final BillingService billingService;
	private final AndroidPurchaseObserver purchaseObserver;

	public BaseInAppPurchaseClient(Activity activity, BaseAppBillingManager billingManager) {
		appBillingManager = billingManager;
		purchaseObserver = new AndroidPurchaseObserver(activity, new Handler(activity.getMainLooper()));
		BillingService.register(purchaseObserver);
		billingService = new BillingService(activity);
		billingService.checkBillingSupported();
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		return billingService.requestPurchase(productId, developerPayload);
	}

	/**
	 * Promotions are offered only where the store's billing works.
	 */
	public boolean isPromoEligible() {
		return billingService.isBillingSupported();
	}

	public void destroy() {
		BillingService.unregister(purchaseObserver);
	}
}
