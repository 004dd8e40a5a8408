package com.draviria.core.assets.sound;

/**
 * A sound of the surroundings (birds, insects); it plays while sound is on.
 */
public class AmbientSoundName extends SoundName {

	public AmbientSoundName(String name) {
		super(name, 0);
	}

	@Override
	public String getSoundFileName() {
		return "sounds/ambient/" + name + "." + SoundConfig.soundType;
	}
}
