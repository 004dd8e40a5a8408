/*
 * Robolectric tests that boot the game once per test on an 800 by 480 StubSurface, then check
 * placeable actors against the tile grid: which tiles an actor holds and where it may move, how
 * taps drive a farm from building to harvest, how harvest doobers credit rewards, the island
 * ground, tap hit-testing, and how the renderer lays out a player's assets. Work is posted with
 * Gdx.app.postRunnable and takes effect only on the next surface.render, so each post is followed
 * by one render. The first three tests lay land at separate coordinates (200 to 204, 210 to 212,
 * 215 to 217), so their tiles never overlap.
 */
package com.draviria.animaltown.actors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.crafting.CraftActor;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.location.BaseLocation;
import com.draviria.animaltown.ui.common.Doober;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.backend.ServerSyncService;
import com.draviria.core.assets.TiledAsset;
import com.draviria.stub.server.GameServerStub;
import com.rockyou.swnewworld.AndroidGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlaceableActorTest {

	/**
	 * Kept so that taps and doober steps can render one more frame after posting their work.
	 */
	private StubSurface surface;

	// The game started as StartTest does, on the game-server stand-in.
	@Before
	public void startGame() throws IOException {
		// Set before the activity is built, so the game's server calls during boot go to the
		// stub's base URL.
		System.setProperty("animaltown.server", GameServerStub.start(0).getBaseUrl());
		Application app = RuntimeEnvironment.getApplication();
		// Registers this service instance's binder with the shadow application, so a bindService
		// for the ServerSyncService component is answered with it.
		ServerSyncService syncService = Robolectric.buildService(ServerSyncService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServerSyncService.class), syncService.onBind(null));
		surface = new StubSurface(Robolectric.buildActivity(AndroidGame.class).setup().get(), 800, 480);
		// Thirty frames, with the main looper idled after each, so work posted to the Android main
		// thread runs between frames.
		for (int frame = 0; frame < 30; frame++) {
			surface.render(1);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	// A patch of land tiles, away from the town's own.
	private static void layLand(int from, int to) {
		// Both bounds are end-exclusive on both axes: layLand(200, 205) creates the 25 tiles with
		// x and y from 200 to 204.
		for (int x = from; x < to; x++) {
			for (int y = from; y < to; y++) {
				UserAssetStaticRenderer.getInstance().createTile(x, y, TileActor.TileType.LAND);
			}
		}
	}

	/**
	 * Null where no tile exists, as the island test asserts for (1, 0).
	 */
	private static TileActor tile(int x, int y) {
		return TileActor.getTileActorAt(x, y);
	}

	// A tap runs on the render thread, as the game's input does.
	private void tap(PlaceableActor actor) {
		// The tap runs only when the following render processes posted runnables, so its effects
		// are visible once tap returns.
		Gdx.app.postRunnable(() -> actor.tap(0, 0, 1));
		surface.render(1);
	}

	@Test
	public void actorsHoldTheirTilesAndMoveOnlyOntoFreeOnes() {
		layLand(200, 205);
		TiledAsset twoByTwo = new TiledAsset("bgs/bgTile_free2x2.png", 2, 2);
		// The 2 by 2 footprint extends in +x and +y from the base tile, so placing at (200, 200)
		// holds x and y 200 to 201.
		PlaceableActor house = new PlaceableActor("house", twoByTwo, twoByTwo, null, tile(200, 200), false);
		assertSame(house, tile(201, 201).placedActor);
		assertFalse(TileActor.getFreeTileList(TileActor.TileType.LAND).contains(tile(200, 201)));

		// (201, 201) would need 201 to 202 on both axes and overlaps the house, so the shed is
		// created without a base tile.
		PlaceableActor shed = new PlaceableActor("shed", twoByTwo, twoByTwo, null, tile(201, 201), false);
		assertNull(shed.getBasePrimaryTile());
		assertTrue(shed.placeOn(tile(202, 200)));

		// Moving to (201, 200) needs x 201 to 202, and (202, 200) belongs to the shed, so the move
		// is refused.
		assertFalse(house.placeOn(tile(201, 200)));
		// This footprint overlaps only the house's own tiles, which count as free for its move;
		// the tiles it leaves become free again.
		assertTrue(house.placeOn(tile(200, 201)));
		assertSame(house, tile(201, 202).placedActor);
		assertNull(tile(201, 200).placedActor);
		assertTrue(TileActor.getFreeTileList(TileActor.TileType.LAND).contains(tile(200, 200)));
		// (204, 204) would need tiles at 205, which layLand never made, so the move fails and the
		// base tile stays (200, 201).
		assertFalse(house.placeOn(tile(204, 204)));
		assertSame(tile(200, 201), house.getBasePrimaryTile());
	}

	@Test
	public void aFinishedBuildTurnsTheActorIntoItsHarvestState() {
		layLand(210, 213);
		Asset farm = AssetHelper.getAsset("farm");
		PlaceableActor actor = farm.place(tile(210, 210), PlaceableActor.class);
		// Tops silver up so the build cost can be paid, then takes the baseline.
		User.updateResourceCount(DbResource.Resource.SILVER, 100);
		int silver = User.getResourceCount(DbResource.Resource.SILVER);

		tap(actor);
		assertEquals(PlaceableActor.Status.BUILDING, actor.getStatus());
		// The first tap starts the build and charges 20 silver.
		assertEquals(silver - 20, User.getResourceCount(DbResource.Resource.SILVER));

		// Back-dating the end time to one second before server time finishes the build without
		// waiting.
		actor.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1;
		assertEquals(PlaceableActor.Status.READY, actor.getStatus());
		// The second tap moves the asset to the farm_harvest state and leaves the actor idle on
		// the same footprint.
		tap(actor);
		assertEquals("farm_harvest", actor.userAsset.getState().id);
		assertEquals(PlaceableActor.Status.IDLE, actor.getStatus());
		assertSame(AssetHelper.getAssetState("farm_harvest").getTiledAsset(1), actor.getBackedAsset());
		assertSame(actor, tile(211, 211).placedActor);
	}

	// A collected harvest throws a doober of each reward, which credits it when it reaches the HUD.
	@Test
	public void aCollectedHarvestThrowsDoobersThatCreditTheRewards() {
		layLand(215, 218);
		PlaceableActor actor = AssetHelper.getAsset("farm").place(tile(215, 215), PlaceableActor.class);
		// A harvest window from 200 seconds ago to one second ago makes the crop ready to collect.
		actor.userAsset.setState(AssetHelper.getAssetState("farm_harvest"));
		actor.userAsset.activityStartTime = Utility.getCurrentEpochTimeOnServer() - 200;
		actor.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1;
		int silver = User.getResourceCount(DbResource.Resource.SILVER), xp = User.getResourceCount(DbResource.Resource.XP);
		int before = KiwiGame.uiStage.getDooberGroup().getChildren().size;

		tap(actor);
		Actor[] doobers = KiwiGame.uiStage.getDooberGroup().getChildren().toArray();
		// Two new doobers, one for each reward, and silver is not yet credited.
		assertEquals(before + 2, doobers.length);
		assertEquals(silver, User.getResourceCount(DbResource.Resource.SILVER));
		Gdx.app.postRunnable(() -> {
			// Starts at before so that only the doobers thrown by this tap are trashed; trashing
			// them credits 15 silver and 3 XP.
			for (int i = before; i < doobers.length; i++) {
				((Doober) doobers[i]).trash();
			}
		});
		surface.render(1);
		assertEquals(silver + 15, User.getResourceCount(DbResource.Resource.SILVER));
		assertEquals(xp + 3, User.getResourceCount(DbResource.Resource.XP));
	}

	// The island's map (bgs/island/island.tmx, 40 by 40 path tiles) is the town's ground.
	@Test
	public void theTownsGroundIsLaidFromTheIslandMap() {
		assertSame(BaseLocation.Location.ISLAND, Config.currentLocation);
		assertSame(KiwiGame.gameStage.baseTileGroup, Config.currentLocation.getTileGroup());
		// The map covers x and y from -39 to 0, so (1, 0) and (-40, -5) lie outside it.
		assertEquals(TileActor.TileType.LAND, tile(-39, 0).getTileType());
		assertNotNull(tile(0, -39));
		assertNull(tile(1, 0));
		assertNull(tile(-40, -5));
		// 40 times 40 is 1600 tiles, all free right after boot.
		assertEquals(1600, TileActor.getFreeTileList(TileActor.TileType.LAND).size());
	}

	// A tap lands on the tile whose diamond holds it: the tile's grid point is its centre.
	@Test
	public void aTapFindsTheTileUnderIt() {
		// w and h are half a tile, so the centre is the tile's origin plus (w, h).
		float w = TiledAsset.getTileWidth() / 2f, h = TiledAsset.getTileHeight() / 2f;
		TileActor tile = tile(-5, -7);
		float centreX = tile.getX() + w, centreY = tile.getY() + h;
		assertSame(tile, KiwiGame.gameStage.baseTileGroup.hit(centreX, centreY, true));
		// (centre + w/2, centre - h/2) is the midpoint of the lower-right edge of the diamond.
		// Stepping 2 left and 1 up stays inside; 2 right and 1 down crosses into the neighbour at
		// y - 1.
		assertSame(tile, KiwiGame.gameStage.baseTileGroup.hit(centreX + w / 2 - 2, centreY - h / 2 + 1, true));
		assertSame(tile(-5, -8), KiwiGame.gameStage.baseTileGroup.hit(centreX + w / 2 + 2, centreY - h / 2 - 1, true));
	}

	// The player's assets go on the map's ground at their places, each as the actor its asset is
	// tied to; one on taken tiles is moved, and one in the inventory stays off the map.
	@Test
	public void theRendererPlacesTheUsersAssetsAndMovesOneWhoseTilesAreTaken() {
		UserAsset cottage = new UserAsset(AssetHelper.getAssetState("cottage_harvest"), -10, -10);
		// Its spot (-9, -9) is inside the 2 by 2 cottage placed at (-10, -10), so the renderer
		// must move it.
		UserAsset fountain = new UserAsset(AssetHelper.getAssetState("fountain_free"), -9, -9);
		UserAsset crate = new UserAsset(AssetHelper.getAssetState("lost_crate_explore"), -20, -20);
		UserAsset workshop = new UserAsset(AssetHelper.getAssetState("workshop_free"), -25, -25);
		UserAsset stored = new UserAsset(AssetHelper.getAssetState("fountain_free"), -30, -30);
		stored.inventoryItem = true;
		UserAsset post = new UserAsset(AssetHelper.getAssetState("trading_post_zcontract"), -15, -15);
		UserAsset rock = new UserAsset(AssetHelper.getAssetState("rock_debris_break"), -35, -35);
		User.userDataWrapper.userAssets = new UserAsset[] {cottage, fountain, crate, workshop, stored, post, rock};

		// Rebuilds the ground and the placed assets from the array just set.
		UserAssetStaticRenderer.disposeAfterInitialize();
		KiwiGame.gameStage.initializeLocation(BaseLocation.Location.ISLAND);
		UserAssetStaticRenderer.getInstance().initialize();

		assertSame(cottage, UserAssetStaticRenderer.userAssetIdMap.get(cottage.id));
		// The cottage holds (-9, -9), which is why the fountain cannot stay there.
		assertSame(cottage.associatedActor, tile(-9, -9).placedActor);
		assertSame(crate.associatedActor, tile(-20, -20).placedActor);
		assertEquals(Arrays.asList(crate), UserAssetStaticRenderer.lostCargoAssetList);
		PlaceableActor moved = fountain.associatedActor;
		assertNotNull(moved.getBasePrimaryTile());
		// The moved asset's x and y are updated to its new base tile.
		assertSame(moved, TileActor.getTileActorAt(fountain.x, fountain.y).placedActor);
		assertTrue(KiwiGame.gameStage.placeableActorsList.contains(moved));
		// The actor class comes from each asset's state, one subclass per kind.
		assertTrue(workshop.associatedActor instanceof CraftActor);
		assertTrue(cottage.associatedActor instanceof UpgradeableActor);
		assertTrue(moved instanceof DraggableActor);
		assertTrue(crate.associatedActor instanceof LostCargoActor);
		assertTrue(post.associatedActor instanceof ContractActor);
		assertTrue(rock.associatedActor instanceof AutoGeneratedActor);
		assertNull(stored.associatedActor);
		assertNull(tile(-30, -30).placedActor);
		assertTrue(UserAsset.getInventoryUserAssetList(stored.getAsset()).contains(stored));
		stored.removeAssetFromInventory();
	}
}
