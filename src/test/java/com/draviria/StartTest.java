package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.ShopItem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.backend.ConnectionErrorType;
import com.draviria.backend.ServerSyncService;
import com.draviria.core.assets.GameAssetManager;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.crashreport.AndroidCustomLogger;
import com.draviria.services.PriorityIntentService;
import com.draviria.stub.server.GameServerStub;
import com.draviria.workers.CustomRunnable;
import com.draviria.workers.WorkerPool;
import com.rockyou.swnewworld.AndroidGame;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Starts the game-server stand-in on loopback (the setting animaltown.server points the game
	 * at it), then the activity as the system would, with its bound service, and the game on the
	 * stand-in graphics device.
	 */
	static StubSurface startGame() throws IOException {
		return startGame(GameServerStub.start(0).getBaseUrl());
	}

	/**
	 * Starts the game against the game server at serverUrl, keeping the preferences a device
	 * keeps. An earlier game is ended first, as its activity's finish ends it, and so are the
	 * services it started, an intent service once it has handled its intents, as the system
	 * lets it: a pause's static data update that its service's end cut short would lose the
	 * service database under its transaction, and fail.
	 */
	static StubSurface startGame(String serverUrl) {
		if (started != null) {
			started.dispose();
		}
		for (Map.Entry<String, ServiceController<? extends Service>> entry : services.entrySet()) {
			ServiceController<? extends Service> service = entry.getValue();
			// An intent service stops itself with the start id of each intent it has handled. It is
			// given 10 s and not awaited beyond: a data update that the ended game's connection error
			// holds goes on only once the next game has started.
			for (int wait = 0; wait < 1000 && service.get() instanceof IntentService
					&& shadowOf(service.get()).getStopSelfId() != lastStartIds.get(entry.getKey()); wait++) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
			try {
				service.destroy();
			} catch (IllegalArgumentException e) {
				// Its network receiver was registered with an earlier test's application.
			}
			if (service.get() instanceof PriorityIntentService) {
				// A download under way ends before the next game starts: its report names the file
				// by the files folder of the game that asked for it.
				try {
					Field looper = PriorityIntentService.class.getDeclaredField("mServiceLooper");
					looper.setAccessible(true);
					((Looper) looper.get(service.get())).getThread().join(10000);
				} catch (ReflectiveOperationException | InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		services.clear();
		lastStartIds.clear();
		System.setProperty("animaltown.server", serverUrl);
		Application app = RuntimeEnvironment.getApplication();
		if (!app.getFilesDir().equals(filesDir)) {
			// Each test has a files folder of its own, where the downloads go, while the game keeps
			// where it found each file (static, as in one process): an earlier test's are not here.
			try {
				Field found = GameAssetManager.GameFileHandleResolver.class.getDeclaredField("fileInfoMap");
				found.setAccessible(true);
				((Map<?, ?>) found.get(null)).clear();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			filesDir = app.getFilesDir();
			// What an earlier test's game asked for as it ended was that test's to start.
			shadowOf(app).clearStartedServices();
		}
		ServerSyncService syncService = Robolectric.buildService(ServerSyncService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServerSyncService.class), syncService.onBind(null));
		AndroidGame activity = Robolectric.buildActivity(AndroidGame.class).setup().get();
		assertSame(activity, KiwiGame.deviceApp);
		return started = new StubSurface(activity, 800, 480);
	}

	private static StubSurface started;
	private static File filesDir;

	/**
	 * Renders frames, letting the main thread run what the game posted to it in between and
	 * start the services it asked for, as the system would: one instance a service class, given
	 * each intent in turn.
	 */
	static void render(StubSurface surface, int frames) {
		for (int frame = 0; frame < frames; frame++) {
			surface.render(1);
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent;
			while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				startService(intent);
			}
		}
	}

	/** Renders the frames in real time, 20 ms apart, as a device draws them. */
	static void play(StubSurface surface, int frames) throws InterruptedException {
		for (int frame = 0; frame < frames; frame++) {
			render(surface, 1);
			Thread.sleep(20);
		}
	}

	/**
	 * Checks the condition until it holds, rendering a frame (where a surface is given) and
	 * waiting ms after each check; fails, naming the condition, once the checks are spent.
	 */
	static void waitFor(StubSurface surface, int checks, int ms, String condition, Callable<Boolean> until) throws Exception {
		for (int check = 1; !until.call(); check++) {
			assertTrue("Waited " + checks + " x " + ms + " ms for " + condition, check <= checks);
			if (surface != null) {
				render(surface, 1);
			}
			Thread.sleep(ms);
		}
	}

	/** Waits until the game has sent what was done to the game server. */
	static void waitForSync(StubSurface surface) throws Exception {
		waitFor(surface, 600, 100, "the game to send what was done to the game server", () -> KiwiGame.serverSyncManager.pendingActions() == 0);
	}

	/**
	 * A touch down and up at the centre of the actor, as a player's tap, once the actor is shown
	 * there and stays (its art loaded, laid out, its popup opened).
	 */
	static void tap(StubSurface surface, Actor actor) throws InterruptedException {
		press(surface, actor, 0);
	}

	/** A touch down at the centre of the actor, once it is shown there, and up after ms. */
	static void press(StubSurface surface, Actor actor, int ms) throws InterruptedException {
		// Taps closer than 0.4 s are one multi-tap to gdx's click listener: a player's are not.
		Thread.sleep(450);
		Vector2 last = null;
		for (int wait = 0; wait < 400; wait++) {
			Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			if (centre.equals(last) && isAt(actor, centre)) {
				break;
			}
			last = centre;
			StartTest.render(surface, 1);
			Thread.sleep(50);
		}
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		assertTrue(actor + " is not shown at its place, or is under another", isAt(actor, point));
		actor.getStage().stageToScreenCoordinates(point);
		Gdx.app.postRunnable(() -> Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0));
		if (ms > 0) {
			StartTest.render(surface, 1);
			Thread.sleep(ms);
		}
		Gdx.app.postRunnable(() -> Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0));
		StartTest.render(surface, 3);
	}

	/**
	 * Whether a touch at the stage point reaches the actor: the UI stage, first to take touches,
	 * takes it where one of its actors that listens lies there.
	 */
	private static boolean isAt(Actor actor, Vector2 point) {
		if (actor.getStage() != KiwiGame.uiStage) {
			Vector2 ui = KiwiGame.uiStage.screenToStageCoordinates(actor.getStage().stageToScreenCoordinates(point.cpy()));
			for (Actor hit = KiwiGame.uiStage.hit(ui.x, ui.y, true); hit != null && hit != KiwiGame.uiStage.getRoot(); hit = hit.getParent()) {
				if (hit.getListeners().size > 0) {
					return false;
				}
			}
		}
		for (Actor hit = actor.getStage().hit(point.x, point.y, true); hit != null; hit = hit.getParent()) {
			if (hit == actor) {
				return true;
			}
		}
		return false;
	}

	private static final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
	private static final Map<String, Integer> lastStartIds = new HashMap<String, Integer>();
	private static int startId;

	private static void startService(Intent intent) {
		String name = intent.getComponent().getClassName();
		ServiceController<? extends Service> service = services.get(name);
		if (service == null) {
			try {
				service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			services.put(name, service);
		}
		lastStartIds.put(name, ++startId);
		service.withIntent(intent).startCommand(0, startId);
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

	/**
	 * A new player gets an id from the server, kept in the preferences: after a building is
	 * started, a second start loads the same player with it, on the map, and a third start the
	 * building that the second game started, though the first one's finish paused the server sync.
	 */
	@Test
	public void aSecondStartLoadsTheSamePlayerWithWhatWasDone() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		StubSurface surface = startGame(server);
		render(surface, 30);
		String userId = User.getUserId();
		assertNotNull(userId);
		assertEquals(userId, User.getPreference("kiwi_user_id_007"));
		PlaceableActor farm = startFarm(surface);

		surface = startGame(server);
		render(surface, 30);
		assertEquals(userId, User.getUserId());
		// Besides the farm, the player holds the lost cargo that the running lost cargo sale laid.
		UserAsset loaded = loaded(farm);
		assertEquals("farm_build", loaded.assetStateId);
		assertSame(KiwiGame.gameStage, loaded.associatedActor.getStage());
		// The game's end disposed the features' state: the trail sweeper's cart is laid again.
		assertNotNull(KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName()));
		PlaceableActor second = startFarm(surface);

		render(startGame(server), 30);
		assertEquals("farm_build", loaded(second).assetStateId);
	}

	/** A farm placed and started by its tap, once the game has sent that to the server. */
	private static PlaceableActor startFarm(StubSurface surface) throws Exception {
		final PlaceableActor farm = AssetHelper.getAsset("farm")
				.place(TileActor.findClosestFreeTileOnScreenCenter(2, 2, TileActor.TileType.LAND), PlaceableActor.class);
		Gdx.app.postRunnable(() -> farm.tap(0, 0, 1));
		render(surface, 1);
		assertEquals(PlaceableActor.Status.BUILDING, farm.getStatus());
		waitForSync(null);
		return farm;
	}

	private static UserAsset loaded(PlaceableActor actor) {
		UserAsset loaded = Arrays.stream(User.userDataWrapper.userAssets).filter(asset -> asset.id == actor.userAsset.id).findFirst().orElse(null);
		assertNotNull(loaded);
		return loaded;
	}

	/**
	 * A game started again in the process lists the market anew: the houses show the manor that
	 * the level the player rose to in the game before lets them list, as a first start at that
	 * level does, and the pause that ended that game does not hold this one (Tapjoy's content is
	 * held for its icon only while the game is not paused).
	 */
	@Test
	public void aNewStartListsTheMarketOfThePlayersLevel() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		StubSurface surface = startGame(server);
		render(surface, 30);
		assertEquals(List.of("cottage"), listed(surface, "houses"));
		Gdx.app.postRunnable(() -> User.updateResourceCount(DbResource.Resource.XP, 1000));
		render(surface, 1);
		waitForSync(surface);

		surface = startGame(server);
		render(surface, 30);
		assertFalse("the earlier game's pause holds the new one", KiwiGame.isPaused);
		assertEquals(List.of("cottage", "manor"), listed(surface, "houses"));
	}

	/**
	 * A level-up lists the items it unlocks in the market in the same game, in a category shown
	 * before it.
	 */
	@Test
	public void aLevelUpListsWhatItUnlocksInTheSameGame() throws Exception {
		StubSurface surface = startGame();
		render(surface, 30);
		assertEquals(List.of("farm", "bakery", "workshop"), listed(surface, "generators"));
		Gdx.app.postRunnable(() -> User.updateResourceCount(DbResource.Resource.XP, 600));
		// The level-up popups come one a frame.
		render(surface, 10);
		assertEquals(List.of("farm", "bakery", "trading_post", "workshop"), listed(surface, "generators"));
	}

	/** The assets of a market category, by its tiles once shown after taps on the market and the category. */
	private static List<String> listed(StubSurface surface, String category) throws Exception {
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		render(surface, 1);
		tap(surface, KiwiGame.uiStage.activeModeHud.getButton(WidgetId.GO_TO_SHOP_BUTTON));
		tap(surface, KiwiGame.uiStage.market.findActor(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(category).getName()));
		List<String> shown = new ArrayList<String>();
		waitFor(surface, 500, 20, "the " + category + " tiles in the market", () -> {
			tiles(KiwiGame.uiStage.market, shown);
			return !shown.isEmpty();
		});
		return shown;
	}

	private static void tiles(Group group, List<String> shown) {
		for (Actor child : group.getChildren()) {
			if (child instanceof ShopItem) {
				shown.add(((ShopItem) child).getBackedAsset().id);
			} else if (child instanceof Group) {
				tiles((Group) child, shown);
			}
		}
	}

	/**
	 * A failing worker task of a game started after the player left another by the goodbye
	 * popup's OKAY is reported, as in a first start.
	 */
	@Test
	public void aFailingWorkerTaskOfANewStartIsReported() throws Exception {
		StubSurface surface = startGame();
		render(surface, 30);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		render(surface, 1);
		Activity activity = (Activity) KiwiGame.deviceApp;
		activity.onBackPressed();
		render(surface, 2);
		tap(surface, ((Group) PopupGroup.getInstance().findPopUp(WidgetId.GAME_EXIT_POPUP)).findActor(WidgetId.YES_BUTTON.getName()));
		// OKAY ends the game from a thread of its own.
		waitFor(surface, 50, 20, "OKAY to end the game", activity::isFinishing);
		render(startGame(), 2);
		WorkerPool.getInstance().setRunnable(new CustomRunnable() {
			@Override
			public void run() {
				throw new IllegalStateException("worker task failed");
			}
		});
		waitFor(null, 50, 100, "the failing worker task in the game's log",
				() -> AndroidCustomLogger.getInstance().getLogs().toString().contains("worker task failed"));
	}

	/** A worker task queued after one that failed still runs. */
	@Test
	public void aWorkerTaskAfterAFailingOneRuns() throws Exception {
		render(startGame(), 2);
		AtomicInteger ran = new AtomicInteger();
		WorkerPool.getInstance().setRunnable(new CustomRunnable() {
			@Override
			public void run() {
				throw new IllegalStateException("worker task failed");
			}
		});
		WorkerPool.getInstance().setRunnable(new CustomRunnable() {
			@Override
			public void run() {
				ran.incrementAndGet();
			}
		});
		waitFor(null, 50, 100, "the task after the failing one to run", () -> ran.get() == 1);
	}

	/** The game's end lets its worker thread end, idle as it is. */
	@Test
	public void theGamesEndEndsItsWorkerThread() throws Exception {
		render(startGame(), 2);
		Thread[] worker = new Thread[1];
		WorkerPool.getInstance().setRunnable(new CustomRunnable() {
			@Override
			public void run() {
				worker[0] = Thread.currentThread();
			}
		});
		waitFor(null, 50, 100, "the worker task to run", () -> worker[0] != null);
		render(startGame(), 2);
		worker[0].join(5000);
		assertFalse(worker[0].isAlive());
	}

	/**
	 * A start after one that ended with no answer from the server sends its actions: the first
	 * game's failing load paused the sync queue, and the second game lets the queue go on.
	 */
	@Test
	public void aStartAfterOneWithNoServerSendsItsActions() throws Exception {
		ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		gone.close();
		render(startGame("http://127.0.0.1:" + gone.getLocalPort() + "/g18/index.php/"), 30);
		assertEquals(ConnectionErrorType.SERVER_NO_RESPONSE, KiwiGame.connectionErrorType);
		String server = GameServerStub.start(0).getBaseUrl();
		StubSurface surface = startGame(server);
		render(surface, 30);
		PlaceableActor farm = startFarm(surface);
		assertEquals(0, KiwiGame.serverSyncManager.pendingActions());
		render(startGame(server), 30);
		assertEquals("farm_build", loaded(farm).assetStateId);
	}

	/**
	 * With no server at the start, the connection error's Retry asks for the player's data again:
	 * while the server is still down the error shows again, its Retry taking the next tap; once
	 * the server answers, the new player gets his id, the town loads and what he does is sent.
	 */
	@Test
	public void retryOnTheStartsConnectionErrorLoadsTheGame() throws Exception {
		ServerSocket gone = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		gone.close();
		StubSurface surface = startGame("http://127.0.0.1:" + gone.getLocalPort() + "/g18/index.php/");
		waitFor(surface, 100, 20, "the connection error popup", () -> PopupGroup.getInstance().findPopUp(WidgetId.GAME_CONNECTION_ERROR_POPUP) != null);
		Actor retry = ((Group) PopupGroup.getInstance().findPopUp(WidgetId.GAME_CONNECTION_ERROR_POPUP)).findActor(WidgetId.CONNECTION_ERROR_MAIN_BUTTON.getName());
		tap(surface, retry);
		render(surface, 30);
		GameServerStub.start(gone.getLocalPort());
		tap(surface, retry);
		waitFor(surface, 100, 50, "the game to load", () -> KiwiGame.gState == KiwiGame.GState.ALL_LOADED);
		assertEquals(User.getUserId(), User.getPreference("kiwi_user_id_007"));
		startFarm(surface);
	}

	/**
	 * A tap on Exit, the button of the error of an action that the server refused as another
	 * device's connection (409), ends the game with no further try of the action.
	 */
	@Test
	public void exitOnAMultiDeviceConnectionEndsTheGameWithNoFurtherTry() throws Exception {
		StubSurface surface = startGame();
		render(surface, 30);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		render(surface, 1);
		// The server refuses every request; the farm's start is the action, the game's events go on.
		AtomicInteger tries = new AtomicInteger();
		HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		refusing.createContext("/", exchange -> {
			if (exchange.getRequestURI().getPath().endsWith("/assets/update_activity")) {
				tries.incrementAndGet();
			}
			exchange.sendResponseHeaders(409, -1);
			exchange.close();
		});
		refusing.start();
		try {
			System.setProperty("animaltown.server", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/g18/index.php/");
			ServerConfig.useLocalServer();
			final PlaceableActor farm = AssetHelper.getAsset("farm")
					.place(TileActor.findClosestFreeTileOnScreenCenter(2, 2, TileActor.TileType.LAND), PlaceableActor.class);
			Gdx.app.postRunnable(() -> farm.tap(0, 0, 1));
			waitFor(surface, 100, 100, "the connection error popup",
					() -> PopupGroup.getInstance().findPopUp(WidgetId.GAME_CONNECTION_ERROR_POPUP) != null);
			assertEquals(ConnectionErrorType.MULTI_DEVICE_CONNECTION, KiwiGame.connectionErrorType);
			int tried = tries.get();
			assertTrue(tried > 0);
			tap(surface, ((Group) PopupGroup.getInstance().findPopUp(WidgetId.GAME_CONNECTION_ERROR_POPUP)).findActor(WidgetId.CONNECTION_ERROR_MAIN_BUTTON.getName()));
			Activity activity = (Activity) KiwiGame.deviceApp;
			waitFor(surface, 50, 20, "the game to finish", activity::isFinishing);
			Thread.sleep(3000);
			assertEquals(tried, tries.get());
		} finally {
			refusing.stop(0);
			// The refused action stays in the process's queue: a later test's game starts without it.
			ServerSyncService.getExecutor().flushPendingActions(false);
		}
	}
}
