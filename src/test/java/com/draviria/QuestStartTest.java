package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.user.User;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestStartTest {

	/**
	 * A new player's start loads the quests the server gives (the seed's quests that depend on
	 * none) onto the quest HUD; an action a task waits for finishes the task, and the quest pays
	 * its rewards.
	 */
	@Test
	public void startShowsPlayersQuestsAndTasksCountActions() throws IOException {
		Quest.disposeOnFinish();
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		System.out.println("DBG active=" + Quest.activeQuests + " cond=" + Quest.conditionalActiveQuests + " init=" + Quest.getInitializedQuestMap() + " hud=" + KiwiGame.uiStage.questQueueUI.getQuestCount() + " fue=" + KiwiGame.isFueActive() + " popups=" + com.draviria.core.ui.popup.PopupGroup.getInstance().getChildren());
		Quest quest = AssetHelper.getQuest("fue_q1");
		assertTrue(Quest.activeQuests.toString(), quest.isActiveQuest());
		assertTrue(AssetHelper.getQuest("fue_q2").getStatus() != QuestStatus.ACTIVATED);
		assertSame(KiwiGame.uiStage, quest.getQuestUI().getQuestIconUI().getStage());
		assertEquals(Quest.activeQuests.size(), KiwiGame.uiStage.questQueueUI.getQuestCount());

		int silver = User.getResourceCount(DbResource.Resource.SILVER);
		Gdx.app.postRunnable(() -> QuestTask.notifyAction(ActivityTaskType.ASSET_ACTIVITY, AssetHelper.getAsset("farm"), AssetHelper.getActivity("build")));
		StartTest.render(surface, 2);
		assertEquals(QuestStatus.COMPLETED, quest.getStatus());
		assertEquals(silver + 100, User.getResourceCount(DbResource.Resource.SILVER));
	}
}
