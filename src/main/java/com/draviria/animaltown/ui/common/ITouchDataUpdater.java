/*
 * Receives the x and y position where a touch began.
 */
package com.draviria.animaltown.ui.common;

public interface ITouchDataUpdater {
    public void setTouchDownPosition(float x, float y);
}
