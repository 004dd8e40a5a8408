// Stand-in for an AdColony video ad. There is no ad service here, so no ad is ever shown: an
// attempt to show one finishes at once, not shown.
package com.jirbo.adcolony;

public class AdColonyAd {
	protected final String zoneId;
	protected AdColonyAdListener listener = null;
	private boolean shown = false;

	public AdColonyAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public boolean shown() {
		return shown;
	}

	public void show() {
		shown = AdColony.isAdAvailable(zoneId);
		if (listener != null) {
			listener.onAdColonyAdAttemptFinished(this);
		}
	}
}
