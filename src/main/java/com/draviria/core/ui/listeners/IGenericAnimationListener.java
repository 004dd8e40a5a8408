package com.draviria.core.ui.listeners;

/**
 * Told when an animation has run to its end.
 */
public interface IGenericAnimationListener<T extends IGenericAnimation> {

	public void animationCompleted(T animation, Object... params);
}
