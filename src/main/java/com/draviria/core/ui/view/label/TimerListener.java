package com.draviria.core.ui.view.label;

/**
 * Told by a {@link TimerLabel} each time it refreshes its remaining time and once when it ends.
 */
public interface TimerListener {

	public void notifyTimerUpdate();

	public void endTimer();
}
