package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.UserGameSettings;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.stub.server.GameServerStub;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJoinTest {

	/** Starts the game as StartTest does, on the given game-server stand-in. */
	private StubSurface start(GameServerStub server) {
		StubSurface surface = StartTest.startGame(server.getBaseUrl());
		StartTest.render(surface, 30);
		return surface;
	}

	/** An analytics event goes out as the events url's query with the event's pairs after it. */
	@Test
	public void analyticsEventsGoOutAsAWellFormedQuery() throws Exception {
		start(GameServerStub.start(0));
		LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<String>();
		HttpServer events = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		events.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().getRawQuery());
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		events.start();
		com.draviria.util.Config.EVENTS_SERVER_URL = com.draviria.util.Config.EVENTS_SERVER_URL.replaceFirst("//[^/]+/", "//127.0.0.1:" + events.getAddress().getPort() + "/");
		UserGameSettings.setHarvestNotifications(false);
		String query = requests.poll(10, TimeUnit.SECONDS);
		events.stop(0);
		assertTrue(query, query.startsWith("locale_code=en&event=notification_setting&"));
	}

	/**
	 * A static data version the server publishes while the game runs is fetched by the background
	 * update the pause starts and, once that has asked for the copy, is in the game's data at the
	 * next start.
	 */
	@Test
	public void aNewStaticDataVersionIsInTheGameDataAfterANewStart() throws Exception {
		GameServerStub server = GameServerStub.start(0);
		StubSurface surface = start(server);
		server.publish("gameParameters", "{\"id\":\"game_update_optional_min_version\",\"value\":\"0.0.2\"}");
		Gdx.app.postRunnable(() -> {
			KiwiGame.getInstance().pause();
			KiwiGame.getInstance().resume();
		});
		StartTest.render(surface, 1);
		StartTest.waitFor(null, 100, 100, "the background update's copy of the service database",
				() -> IUserPrefs.IS_STATIC_DB_COPY_SET.getPrefsValue("", "").equals("true"));
		assertEquals("0.0.0", AssetHelper.getGameParameter("game_update_optional_min_version").value);

		start(server);
		assertEquals("0.0.2", AssetHelper.getGameParameter("game_update_optional_min_version").value);
	}
}
