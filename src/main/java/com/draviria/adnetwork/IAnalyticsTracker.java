/*
 * Declares how the game reports page views, payer status, level-ups and purchases, and the
 * lifecycle hooks an implementation uses to start, pause, resume and stop its networks.
 */
package com.draviria.adnetwork;

/**
 * The analytics and ad networks the game reports its milestones to.
 */
public interface IAnalyticsTracker {
	public void trackPageView(String pageId);

	public void trackPayerFlag();

	public void trackLevelUpgrade(int level);

	public void trackInappPurchase(String paymentId, String category, double gemAmount);

	public void trackInappPurchase(String paymentId, String category, String product, double gemAmount);

	public void trackTapjoyTransaction(String offerId, double gemAmount);

	public void onResumeEvents();

	public void onPauseEvents();

	public void initializeAdNetworks();

	public void onDestroyEvents();
}
