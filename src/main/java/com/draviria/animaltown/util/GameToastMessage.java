/*
 * Shows a centred text toast that fades in when activated, stays for a set number of seconds, then
 * fades out and deactivates itself. draw does the timing: each frame it checks the time since
 * activation and starts the fade-out once the duration has passed. The completed fade then calls
 * onActionCompleted, which deactivates the toast. Size and centring follow the label's preferred
 * size and are redone on each text change and on the first draw.
 */
package com.draviria.animaltown.util;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.draviria.animaltown.Config;
import com.draviria.animaltown.KiwiGame;
import com.draviria.animaltown.LabelStyleName;
import com.draviria.animaltown.assets.UiAsset;
import com.draviria.core.assets.AssetConfig;
import com.draviria.core.drawables.CoreDrawable;
import com.draviria.core.ui.basic.Container;
import com.draviria.core.ui.listeners.ActionCompleteListener;

public class GameToastMessage extends Container implements ActionCompleteListener {
	/**
	 * Horizontal padding added to the label width, scaled by AssetConfig.
	 */
	private final float leftPad = AssetConfig.scale(10);
	/**
	 * Seconds shown before fading out; 0 or less means draw never starts the fade-out.
	 */
	float duration = 0;
	/**
	 * Makes the first draw rerun positionUI once.
	 */
	boolean uiChanged = true;
	boolean isVisible = false;
	long activatedAt;
	private final float fadeInDuration = 0.2f;
	private final float fadeOutDuration = 0.3f;
	Label calloutTextLabel;

	public GameToastMessage(String txt, float duration) {
		setBackground(UiAsset.TOAST_MSG_BG);
		calloutTextLabel = new Label(txt, KiwiGame.getSkin().getStyle(LabelStyleName.NORMAL_22_WHITE, false));
		calloutTextLabel.setAlignment(Align.center);
		add(calloutTextLabel);
		setText(txt);
		// Starts fully transparent so fadeIn brings alpha up from 0.
		setColor(1, 1, 1, 0);
		this.duration = duration;
	}

	@Override
	public boolean activate() {
		// Marks the start of the visible period that draw measures.
		activatedAt = System.currentTimeMillis();
		fadeIn();
		isVisible = true;
		return super.activate();
	}

	public void fadeIn() {
		addAction(Actions.fadeIn(fadeInDuration));
	}

	@Override
	public void onActionCompleted(Action action) {
		deactivate();
	}

	public void fadeOut() {
		// Passing this listener with the fade makes onActionCompleted deactivate the toast when
		// the fade ends.
		addAction(Actions.fadeOut(fadeOutDuration), this);
	}

	public void setText(String text) {
		calloutTextLabel.setText(text);
		positionUI();
	}

	public void positionUI() {
		// Container and background get the label's preferred size plus padding, then the toast is
		// centred in the UI viewport.
		this.setSize(calloutTextLabel.getPrefWidth() + leftPad, calloutTextLabel.getPrefHeight());
		((CoreDrawable) getBackground()).setTotalWidth(calloutTextLabel.getPrefWidth() + leftPad);
		((CoreDrawable) getBackground()).setTotalHeight(calloutTextLabel.getPrefHeight());
		setX((Config.UI_VIEWPORT_WIDTH - getWidth()) / 2);
		setY((Config.UI_VIEWPORT_HEIGHT - getHeight()) / 2);
		invalidate();
	}

	public void setDuation(float duaration) {
		this.duration = duaration;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (uiChanged) {
			positionUI();
			uiChanged = false;
		}
		// E.g. a duration of 2.5 starts the fade-out once more than 2500 ms have passed; clearing
		// isVisible keeps it from starting again.
		if (isVisible && duration > 0 && (System.currentTimeMillis() - activatedAt) > duration * 1000) {
			fadeOut();
			isVisible = false;
		}
	}
}
