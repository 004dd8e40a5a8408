// Stand-in for Tapjoy's event callback.
package com.tapjoy;

/**
 * Of these callbacks, the stub TJEvent calls only sendEventCompleted, always without content, or
 * sendEventFail.
 */
public interface TJEventCallback {
	public void sendEventCompleted(TJEvent event, boolean contentAvailable);

	public void sendEventFail(TJEvent event, TJError error);

	public void contentIsReady(TJEvent event, int status);

	public void contentDidShow(TJEvent event);

	public void contentDidDisappear(TJEvent event);

	public void didRequestAction(TJEvent event, TJEventRequest request);
}
