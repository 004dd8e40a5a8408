package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.rockyou.swnewworld.AndroidGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void activityStartsTheGameAndFramesRender() {
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		assertSame(activity, KiwiGame.deviceApp);

		StubSurface surface = new StubSurface(activity, 800, 480);
		assertNotNull(KiwiGame.getSkin());
		assertNotNull(KiwiGame.uiStage);
		assertNotNull(KiwiGame.gameStage);

		surface.render(30);
		assertEquals(KiwiGame.GState.ALL_LOADED, KiwiGame.gState);
	}
}
