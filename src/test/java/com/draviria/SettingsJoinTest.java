package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.ui.ActiveModeHud;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserGameSettings;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.games.common.AndroidIntentSender;
import com.draviria.stub.server.GameServerStub;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

	/**
	 * A first start has the notifications on; a toggled setting is in force at the next start,
	 * where the settings' language link opens the language popup, which lists English alone.
	 */
	@Test
	public void aSettingHoldsAtTheNextStartAndTheLanguagePopupListsEnglish() throws Exception {
		start();
		assertTrue(UserGameSettings.getReminderNotifications());
		UserGameSettings.setReminderNotifications(false);

		start();
		assertFalse(UserGameSettings.getReminderNotifications());
		onGl(() -> PopupGroup.getInstance().clearAllPopups());
		ActiveModeHud hud = KiwiGame.uiStage.activeModeHud;
		StartTest.tap(surface, hud.getButton(WidgetId.HUD_VERTICAL_TOGGLE_BUTTON));
		StartTest.tap(surface, hud.extraMenuHUD.findActor(WidgetId.HUD_SETTINGS_BUTTON.getName()));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.SETTINGS_POPUP).findActor(WidgetId.LANGUAGE_SETTINGS_POPUP.getName()));
		Group rows = null;
		for (Actor child : PopupGroup.getInstance().findPopUp(WidgetId.LANGUAGE_SETTINGS_POPUP).getChildren()) {
			rows = child instanceof ScrollPane ? (Group) ((ScrollPane) child).getWidget() : rows;
		}
		assertEquals(1, rows.getChildren().size);
		Group english = (Group) rows.getChildren().first();
		assertEquals("English", ((Label) english.getChildren().first()).getText().toString());
		// The row lies on the screen and a touch at its centre reaches it.
		Vector2 centre = english.localToStageCoordinates(new Vector2(english.getWidth() / 2, english.getHeight() / 2));
		Actor hit = english.getStage().hit(centre.x, centre.y, true);
		assertTrue(centre.toString(), centre.x > 0 && centre.x < 800 && centre.y > 0 && centre.y < 480 && hit != null && (hit == english || hit.isDescendantOf(english)));
	}

	/** Closing the popup of a level-up to the rate popup's start level opens the rate popup, which a tap on its close closes. */
	@Test
	public void aLevelUpToTheRateLevelOpensTheRatePopup() throws Exception {
		start();
		onGl(() -> User.updateResourceCount(DbResource.Resource.XP, 600));
		// The level-up popups' OKAY, each tapped on the one on top, until the rate popup comes.
		for (int level = 2; level <= 4 && PopupGroup.getInstance().findPopUp(WidgetId.RATE_APP_POPUP_INTERNAL) == null; level++) {
			assertEquals(WidgetId.XP_POPUP, PopupGroup.getInstance().getCurrentPopUp().getWidgetId());
			StartTest.tap(surface, PopupGroup.getInstance().getCurrentPopUp().findActor(WidgetId.OKAY_BUTTON.getName()));
		}
		Group rate = PopupGroup.getInstance().findPopUp(WidgetId.RATE_APP_POPUP_INTERNAL);
		assertNotNull(rate);
		StartTest.tap(surface, rate.findActor(WidgetId.CLOSE_BUTTON.getName()));
		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.RATE_APP_POPUP_INTERNAL));
	}

	/**
	 * Five stars and OK in the rate popup, on a device with a browser and no store app, open the
	 * store's web page of the game.
	 */
	@Test
	public void aFiveStarRatingOpensTheWebStoreWithoutAStoreApp() throws Exception {
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
		links.addCategory(Intent.CATEGORY_DEFAULT);
		links.addDataScheme("http");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, links);
		start();
		onGl(() -> User.updateResourceCount(DbResource.Resource.XP, 600));
		for (int level = 2; level <= 4 && PopupGroup.getInstance().findPopUp(WidgetId.RATE_APP_POPUP_INTERNAL) == null; level++) {
			StartTest.tap(surface, PopupGroup.getInstance().getCurrentPopUp().findActor(WidgetId.OKAY_BUTTON.getName()));
		}
		Group rate = PopupGroup.getInstance().findPopUp(WidgetId.RATE_APP_POPUP_INTERNAL);
		StartTest.tap(surface, rate.findActor(WidgetId.RATE_APP_STAR_5.getName()));
		StartTest.tap(surface, rate.findActor(WidgetId.RATE_APP_POPUP_INTERNAL_OK.getName()));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("nothing was opened", started);
		assertEquals(AndroidIntentSender.MARKET_BROWSER_STRING + Config.APP_PACKAGE_NAME, started.getDataString());
	}
}
