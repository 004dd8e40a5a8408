package com.draviria.core.ui.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Raw touch callbacks that a container's click listener passes on besides its clicks.
 */
public interface ITouchListener {

	public boolean onTouchDown(InputEvent event, float x, float y, int pointer, int button);

	public void onTouchDragged(InputEvent event, float x, float y, int pointer);

	public void onTouchUp(InputEvent event, float x, float y, int pointer, int button);

	public void onTap(InputEvent event, float x, float y, int count);
}
