package com.draviria;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.AssetsDownloadingPopup;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.feature.jackpot.UiResource;
import com.draviria.animaltown.ui.popups.FUEOutroPopUp;
import com.draviria.animaltown.ui.popups.JackpotPopup;
import com.draviria.animaltown.ui.popups.SettingsMiscPopUp;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.SpriteAsset;
import com.draviria.core.drawables.SpriteOffsetDrawable;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupCloseTest {

	private StubSurface surface;

	@Before
	public void startGame() throws IOException {
		SaleSystem.disposeOnFinish();
		PopupGroup.disposeOnFinish(false);
		surface = StartTest.startGame();
		StartTest.render(surface, 30);
	}

	/** A tap at the centre of the group's actor of this name, once it is shown there. */
	private void tap(Group group, WidgetId widgetId) throws InterruptedException {
		StartTest.tap(surface, group.findActor(widgetId.getName()));
	}

	/**
	 * After the welcome's OKAY, each scheduled popup (the crystal ball's buy buttons and the punch
	 * game's plans among them) is closed by a tap on its close button (flick'n'win's after its
	 * confirmation's OKAY), and the town is left with no popup open or waiting.
	 */
	@Test
	public void startPopupsCloseByTheirCloseButtons() throws InterruptedException {
		PopupGroup popups = PopupGroup.getInstance();
		tap(popups.getCurrentPopUp(), WidgetId.FUE_OKAY_BUTTON);
		Set<WidgetId> seen = new HashSet<WidgetId>();
		for (int count = 0; count < 30 && popups.getCurrentPopUp() != null; count++) {
			BasePopUp popUp = popups.getCurrentPopUp();
			seen.add((WidgetId) popUp.getWidgetId());
			tap(popUp, WidgetId.CLOSE_BUTTON);
			if (popups.findPopUp(WidgetId.MG_FLICK_N_WIN_EXIT_POPUP) != null) {
				tap(popups.findPopUp(WidgetId.MG_FLICK_N_WIN_EXIT_POPUP), WidgetId.OKAY_BUTTON);
			}
			assertNotSame(popUp, popups.getCurrentPopUp());
			assertNull(popups.findPopUp(popUp.getWidgetId()));
		}
		assertTrue(seen.toString(), seen.contains(WidgetId.MG_CRYSTAL_BALL_POPUP) && seen.contains(WidgetId.MG_PUNCH_POPUP));
		assertFalse(popups.hasPopup());
		assertTrue(popups.getScheduledPopupQueue().size == 0);
	}

	/**
	 * The raffle's, the bonus center's, the about page's and the jackpot intro's close buttons lie
	 * on top and close them at a tap.
	 */
	@Test
	public void featurePopupsCloseByTheirCloseButtons() throws Exception {
		// The features' packs come by the game's downloads; the HUD icons look for them every five
		// seconds.
		StartTest.waitFor(surface, 3000, 10, "the raffle's and the bonus center's packs",
				() -> AssetConfig.assetStorage.getFileHandle("ui/raffle/marker.txt").exists()
				&& AssetConfig.assetStorage.getFileHandle("ui/bonus_center/marker.txt").exists());
		for (long end = System.currentTimeMillis() + 5500; System.currentTimeMillis() < end; ) {
			StartTest.render(surface, 1);
		}
		PopupGroup popups = PopupGroup.getInstance();
		WidgetId[][] iconAndPopUp = {{WidgetId.RAFFLE_HUD_ICON, WidgetId.MG_RAFFLE_MAIN_POPUP},
				{WidgetId.BONUS_CENTER_HUD_ICON, WidgetId.MG_BONUS_CENTER_FULLGAME_POPUP}, {null, WidgetId.ABOUT_KIWI_POPUP}, {null, WidgetId.MG_JACKPOT_INTRO_POPUP}};
		for (WidgetId[] ids : iconAndPopUp) {
			Gdx.app.postRunnable(() -> {
				popups.clearAllPopups();
				if (ids[0] == null) {
					popups.addPopUp(ids[1] == WidgetId.ABOUT_KIWI_POPUP ? new SettingsMiscPopUp(UiText.SETTINGS_ABOUT_KIWI.getText(), ids[1])
							: new JackpotPopup(ids[1], new UiResource(), "auto"));
				}
			});
			StartTest.render(surface, 1);
			if (ids[0] != null) {
				// The HUD, slid down under the popups, comes back up over the icons' strip first.
				StartTest.waitFor(surface, 1000, 10, "the HUD back up", () -> KiwiGame.uiStage.activeModeHud.getY() == Config.HUD_BASE_Y
						&& KiwiGame.uiStage.activeModeHud.getActions().size == 0);
				tap(KiwiGame.uiStage.getRoot(), ids[0]);
			}
			StartTest.waitFor(surface, 1000, 10, ids[1] + "'s art", () -> popups.findPopUp(ids[1]).checkRequiredAssets());
			StartTest.render(surface, 2);
			tap(popups.findPopUp(ids[1]), WidgetId.CLOSE_BUTTON);
			assertNull(ids[1].name(), popups.findPopUp(ids[1]));
		}
	}

	/**
	 * The back key closes the popup on top; with none open it opens the goodbye popup, whose close
	 * keeps the game and whose OKAY ends it.
	 */
	@Test
	public void backKeyGoesToTheTopPopup() throws Exception {
		PopupGroup popups = PopupGroup.getInstance();
		BasePopUp welcome = popups.getCurrentPopUp();
		Activity activity = (Activity) KiwiGame.deviceApp;
		activity.onBackPressed();
		StartTest.render(surface, 2);
		assertNull(popups.findPopUp(welcome.getWidgetId()));
		assertFalse(activity.isFinishing());

		for (WidgetId button : new WidgetId[] {WidgetId.CLOSE_BUTTON, WidgetId.YES_BUTTON}) {
			Gdx.app.postRunnable(popups::clearAllPopups);
			StartTest.render(surface, 1);
			activity.onBackPressed();
			StartTest.render(surface, 2);
			tap(popups.findPopUp(WidgetId.GAME_EXIT_POPUP), button);
			assertNull(popups.findPopUp(WidgetId.GAME_EXIT_POPUP));
			if (button == WidgetId.YES_BUTTON) {
				// OKAY ends the game from a thread of its own.
				StartTest.waitFor(surface, 50, 20, "OKAY to end the game", activity::isFinishing);
			} else {
				StartTest.play(surface, 50);
				assertFalse("the exit popup's close ended the game", activity.isFinishing());
			}
		}
	}

	/** The quest outro's OKAY, in the row under its title, closes it. */
	@Test
	public void outroOkayClosesIt() throws InterruptedException {
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().addPopUp(new FUEOutroPopUp()));
		StartTest.render(surface, 2);
		tap(PopupGroup.getInstance().findPopUp(WidgetId.FUE_OUTRO_POPUP), WidgetId.FUE_OUTRO_POPUP_OK);
		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.FUE_OUTRO_POPUP));
	}

	/**
	 * The downloading popup's text sprite is shipped and loads, and an image whose file is missing
	 * (asked for through the missing-asset handler) draws nothing while the frames go on.
	 */
	@Test
	public void downloadingTextLoadsAndAMissingRegionKeepsTheFramesGoing() throws Exception {
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().addPopUp(new AssetsDownloadingPopup("bonus")));
		SpriteAsset text = SpriteAsset.get("ui/common/asset_downloading_text.txt", null, 0, 0, 5, false, true);
		StartTest.waitFor(surface, 5000, 1, "the downloading text's sprite to load", text::isLoaded);

		Gdx.app.postRunnable(() -> {
			SpriteAsset missing = SpriteAsset.get("ui/common/no_such_text.txt", null, 0, 0, 5, false, true);
			missing.load();
			TextureAssetImage image = new TextureAssetImage(missing);
			image.setDrawable(new SpriteOffsetDrawable(missing));
			KiwiGame.uiStage.addActor(image);
		});
		StartTest.render(surface, 5);
	}
}
