package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.popups.XpPopUpAsync;
import com.draviria.animaltown.ui.popupsde.AbandonTaskPopupDE;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserGameSettings;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.intl.IntlFontGenerator;
import com.draviria.intl.IntlUtils;
import com.draviria.stub.server.GameServerStub;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsJoinTest {

	private StubSurface surface;
	/** The game server of the test's starts: a device keeps its player's id from one to the next. */
	private String server;

	private void start() throws IOException {
		if (server == null) {
			server = GameServerStub.start(0).getBaseUrl();
		}
		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
	}

	private void onGl(Runnable runnable) {
		Gdx.app.postRunnable(runnable);
		StartTest.render(surface, 3);
	}

	@After
	public void backToEnglish() {
		IntlUtils.LOCALE = IntlFontGenerator.IntlLanguages.ENGLISH.getLocaleCode();
	}

	/**
	 * A first start has the notifications on; a toggled setting and the language saved as the
	 * language popup saves it are in force at the next start, with the language's own popups.
	 */
	@Test
	public void aSettingAndTheLanguageChosenHoldAtTheNextStart() throws IOException {
		start();
		assertTrue(UserGameSettings.getReminderNotifications());
		UserGameSettings.setReminderNotifications(false);
		KiwiGame.deviceApp.setLanguagePreferences(IntlFontGenerator.IntlLanguages.GERMAN.getLocaleCode(), "true");

		start();
		assertFalse(UserGameSettings.getReminderNotifications());
		assertEquals("de", IntlUtils.LOCALE);
		assertTrue(IntlFontGenerator.IntlLanguages.FRENCH.isActive());
		onGl(() -> {
			for (int x = 210; x < 213; x++) {
				for (int y = 210; y < 213; y++) {
					UserAssetStaticRenderer.getInstance().createTile(x, y, TileActor.TileType.LAND);
				}
			}
			PlaceableActor farm = AssetHelper.getAsset("farm").place(TileActor.getTileActorAt(210, 210), PlaceableActor.class);
			farm.tap(0, 0, 1);
			farm.tap(0, 0, 1);
		});
		assertTrue(PopupGroup.getInstance().findPopUp(WidgetId.ABANDON_TASK_POPUP) instanceof AbandonTaskPopupDE);
	}

	/** Closing the popup of a level-up to the rate popup's start level opens the rate popup. */
	@Test
	public void aLevelUpToTheRateLevelOpensTheRatePopup() throws IOException {
		start();
		onGl(() -> User.updateResourceCount(DbResource.Resource.XP, 600));
		for (int level = 2; level <= 4; level++) {
			onGl(() -> ((XpPopUpAsync) PopupGroup.getInstance().findPopUp(WidgetId.XP_POPUP)).click(WidgetId.OKAY_BUTTON));
		}
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.RATE_APP_POPUP_INTERNAL));
	}
}
