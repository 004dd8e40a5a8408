package com.draviria;

import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): starts the activity under Robolectric, renders frames for a while
 * on the stand-in graphics device and prints the game's log. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void play() throws IOException {
		ShadowLog.stream = System.out;
		StubSurface surface = StartTest.startGame();
		int frames = Integer.getInteger("frames", 600);
		StartTest.render(surface, frames);
		System.out.println("Rendered " + frames + " frames; game state " + KiwiGame.gState
				+ "; states passed: " + KiwiGame.gameStateHistory);
	}
}
