package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.minigame.DiceGame.DiceCharacterContainer;
import com.draviria.animaltown.minigame.DiceGame.DiceGamePopup;
import com.draviria.animaltown.minigame.SlotReel;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.backend.GameServer;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.stub.server.GameServerStub;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MinigameRoundsTest {

	private static SlotReel goldReel(Group group) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof SlotReel && ((SlotReel) actor).slotMachine.getResource() == Resource.GOLD) {
				return (SlotReel) actor;
			}
			SlotReel reel = actor instanceof Group ? goldReel((Group) actor) : null;
			if (reel != null) {
				return reel;
			}
		}
		return null;
	}

	/**
	 * A repeat of the last bets that the player's silver does not cover opens the not-enough popup
	 * and leaves the bets on the characters as they were, counted in the wager the next roll takes.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void aRepeatBetThePlayerCannotPayForKeepsTheBetsInTheWager() throws Exception {
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		Field field = DiceGamePopup.class.getDeclaredField("characters");
		field.setAccessible(true);
		DiceGamePopup[] dice = new DiceGamePopup[1];
		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			dice[0] = new DiceGamePopup(WidgetId.MG_DICE_GAME_POPUP, "Dice_game", "auto");
			try {
				DiceCharacterContainer character = ((List<DiceCharacterContainer>) field.get(dice[0])).get(0);
				character.click(null);
				character.click(null);
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
			dice[0].saveBetsInLastBetsMap();
			User.updateResourceCount(Resource.SILVER, 10 - User.getResourceCount(Resource.SILVER));
			dice[0].click(WidgetId.REPEAT_LAST_BET_BUTTON);
		});
		StartTest.render(surface, 2);
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.JAM_POPUP));
		assertEquals(20, dice[0].getTotalWagerCount());
		PopupGroup.getInstance().clearAllPopups();
	}

	/**
	 * The slots open from their HUD icon; a tap on a gold reel's SPIN, then STOP, pays its reward
	 * less the wager, and a SPIN the player cannot pay for opens the not-enough popup and takes
	 * nothing. The crystal ball's tickets are bought and used by taps.
	 */
	@Test
	public void seededGamesStartAndASlotSpinPaysOut() throws Exception {
		// The reel turns and slows by the frames' real time.
		SaleSystem.disposeOnFinish();
		GameServerStub server = GameServerStub.start(0);
		StubSurface surface = StartTest.startGame(server.getBaseUrl());
		StartTest.render(surface, 30);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.render(surface, 1);
		StartTest.tap(surface, KiwiGame.uiStage.getHUDIcon(WidgetId.MINIGAME_SLOTS_HUD_ICON));
		SlotReel reel = goldReel(PopupGroup.getInstance().findPopUp(WidgetId.MINIGAME_SLOTS_POPUP));
		int gold = User.getResourceCount(Resource.GOLD) - reel.wagerQuantity;
		StartTest.tap(surface, reel.findActor(WidgetId.SPIN_NOW_BUTTON.getName()));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.MINIGAME_SLOTS_POPUP).findActor(WidgetId.MINIGAME_SLOTS_STOP_BUTTON.getName()));
		StartTest.waitFor(surface, 1000, 10, "the reel's stop", () -> !reel.isSpinning());
		assertEquals(gold + (reel.reward.resource == Resource.GOLD ? reel.reward.quantity : 0), User.getResourceCount(Resource.GOLD));

		Gdx.app.postRunnable(() -> User.updateResourceCount(Resource.GOLD, -User.getResourceCount(Resource.GOLD)));
		StartTest.tap(surface, reel.findActor(WidgetId.SPIN_NOW_BUTTON.getName()));
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.JAM_POPUP));
		assertEquals(0, User.getResourceCount(Resource.GOLD));

		// Two tickets bought for the 10 gold; after a first rub's reward is collected, the next rub
		// uses a ticket, which is sent once, as the minigame's update.
		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			User.updateResourceCount(Resource.GOLD, 10);
		});
		StartTest.render(surface, 1);
		StartTest.tap(surface, KiwiGame.uiStage.getHUDIcon(WidgetId.CRYSTAL_BALL_HUD_ICON));
		BasePopUp crystalBall = PopupGroup.getInstance().findPopUp(WidgetId.MG_CRYSTAL_BALL_POPUP);
		StartTest.tap(surface, crystalBall.findActor(WidgetId.CRYSTAL_BALL_TICKET1.getName()));
		StartTest.tap(surface, crystalBall.findActor(WidgetId.CRYSTAL_BALL_TICKET1.getName()));
		for (int rub = 0; rub < 2; rub++) {
			if (rub == 1) {
				StartTest.tap(surface, crystalBall.findActor(WidgetId.CRYSTAL_BALL_TAP_COLLECT_BUTTON.getName()));
				// The used ticket's update waits in the paused queue; one sent at once finds no server.
				KiwiGame.serverSyncManager.pause();
				server.stop();
			}
			StartTest.tap(surface, crystalBall.findActor(WidgetId.CRYSTAL_BALL_WIDGET.getName()));
			for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; ) {
				StartTest.render(surface, 1);
			}
		}
		assertEquals(0, User.getCollectableCount(Config.CRYSTALBALL_COLLECTABLE_ID));
		assertEquals(1, KiwiGame.serverSyncManager.pendingActions());
		for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(GameServer.TAG)) {
			assertFalse(log.msg, log.msg.contains("/collectables/update"));
		}
		KiwiGame.serverSyncManager.flushPendingActions(false);
		KiwiGame.serverSyncManager.resume(true);
		PopupGroup.getInstance().clearAllPopups();
	}
}
