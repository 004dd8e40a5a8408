package com.draviria;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.minigame.memory.MemoryGamePivotPopUp;
import com.draviria.animaltown.minigame.memory.MemoryGameRewardsPopUp;
import com.draviria.animaltown.minigame.memory.MemoryGameUIResource;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameJoinTest {

	/**
	 * The pivot popup builds on its background's region at once; after three rounds the rewards
	 * popup draws the round's seed reward, and its two presses open the chest and credit it.
	 */
	@Test
	public void pivotBuildsAndThirdRoundRewardIsCredited() throws IOException {
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		int silver = User.getResourceCount(Resource.SILVER), gold = User.getResourceCount(Resource.GOLD);
		Gdx.app.postRunnable(() -> {
			MemoryGameUIResource uiResource = new MemoryGameUIResource();
			new MemoryGamePivotPopUp(WidgetId.MG_MEMORY_GAME_INTRO_POPUP, uiResource);
			MemoryGameRewardsPopUp rewards = new MemoryGameRewardsPopUp(WidgetId.MG_MEMORY_GAME_REWARD_POPUP, uiResource, 3, true, "memory_game", "auto");
			rewards.click(WidgetId.YES_BUTTON);
			rewards.click(WidgetId.YES_BUTTON);
		});
		StartTest.render(surface, 2);
		assertTrue(User.getResourceCount(Resource.SILVER) == silver + 500 || User.getResourceCount(Resource.GOLD) == gold + 5);
	}
}
