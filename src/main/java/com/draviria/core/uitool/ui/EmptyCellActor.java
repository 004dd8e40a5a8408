package com.draviria.core.uitool.ui;

import com.draviria.core.ui.basic.Container;

/**
 * Container left empty by the ui tool, a place in a layout that the data applied to it fills.
 */
public class EmptyCellActor extends Container {
}
