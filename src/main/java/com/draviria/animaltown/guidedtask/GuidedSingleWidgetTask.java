package com.draviria.animaltown.guidedtask;

import com.draviria.animaltown.db.quests.GuidedTask;
import com.draviria.animaltown.ui.common.WidgetId;

/**
 * Points at the one widget a widget-activity guided task is about, e.g. the button to click.
 */
class GuidedSingleWidgetTask extends WidgetSequenceTask {

	public GuidedSingleWidgetTask(GuidedTask guidedTask, int quantity) {
		super(guidedTask, quantity);
	}

	@Override
	protected WidgetId getFirstWidgetId() {
		return (WidgetId) guidedTask.getTarget();
	}
}
