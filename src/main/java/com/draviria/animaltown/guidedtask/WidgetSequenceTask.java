package com.draviria.animaltown.guidedtask;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.db.quests.GuidedTask;
import com.draviria.animaltown.ui.common.WidgetId;
import com.draviria.animaltown.util.Utility;
import com.draviria.core.ui.popup.PopupGroup;

/**
 * A guided task that leads the player through widgets one at a time, with its arrow on the
 * current one. Each frame the next widget is looked up; a shown widget becomes current, and one
 * that is missing or hidden is left to nextWidgetNotVisible. By default the next widget is the
 * first one as things stand now, so a sequence follows the game's state.
 */
public abstract class WidgetSequenceTask extends Task {

	protected WidgetId currentWidgetId;
	protected Actor currentWidget;

	public WidgetSequenceTask(GuidedTask guidedTask, int quantity) {
		super(guidedTask, quantity);
	}

	protected abstract WidgetId getFirstWidgetId();

	@Override
	public boolean activate() {
		super.activate();
		setCurrentWidget(getFirstWidgetId());
		return true;
	}

	@Override
	protected void activateNextWidget() {
		WidgetId next = getNextWidgetId();
		if (next == null) {
			return;
		}
		Actor nextWidget = getWidget(next);
		if (nextWidget != null && Utility.ActorUtils.isVisible(nextWidget)) {
			setCurrentWidget(nextWidget, next);
		} else {
			nextWidgetNotVisible();
		}
	}

	protected WidgetId getNextWidgetId() {
		return getFirstWidgetId();
	}

	/**
	 * A ui widget by its id, else a town actor of that name.
	 */
	protected Actor getWidget(WidgetId widgetId) {
		Actor widget = KiwiGame.uiStage.getWidget(widgetId);
		if (widget == null) {
			widget = KiwiGame.gameStage.getRoot().findActor(widgetId.getName());
		}
		return widget;
	}

	/**
	 * The widget went away: its arrow goes until it is back.
	 */
	protected void nextWidgetNotVisible() {
		if (currentWidget != null) {
			remove(currentWidget);
			currentWidget = null;
		}
	}

	protected void setCurrentWidget(WidgetId widgetId) {
		Actor widget = widgetId == null ? null : getWidget(widgetId);
		if (widget != null) {
			setCurrentWidget(widget, widgetId);
		} else {
			if (currentWidget != null) {
				remove(currentWidget);
			}
			currentWidget = null;
			currentWidgetId = widgetId;
			updateNarrationContainer();
		}
	}

	/**
	 * Moves the arrow onto the widget and narrates its step; nothing changes while it already is
	 * the current widget with its arrow.
	 */
	protected void setCurrentWidget(Actor widget, WidgetId widgetId) {
		if (widget == currentWidget && widgetId == currentWidgetId && directedPointerMap.containsKey(widget)) {
			return;
		}
		if (currentWidget != null) {
			remove(currentWidget);
		}
		currentWidget = widget;
		currentWidgetId = widgetId;
		updateNarrationContainer();
		addPointer(widget);
	}

	protected void reset() {
		setCurrentWidget(getFirstWidgetId());
	}

	/**
	 * Town actors get their arrow in the main group, widgets of an open popup in the popup group,
	 * and the rest in the hud group.
	 */
	@Override
	protected Group getPointerGroup() {
		if (currentWidget != null && currentWidget.getStage() == KiwiGame.gameStage) {
			return GuidedTaskGroup.mainGroup;
		}
		if (PopupGroup.getInstance().hasVisiblePopup()) {
			return GuidedTaskGroup.popupGroup;
		}
		return GuidedTaskGroup.hudGroup;
	}
}
