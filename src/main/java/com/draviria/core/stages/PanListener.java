package com.draviria.core.stages;

/**
 * Told each time the stage's camera is moved, with the move in screen-drag convention.
 */
public interface PanListener {

    public void pan(float x, float y);
}
