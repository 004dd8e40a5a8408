package com.draviria.core.ui.listeners;

/**
 * Told of a fling made on the screen while it is shown.
 */
public interface IFlingListener {

	public boolean fling(float velocityX, float velocityY);
}
