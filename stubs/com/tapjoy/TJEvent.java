// Stand-in for Tapjoy's placement event. There is no ad service here: an event sent before
// Tapjoy is connected fails, otherwise it completes with no content, and showing content shows
// nothing.
package com.tapjoy;

import android.content.Context;

public class TJEvent {
	private final String name;
	private final String parameter;
	private final TJEventCallback callback;
	private boolean preload = false;
	private boolean autoPresent = false;

	public TJEvent(Context context, String name, String parameter, TJEventCallback callback) {
		this.name = name;
		this.parameter = parameter;
		this.callback = callback;
	}

	public String getName() {
		return name;
	}

	public void enablePreload(boolean preload) {
		this.preload = preload;
	}

	public void enableAutoPresent(boolean autoPresent) {
		this.autoPresent = autoPresent;
	}

	public void send() {
		if (TapjoyConnect.getTapjoyConnectInstance() == null) {
			callback.sendEventFail(this, new TJError(0, "Tapjoy is not connected"));
		} else {
			callback.sendEventCompleted(this, false);
		}
	}

	public void showContent() {
	}
}
