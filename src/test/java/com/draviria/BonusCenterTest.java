package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.Asset;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.bonuscenter.BonusCenterAssetsDownloader;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.stub.server.GameServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BonusCenterTest {

	private StubSurface surface;

	private void start(String server) {
		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.render(surface, 1);
	}

	/** The bonus center, opened by a tap on its HUD icon once the HUD is back up, with its art in. */
	private Group open() throws Exception {
		StartTest.waitFor(surface, 1000, 10, "the HUD back up", () -> KiwiGame.uiStage.activeModeHud.getY() == Config.HUD_BASE_Y
				&& KiwiGame.uiStage.activeModeHud.getActions().size == 0);
		StartTest.tap(surface, KiwiGame.uiStage.getHUDIcon(WidgetId.BONUS_CENTER_HUD_ICON));
		PopUp center = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.MG_BONUS_CENTER_FULLGAME_POPUP);
		assertNotNull("the bonus center open", center);
		StartTest.waitFor(surface, 1000, 10, "the bonus center's art", center::checkRequiredAssets);
		StartTest.render(surface, 2);
		return center;
	}

	/**
	 * A new player's bonus center lists the tasks of the quest its feature names in TO DO, with
	 * their rewards and no Claim. A farm built by taps shows the build task's Claim and moves the
	 * progress; the Claim's tap pays its silver and moves the task to DONE, and the next start
	 * finds the silver and the task kept, the harvest still to do.
	 */
	@Test
	public void aTaskDoneByPlayIsClaimedInTheBonusCenterAndKept() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		start(server);
		// The center's pack comes by the game's downloads; its HUD icon looks for it each second.
		StartTest.waitFor(surface, 3000, 10, "the bonus center's pack", BonusCenterAssetsDownloader::assetsDownloaded);
		for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) {
			StartTest.render(surface, 1);
		}
		Group center = open();
		Group build = (Group) center.findActor("bonus_1_t1"), harvest = (Group) center.findActor("bonus_1_t2");
		assertNotNull("the build task's row in TO DO", build);
		assertNotNull("the harvest task's row in TO DO", harvest);
		assertTrue(TownTest.shows(build, "Build a farm") && TownTest.shows(build, "+20") && TownTest.shows(harvest, "+1"));
		assertNull(build.findActor(WidgetId.COMPLETE_BUTTON.getName()));
		assertTrue(TownTest.shows(center, "0 %"));
		StartTest.tap(surface, center.findActor(WidgetId.CLOSE_BUTTON.getName()));

		// A farm put in view, its build started and, once done, collected by taps.
		Asset asset = AssetHelper.getAsset("farm");
		PlaceableActor[] farm = new PlaceableActor[1];
		Gdx.app.postRunnable(() -> farm[0] = asset.place(TileActor.findClosestFreeTileOnScreenCenter(asset.numTilesX, asset.numTilesY, asset.getTileType()), PlaceableActor.class));
		StartTest.render(surface, 2);
		StartTest.tap(surface, farm[0]);
		Gdx.app.postRunnable(() -> farm[0].userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1);
		StartTest.tap(surface, farm[0]);

		center = open();
		assertTrue(TownTest.shows(center, "50 %"));
		int silver = User.getResourceCount(Resource.SILVER) + 20;
		StartTest.tap(surface, ((Group) center.findActor("bonus_1_t1")).findActor(WidgetId.COMPLETE_BUTTON.getName()));
		assertEquals(silver, User.getResourceCount(Resource.SILVER));
		StartTest.tap(surface, center.findActor(WidgetId.INVENTORY_SPECIAL_ITEMS_BUTTON.getName()));
		assertNotNull(center.findActor("bonus_1_t1"));
		assertNull(center.findActor("bonus_1_t2"));
		StartTest.waitForSync(surface);

		start(server);
		assertEquals(silver, User.getResourceCount(Resource.SILVER));
		center = open();
		assertNull(center.findActor("bonus_1_t1"));
		assertNotNull(center.findActor("bonus_1_t2"));
	}
}
