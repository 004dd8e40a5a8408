package com.draviria;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.HelperActor;
import com.draviria.animaltown.actors.LostCargoActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.stub.server.GameServerStub;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PortalTest {

	StubSurface surface;

	static List<String> town() {
		List<String> names = new ArrayList<String>();
		for (PlaceableActor actor : KiwiGame.gameStage.placeableActorsList) {
			names.add(actor.getName());
		}
		return names;
	}

	/**
	 * The player drags the map until the portal that the town laid is on screen, taps it and
	 * picks Atlantis in its popup.
	 */
	void travelThrough(final String portalAssetId) throws Exception {
		PlaceableActor portal = KiwiGame.gameStage.placeableActorsList.get(town().indexOf(portalAssetId));
		// It is drawn, and takes touches, once its art is in.
		StartTest.waitFor(surface, 600, 50, portalAssetId + "'s art", () -> portal.getWidth() > 0);
		// The popups that came meanwhile (sales) are closed; they take the touches.
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		for (int drag = 0; drag < 3; drag++) {
			Thread.sleep(450);
			Gdx.app.postRunnable(() -> {
				Vector2 p = KiwiGame.gameStage.stageToScreenCoordinates(portal.localToStageCoordinates(new Vector2(portal.getWidth() / 2, portal.getHeight() / 2)));
				int dx = (int) Math.max(-300, Math.min(300, 400 - p.x)), dy = (int) Math.max(-200, Math.min(200, 150 - p.y));
				if (Math.abs(400 - p.x) > 100 || Math.abs(150 - p.y) > 60) {
					Gdx.input.getInputProcessor().touchDown(400, 120, 0, 0);
					for (int step = 1; step <= 10; step++) {
						Gdx.input.getInputProcessor().touchDragged(400 + dx * step / 10, 120 + dy * step / 10, 0);
					}
					Gdx.input.getInputProcessor().touchUp(400 + dx, 120 + dy, 0, 0);
				}
			});
			StartTest.render(surface, 5);
		}
		StartTest.tap(surface, portal);
		StartTest.tap(surface, ((Group) PopupGroup.getInstance().findPopUp(WidgetId.PORTAL_POPUP)).findActor(WidgetId.PORTAL_ATLANTIS.getName()));
		StartTest.render(surface, 2);
	}

	@After
	public void goHome() {
		Config.CURRENT_LOCATION = GameLocation.DEFAULT;
	}

	/**
	 * The new town's portal takes the player to Atlantis, its own map (24 by 24 tiles) with only
	 * its own assets, and Atlantis's portal brings the player back to the island and its town,
	 * the trail sweeper's cart with it; both by taps on the portals that the towns lay. Twice, the
	 * second time from a new start in Atlantis: each time the town has the farm bought before, on
	 * its tile, the wardrobe on its tile, the panda in the outfit bought there where it then
	 * walked to the farm, and the lost cargo sale's crates, one of each. With the map dragged
	 * away, the sale's SEARCH pans to a crate.
	 */
	@Test
	public void thePortalGoesToAtlantisAndItsPortalBackToTheTownAsItWas() throws Exception {
		// The town's placing is done once a process; an earlier game in this JVM has done it.
		UserAssetStaticRenderer.disposeAfterInitialize();
		String server = GameServerStub.start(0).getBaseUrl();
		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		assertEquals(false, town().contains("loc_atlantis_portal_default"));
		TownTest shop = new TownTest();
		shop.surface = surface;
		Gdx.app.postRunnable(() -> User.updateResourceCount(Resource.GOLD, 20));
		shop.buy("panda", 0, 0);
		PlaceableActor wardrobe = shop.buy("wardrobe", 0, 0);
		PlaceableActor farm = shop.buy("farm", 3, 1);
		// The pirate outfit's price.
		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			AssetHelper.getCollectableById(Config.ISLAND_DOLLAR_ID).addToUserGameItem(5);
		});
		StartTest.tap(surface, wardrobe);
		Group outfits = PopupGroup.getInstance().findPopUp(WidgetId.HELPER_OUTFIT_POPUP);
		StartTest.tap(surface, outfits.findActor(WidgetId.SHOP_BUY_BUTTON.getName()));
		StartTest.tap(surface, ((Group) outfits.findActor("market_item_panel_panda_2")).findActor(WidgetId.SHOP_BUY_BUTTON.getName()));
		HelperActor pirate = Helper.getAllHelpers().get(0);
		StartTest.tap(surface, farm);
		StartTest.waitFor(surface, 1500, 20, "the helper's walk to the farm", () -> !pirate.isWalking());
		TileActor walkedTo = pirate.getBasePrimaryTile(), farmTile = farm.getBasePrimaryTile(), wardrobeTile = wardrobe.getBasePrimaryTile();

		List<Long> crates = crates();
		for (int trip = 1; trip <= 2; trip++) {
			travelThrough("sw_portal_atlantis");
			assertEquals(GameLocation.ATLANTIS, Config.CURRENT_LOCATION);
			assertEquals(24 * 24, KiwiGame.gameStage.baseTileGroup.getCache().size);
			assertEquals("[loc_atlantis_portal_default]", town().toString());
			if (trip == 2) {
				// A new start opens where the player is, with the way back.
				surface = StartTest.startGame(server);
				StartTest.render(surface, 30);
				assertEquals("[loc_atlantis_portal_default]", town().toString());
			}

			travelThrough("loc_atlantis_portal_default");
			assertEquals(GameLocation.DEFAULT, Config.CURRENT_LOCATION);
			// The island, and the four tiles the cart stands on.
			assertEquals(40 * 40 + 4, KiwiGame.gameStage.baseTileGroup.getCache().size);
			assertEquals(true, town().contains("sw_portal_atlantis") && town().contains("sw_swashbuckler_cove") && town().contains("trail_sweeper_cart"));
			assertEquals(true, isOn("farm", farmTile) && isOn("wardrobe", wardrobeTile));
			HelperActor helper = Helper.getAllHelpers().get(0);
			assertEquals("panda_2@" + walkedTo.isoX + "," + walkedTo.isoY, helper.getHelperId() + "@" + helper.getBasePrimaryTile().isoX + "," + helper.getBasePrimaryTile().isoY);
			assertEquals(1, User.getCollectedOutfitsCount());
			assertEquals(crates, crates());
		}
		PlaceableActor crate = KiwiGame.gameStage.placeableActorsList.stream().filter(actor -> actor instanceof LostCargoActor).findFirst().get();
		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			Gdx.input.getInputProcessor().touchDown(400, 240, 0, 0);
			for (int step = 1; step <= 10; step++) {
				Gdx.input.getInputProcessor().touchDragged(400 - 30 * step, 240 - 15 * step, 0);
			}
			Gdx.input.getInputProcessor().touchUp(100, 90, 0, 0);
		});
		StartTest.render(surface, 5);
		assertEquals(true, crateFromCentre(crate) > 150);
		StartTest.tap(surface, KiwiGame.uiStage.getHUDIcon(WidgetId.LOST_CARGO_HUD_ICON));
		StartTest.tap(surface, ((Group) PopupGroup.getInstance().findPopUp(WidgetId.LOST_CARGO_INTRO_POPUP)).findActor(WidgetId.PLANT_BUTTON.getName()));
		StartTest.render(surface, 30);
		assertEquals(0, crateFromCentre(crate), 40);
	}

	/** The user asset ids of the town's lost cargo crates, one of each lost cargo asset of the island. */
	private static List<Long> crates() {
		return KiwiGame.gameStage.placeableActorsList.stream().filter(actor -> actor instanceof LostCargoActor).map(actor -> actor.userAsset.id).sorted().collect(Collectors.toList());
	}

	/** Whether the town has an actor of the name on the tile (a tile of the ground as laid now). */
	private static boolean isOn(String name, TileActor tile) {
		return KiwiGame.gameStage.placeableActorsList.stream().anyMatch(actor -> name.equals(actor.getName()) && actor.getBasePrimaryTile().isoX == tile.isoX && actor.getBasePrimaryTile().isoY == tile.isoY);
	}

	/** How far the crate is drawn from the screen's centre, in screen pixels. */
	private static float crateFromCentre(PlaceableActor crate) {
		return KiwiGame.gameStage.stageToScreenCoordinates(crate.localToStageCoordinates(new Vector2(crate.getWidth() / 2, crate.getHeight() / 2))).dst(400, 240);
	}
}
