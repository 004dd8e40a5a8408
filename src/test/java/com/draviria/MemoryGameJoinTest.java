/*
 * Tests the memory minigame's popups under Robolectric by starting the game on a stub surface,
 * building the popups on the render thread through Gdx.app.postRunnable and rendering frames so
 * that queued code runs, then reading the player's resources or collectables. The first test
 * presses the rewards popup's buttons in code, while the second adds the popup to the PopupGroup
 * so real taps can reach it. The second test also rewrites round 3's rewards in the game database
 * before it opens the popup.
 */
package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.db.support.GenericDbHelper;
import com.draviria.animaltown.minigame.memory.MemoryGamePivotPopUp;
import com.draviria.animaltown.minigame.memory.MemoryGameRewardsPopUp;
import com.draviria.animaltown.minigame.memory.MemoryGameUIResource;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.core.ui.popup.PopupGroup;

import java.io.IOException;
import java.sql.SQLException;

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
		// Both counts are taken before the runnable is queued, so the assertion compares against
		// the amounts from before the reward.
		int silver = User.getResourceCount(Resource.SILVER), gold = User.getResourceCount(Resource.GOLD);
		// The runnable only runs during a later render, which is why two frames are rendered
		// before the assertion.
		Gdx.app.postRunnable(() -> {
			MemoryGameUIResource uiResource = new MemoryGameUIResource();
			new MemoryGamePivotPopUp(WidgetId.MG_MEMORY_GAME_INTRO_POPUP, uiResource);
			MemoryGameRewardsPopUp rewards = new MemoryGameRewardsPopUp(WidgetId.MG_MEMORY_GAME_REWARD_POPUP, uiResource, 3, true, "memory_game", "auto");
			rewards.click(WidgetId.YES_BUTTON);
			rewards.click(WidgetId.YES_BUTTON);
		});
		StartTest.render(surface, 2);
		// Either kind of reward passes, since the test does not fix which one the round draws: a
		// silver draw must leave exactly 500 more silver, a gold draw exactly 5 more gold.
		assertTrue(User.getResourceCount(Resource.SILVER) == silver + 500 || User.getResourceCount(Resource.GOLD) == gold + 5);
	}

	/**
	 * A round's reward that the data makes a collectable is shown as that collectable, and the
	 * taps on the chest and on Claim credit it.
	 */
	@Test
	public void aCollectableRewardIsCreditedOnClaim() throws IOException, InterruptedException, SQLException {
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		// Every row with feature type memory_mini_game_round_3 becomes 2 brick collectables, so
		// whichever row the popup draws is the collectable.
		GenericDbHelper.getDao(GenericDbHelper.DbType.GAME_DB, FeatureReward.class).updateRaw(
				"UPDATE feature_rewards SET reward_type = 'collectable', reward = 'brick_collectable', quantity = 2 WHERE feature_type = ?", "memory_mini_game_round_3");
		// Clearing the caches makes later lookups read the rewritten rows.
		AssetHelper.clearCaches();
		int bricks = User.getCollectableCount("brick_collectable");
		// The one-slot array lets the lambda hand the popup it built back to the test thread after
		// the render.
		MemoryGameRewardsPopUp[] rewards = new MemoryGameRewardsPopUp[1];
		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			rewards[0] = new MemoryGameRewardsPopUp(WidgetId.MG_MEMORY_GAME_REWARD_POPUP, new MemoryGameUIResource(), 3, true, "memory_game", "auto");
			// Added to the PopupGroup, the popup is on the stage, so the taps below can hit its
			// buttons.
			PopupGroup.getInstance().addPopUp(rewards[0]);
		});
		StartTest.render(surface, 2);
		StartTest.tap(surface, rewards[0].findActor(WidgetId.YES_BUTTON.getName()));
		StartTest.tap(surface, rewards[0].findActor(WidgetId.MEMORY_GAME_CLAIM_BUTTON.getName()));
		AssetHelper.clearCaches();
		assertEquals(bricks + 2, User.getCollectableCount("brick_collectable"));
	}
}
