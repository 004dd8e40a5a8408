package com.draviria;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.PortalActor;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.location.GameLocation;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.PortalPopup;
import com.draviria.core.ui.basic.Container;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PortalTest {

	private StubSurface surface;

	private static List<String> town() {
		List<String> names = new ArrayList<String>();
		for (PlaceableActor actor : KiwiGame.gameStage.placeableActorsList) {
			names.add(actor.getName());
		}
		return names;
	}

	/** Picks Atlantis in the popup of the portal of the new town's asset. */
	private void travelThrough(final String portalAssetId) {
		Gdx.app.postRunnable(() -> {
			PlaceableActor placed = KiwiGame.gameStage.placeableActorsList.get(town().indexOf(portalAssetId));
			PortalActor portal = AssetHelper.getAsset(portalAssetId).place(placed.getBasePrimaryTile(), PortalActor.class);
			portal.userAsset = placed.userAsset;
			KiwiGame.gameStage.removeActor(placed);
			((Container) new PortalPopup(portal).atlantisContainer).click(WidgetId.PORTAL_ATLANTIS);
		});
		StartTest.render(surface, 2);
	}

	@After
	public void goHome() {
		Config.CURRENT_LOCATION = GameLocation.DEFAULT;
	}

	/**
	 * The new town's portal takes the player to Atlantis, its own map (24 by 24 tiles) with only
	 * its own assets, and Atlantis's portal brings the player back to the island and its town,
	 * the trail sweeper's cart with it.
	 */
	@Test
	public void thePortalGoesToAtlantisAndItsPortalBack() throws Exception {
		// The town's placing is done once a process; an earlier game in this JVM has done it.
		UserAssetStaticRenderer.disposeAfterInitialize();
		surface = StartTest.startGame();
		StartTest.render(surface, 30);
		List<String> home = town();
		assertEquals(false, home.contains("loc_atlantis_portal_default"));

		travelThrough("sw_portal_atlantis");
		assertEquals(GameLocation.ATLANTIS, Config.CURRENT_LOCATION);
		assertEquals(24 * 24, KiwiGame.gameStage.baseTileGroup.getCache().size);
		assertEquals("[loc_atlantis_portal_default]", town().toString());

		travelThrough("loc_atlantis_portal_default");
		assertEquals(GameLocation.DEFAULT, Config.CURRENT_LOCATION);
		// The island, and the four tiles the cart stands on.
		assertEquals(40 * 40 + 4, KiwiGame.gameStage.baseTileGroup.getCache().size);
		assertEquals(true, town().contains("sw_portal_atlantis") && town().contains("sw_swashbuckler_cove") && town().contains("trail_sweeper_cart"));
	}
}
