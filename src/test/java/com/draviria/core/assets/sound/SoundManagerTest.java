/*
 * Tests SoundManager's per-type managers and what gates playback. getManager keeps one manager per
 * sound-name class, and canPlay follows the music setting, the per-type pause and the game-wide
 * pause. restore turns music back on and disposes the static managers after each test.
 */
package com.draviria.core.assets.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class SoundManagerTest {
	@After
	public void restore() {
		SoundConfig.isMusicOn = true;
		SoundManager.disposeOnFinish();
	}

	@Test
	public void musicPlaysOnlyWhileOnAndNotPaused() {
		// A new SoundManager serves as the master that pauses and resumes types, while the shared
		// per-type manager comes from getManager.
		SoundManager master = new SoundManager();
		SoundManager music = SoundManager.getManager(BackgroundSoundName.class);
		assertTrue(music instanceof BackgroundSoundManager);
		assertSame(music, SoundManager.getManager(BackgroundSoundName.class));

		assertTrue(music.canPlay());
		SoundConfig.isMusicOn = false;
		assertFalse(music.canPlay());
		SoundConfig.isMusicOn = true;

		master.pause(BackgroundSoundName.class);
		assertFalse(music.canPlay());
		master.resume(BackgroundSoundName.class);
		assertTrue(music.canPlay());

		master.setGamePaused(true);
		assertFalse(music.canPlay());
		master.setGamePaused(false);
		assertTrue(music.canPlay());
	}

	@Test
	public void soundsTurnedOffStayOffWhenTheAppComesBack() {
		SoundManager master = new SoundManager();
		SoundManager sounds = SoundManager.getManager(AmbientSoundName.class);
		// A type paused before the game pauses stays silent after the game resumes, because the
		// game-wide resume does not undo the per-type pause.
		master.pause(AmbientSoundName.class);
		master.setGamePaused(true);
		master.setGamePaused(false);
		assertFalse(sounds.canPlay());
	}

	@Test
	public void aNameWithoutFileIsSkipped() {
		SoundManager master = new SoundManager();
		// NO_SOUND has no file, so play skips it and it never counts as playing. The static play
		// must return without throwing when handed null.
		master.play(EventSoundName.NO_SOUND);
		assertFalse(master.isPlaying(EventSoundName.NO_SOUND));
		SoundManager.play((SoundAsset) null);
	}
}
