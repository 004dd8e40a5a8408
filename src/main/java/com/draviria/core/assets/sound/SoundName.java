package com.draviria.core.assets.sound;

import com.badlogic.gdx.audio.Sound;

/**
 * Names one sound file; its SoundAsset is made when first asked for. Subclasses say where the
 * file lies and which manager plays it.
 */
public abstract class SoundName {
	protected final String name;
	/**
	 * Length of the track in milliseconds (0 for short sounds).
	 */
	public final long duration;
	private Class soundClass = Sound.class;
	private SoundAsset soundAsset;

	public SoundName(String name, long duration) {
		this.name = name;
		this.duration = duration;
	}

	public String getName() {
		return name;
	}

	public void setSoundClass(Class soundClass) {
		this.soundClass = soundClass;
	}

	public Class getSoundClass() {
		return soundClass;
	}

	/**
	 * Path of the sound file, relative to the assets; null for a name without a file.
	 */
	public abstract String getSoundFileName();

	/**
	 * The asset of the file (queued for loading when made); null for a name without a file.
	 */
	public SoundAsset getSoundAsset() {
		if (soundAsset == null && getSoundFileName() != null) {
			soundAsset = new SoundAsset(getSoundFileName(), soundClass);
		}
		return soundAsset;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + ":" + name;
	}
}
