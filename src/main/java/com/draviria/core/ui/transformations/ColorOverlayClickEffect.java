package com.draviria.core.ui.transformations;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.draviria.core.ui.basic.IClickEffect;
import com.draviria.core.ui.basic.TransformableTable;

/**
 * Darkens the pressed table with an overlay colour and restores white on release.
 */
public class ColorOverlayClickEffect implements IClickEffect {

	private static final Color OVERLAY_COLOR = new Color(0.7f, 0.7f, 0.7f, 1f);

	public void startDownAction(TransformableTable actor) {
		actor.setColor(OVERLAY_COLOR);
	}

	public void startUpAction(TransformableTable actor) {
		actor.setColor(Color.WHITE);
	}

	public void resetActions(TransformableTable actor) {
		actor.setColor(Color.WHITE);
	}

	/**
	 * The colour changes at once, so no action ever completes here.
	 */
	public void onActionCompleted(Action action) {
	}
}
