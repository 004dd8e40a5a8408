/*
 * Slides a HUD panel between a shown and a hidden y position at a fixed x, deactivating it once it
 * finishes sliding out and reactivating it before it slides back in.
 */
package com.draviria.animaltown.ui.common;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.guidedtask.GuidedTaskGroup;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.listeners.ActionCompleteListener;

public class HudBase extends Container implements ActionCompleteListener{

	public HudBase(int width, int height) {
		super(width, height);
	}
	
	public void slideDown(float duration){
		Action slideDownAction = Actions.moveTo(AssetConfig.scale(Config.HUD_BASE_X), AssetConfig.scale(Config.HUD_BASE_MINUSY), duration);
		// This panel is passed as the completion listener, so onActionCompleted deactivates it
		// when this slide ends.
		addAction(slideDownAction, this);
	}
	
	public void slideDown(){
		slideDown(Config.HUD_HIDE_DURATION);
	}

	public void slideUp(float duration){
		// Clearing pending actions cancels an unfinished slide-down, whose completion would
		// otherwise deactivate the panel after it had slid back up.
		this.getActions().clear();
		this.activate();
		// Touch is disabled when the guided-task HUD is not active; this method never re-enables
		// it.
		if (!GuidedTaskGroup.isHudActive()) {
			this.setTouchable(Touchable.disabled);
		}
		addAction(Actions.moveTo(AssetConfig.scale(Config.HUD_BASE_X), AssetConfig.scale(Config.HUD_BASE_Y), duration), null);
	}
	
	public void slideUp(){
		slideUp(Config.HUD_HIDE_DURATION);
	}

	@Override
	public void onActionCompleted(Action action) {
		deactivate();
	}

}
