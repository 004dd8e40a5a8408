package com.draviria;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.ui.ActiveModeHud;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.sale.VideoAdsHudIcon;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.popup.PopupGroup;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HudJoinTest {

	/**
	 * HUD icons join the active-mode group, the context menu of edit mode is on the stage, and a
	 * doober flies to the HUD's own cell of its resource button. Reaching the next XP level opens
	 * the level-up popup.
	 */
	@Test
	public void hudPartsJoinTheStageAndALevelUpOpensItsPopUp() throws IOException {
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		KiwiGame.uiStage.initializeHudInUIThread(VideoAdsHudIcon.class);
		StartTest.render(surface, 2);
		assertTrue(KiwiGame.uiStage.hasHudIcon(WidgetId.VIDEO_ADS_HUD_ICON));
		assertNotNull(KiwiGame.uiStage.purchaseModeContextMenu.getStage());
		ActiveModeHud hud = KiwiGame.uiStage.activeModeHud;
		WidgetId silver = ActiveModeHud.getResourceButton(Resource.SILVER);
		assertSame(hud.getButton(silver), hud.getCellByWidgetId(silver).getWidget());

		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.XP_POPUP));
		User.updateResourceCount(Resource.XP, User.currentLevelMap.get(Resource.XP).getNextLevel().minQuantity);
		StartTest.render(surface, 10);
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.XP_POPUP));
	}
}
