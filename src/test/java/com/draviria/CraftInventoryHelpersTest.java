package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.crafting.CraftActor;
import com.draviria.animaltown.crafting.CraftPopup;
import com.draviria.animaltown.db.Helper;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.EditModeHud;
import com.draviria.animaltown.ui.common.Doober;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.InventoryAssetItem;
import com.draviria.animaltown.ui.popups.InventoryCombinedPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.stub.server.GameServerStub;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CraftInventoryHelpersTest {

	private String server;
	private StubSurface surface;

	// Stored assets and helpers outlive a game in the test sandbox.
	@After
	public void disposeStatics() {
		UserAsset.disposeOnFinish();
		Helper.disposeOnFinish();
	}

	private void start() throws Exception {
		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		onGl(() -> { PopupGroup.getInstance().clearAllPopups(); return null; });
	}

	private <T> T onGl(Callable<T> code) throws Exception {
		FutureTask<T> task = new FutureTask<T>(code);
		Gdx.app.postRunnable(task);
		StartTest.render(surface, 1);
		return task.get();
	}

	/**
	 * A new asset of the player near the screen's centre, as the game places one, with two free
	 * rows before it (no asset in front covers it), once its art has come. Its size is no sign of
	 * that: the process keeps the size an earlier test's game learned, while this test's files
	 * folder is new and the start's art comes again, with the doober's after it.
	 */
	private PlaceableActor place(String assetId) throws Exception {
		PlaceableActor actor = onGl(() -> {
			TileActor tile = TileActor.findClosestFreeTileOnScreenCenter(4, 4, TileActor.TileType.LAND);
			UserAsset userAsset = new UserAsset(AssetHelper.getAsset(assetId).getFirstState(), tile.isoX + 2, tile.isoY + 2);
			userAsset.addToAssetStateMap();
			return userAsset.place();
		});
		StartTest.waitFor(surface, 1500, 20, assetId + "'s art", () -> actor.getRegion() != null);
		return actor;
	}

	private void tap(Actor actor) throws InterruptedException {
		StartTest.tap(surface, actor);
	}

	/** A tap on the actor once its activity's time is over. */
	private void tapAfterActivity(PlaceableActor actor) throws Exception {
		onGl(() -> actor.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1);
		tap(actor);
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
	 * The workshop's recipes open once it is built; a craft needs the recipe's bricks, and its
	 * result pops out as a doober that credits it, kept by the server; the workshop stays.
	 */
	@Test
	public void theBuiltWorkshopCraftsWithTheItemsItNeedsAndTheServerKeepsTheResult() throws Exception {
		server = GameServerStub.start(0).getBaseUrl();
		start();
		CraftActor workshop = (CraftActor) place("workshop");
		tap(workshop);
		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.CRAFT_POPUP));
		tapAfterActivity(workshop);
		assertEquals("workshop_free", workshop.userAsset.assetStateId);

		User.updateCollectableCount("brick_collectable", 2);
		tap(workshop);
		CraftPopup popup = (CraftPopup) PopupGroup.getInstance().findPopUp(WidgetId.CRAFT_POPUP);
		assertNotNull(popup);
		User.updateCollectableCount("brick_collectable", 1);
		tap(popup.findActor(WidgetId.CRAFT_BUTTON.getName()));
		assertEquals(PlaceableActor.Status.IDLE, workshop.getStatus());
		User.updateCollectableCount("brick_collectable", 2);
		tap(workshop);
		tap(PopupGroup.getInstance().findPopUp(WidgetId.CRAFT_POPUP).findActor(WidgetId.CRAFT_BUTTON.getName()));
		assertEquals(PlaceableActor.Status.BUILDING, workshop.getStatus());
		assertEquals(0, User.getCollectableCount("brick_collectable"));

		tapAfterActivity(workshop);
		assertEquals("workshop_free", workshop.userAsset.assetStateId);
		assertSame(KiwiGame.gameStage, workshop.getStage());
		// The doober, tapped where it rests, flies to the HUD and credits the craft.
		Doober doober = (Doober) KiwiGame.uiStage.getDooberGroup().getChildren().peek();
		tap(doober);
		assertEquals(Doober.DooberState.DISAPPEARING, doober.currentState);
		StartTest.waitFor(surface, 100, 50, "the doober to credit the craft's energy", () -> User.getCollectableCount("energy_collectable") > 0);
		assertEquals(5, User.getCollectableCount("energy_collectable"));
		StartTest.waitForSync(null);
		start();
		assertEquals(5, User.getCollectableCount("energy_collectable"));
		assertEquals(0, User.getCollectableCount("brick_collectable"));
	}

	/**
	 * In edit mode the picked asset is stored: without a free slot the inventory opens, where
	 * slots are bought; stored, it leaves the map and takes a slot, and the inventory's Move puts
	 * it back. The server keeps it stored.
	 */
	@Test
	public void anAssetPickedInEditModeGoesIntoTheInventoryAndBackOntoTheMap() throws Exception {
		server = GameServerStub.start(0).getBaseUrl();
		start();
		PlaceableActor workshop = place("workshop");
		// Edit mode from the HUD's menu; the workshop tapped is the one picked.
		tap(KiwiGame.uiStage.activeModeHud.getButton(WidgetId.HUD_VERTICAL_TOGGLE_BUTTON));
		tap(KiwiGame.uiStage.activeModeHud.extraMenuHUD.findActor(WidgetId.HUD_EDIT_BUTTON.getName()));
		tap(workshop);
		EditModeHud editModeHud = KiwiGame.uiStage.editModeHud;
		tap(editModeHud.getButton(WidgetId.MOVE_TO_INVENTORY_BUTTON));
		assertSame(KiwiGame.gameStage, workshop.getStage());
		InventoryCombinedPopup inventory = (InventoryCombinedPopup) PopupGroup.getInstance().findPopUp(WidgetId.INVENTORY_COMBINED_POPUP);
		tap(inventory.findActor(WidgetId.INVENTORY_BUY_SLOT_BUTTON.getName()));
		tap(inventory.findActor(WidgetId.CLOSE_BUTTON.getName()));
		assertEquals(5, InventoryCombinedPopup.getTotalSlotCount());

		tap(editModeHud.getButton(WidgetId.MOVE_TO_INVENTORY_BUTTON));
		assertNull(workshop.getStage());
		assertEquals(1, InventoryCombinedPopup.occupiedSlotCount);
		tap(editModeHud.getButton(WidgetId.GO_TO_INVENTORY_BUTTON));
		InventoryAssetItem item = find(PopupGroup.getInstance().findPopUp(WidgetId.INVENTORY_COMBINED_POPUP), InventoryAssetItem.class);
		tap(item.findActor(WidgetId.INVENTORY_PLACE_BUTTON.getName()));
		PlaceableActor placed = KiwiGame.gameStage.contextSelectedActor;
		assertSame(workshop.userAsset, placed.userAsset);
		assertSame(KiwiGame.gameStage, placed.getStage());
		assertEquals(0, InventoryCombinedPopup.occupiedSlotCount);

		tap(editModeHud.getButton(WidgetId.MOVE_TO_INVENTORY_BUTTON));
		StartTest.waitForSync(null);
		start();
		// The new town's starting assets come first; the workshop is the player's last.
		assertTrue(User.userDataWrapper.userAssets[User.userDataWrapper.userAssets.length - 1].inventoryItem);
		assertEquals(5, InventoryCombinedPopup.getTotalSlotCount());
	}
}
