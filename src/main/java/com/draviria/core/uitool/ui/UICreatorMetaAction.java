package com.draviria.core.uitool.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.Locale;

/**
 * The animations a ui tool layout names for its widgets.
 */
public enum UICreatorMetaAction {

	FADE_IN, FADE_OUT, SHOW, HIDE;

	private static final float DURATION = 0.3f;

	private Action create() {
		switch (this) {
			case FADE_IN:
				return Actions.sequence(Actions.show(), Actions.fadeIn(DURATION));
			case FADE_OUT:
				return Actions.fadeOut(DURATION);
			case SHOW:
				return Actions.show();
			default:
				return Actions.hide();
		}
	}

	/**
	 * Plays the named animation on the widget, then the callback; returns the action added, or null
	 * when no animation has that name (in any case).
	 */
	public static Action playAnimation(Actor widget, String actionName, Action callback) {
		UICreatorMetaAction metaAction;
		try {
			metaAction = valueOf(actionName.toUpperCase(Locale.ENGLISH));
		} catch (IllegalArgumentException e) {
			return null;
		}
		Action action = callback == null ? metaAction.create() : Actions.sequence(metaAction.create(), callback);
		widget.addAction(action);
		return action;
	}
}
