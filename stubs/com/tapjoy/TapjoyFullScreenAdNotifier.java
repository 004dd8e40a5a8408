// Stand-in for Tapjoy's full-screen ad callback.
package com.tapjoy;

public interface TapjoyFullScreenAdNotifier {
	public void getFullScreenAdResponse();

	public void getFullScreenAdResponseFailed(int error);
}
