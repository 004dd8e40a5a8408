/*
 * Gets the store billing's answers through four abstract methods. They report whether billing is
 * supported, the response code of a purchase request or a restore request, and each change of a
 * purchase's state with its order, token and payload details. BaseInAppPurchaseClient registers
 * its subclass with BillingService.
 */
package com.draviria.billing.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

/**
 * Hears the app store's billing answers on the game's UI thread (through handler).
 */
public abstract class PurchaseObserver {
	protected final Activity activity;
	/**
	 * Package-private, unlike activity, so only classes of this package, such as BillingService,
	 * can reach it.
	 */
	final Handler handler;

	public PurchaseObserver(Activity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Context context, BillingConfig.PurchaseState purchaseState, String itemId, String orderId, int quantity,
			long purchaseTime, String developerPayload, String packageName, String purchaseToken, String notificationId, long nonce);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request, BillingConfig.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request, BillingConfig.ResponseCode responseCode);
}
