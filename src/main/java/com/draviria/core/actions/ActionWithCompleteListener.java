/*
 * Calls a listener once and finishes in the same frame, so a completion callback can sit at a
 * chosen point in an action sequence.
 */
package com.draviria.core.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.draviria.core.ui.listeners.ActionCompleteListener;

public class ActionWithCompleteListener extends Action{
	private ActionCompleteListener actionCompleteListener;
	
	public ActionWithCompleteListener initialize(ActionCompleteListener actionCompleteListener ){
		this.actionCompleteListener = actionCompleteListener;
		return this;
	}
	
	@Override
	public boolean act(float delta){
		// The listener must have been set through initialize first, or this throws
		// NullPointerException.
		actionCompleteListener.onActionCompleted( this );
		return true;
	}
	
	@Override 
	public void reset(){
		super.reset();
		actionCompleteListener = null;
	}
}
