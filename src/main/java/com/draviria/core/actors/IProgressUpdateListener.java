package com.draviria.core.actors;

import com.draviria.core.ui.view.progressbar.DirectionalProgressBar;

/**
 * Told each time a progress bar's value changes.
 */
public interface IProgressUpdateListener {
	void updateProgress(DirectionalProgressBar progressBar, float currentValue);
}
