package com.draviria.core.assets.sound;

/**
 * Sound settings. Music is the background tracks; sound is event and ambient sounds.
 */
public class SoundConfig {
	public enum MusicState {
		IDLE, PLAY, PAUSE, STOP
	}

	public static boolean isMusicOn = true;
	public static boolean isSoundOn = true;
	/**
	 * Short sounds play as Sound (a sound pool); off, they are streamed as Music.
	 */
	public static boolean isSoundPoolEnabled = true;
	/**
	 * Background music fades in and out on a thread of its own.
	 */
	public static boolean isFadingMusicRequired = false;
	/**
	 * One-shot: the next stop of the background music skips the fade.
	 */
	public static boolean stopMusicImmediately = false;
	public static final float MAX_VOLUME = 1f;
	public static final float MIN_VOLUME = 0f;
	/**
	 * Steps of a fade from silent to full volume.
	 */
	public static final int FADE_CHUNKS = 10;
	public static String bgMusicType = "mp3";
	public static String soundType = "ogg";
}
