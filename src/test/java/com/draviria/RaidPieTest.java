package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.backend.ServerApi;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.ui.ChatBox;
import com.draviria.animaltown.actors.PieBakerActor;
import com.draviria.animaltown.db.DbResource;
import com.draviria.animaltown.db.quests.ActivityTaskType;
import com.draviria.animaltown.db.quests.GameEventTask;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.quests.QuestTask;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.Raid.RaidFishingPopup;
import com.draviria.animaltown.feature.Raid.RaidNetworkManager;
import com.draviria.animaltown.feature.Raid.RaidPopupModel;
import com.draviria.animaltown.feature.Raid.UserKraken;
import com.draviria.animaltown.feature.Raid.UserKrakenStatus;
import com.draviria.animaltown.feature.piebaker.PieBakerProperties;
import com.draviria.animaltown.feature.piebaker.PieCalculator;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialUser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The team challenges that follow the harvest challenge, played by taps: the raid's fishing from
 * the challenge HUD's challenge info, and the pie bakery of the town; the stand-in keeps what they
 * give.
 */
@RunWith(RobolectricTestRunner.class)
public class RaidPieTest {

	private StubSurface surface;
	private String me;

	@Before
	public void startAsANetworkPlayerPastTheHarvestChallenge() throws Exception {
		Quest.disposeOnFinish();
		TeamChallenge.disposeOnFinish();
		UserAsset.disposeOnFinish();
		UserAssetStaticRenderer.disposeAfterInitialize();
		TrailSweeper.disposeOnFinish();
		RaidNetworkManager.disposeOnFinish();
		PieCalculator.disposeOnFinish();
		// An earlier game's team chat left unread lines, which would take the HUD's tap to the team.
		ChatBox.unReadMessages = 0;
		surface = StartTest.startGame();
		StartTest.play(surface, 60);
		me = User.getUserId();
		new URL(System.getProperty("animaltown.server") + "/kiwicommunitykiwiusers/new?network_user_name=alice77&user_id=" + me).openStream().close();
		onGl(() -> {
			SocialUser user = new SocialUser();
			user.networkSource = "kiwi";
			user.networkUserId = me;
			user.setNetworkUserName("alice77");
			User.socialProfiles.put(SocialNetworkSource.KIWI, user);
			User.currentLevelMap.put(DbResource.Resource.XP, AssetHelper.getLevelObject(6, DbResource.Resource.XP));
			KiwiGame.setFueActive(false);
			PopupGroup.getInstance().clearAllPopups();
			return null;
		});
		complete("harvest", 200);
	}

	/** The challenge's points won: its completion, if it shows, is tapped through, so the next one starts. */
	private void complete(String event, int points) throws Exception {
		Quest done = Quest.getFirstChallengeQuest();
		onGl(() -> { QuestTask.notifyAction(ActivityTaskType.GAME_EVENT, GameEventTask.TARGET, event, points); return null; });
		play("the challenge's completion", () -> PopupGroup.getInstance().findPopUp(WidgetId.QUEST_COMPLETE_POPUP) != null
				|| Quest.getFirstChallengeQuest() != done, 300);
		BasePopUp completed = PopupGroup.getInstance().findPopUp(WidgetId.QUEST_COMPLETE_POPUP);
		if (completed != null) {
			play("the completion popup on top", () -> PopupGroup.getInstance().getCurrentPopUp() == completed, 300);
			touch(completed.findActor(WidgetId.OKAY_BUTTON.getName()), 0);
		}
		StartTest.play(surface, 30);
		onGl(() -> { PopupGroup.getInstance().clearAllPopups(); return null; });
	}

	@After
	public void forgetThePopups() {
		PopupGroup.disposeOnFinish(false);
	}

	private String teams() throws Exception {
		try (InputStream in = new URL(System.getProperty("animaltown.server") + "/teamchallenges/diff?user_id=" + me).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** What the stand-in's team diff shows after the challenge's id, or "" when it shows none. */
	private String kept(String challengeId, String what) throws Exception {
		Matcher m = Pattern.compile("'challengeId':'" + challengeId + "'.*?" + what).matcher(teams());
		return m.find() ? m.group(1) : "";
	}

	private <T> T onGl(Callable<T> code) throws Exception {
		FutureTask<T> task = new FutureTask<T>(code);
		Gdx.app.postRunnable(task);
		StartTest.render(surface, 1);
		return task.get();
	}

	/**
	 * Frames in real time until the condition holds; fails, naming it, if it does not within the
	 * given number.
	 */
	private void play(String condition, Callable<Boolean> until, int frames) throws Exception {
		StartTest.waitFor(surface, frames, 20, condition, until);
	}

	/** A drag from the actor's centre by dx, dy (screen y grows downward). */
	private void drag(Actor actor, int dx, int dy) throws Exception {
		onGl(() -> {
			Vector2 p = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
			Gdx.input.getInputProcessor().touchDragged((int) p.x + dx, (int) p.y + dy, 0);
			Gdx.input.getInputProcessor().touchUp((int) p.x + dx, (int) p.y + dy, 0, 0);
			return null;
		});
	}

	/** A touch at the actor's centre, dragged by dy (none for a tap). */
	private void touch(Actor actor, float dy) throws Exception {
		Thread.sleep(450);
		onGl(() -> {
			Vector2 p = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
			Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0);
			if (dy != 0) {
				Gdx.input.getInputProcessor().touchDragged((int) p.x + 5, (int) (p.y + dy), 0);
			}
			Gdx.input.getInputProcessor().touchUp((int) p.x + (dy != 0 ? 5 : 0), (int) (p.y + dy), 0, 0);
			return null;
		});
		StartTest.play(surface, 10);
	}

	private static Actor bakery(Actor actor) {
		if (actor instanceof PieBakerActor || !(actor instanceof Group)) {
			return actor instanceof PieBakerActor ? actor : null;
		}
		for (Actor child : ((Group) actor).getChildren()) {
			if (bakery(child) != null) {
				return bakery(child);
			}
		}
		return null;
	}

	private static Object field(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	/**
	 * The HUD's challenge info opens the raid's fishing by PLAY NOW; the hook let down catches (a
	 * fish, a failure or a kraken) and a caught fish is tapped in: the points the player won are the
	 * player's score in the team on the stand-in.
	 */
	@Test
	public void theHudOpensTheRaidWhoseCatchesTheStandInKeeps() throws Exception {
		touch(KiwiGame.uiStage.activeModeHud.challengeHud, 0);
		touch(PopupGroup.getInstance().findPopUp(WidgetId.LEADERBOARD_POPUP).findActor(WidgetId.QUEST_START_BUTTON.getName()), 0);
		play("the raid's fishing popup", () -> PopupGroup.getInstance().findPopUp(WidgetId.RAID_FISHING_POPUP) != null, 1500);
		RaidFishingPopup raid = (RaidFishingPopup) PopupGroup.getInstance().findPopUp(WidgetId.RAID_FISHING_POPUP);
		assertNotNull(raid);
		boolean caught = false;
		for (int cast = 0; cast < 8 && !caught; cast++) {
			touch(raid.findActor(WidgetId.RAID_START_FISHING_BUTTON.getName()), 0);
			// The hook is steered after the first fish swimming, as a player chases one, until it brings a catch up.
			for (int step = 0; step < 400 && "FISHING".equals("" + field(raid, "raidState")); step++) {
				List<?> fishes = (List<?>) field(field(raid, "worldManager"), "fishActors");
				Actor fish = fishes.isEmpty() ? null : (Actor) fishes.get(0), hook = raid.hactor;
				if (fish != null && hook != null) {
					drag(raid, fish.getX() + fish.getWidth() / 4 > hook.getX() ? 5 : -5, fish.getY() + fish.getHeight() / 2 < hook.getY() ? 5 : -5);
				}
				StartTest.play(surface, 3);
			}
			play("the catch brought up", () -> !"FISH_CAUGHT".equals("" + field(raid, "raidState")), 1500);
			caught = !"FISHING".equals("" + field(raid, "raidState"));
			if ("FISH_FOUND".equals("" + field(raid, "raidState"))) {
				touch((Actor) field(raid, "caughtFishImageContainer"), 0);
			}
		}
		assertTrue(caught);
		// The points are read as they stand when compared: a catch's reward can still come in while the batch goes out.
		Callable<String> points = () -> "" + field(field(raid, "raidModel"), "userPoints");
		play("the points won as the score on the stand-in", () -> kept("challenge_raid", "'score':(\\d+)").equals(points.call()), 1000);
		assertEquals(points.call(), kept("challenge_raid", "'score':(\\d+)"));
	}

	/**
	 * A kraken found rises in its popup, whose clam panel then feeds it: the clams the player
	 * gave it are the player's feed of that kraken on the stand-in.
	 */
	@Test
	public void aKrakenFoundRisesAndTakesTheClamsTheStandInKeeps() throws Exception {
		touch(KiwiGame.uiStage.activeModeHud.challengeHud, 0);
		touch(PopupGroup.getInstance().findPopUp(WidgetId.LEADERBOARD_POPUP).findActor(WidgetId.QUEST_START_BUTTON.getName()), 0);
		play("the raid's fishing popup", () -> PopupGroup.getInstance().findPopUp(WidgetId.RAID_FISHING_POPUP) != null, 1500);
		RaidFishingPopup raid = (RaidFishingPopup) PopupGroup.getInstance().findPopUp(WidgetId.RAID_FISHING_POPUP);
		RaidPopupModel model = (RaidPopupModel) field(raid, "raidModel");
		UserKraken kraken = onGl(() -> {
			UserKraken found = new UserKraken(model.generateKrakenId(), "kraken_small", Utility.getCurrentEpochTimeOnServer() + 3600, 0, "challenge_raid", UserKrakenStatus.DISCOVERED, 5);
			RaidNetworkManager.getInstance().addFoundKraken(found);
			ServerApi.createNewKraken(found.getUser_kraken_id(), found.getKrakenId(), 5, "challenge_raid", found.getEndTime(), found.getStatus().getName());
			raid.showKrakenPopup(true, found, "raid");
			return found;
		});
		BasePopUp popup = PopupGroup.getInstance().findPopUp(WidgetId.RAID_KRAKEN_POPUP);
		play("the kraken's clam button", () -> popup.findActor(WidgetId.RAID_SOME_CLAM_BUTTON.getName()) != null, 300);
		touch(popup.findActor(WidgetId.RAID_SOME_CLAM_BUTTON.getName()), 0);
		touch(popup.findActor(WidgetId.RETURN_BUTTON.getName()), 0);
		assertTrue(kraken.getUserFeed() > 0);
		Pattern fed = Pattern.compile("user_kraken_id\\W+" + kraken.getUser_kraken_id() + "\\D.*?userFeed\\W+" + kraken.getUserFeed() + "\\D");
		Callable<Boolean> kept = () -> fed.matcher(new String(new URL(System.getProperty("animaltown.server")
				+ "/userKrakens/getQualifiedKrakens?challenge_id=challenge_raid&user_id=" + me).openStream().readAllBytes(), StandardCharsets.UTF_8)).find();
		play("the kraken's feed on the stand-in", kept, 100);
		assertTrue(kept.call());
	}

	/**
	 * A kraken the others fed full before it was marked satisfied opens, as from the kraken HUD,
	 * on its satisfied panel beside it.
	 */
	@Test
	public void aKrakenFedFullOpensOnItsSatisfiedPanel() throws Exception {
		touch(KiwiGame.uiStage.activeModeHud.challengeHud, 0);
		touch(PopupGroup.getInstance().findPopUp(WidgetId.LEADERBOARD_POPUP).findActor(WidgetId.QUEST_START_BUTTON.getName()), 0);
		play("the raid's fishing popup", () -> PopupGroup.getInstance().findPopUp(WidgetId.RAID_FISHING_POPUP) != null, 1500);
		RaidFishingPopup raid = (RaidFishingPopup) PopupGroup.getInstance().findPopUp(WidgetId.RAID_FISHING_POPUP);
		RaidPopupModel model = (RaidPopupModel) field(raid, "raidModel");
		UserKraken kraken = onGl(() -> {
			UserKraken fed = new UserKraken(model.generateKrakenId(), "kraken_small", Utility.getCurrentEpochTimeOnServer() + 3600, 0, "challenge_raid", UserKrakenStatus.DISCOVERED, 5);
			fed.setCurrentFeed(fed.getKrakenTotalFeed());
			RaidNetworkManager.getInstance().addFoundKraken(fed);
			raid.showKrakenPopup(false, fed, "krakenhud");
			return fed;
		});
		BasePopUp popup = PopupGroup.getInstance().findPopUp(WidgetId.RAID_KRAKEN_POPUP);
		StartTest.play(surface, 30);
		assertEquals(UserKrakenStatus.SATISFIED, kraken.getStatus());
		assertNotNull(popup.findActor(WidgetId.RAID_KRAKEN_CONGRATULATIONS.getName()));
	}

	/**
	 * The raid's points done, the pie baker challenge starts: taps on the town's bakery start its
	 * baking and bake pies, whose count the stand-in keeps for the player's team; a player with no
	 * team gets the team tab.
	 */
	@Test
	public void tapsOnTheBakeryBakePiesTheStandInKeeps() throws Exception {
		complete("raid_fishing", 200);
		assertEquals("challenge_pie_baker", PieCalculator.pieBakerQuest.id);
		PieBakerActor bakery = (PieBakerActor) onGl(() -> bakery(KiwiGame.gameStage.getRoot()));
		for (int tap = 0; tap < 3; tap++) {
			onGl(() -> { bakery.tap(0, 0, 1); return null; });
		}
		assertTrue(PieBakerActor.isPieBakingStarted());
		play("three pies kept for the team", () -> kept("challenge_pie_baker", "'value':'([3-9]|\\d\\d+):").length() > 0, 200);
		long baked = Long.parseLong(kept("challenge_pie_baker", "'value':'(\\d+):"));
		assertTrue(baked >= 3 && baked <= PieCalculator.getPieCount());

		// A cherry boost of the last session, over since, is credited once: only the pies it baked above the bakery's rate.
		long[] credit = onGl(() -> {
			long now = Utility.getCurrentEpochTimeOnServer();
			PieCalculator.boostList = new ArrayList<PieCalculator.TempPieBoost>();
			PieCalculator.boostList.add(new PieCalculator.TempPieBoost(now - 100, PieBakerProperties.cherryBoostValue,
					PieBakerProperties.cherryBoostDuration, PieBakerActor.TempBoostType.CHERRY));
			long before = PieCalculator.getPieCountTillNow();
			PieCalculator.checkAndCreditBoost();
			return new long[] {before, PieCalculator.getPieCountTillNow(), PieCalculator.pieBakerSocialProperties.getUpdatedPPS()};
		});
		long extra = credit[2] * PieBakerProperties.cherryBoostDuration * (PieBakerProperties.cherryBoostValue - 1);
		assertTrue(credit[1] - credit[0] >= extra && credit[1] - credit[0] <= extra + credit[2]);

		TeamChallenge.teamChallenges.remove("challenge_pie_baker");
		onGl(() -> { bakery.tap(0, 0, 1); return null; });
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.LEADERBOARD_POPUP));
	}
}
