package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.actors.TileActor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestStatus;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.guidedtask.GuidedTaskGroup;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.stub.server.GameServerStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LimitedTimeQuestTest {

	private StubSurface surface;

	@Before
	public void forgetStatics() {
		Quest.disposeOnFinish();
		GuidedTaskGroup.disposeOnFinish();
		SaleSystem.disposeOnFinish();
		PopupGroup.disposeOnFinish(false);
	}

	private void start(String server) {
		surface = StartTest.startGame(server);
		StartTest.render(surface, 30);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.render(surface, 1);
	}

	private void tap(Actor actor) throws InterruptedException {
		StartTest.tap(surface, actor);
	}

	private void tapOnTop(WidgetId popup, WidgetId button) throws InterruptedException {
		assertEquals(popup, PopupGroup.getInstance().getCurrentPopUp().getWidgetId());
		tap(((Group) PopupGroup.getInstance().getCurrentPopUp()).findActor(button.getName()));
	}

	/**
	 * A new player's start loads the quests the server gives (the seed's quests that depend on
	 * none), the visible ones onto the quest HUD, and fue_q1's forced guided task starts the
	 * tutorial. A tap on the quest's icon opens its intro, whose button leads to the task list. A
	 * farm built and collected as taps do counts for the quest's build task, the shop button's
	 * click finishes the guided task, and the quest pays its rewards. It goes through its outro
	 * and complete popups (taps on popups pass while the next forced quest is waiting) and starts
	 * the seed's limited-time quest with its countdown intro, leading to the quest's intro. A
	 * second start finds the quest's reward kept; the next player's start in this process begins
	 * fue_q1 afresh.
	 */
	@Test
	public void firstQuestGuidesThePlayerAndFinishedStartsTheLimitedTimeQuest() throws Exception {
		String server = GameServerStub.start(0).getBaseUrl();
		start(server);
		Quest quest = AssetHelper.getQuest("fue_q1");
		assertTrue(Quest.activeQuests.toString(), quest.isActiveQuest());
		assertFalse(AssetHelper.getQuest("fue_q2").isActiveOrConditionalActiveQuest());
		assertSame(KiwiGame.uiStage, quest.getQuestUI().getQuestIconUI().getStage());
		assertEquals(Quest.activeQuests.stream().filter(Quest::isVisible).count(), KiwiGame.uiStage.questQueueUI.getQuestCount());
		assertTrue(KiwiGame.isFueActive());
		tap(quest.getQuestUI().getQuestIconUI());
		tapOnTop(WidgetId.QUEST_INTRO_POPUP, WidgetId.QUEST_INTRO_NEXT_BUTTON);
		assertEquals(WidgetId.QUEST_TASKS_POPUP, PopupGroup.getInstance().getCurrentPopUp().getWidgetId());

		Gdx.app.postRunnable(() -> {
			PlaceableActor farm = AssetHelper.getAsset("farm").place(TileActor.getFreeTileList(TileActor.TileType.LAND).get(0), PlaceableActor.class);
			farm.tap(0, 0, 1);
			farm.userAsset.activityEndTime = Utility.getCurrentEpochTimeOnServer() - 1;
			farm.tap(0, 0, 1);
			PopupGroup.getInstance().clearAllPopups();
		});
		StartTest.render(surface, 2);
		assertTrue(quest.getQuestTasks().toString(), quest.getQuestTasks().get(1).isCompleted());
		assertEquals(QuestStatus.ACTIVATED, quest.getStatus());
		assertTrue(GuidedTaskGroup.hasPendingTasks());

		int silver = User.getResourceCount(DbResource.Resource.SILVER) + 100;
		Gdx.app.postRunnable(() -> com.draviria.core.utility.Utility.getMainGame().notifyWidgetClickAction(WidgetId.GO_TO_SHOP_BUTTON));
		StartTest.render(surface, 2);
		assertFalse(GuidedTaskGroup.hasPendingTasks());
		assertEquals(QuestStatus.COMPLETED, quest.getStatus());
		assertEquals(silver, User.getResourceCount(DbResource.Resource.SILVER));
		tapOnTop(WidgetId.QUEST_OUTRO_POPUP, WidgetId.QUEST_INTRO_NEXT_BUTTON);
		tapOnTop(WidgetId.QUEST_COMPLETE_POPUP, WidgetId.OKAY_BUTTON);
		Quest limited = AssetHelper.getQuest("ltq_harvest");
		assertEquals(QuestStatus.ACTIVATED, limited.getStatus());
		tapOnTop(WidgetId.LIMITED_TIME_QUEST_INTRO_POPUP, WidgetId.LIMITED_TIME_QUEST_INTRO_OKAY_BUTTON);
		assertEquals(WidgetId.QUEST_INTRO_POPUP, PopupGroup.getInstance().getCurrentPopUp().getWidgetId());

		StartTest.waitForSync(null);
		forgetStatics();
		start(server);
		assertEquals(silver, User.getResourceCount(DbResource.Resource.SILVER));
		assertTrue(AssetHelper.getQuest("ltq_harvest").isActiveQuest());

		User.setPreference("kiwi_user_id_007", (String) null);
		start(server);
		quest = AssetHelper.getQuest("fue_q1");
		assertTrue(Quest.activeQuests.toString(), quest.isActiveQuest());
		assertFalse(quest.getQuestTasks().get(1).isCompleted());
	}

	/**
	 * When its time is up, the limited-time quest's restore popup opens; closed, the quest waits
	 * out its extra time in the quest HUD and then leaves it.
	 */
	@Test
	public void limitedTimeQuestExpiresWithItsRestorePopup() throws Exception {
		start(GameServerStub.start(0).getBaseUrl());
		Quest limited = AssetHelper.getQuest("ltq_harvest");
		Gdx.app.postRunnable(() -> limited.activate(true, false, true));
		StartTest.render(surface, 2);
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.LIMITED_TIME_QUEST_INTRO_POPUP));
		assertSame(KiwiGame.uiStage, limited.getQuestUI().getQuestIconUI().getStage());

		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			Utility.setServerEpochTime(limited.getSpecialTime("userEndTime"));
		});
		StartTest.render(surface, 2);
		assertEquals(QuestStatus.USER_EXPIRED, limited.getStatus());
		tapOnTop(WidgetId.EXPIRED_QUEST_POPUP, WidgetId.CLOSE_BUTTON);
		assertEquals(QuestStatus.READY_FOR_ACTUAL_EXPIRY, limited.getStatus());
		assertTrue(limited.isActiveQuest());

		Gdx.app.postRunnable(() -> Utility.setServerEpochTime(limited.actualExpiryTime));
		StartTest.render(surface, 2);
		assertEquals(QuestStatus.ACTUAL_EXPIRED, limited.getStatus());
		assertFalse(limited.isActiveOrConditionalActiveQuest());
	}
}
