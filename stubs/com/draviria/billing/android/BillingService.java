package com.draviria.billing.android;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the app store's billing service, which cannot be had here: it answers every
 * purchase and restore request RESULT_BILLING_UNAVAILABLE, so nothing is ever bought.
 */
public class BillingService {
	public static class RequestPurchase {
		public final String mProductId;
		public final String mDeveloperPayload;

		public RequestPurchase(String productId, String developerPayload) {
			mProductId = productId;
			mDeveloperPayload = developerPayload;
		}
	}

	public static class RestoreTransactions {
	}

	private static PurchaseObserver purchaseObserver = null;
	private final Context context;

	public BillingService(Context context) {
		this.context = context;
	}

	public static synchronized void register(PurchaseObserver observer) {
		purchaseObserver = observer;
	}

	public static synchronized void unregister(PurchaseObserver observer) {
		if (purchaseObserver == observer) {
			purchaseObserver = null;
		}
	}

	public boolean isBillingSupported() {
		return !context.getPackageManager().queryIntentServices(new Intent(BillingConfig.MARKET_BILLING_SERVICE_ACTION), 0).isEmpty();
	}

	public boolean checkBillingSupported() {
		final boolean supported = isBillingSupported();
		post(new Runnable() {
			@Override
			public void run() {
				purchaseObserver.onBillingSupported(supported);
			}
		});
		return supported;
	}

	public boolean requestPurchase(String productId, String developerPayload) {
		final RequestPurchase request = new RequestPurchase(productId, developerPayload);
		post(new Runnable() {
			@Override
			public void run() {
				purchaseObserver.onRequestPurchaseResponse(request, BillingConfig.ResponseCode.RESULT_BILLING_UNAVAILABLE);
			}
		});
		return false;
	}

	public boolean restoreTransactions() {
		post(new Runnable() {
			@Override
			public void run() {
				purchaseObserver.onRestoreTransactionsResponse(new RestoreTransactions(), BillingConfig.ResponseCode.RESULT_BILLING_UNAVAILABLE);
			}
		});
		return false;
	}

	private static synchronized void post(Runnable answer) {
		if (purchaseObserver != null) {
			purchaseObserver.handler.post(answer);
		}
	}
}
