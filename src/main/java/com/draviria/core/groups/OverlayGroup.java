/*
 * Places on the stage, at construction, a group that claims every hit test, so every tap reaches
 * it. Each tap is passed to the listener, and the group removes itself when the listener returns
 * true.
 */
package com.draviria.core.groups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

public class OverlayGroup extends BaseGroup {
	
	public interface OverlayGroupListener {
		boolean onHit(final float x, final float y);
	}
	
	public OverlayGroup(final Stage stage, final String name, final OverlayGroupListener listener) {
		super(name);
		
		this.listener = listener;
		addListener(new ActorGestureListener() {
			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				onHit(x, y);
			}
		});
		
		stage.addActor(this);
	}
	
	private void onHit(final float x, final float y) {
		if (listener.onHit(x, y)) {
			remove();
		}
	}
	
	/**
	 * Returns itself for any point, ignoring bounds and the touchable flag, so no actor underneath
	 * receives the touch.
	 */
	@Override
	public Actor hit(final float x, final float y,
			final boolean touchable) {
		return this;
	}
	
	private OverlayGroupListener listener = null;
}
