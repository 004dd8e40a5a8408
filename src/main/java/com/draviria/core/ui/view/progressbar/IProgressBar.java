package com.draviria.core.ui.view.progressbar;

import com.draviria.core.utility.enums.Direction;

/**
 * A bar showing a value between a minimum and a maximum, filled from its begin direction.
 */
public interface IProgressBar {

	public void initialize(int minValue, int maxValue);

	public void updateProgress(float value);

	public void updateProgressBy(float deltaValue);

	public float getCurrentProgressValue();

	public Direction getBeginDirection();
}
