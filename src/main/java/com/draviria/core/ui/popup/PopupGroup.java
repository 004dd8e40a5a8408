package com.draviria.core.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.draviria.core.actors.TextureAssetImage;
import com.draviria.core.assets.BaseUiAsset;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.utility.Utility;

import java.util.List;

/**
 * The group every popup opens through. It keeps the open popups in order, the last one on top: only
 * that one is shown, over a faded background, and the others wait below it. A popup that may not
 * be put aside keeps its place on top, and a new one waits right below it. Closing the top popup
 * shows the one below; when none is left, the next scheduled popup is shown.
 */
public class PopupGroup extends Group {

	private static PopupGroup instance;

	/**
	 * Open popups, bottom first.
	 */
	private final Array<BasePopUp> popups = new Array<BasePopUp>();

	private final Array<ScheduledPopup> scheduledPopups = new Array<ScheduledPopup>();

	private TextureAssetImage fadedBackground;

	/**
	 * The game's group, made by the game on the first call.
	 */
	public static PopupGroup getInstance() {
		return getInstance(true);
	}

	/**
	 * Without create, null while the game has not made its group.
	 */
	public static PopupGroup getInstance(boolean create) {
		if (instance == null && create) {
			instance = Utility.getMainGame().getPopupGroup();
		}
		return instance;
	}

	/**
	 * Drops the group, with its popups and schedule, at the end of a game session.
	 */
	public static void disposeOnFinish(Boolean isLocationSwitch) {
		if (instance != null) {
			instance.popups.clear();
			instance.scheduledPopups.clear();
			instance.clear();
			instance.remove();
		}
		instance = null;
	}

	/**
	 * Opens the popup. A popup the game suppresses is not opened; one already open comes back on
	 * top.
	 */
	public void addPopUp(BasePopUp popUp) {
		List<String> suppressed = Utility.getMainGame().getSuppressedPopupsList();
		if (suppressed != null && suppressed.contains(popUp.popupWidgetName())) {
			return;
		}
		BasePopUp current = getCurrentPopUp();
		if (current == popUp) {
			return;
		}
		popups.removeValue(popUp, true);
		if (current != null && !current.canBeOverridden(popUp.getWidgetId())) {
			// Waits right below the popup that keeps its place. Adding the actor takes it off its
			// old parent first, so the list is changed after.
			addActorBefore(current, popUp);
			popups.insert(popups.indexOf(current, true), popUp);
			popUp.setVisible(false);
		} else {
			if (current != null) {
				current.deactivate();
			}
			addActor(popUp);
			popups.add(popUp);
			showTop();
		}
		trimPopups();
	}

	/**
	 * Closes the popup: it leaves the group and the next one is shown.
	 */
	public void stashPopUp(BasePopUp popUp) {
		boolean wasOpen = popups.removeValue(popUp, true);
		popUp.deactivate();
		removeActor(popUp);
		if (wasOpen) {
			Utility.getMainGame().onPopupStashed(popUp);
		}
		showNext();
	}

	/**
	 * Called when a popup is taken off the stage by other means than stash.
	 */
	static void forgetPopUp(BasePopUp popUp) {
		if (instance != null && instance.popups.removeValue(popUp, true)) {
			popUp.deactivate();
			Utility.getMainGame().onPopupStashed(popUp);
			instance.showNext();
		}
	}

	/**
	 * Shows the top popup if it is hidden, or else the next scheduled popup if one may be shown.
	 */
	private void showNext() {
		if (popups.size > 0) {
			showTop();
		} else {
			updateFadedBackground();
			if (scheduledPopups.size > 0 && canShowSchedulePopup()) {
				scheduledPopups.removeIndex(0).showPopup();
			}
		}
	}

	/**
	 * Activates the top popup; one that may not be displayed is dropped and the next is tried.
	 */
	private void showTop() {
		while (popups.size > 0) {
			BasePopUp top = popups.peek();
			if (top.getParent() != this) {
				addActor(top);
			}
			top.toFront();
			if (top.isActive() || top.activate()) {
				break;
			}
			popups.pop();
			removeActor(top);
		}
		updateFadedBackground();
	}

	/**
	 * Keeps at most the game's number of popups; the lowest waiting ones are closed first.
	 */
	private void trimPopups() {
		int max = Utility.getMainGame().getMaxPopupsInGame();
		while (max > 0 && popups.size > max) {
			BasePopUp oldest = popups.removeIndex(0);
			oldest.deactivate();
			removeActor(oldest);
			Utility.getMainGame().onPopupStashed(oldest);
		}
	}

	/**
	 * The faded background covers the UI viewport right below the shown popup and takes the
	 * touches meant for what lies under it.
	 */
	private void updateFadedBackground() {
		BasePopUp current = getCurrentPopUp();
		if (current == null) {
			if (fadedBackground != null) {
				fadedBackground.remove();
			}
			return;
		}
		if (fadedBackground == null) {
			BaseUiAsset asset = Utility.getMainGame().getFadedBackgroundUiAsset();
			if (asset == null) {
				return;
			}
			fadedBackground = new TextureAssetImage(asset);
			fadedBackground.setTouchable(Touchable.enabled);
		}
		fadedBackground.setX(0);
		fadedBackground.setY(0);
		fadedBackground.setWidth(Utility.getMainGame().getUIViewPortWidth());
		fadedBackground.setHeight(Utility.getMainGame().getUIViewPortHeight());
		addActorBefore(current, fadedBackground);
	}

	/**
	 * Adds a popup, or anything to be shown as one, to be shown once the screen is free.
	 */
	public void schedulePopup(ScheduledPopup scheduledPopup) {
		scheduledPopups.add(scheduledPopup);
	}

	/**
	 * A popup scheduled while none could be shown opens on the first frame the screen is free.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		if (popups.size == 0 && scheduledPopups.size > 0 && canShowSchedulePopup()) {
			scheduledPopups.removeIndex(0).showPopup();
		}
	}

	/**
	 * Scheduled popups wait until the game has loaded and is not being edited.
	 */
	protected boolean canShowSchedulePopup() {
		return Utility.getMainGame().isGameLoadComplete() && !Utility.getMainGame().isEditMode();
	}

	public Array<ScheduledPopup> getScheduledPopupQueue() {
		return scheduledPopups;
	}

	public BasePopUp findScheduledPopup(IWidgetId widgetId) {
		for (ScheduledPopup scheduledPopup : scheduledPopups) {
			if (scheduledPopup instanceof BasePopUp && widgetId.equals(((BasePopUp) scheduledPopup).getWidgetId())) {
				return (BasePopUp) scheduledPopup;
			}
		}
		return null;
	}

	/**
	 * Drops the scheduled popups of the given class.
	 */
	public void removeSchedule(Class<?> popupClass) {
		for (int i = scheduledPopups.size - 1; i >= 0; i--) {
			if (popupClass.isInstance(scheduledPopups.get(i))) {
				scheduledPopups.removeIndex(i);
			}
		}
	}

	/**
	 * The shown popup: the top one, if it is active.
	 */
	public BasePopUp getCurrentPopUp() {
		if (popups.size == 0) {
			return null;
		}
		BasePopUp top = popups.peek();
		return top.isActive() ? top : null;
	}

	/**
	 * An open popup of the given id, shown or waiting.
	 */
	public BasePopUp findPopUp(IWidgetId widgetId) {
		for (int i = popups.size - 1; i >= 0; i--) {
			if (widgetId.equals(popups.get(i).getWidgetId())) {
				return popups.get(i);
			}
		}
		return null;
	}

	public BasePopUp getVisiblePopup(IWidgetId widgetId) {
		BasePopUp popUp = findPopUp(widgetId);
		return popUp != null && popUp.isVisible() ? popUp : null;
	}

	public boolean isPopupVisible(IWidgetId widgetId) {
		return getVisiblePopup(widgetId) != null;
	}

	public boolean hasPopup() {
		return popups.size > 0;
	}

	public boolean hasVisiblePopup() {
		return getVisiblePopupCount() > 0;
	}

	public int getVisiblePopupCount() {
		int count = 0;
		for (BasePopUp popUp : popups) {
			if (popUp.isVisible()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Closes every open popup, top first, and drops the schedule.
	 */
	public void clearAllPopups() {
		scheduledPopups.clear();
		// The list is emptied first, so the game hears of the deactivation with no popup left open.
		Array<BasePopUp> closed = new Array<BasePopUp>(popups);
		popups.clear();
		for (int i = closed.size - 1; i >= 0; i--) {
			BasePopUp popUp = closed.get(i);
			popUp.deactivate();
			removeActor(popUp);
			Utility.getMainGame().onPopupStashed(popUp);
		}
		updateFadedBackground();
	}

	/**
	 * A web view may be shown only while no popup is.
	 */
	public boolean isWebViewAddable() {
		return getCurrentPopUp() == null;
	}
}
