package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.UserAssetStaticRenderer;
import com.draviria.animaltown.actors.PlaceableActor;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.quests.Quest;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.playerrating.ui.LeaderboardItem;
import com.draviria.animaltown.playerrating.ui.PlayerRatingNeighborContainer;
import com.draviria.animaltown.playerrating.ui.TierWidget;
import com.draviria.animaltown.social.TeamChallenge;
import com.draviria.animaltown.ui.ChatBox;
import com.draviria.animaltown.ui.common.UiText;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.ProfilePicList;
import com.draviria.animaltown.ui.social.ProfilePicWidget;
import com.draviria.animaltown.ui.social.SelectInviteContainer;
import com.draviria.animaltown.ui.social.SocialNeighborWidget;
import com.draviria.animaltown.ui.social.SocialInviteFriendsWidget;
import com.draviria.animaltown.ui.social.SocialRequestWidget;
import com.draviria.animaltown.ui.social.TeamMemberWidget;
import com.draviria.animaltown.ui.trailsweeper.TrailSweeper;
import com.draviria.animaltown.user.User;
import com.draviria.animaltown.user.UserAsset;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialNeighbor;
import com.draviria.social.data.SocialUser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

/**
 * The social jobs as a player taps them, with other players acting on the game-server stand-in
 * by its requests: invitations, gifts and invites; teams, the leaderboard, the team chat (on the
 * Redis of 127.0.0.1:6379) and a visit.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialPlayTest {

	private StubSurface surface;
	private String me;

	@Before
	public void startGame() throws Exception {
		// What an earlier game in the test sandbox laid or joined outlives it.
		Quest.disposeOnFinish();
		TeamChallenge.disposeOnFinish();
		UserAsset.disposeOnFinish();
		UserAssetStaticRenderer.disposeAfterInitialize();
		TrailSweeper.disposeOnFinish();
		// An earlier game's team chat left unread lines, which would take the HUD's tap to the team.
		ChatBox.unReadMessages = 0;
		surface = StartTest.startGame();
		StartTest.play(surface, 60);
		onGl(() -> { PopupGroup.getInstance().clearAllPopups(); return null; });
		me = User.getUserId();
	}

	/** Another player's request to the stand-in; its answer. */
	private static String call(String path, String userId, String... params) throws Exception {
		StringBuilder url = new StringBuilder(System.getProperty("animaltown.server")).append('/').append(path).append("?user_id=").append(userId);
		for (int i = 0; i < params.length; i += 2) {
			url.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		try (InputStream in = new URL(url.toString()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String newPlayer(String name) throws Exception {
		String id = call("users/new", "").replaceAll(".*\"itemId\":\"([^\"]*)\".*", "$1");
		call("kiwicommunitykiwiusers/new", id, "network_user_name", name);
		return id;
	}

	/** The player is on the game's network (as the data of a later start brings it). */
	private void registerMe(String name) throws Exception {
		call("kiwicommunitykiwiusers/new", me, "network_user_name", name);
		onGl(() -> {
			SocialUser user = new SocialUser();
			user.networkSource = "kiwi";
			user.networkUserId = me;
			user.setNetworkUserName(name);
			User.socialProfiles.put(SocialNetworkSource.KIWI, user);
			KiwiGame.uiStage.activeModeHud.resetSocialWidget();
			return null;
		});
	}

	private <T> T onGl(Callable<T> code) throws Exception {
		FutureTask<T> task = new FutureTask<T>(code);
		Gdx.app.postRunnable(task);
		StartTest.render(surface, 1);
		return task.get();
	}

	/** Frames in real time until the condition holds; fails, naming it, if it does not within 500 frames. */
	private void play(String condition, Callable<Boolean> until) throws Exception {
		StartTest.waitFor(surface, 500, 20, condition, until);
	}

	/** A tap where the actor shows: its list scrolled to it, at its centre. */
	private void tap(Actor actor) throws Exception {
		onGl(() -> {
			for (Actor a = actor; a.getParent() != null; a = a.getParent()) {
				if (a.getParent() instanceof ScrollPane) {
					Vector2 p = actor.localToAscendantCoordinates(a, new Vector2());
					((ScrollPane) a.getParent()).scrollToCenter(p.x, p.y, actor.getWidth(), actor.getHeight());
					((ScrollPane) a.getParent()).updateVisualScroll();
				}
			}
			return null;
		});
		StartTest.tap(surface, actor);
		StartTest.play(surface, 20);
	}

	/** The actor lies wholly on the 800x480 screen, with a width. */
	static void assertOnScreen(Actor actor) {
		Vector2 low = actor.localToStageCoordinates(new Vector2());
		Vector2 high = actor.localToStageCoordinates(new Vector2(actor.getWidth(), actor.getHeight()));
		assertTrue(actor + " at " + low + ".." + high, low.x >= 0 && low.y >= 0 && high.x <= 800 && high.y <= 480 && high.x > low.x);
	}

	/** The actor lies wholly inside its ascendant outer. */
	private static void assertInside(Actor actor, Actor outer) {
		Vector2 low = actor.localToAscendantCoordinates(outer, new Vector2());
		Vector2 high = actor.localToAscendantCoordinates(outer, new Vector2(actor.getWidth(), actor.getHeight()));
		assertTrue(low + ".." + high + " off the " + outer.getWidth() + "x" + outer.getHeight() + " of " + outer,
				low.x >= 0 && low.y >= 0 && high.x <= outer.getWidth() && high.y <= outer.getHeight());
	}

	/**
	 * The lists and buttons of the actor, those inside a list aside, lie right of the leaderboard's
	 * tabs (x 160) and on the screen.
	 */
	private static void assertRightOfTabs(Actor actor) {
		if (actor instanceof ScrollPane || actor instanceof Button) {
			assertOnScreen(actor);
			assertTrue(actor + " over the tabs", actor.localToStageCoordinates(new Vector2()).x >= 160);
		} else if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				if (child.isVisible()) {
					assertRightOfTabs(child);
				}
			}
		}
	}

	private static BasePopUp popup(WidgetId id) {
		return PopupGroup.getInstance().findPopUp(id);
	}

	private static Actor find(Group group, WidgetId id) {
		return group.findActor(id.getName());
	}

	static <T extends Actor> List<T> all(Actor actor, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(actor)) {
			found.add(type.cast(actor));
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	private static String text(Actor actor) {
		StringBuilder text = new StringBuilder();
		for (Label label : all(actor, Label.class)) {
			text.append(label.getText()).append('|');
		}
		return text.toString();
	}

	private List<String> inbox() throws Exception {
		return onGl(() -> {
			List<String> rows = new ArrayList<String>();
			for (SocialRequestWidget row : all(popup(WidgetId.SOCIAL_WIDGET), SocialRequestWidget.class)) {
				rows.add(row.getRequestDesc());
			}
			return rows;
		});
	}

	private void openSocial(WidgetId tab) throws Exception {
		tap(onGl(() -> KiwiGame.uiStage.activeModeHud.getButton(WidgetId.SOCIAL_WIDGET)));
		tap(onGl(() -> find(popup(WidgetId.SOCIAL_WIDGET), tab)));
	}

	private void tapIn(WidgetId popupId, WidgetId button) throws Exception {
		tap(onGl(() -> find(popup(popupId), button)));
	}

	/**
	 * An invitation from another player shows when the social screen opens and is accepted with an
	 * invite slot bought for gold; that neighbor's gift is taken (a stranger's waits out of the
	 * inbox) and the neighbor's request answered; REGISTER's chooser shows both profile pictures
	 * with their names on the screen and a tap picks the second; the networks' tiles, with their
	 * logos and names, lie on the screen; SELECT ALL picks every friend of the invite list, drawn or
	 * not, and INVITE sends them the invitations, with the picked picture.
	 */
	@Test
	public void invitationsGiftsAndInvitesBetweenPlayers() throws Exception {
		String bob = newPlayer("bob88");
		call("neighbors/invite_requests", bob, "to_user_id", me, "network_source", "kiwi");
		openSocial(WidgetId.SOCIAL_INBOX);
		play("bob88's invitation in the inbox", () -> inbox().size() == 1);
		assertEquals("bob88 wants to be your neighbor!", inbox().get(0));

		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.SOCIAL_ACCEPT_REQUEST_BUTTON);
		tapIn(WidgetId.SOCIAL_INVITE_SLOT_BUY_POPUP, WidgetId.GOLD_BUY_BUTTON);
		play("bob88 as a neighbor", () -> SocialNeighbor.get(Long.parseLong(bob)) != null);
		assertEquals(5, User.getResourceCount(Resource.GOLD));
		assertTrue(call("social/more_notifications", bob).contains("\"status\":1"));

		long expiry = System.currentTimeMillis() / 1000 + 86400;
		call("social/gift_neighbors", bob, "to_user_ids", me, "gift_name", "silver", "gift_type", "resource", "quantity", "50", "status", "1", "expiry_time", "" + expiry);
		call("social/gift_neighbors", bob, "to_user_ids", me, "gift_name", "brick_collectable", "gift_type", "collectable", "quantity", "1", "status", "0", "expiry_time", "" + expiry);
		call("social/gift_neighbors", newPlayer("carol99"), "to_user_ids", me, "gift_name", "silver", "gift_type", "resource", "quantity", "50", "status", "1", "expiry_time", "" + expiry);
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.CLOSE_BUTTON);
		openSocial(WidgetId.SOCIAL_INBOX);
		play("bob88's two gifts in the inbox", () -> inbox().size() == 2);
		assertEquals("bob88 sent you 50 silver!", inbox().get(0));
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.SOCIAL_ACCEPT_REQUEST_BUTTON);
		assertEquals(550, User.getResourceCount(Resource.SILVER));
		onGl(() -> { popup(WidgetId.SOCIAL_REQUEST_ACCEPTED_POPUP).stash(); return null; });
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.SOCIAL_ACCEPT_REQUEST_BUTTON);
		play("the collectable gift taken on the stand-in", () -> call("social/more_notifications", bob).contains(
				"\"name\":\"brick_collectable\",\"type\":\"collectable\",\"quantity\":1,\"status\":3"));
		assertTrue(call("social/more_notifications", bob).contains("\"status\":3"));

		// REGISTER's chooser shows both pictures and their names on the screen; a tap on the second picks it.
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.CLOSE_BUTTON);
		call("kiwicommunitykiwiusers/new", me, "network_user_name", "alice77");
		openSocial(WidgetId.SOCIAL_INVITES);
		tap(onGl(() -> KiwiGame.uiStage.getWidget(WidgetId.SOCIAL_REGISTER_BUTTON)));
		play("the profile pictures", () -> popup(WidgetId.PROFILE_PIC_POPUP) != null);
		List<ProfilePicWidget> pictures = onGl(() -> all(popup(WidgetId.PROFILE_PIC_POPUP), ProfilePicWidget.class));
		assertEquals(2, pictures.size());
		for (ProfilePicWidget picture : pictures) {
			for (Actor part : picture.getChildren()) {
				assertOnScreen(part);
			}
		}
		tap(pictures.get(1));
		assertSame(pictures.get(1), ProfilePicList.getSelectedPicWidget());
		tapIn(WidgetId.PROFILE_PIC_POPUP, WidgetId.SOCIAL_PROFILE_PIC_CONFIRM_BUTTON);
		List<String> friends = new ArrayList<String>();
		for (int i = 0; i < 11; i++) {
			friends.add(newPlayer("friend" + i));
		}
		onGl(() -> User.getCollectables().put("inviteslotcollectable", 12));
		for (String network : new String[] {"facebook", "kiwi"}) {
			Group tile = onGl(() -> (Group) find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.SOCIAL_NETWORK_TILE.setSuffix(network)));
			assertOnScreen(tile);
			for (Actor part : tile.getChildren()) {
				if (part.isVisible()) {
					assertOnScreen(part);
				}
			}
		}
		tap(onGl(() -> find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.SOCIAL_NETWORK_TILE.setSuffix("kiwi"))));
		play("the 12 friends of the invite list", () -> onGl(() -> popup(WidgetId.SOCIAL_INVITE_FRIENDS_WIDGET) != null
				&& all(popup(WidgetId.SOCIAL_INVITE_FRIENDS_WIDGET), SelectInviteContainer.SelectInviteContainerWrapper.class).size() == 12));
		tapIn(WidgetId.SOCIAL_INVITE_FRIENDS_WIDGET, WidgetId.SOCIAL_SELECT_ALL_BUTTON);
		assertEquals(12, (int) onGl(() -> ((SocialInviteFriendsWidget) popup(WidgetId.SOCIAL_INVITE_FRIENDS_WIDGET)).getSelectFriendsSize()));
		tapIn(WidgetId.SOCIAL_INVITE_FRIENDS_WIDGET, WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
		play("the last friend's invitation on the stand-in", () -> call("social/more_notifications", friends.get(10)).contains("alice77"));
		assertTrue(call("social/more_notifications", friends.get(0)).contains("\"networkUserName\":\"alice77\",\"picture\":\"conrad\",\"status\":0"));
	}

	/**
	 * The neighbours of the social button's refresh are taken on the render thread, which walks
	 * them as it builds the neighbours' tab: one the stand-in added is not taken while no frame
	 * renders, the answer in, and shows in the tab once frames render.
	 */
	@Test
	public void theRefreshsNeighboursAreTakenOnTheRenderThread() throws Exception {
		String bob = newPlayer("bob88");
		call("neighbors/invite_requests", bob, "to_user_id", me, "network_source", "kiwi");
		call("neighbors/invite_response", me, "from_user_id", bob, "status", "1");
		// The refresh waits in the queue while the tap opens the widget.
		KiwiGame.serverSyncManager.pause();
		tap(onGl(() -> KiwiGame.uiStage.activeModeHud.getButton(WidgetId.SOCIAL_WIDGET)));
		assertTrue(KiwiGame.serverSyncManager.pendingActions() > 0);
		KiwiGame.serverSyncManager.resume(true);
		StartTest.waitFor(null, 500, 20, "the refresh's answer", () -> KiwiGame.serverSyncManager.pendingActions() == 0);
		assertNull("bob88 taken off the render thread", SocialNeighbor.get(Long.parseLong(bob)));
		play("bob88's tile in the neighbours' tab", () -> onGl(() -> {
			for (SocialNeighborWidget tile : all(popup(WidgetId.SOCIAL_WIDGET), SocialNeighborWidget.class)) {
				if (tile.target.userId == Long.parseLong(bob)) {
					return true;
				}
			}
			return false;
		}));
	}

	/**
	 * Below level 6 the team tab shows the unlock text and offers no team; at level 6 FORM A TEAM
	 * forms the player's team on the stand-in, which the tab then shows.
	 */
	@Test
	public void theTeamTabFormsATeamFromLevelSix() throws Exception {
		registerMe("alice77");
		onGl(() -> User.currentLevelMap.put(Resource.XP, AssetHelper.getLevelObject(5, Resource.XP)));
		StartTest.tap(surface, onGl(() -> KiwiGame.uiStage.activeModeHud.getButton(WidgetId.SOCIAL_WIDGET)));
		StartTest.tap(surface, onGl(() -> find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.TEAM_CHALLENGES)));
		assertTrue(onGl(() -> text(popup(WidgetId.SOCIAL_WIDGET))).contains(UiText.CHALLENGE_UNLOCK_DESC.getText()));
		assertNull(onGl(() -> find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.FORM_TEAM_BUTTON)));
		assertFalse(call("teamchallenges/diff", me).contains("challenge_harvest"));

		StartTest.tap(surface, onGl(() -> find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.CLOSE_BUTTON)));
		onGl(() -> User.currentLevelMap.put(Resource.XP, AssetHelper.getLevelObject(6, Resource.XP)));
		StartTest.tap(surface, onGl(() -> KiwiGame.uiStage.activeModeHud.getButton(WidgetId.SOCIAL_WIDGET)));
		StartTest.tap(surface, onGl(() -> find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.TEAM_CHALLENGES)));
		play("FORM A TEAM", () -> onGl(() -> find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.FORM_TEAM_BUTTON) != null));
		StartTest.tap(surface, onGl(() -> find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.FORM_TEAM_BUTTON)));
		play("the team formed on the stand-in", () -> call("teamchallenges/diff", me).contains("challenge_harvest"));
		assertTrue(call("teamchallenges/diff", me).contains("challenge_harvest"));
		play("the team's one member in the tab", () -> onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class).size() == 1));
		assertEquals("Your Score|Score: 0|", onGl(() -> text(all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class).get(0))));
	}

	/**
	 * In the play window, with nothing unread, the challenge button opens CHALLENGE INFO, whose PLAY
	 * NOW opens the challenge's grotto; a neighbour accepted from the inbox has a tile in MY TEAM,
	 * below the formed team's row, a tap away: the neighbour's picture lies on the tile, in sight
	 * beside the rating badge; as the list opens, with no scroll, a tap on the picture picks the
	 * neighbour, his name under the tile shows whole in the list and its taps put him out and in
	 * again, and INVITE sends the invite, which the stand-in holds; MY TEAM
	 * opened again shows him invited, and INVITE sends him no second invite.
	 */
	@Test
	public void aNeighbourIsPickedByItsPictureAndInvited() throws Exception {
		registerMe("alice77");
		onGl(() -> User.currentLevelMap.put(Resource.XP, AssetHelper.getLevelObject(6, Resource.XP)));
		String dave = newPlayer("dave55");
		call("neighbors/invite_requests", dave, "to_user_id", me, "network_source", "kiwi");
		openSocial(WidgetId.SOCIAL_INBOX);
		play("dave's request in the inbox", () -> inbox().size() == 1);
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.SOCIAL_ACCEPT_REQUEST_BUTTON);
		tapIn(WidgetId.SOCIAL_INVITE_SLOT_BUY_POPUP, WidgetId.GOLD_BUY_BUTTON);
		play("dave as a neighbour", () -> SocialNeighbor.get(Long.parseLong(dave)) != null);
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.TEAM_CHALLENGES);
		play("FORM A TEAM", () -> onGl(() -> find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.FORM_TEAM_BUTTON) != null));
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.FORM_TEAM_BUTTON);
		play("the team's one member in the tab", () -> onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class).size() == 1));
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.CLOSE_BUTTON);
		tap(onGl(() -> KiwiGame.uiStage.activeModeHud.challengeHud));
		assertRightOfTabs(popup(WidgetId.LEADERBOARD_POPUP));
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.QUEST_START_BUTTON);
		StartTest.waitFor(surface, 1500, 20, "the challenge's grotto on top",
				() -> onGl(() -> PopupGroup.getInstance().getCurrentPopUp() == popup(WidgetId.GROTTO_MAIN_POPUP)));
		tapIn(WidgetId.GROTTO_MAIN_POPUP, WidgetId.CLOSE_BUTTON);
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.MY_TEAM_TAB);
		PlayerRatingNeighborContainer tile = onGl(() -> all(popup(WidgetId.LEADERBOARD_POPUP), PlayerRatingNeighborContainer.class)
				.get(0));
		TextureAssetImage picture = onGl(() -> all(tile, TextureAssetImage.class).get(0));
		Vector2 low = picture.localToAscendantCoordinates(tile, new Vector2());
		Vector2 high = picture.localToAscendantCoordinates(tile, new Vector2(picture.getWidth(), picture.getHeight()));
		assertInside(picture, tile);
		// The rating badge, drawn over the picture, leaves most of it in sight.
		Actor badge = picture.getParent().getChildren().get(picture.getZIndex() + 1);
		Vector2 badgeLow = badge.localToAscendantCoordinates(tile, new Vector2());
		Vector2 badgeHigh = badge.localToAscendantCoordinates(tile, new Vector2(badge.getWidth(), badge.getHeight()));
		float covered = Math.max(0, Math.min(high.x, badgeHigh.x) - Math.max(low.x, badgeLow.x))
				* Math.max(0, Math.min(high.y, badgeHigh.y) - Math.max(low.y, badgeLow.y));
		assertTrue(covered + " of the picture's " + low + ".." + high + " under the badge", covered < (high.x - low.x) * (high.y - low.y) / 2);
		// As the list opens, below the team's row, the picture and the name under the tile show whole in it and take their taps.
		Label name = onGl(() -> all(tile, Label.class).get(1));
		assertInside(name, onGl(() -> all(popup(WidgetId.LEADERBOARD_POPUP), ScrollPane.class).stream().filter(name::isDescendantOf).findFirst().get()));
		StartTest.tap(surface, picture);
		assertTrue(tile.isSelected());
		StartTest.tap(surface, name);
		assertFalse(tile.isSelected());
		StartTest.tap(surface, name);
		assertTrue(tile.isSelected());
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
		play("the invite to dave on the stand-in", () -> call("social/more_notifications", dave).contains("\"toUserId\":" + dave));
		assertTrue(call("social/more_notifications", dave).contains("\"challengeId\":\"challenge_harvest\""));

		// MY TEAM, opened again from another tab, shows dave invited (the check, the picture
		// dimmed); picked again, INVITE sends him no second invite.
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.CHALLENGE_INFO_TAB);
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.MY_TEAM_TAB);
		PlayerRatingNeighborContainer again = onGl(() -> all(popup(WidgetId.LEADERBOARD_POPUP), PlayerRatingNeighborContainer.class).get(0));
		assertTrue("dave's tile not marked invited", onGl(() -> all(again, TextureAssetImage.class).get(0).getParent().getColor().a < 1
				&& all(again, TextureAssetImage.class).stream().anyMatch(image -> image.getAsset() == UiAsset.SENT_CHECK.getAsset())));
		tap(again);
		tap(again);
		assertTrue(again.isSelected());
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.SOCIAL_INVITE_SELECTED_BUTTON);
		StartTest.waitForSync(surface);
		assertEquals(1, call("social/more_notifications", dave).split("\"toUserId\":" + dave + ",").length - 1);
	}

	/** A player whose name has an apostrophe shows by that name in the team tab of a team the player joins. */
	@Test
	public void aTeammateWhoseNameHasAnApostropheShowsInTheTeamTab() throws Exception {
		registerMe("alice77");
		onGl(() -> User.currentLevelMap.put(Resource.XP, AssetHelper.getLevelObject(6, Resource.XP)));
		String bob = newPlayer("o'neil");
		call("teamchallenges/create_team", bob, "team_id", bob + "001", "challenge_id", "challenge_harvest", "locked", "false", "random", "false");
		openSocial(WidgetId.TEAM_CHALLENGES);
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.JOIN_RANDOM_TEAM_BUTTON);
		play("the team's two members in the tab", () -> onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class).size() == 2));
		assertEquals("o'neil|Score: 0|VISIT|", text(onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class)).get(1)));
	}

	/**
	 * A player whose name has an apostrophe, ranked in the silver tier (ranks 11 to 100) behind ten
	 * others, shows by that name when that tier of the leaderboard opens.
	 */
	@Test
	public void aNameWithAnApostropheShowsInItsTierOfTheLeaderboard() throws Exception {
		registerMe("alice77");
		onGl(() -> User.currentLevelMap.put(Resource.XP, AssetHelper.getLevelObject(6, Resource.XP)));
		for (int i = 0; i < 10; i++) {
			newPlayer("player" + i);
		}
		newPlayer("o'neil");
		tap(onGl(() -> KiwiGame.uiStage.activeModeHud.challengeHud));
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.LEADERBOARD_TAB);
		play("the gold, silver and bronze tiers", () -> onGl(() -> all(popup(WidgetId.LEADERBOARD_POPUP), TierWidget.class).size() == 3));
		tap(onGl(() -> all(popup(WidgetId.LEADERBOARD_POPUP), TierWidget.class).get(1)));
		play("o'neil in the silver tier", () -> onGl(() -> text(popup(WidgetId.LEADERBOARD_POPUP)).contains(". o'neil|")));
	}

	/**
	 * A player joins a team another formed: the team tab shows both members with their scores from
	 * the stand-in, the chat opens from its button, wholly on the screen, and each SEND publishes
	 * one message, MY TEAM from the challenge button shows one who joined on the stand-in, the
	 * popup's tabs (MY TEAM, CHALLENGE INFO, the leaderboard, which ranks the players) lie right of
	 * its tab column and the info page's back leads back, and a team member's VISIT shows that town
	 * until HOME; made from Atlantis, its HOME lays no trail sweeper's cart there, and the island has
	 * its one cart.
	 */
	@Test
	public void teamLeaderboardChatAndVisit() throws Exception {
		registerMe("alice77");
		// Challenges unlock at level 6, as the unlock popup tells a player of level 5.
		onGl(() -> User.currentLevelMap.put(Resource.XP, AssetHelper.getLevelObject(5, Resource.XP)));
		tap(onGl(() -> KiwiGame.uiStage.activeModeHud.challengeHud));
		assertNotNull(popup(WidgetId.CHALLENGE_UNLOCK_INFO_POPUP));
		onGl(() -> { PopupGroup.getInstance().clearAllPopups(); return null; });
		onGl(() -> User.currentLevelMap.put(Resource.XP, AssetHelper.getLevelObject(6, Resource.XP)));
		String bob = newPlayer("bob88");
		call("teamchallenges/create_team", bob, "team_id", bob + "001", "challenge_id", "challenge_harvest", "locked", "false", "random", "false");
		call("questtasks/progress", bob, "quest_task_id", "challenge_harvest_t1", "quest_id", "challenge_harvest", "current_quantity", "7");
		call("assets/add", bob, "user_asset_id", bob + "000001", "asset_id", "cottage", "asset_state_id", "cottage_harvest", "x", "-16", "y", "-20", "level", "1", "inventory", "false");

		openSocial(WidgetId.TEAM_CHALLENGES);
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.JOIN_RANDOM_TEAM_BUTTON);
		play("the team's two members in the tab", () -> onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class).size() == 2));
		List<TeamMemberWidget> members = onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class));
		assertEquals("Your Score|Score: 0|", text(members.get(0)));
		assertEquals("bob88|Score: 7|VISIT|", text(members.get(1)));

		BlockingQueue<String> published = new LinkedBlockingQueue<String>();
		JedisPubSub listener = new JedisPubSub() {
			@Override
			public void onMessage(String channel, String message) {
				published.add(message);
			}
		};
		new Thread(() -> new Jedis("127.0.0.1", 6379).subscribe(listener, "alliance")).start();
		play("the test's subscription to the chat's channel", listener::isSubscribed);
		assertOnScreen(find(popup(WidgetId.SOCIAL_WIDGET), WidgetId.CHAT_BUTTON));
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.CHAT_BUTTON);
		Group chat = popup(WidgetId.CHAT_BOX);
		assertNotNull(chat.getStage());
		TextField field = onGl(() -> all(chat, TextField.class).get(0));
		// The channel is the machine's, where another run's player may have this one's id: this
		// run's lines carry a word of its own.
		String run = UUID.randomUUID().toString().substring(0, 8);
		for (String message : new String[] {"hello team " + run, "second " + run}) {
			tap(field);
			onGl(() -> {
				for (char c : message.toCharArray()) {
					Gdx.input.getInputProcessor().keyTyped(c);
				}
				return null;
			});
			tapIn(WidgetId.CHAT_BOX, WidgetId.CHAT_SEND_BUTTON);
			String line;
			do {
				line = published.poll(5, TimeUnit.SECONDS);
			} while (line != null && !line.contains(run));
			assertTrue("this run's next line is " + message + ", not " + line, line != null && line.endsWith(":" + me + ":" + message));
			play("the chat's field emptied by the send", () -> field.getText().isEmpty());
		}
		listener.unsubscribe();
		tapIn(WidgetId.CHAT_BOX, WidgetId.CLOSE_BUTTON);
		tapIn(WidgetId.SOCIAL_WIDGET, WidgetId.CLOSE_BUTTON);

		// The other member's line comes while the chat is closed; the challenge button then opens the team's popup.
		int unread = onGl(() -> ChatBox.unReadMessages);
		try (Jedis bobsDevice = new Jedis("127.0.0.1", 6379)) {
			bobsDevice.publish("alliance", System.currentTimeMillis() / 1000 + ":" + bob + ":hi from bob " + run);
		}
		play("bob88's line in the chat, counted unread",
				() -> onGl(() -> text(chat).contains("|bob88: hi from bob " + run + "|") && ChatBox.unReadMessages > unread));
		// One who joins the team on the server shows in MY TEAM, which the challenge button opens on the unread line.
		call("teamchallenges/random_team_join", newPlayer("dave55"), "team_id", "1", "challenge_id", "challenge_harvest");
		StartTest.tap(surface, onGl(() -> KiwiGame.uiStage.activeModeHud.challengeHud));
		play("dave55 in MY TEAM", () -> onGl(() -> text(popup(WidgetId.LEADERBOARD_POPUP)).contains("dave55")));
		assertTrue(onGl(() -> text(popup(WidgetId.LEADERBOARD_POPUP))), onGl(() -> text(popup(WidgetId.LEADERBOARD_POPUP))).contains("dave55"));
		assertRightOfTabs(popup(WidgetId.LEADERBOARD_POPUP));
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.CHALLENGE_INFO_TAB);
		assertRightOfTabs(popup(WidgetId.LEADERBOARD_POPUP));
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.LEADERBOARD_TAB);
		play("the leaderboard's three players", () -> onGl(() -> all(popup(WidgetId.LEADERBOARD_POPUP), LeaderboardItem.class).size() == 3));
		assertRightOfTabs(popup(WidgetId.LEADERBOARD_POPUP));
		// The info page's back leads back to the tab.
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.INFO_BUTTON);
		assertOnScreen(find(popup(WidgetId.LEADERBOARD_POPUP), WidgetId.RETURN_BUTTON));
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.RETURN_BUTTON);
		play("the leaderboard's three players", () -> onGl(() -> all(popup(WidgetId.LEADERBOARD_POPUP), LeaderboardItem.class).size() == 3));
		List<LeaderboardItem> standings = onGl(() -> all(popup(WidgetId.LEADERBOARD_POPUP), LeaderboardItem.class));
		assertTrue(text(standings.get(0)), text(standings.get(0)).startsWith("1. bob88|7|"));
		assertTrue(text(standings.get(1)), text(standings.get(1)).startsWith("2. alice77|This is You!|"));
		tapIn(WidgetId.LEADERBOARD_POPUP, WidgetId.CLOSE_BUTTON);
		// One who joins the team on the server shows when the player opens the team tab again.
		call("teamchallenges/random_team_join", newPlayer("carol99"), "team_id", "1", "challenge_id", "challenge_harvest");
		openSocial(WidgetId.TEAM_CHALLENGES);
		play("the team's four members in the tab", () -> onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class).size() == 4));
		assertTrue(onGl(() -> text(popup(WidgetId.SOCIAL_WIDGET))).contains("carol99|Score: 0|"));
		int home = KiwiGame.gameStage.placeableActorsList.size();
		long cottage = Long.parseLong(bob + "000001");
		Callable<Boolean> cottageShown = () -> onGl(() -> {
			for (PlaceableActor actor : KiwiGame.gameStage.placeableActorsList) {
				if (actor.userAsset.id == cottage) {
					return true;
				}
			}
			return false;
		});
		tap(onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class).get(1).findActor(WidgetId.TEAM_SCORE_BUTTON.getName())));
		play("bob88's town with its cottage", () -> KiwiGame.isVisitingNeighbor && cottageShown.call());
		assertTrue(cottageShown.call());
		tap(onGl(() -> KiwiGame.uiStage.activeModeHud.findActor(WidgetId.HUD_RETURN_HOME_BUTTON.getName())));
		assertFalse(KiwiGame.isVisitingNeighbor);
		assertFalse(cottageShown.call());
		play("the home town laid again", () -> KiwiGame.gameStage.placeableActorsList.size() == home);
		assertEquals(home, KiwiGame.gameStage.placeableActorsList.size());

		// A VISIT from Atlantis and HOME leave Atlantis without the island's trail sweeper's cart;
		// back on the island, its one cart.
		PortalTest portal = new PortalTest();
		portal.surface = surface;
		portal.travelThrough("sw_portal_atlantis");
		openSocial(WidgetId.TEAM_CHALLENGES);
		play("the team's four members in the tab", () -> onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class).size() == 4));
		tap(onGl(() -> all(popup(WidgetId.SOCIAL_WIDGET), TeamMemberWidget.class).get(1).findActor(WidgetId.TEAM_SCORE_BUTTON.getName())));
		play("the visit from Atlantis", () -> KiwiGame.isVisitingNeighbor);
		tap(onGl(() -> KiwiGame.uiStage.activeModeHud.findActor(WidgetId.HUD_RETURN_HOME_BUTTON.getName())));
		assertEquals("[loc_atlantis_portal_default]", onGl(PortalTest::town).toString());
		portal.travelThrough("loc_atlantis_portal_default");
		assertEquals(1, Collections.frequency(onGl(PortalTest::town), "trail_sweeper_cart"));
	}
}
