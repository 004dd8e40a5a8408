package com.draviria.core.assets.sound;

/**
 * A short sound played when something happens (a tap, a reward).
 */
public class EventSoundName extends SoundName {
	/**
	 * A name that plays nothing.
	 */
	public static final EventSoundName NO_SOUND = new EventSoundName(null);

	public EventSoundName(String name) {
		super(name, 0);
	}

	@Override
	public String getSoundFileName() {
		return name == null ? null : "sounds/" + name + "." + SoundConfig.soundType;
	}
}
