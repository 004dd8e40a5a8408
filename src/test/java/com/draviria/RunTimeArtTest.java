package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.bonuscenter.BonusCenterAssetsDownloader;
import com.draviria.animaltown.feature.raffle.RaffleConfig;
import com.draviria.animaltown.minigame.ThreeDoorGame.ThreeDoorChoicePopup;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.ShopCategory;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.quest.QuestIcon;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.BaseMissingAssetHandler;
import com.draviria.core.assets.GameAssetManager;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IClickListener;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.db.PendingDownload;
import com.draviria.stub.server.GameServerStub;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunTimeArtTest {

	private StubSurface surface;
	private GameServerStub server;

	// Quests, features and downloads asked for by an earlier game in the test sandbox outlive it.
	@Before
	public void startGame() throws Exception {
		Quest.disposeOnFinish();
		SaleSystem.disposeOnFinish();
		BaseMissingAssetHandler.disposeOnFinish();
		server = GameServerStub.start(0);
		surface = StartTest.startGame(server.getBaseUrl());
		StartTest.play(surface, 60);
		onGl(() -> { PopupGroup.getInstance().clearAllPopups(); return null; });
	}

	private <T> T onGl(Callable<T> code) throws Exception {
		FutureTask<T> task = new FutureTask<T>(code);
		Gdx.app.postRunnable(task);
		StartTest.render(surface, 1);
		return task.get();
	}

	/**
	 * Frames in real time, as a device draws them, until the condition holds; fails, naming it,
	 * after a minute.
	 */
	private void play(String condition, Callable<Boolean> until) throws Exception {
		StartTest.waitFor(surface, 3000, 20, condition, until);
	}

	private void tap(Actor actor) throws Exception {
		StartTest.tap(surface, actor);
	}

	private static Actor hitAtCentre(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return actor.getStage().hit(p.x, p.y, true);
	}

	private static <T extends Actor> T find(Group group, Class<T> type) {
		for (Actor child : group.getChildren()) {
			Actor found = type.isInstance(child) ? child : child instanceof Group ? find((Group) child, type) : null;
			if (found != null) {
				return type.cast(found);
			}
		}
		return null;
	}

	/**
	 * The asset server stand-in delivers what the game asks for: a bought asset's pack and then
	 * the pack's page, so the asset takes its art's size and is hit where it stands; the raffle
	 * and bonus center packs, unzipped where their markers are looked for, after which their HUD
	 * icons open their own popups.
	 */
	@Test
	public void packsComeFromTheAssetServerAsTheGameAsksForThem() throws Exception {
		PlaceableActor bakery = onGl(() -> {
			AssetHelper.getAsset("bakery").startPurchase();
			return KiwiGame.gameStage.placeableActorsList.get(KiwiGame.gameStage.placeableActorsList.size() - 1);
		});
		play("the bakery's art and the raffle's and bonus center's packs", () -> bakery.getWidth() > 0
				&& GameAssetManager.assetResolver.exists(RaffleConfig.assetSubfolder + "marker.txt", false, true)
				&& GameAssetManager.assetResolver.exists(BonusCenterAssetsDownloader.assetSubfolder + "marker.txt", false, true));
		assertEquals(128, bakery.getWidth(), 0);
		assertEquals(96, bakery.getHeight(), 0);
		assertSame(bakery, onGl(() -> hitAtCentre(bakery)));

		// An icon looks for its pack every few seconds; until it has seen it, a tap shows the
		// downloading popup.
		for (WidgetId[] icon : new WidgetId[][] {{WidgetId.RAFFLE_HUD_ICON, WidgetId.MG_RAFFLE_MAIN_POPUP},
				{WidgetId.BONUS_CENTER_HUD_ICON, WidgetId.MG_BONUS_CENTER_FULLGAME_POPUP}}) {
			play(icon[1].name() + " from its HUD icon", () -> onGl(() -> {
				PopupGroup.getInstance().clearAllPopups();
				((IClickListener) KiwiGame.uiStage.getHUDIcon(icon[0])).click(icon[0]);
				return PopupGroup.getInstance().findPopUp(icon[1]) != null;
			}));
			assertNotNull(icon[1].name(), PopupGroup.getInstance().findPopUp(icon[1]));
		}
	}

	/** The pending downloads, each file's url tail with the time its download last started (0 before the first). */
	private static Map<String, Long> pendingDownloads() throws Exception {
		Map<String, Long> pending = new TreeMap<String, Long>();
		for (PendingDownload download : AssetHelper.getPendingDownloadDao().queryForAll()) {
			pending.put(download.urlTail, download.updateTime);
		}
		return pending;
	}

	/** A market row in JSON, written with ' for ". */
	private static String row(String json) {
		return json.replace('\'', '"');
	}

	/**
	 * A start queues the downloads of the market versions that came since the versions the player
	 * had: a version that a start's update or a pause's background update brings to the service
	 * database is the game's from the next start on, and a change from version 1 to 3 queues the
	 * rows of versions 2 and 3 alone. None is fetched below level 5: the seed's pack waits for the
	 * first start of the player at level 5, which fetches it from the asset server, before those
	 * versions come; a start starts the rows that an earlier start queued.
	 */
	@Test
	public void aStartQueuesTheDownloadsOfTheNewMarketVersionsAndALaterStartFetchesThemOnceTheLevelAllows() throws Exception {
		play("the seed's pack pending", () -> pendingDownloads().size() == 1);
		assertEquals(Map.of("houses/manor.txt", 0L), pendingDownloads());

		// The download batches of this game are off while the player rises to level 5, so only a
		// later start fetches.
		Config.DISABLE_DM = true;
		try {
			onGl(() -> { User.updateResourceCount(DbResource.Resource.XP, 1000); return null; });
			StartTest.waitForSync(surface);
			assertEquals(Map.of("houses/manor.txt", 0L), pendingDownloads());
			surface = StartTest.startGame(server.getBaseUrl());
		} finally {
			Config.DISABLE_DM = false;
		}
		play("no download pending", () -> pendingDownloads().isEmpty());
		assertTrue(GameAssetManager.assetResolver.exists("houses/manor.txt", false, true));

		// New images of the cottage and the manor, their rows as the seed has them but for the md5.
		server.publish("assets", row("{'id':'cottage','name':'Cottage','assetCategory':{'id':'houses'},'minLevel':1,'numTilesX':2,'numTilesY':2,"
				+ "'displayOrder':1,'resaleValue':50,'resaleResource':'silver','countableHouse':true,'maxLevel':3,'imageZipMd5':'md5-cottage-2'}"),
				row("{'id':'manor','name':'Manor','assetCategory':{'id':'houses'},'minLevel':5,'numTilesX':3,'numTilesY':3,'displayOrder':2,"
						+ "'resaleValue':300,'resaleResource':'silver','countableHouse':true,'maxLevel':3,'saleDiscount':20,'imageZipMd5':'md5-manor-2'}"));
		surface = StartTest.startGame(server.getBaseUrl());
		play("the service database's copy set", () -> IUserPrefs.IS_STATIC_DB_COPY_SET.getPrefsValue("", "").equals("true"));
		server.publish("assets", row("{'id':'farm','name':'Farm','assetCategory':{'id':'generators'},'minLevel':1,'numTilesX':2,'numTilesY':2,"
				+ "'displayOrder':1,'resaleValue':40,'resaleResource':'silver','stampable':true,'imageZipMd5':'md5-farm-3'}"));
		onGl(() -> {
			KiwiGame.getInstance().pause();
			KiwiGame.getInstance().resume();
			return null;
		});
		play("the background update of the service database", () -> !IUserPrefs.STATIC_DB_UPDATED_TIME.getPrefsValue("", "").isEmpty());

		// From version 1 to 3: the rows of versions 2 and 3, not the seed's, queued while this
		// game's download batches are off, so that only the next start starts them.
		Config.DISABLE_DM = true;
		try {
			surface = StartTest.startGame(server.getBaseUrl());
			play("the downloads of version 3 queued", () -> IUserPrefs.PENDING_DOWNLOAD_VERSION.getPrefsValue("", "").equals("3"));
			Map<String, Long> queued = new TreeMap<String, Long>();
			for (String urlTail : new String[] {"houses/cottage_market.png", "houses/cottage.zip", "houses/manor_market.png", "houses/manor.zip",
					"generators/farm_market.png", "generators/farm.zip"}) {
				queued.put(urlTail, 0L);
			}
			assertEquals(queued, pendingDownloads());
			surface = StartTest.startGame(server.getBaseUrl());
		} finally {
			Config.DISABLE_DM = false;
		}
		play("each pending download started", () -> !pendingDownloads().containsValue(0L));
		for (long started : pendingDownloads().values()) {
			assertTrue(started > 0);
		}
	}

	/**
	 * Art the game ships sizes what it lays out: at the shop's first opening, before their art has
	 * loaded, the category buttons have its size and a tap at each finds it, a quest icon shows its
	 * image and takes a tap anywhere on it, and the three-door lockers take their art's size, so a
	 * key bought with the key button opens the one tapped.
	 */
	@Test
	public void shippedArtSizesTheShopQuestIconsAndLockers() throws Exception {
		Actor shop = onGl(() -> KiwiGame.uiStage.activeModeHud.getButton(WidgetId.GO_TO_SHOP_BUTTON));
		// The HUD slides up, on the screen, once the popups are closed.
		play("the shop button up on the screen", () -> hitAtCentre(shop) != null && hitAtCentre(shop).isDescendantOf(shop)
				&& shop.localToStageCoordinates(new Vector2()).y >= 0);
		tap(shop);
		for (Actor each : onGl(() -> find(KiwiGame.uiStage.market, ShopCategory.class).getParent().getChildren())) {
			Actor category = ((ShopCategory) each).getButtonCell().getWidget().getButton();
			assertEquals(120, category.getWidth(), 0);
			assertEquals(60, category.getHeight(), 0);
			assertSame(category, onGl(() -> hitAtCentre(category)));
		}
		onGl(() -> { PopupGroup.getInstance().clearAllPopups(); return null; });

		QuestIcon questIcon = find(KiwiGame.uiStage.getRoot(), QuestIcon.class);
		assertEquals(64, questIcon.getChildren().get(0).getWidth(), 0);
		Vector2 corner = questIcon.localToStageCoordinates(new Vector2(2, 2));
		assertSame(questIcon, onGl(() -> questIcon.getStage().hit(corner.x, corner.y, true)));

		tap(KiwiGame.uiStage.getHUDIcon(WidgetId.THREE_DOOR_GAME_HUD_ICON));
		ThreeDoorChoicePopup doors = (ThreeDoorChoicePopup) PopupGroup.getInstance().findPopUp(WidgetId.MG_THREE_DOOR_GAME_CHOICE_POPUP);
		play("the lockers' art", () -> doors.isDrawable());
		StartTest.render(surface, 2);
		tap(doors.findActor(WidgetId.BUY_BUTTON.getName()));
		assertEquals(1, User.getCollectableCount(Config.THREE_DOOR_COLLECTABLE_ID));
		Container lockers = null;
		for (Actor child : doors.getChildren()) {
			if (child instanceof Container && ((Container) child).getChildren().first() instanceof TextureAssetImage) {
				lockers = (Container) child;
			}
		}
		Actor middle = lockers.getChildren().get(1);
		assertEquals(150, middle.getWidth(), 0);
		tap(middle);
		assertEquals(0, User.getCollectableCount(Config.THREE_DOOR_COLLECTABLE_ID));
		assertTrue(lockers.getCells().get(1).getWidget() instanceof Container);
	}
}
