package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.TrailSweeperCartActor;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.trailsweeper.TSNodeImage;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.backend.GameResponse;
import com.draviria.backend.GameServerNotifier;
import com.draviria.backend.ServerAction;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrailSweeperTest {

	/**
	 * The town's start places the trail sweeper's cart; its tap opens the maps, the first map's
	 * last node is cleared with bought bricks, and the stand-in keeps the map as completed once.
	 */
	@Test
	public void theCartLeadsToAMapWhoseCompletionTheServerKeeps() throws Exception {
		TrailSweeper.disposeOnFinish();
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		final TrailSweeperCartActor cart = (TrailSweeperCartActor) KiwiGame.gameStage.getRoot().findActor(WidgetId.TRAIL_SWEEPER_CART.getName());
		assertNotNull(cart);
		Gdx.app.postRunnable(() -> cart.tap(0, 0, 1));
		for (int wait = 0; wait < 200 && !TrailSweeper.getInstance().isMapLoaded("map1"); wait++) {
			StartTest.render(surface, 2);
			Thread.sleep(10);
		}
		final PopUp selection = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.TRAIL_SWEEPER_SELECTION_POP);
		Gdx.app.postRunnable(() -> selection.click(WidgetId.MAP_DISPLAY_BUTTON));
		StartTest.render(surface, 2);
		PopUp map = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.MG_TRAIL_SWEEPER_MAP_POPUP);
		TSNodeImage lastNode = null;
		for (Actor actor : map.getChildren()) {
			if (actor instanceof TSNodeImage && ((TSNodeImage) actor).getTSNode().getNodeId().equals("n2")) {
				lastNode = (TSNodeImage) actor;
			}
		}
		final TSNodeImage node = lastNode;
		Gdx.app.postRunnable(() -> node.onTap(null, 0, 0, 1));
		Gdx.app.postRunnable(() -> node.onTap(null, 0, 0, 1));
		StartTest.render(surface, 2);
		final PopUp required = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP);
		Gdx.app.postRunnable(() -> required.click(WidgetId.COMPLETE_ASSET_BUTTON));
		StartTest.render(surface, 2);
		Gdx.app.postRunnable(() -> required.click(WidgetId.COMPLETE_ASSET_BUTTON));
		StartTest.render(surface, 2);
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.MG_TRAIL_SWEEPER_NEW_MAP_OPEN_POPUP));
		for (int wait = 0; wait < 50 && KiwiGame.serverSyncManager.pendingActions() > 0; wait++) {
			Thread.sleep(100);
		}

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
		assertEquals(1, com.draviria.animaltown.user.User.getCollectableCount("brick_collectable"));
	}
}
