package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.assets.MarketTextureAssetImage;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.db.trailsweeper.TrailSweeperMap;
import com.draviria.animaltown.feature.trailsweeper.TrailSweeperMapNotifier;
import com.draviria.animaltown.ui.common.RequiredItemTile;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.UpgradeBuildingPopUp;
import com.draviria.animaltown.ui.trailsweeper.TSMapSelectionPopUp;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrailSweeperTest {

	/**
	 * The town's start places the trail sweeper's cart in view, clear of the HUD; taps at the cart,
	 * the map display button and the map's last node (the map and a node have their size before
	 * their art arrives) clear the node with bought bricks, and the stand-in keeps the map as
	 * completed once. With the general store at level 2, map2, which needs map1, opens in the same
	 * game from the map selection that the rewards' button goes back to, with its own picture there and
	 * its map drawn over its own background; clearing its node past its
	 * start finishes it, with its rewards, and a new start finds it completed once. The group is then
	 * completed: its button and its maps' lie whole in the selection's list, each taking a tap at its
	 * right end, and the completed tick lies in the list on the group button, which takes a tap there.
	 */
	@Test
	public void theCartLeadsToAMapWhoseCompletionTheServerKeeps() throws Exception {
		StubSurface surface = start(() -> KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName()));
		Gdx.app.postRunnable(() -> UserAsset.getUserAssetsbyAssetId("sw_swashbuckler_cove").get(0).level = 2);
		Actor cart = KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName());
		Vector2 centre = KiwiGame.uiStage.screenToStageCoordinates(KiwiGame.gameStage.stageToScreenCoordinates(cart.localToStageCoordinates(new Vector2(cart.getWidth() / 2, cart.getHeight() / 2))));
		assertTrue(centre + " off screen or on the HUD", centre.x > 0 && centre.x < 800 && centre.y > 0 && centre.y < 480 && KiwiGame.uiStage.hit(centre.x, centre.y, true) == null);
		StartTest.tap(surface, cart);
		StartTest.waitFor(surface, 400, 5, "map1 loaded", () -> TrailSweeper.getInstance().isMapLoaded("map1"));
		// The selection lays out the loaded map's display button anew on the next frame.
		StartTest.render(surface, 1);
		// A tap on the drawn "Forest" 2 above its foot, under no map button, closes the group; a tap on it opens it again.
		BasePopUp opened = PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP);
		Actor forest = opened.findActor(WidgetId.GROUP_BUTTON.setSuffix("forest").getName()), arrow = forest.getParent().getParent().getChildren().get(1);
		StartTest.waitFor(surface, 600, 20, "the arrow's art", () -> arrow.getWidth() > 0);
		StartTest.render(surface, 2);
		Vector2 foot = forest.getStage().stageToScreenCoordinates(forest.localToStageCoordinates(new Vector2(forest.getWidth() / 2, 2)));
		Thread.sleep(450);
		Gdx.app.postRunnable(() -> {
			Gdx.input.getInputProcessor().touchDown((int) foot.x, (int) foot.y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) foot.x, (int) foot.y, 0, 0);
		});
		StartTest.render(surface, 3);
		assertNull("the group is still open", opened.findActor(WidgetId.MAP_BUTTON.setSuffix("map1").getName()));
		StartTest.tap(surface, opened.findActor(WidgetId.GROUP_BUTTON.setSuffix("forest").getName()));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP).findActor(WidgetId.MAP_DISPLAY_BUTTON.getName()));
		BasePopUp map = PopupGroup.getInstance().findPopUp(WidgetId.MG_TRAIL_SWEEPER_MAP_POPUP);
		assertEquals(800, map.getWidth(), 0);
		assertEquals(480, map.getHeight(), 0);
		Actor node = map.findActor(WidgetId.TRAIL_SWEEPER_NODE.setSuffix("n2").getName());
		assertEquals(64, node.getWidth(), 0);
		StartTest.tap(surface, node);
		StartTest.tap(surface, node);
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP).findActor(WidgetId.COMPLETE_ASSET_BUTTON.getName()));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP).findActor(WidgetId.COMPLETE_ASSET_BUTTON.getName()));
		BasePopUp completion = PopupGroup.getInstance().findPopUp(WidgetId.MG_TRAIL_SWEEPER_NEW_MAP_OPEN_POPUP);
		// Each of the map's two rewards lies in the reward pane, its name above its tile and its
		// amount below.
		StartTest.render(surface, 2);
		ScrollPane pane = null;
		for (Actor child : completion.getChildren()) {
			if (child instanceof ScrollPane) {
				pane = (ScrollPane) child;
			}
		}
		Vector2 low = pane.localToStageCoordinates(new Vector2()), high = pane.localToStageCoordinates(new Vector2(pane.getWidth(), pane.getHeight()));
		assertEquals(2, ((Table) pane.getWidget()).getChildren().size);
		for (Actor reward : ((Table) pane.getWidget()).getChildren()) {
			assertTrue(((Label) ((Group) reward).getChildren().get(2)).getText().toString().startsWith("+"));
			for (Actor part : ((Group) reward).getChildren()) {
				Vector2 from = part.localToStageCoordinates(new Vector2()), to = part.localToStageCoordinates(new Vector2(part.getWidth(), part.getHeight()));
				assertTrue(part + " " + from + "-" + to + " outside the pane " + low + "-" + high, from.x >= low.x && from.y >= low.y && to.x <= high.x && to.y <= high.y);
			}
		}
		StartTest.waitForSync(null);

		final AtomicReference<String> states = new AtomicReference<String>();
		Map<String, String> params = new HashMap<String, String>();
		params.put("gs_level", "1");
		ServerApi.takeTrailSweeperUpdateUserMapAction(ServerAction.MINIGAME_INIT, params, new GameServerNotifier() {
			public void onGameServerResponse(GameResponse response) {
				states.set(response.itemId);
			}

			public void onGameServerRequestFailure() {
			}

			public String updateUserAssetIdInUrl(String url) {
				return url;
			}
		}, false);
		assertTrue(states.get(), states.get().contains("{\"map_id\":\"map1\",\"map_state\":\"activated\",\"entry_id\":1,\"map_completed_frequency\":1}"));
		// The two bricks bought were spent on the node; its reward was one brick.
		assertEquals(1, User.getCollectableCount("brick_collectable"));
		StartTest.tap(surface, completion.findActor(WidgetId.OKAY.getName()));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP).findActor(WidgetId.MAP_BUTTON.setSuffix("map2").getName()));
		StartTest.waitFor(surface, 400, 5, "map2 loaded", () -> TrailSweeper.getInstance().isMapLoaded("map2"));
		StartTest.render(surface, 1);
		// The selection shows map2's own picture, not the default postcard, and map2's map draws once its background has come.
		Group choice = PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP);
		StartTest.waitFor(surface, 1000, 20, "map2's picture", () -> {
			for (int i = 0; i < choice.getChildren().size; i++) {
				Actor child = choice.getChildren().get(i);
				if (child instanceof TextureAssetImage && ((TextureAssetImage) child).getAsset().getFileName().endsWith("map2_image.png")) {
					return ((TextureAssetImage) child).getRegion() != null;
				}
			}
			return false;
		});
		StartTest.tap(surface, choice.findActor(WidgetId.MAP_DISPLAY_BUTTON.getName()));
		BasePopUp second = PopupGroup.getInstance().findPopUp(WidgetId.MG_TRAIL_SWEEPER_MAP_POPUP);
		assertTrue("map2 is not open", second != null && second.findActor(WidgetId.TRAIL_SWEEPER_NODE.setSuffix("m2n1").getName()) != null);
		StartTest.waitFor(surface, 1000, 20, "map2's background", second::isDrawable);
		// map2's node past its start, cleared as map1's with a brick bought, finishes map2.
		int silver = User.getResourceCount(DbResource.Resource.SILVER);
		Actor last = second.findActor(WidgetId.TRAIL_SWEEPER_NODE.setSuffix("m2n2").getName());
		StartTest.tap(surface, last);
		StartTest.tap(surface, last);
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP).findActor(WidgetId.COMPLETE_ASSET_BUTTON.getName()));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP).findActor(WidgetId.COMPLETE_ASSET_BUTTON.getName()));
		assertTrue(PopupGroup.getInstance().isPopupVisible(WidgetId.MG_TRAIL_SWEEPER_NEW_MAP_OPEN_POPUP));
		assertEquals(silver + 20, User.getResourceCount(DbResource.Resource.SILVER));
		// Back in the selection, map1's button lies whole in it and on the screen, its shape (above the clear quarter that the
		// next button overlaps) under no other button, and its tap chooses map1 again after map2: map1 opens again.
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.MG_TRAIL_SWEEPER_NEW_MAP_OPEN_POPUP).findActor(WidgetId.OKAY.getName()));
		BasePopUp selection = PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP);
		Actor map1 = selection.findActor(WidgetId.MAP_BUTTON.setSuffix("map1").getName());
		Vector2 from = map1.localToStageCoordinates(new Vector2()), to = map1.localToStageCoordinates(new Vector2(map1.getWidth(), map1.getHeight()));
		assertTrue(from + "-" + to + " outside the selection", from.x >= selection.getX() && from.y >= selection.getY()
				&& to.x <= selection.getX() + selection.getWidth() && to.y <= selection.getY() + selection.getHeight());
		for (Vector2 corner : new Vector2[] {from.cpy().add(1, map1.getHeight() / 4 + 1), to.cpy().sub(1, 1)}) {
			Actor hit = selection.getStage().hit(corner.x, corner.y, true);
			assertTrue(corner + " of map1's button hits " + hit, hit != null && hit.isDescendantOf(map1));
		}
		StartTest.tap(surface, map1);
		StartTest.render(surface, 1);
		StartTest.tap(surface, selection.findActor(WidgetId.MAP_DISPLAY_BUTTON.getName()));
		BasePopUp again = PopupGroup.getInstance().findPopUp(WidgetId.MG_TRAIL_SWEEPER_MAP_POPUP);
		assertTrue("map1 is not open again", again != null && again.findActor(WidgetId.TRAIL_SWEEPER_NODE.setSuffix("n2").getName()) != null);
		StartTest.waitForSync(null);
		surface = start(() -> KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName()), () -> null, System.getProperty("animaltown.server"));
		StartTest.waitFor(surface, 100, 50, "the map states", () -> TrailSweeper.isMapDataReceived);
		assertEquals(1, TrailSweeper.getInstance().getTrailSweeperMap("map2").getMapCompletedFrequency());
		StartTest.tap(surface, KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName()));
		selection = PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP);
		forest = selection.findActor(WidgetId.GROUP_BUTTON.setSuffix("forest").getName());
		// The group's row holds its button, arrow, tick and maps, in the list's scroll pane.
		Actor tick = forest.getParent().getParent().getChildren().get(2), list = forest.getParent().getParent().getParent().getParent();
		StartTest.waitFor(surface, 600, 20, "the tick's art", () -> tick.getWidth() > 0);
		StartTest.render(surface, 2);
		Vector2 bottom = list.localToStageCoordinates(new Vector2()), top = list.localToStageCoordinates(new Vector2(list.getWidth(), list.getHeight()));
		for (Actor shown : new Actor[] {forest, selection.findActor(WidgetId.MAP_BUTTON.setSuffix("map1").getName()),
				selection.findActor(WidgetId.MAP_BUTTON.setSuffix("map2").getName()), tick}) {
			from = shown.localToStageCoordinates(new Vector2());
			to = shown.localToStageCoordinates(new Vector2(shown.getWidth(), shown.getHeight()));
			Actor hit = selection.getStage().hit(to.x - 1, (from.y + to.y) / 2, true);
			assertTrue(shown + " " + from + "-" + to + " in the list " + bottom + "-" + top + " hit at its right end: " + hit, from.x >= bottom.x
					&& from.y >= bottom.y && to.x <= top.x && to.y <= top.y && hit != null && hit.isDescendantOf(shown == tick ? forest : shown));
		}
	}

	/**
	 * A tap on the general store opens its contracts, one a level; a tap on a level above the
	 * store's opens the upgrade popup, which the seed's upgrade state fills with its required
	 * items, laid out in the popup with their icons; a tap on a missing item's buy button buys it
	 * for gold, leaving the tile as it is, a tap on the tile turns it, and the close button closes
	 * the popup. With map1 completed once (at the store's level 1) and the player at level 3, the
	 * upgrade, tapped once its time is over, unlocks map2, which needs the store's level 2.
	 */
	@Test
	public void aLockedContractOfTheGeneralStoreOffersItsUpgrade() throws Exception {
		StubSurface surface = start(() -> UserAsset.getUserAssetsbyAssetId("sw_swashbuckler_cove").get(0).getAssociatedActor());
		Actor store = UserAsset.getUserAssetsbyAssetId("sw_swashbuckler_cove").get(0).getAssociatedActor();
		StartTest.tap(surface, store);
		StartTest.tap(surface, upgradeContract());
		// The bricks and the silver the store's level 1 upgrade asks.
		UpgradeBuildingPopUp upgrade = (UpgradeBuildingPopUp) PopupGroup.getInstance().findPopUp(WidgetId.UPGRADE_BUILDING_POPUP);
		Container panel = upgrade.getRequiredItemsVC();
		assertEquals(2, panel.getChildren().size);
		// The panel lies in the popup, and each tile, of its own size, in the panel.
		assertTrue(panel.getX() + panel.getWidth() <= upgrade.getWidth() && panel.getY() + panel.getHeight() <= upgrade.getHeight());
		for (Actor tile : panel.getChildren()) {
			assertTrue(tile.getWidth() > 0 && tile.getHeight() > 0 && tile.getX() >= 0 && tile.getY() >= 0
					&& tile.getX() + tile.getWidth() <= panel.getWidth() && tile.getY() + tile.getHeight() <= panel.getHeight());
		}
		// The silver is held; the two bricks are bought for gold by a tap on their tile's buy button,
		// which leaves the tile as it is; a tap on the tile's other parts turns its name to its back.
		int gold = User.getResourceCount(DbResource.Resource.GOLD);
		RequiredItemTile bricks = (RequiredItemTile) panel.getChildren().get(0);
		int cost = bricks.getSkipCost();
		Label name = (Label) bricks.getChildren().get(1);
		// The bricks' icon comes from the asset server and shows at its art's size.
		Actor icon = bricks.getChildren().get(0);
		StartTest.waitFor(surface, 3000, 20, "the bricks' icon at 64x64", () -> icon.getWidth() == 64 && icon.getHeight() == 64);
		// The store's next level shows its art, not the market's loading stand-in.
		TextureAssetImage nextLevel = null;
		for (Actor child : upgrade.getChildren()) {
			if (child instanceof MarketTextureAssetImage) {
				nextLevel = (TextureAssetImage) child;
			}
		}
		TextureAssetImage image = nextLevel;
		StartTest.waitFor(surface, 3000, 20, "the store's level 2 art", () -> image.getAsset() == image.getBackedAsset() && image.getRegion() != null);
		StartTest.tap(surface, upgrade.findActor(WidgetId.GOLD_BUY_BUTTON.getName()));
		assertEquals(gold - cost, User.getResourceCount(DbResource.Resource.GOLD));
		assertEquals(2, User.getCollectableCount("brick_collectable"));
		assertEquals("Brick", name.getText().toString());
		StartTest.tap(surface, bricks);
		assertEquals("Builds upgrades", name.getText().toString());
		StartTest.tap(surface, upgrade.findActor(WidgetId.CLOSE_BUTTON.getName()));
		assertNull(PopupGroup.getInstance().getVisiblePopup(WidgetId.UPGRADE_BUILDING_POPUP));
		StartTest.waitFor(surface, 100, 50, "the map states", () -> TrailSweeper.isMapDataReceived);
		Gdx.app.postRunnable(() -> {
			TrailSweeper.getInstance().getTrailSweeperMap("map1").setMapCompletedFrequency(1);
			User.currentLevelMap.put(DbResource.Resource.XP, AssetHelper.getLevelObject(3, DbResource.Resource.XP));
		});
		StartTest.tap(surface, store);
		StartTest.tap(surface, upgradeContract());
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.UPGRADE_BUILDING_POPUP).findActor(WidgetId.UPGRADE_CONFIRM_BUTTON.getName()));
		Gdx.app.postRunnable(() -> UserAsset.getUserAssetsbyAssetId("sw_swashbuckler_cove").get(0).activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1);
		StartTest.tap(surface, store);
		assertEquals(TrailSweeperMap.MapState.ACTIVATED, TrailSweeper.getInstance().getTrailSweeperMap("map2").getCurrentMapState());
	}

	/**
	 * With map2 needing the store's level 7 in the data the game reads at its start, more than five
	 * above the store's level 1, the selection holds it back; once map1, its prerequisite, is
	 * finished, the selection lists it in the same game, and a tap on its button selects it. A new
	 * start holds it back again, map1 finished; the store's upgrade lists it in the same game.
	 */
	@Test
	public void aMapHeldBackForItsStoreLevelIsListedOnceItsPrerequisiteIsFinished() throws Exception {
		Supplier<Actor> cart = () -> KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName());
		Callable<?> level7 = () -> GenericDbHelper.getDao(GenericDbHelper.DbType.GAME_DB, TrailSweeperMap.class)
				.updateRaw("UPDATE trail_sweeper_maps SET gs_min_level = ? WHERE trail_sweeper_map_id = ?", "7", "map2");
		StubSurface surface = start(cart, level7);
		StartTest.tap(surface, cart.get());
		StartTest.waitFor(surface, 400, 5, "map1 loaded", () -> TrailSweeper.getInstance().isMapLoaded("map1"));
		StartTest.render(surface, 1);
		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP).findActor(WidgetId.MAP_BUTTON.setSuffix("map2").getName()));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP).findActor(WidgetId.MAP_DISPLAY_BUTTON.getName()));
		Actor node = PopupGroup.getInstance().findPopUp(WidgetId.MG_TRAIL_SWEEPER_MAP_POPUP).findActor(WidgetId.TRAIL_SWEEPER_NODE.setSuffix("n2").getName());
		StartTest.tap(surface, node);
		StartTest.tap(surface, node);
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP).findActor(WidgetId.COMPLETE_ASSET_BUTTON.getName()));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP).findActor(WidgetId.COMPLETE_ASSET_BUTTON.getName()));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.MG_TRAIL_SWEEPER_NEW_MAP_OPEN_POPUP).findActor(WidgetId.OKAY.getName()));
		Actor map2 = PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP).findActor(WidgetId.MAP_BUTTON.setSuffix("map2").getName());
		assertNotNull("map2 is not listed", map2);
		StartTest.tap(surface, map2);
		assertEquals("map2", TSMapSelectionPopUp.getCurrentMapSelected().getMapId());
		// The upgrade, with the player at level 3, is tapped as in the contract's case, its missing brick bought.
		StartTest.waitForSync(null);
		surface = start(cart, level7, System.getProperty("animaltown.server"));
		StartTest.waitFor(surface, 100, 50, "the map states", () -> TrailSweeper.isMapDataReceived);
		Gdx.app.postRunnable(() -> User.currentLevelMap.put(DbResource.Resource.XP, AssetHelper.getLevelObject(3, DbResource.Resource.XP)));
		Actor store = UserAsset.getUserAssetsbyAssetId("sw_swashbuckler_cove").get(0).getAssociatedActor();
		StartTest.tap(surface, store);
		StartTest.tap(surface, upgradeContract());
		BasePopUp upgrade = PopupGroup.getInstance().findPopUp(WidgetId.UPGRADE_BUILDING_POPUP);
		StartTest.tap(surface, upgrade.findActor(WidgetId.GOLD_BUY_BUTTON.getName()));
		StartTest.tap(surface, upgrade.findActor(WidgetId.UPGRADE_CONFIRM_BUTTON.getName()));
		Gdx.app.postRunnable(() -> UserAsset.getUserAssetsbyAssetId("sw_swashbuckler_cove").get(0).activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1);
		StartTest.tap(surface, store);
		StartTest.tap(surface, cart.get());
		StartTest.waitFor(surface, 400, 5, "map1 loaded", () -> TrailSweeper.getInstance().isMapLoaded("map1"));
		StartTest.render(surface, 1);
		map2 = PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP).findActor(WidgetId.MAP_BUTTON.setSuffix("map2").getName());
		assertNotNull("map2 is not listed after the store's upgrade", map2);
		StartTest.tap(surface, map2);
		assertEquals("map2", TSMapSelectionPopUp.getCurrentMapSelected().getMapId());
	}

	/**
	 * A game that ends with map1 in progress leaves the next game free to take its own: with map1
	 * back to activated and map2 in progress on the server (as from another device), a new start's
	 * tap on the cart selects map2.
	 */
	@Test
	public void aNewGameTakesItsOwnMapInProgress() throws Exception {
		Supplier<Actor> cart = () -> KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName());
		StubSurface surface = start(cart);
		StartTest.waitFor(surface, 100, 50, "the map states", () -> TrailSweeper.isMapDataReceived);
		mapState("map1", "in_progress", TrailSweeperMapNotifier.getInstance());
		mapState("map1", "activated", null);
		mapState("map2", "in_progress", null);
		surface = start(cart, () -> null, System.getProperty("animaltown.server"));
		StartTest.waitFor(surface, 100, 50, "the map states", () -> TrailSweeper.isMapDataReceived);
		StartTest.tap(surface, cart.get());
		StartTest.waitFor(surface, 400, 5, "the selected map loaded", () -> TrailSweeper.getInstance().isMapLoaded(TSMapSelectionPopUp.getCurrentMapSelected().getMapId()));
		assertEquals("map2", TSMapSelectionPopUp.getCurrentMapSelected().getMapId());
	}

	/** Puts the player's map in the state on the game server, whose map states go to the notifier. */
	private static void mapState(String mapId, String state, GameServerNotifier notifier) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("map_id", mapId);
		params.put("map_state", state);
		ServerApi.takeTrailSweeperUpdateUserMapAction(ServerAction.MINIGAME_INIT, params, notifier, false);
	}

	/**
	 * The tile of the store's level 2 in the open contract popup, whose tap offers the upgrade.
	 */
	private static Actor upgradeContract() {
		for (Actor child : PopupGroup.getInstance().findPopUp(WidgetId.CONTRACT_POPUP).getChildren()) {
			if (child instanceof ScrollPane) {
				return ((Table) ((ScrollPane) child).getWidget()).getChildren().get(1);
			}
		}
		return null;
	}

	/**
	 * Starts the game, waits until the town actor found has its size, and closes the start's
	 * popups; the sale balloon's bird, flying across the middle of the screen, would take a tap.
	 */
	private static StubSurface start(Supplier<Actor> find) throws Exception {
		return start(find, () -> null);
	}

	/** As start(find), with the data changed before the game's first frame reads it, on a new game server or the given one. */
	private static StubSurface start(Supplier<Actor> find, Callable<?> changeData, String... server) throws Exception {
		TrailSweeper.disposeOnFinish();
		StubSurface surface = server.length > 0 ? StartTest.startGame(server[0]) : StartTest.startGame();
		changeData.call();
		StartTest.render(surface, 30);
		StartTest.waitFor(surface, 1500, 20, "the art of the actor to tap", () -> find.get().getWidth() > 0);
		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			KiwiGame.gameStage.getBirdGroup().clear();
		});
		StartTest.render(surface, 1);
		return surface;
	}
}
