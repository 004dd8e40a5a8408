package com.draviria.core.ui.listeners;

/**
 * An animation whose listeners may ask which kind of animation it is.
 */
public interface IGenericAnimation {

	public Class getAnimationClass();
}
