/*
 * Checks PopupGroup's stacking rules through a main game proxy that records every stashed and
 * activated popup by name. Each test adds Pop instances to the group from getInstance, stashes,
 * removes or clears them, and compares the current popup, visibility and the two recorded lists.
 * The proxy fixes the rules' inputs: one suppressed name, a limit of three popups and a finished
 * game load.
 */
package com.draviria.core.ui.popup;

import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.utility.IMainGame;
import com.draviria.core.utility.Utility;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

public class PopupGroupTest {

	static class Pop extends BasePopUp {
		final boolean keepsPlace;

		Pop(final String name, boolean keepsPlace) {
			super(new IWidgetId() {
				public String getName() {
					return name;
				}

				public String getSuffix() {
					return "";
				}
			}, 100, 100);
			this.keepsPlace = keepsPlace;
		}

		protected void pushRequiredTextureAssets() {
		}

		/**
		 * A keeper refuses to be covered by any other id; the test expects a popup added after it
		 * to wait below, out of sight.
		 */
		public boolean canBeOverridden(IWidgetId other) {
			return !keepsPlace;
		}
	}

	private final List<String> stashed = new ArrayList<String>();
	/**
	 * Instance fields, and JUnit builds a new instance for each test, so both lists start empty in
	 * every test.
	 */
	private final List<String> activated = new ArrayList<String>();

	@Before
	public void setUp() {
		PopupGroup.disposeOnFinish(false);
		Utility.setMainGame((IMainGame) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IMainGame.class }, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getPopupGroup":
					// Each call builds a new, empty group; each test calls getInstance once and
					// keeps that group.
					return new PopupGroup();
				case "getSuppressedPopupsList":
					return Collections.singletonList("suppressed");
				case "getMaxPopupsInGame":
					return 3;
				case "isGameLoadComplete":
					return true;
				case "onPopupStashed":
					stashed.add(((BasePopUp) args[0]).popupWidgetName());
					return null;
				case "onPopupActivated":
					activated.add(((BasePopUp) args[0]).popupWidgetName());
					return null;
			}
			Class<?> type = method.getReturnType();
			return type == boolean.class ? (Object) false : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
		}));
	}

	@Test
	public void newPopupGoesOnTopAndClosingShowsTheOneBelow() {
		PopupGroup group = PopupGroup.getInstance();
		Pop first = new Pop("first", false);
		Pop second = new Pop("second", false);
		group.addPopUp(first);
		group.addPopUp(second);
		assertSame(second, group.getCurrentPopUp());
		assertFalse(first.isVisible());
		assertSame(first, group.findPopUp(first.getWidgetId()));

		second.stash();
		assertSame(first, group.getCurrentPopUp());
		assertTrue(first.isVisible());
		assertEquals(Collections.singletonList("second"), stashed);

		// A popup named like the entry in getSuppressedPopupsList does not take the top, so first
		// stays current.
		group.addPopUp(new Pop("suppressed", false));
		assertSame(first, group.getCurrentPopUp());
	}

	@Test
	public void popupThatKeepsItsPlaceMakesNewOneWaitBelowIt() {
		PopupGroup group = PopupGroup.getInstance();
		Pop keeper = new Pop("keeper", true);
		Pop waiting = new Pop("waiting", false);
		group.addPopUp(keeper);
		group.addPopUp(waiting);
		assertSame(keeper, group.getCurrentPopUp());
		assertEquals(1, group.getVisiblePopupCount());

		keeper.stash();
		assertSame(waiting, group.getCurrentPopUp());

		group.clearAllPopups();
		assertFalse(group.hasPopup());
		assertEquals(2, stashed.size());
	}

	@Test
	public void clearingAllPopupsShowsNoneOfTheWaitingOnes() {
		PopupGroup group = PopupGroup.getInstance();
		group.addPopUp(new Pop("first", false));
		group.addPopUp(new Pop("second", false));
		group.clearAllPopups();
		// Only adding activates: when the clear closes second, first is not activated again, so
		// this list keeps add order while closing runs from the top down.
		assertEquals(Arrays.asList("first", "second"), activated);
		assertEquals(Arrays.asList("second", "first"), stashed);
	}

	@Test
	public void popupTakenOffTheStageIsClosedAndShownAgainWhenReopened() {
		PopupGroup group = PopupGroup.getInstance();
		Pop popup = new Pop("popup", false);
		group.addPopUp(popup);
		popup.remove();
		assertFalse(popup.isActive());
		assertEquals(Collections.singletonList("popup"), stashed);
		group.addPopUp(popup);
		assertSame(popup, group.getCurrentPopUp());
		assertEquals(Arrays.asList("popup", "popup"), activated);
	}

	@Test
	public void oldestPopupsCloseBeyondTheGamesLimitAndScheduledOnesWaitForAFreeScreen() {
		PopupGroup group = PopupGroup.getInstance();
		Pop oldest = new Pop("oldest", false);
		group.addPopUp(oldest);
		for (int i = 0; i < 3; i++) {
			group.addPopUp(new Pop("p" + i, false));
		}
		// Trace: oldest, p0, p1 and p2 make four popups against a limit of three, so the oldest is
		// closed and stashed.
		assertNull(group.findPopUp(oldest.getWidgetId()));
		assertEquals(Collections.singletonList("oldest"), stashed);

		Pop scheduled = new Pop("scheduled", false);
		group.schedulePopup(scheduled);
		group.act(0);
		// The group still holds three popups, so act leaves the scheduled one waiting; once
		// clearAllPopups has dropped it and it is scheduled again on an empty group, the next act
		// shows it.
		assertSame(scheduled, group.findScheduledPopup(scheduled.getWidgetId()));
		group.clearAllPopups();
		assertNull(group.findScheduledPopup(scheduled.getWidgetId()));
		group.schedulePopup(scheduled);
		group.act(0);
		assertSame(scheduled, group.getCurrentPopUp());
	}
}
