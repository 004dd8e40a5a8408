package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Timer;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.actors.SaleBalloonBirdActor;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.feature.jackpot.JackpotInfo;
import com.draviria.animaltown.feature.jackpot.JackpotUserNotifier;
import com.draviria.animaltown.feature.jackpot.JackpotWinnerWidget;
import com.draviria.animaltown.feature.mysterybox.MysteryBoxController;
import com.draviria.animaltown.feature.mysterybox.MysteryBoxTile;
import com.draviria.animaltown.feature.raffle.RaffleModel;
import com.draviria.animaltown.sale.SaleSystem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.social.ProfilePicWidget;
import com.draviria.animaltown.user.User;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.TextureAsset;
import com.draviria.core.ui.popup.BasePopUp;
import com.draviria.core.ui.popup.PopupGroup;
import com.draviria.social.SocialNetworkSource;
import com.draviria.social.data.SocialUser;
import com.draviria.workers.CustomRunnable;

import java.lang.reflect.Field;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardFeaturesTest {

	/**
	 * gdx's Timer serves the app that started its thread only; a game run before this one in the
	 * same JVM is ended here as its app's disposal would end it.
	 */
	private static void endTimerOfEarlierGame() throws Exception {
		if (Gdx.app == null) {
			return;
		}
		Field thread = Timer.class.getDeclaredField("thread");
		thread.setAccessible(true);
		if (thread.get(null) != null) {
			((LifecycleListener) thread.get(null)).dispose();
		}
	}

	private static Actor balloon() {
		for (Actor actor : KiwiGame.gameStage.getBirdGroup().getChildren()) {
			if (actor instanceof SaleBalloonBirdActor) {
				return actor;
			}
		}
		return null;
	}

	/**
	 * The feature packs come by the game's own downloads: the sale balloon flies once its pack has
	 * come, and its wheel, opened by a tap on it, pays out a sale; the raffle opens from its icon,
	 * tickets are bought at the seed's price and placed (kept to a next start), and a purchase the
	 * player cannot pay for opens the not-enough popup. Reaching level 3 shows the mystery box,
	 * whose BUY, tapped at its place, the billing stand-in answers unavailable, and whose ticket
	 * turns at a tap; level 6 with a profile of the game's network starts the jackpot from the game
	 * server's answers.
	 */
	@Test
	public void featuresStartAtTheirLevelAndTime() throws Exception {
		endTimerOfEarlierGame();
		SaleSystem.disposeOnFinish();
		MysteryBoxController.disposeOnFinish(false);
		JackpotInfo.disposeOnFinish();
		StubSurface surface = StartTest.startGame();
		StartTest.render(surface, 30);
		Gdx.app.postRunnable(() -> User.updateResourceCount(Resource.XP, 300));
		StartTest.render(surface, 1);
		assertTrue(SaleSystem.FeatureClass.mystery_box.isFeatureOn());
		// The packs come by the game's downloads, one at a time; feature timers and the balloon's
		// delay run on the frames' real time.
		StartTest.waitFor(surface, 6000, 10, "the sale balloon and the mystery box's HUD icon",
				() -> balloon() != null && KiwiGame.uiStage.hasHudIcon(WidgetId.MYSTERY_BOX_HUD_ICON));
		// The balloon crosses the middle of the screen, shown once its art has come: a tap on it
		// there (clear of the quest column and the HUD icons' strip) opens its wheel, whose spin wins a sale.
		Actor balloon = balloon();
		Vector2 point = new Vector2();
		StartTest.waitFor(surface, 4000, 10, "the balloon, its art in, in the middle of the screen", () -> {
			KiwiGame.gameStage.stageToScreenCoordinates(balloon.localToStageCoordinates(point.set(balloon.getWidth() / 2, balloon.getHeight() / 2)));
			return balloon.getWidth() > 0 && point.x > 200 && point.x < 640 && point.y > 80 && point.y < 400;
		});
		Gdx.app.postRunnable(() -> {
			PopupGroup.getInstance().clearAllPopups();
			Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
		});
		StartTest.render(surface, 3);
		StartTest.tap(surface, ((Group) PopupGroup.getInstance().findPopUp(WidgetId.SALE_BALLOON_WHEEL_POPUP).findActor(WidgetId.SALE_BALLOON_WHEEL.getName())).getChildren().first());
		for (long end = System.currentTimeMillis() + 20000; !KiwiGame.uiStage.hasHudIcon(WidgetId.SALE_BALLOON_HUD_ICON) && System.currentTimeMillis() < end; ) {
			StartTest.render(surface, 1);
		}
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.SALE_BALLOON_CONGRATS_POPUP));
		assertTrue(KiwiGame.uiStage.hasHudIcon(WidgetId.SALE_BALLOON_HUD_ICON));

		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.tap(surface, KiwiGame.uiStage.getHUDIcon(WidgetId.RAFFLE_HUD_ICON));
		BasePopUp raffle = PopupGroup.getInstance().findPopUp(WidgetId.MG_RAFFLE_MAIN_POPUP);
		StartTest.tap(surface, raffle.findActor(WidgetId.RAFFLE_PURCHASE.setSuffix("1").getName()));
		assertEquals(5, User.getCollectableCount("raffleticketcollectable"));
		assertEquals(2, User.getResourceCount(Resource.GOLD));
		// A press on an asset's plus places tickets on it.
		StartTest.press(surface, ((Group) ((Group) raffle.findActor(WidgetId.RAFFLE_ASSET.setSuffix("fountain").getName())).getChildren().peek()).getChildren().peek(), 150);
		Thread.sleep(300);
		float placed = RaffleModel.getRaffleAssetPercentage("fountain");
		assertTrue(placed > 0);
		StartTest.tap(surface, raffle.findActor(WidgetId.RAFFLE_PURCHASE.setSuffix("1").getName()));
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.JAM_POPUP));
		assertEquals(5, User.getCollectableCount("raffleticketcollectable"));

		// The mystery box's BUY takes a tap at its place beside the box's scroll edge, where it
		// stays when the ticket's art comes; the billing stand-in answers its plan unavailable. A tap
		// on the ticket's picture shows its back, and a tap on the back's blank margin above its
		// lines its front again, with BUY at its place.
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.tap(surface, KiwiGame.uiStage.getHUDIcon(WidgetId.MYSTERY_BOX_HUD_ICON));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.MYSTERY_BOX_INTRO_POPUP).findActor(WidgetId.MYSTERY_BOX_INTRO_CHECKITOUT_BUTTON.getName()));
		Actor buy = PopupGroup.getInstance().findPopUp(WidgetId.MYSTERY_BOX_POPUP).findActor(WidgetId.BUY_BUTTON.getName());
		Actor ticket = buy;
		while (!(ticket instanceof MysteryBoxTile)) {
			ticket = ticket.getParent();
		}
		Vector2 place = buy.localToStageCoordinates(new Vector2());
		Actor picture = ((Group) ticket).getChildren().first();
		StartTest.waitFor(surface, 2000, 10, "the ticket's art", () -> ((TextureAssetImage) picture).getRegion() != null);
		assertEquals(place, buy.localToStageCoordinates(new Vector2()));
		StartTest.tap(surface, buy);
		assertEquals(1, ShadowLog.getLogsForTag("BaseAppBillingManager").size());
		assertTrue(ShadowLog.getLogsForTag("BaseAppBillingManager").get(0).msg.endsWith("failed: result_billing_unavailable"));
		StartTest.tap(surface, ((Group) ticket).getChildren().first());
		assertNull(((Group) ticket).findActor(WidgetId.BUY_BUTTON.getName()));
		Vector2 back = ticket.getStage().stageToScreenCoordinates(ticket.localToStageCoordinates(new Vector2(ticket.getWidth() / 2, ticket.getHeight() - 5)));
		Gdx.app.postRunnable(() -> {
			Gdx.input.getInputProcessor().touchDown((int) back.x, (int) back.y, 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) back.x, (int) back.y, 0, 0);
		});
		StartTest.render(surface, 3);
		assertEquals(place, ((Group) ticket).findActor(WidgetId.BUY_BUTTON.getName()).localToStageCoordinates(new Vector2()));

		Gdx.app.postRunnable(() -> {
			User.updateResourceCount(Resource.XP, 1200);
			SocialUser kiwi = new SocialUser();
			kiwi.networkSource = SocialNetworkSource.KIWI.getName();
			User.socialProfiles.put(SocialNetworkSource.KIWI, kiwi);
			KiwiGame.uiStage.activeModeHud.onLoginSuccess();
		});
		for (long end = System.currentTimeMillis() + 10000; !KiwiGame.uiStage.hasHudIcon(WidgetId.JACKPOT_HUD_ICON) && System.currentTimeMillis() < end; ) {
			StartTest.render(surface, 1);
		}
		assertTrue(KiwiGame.uiStage.hasHudIcon(WidgetId.JACKPOT_HUD_ICON));
		JackpotUserNotifier.disposeOnFinish();
		CustomRunnable.disposeOnFinish();
		PopupGroup.getInstance().clearAllPopups();
		// The placed tickets and those held are there at the next start.
		StartTest.waitForSync(null);
		surface = StartTest.startGame(System.getProperty("animaltown.server"));
		StartTest.render(surface, 30);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.tap(surface, KiwiGame.uiStage.getHUDIcon(WidgetId.RAFFLE_HUD_ICON));
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.MG_RAFFLE_MAIN_POPUP));
		assertEquals(placed, RaffleModel.getRaffleAssetPercentage("fountain"), 0f);
		assertEquals(5, User.getCollectableCount("raffleticketcollectable"));
	}

	/**
	 * A player of level 6 known to the game's network registers in the social window, picks the
	 * first profile picture and buys a jackpot ticket; at the next start after the draw, the HUD
	 * icon's reward popup shows him, the one player with a ticket, as the winner on a tile that
	 * lies on the screen, with the picked picture's market art.
	 */
	@Test
	public void theJackpotsWinnerShowsWithHisPicture() throws Exception {
		endTimerOfEarlierGame();
		JackpotInfo.disposeOnFinish();
		StubSurface surface = StartTest.startGame();
		StartTest.play(surface, 60);
		// The seed's jackpot ends in 40 s (the cached rows may be an earlier test's database's).
		long end = System.currentTimeMillis() / 1000 + 40;
		AssetHelper.clearCaches();
		GameParameter expiry = AssetHelper.getGameParameter(GameParameter.GameParam.JACKPOT_EXPIRY_TIME.getKey());
		expiry.value = "" + end;
		expiry.update();
		GameParameter.jackpotEndTime = end;
		Gdx.app.postRunnable(() -> User.updateResourceCount(Resource.XP, 1500));
		StartTest.play(surface, 30);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		new URL(System.getProperty("animaltown.server") + "/kiwicommunitykiwiusers/new?network_user_name=alice77&user_id=" + User.getUserId()).openStream().close();
		StartTest.tap(surface, KiwiGame.uiStage.activeModeHud.getButton(WidgetId.SOCIAL_WIDGET));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.SOCIAL_WIDGET).findActor(WidgetId.SOCIAL_INVITES.getName()));
		StartTest.tap(surface, KiwiGame.uiStage.getWidget(WidgetId.SOCIAL_REGISTER_BUTTON));
		StartTest.waitFor(surface, 500, 20, "the profile pictures", () -> PopupGroup.getInstance().findPopUp(WidgetId.PROFILE_PIC_POPUP) != null);
		ProfilePicWidget pic = SocialPlayTest.all(PopupGroup.getInstance().findPopUp(WidgetId.PROFILE_PIC_POPUP), ProfilePicWidget.class).get(0);
		StartTest.tap(surface, pic);
		StartTest.tap(surface, KiwiGame.uiStage.getWidget(WidgetId.SOCIAL_PROFILE_PIC_CONFIRM_BUTTON));
		StartTest.waitFor(surface, 500, 20, "the jackpot's HUD icon", () -> KiwiGame.uiStage.hasHudIcon(WidgetId.JACKPOT_HUD_ICON));
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.tap(surface, KiwiGame.uiStage.getHUDIcon(WidgetId.JACKPOT_HUD_ICON));
		StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.MG_JACKPOT_INTRO_POPUP).findActor(WidgetId.JACKPOT_BUY_TICKET.getName()));
		StartTest.waitForSync(surface);
		StartTest.waitFor(surface, 3000, 20, "the jackpot's end", () -> System.currentTimeMillis() / 1000 > end);
		JackpotUserNotifier.disposeOnFinish();
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.waitForSync(null);
		surface = StartTest.startGame(System.getProperty("animaltown.server"));
		StartTest.waitFor(surface, 1500, 20, "the drawn jackpot's HUD icon", () -> KiwiGame.uiStage.hasHudIcon(WidgetId.JACKPOT_HUD_ICON));
		StartTest.play(surface, 50);
		Gdx.app.postRunnable(() -> PopupGroup.getInstance().clearAllPopups());
		StartTest.tap(surface, KiwiGame.uiStage.getHUDIcon(WidgetId.JACKPOT_HUD_ICON));
		BasePopUp reward = PopupGroup.getInstance().findPopUp(WidgetId.MG_JACKPOT_REWARD_POPUP);
		assertEquals(User.getUserId(), JackpotInfo.getInstance().getWinner_user_id());
		JackpotWinnerWidget winner = SocialPlayTest.all(reward, JackpotWinnerWidget.class).get(0);
		TextureAsset art = AssetHelper.getAsset(pic.target.getId()).getMarketTextureAsset();
		StartTest.waitFor(surface, 500, 20, "the winner's picture", () -> SocialPlayTest.all(winner, TextureAssetImage.class).stream()
				.anyMatch(image -> image.getAsset() == art && image.getRegion() != null));
		SocialPlayTest.assertOnScreen(winner);
		JackpotUserNotifier.disposeOnFinish();
		AssetHelper.clearCaches();
	}
}
