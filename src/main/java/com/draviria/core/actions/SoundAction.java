/*
 * Plays one event sound and finishes in the same frame. The sound is resolved in setActor from the
 * public soundName, so that field must be set before the action is given an actor.
 */
package com.draviria.core.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.sound.EventSoundName;
import com.draviria.core.assets.sound.SoundAsset;
import com.draviria.core.assets.sound.SoundManager;
import com.draviria.core.assets.sound.SoundName;

public class SoundAction extends Action {
	private SoundAsset sound;
	public String soundName;
	
	@Override
	public void setActor(Actor actor) {
		super.setActor(actor);
		
		if (soundName != null)
		{
			SoundName eventSoundName = new EventSoundName(soundName);

			AssetConfig.soundManager.initialize(eventSoundName);
			sound = eventSoundName.getSoundAsset();
			// If the asset is not loaded yet, loading is forced to finish here so act can play it
			// right away.
			if(!sound.isLoaded()) 
				AssetConfig.soundManager.finishLoading();
		}
	}
	
	@Override
	public void reset() {
		sound = null;
		soundName = null;
		super.reset();
	}
	
	@Override
	public boolean act(float delta) {
		SoundManager.play(sound);
		return true;
	}
}
