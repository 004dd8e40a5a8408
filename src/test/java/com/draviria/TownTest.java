package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.draviria.core.ui.popup.PopupGroup;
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

	/** Touches at the screen points of the stage points: down at the first, up at the last. */
	private void touch(Vector2... stagePoints) {
		onGl(() -> {
			for (int i = 0; i < stagePoints.length; i++) {
				Vector2 p = KiwiGame.gameStage.stageToScreenCoordinates(new Vector2(stagePoints[i]));
				if (i == 0) {
					Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
				} else {
					Gdx.input.getInputProcessor().touchDragged((int) p.x, (int) p.y, 0);
				}
				if (i == stagePoints.length - 1) {
					Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0);
				}
			}
		});
	}

	private static Vector2 centre(Actor actor) {
		return actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 3));
	}

	// Buys the asset where purchase mode puts it, dragged by touch onto the tile, as Done confirms it.
	private PlaceableActor buy(String assetId, TileActor tile) throws InterruptedException {
		int silver = User.getResourceCount(Resource.SILVER);
		onGl(() -> AssetHelper.getAsset(assetId).startPurchase());
		PlaceableActor actor = KiwiGame.gameStage.contextSelectedActor;
		for (int wait = 0; wait < 1500 && actor.getWidth() == 0; wait++) {
			StartTest.render(surface, 1);
			Thread.sleep(20);
		}
		Vector2 from = centre(actor), to = new Vector2(tile.getX() + TiledAsset.getTileWidth() / 2f, tile.getY() + TiledAsset.getTileHeight() / 2f);
		touch(from, from.cpy().lerp(to, 0.5f), to);
		assertTrue(KiwiGame.gameStage.purchaseMode);
		assertEquals(silver, User.getResourceCount(Resource.SILVER));
		onGl(() -> KiwiGame.uiStage.editModeHud.click(WidgetId.EDIT_COMPLETE_BUTTON));
		assertFalse(KiwiGame.gameStage.purchaseMode);
		assertSame(tile, actor.getBasePrimaryTile());
		return actor;
	}

	/**
	 * Bought assets are paid on Done, land on the tile they are dragged to and keep being flipped,
	 * moved, upgraded and sold after a new start.
	 */
	@Test
	public void boughtAssetsArePaidAndKeptAsMovedFlippedUpgradedAndSold() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		onGl(() -> PopupGroup.getInstance().clearAllPopups());
		// The camera, started at the map's edge, settles inside it.
		for (float y = 0; y != KiwiGame.gameStage.getCamera().position.y; Thread.sleep(100)) {
			y = KiwiGame.gameStage.getCamera().position.y;
			StartTest.render(surface, 5);
		}
		int silver = User.getResourceCount(Resource.SILVER);
		PlaceableActor farm = buy("farm", TileActor.getTileActorAt(-4, -9));
		assertTrue(farm instanceof DraggableActor);
		assertEquals(silver - 50, User.getResourceCount(Resource.SILVER));
		UpgradeableActor cottage = (UpgradeableActor) buy("cottage", TileActor.getTileActorAt(-2, -12));
		PlaceableActor sold = buy("farm", TileActor.getTileActorAt(-6, -8));

		User.updateCollectableCount("brick_collectable", 1);
		cottage.userAsset.setState(AssetHelper.getAssetState("cottage_harvest"));
		AssetState upgrade = cottage.userAsset.getAsset().getUpgradeState();
		onGl(() -> cottage.checkAndStartSpecifiedStateTransition(upgrade, cottage.getStateCost(upgrade, 1)));
		assertEquals(0, User.getCollectableCount("brick_collectable"));
		cottage.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1;
		onGl(() -> cottage.tap(0, 0, 1));
		assertEquals(2, cottage.getLevel());

		onGl(() -> KiwiGame.gameStage.startEditMode());
		touch(centre(farm));
		onGl(() -> {
			KiwiGame.uiStage.activeModeHud.click(WidgetId.FLIP_BUTTON);
			new SellItemPopup((DraggableActor) sold, KiwiGame.getSkin()).click(WidgetId.SELL_MAIN_BUTTON);
		});
		TileActor moveTo = TileActor.getTileActorAt(-3, -6);
		touch(centre(cottage));
		touch(centre(cottage), new Vector2(moveTo.getX() + TiledAsset.getTileWidth() / 2f, moveTo.getY() + TiledAsset.getTileHeight() / 2f));
		onGl(() -> KiwiGame.uiStage.editModeHud.click(WidgetId.EDIT_COMPLETE_BUTTON));
		assertTrue(farm.isFlipped());
		assertNull(sold.getStage());
		for (int wait = 0; wait < 50 && KiwiGame.serverSyncManager.pendingActions() > 0; wait++) {
			Thread.sleep(100);
		}

		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		UserAsset farmAgain = userAssetOf(farm.userAsset.id), cottageAgain = userAssetOf(cottage.userAsset.id);
		assertNull(userAssetOf(sold.userAsset.id));
		assertTrue(farmAgain.flipped);
		assertEquals(-4, farmAgain.x);
		assertEquals(-9, farmAgain.y);
		assertEquals(2, cottageAgain.getLevel());
		assertEquals(moveTo.isoX, cottageAgain.x);
		assertEquals(moveTo.isoY, cottageAgain.y);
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
