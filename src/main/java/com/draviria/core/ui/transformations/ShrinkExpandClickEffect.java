/*
 * Gives a TransformableTable a press effect: it scales to SCALE_DOWN_TO around its center on press
 * and back to full size on release. Both start methods first remove the stored actions, so a new
 * press or release replaces one still running. Only the expand action is added with this object as
 * the second argument, and onActionCompleted turns transform mode back off.
 */
package com.draviria.core.ui.transformations;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.draviria.core.ui.basic.IClickEffect;
import com.draviria.core.ui.basic.TransformableTable;

public class ShrinkExpandClickEffect implements IClickEffect {

	
	/**
	 * These are static, so the setters below change timing and scale for every instance at once.
	 */
	private static float DOWN_ANIMATION_DURATION = 0.1f;
	private static float UP_ANIMATION_DURATION = 0.05f;
	private static float SCALE_DOWN_TO = 0.9f;
	private Action expandAction;
	private Action shrinkAction;
	public void startDownAction(final TransformableTable actor) {
		actor.removeAction(expandAction);
		actor.removeAction(shrinkAction);
		actor.setTransform(true);
		// The origin is centered so the table shrinks toward its middle; startUpAction reuses this
		// origin.
		actor.setOrigin(actor.getWidth()/2, actor.getHeight()/2);
		shrinkAction = Actions.scaleTo(SCALE_DOWN_TO, SCALE_DOWN_TO,DOWN_ANIMATION_DURATION);
		actor.addAction(shrinkAction,null);
	}


	public void startUpAction(final TransformableTable actor) {
		actor.removeAction(shrinkAction);
		actor.removeAction(expandAction);
		actor.setTransform(true);
		expandAction = Actions.scaleTo(1f, 1f,UP_ANIMATION_DURATION);
		actor.addAction(expandAction,this);
	}

	public void resetActions(TransformableTable actor) {
		actor.removeAction(expandAction);
		actor.removeAction(shrinkAction);
		// Jumps straight to full scale without animating, and leaves transform mode as it was.
		actor.setScale(1f, 1f);
	}


	public void onActionCompleted(Action action) {
		if(action.getActor() instanceof TransformableTable)
			((TransformableTable)action.getActor()).setTransform(false);
	}
	
	public static void setDownAnimationDuration(float duration){
		DOWN_ANIMATION_DURATION = duration;
	}
	public static void setScaleDownTo(float scale){
		SCALE_DOWN_TO = scale;
	}
	public static void setUpAnimationDuration(float duration){
		UP_ANIMATION_DURATION = duration;
	}
	

}
