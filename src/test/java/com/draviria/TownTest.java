package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.DraggableActor;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.LostCargoActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.actors.UpgradeableActor;
import com.draviria.animaltown.db.AssetStateCost;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.ui.ShopItem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerSyncManager;
import com.draviria.backend.ServerTask;
import com.draviria.core.assets.TiledAsset;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.core.ui.view.button.CompositeButton;
import com.draviria.stub.server.GameServerStub;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TownTest {

	StubSurface surface;

	private void onGl(Runnable code) {
		Gdx.app.postRunnable(code);
		StartTest.render(surface, 2);
	}

	/** A touch on the actor that drags it to the tile before it is lifted, as a finger does. */
	private void touch(PlaceableActor actor, TileActor tile) throws InterruptedException {
		// Touches closer than 0.4 s count as one multi-tap (a double tap in edit mode sells).
		Thread.sleep(450);
		onGl(() -> {
			// The sale balloon's bird, flying across the middle of the screen, would take the touch.
			KiwiGame.gameStage.getBirdGroup().clear();
			Vector2 down = KiwiGame.gameStage.stageToScreenCoordinates(centre(actor));
			Gdx.input.getInputProcessor().touchDown((int) down.x, (int) down.y, 0, 0);
			Vector2 up = KiwiGame.gameStage.stageToScreenCoordinates(new Vector2(tile.getX() + TiledAsset.getTileWidth() / 2f, tile.getY() + TiledAsset.getTileHeight() / 2f));
			Gdx.input.getInputProcessor().touchDragged((int) up.x, (int) up.y, 0);
			Gdx.input.getInputProcessor().touchUp((int) up.x, (int) up.y, 0, 0);
		});
	}

	/** Touches on the actor, each held for the frames (a long press), or none (taps: a multi-tap). */
	private void press(PlaceableActor actor, int taps, int frames) throws InterruptedException {
		Thread.sleep(450);
		Vector2 point = KiwiGame.gameStage.stageToScreenCoordinates(centre(actor));
		for (int tap = 0; tap < taps; tap++) {
			onGl(() -> Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0));
			for (int frame = 0; frame < frames; frame++, Thread.sleep(50)) {
				StartTest.render(surface, 1);
			}
			onGl(() -> Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0));
		}
	}

	private static Actor buyButton(Group group, String assetId) {
		for (Actor child : group.getChildren()) {
			Actor found = child instanceof ShopItem && ((ShopItem) child).getBackedAsset() != null && assetId.equals(((ShopItem) child).getBackedAsset().id) ? ((ShopItem) child).findActor(WidgetId.SHOP_BUY_BUTTON.getName())
					: child instanceof Group ? buyButton((Group) child, assetId) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static Vector2 centre(Actor actor) {
		return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 3));
	}

	// The tile nearest (dx, dy) tiles from the actor's where it may move, in view off the screen's
	// edges (where a drag pans the town) and more than a tap's wobble (40 px) from the touch on it.
	private static TileActor freeTile(PlaceableActor actor, int dx, int dy) {
		TileActor nearest = null;
		int x = actor.getBasePrimaryTile().isoX + dx, y = actor.getBasePrimaryTile().isoY + dy;
		Vector2 from = KiwiGame.gameStage.stageToScreenCoordinates(centre(actor));
		for (TileActor tile : TileActor.getFreeTileList(actor.getTileType())) {
			Vector2 point = KiwiGame.gameStage.stageToScreenCoordinates(new Vector2(tile.getX() + TiledAsset.getTileWidth() / 2f, tile.getY() + TiledAsset.getTileHeight() / 2f));
			if (actor.canPlaceOn(tile) && point.x > 60 && point.x < 740 && point.y > 60 && point.y < 420 && point.dst(from) > 60
					&& (nearest == null || Math.abs(tile.isoX - x) + Math.abs(tile.isoY - y) < Math.abs(nearest.isoX - x) + Math.abs(nearest.isoY - y))) {
				nearest = tile;
			}
		}
		return nearest;
	}

	// Buys the asset as a player does: the HUD's shop button opens the market, the asset's category
	// shows its tile, whose Buy puts it in view; it is dragged from there by (dx, dy) tiles (left
	// there at 0, 0) and the Done of edit mode confirms it.
	PlaceableActor buy(String assetId, int dx, int dy) throws Exception {
		int silver = User.getResourceCount(Resource.SILVER), placed = KiwiGame.gameStage.placeableActorsList.size();
		onGl(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.tap(surface, KiwiGame.uiStage.activeModeHud.getButton(WidgetId.GO_TO_SHOP_BUTTON));
		StartTest.tap(surface, KiwiGame.uiStage.market.findActor(WidgetId.MARKET_CATEGORY_BUTTON.setSuffix(AssetHelper.getAsset(assetId).getAssetCategory().id).getName()));
		Actor[] button = new Actor[1];
		StartTest.waitFor(null, 1500, 20, assetId + "'s Buy in the shop", () -> {
			onGl(() -> button[0] = buyButton(KiwiGame.uiStage.market, assetId));
			return button[0] != null && button[0].getWidth() > 0;
		});
		StartTest.tap(surface, button[0]);
		assertEquals(placed + 1, KiwiGame.gameStage.placeableActorsList.size());
		PlaceableActor actor = KiwiGame.gameStage.contextSelectedActor;
		StartTest.waitFor(surface, 1500, 20, assetId + "'s art", () -> actor.getWidth() > 0);
		Vector2 low = KiwiGame.gameStage.stageToScreenCoordinates(new Vector2(actor.getX(), actor.getY()));
		assertTrue(low.x >= 0 && low.x + actor.getWidth() <= Gdx.graphics.getWidth() && low.y <= Gdx.graphics.getHeight() && low.y >= actor.getHeight());
		// A sale's popup that came meanwhile is closed; it would take the touches.
		onGl(() -> PopupGroup.getInstance().clearAllPopups());
		TileActor tile = dx == 0 && dy == 0 ? actor.getBasePrimaryTile() : freeTile(actor, dx, dy);
		if (tile != actor.getBasePrimaryTile()) {
			touch(actor, tile);
		}
		assertTrue(KiwiGame.gameStage.purchaseMode);
		assertEquals(silver, User.getResourceCount(Resource.SILVER));
		StartTest.tap(surface, KiwiGame.uiStage.editModeHud.findActor(WidgetId.EDIT_COMPLETE_BUTTON.getName()));
		assertFalse(KiwiGame.gameStage.purchaseMode);
		assertSame(tile, actor.getBasePrimaryTile());
		return actor;
	}

	/** Starts the game on a new game server, whose URL it returns, with the town's middle in view. */
	private String start() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		onGl(() -> PopupGroup.getInstance().clearAllPopups());
		return server;
	}

	/**
	 * Bought assets are paid on Done, land on the tile they are dragged to and keep being flipped,
	 * moved, upgraded and sold after a new start.
	 */
	@Test
	public void boughtAssetsArePaidAndKeptAsMovedFlippedUpgradedAndSold() throws Exception {
		String server = start();
		int silver = User.getResourceCount(Resource.SILVER);
		PlaceableActor farm = buy("farm", -3, 1);
		assertTrue(farm instanceof DraggableActor);
		assertEquals(silver - 50, User.getResourceCount(Resource.SILVER));
		UpgradeableActor cottage = (UpgradeableActor) buy("cottage", -1, -3);
		PlaceableActor sold = buy("farm", -3, -2);

		// A long press on the cottage offers its level 2, locked below the player's level 3, then
		// upgrades it for a brick.
		User.updateCollectableCount("brick_collectable", 1);
		cottage.userAsset.setState(AssetHelper.getAssetState("cottage_harvest"));
		for (int xp : new int[] { 0, 300 }) {
			onGl(() -> PopupGroup.getInstance().clearAllPopups());
			assertEquals(1, User.getCollectableCount("brick_collectable"));
			onGl(() -> User.updateResourceCount(Resource.XP, xp));
			onGl(() -> PopupGroup.getInstance().clearAllPopups());
			press(cottage, 1, 30);
			StartTest.render(surface, 20);
			CompositeButton confirm = (CompositeButton) PopupGroup.getInstance().getCurrentPopUp().findActor(WidgetId.UPGRADE_CONFIRM_BUTTON.getName());
			if (xp == 0) {
				assertTrue(confirm.isDisabled());
			} else {
				StartTest.tap(surface, confirm);
			}
		}
		assertEquals(0, User.getCollectableCount("brick_collectable"));
		cottage.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1;
		press(cottage, 1, 0);
		assertEquals(2, cottage.getLevel());

		// Edit mode from the HUD's menu: the farm, tapped, is flipped by its menu's button; the
		// other, tapped twice, is sold.
		onGl(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.tap(surface, KiwiGame.uiStage.activeModeHud.findActor(WidgetId.HUD_VERTICAL_TOGGLE_BUTTON.getName()));
		StartTest.tap(surface, KiwiGame.uiStage.activeModeHud.findActor(WidgetId.HUD_EDIT_BUTTON.getName()));
		press(farm, 1, 0);
		StartTest.tap(surface, KiwiGame.uiStage.purchaseModeContextMenu.findActor(WidgetId.FLIP_BUTTON.getName()));
		press(sold, 2, 0);
		StartTest.tap(surface, PopupGroup.getInstance().getCurrentPopUp().findActor(WidgetId.SELL_MAIN_BUTTON.getName()));
		TileActor moveTo = freeTile(cottage, -2, 4);
		press(cottage, 1, 0);
		touch(cottage, moveTo);
		StartTest.tap(surface, KiwiGame.uiStage.editModeHud.findActor(WidgetId.EDIT_COMPLETE_BUTTON.getName()));
		assertTrue(farm.isFlipped());
		assertNull(sold.getStage());
		// The moves are sent before the next start.
		StartTest.waitForSync(surface);

		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		UserAsset farmAgain = userAssetOf(farm.userAsset.id), cottageAgain = userAssetOf(cottage.userAsset.id);
		assertNull(userAssetOf(sold.userAsset.id));
		assertTrue(farmAgain.flipped);
		assertEquals(farm.getBasePrimaryTile().isoX, farmAgain.x);
		assertEquals(farm.getBasePrimaryTile().isoY, farmAgain.y);
		assertEquals(2, cottageAgain.getLevel());
		assertEquals(moveTo.isoX, cottageAgain.x);
		assertEquals(moveTo.isoY, cottageAgain.y);
	}

	/**
	 * A panda bought from the market (for gold a new player lacks) is a helper, and a second is put
	 * where none stands. The activity started next takes the nearest, sent with it; it walks to the
	 * farm and works there until the farm is collected, and after a new start each stands where it
	 * stood.
	 */
	@Test
	public void aBoughtHelperWorksAnActivityAndIsKeptWhereItWalked() throws Exception {
		String server = start();
		onGl(() -> User.updateResourceCount(Resource.GOLD, 40));
		HelperActor panda = (HelperActor) buy("panda", 0, 0);
		PlaceableActor farm = buy("farm", 3, 1);
		HelperActor second = (HelperActor) buy("panda", 0, 0);
		assertNotSame(panda.getBasePrimaryTile(), second.getBasePrimaryTile());
		List<String> sent = sent();
		press(farm, 1, 0);
		HelperActor helper = Helper.getAssignedHelper(farm);
		assertTrue(sent.stream().anyMatch(url -> url.contains("/animalhelpers/act?") && url.contains("user_animal_helper_id=" + helper.getUserAnimalHelper().id + "&")));
		StartTest.waitFor(surface, 1500, 20, "the helper's walk to the farm", () -> !helper.isWalking());
		assertEquals(1, Math.abs(helper.getBasePrimaryTile().isoX - farm.getBasePrimaryTile().isoX) + Math.abs(helper.getBasePrimaryTile().isoY - farm.getBasePrimaryTile().isoY));
		farm.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1;
		press(farm, 1, 0);
		assertNull(Helper.assignedHelpers.get(helper));
		StartTest.waitForSync(surface);

		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		for (PlaceableActor actor : new PlaceableActor[] { panda, second, farm }) {
			assertEquals(actor.getBasePrimaryTile().isoX, userAssetOf(actor.userAsset.id).x);
			assertEquals(actor.getBasePrimaryTile().isoY, userAssetOf(actor.userAsset.id).y);
		}
	}

	/**
	 * The wardrobe, tapped, opens the helpers' outfits: the bought panda's Select shows them, the
	 * pirate's at its price in island dollars. Too few of them buy nothing; enough pay for it, put
	 * it on the panda and count it, all kept after a new start.
	 */
	@Test
	public void theWardrobesOutfitIsPaidPutOnTheBoughtHelperCountedAndKept() throws Exception {
		String server = start();
		onGl(() -> User.updateResourceCount(Resource.GOLD, 20));
		buy("panda", -1, 2);
		PlaceableActor wardrobe = buy("wardrobe", 3, 1);
		int price = AssetHelper.getAsset("panda_2").getLastState().getAllCollectables(1).get(0).quantity;
		for (int dollars : new int[] { price - 1, price }) {
			onGl(() -> PopupGroup.getInstance().clearAllPopups());
			// Given as the game gives collectables, sent to the game server, which keeps them.
			onGl(() -> AssetHelper.getCollectableById(Config.ISLAND_DOLLAR_ID).addToUserGameItem(dollars - User.getCollectableCount(Config.ISLAND_DOLLAR_ID)));
			press(wardrobe, 1, 0);
			Group outfits = PopupGroup.getInstance().findPopUp(WidgetId.HELPER_OUTFIT_POPUP);
			StartTest.tap(surface, outfits.findActor(WidgetId.SHOP_BUY_BUTTON.getName()));
			Group pirate = (Group) outfits.findActor("market_item_panel_panda_2");
			assertTrue(shows(pirate, "" + price));
			StartTest.tap(surface, pirate.findActor(WidgetId.SHOP_BUY_BUTTON.getName()));
			assertEquals(dollars < price ? dollars : 0, User.getCollectableCount(Config.ISLAND_DOLLAR_ID));
			assertEquals(dollars < price ? "panda" : "panda_2", Helper.getAllHelpers().get(0).getHelperId());
		}
		StartTest.waitForSync(surface);

		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		onGl(() -> PopupGroup.getInstance().clearAllPopups());
		assertEquals(0, User.getCollectableCount(Config.ISLAND_DOLLAR_ID));
		assertEquals(1, Helper.count());
		assertEquals("panda_2", Helper.getAllHelpers().get(0).getHelperId());
		press(userAssetOf(wardrobe.userAsset.id).associatedActor, 1, 0);
		assertTrue(shows(PopupGroup.getInstance().findPopUp(WidgetId.HELPER_OUTFIT_POPUP), "1/2"));
	}

	/**
	 * A golden seed bought and grown, collected, gives its golden seed (a collectable of no quota)
	 * and shows the seed's reward popup.
	 */
	@Test(timeout = 180000)
	public void aGrownGoldenSeedCollectedGivesItsReward() throws Exception {
		start();
		onGl(() -> User.updateResourceCount(Resource.GOLD, 20));
		PlaceableActor seed = buy("sw_golden_seed_orange", 0, 0);
		// Taps, each once the activity's time is over: the build is started and collected, then the harvest.
		for (int tap = 0; tap < 4; tap++) {
			onGl(() -> PopupGroup.getInstance().clearAllPopups());
			seed.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1;
			press(seed, 1, 0);
		}
		assertEquals("sw_golden_seed_orange_harvest", seed.userAsset.assetStateId);
		StartTest.waitFor(surface, 100, 20, "the golden seed's reward popup", () -> PopupGroup.getInstance().findPopUp(WidgetId.GOLDEN_SEED_REWARD_POPUP) != null);
	}

	/**
	 * A lost crate whose explore costs two resources, opened by its tap and the OKAY of its cost
	 * popup, takes each once and starts the explore once.
	 */
	@Test
	public void aLostCrateCostingTwoResourcesTakesEachOnceAndStartsOnce() throws Exception {
		start();
		onGl(() -> User.updateResourceCount(Resource.GOLD, 5));
		int silver = User.getResourceCount(Resource.SILVER), gold = User.getResourceCount(Resource.GOLD);
		List<String> sent = sent();
		PlaceableActor crate = openCrate("silver", 10, "gold", 2);
		assertEquals(silver - 10, User.getResourceCount(Resource.SILVER));
		assertEquals(gold - 2, User.getResourceCount(Resource.GOLD));
		assertEquals(PlaceableActor.Status.BUILDING, crate.getStatus());
		assertEquals(1, sent.stream().filter(url -> url.contains("/assets/update_activity?")).count());
	}

	/**
	 * A lost crate whose explore costs only a brick, which the player lacks, is left closed by the
	 * OKAY of its cost popup.
	 */
	@Test
	public void aLostCrateCostingABrickThePlayerLacksStaysClosed() throws Exception {
		start();
		PlaceableActor crate = openCrate("brick_collectable", 1);
		assertEquals(PlaceableActor.Status.IDLE, crate.getStatus());
	}

	/**
	 * A lost crate whose explore costs more silver than the player holds shows the jam popup on
	 * the OKAY of its cost popup, and takes nothing.
	 */
	@Test
	public void aLostCrateCostingMoreSilverThanHeldShowsTheJam() throws Exception {
		start();
		int silver = User.getResourceCount(Resource.SILVER);
		PlaceableActor crate = openCrate("silver", silver + 1);
		assertEquals(silver, User.getResourceCount(Resource.SILVER));
		assertEquals(PlaceableActor.Status.IDLE, crate.getStatus());
		assertTrue(PopupGroup.getInstance().findPopUp(WidgetId.JAM_POPUP) != null);
	}

	/**
	 * Lays a lost crate in view whose explore costs the resources and collectables given (id,
	 * quantity pairs) at its level, taps it and the OKAY of its cost popup.
	 */
	private PlaceableActor openCrate(Object... costs) throws Exception {
		for (int i = 0; i < costs.length; i += 2) {
			String table = AssetHelper.getCollectableById((String) costs[i]) != null ? "asset_state_collectables (asset_state_id, collectable_id" : "asset_state_costs (asset_state_id, resource_id";
			GenericDbHelper.getDao(GenericDbHelper.DbType.GAME_DB, AssetStateCost.class)
					.executeRaw("INSERT INTO " + table + ", quantity, level) VALUES ('lost_crate_explore', ?, ?, 1)", (String) costs[i], "" + costs[i + 1]);
		}
		PlaceableActor[] crate = new PlaceableActor[1];
		onGl(() -> crate[0] = AssetHelper.getAsset("lost_crate").place(TileActor.findClosestFreeTileOnScreenCenter(1, 1, TileActor.TileType.LAND), LostCargoActor.class));
		StartTest.waitFor(surface, 1500, 20, "the crate's art", () -> crate[0].getWidth() > 0);
		onGl(() -> PopupGroup.getInstance().clearAllPopups());
		press(crate[0], 1, 0);
		StartTest.tap(surface, ((Group) PopupGroup.getInstance().findPopUp(WidgetId.SUFFICIENT_RESOURCE_POPUP)).findActor(WidgetId.YES_BUTTON.getName()));
		return crate[0];
	}

	/** Whether a label in the group reads the text. */
	static boolean shows(Group group, String text) {
		for (Actor child : group.getChildren()) {
			if (child instanceof Label && text.equals(((Label) child).getText().toString().trim()) || child instanceof Group && shows((Group) child, text)) {
				return true;
			}
		}
		return false;
	}

	/** The urls of what the game sends to the game server from now on. */
	private static List<String> sent() {
		List<String> urls = new CopyOnWriteArrayList<String>();
		ServerSyncManager sync = KiwiGame.serverSyncManager;
		KiwiGame.serverSyncManager = (ServerSyncManager) Proxy.newProxyInstance(ServerSyncManager.class.getClassLoader(), new Class<?>[] { ServerSyncManager.class }, (proxy, method, args) -> {
			if (args != null && args[0] instanceof ServerTask) {
				urls.add(((ServerTask) args[0]).serverRequest.url);
			}
			return method.invoke(sync, args);
		});
		return urls;
	}

	private static UserAsset userAssetOf(long id) {
		for (UserAsset userAsset : User.userDataWrapper.userAssets) {
			if (userAsset.id == id) {
				return userAsset;
			}
		}
		return null;
	}
}
