package com.draviria.core.ui.view.scrollpane;

/**
 * Takes requests to scroll one row up or down.
 */
public interface StepScrollListener {

    public void stepScrollUp();

    public void stepScrollDown();
}
