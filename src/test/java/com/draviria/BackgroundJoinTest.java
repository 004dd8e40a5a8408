package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.UserGameSettings;
import com.draviria.backend.ServerSyncService;
import com.draviria.stub.server.GameServerStub;
import com.rockyou.swnewworld.AndroidGame;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundJoinTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the game as StartTest does, on the given game-server stand-in. */
	private StubSurface start(GameServerStub server) {
		System.setProperty("animaltown.server", server.getBaseUrl());
		ServerSyncService syncService = Robolectric.buildService(ServerSyncService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServerSyncService.class), syncService.onBind(null));
		StubSurface surface = new StubSurface(Robolectric.buildActivity(AndroidGame.class).setup().get(), 800, 480);
		StartTest.render(surface, 30);
		return surface;
	}

	/** Runs the intent services the game started, one intent each, as the system would. */
	private void runStartedServices() throws Exception {
		for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
			Class<?> service = Class.forName(intent.getComponent().getClassName());
			if (IntentService.class.isAssignableFrom(service)) {
				Method handle = service.getDeclaredMethod("onHandleIntent", Intent.class);
				handle.setAccessible(true);
				handle.invoke(Robolectric.buildService(service.asSubclass(IntentService.class), intent).create().get(), intent);
			}
		}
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
		assertEquals("locale_code=en&event=notification_setting", query.substring(0, query.indexOf("&payer_flag")));
	}

	/**
	 * A static data version the server publishes while the game runs is fetched by the background
	 * update on pause and is in the game's data at the next start.
	 */
	@Test
	public void aNewStaticDataVersionIsInTheGameDataAfterANewStart() throws Exception {
		GameServerStub server = GameServerStub.start(0);
		StubSurface surface = start(server);
		runStartedServices();
		server.publish("gameParameters", "{\"id\":\"game_update_optional_min_version\",\"value\":\"0.0.2\"}");
		Gdx.app.postRunnable(() -> {
			KiwiGame.getInstance().pause();
			KiwiGame.getInstance().resume();
		});
		StartTest.render(surface, 1);
		runStartedServices();
		assertEquals("0.0.0", AssetHelper.getGameParameter("game_update_optional_min_version").value);

		start(server);
		assertEquals("0.0.2", AssetHelper.getGameParameter("game_update_optional_min_version").value);
	}
}
