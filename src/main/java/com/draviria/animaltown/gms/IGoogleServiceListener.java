/*
 * Callbacks between the game and a sign-in service: widget clicks, event notifications, sign-in
 * state and sign-in outcomes.
 */
package com.draviria.animaltown.gms;

import com.draviria.core.ui.basic.IWidgetId;

public interface IGoogleServiceListener {
	public void onClick(IWidgetId uiId);
	public void notify(Object source, Object data, String event, int eventCode);
	public boolean isSignedIn();
	public void onSignInSucceeded();
    public void onSignInFailed();
    public void onSignOut();
}
