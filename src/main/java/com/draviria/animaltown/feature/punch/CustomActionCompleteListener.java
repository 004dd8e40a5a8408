/*
 * A scene2d Action that, on its first act call, passes itself to the stored ActionCompleteListener
 * and returns true, so it finishes at once and can end a sequence as a completion hook.
 */
package com.draviria.animaltown.feature.punch;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.draviria.core.ui.listeners.ActionCompleteListener;

public class CustomActionCompleteListener extends Action {
	private ActionCompleteListener actionCompleteListener;
	/**
	 * Must run before the action is first stepped, since act calls the listener without a null
	 * check; reset sets it back to null.
	 */
	public CustomActionCompleteListener initialize(ActionCompleteListener actionCompleteListener){
		this.actionCompleteListener = actionCompleteListener;
		return this;
	}
	@Override
	public boolean act(float delta) {
		actionCompleteListener.onActionCompleted(this);
		return true;
	}
	
	@Override
	public void reset(){
		super.reset();
		actionCompleteListener = null;
	}
}
