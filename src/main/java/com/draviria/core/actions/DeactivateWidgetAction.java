/*
 * Hides its actor in a single frame: a Container is deactivated through its own method, and any
 * other actor is just made invisible.
 */
package com.draviria.core.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.core.ui.basic.Container;

public class DeactivateWidgetAction extends Action{
	@Override
	public boolean act(float delta){
		Actor widget = getActor();
		
		if (widget instanceof Container)
			((Container)widget).deactivate();
		else
			widget.setVisible(false);
		
		return true;
	}
	
}
