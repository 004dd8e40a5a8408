/*
 * Shows a short label, optionally on a nine-patch background, that animates away and then returns
 * itself to a shared static pool. Callers get an instance from a getFloatingText factory, which
 * takes one from the pool and resets the label, delay and animation type; they then place it, add
 * it to a stage and call startAnimation. startAnimation clamps the position to the UI viewport and
 * queues the chosen animation with this object as its completion listener. onActionCompleted then
 * calls an optional one-shot secondary listener, frees the instance to the pool and removes it
 * from its parent.
 */
package com.draviria.core.ui.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Pool;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.basic.IWidgetId;
import com.draviria.core.ui.listeners.ActionCompleteListener;
import com.draviria.core.ui.view.label.ShadowLabel;
import com.draviria.core.utility.Utility;

public class FloatingText extends Container implements ActionCompleteListener {
	public final static float ANIMATION_TIME = 2F;
	/**
	 * Seconds for the rise and fade. The overloads without animTime reset it to ANIMATION_TIME;
	 * the others keep the old value when animTime is not positive.
	 */
	private float animationDuration = ANIMATION_TIME;

	public enum AnimationType {
		VERTICAL_MOVING, FADING, ZIGZAG_VERTICAL_MOVING, CUSTOM_ANIMATON
	}

	private ShadowLabel descLabel;
	private long startDelay;
	private Action customAction;

	/**
	 * Rise in pixels for the moving animations, scaled once per instance and truncated to an int.
	 */
	private int VERTICAL_DISTANCE = (int) AssetConfig.scale(50);
	private int ZIGZAG_DISTANCE = (int) AssetConfig.scale(6);
	/**
	 * Seconds for each zigzag leg, so the two legs add 0.2 s before the main rise starts.
	 */
	private float ZIGZAG_ANIMATION_TIME = .1f;

	private AnimationType animationType;

	/**
	 * One-shot listener set by startAnimation(ActionCompleteListener) and cleared after it fires,
	 * so a reused instance never calls an earlier caller.
	 */
	private ActionCompleteListener secondaryListener = null;

	private static class FloatingTextPool extends Pool<FloatingText> {

		@Override
		protected FloatingText newObject() {
			return new FloatingText();
		}

	}

	private FloatingText() {

	}

	private static FloatingTextPool pool = new FloatingTextPool();

	public static FloatingText getFloatingText(Label.LabelStyle style, String text, long startDelay, AnimationType at) {
		return getFloatingText(style, text, startDelay, null, at);
	}

	public static FloatingText getFloatingText(Label.LabelStyle style, String text, long startDelay, AnimationType at, float animTime) {
		return getFloatingText(style, text, startDelay, null, at, animTime);
	}

	public static FloatingText getFloatingText(Label.LabelStyle style, String text, long startDelay, NinePatch patch,
			AnimationType at) {
		// obtain hands back a freed instance when one exists, otherwise a new one, so state left
		// from an earlier use is overwritten by the initializer.
		FloatingText floatingObject = pool.obtain();
		floatingObject.initializeFloatingText(style, text, startDelay, patch, at);
		return floatingObject;
	}

	public static FloatingText getFloatingText(Label.LabelStyle style, String text, long startDelay, NinePatch patch,
			AnimationType at, float animTime) {
		FloatingText floatingObject = pool.obtain();
		floatingObject.initializeFloatingText(style, text, startDelay, patch, at, animTime);
		return floatingObject;
	}

	private void initializeFloatingText(Label.LabelStyle style, String text, long startDelay, NinePatch patch,
			AnimationType animationType, float animTime) {
		initializeLabel(text, style);
		this.startDelay = startDelay;
		this.animationType = animationType;
		// A non-positive animTime keeps the duration the instance already had, which after reuse
		// is the one from its last run.
		if (animTime > 0) {
			this.animationDuration = animTime;
		}
		
		// With no patch the size is left as it is; with one, the container takes the label's size
		// so the background fits the text.
		if (patch != null) {
			this.setBackground(new NinePatchDrawable(patch));
			this.setWidth(this.descLabel.getWidth());
			this.setHeight(this.descLabel.getHeight());
		}

		// Restores full opacity at once, because a reused instance ended its last run faded to
		// alpha 0. With a null listener this action never triggers the pool return.
		this.addAction(Actions.alpha(1, 0), null);
	}
	
	private void initializeFloatingText(Label.LabelStyle style, String text, long startDelay, NinePatch patch,
			AnimationType animationType) {
		initializeLabel(text, style);
		this.startDelay = startDelay;
		this.animationType = animationType;
		this.animationDuration = ANIMATION_TIME;
		
		if (patch != null) {
			this.setBackground(new NinePatchDrawable(patch));
			this.setWidth(this.descLabel.getWidth());
			this.setHeight(this.descLabel.getHeight());
		}

		this.addAction(Actions.alpha(1, 0), null);
	}

	public void setAnimationDuration(float time) {
		this.animationDuration = time;
	}

	private void initializeLabel(String text, Label.LabelStyle style) {
		// The label is created and added to the layout only once. Later reuses just replace its
		// text and style, so the table never holds two labels.
		if (descLabel == null) {
			this.descLabel = new ShadowLabel(text, style);
			this.add(descLabel).expandX().center();
		} else {
			this.descLabel.setText(text);
			this.descLabel.setStyle(style);
		}
	}

	public void addShadow() {
		this.descLabel.setShadow(true);
	}

	public void setLabelColor(Color color) {
		this.descLabel.setColor(color);
	}

	public void setLabelText(String text) {
		this.descLabel.setText(text);
	}

	private void startZigZagVerticalMovingAnimation() {
		// Waits startDelay seconds, bobs up and back down by ZIGZAG_DISTANCE, then rises
		// VERTICAL_DISTANCE while fading. With the defaults that is the delay plus 0.1 + 0.1 + 2
		// seconds before onActionCompleted runs.
		this.addAction(Actions.delay(this.startDelay,

		Actions.sequence(
				// Moving up
				Actions.moveBy(0.0f, ZIGZAG_DISTANCE, ZIGZAG_ANIMATION_TIME),

				// Moving down
				Actions.moveBy(0.0f, -ZIGZAG_DISTANCE, ZIGZAG_ANIMATION_TIME),

				Actions.parallel(Actions.moveBy(0.0f, VERTICAL_DISTANCE, animationDuration),
						Actions.alpha(0, animationDuration)))),

		this);

	}

	private void startFadingAnimation() {
		this.addAction(Actions.delay(this.startDelay, Actions.parallel(Actions.alpha(0, animationDuration))), this);
	}

	private void startVerticalMovingAnimation() {
		this.addAction(Actions.delay(this.startDelay,
				Actions.parallel(Actions.moveBy(0.0f, VERTICAL_DISTANCE, animationDuration),
						Actions.alpha(0, animationDuration))),

		this);
	}

	public void setCustomAnimation(Action customAction) {
		this.customAction = customAction;
	}

	private void startCustomAnimation() {
		if (this.customAction == null) {
			return;
		}
		this.addAction(this.customAction);
	}

	/**
	 * Call this once the actor has its size and position, because setPosition clamps against them.
	 */
	public void startAnimation() {
		setPosition();
		switch (this.animationType) {
		case VERTICAL_MOVING:
			startVerticalMovingAnimation();
			break;

		case ZIGZAG_VERTICAL_MOVING:
			startZigZagVerticalMovingAnimation();
			break;

		case FADING:
			startFadingAnimation();
			break;

		case CUSTOM_ANIMATON:
			startCustomAnimation();
			break;
		}

	}

	public void startAnimation(ActionCompleteListener secListener) {
		this.secondaryListener = secListener;
		startAnimation();
	}

	/**
	 * Keeps the actor inside the UI viewport. The checks are chained, so one call moves at most
	 * one edge. Example: viewport width 800, x 780 and width 40 give 820 > 800, so x becomes 760
	 * and the vertical checks are skipped.
	 */
	public void setPosition() {
		if (getX() + getWidth() > Utility.getMainGame().getUIViewPortWidth()) {
			setX(Utility.getMainGame().getUIViewPortWidth() - (getWidth()));
		}else if (getX() < 0 ) {
			setX(0);
		} else if (getY() + getHeight() > Utility.getMainGame().getUIViewPortHeight()) {
			setY(Utility.getMainGame().getUIViewPortHeight() - getHeight());
		} else if (getY() < 0) {
			setY(0);
		}
	}

	@Override
	public void click(IWidgetId widgetId) {
		// Removes the actor from its parent without returning it to the pool.
		this.remove();

	}

	/**
	 * Clears only the pool's free instances; instances still on screen stay as they are.
	 */
	public static void disposeOnFinish() {
		pool.clear();
	}

	@Override
	public void onActionCompleted(Action action) {
		// The secondary listener runs before the instance is freed and is then cleared, so the
		// next user of this pooled object starts without it.
		if (this.secondaryListener != null) {
			this.secondaryListener.onActionCompleted(action);
			this.secondaryListener = null;
		}
		// After free, the pool may give this object to the next getFloatingText caller.
		pool.free(this);
		this.remove();
	}

}
