package com.draviria.animaltown;

import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.draviria.animaltown.assets.MissingAssetHandler;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.backend.ServerConfig;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.StaticBackGroundDataUpdater;
import com.draviria.animaltown.db.UserDataWrapper;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.feature.bonuscenter.BonusCenterPopUp;
import com.draviria.animaltown.feature.mysterybox.MysteryBoxController;
import com.draviria.animaltown.feature.saleballoon.SaleBalloonController;
import com.draviria.animaltown.sale.PlayerSegmentationSaleSystem;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.social.SocialNetwork;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.ChatBox;
import com.draviria.animaltown.ui.popups.JackpotRewardPopup;
import com.draviria.animaltown.ui.popups.PopUpCallOuts;
import com.draviria.animaltown.ui.sale.HelperSalePopup;
import com.draviria.animaltown.ui.sale.VideoAdsPopUp;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.user.UserQuest;
import com.draviria.animaltown.user.UserSocialGift;
import com.draviria.animaltown.ui.common.UICreatorHelper;
import com.draviria.animaltown.ui.common.InsetSize;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.UpdateManager;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.assets.BaseMissingAssetHandler;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.assets.sound.SoundAsset;
import com.draviria.core.assets.sound.SoundManager;
import com.draviria.core.testing.TestingServer;
import com.draviria.core.ui.basic.TransformableTable;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.uitool.ToolUtil;
import com.draviria.services.DownloadTask;
import com.draviria.core.uitool.ui.UICreatorContainer;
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
import com.draviria.util.CommonDisposeHandler;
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

	private static final String SKIN_FILE = "skin/uiskin.json";
	/** The preference that keeps the player's id between starts (FUEEventHandler and BIParamBuilder read it). */
	private static final String USER_ID_KEY = "kiwi_user_id_007";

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

	/**
	 * Starts the download service on a file of the asset server: urlTail is the file's path
	 * there, downloadId the PendingDownload row it settles.
	 */
	public static void downloadGameAssets(String subFolderName, String finalFileName, String urlTail, int priority, int downloadId, boolean onDemand) {
		Context context = (Context) deviceApp.getContextObject();
		String backupUrl = ServerConfig.ASSET_BACKUP_SERVER_URL == null ? null : ServerConfig.ASSET_BACKUP_SERVER_URL + urlTail;
		context.startService(new DownloadTask(context, downloadId, ServerConfig.ASSET_SERVER_URL + urlTail, backupUrl,
				subFolderName, finalFileName, urlTail, priority, onDemand));
	}

	private static void setState(GState state) {
		gState = state;
		gameStateHistory.add(state);
	}

	@Override
	public void create() {
		Utility.setMainGame(new MainGame());
		if (Utility.getMainGame().isAutomatedTestRunning()) {
			TestingServer.startServer();
		}
		TransformableTable.setGlobalTransformProvider(ToolUtil.ButtonClickEffectType.SHRINK_EXPAND.getClickEffect());
		sessionKey = UUID.randomUUID().toString();
		sessionStartTime = Utility.getCurrentEpochTimeOnServer();
		setState(GState.GAME_INIT_START);
		InitializationHandler.initializeOnCreate();
		MissingAssetHandler missingAssetHandler = new MissingAssetHandler();
		com.draviria.util.Config.downloadListener = missingAssetHandler;
		TextureAsset.initialize(missingAssetHandler);
		SoundAsset.initialize(missingAssetHandler);
		AssetConfig.soundManager = new SoundManager();
		UICreatorContainer.setUiCreatorHelper(UICreatorHelper.getInstance());
		InsetSize.init();
		skin = new CustomSkin(Gdx.files.internal(SKIN_FILE), null);
		SpriteBatch batch = new SpriteBatch();
		uiStage = new FixedStage(Config.UI_VIEWPORT_WIDTH, Config.UI_VIEWPORT_HEIGHT, false, batch);
		gameStage = new FluidStage(Config.VIEWPORT_DEFAULT_WIDTH, Config.VIEWPORT_DEFAULT_HEIGHT, true, batch);
		uiStage.initialize(skin);
		gameStage.afterInitialize(0);
		Gdx.input.setInputProcessor(new InputMultiplexer(uiStage, gameStage));
		// The load runs here on the render thread: a failure shows the connection error at once,
		// where the network monitor would wait for a GAME_INIT_START_DONE that this thread holds.
		loadUserData();
		setState(GState.GAME_INIT_START_DONE);
	}

	/**
	 * Asks the game server for the player's data, under the id kept from an earlier start or else
	 * a new player's id that the server gives and that is kept for the next starts; the town is
	 * built on the render thread once the data is in.
	 */
	private void loadUserData() {
		com.draviria.util.Config.USER_ID = User.getPreference(USER_ID_KEY);
		if (User.getUserId() == null) {
			com.draviria.util.Config.USER_ID = ServerApi.makeNewUserCall();
			User.setPreference(USER_ID_KEY, User.getUserId());
		}
		ServerApi.makeChunkDiffCall(0, 1, new GameServerNotifier() {
			@Override
			public void onGameServerResponse(GameResponse response) {
				User.userDataWrapper = (UserDataWrapper) response.jsonObject;
				User.initializeUserData();
				SocialNetwork.populate(User.userDataWrapper.userAllNeighborDetails, User.userDataWrapper.pendingSocialGifts);
				UserSocialGift.init(User.userDataWrapper.userSocialGifts != null ? User.userDataWrapper.userSocialGifts : new UserSocialGift[0]);
				if (User.userDataWrapper.userDailyBonus != null) {
					User.userDataWrapper.userDailyBonus.populate();
				}
				PlayerSegmentationSaleSystem.updateActivatedFeaturesAndSales(User.userFeaturesAndSales);
				dataLoaded = true;
				setRunnable(new Runnable() {
					@Override
					public void run() {
						UpdateManager.getInstance().checkAndShowUpdatePopUp();
					}
				}, true);
			}

			@Override
			public void onGameServerRequestFailure() {
				networkMonitor.blockOnConnectionError(ConnectionErrorType.SERVER_NO_RESPONSE);
			}

			@Override
			public String updateUserAssetIdInUrl(String url) {
				return url;
			}
		});
	}

	/**
	 * Lays the town once the update check lets the game go on (STAGES_INIT): the tiles, the
	 * player's assets on them, the player's quests (to the quest HUD, their tasks counting), then
	 * the sales and features that are due, the welcome of a first play or else the daily bonus
	 * when due, and the team chat of a player in a team.
	 */
	private void initializeTown() {
		gameStage.initializeLocation(com.draviria.animaltown.location.BaseLocation.Location.ISLAND);
		UserAssetStaticRenderer.getInstance().addUserExpansions();
		UserAssetStaticRenderer.getInstance().initialize();
		baseTilesInitialized = true;
		com.draviria.animaltown.ui.trailsweeper.TrailSweeper.checkAndPlaceCart();
		if (User.userDataWrapper.userQuests != null) {
			for (UserQuest userQuest : User.userDataWrapper.userQuests) {
				userQuest.populateQuest();
			}
		}
		SaleSystem.check();
		BonusCenterPopUp.check();
		SaleBalloonController.check();
		HelperSalePopup.check();
		JackpotRewardPopup.check();
		VideoAdsPopUp.checkandActivate();
		if (deviceApp.isFirstTimePlay()) {
			startFue();
		} else if (User.userDataWrapper.userDailyBonus != null && User.userDataWrapper.userDailyBonus.isDue()) {
			PopUpCallOuts.initializeBonusPopUpTimer();
		}
		if (!TeamChallenge.teamChallenges.isEmpty()) {
			ChatBox.getChatBoxInstance();
		}
		setState(GState.ALL_LOADED);
	}

	/**
	 * A first play opens with the welcome screen; a forced guided quest then runs as the FUE,
	 * whose touches FixedStage's handler logs.
	 */
	private void startFue() {
		PopUpCallOuts.showFueIntroPopUp();
		for (Quest quest : Quest.activeQuests) {
			if (quest.hasForcedGuidedTasks()) {
				setFueActive(true);
				FixedStage.fueEventHandler.setBatchSize();
				FixedStage.fueEventHandler.setFUEQuestID(quest.id);
				FixedStage.fueEventHandler.setTileGroup(gameStage.baseTileGroup);
				break;
			}
		}
	}

	@Override
	public void render() {
		if (gameStateHistory.get(gameStateHistory.size() - 1) != gState) {
			gameStateHistory.add(gState);
		}
		if (gState == GState.STAGES_INIT) {
			initializeTown();
		}
		CustomRunnable.runQ();
		TextureAsset.getAssetManager().update();
		SoundAsset.isAllLoaded();
		AssetConfig.soundManager.update();
		float delta = Gdx.graphics.getDeltaTime();
		MysteryBoxController.checkAssetsAndShowPopupOnAct(delta);
		Gdx.gl.glClearColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gameStage.act(delta);
		gameStage.draw();
		uiStage.act(delta);
		uiStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		gameStage.resize(width, height);
	}

	@Override
	public void pause() {
		isPaused = true;
		AssetConfig.soundManager.setGamePaused(true);
		if (atNotificationManager != null) {
			atNotificationManager.registerGameClosed(Constants.GAME_CLOSE_MODE.PAUSE);
			atNotificationManager.scheduleGameReminderAlarm(0, User.getUserPreferences());
			atNotificationManager.scheduleGamePreProgNotification(0, User.getUserPreferences());
		}
		Context context = (Context) deviceApp.getContextObject();
		context.startService(new Intent(context, StaticBackGroundDataUpdater.class));
		if (serverSyncManager != null) {
			serverSyncManager.pause();
		}
	}

	@Override
	public void resume() {
		isPaused = false;
		AssetConfig.soundManager.setGamePaused(false);
		sessionStartTime = Utility.getCurrentEpochTimeOnServer();
		if (serverSyncManager != null) {
			serverSyncManager.resume(true);
		}
	}

	@Override
	public void dispose() {
		PopupGroup.disposeOnFinish(false);
		CommonDisposeHandler.disposeOnFinish(false);
		Quest.disposeOnFinish();
		// A game started again in this process places the player's assets anew, checks its sales
		// anew and asks again for the files whose downloads ended with this one.
		UserAssetStaticRenderer.disposeAfterInitialize();
		UserAssetStaticRenderer.disposeOnFinish();
		UserAsset.disposeOnFinish();
		Helper.disposeOnFinish();
		SaleSystem.disposeOnFinish();
		BaseMissingAssetHandler.disposeOnFinish();
		if (atNotificationManager != null) {
			atNotificationManager.registerGameClosed(Constants.GAME_CLOSE_MODE.EXIT);
			atNotificationManager.scheduleGameReminderAlarm(0, User.getUserPreferences());
			atNotificationManager.scheduleGamePreProgNotification(0, User.getUserPreferences());
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
