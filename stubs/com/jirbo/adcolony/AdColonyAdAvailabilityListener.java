// Stand-in for AdColony's ad availability listener.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
	public void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
