/*
 * The subclass records each callback in one string. The manager is attached to a set-up Activity,
 * a purchase is requested, and the main looper is idled. The result must show only the failure
 * text, with no success.
 */
package com.draviria.animaltown.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A purchase through the store stand-in is refused (unpaid) and never reaches the reward. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationBillingManagerTest {

	@Test
	public void unpaidPurchaseIsReportedFailedAndNotGranted() {
		final StringBuilder outcome = new StringBuilder();
		ApplicationBillingManager manager = new ApplicationBillingManager() {
			@Override
			public void onPurchaseSuccessful(String productId, String orderId, String developerPayload, String packageName, String purchaseToken,
					String notificationId, long purchaseTime, long nonce) {
				// Any success call adds this prefix, so the equality check fails.
				outcome.append("paid ");
			}

			@Override
			public void onPurchaseFailed(String productId, String orderId, String failureReason) {
				// Keeps the manager's own failure handling before recording.
				super.onPurchaseFailed(productId, orderId, failureReason);
				outcome.append(productId).append(' ').append(failureReason);
			}
		};
		manager.onActivityCreate(Robolectric.buildActivity(Activity.class).setup().get());

		assertFalse(manager.requestPurchase("gold_pack_1", "market,null,null,null"));
		// Idling lets any callback queued on the main thread run before the outcome is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("gold_pack_1 result_billing_unavailable", outcome.toString());
		manager.onActivityDestroy();
	}
}
