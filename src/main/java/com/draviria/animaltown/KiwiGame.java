package com.draviria.animaltown;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.draviria.animaltown.billing.ApplicationBillingManager;
import com.draviria.animaltown.gms.IGoogleServiceListener;
import com.draviria.animaltown.notifications.AnimalTownNotificationManager;
import com.draviria.animaltown.tapjoy.ITapjoyTasks;
import com.draviria.animaltown.ui.CustomSkin;
import com.draviria.animaltown.util.IntentSender;
import com.draviria.animaltown.util.Utility;
import com.draviria.adnetwork.IAnalyticsTracker;
import com.draviria.backend.ConnectionErrorType;
import com.draviria.backend.NetworkMonitor;
import com.draviria.backend.ServerSyncManager;
import com.draviria.util.Constants;
import com.draviria.workers.CustomRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

/**
 * The libGDX game: it holds the game's shared state (the stages, the skin, the services the
 * device hands in) and runs the load, then steps and draws the stages each frame.
 */
public class KiwiGame implements ApplicationListener {

	public enum GState {
		GAME_INIT_START, GAME_INIT_START_DONE, UPDATE_AVAILABLE, STAGES_INIT, ALL_LOADED
	}

	public static IDeviceApp deviceApp;
	public static FixedStage uiStage;
	public static FluidStage gameStage;
	public static GState gState;
	public static List<GState> gameStateHistory = new ArrayList<GState>();

	public static IGoogleServiceListener googleServiceListener;
	public static AnimalTownNotificationManager atNotificationManager;
	public static IntentSender intentSender;
	public static ApplicationBillingManager appBillingManager;
	public static ITapjoyTasks tapjoyInstance;
	public static IAnalyticsTracker analyticsTracker;
	public static ServerSyncManager serverSyncManager;
	public static NetworkMonitor networkMonitor;
	public static ConnectionErrorType connectionErrorType = ConnectionErrorType.NO_ERROR;
	public static String connectionErrorTypeForBI;

	public static String sessionKey;
	public static long sessionStartTime;
	public static long sessionPauseTime;
	public static long sessionLengthCumulative;

	public static boolean isNeighborVillage = false;
	public static boolean isVisitingNeighbor = false;
	public static boolean isPaused = false;
	public static boolean dataLoaded = false;
	public static boolean baseTilesInitialized = false;
	public static boolean isGameDBUpgraded = false;
	public static boolean wasCopiedFromServiceDB = false;
	public static boolean copyGameDbWithServiceDbOnNextSession = false;
	public static boolean isNetworkErrorFreeLoad = true;

	private static boolean fueActive = false;
	private static CustomSkin skin;
	private static Timer timer;
	private static KiwiGame instance;

	public final Color backgroundColor = new Color(Color.BLACK);

	public KiwiGame() {
		instance = this;
	}

	public static KiwiGame getInstance() {
		return instance;
	}

	public static CustomSkin getSkin() {
		return skin;
	}

	public static synchronized Timer getTimerObject() {
		if (timer == null) {
			timer = new Timer("KiwiGameTimer", true);
		}
		return timer;
	}

	public static boolean isFueActive() {
		return fueActive;
	}

	public static void setFueActive(boolean active) {
		fueActive = active;
	}

	/**
	 * Runs the runnable on the render thread: at the start of the next frame when immediate,
	 * otherwise from the game's queue, one task a frame.
	 */
	public static void setRunnable(Runnable runnable, boolean immediate) {
		if (immediate && Gdx.app != null) {
			Gdx.app.postRunnable(runnable);
		} else {
			CustomRunnable.setRunnable(runnable);
		}
	}

	public static void setRunnable(Runnable runnable) {
		setRunnable(runnable, false);
	}

	/**
	 * Ends the game from a thread of its own, so that the caller (often a popup's click) returns
	 * first.
	 */
	public static void startExitThread() {
		CustomRunnable.isGameExited = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				Gdx.app.exit();
			}
		}, "GameExit").start();
	}

	private static void setState(GState state) {
		gState = state;
		gameStateHistory.add(state);
	}

	@Override
	public void create() {
		sessionKey = UUID.randomUUID().toString();
		sessionStartTime = Utility.getCurrentEpochTimeOnServer();
		setState(GState.GAME_INIT_START);
		InitializationHandler.initializeOnCreate();
		skin = new CustomSkin(Gdx.files.internal(Config.SKIN_FILE), Gdx.files.internal(Config.SKIN_TEXTURE_FILE));
		uiStage = new FixedStage();
		gameStage = new FluidStage();
		Gdx.input.setInputProcessor(new InputMultiplexer(uiStage, gameStage));
		setState(GState.GAME_INIT_START_DONE);
	}

	@Override
	public void render() {
		if (gameStateHistory.isEmpty() || gameStateHistory.get(gameStateHistory.size() - 1) != gState) {
			gameStateHistory.add(gState);
		}
		CustomRunnable.runQ();
		float delta = Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gameStage.act(delta);
		gameStage.draw();
		uiStage.act(delta);
		uiStage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		isPaused = true;
		if (atNotificationManager != null) {
			atNotificationManager.registerGameClosed(Constants.GAME_CLOSE_MODE.PAUSE);
		}
		if (serverSyncManager != null) {
			serverSyncManager.pause();
		}
	}

	@Override
	public void resume() {
		isPaused = false;
		sessionStartTime = Utility.getCurrentEpochTimeOnServer();
		if (serverSyncManager != null) {
			serverSyncManager.resume(true);
		}
	}

	@Override
	public void dispose() {
		if (atNotificationManager != null) {
			atNotificationManager.registerGameClosed(Constants.GAME_CLOSE_MODE.EXIT);
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
