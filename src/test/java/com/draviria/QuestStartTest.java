package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.guidedtask.GuidedTaskGroup;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.PopupGroup;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestStartTest {

	/**
	 * A new player's start loads the quests the server gives (the seed's quests that depend on
	 * none) onto the quest HUD, and fue_q1's forced guided task starts the tutorial. A farm built
	 * and collected as taps do counts for the quest's build task, the shop button's click
	 * finishes the guided task, and the quest pays its rewards. The game's end forgets them: the
	 * next player's start in this process begins the quest afresh.
	 */
	@Test
	public void firstPlayGuidesThePlayerAndPlayFinishesTheQuest() throws IOException {
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		Quest quest = AssetHelper.getQuest("fue_q1");
		assertTrue(Quest.activeQuests.toString(), quest.isActiveQuest());
		assertFalse(AssetHelper.getQuest("fue_q2").isActiveOrConditionalActiveQuest());
		assertSame(KiwiGame.uiStage, quest.getQuestUI().getQuestIconUI().getStage());
		assertEquals(Quest.activeQuests.size(), KiwiGame.uiStage.questQueueUI.getQuestCount());
		assertTrue(KiwiGame.isFueActive());

		Gdx.app.postRunnable(() -> {
			for (int x = 230; x < 232; x++) {
				for (int y = 230; y < 232; y++) {
					UserAssetStaticRenderer.getInstance().createTile(x, y, TileActor.TileType.LAND);
				}
			}
			PlaceableActor farm = AssetHelper.getAsset("farm").place(TileActor.getTileActorAt(230, 230), PlaceableActor.class);
			farm.tap(0, 0, 1);
			farm.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1;
			farm.tap(0, 0, 1);
			PopupGroup.getInstance().clearAllPopups();
		});
		StartTest.render(surface, 2);
		assertTrue(quest.getQuestTasks().toString(), quest.getQuestTasks().get(1).isCompleted());
		assertEquals(QuestStatus.ACTIVATED, quest.getStatus());
		assertTrue(GuidedTaskGroup.hasPendingTasks());

		int silver = User.getResourceCount(DbResource.Resource.SILVER);
		Gdx.app.postRunnable(() -> com.draviria.core.utility.Utility.getMainGame().notifyWidgetClickAction(WidgetId.GO_TO_SHOP_BUTTON));
		StartTest.render(surface, 2);
		assertFalse(GuidedTaskGroup.hasPendingTasks());
		assertEquals(QuestStatus.COMPLETED, quest.getStatus());
		assertEquals(silver + 100, User.getResourceCount(DbResource.Resource.SILVER));

		User.setPreference("kiwi_user_id_007", (String) null);
		StartTest.render(StartTest.startGame(), 30);
		quest = AssetHelper.getQuest("fue_q1");
		assertTrue(Quest.activeQuests.toString(), quest.isActiveQuest());
		assertFalse(quest.getQuestTasks().get(1).isCompleted());
	}
}
