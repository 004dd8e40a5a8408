package com.draviria.core.ui.popup;

/**
 * A popup to be shown later, when {@link PopupGroup} finds the screen free for it.
 */
public interface ScheduledPopup {

	void showPopup();
}
