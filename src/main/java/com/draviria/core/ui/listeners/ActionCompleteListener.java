package com.draviria.core.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Told when an action that was added with this listener has finished.
 */
public interface ActionCompleteListener {

	public void onActionCompleted(Action action);
}
