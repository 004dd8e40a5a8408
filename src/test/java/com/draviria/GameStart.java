package com.draviria;

import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.rockyou.swnewworld.AndroidGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (README): starts the activity under Robolectric, renders frames for a while
 * on the stand-in graphics device and prints the game's log. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		StubSurface surface = new StubSurface(activity, 800, 480);
		int frames = Integer.getInteger("frames", 600);
		surface.render(frames);
		System.out.println("Rendered " + frames + " frames; game state " + KiwiGame.gState
				+ "; states passed: " + KiwiGame.gameStateHistory);
	}
}
