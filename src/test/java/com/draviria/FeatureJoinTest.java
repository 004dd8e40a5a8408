package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.IUserPrefs;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.stub.server.GameServerStub;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureJoinTest {

	/**
	 * The town's start turns on the seed data's running features through SaleSystem, each with its
	 * HUD icon (a bundle sale through its plan, themed content through its live bundle), and a
	 * first play opens with the welcome screen.
	 */
	@Test
	public void startActivatesRunningFeaturesAndWelcomesFirstPlay() throws IOException {
		SaleSystem.disposeOnFinish();
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		for (WidgetId hudIcon : new WidgetId[] {WidgetId.BUNDLE_SALE_HUD_ICON, WidgetId.RAFFLE_HUD_ICON, WidgetId.PUNCH_HUD_ICON,
				WidgetId.DICE_GAME_HUD_ICON, WidgetId.BASE_SALE_HUD_ICON, WidgetId.SCRATCHOFF_TICKET_HUD_ICON, WidgetId.PROGRESSIVE_SALE_HUD_ICON,
				WidgetId.ASSET_AXE_SALE_HUD_ICON, WidgetId.LOST_CARGO_HUD_ICON, WidgetId.BOGO_HUD_ICON, WidgetId.GOLDEN_SEED_SALE_HUD_ICON,
				WidgetId.THEMED_CONTENT_HUD_ICON}) {
			assertTrue(hudIcon.name(), KiwiGame.uiStage.hasHudIcon(hudIcon));
		}
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.WELCOME_SCREEN_POP_UP));
	}

	/**
	 * The holiday's popup, shown at a start, is shown at a later start once the holiday's timer
	 * (3600 s) has passed since it was shown, whatever starts came between. The time passed
	 * between starts is taken off the stored show time.
	 */
	@Test
	public void holidayPopupReturnsOnceItsTimerHasPassedSinceItWasShown() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		for (long passed : new long[] {0, 3000, 700}) {
			if (passed > 0) {
				long shownAt = Long.parseLong(IUserPrefs.PREVIOUS_HOLIDAY_POPUP_TIME.getPrefsValue("", ""));
				IUserPrefs.PREVIOUS_HOLIDAY_POPUP_TIME.setPrefsValue("", "" + (shownAt - passed));
			}
			SaleSystem.disposeOnFinish();
			StubSurface surface = StartTest.startGame(server);
			StartTest.waitFor(surface, 100, 20, "the town's start", () -> KiwiGame.gState == KiwiGame.GState.ALL_LOADED);
			assertEquals("after " + passed + " s", passed != 3000,
					PopupGroup.getInstance().findPopUp(WidgetId.HOLIDAY_POPUP) != null || PopupGroup.getInstance().findScheduledPopup(WidgetId.HOLIDAY_POPUP) != null);
		}
	}
}
