package com.draviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.android.StubSurface;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.DbResource.Resource;
import com.draviria.animaltown.db.FeatureReward;
import com.draviria.animaltown.db.GameParameter;
import com.draviria.animaltown.db.support.AssetHelper;
import com.draviria.animaltown.minigame.SpinTheWheelPopup;
import com.draviria.animaltown.ui.ActiveModeHud;
import com.draviria.animaltown.ui.EditModeHud;
import com.draviria.animaltown.ui.ShopPlanItem;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.ui.feature.scratchoff.ScratchOffTicketHUDIcon;
import com.draviria.animaltown.ui.sale.SpinTheWheelHudIcon;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.popup.PopupGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HudTapTest {

	private StubSurface surface;

	private void tap(Actor actor) throws InterruptedException {
		StartTest.tap(surface, actor);
	}

	/**
	 * Lays the HUD part out as its first drawn frame does: a game started earlier in this JVM may
	 * leave its art queued in that game's asset manager, so it would not be drawn here.
	 */
	private static void layOut(Container container) {
		container.validate();
	}

	private static List<String> counters() {
		List<String> counts = new ArrayList<String>();
		for (Actor actor : KiwiGame.uiStage.activeModeHud.getChildren()) {
			if (actor instanceof Label) {
				counts.add(((Label) actor).getText().toString());
			}
		}
		return counts;
	}

	/**
	 * Starts a new player's game with the spin-the-wheel and scratch-off icons on the HUD, no popup
	 * open and the HUD up.
	 */
	private void start() throws Exception {
		surface = StartTest.startGame();
		StartTest.render(surface, 30);
		PopupGroup.getInstance().clearAllPopups();
		KiwiGame.uiStage.initializeHudInUIThread(SpinTheWheelHudIcon.class);
		KiwiGame.uiStage.initializeHudInUIThread(ScratchOffTicketHUDIcon.class);
		StartTest.render(surface, 20);
		// The HUD slides back up once the popups are closed.
		Thread.sleep(400);
		StartTest.render(surface, 2);
	}

	/**
	 * The counters show the loaded gold and silver; each HUD icon has a place on the screen beneath
	 * the quest HUD, and a tap at the spin-the-wheel icon's place opens its popup, whose buy button
	 * (in an unnamed container that listens too) takes the gold, which the counter shows.
	 */
	@Test
	public void countersFollowTheGoldThatASpinTheWheelBuyTakes() throws Exception {
		start();
		assertEquals("10", counters().get(0));
		assertEquals("500", counters().get(1));
		for (WidgetId id : new WidgetId[] {WidgetId.SPIN_THE_WHEEL_HUD_ICON, WidgetId.SCRATCHOFF_TICKET_HUD_ICON}) {
			Container icon = KiwiGame.uiStage.getHUDIcon(id);
			Vector2 bottom = icon.localToStageCoordinates(new Vector2(0, 0));
			Vector2 top = icon.localToStageCoordinates(new Vector2(icon.getWidth(), icon.getHeight()));
			assertTrue(id + " at " + bottom + ".." + top, top.x > bottom.x && top.y > bottom.y && bottom.y >= -0.01f && top.y <= 480.01f
					&& top.y - bottom.y >= icon.getHeight() / 2 && bottom.x >= KiwiGame.uiStage.questQueueUI.getRight() - 0.01f);
		}

		tap(KiwiGame.uiStage.getHUDIcon(WidgetId.SPIN_THE_WHEEL_HUD_ICON));
		Container spinTheWheel = (Container) PopupGroup.getInstance().findPopUp(WidgetId.MG_SPIN_THE_WHEEL_POPUP);
		assertNotNull(spinTheWheel);
		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.SCRATCH_OFF_TICKET_POPUP));
		tap(spinTheWheel.findActor(WidgetId.BUY_BUTTON.getName()));
		assertEquals("0", counters().get(0));
	}

	private static Object field(Object popUp, String name) throws Exception {
		Field field = SpinTheWheelPopup.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(popUp);
	}

	/**
	 * Each of the three spins that the buy gives stops the wheel with the slice it pays under the
	 * top pointer: slice i lies i slices clockwise from the top, so the wheel stops turned i slices
	 * counter-clockwise.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void theWheelStopsOnTheSliceThatItPays() throws Exception {
		start();
		tap(KiwiGame.uiStage.getHUDIcon(WidgetId.SPIN_THE_WHEEL_HUD_ICON));
		final Container spinTheWheel = (Container) PopupGroup.getInstance().findPopUp(WidgetId.MG_SPIN_THE_WHEEL_POPUP);
		tap(spinTheWheel.findActor(WidgetId.BUY_BUTTON.getName()));
		Actor wheel = (Actor) field(spinTheWheel, "wheel");
		List<FeatureReward> rewards = (List<FeatureReward>) field(spinTheWheel, "rewards");
		float sliceAngle = 360f / rewards.size();
		for (int spin = 0; spin < 3; spin++) {
			tap(spinTheWheel.findActor(WidgetId.SPIN_NOW_BUTTON.getName()));
			StartTest.waitFor(surface, 200, 50, "the wheel's stop", () -> !(Boolean) field(spinTheWheel, "spinning"));
			FeatureReward slice = rewards.get(Math.round((wheel.getRotation() % 360 + 360) % 360 / sliceAngle) % rewards.size());
			assertEquals("+" + slice.quantity + " " + slice.getReward().getName(), ((Label) field(spinTheWheel, "resultLabel")).getText().toString());
		}
	}

	/** Whether a touch at the centre of the actor reaches it (or a child of it), on the screen. */
	private static boolean takesATapAtItsCentre(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		Actor hit = actor.getStage().hit(p.x, p.y, true);
		while (hit != null && hit != actor) {
			hit = hit.getParent();
		}
		return hit != null && p.x > 0 && p.x < 800 && p.y > 0 && p.y < 480;
	}

	/**
	 * The HUD is a bar at the bottom of the screen, below the quest HUD and the HUD icons: a tap at
	 * the centre of each of its buttons reaches that button, the shop button's opens the market and
	 * each sale icon's its own sale.
	 */
	@Test
	public void eachButtonOfTheHudBarTakesATapAtItsPlace() throws Exception {
		start();
		ActiveModeHud hud = KiwiGame.uiStage.activeModeHud;
		float top = hud.localToStageCoordinates(new Vector2(0, hud.getHeight())).y;
		assertTrue(top <= KiwiGame.uiStage.questQueueUI.getY() && top <= KiwiGame.uiStage.getRoot().findActor(WidgetId.HUD_ICONS_CONTAINER.getName()).getY());
		for (Resource resource : new Resource[] {Resource.GOLD, Resource.SILVER, Resource.ENERGY, Resource.CHEER}) {
			assertTrue(resource.name(), takesATapAtItsCentre(hud.getButton(ActiveModeHud.getResourceButton(resource))));
		}
		for (WidgetId id : new WidgetId[] {WidgetId.SOCIAL_WIDGET, WidgetId.HUD_VERTICAL_TOGGLE_BUTTON, WidgetId.GO_TO_SHOP_BUTTON}) {
			assertTrue(id.name(), takesATapAtItsCentre(hud.getButton(id)));
		}
		tap(hud.getButton(WidgetId.GO_TO_SHOP_BUTTON));
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.MARKET_POPUP));

		// The sale icons' images lie within their icons: a tap at each icon opens its own sale.
		WidgetId[][] iconAndPopUp = {{WidgetId.GOLDEN_SEED_SALE_HUD_ICON, WidgetId.GOLDEN_SEED_INTRO_POPUP},
				{WidgetId.BASE_SALE_HUD_ICON, WidgetId.SALE_POPUP}, {WidgetId.BASE_RESOURCE_SALE_HUD_ICON, WidgetId.RESOURCE_SALE_POPUP}};
		for (WidgetId[] ids : iconAndPopUp) {
			PopupGroup.getInstance().clearAllPopups();
			tap(KiwiGame.uiStage.getHUDIcon(ids[0]));
			assertNotNull(ids[1].name(), PopupGroup.getInstance().findPopUp(ids[1]));
		}
	}

	/** The names of the plan items the market shows. */
	private static Set<String> planItems(Actor actor, Set<String> names) {
		if (actor instanceof ShopPlanItem) {
			names.add(actor.getName());
		} else if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				planItems(child, names);
			}
		}
		return names;
	}

	/**
	 * A tap at each resource button of the HUD opens the market at that resource's plans, the
	 * seed's. A plan's BUY that draws the upsell for a plan with no dearer deal goes on to its
	 * purchase, which the billing stand-in answers unavailable.
	 */
	@Test
	public void aTapOnEachResourceButtonOpensTheMarketAtItsPlans() throws Exception {
		start();
		int[][] seedPlanIds = {{1, 2}, {3}, {13}, {14}};
		int next = 0;
		for (Resource resource : new Resource[] {Resource.GOLD, Resource.SILVER, Resource.ENERGY, Resource.CHEER}) {
			PopupGroup.getInstance().clearAllPopups();
			StartTest.tap(surface, KiwiGame.uiStage.activeModeHud.getButton(ActiveModeHud.getResourceButton(resource)));
			Set<String> plans = new HashSet<String>();
			for (int id : seedPlanIds[next++]) {
				plans.add("resource_plan_item_panel_" + id);
			}
			assertEquals(resource.name(), plans, planItems(PopupGroup.getInstance().findPopUp(WidgetId.MARKET_POPUP), new HashSet<String>()));
		}
		// The upsell is drawn at each BUY; cheer's one plan has no dearer plan to offer.
		GameParameter upsell = AssetHelper.getGameParameter("resource_upsell_probability");
		String probability = upsell.value;
		upsell.value = "1";
		try {
			StartTest.tap(surface, PopupGroup.getInstance().findPopUp(WidgetId.MARKET_POPUP).findActor(WidgetId.RESOURCE_BUY_BUTTON.getName()));
		} finally {
			upsell.value = probability;
		}
		assertNull(PopupGroup.getInstance().findPopUp(WidgetId.RESOURCE_UPSELL_POPUP));
		assertTrue(ShadowLog.getLogsForTag("BaseAppBillingManager").get(0).msg.endsWith("failed: result_billing_unavailable"));
	}

	/**
	 * The menu's edit button starts edit mode, whose HUD is a bar at the bottom as soon as it shows
	 * (its art may still be on its way): its inventory button opens the inventory and its done
	 * button ends edit mode.
	 */
	@Test
	public void theEditModeHudsButtonsTakeTapsAtTheirPlaces() throws Exception {
		start();
		ActiveModeHud hud = KiwiGame.uiStage.activeModeHud;
		tap(hud.getButton(WidgetId.HUD_VERTICAL_TOGGLE_BUTTON));
		Actor editButton = hud.extraMenuHUD.findActor(WidgetId.HUD_EDIT_BUTTON.getName());
		assertTrue(editButton.localToStageCoordinates(new Vector2(editButton.getWidth(), 0)).x <= 800);
		tap(editButton);
		EditModeHud edit = KiwiGame.uiStage.editModeHud;
		assertTrue(edit.isVisible());
		for (WidgetId id : new WidgetId[] {WidgetId.GO_TO_INVENTORY_BUTTON, WidgetId.MOVE_TO_INVENTORY_BUTTON, WidgetId.EDIT_COMPLETE_BUTTON}) {
			assertTrue(id.name(), takesATapAtItsCentre(edit.getButton(id)));
		}
		tap(edit.getButton(WidgetId.GO_TO_INVENTORY_BUTTON));
		assertNotNull(PopupGroup.getInstance().findPopUp(WidgetId.INVENTORY_COMBINED_POPUP));
		PopupGroup.getInstance().clearAllPopups();
		tap(edit.getButton(WidgetId.EDIT_COMPLETE_BUTTON));
		assertFalse(edit.isVisible());
	}

	/**
	 * The toggle shows the menu beside it and hides it again; the menu's settings button opens the
	 * settings, whose toggle changes its label on each tap.
	 */
	@Test
	public void theToggleMenuOpensTheSettingsWhoseTogglesChangeTheirLabel() throws Exception {
		start();
		ActiveModeHud hud = KiwiGame.uiStage.activeModeHud;
		layOut(hud);
		Actor toggle = hud.findActor(WidgetId.HUD_VERTICAL_TOGGLE_BUTTON.getName());
		tap(toggle);
		assertFalse(hud.extraMenuHUD.isHidden());
		tap(toggle);
		assertTrue(hud.extraMenuHUD.isHidden());
		tap(toggle);
		layOut(hud.extraMenuHUD);
		Actor settings = hud.extraMenuHUD.findActor(WidgetId.HUD_SETTINGS_BUTTON.getName());
		assertTrue(settings.localToStageCoordinates(new Vector2(0, settings.getHeight())).y <= 480);

		tap(settings);
		Container settingsPopUp = (Container) PopupGroup.getInstance().findPopUp(WidgetId.SETTINGS_POPUP);
		assertNotNull(settingsPopUp);
		TextButton music = (TextButton) settingsPopUp.findActor(WidgetId.SETTINGS_MUSIC_BUTTON.getName());
		String before = music.getText().toString();
		tap(music);
		String after = music.getText().toString();
		assertFalse(before.equals(after));
		tap(music);
		assertEquals(before, music.getText().toString());
	}
}
