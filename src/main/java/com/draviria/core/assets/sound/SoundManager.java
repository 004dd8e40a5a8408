package com.draviria.core.assets.sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Plays the game's sounds. Each kind of SoundName has a manager of its own (background music and
 * mini game music rotate their tracks; event and ambient sounds just play); any manager hands a
 * name to the one of its kind. The start calls update every frame, which moves the music on.
 */
public class SoundManager {
	private static final Map<Class, SoundManager> managers = new LinkedHashMap<Class, SoundManager>();

	protected Map<SoundName, SoundAsset> soundsMap = new HashMap<SoundName, SoundAsset>();
	/**
	 * Tracks a manager picks from when the current one ends.
	 */
	protected List<SoundAsset> soundAssets = new ArrayList<SoundAsset>();
	protected Random randomNumber = new Random();
	protected SoundAsset currentPlaying;
	/**
	 * When the current track ends (System.currentTimeMillis).
	 */
	protected long endTime = 0;
	protected boolean whetherPlay = true;
	protected boolean isGamePaused = false;

	/**
	 * The manager of the given kind of name, made on first use.
	 */
	protected static SoundManager getManager(Class soundNameClass) {
		SoundManager manager = managers.get(soundNameClass);
		if (manager == null) {
			if (MiniGameSoundName.class.equals(soundNameClass)) {
				manager = new MiniGameSoundManager();
			} else if (BackgroundSoundName.class.equals(soundNameClass)) {
				manager = new BackgroundSoundManager();
			} else {
				manager = new SoundManager();
			}
			managers.put(soundNameClass, manager);
		}
		return manager;
	}

	/**
	 * Makes the name's asset (queued for loading) in the manager of its kind.
	 */
	public void initialize(SoundName soundName) {
		getManager(soundName.getClass()).initializeAsset(soundName);
	}

	protected void initializeAsset(SoundName soundName) {
		if (!soundsMap.containsKey(soundName)) {
			soundsMap.put(soundName, soundName.getSoundAsset());
		}
	}

	/**
	 * Waits until every queued sound file is loaded.
	 */
	public void finishLoading() {
		SoundAsset.finishLoading();
	}

	/**
	 * Plays a short sound while sound is on; a null sound (a name without a file) is skipped.
	 */
	public static void play(SoundAsset sound) {
		if (sound != null && SoundConfig.isSoundOn) {
			sound.play();
		}
	}

	/**
	 * Background and mini game names become the playing track; other names play once.
	 */
	public void play(SoundName soundName) {
		if (soundName.getSoundAsset() == null) {
			return;
		}
		SoundManager manager = getManager(soundName.getClass());
		manager.initializeAsset(soundName);
		manager.playTrack(soundName);
	}

	public void stop(SoundName soundName) {
		SoundAsset sound = soundName.getSoundAsset();
		if (sound != null) {
			sound.stop();
		}
	}

	public boolean isPlaying(SoundName soundName) {
		SoundAsset sound = soundName.getSoundAsset();
		return sound != null && sound.isPlaying();
	}

	public void pause(Class soundNameClass) {
		getManager(soundNameClass).pause();
	}

	public void resume(Class soundNameClass) {
		getManager(soundNameClass).resume();
	}

	public void clear(Class soundNameClass) {
		getManager(soundNameClass).clear();
	}

	/**
	 * Leaving a mini game: its music pauses and, if asked, the background music comes back.
	 */
	public void pauseMiniGameSound(boolean pauseMiniGame, boolean resumeBackground) {
		if (pauseMiniGame) {
			getManager(MiniGameSoundName.class).pause();
		}
		if (resumeBackground) {
			getManager(BackgroundSoundName.class).resume();
		}
	}

	/**
	 * The app went to (or came back from) the background: every manager pauses (or resumes).
	 */
	public void setGamePaused(boolean paused) {
		for (SoundManager manager : new ArrayList<SoundManager>(managers.values())) {
			if (paused) {
				if (manager.whetherPlay) {
					manager.pause();
					manager.isGamePaused = true;
				}
			} else if (manager.isGamePaused) {
				manager.resume();
			}
		}
	}

	/**
	 * Called every frame: a manager whose track has ended moves on to its next one.
	 */
	public void update() {
		for (SoundManager manager : new ArrayList<SoundManager>(managers.values())) {
			if (manager.canPlay() && System.currentTimeMillis() >= manager.endTime) {
				manager.playNextTrack();
			}
		}
	}

	protected void playTrack(SoundName soundName) {
		currentPlaying = soundsMap.get(soundName);
		play(currentPlaying);
	}

	/**
	 * Plays a random track of the manager's list, if it has one.
	 */
	protected void playNextTrack() {
		if (canPlay() && !soundAssets.isEmpty()) {
			currentPlaying = soundAssets.get(randomNumber.nextInt(soundAssets.size()));
			play(currentPlaying);
		}
	}

	protected boolean canPlay() {
		return whetherPlay && !isGamePaused;
	}

	public void pause() {
		whetherPlay = false;
		if (currentPlaying != null) {
			currentPlaying.pause();
		}
	}

	public void stop() {
		whetherPlay = false;
		if (currentPlaying != null) {
			currentPlaying.stop();
		}
	}

	public void resume() {
		whetherPlay = true;
		isGamePaused = false;
		if (currentPlaying != null) {
			currentPlaying.resume();
		}
	}

	protected void clear() {
		if (currentPlaying != null) {
			currentPlaying.stop();
		}
		currentPlaying = null;
		soundsMap.clear();
		soundAssets.clear();
	}

	protected void dispose() {
		for (SoundAsset sound : soundsMap.values()) {
			if (sound != null) {
				sound.dispose();
			}
		}
		clear();
	}

	/**
	 * Disposes every manager's sounds; the managers are made again on next use.
	 */
	public static void disposeOnFinish() {
		for (SoundManager manager : managers.values()) {
			manager.dispose();
		}
		managers.clear();
	}
}
