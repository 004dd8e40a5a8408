package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.db.Collectable;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.PopUp;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.CollectableRequiredPopUp;
import com.draviria.animaltown.ui.popups.JamPopup;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.PopupGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatedDebrisTest {

	private static PlaceableActor actor(String assetId) {
		for (PlaceableActor actor : KiwiGame.gameStage.placeableActorsList) {
			if (actor.getName().equals(assetId)) {
				return actor;
			}
		}
		return null;
	}

	@After
	public void closePopups() {
		PopupGroup.disposeOnFinish(false);
	}

	/**
	 * A new town's locked rock needs a key the player lacks: its tap asks for it, the key is
	 * bought for gold and spent, and the rock's clearing starts. The boulder needs a charge that
	 * gold does not buy: its tap offers the charge's sale.
	 */
	@Test
	public void aDebrisThatNeedsAMissingCollectableAsksForItOrOffersItsSale() throws Exception {
		// The town's placing is done once a process; an earlier game in this JVM has done it.
		UserAssetStaticRenderer.disposeAfterInitialize();
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		final PlaceableActor rock = actor("sw_gated_debris");
		Gdx.app.postRunnable(() -> rock.tap(0, 0, 1));
		StartTest.render(surface, 2);
		final PopUp required = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP);
		Gdx.app.postRunnable(() -> required.click(WidgetId.COMPLETE_ASSET_BUTTON));
		StartTest.render(surface, 2);
		assertEquals(1, User.getCollectableCount("debris_key"));
		Gdx.app.postRunnable(() -> required.click(WidgetId.COMPLETE_ASSET_BUTTON));
		StartTest.render(surface, 2);
		assertEquals(0, User.getCollectableCount("debris_key"));
		assertEquals(8, User.getResourceCount(DbResource.Resource.GOLD));
		assertEquals(PlaceableActor.Status.BUILDING, rock.getStatus());

		final PlaceableActor boulder = actor("sw_gated_boulder");
		Gdx.app.postRunnable(() -> boulder.tap(0, 0, 1));
		StartTest.render(surface, 2);
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.COLLECTABLE_SALE_POPUP).findActor(WidgetId.COLLECTABLE_PLAN_ITEM_PANEL.setSuffix("1901").getName()));
	}

	/**
	 * A need of a key the player lacks and of a brick he has three of: buying all buys the key and
	 * leaves his three bricks as they are.
	 */
	@Test
	public void buyingAllLeavesACollectableOwnedBeyondTheNeedAsItIs() throws Exception {
		UserAssetStaticRenderer.disposeAfterInitialize();
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			User.updateCollectableCount("brick_collectable", 3);
			Map<Collectable, Integer> required = new LinkedHashMap<Collectable, Integer>();
			required.put(AssetHelper.getCollectableById("debris_key"), 1);
			required.put(AssetHelper.getCollectableById("brick_collectable"), 1);
			PopupGroup.getInstance().addPopUp(new CollectableRequiredPopUp(null, null, required, KiwiGame.getSkin(), "Gate",
					JamPopup.JamPopupSource.OTHERS, Utility.getExtraParamMap()));
		});
		StartTest.render(surface, 2);
		final PopUp required = (PopUp) PopupGroup.getInstance().findPopUp(WidgetId.COMPLETE_BUILDING_POPUP);
		Gdx.app.postRunnable(() -> required.click(WidgetId.COMPLETE_ASSET_BUTTON));
		StartTest.render(surface, 2);
		assertEquals(1, User.getCollectableCount("debris_key"));
		assertEquals(3, User.getCollectableCount("brick_collectable"));
	}
}
