package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.backend.ServerSyncService;
import com.draviria.stub.server.GameServerStub;
import com.rockyou.swnewworld.AndroidGame;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Starts the game-server stand-in on loopback (the setting animaltown.server points the game
	 * at it), then the activity as the system would, with its bound service, and the game on the
	 * stand-in graphics device.
	 */
	static StubSurface startGame() throws IOException {
		System.setProperty("animaltown.server", GameServerStub.start(0).getBaseUrl());
		Application app = RuntimeEnvironment.getApplication();
		ServerSyncService syncService = Robolectric.buildService(ServerSyncService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServerSyncService.class), syncService.onBind(null));
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		assertSame(activity, KiwiGame.deviceApp);
		return new StubSurface(activity, 800, 480);
	}

	/** Renders frames, letting the main thread run what the game posted to it in between. */
	static void render(StubSurface surface, int frames) {
		for (int frame = 0; frame < frames; frame++) {
			surface.render(1);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void activityStartsTheGameAndFramesRender() throws IOException {
		StubSurface surface = startGame();
		assertNotNull(KiwiGame.getSkin());
		assertNotNull(KiwiGame.uiStage);
		assertNotNull(KiwiGame.gameStage);

		render(surface, 30);
		assertEquals(KiwiGame.GState.ALL_LOADED, KiwiGame.gState);
	}
}
