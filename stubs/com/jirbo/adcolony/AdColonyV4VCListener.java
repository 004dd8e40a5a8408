// Stand-in for AdColony's video-for-virtual-currency reward listener.
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
