// Stand-in for AdColony's ad listener.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	public void onAdColonyAdAttemptFinished(AdColonyAd ad);

	public void onAdColonyAdStarted(AdColonyAd ad);
}
