package com.draviria.core.actors;

import com.badlogic.gdx.math.Rectangle;

/**
 * An actor that groups skip drawing while its bounds lie outside the viewport.
 */
public interface ViewportCullableActor {
	boolean isViewportVisible();

	void setViewportVisible(boolean visible);

	Rectangle getBoundingRectangle();
}
