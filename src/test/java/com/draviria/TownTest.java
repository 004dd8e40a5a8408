package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.DraggableActor;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.actors.UpgradeableActor;
import com.draviria.animaltown.db.AssetState;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.SellItemPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.assets.TiledAsset;
import com.draviria.stub.server.GameServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TownTest {

	private StubSurface surface;

	private void onGl(Runnable code) {
		Gdx.app.postRunnable(code);
		StartTest.render(surface, 2);
	}

	// Buys the asset where purchase mode puts it, dragged onto the tile, as Done confirms it.
	private PlaceableActor buy(String assetId, final TileActor tile) {
		onGl(() -> AssetHelper.getAsset(assetId).startPurchase());
		final PlaceableActor actor = KiwiGame.gameStage.contextSelectedActor;
		assertTrue(KiwiGame.gameStage.purchaseMode);
		onGl(() -> {
			Vector2 point = actor.stageToLocalCoordinates(new Vector2(tile.getX() + TiledAsset.getTileWidth() / 2f, tile.getY() + TiledAsset.getTileHeight() / 2f));
			actor.onTouchDragged(null, point.x, point.y, 0);
			actor.onTouchUp(null, point.x, point.y, 0, 0);
			KiwiGame.uiStage.editModeHud.click(WidgetId.EDIT_COMPLETE_BUTTON);
		});
		assertFalse(KiwiGame.gameStage.purchaseMode);
		assertSame(tile, actor.getBasePrimaryTile());
		return actor;
	}

	private void waitForSync() throws InterruptedException {
		for (int wait = 0; wait < 50 && KiwiGame.serverSyncManager.pendingActions() > 0; wait++) {
			Thread.sleep(100);
		}
	}

	/**
	 * Bought assets are paid, land on the tile they are dragged to and keep being flipped, moved,
	 * upgraded and sold after a new start.
	 */
	@Test
	public void boughtAssetsArePaidAndKeptAsMovedFlippedUpgradedAndSold() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		int silver = User.getResourceCount(Resource.SILVER);
		PlaceableActor farm = buy("farm", TileActor.getTileActorAt(-1, -5));
		assertTrue(farm instanceof DraggableActor);
		assertEquals(silver - 50, User.getResourceCount(Resource.SILVER));
		UpgradeableActor cottage = (UpgradeableActor) buy("cottage", TileActor.getTileActorAt(-1, -8));
		PlaceableActor sold = buy("farm", TileActor.getTileActorAt(-4, -4));

		User.getCollectables().put("brick", 1);
		cottage.userAsset.setState(AssetHelper.getAssetState("cottage_harvest"));
		AssetState upgrade = cottage.userAsset.getAsset().getUpgradeState();
		onGl(() -> cottage.checkAndStartSpecifiedStateTransition(upgrade, cottage.getStateCost(upgrade, 1)));
		assertEquals(0, User.getCollectableCount("brick"));
		cottage.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1;
		onGl(() -> cottage.tap(0, 0, 1));
		assertEquals(2, cottage.getLevel());

		onGl(() -> {
			KiwiGame.gameStage.startEditMode();
			farm.tap(0, 0, 1);
			KiwiGame.uiStage.activeModeHud.click(WidgetId.FLIP_BUTTON);
			new SellItemPopup((DraggableActor) sold, KiwiGame.getSkin()).click(WidgetId.SELL_MAIN_BUTTON);
			cottage.placeOn(TileActor.getTileActorAt(-2, -9));
			KiwiGame.gameStage.repositionedActors.add(cottage);
			KiwiGame.uiStage.editModeHud.click(WidgetId.EDIT_COMPLETE_BUTTON);
		});
		assertTrue(farm.isFlipped());
		assertNull(sold.getStage());
		waitForSync();

		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		assertEquals(2, User.userDataWrapper.userAssets.length);
		UserAsset farmAgain = userAssetOf(farm.userAsset.id), cottageAgain = userAssetOf(cottage.userAsset.id);
		assertTrue(farmAgain.flipped);
		assertEquals(-1, farmAgain.x);
		assertEquals(-5, farmAgain.y);
		assertEquals(2, cottageAgain.getLevel());
		assertEquals(-2, cottageAgain.x);
		assertEquals(-9, cottageAgain.y);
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
