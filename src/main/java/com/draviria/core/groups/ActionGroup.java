package com.draviria.core.groups;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.core.actions.ActionWithCompleteListener;
import com.draviria.core.ui.listeners.ActionCompleteListener;

public class ActionGroup extends Group {

	/**
	 * Do not call addAction directly ... call addAction with listener if we want a callback once action is completed ..
	 * pass null for listener if not required
	 */
	@Override
	public void addAction(final Action action) {
		// Always throws, so actions can only be added through the two-argument form below; pass
		// null there when no callback is needed.
		throw new RuntimeException("Alex : This is a temporary crash .. will be removed once all games have updated."
				+ "Do Not call addAction Directly ... call addAction with listener if we want a callback once action is completed .. please pass null for listener if not required ");
	}
	
	public void addAction(final Action action, final ActionCompleteListener listener) {
		if (listener == null) {
			super.addAction(action);
		} else {
			// The listener action is queued after the given one, so the callback fires only once
			// that action has finished.
			Action	finalAction = Actions.sequence(action, Actions.action(ActionWithCompleteListener.class).initialize(listener));
			super.addAction(finalAction);
		}
	}
}
